/*
 * Declares the payment actions for orders: balance payment, payByWeixin and payByWeixinByOther,
 * uploading a device ID for a trade number, and the user's subsidy lookup, repayment and balance
 * offset calculation.
 */
package com.solbedor.mycounty.presenter;

/**
 * All values are passed as strings. payByWeixin and payByWeixinByOther each
 * have an overload that adds refundType.
 */
public interface PayOrderPresenter {
    /**
     * Unlike ConfirmOrderPresenter.payBalcance, this version also takes contractNos, termId and
     * payType.
     */
    public void payBalcance(String token, String contractNos, String contractNo, String termId, String payType);

    public void payByWeixin(String tokenid, String tradeType, String paySource, String tradeRelation);

    public void payByWeixin(String tokenid, String tradeType, String paySource, String refundType, String tradeRelation);

    public void payByWeixinByOther(String tokenid, String tradeType, String paySource, String tradeRelation);

    public void payByWeixinByOther(String tokenid, String tradeType, String paySource, String refundType, String tradeRelation);

    public void uploadDeviceID(String tradeNo);

    //查询用户的补贴信息
    public void getUserBtInfo(String token);

    //补贴还款
    public void BtRepay(String token, String billNo, String type);

    //获取补贴冲抵余额的金额
    public void calculateBtInfo(String token, String contractAmount);
}
