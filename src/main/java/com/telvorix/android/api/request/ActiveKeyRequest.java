/*
 * Posts an ActiveKeySender to /key/activate. execute builds a fresh service through BaseRequest,
 * and the reply or error reaches the callback given at construction.
 */
package com.telvorix.android.api.request;

import com.telvorix.android.api.response.ActiveKeyResponse;
import com.telvorix.android.api.sender.ActiveKeySender;

import retrofit.Callback;

public class ActiveKeyRequest extends BaseRequest<ActiveKeySender, ActiveKeyResponse> {
    public ActiveKeyRequest(ActiveKeySender sender, Callback<ActiveKeyResponse> callback) {
        super(sender, callback);
    }

    @Override
    public void execute() {
        getService().activeKey(sender, callback);
    }
}
