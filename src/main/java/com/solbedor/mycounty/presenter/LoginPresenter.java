package com.solbedor.mycounty.presenter;

/**
 * Account and password login, separate from the SMS code flow in FastLoginPresenter.
 */
public interface LoginPresenter {
    /**
     * 登录
     * @param account
     * @param password
     */
    public void login(String account, String password);
}
