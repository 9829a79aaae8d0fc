/*
 * Registration requests: sending a code to a mobile number, registering with the phone number,
 * both password entries and the code, and checking an active code. All three queue through
 * HttpManager with the caller's listener and what value.
 */
package com.solbedor.mycounty.model;

import android.content.Context;

import com.solbedor.mycounty.base.BaseModel;
import com.solbedor.mycounty.http.HttpManager;
import com.solbedor.mycounty.http.listener.HttpListener;

public class RegisterModel extends BaseModel {
    public RegisterModel(Context context) {
        super(context);
    }

    public void sendMobileCode(String mobileNumber, HttpListener listener, int what) {
        // This is the only call in this class that passes the extra false argument to
        // SimPleRequest.
        HttpManager.getInstance().SimPleRequest(getService().sendRegisterActiveCode(mobileNumber), listener, context, what, false);
    }

    /**
     * The fixed 7 is sent after code with every registration; callers cannot change it.
     */
    public void register(String phoneNo, String password, String rePassword, String code, HttpListener listener, int what) {
        HttpManager.getInstance().SimPleRequest(getService().register(phoneNo, password, rePassword, code, 7), listener, context, what);
    }

    public void checkActiveCode(String phoneNo, String activeCode, String activeCodeAge, HttpListener listener, int what) {
        // activeCodeAge is passed through as a string, unaltered, after the code.
        HttpManager.getInstance().SimPleRequest(getService().checkActiveCode(phoneNo, activeCode, activeCodeAge), listener, context, what);
    }
}
