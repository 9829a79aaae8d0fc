/*
 * Payment requests: weixinPay for orders, payment from balance, two Bt lookups, BtRepay for one
 * bill, and weixinAllPay for all orders at once. Every method builds its request from getService()
 * and queues it through HttpManager with the caller's listener and what value.
 */
package com.solbedor.mycounty.model;

import android.content.Context;

import com.solbedor.mycounty.base.BaseModel;
import com.solbedor.mycounty.http.HttpManager;
import com.solbedor.mycounty.http.listener.HttpListener;

public class PayModel extends BaseModel {

    public PayModel(Context context) {
        super(context);

    }

    public void weixinPay(String tokenid, String tradetype, String paysource, String refundType, String orderNos, HttpListener listener, int what) {

        // tokenid is taken first in this signature but sent last, after orderNos, to the service.
        HttpManager.getInstance().SimPleRequest(getService().weixinPay(tradetype, paysource, refundType, orderNos, tokenid), listener, context, what);

    }
    public void balancePay(String tokenid,String contractNos,String contractNo,String termId,String payType,HttpListener listener,int what){
        // Arguments reach the service in signature order, starting with tokenid.
        HttpManager.getInstance().SimPleRequest(getService().balancePay(tokenid, contractNos, contractNo, termId, payType), listener, context, what);

    }
    public void getBtInfo(String token,String amount,HttpListener listener,int what){
        // getBtInfo calls the service's calculateBaiTiao with the amount, while getUserBtInfo
        // below calls the service's getBtInfo, so the names on the two sides differ.
        HttpManager.getInstance().SimPleRequest(getService().calculateBaiTiao(token,amount), listener, context, what);

    }
    public void getUserBtInfo(String token,HttpListener listener,int what){
        HttpManager.getInstance().SimPleRequest(getService().getBtInfo(token), listener, context, what);

    }
    public void BtRepay(String token,String billNo,String type,HttpListener listener, int what){
        HttpManager.getInstance().SimPleRequest(getService().BtRepay(token,billNo,type),listener,context,what);
    }

    public void weixinAllPay(String tokenid, String tradetype, String paysource, String orderNos, HttpListener listener, int what) {

        // Reorders like weixinPay, with tokenid sent last, but sends no refundType.
        HttpManager.getInstance().SimPleRequest(getService().weixinAllPay(tradetype, paysource, orderNos, tokenid), listener, context, what);

    }
}
