/*
 * Request body extending BaseSender with product info and a contact's name, phone and email.
 */
package com.telvorix.android.api.sender;

public class CustomerRequestSender extends BaseSender {
    public String product_info;
    public String name;
    public String phone;
    public String email;
}
