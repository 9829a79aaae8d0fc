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
     * The method name says guarantees, but it calls getChannels with the code.
     */
    public void getGuarantees(String token, String code, HttpListener listener, int what){
        HttpManager.getInstance().SimPleRequest(getService().getChannels(token,code),listener,context,what);
    }

}
