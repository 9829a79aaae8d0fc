/*
 * Thin request wrapper: each method builds a service call and passes it, with the listener, this
 * model's context and the caller's requestCode, to HttpManager.SimPleRequest.
 */
package com.solbedor.mycounty.dialog;

import android.content.Context;

import com.solbedor.mycounty.base.BaseModel;
import com.solbedor.mycounty.http.HttpManager;
import com.solbedor.mycounty.http.listener.HttpListener;

public class ZtLocationDialogModel extends BaseModel {
    public ZtLocationDialogModel(Context context) {
        super(context);
    }

    public void getCountry(String areacode, HttpListener listener, int requestCode) {
        HttpManager.getInstance().SimPleRequest(getService().getCountrys(areacode), listener, context, requestCode);
    }

    public void getZtAddress(String countyCode, HttpListener listener, int requestCode) {
        // The second argument is fixed to "1" for every address lookup.
        HttpManager.getInstance().SimPleRequest(getService().getZTaddress(countyCode, "1"), listener, context, requestCode);
    }

}
