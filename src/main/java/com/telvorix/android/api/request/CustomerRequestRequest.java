/*
 * Posts a CustomerRequestSender to /customer/request. Each execute builds a new service from the
 * base URL current at that moment and reports through the stored callback.
 */
package com.telvorix.android.api.request;

import com.telvorix.android.api.response.CustomerRequestResponse;
import com.telvorix.android.api.sender.CustomerRequestSender;

import retrofit.Callback;

public class CustomerRequestRequest extends BaseRequest<CustomerRequestSender, CustomerRequestResponse> {
    public CustomerRequestRequest(CustomerRequestSender sender, Callback<CustomerRequestResponse> callback) {
        super(sender, callback);
    }

    @Override
    public void execute() {
        getService().customerRequest(sender, callback);
    }
}
