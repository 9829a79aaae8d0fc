/*
 * Forwards the token to the getbuyerConfig service call and hands that call, the listener, context
 * and requestCode to the HttpManager singleton's SimPleRequest.
 */
package com.solbedor.mycounty.model;

import android.content.Context;

import com.solbedor.mycounty.base.BaseModel;
import com.solbedor.mycounty.http.HttpManager;
import com.solbedor.mycounty.http.listener.HttpListener;

/**
 * 关于我们的界面的model
 */
public class AboutusModel extends BaseModel {

    public AboutusModel(Context context) {
        super(context);
    }

    public void getbuyerConfig(String token, HttpListener st, int requestCode) {
        HttpManager.getInstance().SimPleRequest(getService().getbuyerConfig(token), st, context, requestCode);
    }
}
