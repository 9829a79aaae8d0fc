package com.solbedor.mycounty.presenter;

/**
 * SMS code login and password reset. setPwd here adds checkCode to the four parameters of
 * SetPwdPresenter.setPwd.
 */
public interface FastLoginPresenter {
    /**
     * 发送激活短信
     *
     * @param mobile
     */
    public void sendActiveVerifyCode(String mobile, String sendtype);

    /**
     * 快速登录
     *
     * @param mobile
     * @param validCode
     */
    public void fastLogin(String mobile, String validCode);

    public void setPwd(String mobile, String password, String rePassword, String checkCode, String pwdType);
    public void reFindLoginPWd(String mobile, String eCode);

    public void reFindPayPwd(String mobile, String eCode);

}
