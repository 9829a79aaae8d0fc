package com.solbedor.mycounty.presenter;

public interface SetPwdPresenter {
    /**
     * Same as FastLoginPresenter.setPwd, but without the openId argument.
     */
    public void setPwd(String mobile, String eCode, String password, String passWordConfirmation);
}
