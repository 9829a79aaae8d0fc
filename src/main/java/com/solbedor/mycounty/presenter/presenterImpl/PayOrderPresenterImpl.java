/*
 * Drives the payment screen. It covers WeChat prepay for single and parent orders, balance
 * payment, Bt quotes, the user's Bt status, Bt repayment and a trade-number upload. Each call goes
 * to PayModel or UploadDeviceIdModel with a request code, and onComplete and onError switch on
 * that code to update PayOrderActivity. Code 200 opens the WeChat client from here, while code 201
 * hands the prepay data to the activity instead. Both failure callbacks dismiss the loading
 * dialog; on success only some codes do.
 */
package com.solbedor.mycounty.presenter.presenterImpl;

import android.content.Intent;
import android.text.TextUtils;

import com.solbedor.mycounty.activity.LoginActivity;
import com.solbedor.mycounty.activity.PayOrderActivity;
import com.solbedor.mycounty.base.Basebean;
import com.solbedor.mycounty.bean.BtInfoBean;
import com.solbedor.mycounty.bean.UserBtInfoBean;
import com.solbedor.mycounty.bean.WeiXinPay;
import com.solbedor.mycounty.http.listener.HttpListener;
import com.solbedor.mycounty.model.PayModel;
import com.solbedor.mycounty.model.UploadDeviceIdModel;
import com.solbedor.mycounty.presenter.PayOrderPresenter;
import com.solbedor.mycounty.utils.PayUtil;

public class PayOrderPresenterImpl implements PayOrderPresenter, HttpListener {


    private final PayOrderActivity payOrderActivity;
    private final PayModel payModel;
    private final UploadDeviceIdModel uploadDeviceIdModel;

    public PayOrderPresenterImpl(PayOrderActivity payOrderActivity) {
        this.payOrderActivity = payOrderActivity;
        payModel = new PayModel(payOrderActivity);
        uploadDeviceIdModel = new UploadDeviceIdModel(payOrderActivity);
    }


    /**
     * 微信支付
     *
     * @param tokenid       用户token
     * @param tradeType     支付类型
     * @param paySource     支付码
     * @param refundType    退款方式
     * @param tradeRelation 流水相关
     */
    @Override
    public void payByWeixin(String tokenid, String tradeType, String paySource, String refundType, String tradeRelation) {
        // An empty or null token opens LoginActivity instead of requesting a prepay. The
        // four-argument parent-order overloads do not make this check.
        if (TextUtils.isEmpty(tokenid) ) {
            payOrderActivity.startActivity(new Intent(payOrderActivity, LoginActivity.class));
        } else {
            payModel.weixinPay(tokenid, tradeType, paySource, refundType, tradeRelation, this, 200);
        }
    }

    /**
     * 微信支付
     * @param tokenid       用户token
     * @param tradeType     支付类型
     * @param paySource     支付码
     * @param refundType    退款方式
     * @param tradeRelation 流水相关
     */
    @Override
    public  void payByWeixinByOther(String tokenid, String tradeType, String paySource, String refundType, String tradeRelation){
        if (TextUtils.isEmpty(tokenid)) {
            payOrderActivity.startActivity(new Intent(payOrderActivity, LoginActivity.class));
        } else {
            // Sends the same request as payByWeixin but under code 201, so onComplete passes the
            // prepay bean to the activity instead of opening WeChat.
            payModel.weixinPay(tokenid, tradeType, paySource, refundType, tradeRelation, this, 201);
        }
    }

    /**
     * 余额支付
     */
    @Override
    public void payBalcance(String token, String contractNos, String contractNo, String termId, String payType) {
        // Request code 5 calls onBalcancePaySuccess on success and onBalcancePayFail on error.
        payModel.balancePay(token, contractNos, contractNo, termId, payType, this, 5);
    }


    @Override
    public void calculateBtInfo(String token, String contractAmount) {
        // Request code 6 returns a BtInfoBean, whose terms are passed to getBtInfoSuccess.
        payModel.getBtInfo(token, contractAmount, this, 6);
    }

    /**
     * 获取用户的白条信息
     */
    @Override
    public void getUserBtInfo(String token) {
        // Request code 7 passes the audit status to getUserBtInfo. On error the activity receives
        // "-1" in its place.
        payModel.getUserBtInfo(token, this, 7);
    }

    /**
     * 白条还款
     */
    @Override
    public void BtRepay(String token, String billNo, String type) {
        payModel.BtRepay(token, billNo, type, this, 10);
    }

    /**
     * 父订单微信支付
     *
     * @param tokenid       用户token
     * @param tradeType     支付类型
     * @param paySource     支付码
     * @param tradeRelation 流水相关
     */
    @Override
    public void payByWeixin(String tokenid, String tradeType, String paySource, String tradeRelation) {
        // Shares code 200 with the single-order call, so parent and single orders take the same
        // success path.
        payModel.weixinAllPay(tokenid, tradeType, paySource, tradeRelation, this, 200);

    }

    /**
     * 父订单第三方支付
     */
    @Override
    public void payByWeixinByOther(String tokenid, String tradeType, String paySource, String tradeRelation) {
        payModel.weixinAllPay(tokenid, tradeType, paySource, tradeRelation, this, 201);
    }

    @Override
    public void uploadDeviceID(String tradeNo) {
        // Request code 12 has no case in either switch. Its result only matters through the dialog
        // dismissal in onFail and onError.
        uploadDeviceIdModel.uploadDeviceID(tradeNo, this, 12);
    }


    @Override
    public void onFail(int requestCode) {
        payOrderActivity.dismissDialog();
    }

    @Override
    public void onError(Basebean basebean, int requestCode) {
        // The dialog is dismissed before the switch, so codes without a case (200, 201 and 12)
        // still close it on error.
        payOrderActivity.dismissDialog();
        switch (requestCode) {
            case 5:
                payOrderActivity.onBalcancePayFail();
                break;
            case 6:
                payOrderActivity.getBtInfoFail();
                break;
            case 7:
                payOrderActivity.getUserBtInfo("-1");
                break;
            case 10:
                payOrderActivity.payFail();
                break;
        }
    }

    @Override
    public void onComplete(Basebean basebean, int requestCode) {
        switch (requestCode) {
            case 200:
                // The activity is told first, then PayUtil opens WeChat with the seven signed
                // fields from the bean, and the dialog is closed last.
                WeiXinPay weixinPayBean = (WeiXinPay) basebean.getData();
                payOrderActivity.onPrePaySuccess(weixinPayBean);
                PayUtil.invokeWeixinPay(payOrderActivity, weixinPayBean.getAppid(), weixinPayBean.getPartnerid(), weixinPayBean.getPrepay_id(), weixinPayBean.getPackageX(),
                        weixinPayBean.getNoncestr(), weixinPayBean.getTimestamp(), weixinPayBean.getSign());
                payOrderActivity.dismissDialog();
                break;
            case 201:
                payOrderActivity.dismissDialog();
                payOrderActivity.onPrePaySuccessByOther((WeiXinPay) basebean.getData());
                break;

            case 5:
                payOrderActivity.dismissDialog();
                payOrderActivity.onBalcancePaySuccess();
                break;
            case 6:
                BtInfoBean btInfoBean = (BtInfoBean) basebean.getData();
                payOrderActivity.getBtInfoSuccess(btInfoBean.getTerms());
                break;
            case 7:
                UserBtInfoBean userBtInfoBean = (UserBtInfoBean) basebean.getData();
                payOrderActivity.getUserBtInfo(userBtInfoBean.getAuditStatus());
                break;
            case 10:
                payOrderActivity.dismissDialog();
                payOrderActivity.paySuccess();
                break;


        }
    }

}
