/*
 * Posts a BaseSender to /bank/list. The callback receives the list of bank accounts that Gson maps
 * from the JSON array.
 */
package com.telvorix.android.api.request;

import com.telvorix.android.api.entity.BankInfoEntity;
import com.telvorix.android.api.sender.BaseSender;

import java.util.List;

import retrofit.Callback;

public class BankInfoRequest extends BaseRequest<BaseSender, List<BankInfoEntity>> {
    public BankInfoRequest(BaseSender sender, Callback<List<BankInfoEntity>> callback) {
        super(sender, callback);
    }

    @Override
    public void execute() {
        getService().bankInfo(sender, callback);
    }
}
