/*
 * Sets a password through the service's updatePwd2 with the token, both password entries and the
 * type, followed by a fixed "2" that callers cannot change.
 */
package com.solbedor.mycounty.model;

import android.content.Context;

import com.solbedor.mycounty.base.BaseModel;
import com.solbedor.mycounty.http.HttpManager;
import com.solbedor.mycounty.http.listener.HttpListener;

public class SetPasswordModel extends BaseModel {
    public SetPasswordModel(Context context) {
        super(context);
    }

    public void updatePwd(String tokenid, String pwd, String pwdRep, String pwdType, HttpListener listener, int what){
        HttpManager.getInstance().SimPleRequest(getService().updatePwd2(tokenid,pwd,pwdRep,pwdType,"2"),listener,context,what);
    }

}
