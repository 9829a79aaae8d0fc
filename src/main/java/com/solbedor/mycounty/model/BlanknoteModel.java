/*
 * Two token-based queries, getwhitebarsdetail and getmyBills, both sent through HttpManager's
 * SimPleRequest with the caller's listener and requestCode.
 */
package com.solbedor.mycounty.model;

import android.content.Context;

import com.solbedor.mycounty.base.BaseModel;
import com.solbedor.mycounty.http.HttpManager;
import com.solbedor.mycounty.http.listener.HttpListener;

public class BlanknoteModel extends BaseModel {
    public BlanknoteModel(Context context) {
        super(context);
    }

    /**
     * 获取白条的详情
     */
    public void getwhitebarsdetail(String token, HttpListener st, int requestCode) {
        // Identical service call to CreditModel.getwhitebarsdetail; either model yields the same
        // request for a given token.
        HttpManager.getInstance().SimPleRequest(getService().getwhitebarsdetail(token), st, context, requestCode);

    }

    /**
     * 获取账单
     */
    public void getmyBills(String token, String flag, HttpListener st, int requestCode) {
        // flag passes through unchanged, and no format check happens here.
        HttpManager.getInstance().SimPleRequest(getService().getmyBills(token, flag), st, context, requestCode);

    }
}
