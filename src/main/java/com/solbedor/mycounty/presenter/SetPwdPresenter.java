package com.solbedor.mycounty.presenter;

public interface SetPwdPresenter {
    /**
     * Same as FastLoginPresenter.setPwd, but without the checkCode argument.
     */
    public void setPwd(String mobile, String password, String rePassword, String pwdType);
}
