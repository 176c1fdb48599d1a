/*
 * Posts a GetItemDetailsSender to /item/details. The reply, mapped into GetItemsDetailsResponse,
 * or the failure goes to the callback passed to the constructor.
 */
package com.telvorix.android.api.request;

import com.telvorix.android.api.response.GetItemsDetailsResponse;
import com.telvorix.android.api.sender.GetItemDetailsSender;

import retrofit.Callback;

public class GetItemDetailsRequest extends BaseRequest<GetItemDetailsSender, GetItemsDetailsResponse> {
    public GetItemDetailsRequest(GetItemDetailsSender sender, Callback<GetItemsDetailsResponse> callback) {
        super(sender, callback);
    }

    @Override
    public void execute() {
        getService().getItemDetails(sender, callback);
    }
}
