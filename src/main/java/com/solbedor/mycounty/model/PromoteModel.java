/*
 * Fetches a promoter code by promotersName through SimPleRequest2 with an HttpListener2; the what
 * value is always 1 and no token is sent.
 */
package com.solbedor.mycounty.model;

import android.content.Context;

import com.solbedor.mycounty.base.BaseModel;
import com.solbedor.mycounty.http.HttpManager;
import com.solbedor.mycounty.http.listener.HttpListener2;

public class PromoteModel extends BaseModel {
    public PromoteModel(Context context) {
        super(context);
    }

    public void getPromoterCode(HttpListener2 listener, String promotersName){
        HttpManager.getInstance().SimPleRequest2(getService().getPromoterCode(promotersName),listener,context,1);
    }
}
