package com.solbedor.mycounty.presenter;

/**
 * tradeIdList, payWord and sumMoney are passed as strings. payByWeixin and payByWeixinByOther each
 * have an overload that adds openId.
 */
public interface PayOrderPresenter {
    public void payBalcance(String tradeIdList, String token, String payWord, String sumMoney, String contractId);

    public void payByWeixin(String tradeIdList, String payWord, String sumMoney, String contractId);

    public void payByWeixin(String tradeIdList, String payWord, String sumMoney, String contractId, String openId);

    public void payByWeixinByOther(String tradeIdList, String payWord, String sumMoney, String contractId);

    public void payByWeixinByOther(String tradeIdList, String payWord, String sumMoney, String contractId, String openId);

    public void uploadDeviceID(String deviceId);

    //查询用户的补贴信息
    public void getUserBtInfo(String token);

    //补贴还款
    public void BtRepay(String token, String tradeIdList, String sumMoney);

    //获取补贴冲抵余额的金额
    public void calculateBtInfo(String token, String tradeIdList);
}
