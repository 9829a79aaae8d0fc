/*
 * Validates registration input, requests an SMS code under request code 10, and submits the
 * registration under code 11, both through RegisterModel. Invalid input stops at a centered toast
 * on RegisterActivity. Server answers come back through onComplete, which treats status "1" as
 * success. A successful send restarts the activity's countdown, and a successful registration
 * calls onRegisterSuccess.
 */
package com.solbedor.mycounty.presenter.presenterImpl;

import android.text.TextUtils;

import com.solbedor.mycounty.activity.RegisterActivity;
import com.solbedor.mycounty.base.Basebean;
import com.solbedor.mycounty.http.listener.HttpListener;
import com.solbedor.mycounty.model.RegisterModel;
import com.solbedor.mycounty.presenter.RegisterPresenter;
import com.solbedor.mycounty.utils.StringUtils;
import com.solbedor.mycounty.utils.ToastUtil;

public class RegisterPresenterImp implements RegisterPresenter, HttpListener {

    private final RegisterActivity registerActivity;
    private final RegisterModel registerModel;
    private String mobileNumber;
    private String pwd;
    private String confirmPwd;

    public RegisterPresenterImp(RegisterActivity registerActivity) {
        this.registerActivity = registerActivity;
        registerModel = new RegisterModel(registerActivity);
    }

    /**
     * 获取激活码
     *
     * @param mobileNumber 手机号码
     */
    @Override
    public void sendActiveCode(String mobileNumber) {

        // An empty number gets its own toast before the format check runs.
        if (mobileNumber != "" && mobileNumber.length() != 0) {
            if (StringUtils.checkPhone(mobileNumber)) {
                registerModel.sendMobileCode(mobileNumber, this, 10);
            } else {
                ToastUtil.showCenter(registerActivity, "手机号不符合规范，请重新输入");
            }
        } else {
            ToastUtil.showCenter(registerActivity, "手机号不能为空");
        }

    }

    /**
     * 注册
     *
     * @param mobileNumber 手机号码
     * @param pwd          密码
     * @param confirmPwd   确认密码
     * @param activeCode   激活码
     */
    @Override
    public void register(String mobileNumber, String pwd, String confirmPwd, String activeCode) {
        // The fields are assigned before any check, so they hold the values of the last attempt
        // even when it is rejected.
        this.mobileNumber = mobileNumber;
        this.pwd = pwd;
        this.confirmPwd = confirmPwd;
        // The checks run in order: the number is present, the number is well formed, the password
        // is present, the password has no Chinese characters, and it matches the confirmation. The
        // first failure shows its toast and stops.
        if (mobileNumber != "" && mobileNumber.length() != 0) {
            if (StringUtils.checkPhone(mobileNumber)) {
                if (pwd != "" && pwd.length() != 0) {
                    if (StringUtils.isChinese(pwd)) {
                        ToastUtil.showCenter(registerActivity, "不能包含中文字符");
                    } else {
                        if (!pwd.equals(confirmPwd)) {
                            ToastUtil.showCenter(registerActivity, "两次输入的密码不相同");
                        } else {
                            registerModel.register(mobileNumber, pwd, confirmPwd, activeCode, this, 11);

                        }
                    }
                } else {
                    ToastUtil.showCenter(registerActivity, "密码不能为空");
                }
            } else {
                ToastUtil.showCenter(registerActivity, "手机号不符合规范，请重新输入");
            }

        } else {
            ToastUtil.showCenter(registerActivity, "手机号不能为空");
        }

    }

    @Override
    public void onFail(int requestCode) {

    }

    @Override
    public void onError(Basebean basebean, int requestCode) {
        // Only send-code errors are shown, using the server message or a default text when that
        // message is empty.
        if (requestCode == 10) {
            String msg;
            if (TextUtils.isEmpty(basebean.getMsg())) {
                 msg = "验证码发送失败";
            } else {
                 msg = basebean.getMsg();
            }
            ToastUtil.showCenter(registerActivity, msg);
        }
    }

    @Override
    public void onComplete(Basebean basebean, int requestCode) {
        // The status is read once and used by both branches. A send that returns a status other
        // than "1" shows a failure toast and leaves the countdown untouched.
        String status = basebean.getStatus();
        switch (requestCode) {

            case 10:
                if (status.equals("1")) {
                    ToastUtil.showCenter(registerActivity, "发送成功");
                    registerActivity.reFreshCountDown();
                } else {
                    ToastUtil.showCenter(registerActivity, "发送失败");
                }

                break;
            case 11:
                if (status.equals("1")) {
                    registerActivity.onRegisterSuccess();
                } else {
                    ToastUtil.showCenter(registerActivity, "注册失败");
                }
                break;

        }
    }
}
