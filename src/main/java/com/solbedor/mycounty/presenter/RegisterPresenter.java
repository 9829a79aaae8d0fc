package com.solbedor.mycounty.presenter;

/**
 * Registration. verifyCode is the code that sendActiveCode sends to the same mobile.
 */
public interface RegisterPresenter {
    /**
     * 注册
     * @param mobile
     * @param verifyCode
     * @param password
     * @param inviteCode
     */
    public void register(String mobile, String verifyCode, String password, String inviteCode);

    /**
     * 发送验证码
     * @param mobile
     */
    public void sendActiveCode(String mobile);

}
