/*
 * Account-funds model: reads account info, fetches a confirm token and submits a transfer-out, all
 * via HttpManager's SimPleRequest with the caller's listener and requestCode.
 */
package com.solbedor.mycounty.model;

import android.content.Context;

import com.solbedor.mycounty.base.BaseModel;
import com.solbedor.mycounty.http.HttpManager;
import com.solbedor.mycounty.http.listener.HttpListener;

public class GoldModel extends BaseModel {
    public GoldModel(Context context) {
        super(context);
    }

    /**
     * 获取账户信息
     */
    public void getAccount(String token, HttpListener st, int requestCode) {
        HttpManager.getInstance().SimPleRequest(getService().getAccount(token), st, context, requestCode);
    }

    /**
     * 获取确认令牌
     */
    public void getconfirmToken(String token, HttpListener st, int requestCode) {
        HttpManager.getInstance().SimPleRequest(getService().getconfirmToken(token), st, context, requestCode);
    }

    /**
     * 转出资金
     * @param money
     * @param token
     * @param password
     * @param remark
     * @param st
     * @param requestCode
     */
    public void getOut(String money, String token, String password, String remark, HttpListener st, int requestCode) {
        // money, token, password and remark are forwarded as Strings in that order with no checks
        // here; money is not parsed into a number.
        HttpManager.getInstance().SimPleRequest(getService().getOut(money, token, password, remark), st, context, requestCode);
    }



}
