/*
 * Request body extending BaseSender that names one item by its Id.
 */
package com.telvorix.android.api.sender;

public class GetItemDetailsSender extends BaseSender {
    public int item_id;
}
