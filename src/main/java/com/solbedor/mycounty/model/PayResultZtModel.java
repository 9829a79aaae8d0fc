/*
 * Looks up one contract's result information by token and contract number through the service's
 * getZTinfo, queuing the request through HttpManager with the caller's listener and what value.
 */
package com.solbedor.mycounty.model;

import android.content.Context;

import com.solbedor.mycounty.base.BaseModel;
import com.solbedor.mycounty.http.HttpManager;
import com.solbedor.mycounty.http.listener.HttpListener;

public class PayResultZtModel extends BaseModel {


    public PayResultZtModel(Context context) {
        super(context);
    }

    public void getZtinfo(String token, String contractNo, HttpListener listener, int what){
        HttpManager.getInstance().SimPleRequest(getService().getZTinfo(token,contractNo),listener,context,what);
    }

}
