/*
 * Bank-card requests: getAccount sends the token alone, and signOff sends the token with nine card
 * and holder fields; both queue the built request through HttpManager with the caller's listener
 * and what value.
 */
package com.solbedor.mycounty.model;

import android.content.Context;

import com.solbedor.mycounty.base.BaseModel;
import com.solbedor.mycounty.http.HttpManager;
import com.solbedor.mycounty.http.listener.HttpListener;

public class MybankCardModel extends BaseModel {
    public MybankCardModel(Context context) {
        super(context);
    }

    public void getAccount(String token, HttpListener listener, int what){
        HttpManager.getInstance().SimPleRequest(getService().getAccount(token),listener,context,what);
    }
    public void signOff(String token, String fundAccount,String holderName,String bankProCode,
                        String channelBankNo,String bankAccount,String idKind,String bankAccountType,
                        String idNo,String mobile,HttpListener listener, int what){
        // The nine fields after token reach the service in exactly this method's parameter order,
        // so a reorder on either side must be made on both.
        HttpManager.getInstance().SimPleRequest(getService().signOff(token,
                fundAccount, holderName, bankProCode, channelBankNo, bankAccount,
                idKind, bankAccountType, idNo, mobile),listener,context,what);
    }

}
