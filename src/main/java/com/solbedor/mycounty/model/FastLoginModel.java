package com.solbedor.mycounty.model;

import android.content.Context;

import com.solbedor.mycounty.base.BaseModel;
import com.solbedor.mycounty.http.HttpManager;
import com.solbedor.mycounty.http.listener.HttpListener;

public class FastLoginModel extends BaseModel {
    public FastLoginModel(Context context) {
        super(context);
    }

    /**
     * 获取验证码
     *
     * @param mobile
     * @param st
     * @param requestCode
     */
    public void sendActiveCode(String mobile, String type, HttpListener st, int requestCode) {
        // This is the only call in this class that uses the overload with false.
        HttpManager.getInstance().SimPleRequest(getService().sendMobileCode(mobile, type), st, context, requestCode, false);

    }

    /**
     * 登录
     *
     * @param mobile
     * @param activeCode
     * @param st
     * @param requestCode
     */
    public void fastLogin(String mobile, String activeCode, String ipAddress, HttpListener st, int requestCode) {
        // ipAddress is forwarded exactly as given.
        HttpManager.getInstance().SimPleRequest(getService().fastLogin(mobile, activeCode, ipAddress), st, context, requestCode);
    }

    /**
     * 验证码
     *
     * @param mobile
     * @param activeCode
     * @param st
     * @param requestCode
     */
    public void checkActiveCode(String mobile, String activeCode, String type, HttpListener st, int requestCode) {
        // The type string is forwarded unchanged alongside the mobile number and code.
        HttpManager.getInstance().SimPleRequest(getService().checkActiveCode(mobile, activeCode, type), st, context, requestCode);
    }

    /**
     * 找回密码
     *
     * @param mobile
     * @param pwd
     * @param rePwd
     * @param st
     * @param requestCode
     */
    public void findPwd(String mobile, String pwd, String rePwd, String activeCode, String type, HttpListener st, int requestCode) {
        // pwd and rePwd are both sent as given. Nothing here checks that they match.
        HttpManager.getInstance().SimPleRequest(getService().findPwd(mobile, pwd, rePwd, activeCode, type), st, context, requestCode);

    }
}
