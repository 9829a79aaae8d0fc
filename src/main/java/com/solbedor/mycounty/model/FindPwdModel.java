package com.solbedor.mycounty.model;

import android.content.Context;

import com.solbedor.mycounty.base.BaseModel;
import com.solbedor.mycounty.http.HttpManager;
import com.solbedor.mycounty.http.listener.HttpListener;

public class FindPwdModel extends BaseModel {
    public FindPwdModel(Context context) {
        super(context);
    }

    /**
     * 找回密码
     *
     * @param mobile
     * @param pwd
     * @param rePwd
     * @param pwdType
     * @param st
     * @param requestCode
     */
    public void findPwd(String mobile, String pwd, String rePwd, String pwdType, HttpListener st, int requestCode) {
        // SetPwdActivity has no SMS code field, so no checkCode is sent.
        HttpManager.getInstance().SimPleRequest(getService().findPwd(mobile, pwd, rePwd, null, pwdType), st, context, requestCode);
    }
}
