package com.solbedor.mycounty.model;

import android.content.Context;

import com.solbedor.mycounty.base.BaseModel;
import com.solbedor.mycounty.http.HttpManager;
import com.solbedor.mycounty.http.listener.HttpListener;

public class SigningbankModel extends BaseModel {
    public SigningbankModel(Context context) {
        super(context);
    }
    /**
     * The method name says guarantees, but it calls getChannels with the fund account.
     */
    public void getGuarantees(String token, String fundAccount, HttpListener listener, int what){
        HttpManager.getInstance().SimPleRequest(getService().getChannels(token,fundAccount),listener,context,what);
    }

}
