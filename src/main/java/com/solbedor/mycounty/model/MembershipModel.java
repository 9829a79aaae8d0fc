package com.solbedor.mycounty.model;

import android.content.Context;

import com.solbedor.mycounty.base.BaseModel;
import com.solbedor.mycounty.http.HttpManager;
import com.solbedor.mycounty.http.listener.HttpListener;

/**
 * 会员签约相关的model
 */
public class MembershipModel extends BaseModel {

    public MembershipModel(Context context) {
        super(context);
    }


    /**
     * 支持的银行列表
     *
     * @param st
     */
    public void getGuarantees(String token, String code, HttpListener st, int requestCode) {
        // This calls the getChannels service with token and code, not a getGuarantees service.
        HttpManager.getInstance().SimPleRequest(getService().getChannels(token, code), st, context, requestCode);
    }

    /**
     * 获取签约参数
     *
     * @param token
     * @param st
     * @param requestCode
     */
    public void getParams(String token, HttpListener st, int requestCode) {
        // Only the token is sent with this request.
        HttpManager.getInstance().SimPleRequest(getService().getParams(token), st, context, requestCode);

    }

    /**
     * 会员签约
     *
     * @param fundAccount
     * @param holderName
     * @param bankProCode
     * @param channelBankNo
     * @param idKind
     * @param st
     * @param requestCode
     */
    public void signOn(String token, String fundAccount, String holderName, String bankProCode, String channelBankNo, String bankAccount, String
        idKind, String bankAccountType, String idNo, String mobile, HttpListener st, int requestCode) {
        // Ten values are forwarded in signature order. bankAccount sits between channelBankNo and
        // idKind in both lists.
        HttpManager.getInstance().SimPleRequest(getService().signOn(token, fundAccount, holderName, bankProCode, channelBankNo, bankAccount, idKind, bankAccountType, idNo,
            mobile), st, context, requestCode);
    }
}
