/*
 * Sends areacode and type, without a token, to getLocationAddress and hands the call with the
 * caller's listener and requestCode to HttpManager's SimPleRequest.
 */
package com.solbedor.mycounty.model;

import android.content.Context;

import com.solbedor.mycounty.base.BaseModel;
import com.solbedor.mycounty.http.HttpManager;
import com.solbedor.mycounty.http.listener.HttpListener;

public class LocationAddressModel extends BaseModel {
    public LocationAddressModel(Context context) {
        super(context);
    }

    /**
     * 获取省市区，大宗货物的商圈等等
     *
     * @param st
     */
    public void getLocationAddress(String areacode, String type, HttpListener st, int requestCode) {
        HttpManager.getInstance().SimPleRequest(getService().getLocationAddress(areacode, type), st, context, requestCode);
    }
}
