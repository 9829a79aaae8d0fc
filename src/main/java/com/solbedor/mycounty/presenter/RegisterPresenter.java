package com.solbedor.mycounty.presenter;

/**
 * Registration. activeCode is the code that sendActiveCode sends to the same mobile.
 */
public interface RegisterPresenter {
    /**
     * 注册
     * @param mobile
     * @param password
     * @param confirmPwd
     * @param activeCode
     */
    public void register(String mobile, String password, String confirmPwd, String activeCode);

    /**
     * 发送验证码
     * @param mobile
     */
    public void sendActiveCode(String mobile);

}
