/*
 * Password change, with the new password given twice, and a pay-password check.
 */
package com.solbedor.mycounty.presenter;

public interface UpdatePwdPresenter {
    public void updatePwd(String token, String oldPwd, String newPwd, String newPwd2, String pwdType, String flag);

    //检查是否设置了支付密码
    public void isSetPayPwd(String token);
}
