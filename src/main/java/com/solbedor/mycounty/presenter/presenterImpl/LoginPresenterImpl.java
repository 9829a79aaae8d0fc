/*
 * Checks the username and password from the login screen and sends them through LoginModel under
 * request code 2. In onComplete it either passes the returned LoginBean to the activity, or shows
 * the server's message and calls loginFail.
 */
package com.solbedor.mycounty.presenter.presenterImpl;

import com.solbedor.mycounty.activity.LoginActivity;
import com.solbedor.mycounty.base.Basebean;
import com.solbedor.mycounty.bean.LoginBean;
import com.solbedor.mycounty.http.listener.HttpListener;
import com.solbedor.mycounty.model.LoginModel;
import com.solbedor.mycounty.presenter.LoginPresenter;
import com.solbedor.mycounty.utils.ToastUtil;

public class LoginPresenterImpl implements LoginPresenter, HttpListener {
    private LoginActivity mLoginActivity;
    private LoginModel mLoginModel;
    private String pwd;

    public LoginPresenterImpl(LoginActivity mLoginActivity) {
        this.mLoginActivity = mLoginActivity;
        this.mLoginModel = new LoginModel(mLoginActivity);
    }

    /**
     * 用户登录
     *
     * @param username 用户名
     * @param pwd      密码
     */
    @Override
    public void login(String username, String pwd) {
        // The password is stored before validation, so the field keeps it even when the attempt is
        // rejected.
        this.pwd = pwd;
        // The username is checked before the password, so when both are empty only the username
        // toast appears.
        if (username != null && username.length() != 0) {
            if (pwd != null && pwd.length() != 0) {
                mLoginModel.Login(username, pwd, this, 2);
            } else {
                ToastUtil.showCenter(mLoginActivity, "密码不能为空");
            }
        } else {
            ToastUtil.showCenter(mLoginActivity, "用户名不能为空");
        }

    }

    @Override
    public void onFail(int requestCode) {

    }

    @Override
    public void onError(Basebean basebean, int requestCode) {

    }

    @Override
    public void onComplete(Basebean basebean, int requestCode) {
        if (requestCode == 2) {
            // A status of "1" marks success. The failure branch shows the message from basebean
            // rather than a fixed text.
            if (basebean.getStatus().equals("1")) {
                ToastUtil.showCenter(mLoginActivity, "登录成功");
                LoginBean loginBean = (LoginBean) basebean.getData();
                mLoginActivity.loginSuccess(loginBean);
            } else {
                ToastUtil.showCenter(mLoginActivity, basebean.getMsg());
                mLoginActivity.loginFail();
            }
        }
    }
}
