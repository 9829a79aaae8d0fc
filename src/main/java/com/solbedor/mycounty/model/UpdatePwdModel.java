/*
 * Password requests: changing a password with the old value, the new value twice, a type and a
 * flag, and checking whether a pay password is set.
 */
package com.solbedor.mycounty.model;

import android.content.Context;

import com.solbedor.mycounty.base.BaseModel;
import com.solbedor.mycounty.http.HttpManager;
import com.solbedor.mycounty.http.listener.HttpListener;

public class UpdatePwdModel extends BaseModel {
    public UpdatePwdModel(Context context) {
        super(context);
    }

    public void updatePwd(String tokenid, String oldPwd, String newPwd, String newPwd2,String pwdType, String flag,HttpListener listener, int what){

        HttpManager.getInstance().SimPleRequest(getService().updatePwd(tokenid, oldPwd, newPwd, newPwd2, pwdType,flag),listener,context,what);
    }
    public void isSetPayPwd(String tokenid,HttpListener listener,int what){
        // This is the only call here that passes the extra false argument to SimPleRequest, as
        // RegisterModel.sendMobileCode does.
        HttpManager.getInstance().SimPleRequest(getService().isSetPayPwd(tokenid), listener, context, what,false);
    }
}
