/*
 * Sends only the token to the gethasBaitiao service and passes the call, listener, context and
 * requestCode to HttpManager's SimPleRequest.
 */
package com.solbedor.mycounty.model;

import android.content.Context;

import com.solbedor.mycounty.base.BaseModel;
import com.solbedor.mycounty.http.HttpManager;
import com.solbedor.mycounty.http.listener.HttpListener;

public class ApplyWhiteModel extends BaseModel {
    public ApplyWhiteModel(Context context) {
        super(context);
    }

    /**
     * 获取用户的白条保证金
     */
    public void gethasBaitiao(String token, HttpListener st, int requestCode) {
        HttpManager.getInstance().SimPleRequest(getService().gethasBaitiao(token), st, context, requestCode);

    }
}
