/*
 * Two token-only queries, the detail via getwhitebarsdetail and the settings list via
 * getGuarantees, each dispatched through HttpManager's SimPleRequest with the caller's listener
 * and requestCode.
 */
package com.solbedor.mycounty.model;

import android.content.Context;

import com.solbedor.mycounty.base.BaseModel;
import com.solbedor.mycounty.http.HttpManager;
import com.solbedor.mycounty.http.listener.HttpListener;

/**
 * 查询用户白条额度的详情
 */
public class CreditModel extends BaseModel {

    public CreditModel(Context context) {
        super(context);
    }

    /**
     * 获取白条的详情
     *
     * @param st
     * @param requestCode
     */
    public void getwhitebarsdetail(String token, HttpListener st, int requestCode) {
        HttpManager.getInstance().SimPleRequest(getService().getwhitebarsdetail(token), st, context, requestCode);

    }

    /**
     * 白条的主页面的 设置列表
     *
     * @param st
     * @param requestCode
     */
    public void getGuarantees(String token, HttpListener st, int requestCode) {
        // Unlike MembershipModel.getGuarantees, which calls getChannels, this one calls the
        // getGuarantees service itself.
        HttpManager.getInstance().SimPleRequest(getService().getGuarantees(token), st, context, requestCode);
    }
}
