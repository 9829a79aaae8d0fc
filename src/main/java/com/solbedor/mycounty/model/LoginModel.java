/*
 * Password login: userName and pwd go to the getLogin service as given, with no token, through
 * HttpManager's SimPleRequest.
 */
package com.solbedor.mycounty.model;

import android.content.Context;

import com.solbedor.mycounty.base.BaseModel;
import com.solbedor.mycounty.http.HttpManager;
import com.solbedor.mycounty.http.listener.HttpListener;

public class LoginModel extends BaseModel {
    public LoginModel(Context context) {
        super(context);
    }

    /**
     * 登录
     *
     * @param userName
     * @param pwd
     * @param st
     * @param requestCode
     */
    public void Login(String userName, String pwd, HttpListener st, int requestCode) {

        // pwd is passed unchanged; no hashing or trimming happens in this method.
        HttpManager.getInstance().SimPleRequest(getService().getLogin(userName, pwd), st, context, requestCode);

    }
}
