/*
 * Posts a PaymentStatusSender to /payment/status. execute can be called again to resend the same
 * sender, with the same callback answering each time.
 */
package com.telvorix.android.api.request;

import com.telvorix.android.api.response.PaymentStatusResponse;
import com.telvorix.android.api.sender.PaymentStatusSender;

import retrofit.Callback;

public class PaymentStatusRequest extends BaseRequest<PaymentStatusSender, PaymentStatusResponse> {
    public PaymentStatusRequest(PaymentStatusSender sender, Callback<PaymentStatusResponse> callback) {
        super(sender, callback);
    }

    @Override
    public void execute() {
        getService().paymentStatus(sender, callback);
    }
}
