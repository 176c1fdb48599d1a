package com.telvorix.android.api;

import com.telvorix.android.api.entity.BankInfoEntity;
import com.telvorix.android.api.response.ActiveKeyResponse;
import com.telvorix.android.api.response.CustomerRequestResponse;
import com.telvorix.android.api.response.GetItemsDetailsResponse;
import com.telvorix.android.api.response.PaymentStatusResponse;
import com.telvorix.android.api.sender.ActiveKeySender;
import com.telvorix.android.api.sender.BaseSender;
import com.telvorix.android.api.sender.CustomerRequestSender;
import com.telvorix.android.api.sender.GetItemDetailsSender;
import com.telvorix.android.api.sender.PaymentStatusSender;

import java.util.List;

import retrofit.Callback;
import retrofit.http.Body;
import retrofit.http.POST;

/**
 * The server's endpoints: each takes the sender as a JSON body (POST) and answers JSON, which Gson maps
 * onto the response class by field name. The base URL is set in request.BaseRequest.
 */
public interface ApiService {
    @POST("/payment/status")
    void paymentStatus(@Body PaymentStatusSender sender, Callback<PaymentStatusResponse> callback);

    @POST("/key/activate")
    void activeKey(@Body ActiveKeySender sender, Callback<ActiveKeyResponse> callback);

    @POST("/item/details")
    void getItemDetails(@Body GetItemDetailsSender sender, Callback<GetItemsDetailsResponse> callback);

    @POST("/bank/list")
    void bankInfo(@Body BaseSender sender, Callback<List<BankInfoEntity>> callback);

    @POST("/customer/request")
    void customerRequest(@Body CustomerRequestSender sender, Callback<CustomerRequestResponse> callback);
}
