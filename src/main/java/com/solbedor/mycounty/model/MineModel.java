/*
 * Wraps three profile-page calls: each builds a request from getService() and queues it through
 * the shared HttpManager instance, with the listener and this model's context.
 */
package com.solbedor.mycounty.model;

import android.content.Context;

import com.solbedor.mycounty.base.BaseModel;
import com.solbedor.mycounty.http.HttpManager;
import com.solbedor.mycounty.http.listener.HttpListener;
import com.solbedor.mycounty.http.listener.HttpListener2;

/**
 * Profile-page requests; each method forwards the token or account to the matching service call.
 */
public class MineModel extends BaseModel {

    public MineModel(Context context) {
        super(context);
    }
    public void gethasBaitiao(String token, HttpListener listener, int what){
        HttpManager.getInstance().SimPleRequest(getService().gethasBaitiao(token),listener,context,what);
    }
    public void getContractNumByStatus(String token, HttpListener listener, int what){
        HttpManager.getInstance().SimPleRequest(getService().getContractNumByStatus(token),listener,context,what);
    }
    /**
     * This call goes through SimPleRequest2 with an HttpListener2, unlike the two calls above. It
     * always passes 1 as the what value, so callers cannot choose it, and promotersName is its
     * only input.
     */
    public void getisPromoter(HttpListener2 listener, String promotersName){
        HttpManager.getInstance().SimPleRequest2(getService().getisPromoter(promotersName),listener,context,1);
    }
}
