/*
 * Request body extending BaseSender with the app's Id and version string.
 */
package com.telvorix.android.api.sender;

public class PaymentStatusSender extends BaseSender {
    public int app_id;
    public String app_version;
}
