package com.solbedor.mycounty.model;

import android.content.Context;

import com.solbedor.mycounty.base.BaseModel;
import com.solbedor.mycounty.http.HttpManager;
import com.solbedor.mycounty.http.listener.HttpListener;

public class UpdatePwdModel extends BaseModel {
    public UpdatePwdModel(Context context) {
        super(context);
    }

    /**
     * All six values are forwarded as given, in the same order.
     */
    public void updatePwd(String tokenid, String pwd, String pwdNew, String pwdNewRep,String validateCode, String requestSource,HttpListener listener, int what){

        HttpManager.getInstance().SimPleRequest(getService().updatePwd(tokenid, pwd, pwdNew, pwdNewRep, validateCode,requestSource),listener,context,what);
    }
    /**
     * Uses the overload with a trailing false, the same form as RegisterModel.sendMobileCode.
     */
    public void isSetPayPwd(String tokenid,HttpListener listener,int what){
        HttpManager.getInstance().SimPleRequest(getService().isSetPayPwd(tokenid), listener, context, what,false);
    }
}
