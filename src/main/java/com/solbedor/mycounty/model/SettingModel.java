/*
 * Sends the logout request for the given token through the shared HttpManager, with the caller's
 * listener and what value.
 */
package com.solbedor.mycounty.model;

import android.content.Context;

import com.solbedor.mycounty.base.BaseModel;
import com.solbedor.mycounty.http.HttpManager;
import com.solbedor.mycounty.http.listener.HttpListener;

public class SettingModel extends BaseModel {
    public SettingModel(Context context) {
        super(context);
    }
    public void getlogOut(String token,HttpListener listener,int what){
        HttpManager.getInstance().SimPleRequest(getService().getlogOut(token),listener,context,what);
    }


}
