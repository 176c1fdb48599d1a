/*
 * Request body extending BaseSender, carrying a key, an item Id and device details.
 */
package com.telvorix.android.api.sender;

public class ActiveKeySender extends BaseSender {
    public String license_key;
    public int item_id;
    public String device_uuid;
    public String device_info;
}
