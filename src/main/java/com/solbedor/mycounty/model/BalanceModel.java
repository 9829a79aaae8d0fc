/*
 * Two token-only queries, getbalance and getAccount, each handed with the listener, context and
 * requestCode to HttpManager's SimPleRequest.
 */
package com.solbedor.mycounty.model;

import android.content.Context;

import com.solbedor.mycounty.base.BaseModel;
import com.solbedor.mycounty.http.HttpManager;
import com.solbedor.mycounty.http.listener.HttpListener;

public class BalanceModel extends BaseModel {
    public BalanceModel(Context context) {
        super(context);
    }

    /**
     * 获取白条额度
     */
    public void getbalance(String token, HttpListener st, int requestCode) {
        HttpManager.getInstance().SimPleRequest(getService().getbalance(token), st, context, requestCode);

    }

    /**
     * 获取账户余额
     */
    public void getAccount(String token, HttpListener st, int requestCode) {
        // Same getAccount service and argument as GoldModel.getAccount, so both models issue
        // identical requests.
        HttpManager.getInstance().SimPleRequest(getService().getAccount(token), st, context, requestCode);

    }
}
