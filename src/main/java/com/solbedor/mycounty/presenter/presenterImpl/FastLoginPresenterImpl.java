/*
 * Validates the input for phone login, verification codes and password reset on the fast-login
 * screen, then hands valid requests to FastLoginModel with this presenter as the listener. Each
 * model call carries an integer request code: 2 sends a code, 3 logs in, 4 and 5 check a code, and
 * 11 sets a password. onComplete and onError branch on that code to update the activity. Input
 * that fails validation never reaches the model and shows a centered toast on the activity
 * instead. The activity and the model are fixed at construction and shared by every call.
 */
package com.solbedor.mycounty.presenter.presenterImpl;

import android.text.TextUtils;

import com.solbedor.mycounty.activity.FastLoginActivity;
import com.solbedor.mycounty.base.Basebean;
import com.solbedor.mycounty.bean.LoginBean;
import com.solbedor.mycounty.http.listener.HttpListener;
import com.solbedor.mycounty.model.FastLoginModel;
import com.solbedor.mycounty.presenter.FastLoginPresenter;
import com.solbedor.mycounty.utils.StringUtils;
import com.solbedor.mycounty.utils.ToastUtil;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;

/**
 * Acts as both the screen's presenter and the HTTP listener, so request results come back here and
 * not to the activity.
 */
public class FastLoginPresenterImpl implements FastLoginPresenter, HttpListener {
    private final FastLoginActivity mFastLoginActivity;
    private final FastLoginModel mFastLoginModel;

    public FastLoginPresenterImpl(FastLoginActivity fastLoginActivity) {
        mFastLoginActivity = fastLoginActivity;
        mFastLoginModel = new FastLoginModel(fastLoginActivity);
    }


    /**
     * 快速登录
     *
     * @param mobile     手机号
     * @param activeCode 动态码
     */
    @Override
    public void fastLogin(String mobile, String activeCode) {
        // The checks run in a fixed order: the number is present, the number has a valid format,
        // then the code is valid. The first check that fails shows its toast and stops, so one
        // attempt produces one message.
        if (mobile != null && mobile.length() != 0) {
            if (StringUtils.checkPhone(mobile)) {
                // The code must be exactly six characters long. isEmpty also covers null, so a
                // null code falls through to the toast instead of throwing.
                if (!TextUtils.isEmpty(activeCode) && activeCode.length() == 6) {
                    // The device's IPv4 address is looked up at send time and may be null. Request
                    // code 3 sends the answer to the login branch of onComplete.
                    mFastLoginModel.fastLogin(mobile, activeCode, getLocalIpAddress(), this, 3);
                } else {
                    ToastUtil.showCenter(mFastLoginActivity, "请输入正确的动态验证码");
                }
            } else {
                ToastUtil.showCenter(mFastLoginActivity, "手机号不符合规范，请重新输入");
            }
        } else {
            ToastUtil.showCenter(mFastLoginActivity, "请输入手机号码");
        }
    }

    /**
     * 发送动态验证码
     *
     * @param phoneNumber 手机号码
     * @param codeType    发送动态验证码的类型
     */
    @Override
    public void sendActiveVerifyCode(String phoneNumber, String codeType) {
        if (phoneNumber != null && phoneNumber.length() != 0) {
            if (StringUtils.checkPhone(phoneNumber)) {
                // codeType is passed through without checks. Request code 2 makes onComplete call
                // SendActiveCodeSuccess, and makes onError show the server message.
                mFastLoginModel.sendActiveCode(phoneNumber, codeType, this, 2);
            } else {
                ToastUtil.showCenter(mFastLoginActivity, "手机号不符合规范，请重新输入");
            }
        } else {
            ToastUtil.showCenter(mFastLoginActivity, "请输入手机号码");
        }
    }

    /**
     * 重置登录密码
     *
     * @param mobile     手机号码
     * @param activeCode 动态验证码
     */
    @Override
    public void reFindLoginPWd(String mobile, String activeCode) {

        if (mobile != null && mobile.length() != 0) {
            if (StringUtils.checkPhone(mobile)) {
                // Both reset flows check the code with the fixed type "forget". Only the request
                // code tells them apart: 4 here and 5 for the pay password.
                mFastLoginModel.checkActiveCode(mobile, activeCode, "forget", this, 4);
            } else {
                ToastUtil.showCenter(mFastLoginActivity, "手机号不符合规范，请重新输入");
            }
        } else {
            ToastUtil.showCenter(mFastLoginActivity, "请输入手机号码");
        }
    }

    /**
     * 重置支付密码
     *
     * @param mobile     手机号码
     * @param activeCode 动态验证码
     */
    @Override
    public void reFindPayPwd(String mobile, String activeCode) {

        if (mobile != null && mobile.length() != 0) {
            if (StringUtils.checkPhone(mobile)) {
                mFastLoginModel.checkActiveCode(mobile, activeCode, "forget", this, 5);
            } else {
                ToastUtil.showCenter(mFastLoginActivity, "手机号不符合规范，请重新输入");
            }
        } else {
            ToastUtil.showCenter(mFastLoginActivity, "请输入手机号码");
        }

    }

    @Override
    public void setPwd(String mobile, String password, String rePassword, String checkCode, String pwdType) {
        if (mobile != null && mobile.length() != 0) {
            if (StringUtils.checkPhone(mobile)) {
                // The code is checked first, then the password, then the match. An empty or null
                // password is rejected before the comparison, so the equals step only sees a
                // non-empty password.
                if (TextUtils.isEmpty(checkCode)) {
                    ToastUtil.showCenter(mFastLoginActivity, "动态验证码不能为空");
                } else if (TextUtils.isEmpty(password)) {
                    ToastUtil.showCenter(mFastLoginActivity, "密码不能为空");
                } else if (!TextUtils.equals(password, rePassword)) {
                    ToastUtil.showCenter(mFastLoginActivity, "两次输入的密码不相同");
                } else {
                    // Both password fields are sent. On completion, request code 11 leads to
                    // setPwdSuccess.
                    mFastLoginModel.findPwd(mobile, password, rePassword, checkCode, pwdType, this, 11);

                }

            } else {
                ToastUtil.showCenter(mFastLoginActivity, "手机号不符合规范，请重新输入");
            }
        } else {
            ToastUtil.showCenter(mFastLoginActivity, "请输入手机号码");
        }
    }

    /**
     * 获取本机IP地址
     *
     * @return IP地址
     */
    public String getLocalIpAddress() {
        try {
            for (Enumeration<NetworkInterface> en = NetworkInterface
                    .getNetworkInterfaces(); en.hasMoreElements(); ) {
                NetworkInterface intf = en.nextElement();
                for (Enumeration<InetAddress> enumIpAddr = intf
                        .getInetAddresses(); enumIpAddr.hasMoreElements(); ) {
                    InetAddress inetAddress = enumIpAddr.nextElement();
                    if (!inetAddress.isLoopbackAddress()
                            && inetAddress instanceof Inet4Address) {
                        return inetAddress.getHostAddress();
                    }
                }
            }
        } catch (SocketException ex) {
            // 获取失败时返回 null
        }
        // Reached when no interface has a non-loopback IPv4 address, or when listing the
        // interfaces throws SocketException.
        return null;
    }


    @Override
    public void onFail(int requestCode) {

    }

    @Override
    public void onError(Basebean basebean, int requestCode) {
        // Only errors from the send-code request are shown. The server message is used when
        // present, and a default text replaces an empty or null message.
        if (requestCode == 2) {
            String msg;
            if (TextUtils.isEmpty(basebean.getMsg())) {
                msg = "验证码发送失败";
            } else {
                msg = basebean.getMsg();
            }
            ToastUtil.showCenter(mFastLoginActivity, msg);
        }
    }

    @Override
    public void onComplete(Basebean basebean, int requestCode) {
        switch (requestCode) {
            case 2:
                mFastLoginActivity.SendActiveCodeSuccess();
                break;

            case 3:
                // A status of "1" marks a successful login. Any other status, including null,
                // shows a generic failure toast and calls loginFail. TextUtils.equals compares a
                // null status without throwing.
                if (TextUtils.equals(basebean.getStatus(), "1")) {
                    ToastUtil.showCenter(mFastLoginActivity, "登录成功");
                    // The cast expects the model to put a LoginBean in the data of a
                    // request-code-3 reply.
                    LoginBean loginBean = (LoginBean) basebean.getData();
                    mFastLoginActivity.loginSuccess(loginBean);
                } else {
                    ToastUtil.showCenter(mFastLoginActivity, "登录失败");
                    mFastLoginActivity.loginFail();
                }
                break;

            case 11:
                mFastLoginActivity.setPwdSuccess();
                break;
        }
    }
}
