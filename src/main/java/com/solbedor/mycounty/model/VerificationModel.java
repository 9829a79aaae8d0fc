/*
 * Checks a bank-card binding by sending the token, account, holder and bank fields and a transfer
 * amount to the service's bindValidate.
 */
package com.solbedor.mycounty.model;

import android.content.Context;

import com.solbedor.mycounty.base.BaseModel;
import com.solbedor.mycounty.http.HttpManager;
import com.solbedor.mycounty.http.listener.HttpListener;

public class VerificationModel extends BaseModel {
    public VerificationModel(Context context) {
        super(context);
    }
    public void bindValidate(String token, String fundAccount, String holderName, String bankProCode,
                             String channelBankNo,String bankAccount, double tranAmount, HttpListener listener, int what){
        // tranAmount stays a double all the way to the service call, and the six strings go in
        // signature order, token first.
        HttpManager.getInstance().SimPleRequest(getService().
                bindValidate(token,fundAccount,holderName,bankProCode,channelBankNo,bankAccount,tranAmount),listener,context,what);
    }
}
