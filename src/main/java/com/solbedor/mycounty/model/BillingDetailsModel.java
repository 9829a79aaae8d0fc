/*
 * Fetches one bill's details: getmyBills here calls the getmyBillInfo service with token and id,
 * unlike BlanknoteModel's getmyBills.
 */
package com.solbedor.mycounty.model;

import android.content.Context;

import com.solbedor.mycounty.base.BaseModel;
import com.solbedor.mycounty.http.HttpManager;
import com.solbedor.mycounty.http.listener.HttpListener;

public class BillingDetailsModel extends BaseModel {

    public BillingDetailsModel(Context context) {
        super(context);
    }

    public void getmyBills(String token, String id, HttpListener st, int requestCode) {
        // The id stays a String and is not parsed here.
        HttpManager.getInstance().SimPleRequest(getService().getmyBillInfo(token, id), st, context, requestCode);
    }
}
