/*
 * Fetches the registration protocol for a given code through the service's registerProtocol,
 * queuing it via HttpManager with the caller's listener and what value.
 */
package com.solbedor.mycounty.model;

import android.content.Context;

import com.solbedor.mycounty.base.BaseModel;
import com.solbedor.mycounty.http.HttpManager;
import com.solbedor.mycounty.http.listener.HttpListener;

public class RegisterProtocolModel extends BaseModel {
    public RegisterProtocolModel(Context context) {
        super(context);
    }

    public void getProtocol(String code, HttpListener listener, int what){
        HttpManager.getInstance().SimPleRequest(getService().registerProtocol(code),listener,context,what);
    }
}
