package com.solbedor.mycounty.model;

import android.content.Context;

import com.solbedor.mycounty.base.BaseModel;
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
     * @param st
     * @param requestCode
     */
    public void findPwd(String mobile, String pwd, String rePwd, String ipAddress, HttpListener st, int requestCode) {

    }
}
