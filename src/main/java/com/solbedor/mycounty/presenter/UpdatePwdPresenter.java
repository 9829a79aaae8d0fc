package com.solbedor.mycounty.presenter;

public interface UpdatePwdPresenter {
    /**
     * Takes the old password, plus the new one twice for confirmation.
     */
    public void updatePwd(String account, String oldPwd, String pwd, String confirmPwd, String token, String mobile);

    //检查是否设置了支付密码
    public void isSetPayPwd(String token);
}
