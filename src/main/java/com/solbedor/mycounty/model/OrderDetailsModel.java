/*
 * Requests for one order id: fetching details, cancelling, confirming, fetching the pick number
 * and posting a comment. Each method passes its own fixed what value instead of taking one from
 * the caller: 0 for details, then 1, 2 and 3, up to 4 for comments. That value is the only thing
 * that tells the five calls apart when they share a listener.
 */
package com.solbedor.mycounty.model;

import android.content.Context;

import com.solbedor.mycounty.base.BaseModel;
import com.solbedor.mycounty.http.HttpManager;
import com.solbedor.mycounty.http.listener.HttpListener;

public class OrderDetailsModel extends BaseModel {
    public OrderDetailsModel(Context context) {
        super(context);
    }
    public void getOrderDetails(HttpListener listener,String token,String id){
        HttpManager.getInstance().SimPleRequest(getService().getOrderDetails(token,id),listener,context,0);
    }
    public void cancelOrder(HttpListener listener, String token,String id ){
        HttpManager.getInstance().SimPleRequest(getService().cancelOrder(token,id),listener,context,1);

    }
    public void confirmOrder(HttpListener listener, String token,String id ){
        HttpManager.getInstance().SimPleRequest(getService().confirmOrder(token,id),listener,context,2);

    }
    /**
     * Like the calls above, token comes before contractNo here, both in this signature and in
     * the service call.
     */
    public void getPickNo(HttpListener listener, String token, String contractNo){
        HttpManager.getInstance().SimPleRequest(getService().getPickNo(token,contractNo),listener,context,3);
    }
    public void insertComment(HttpListener listener, String id, String contractId, String remarkCode
                        , String remarkDesc, String remarkComments, String token){
        // Here the token is the last argument, after the remark fields, both in this signature and
        // in the service call. The remark values pass through unaltered.
        HttpManager.getInstance().SimPleRequest(getService().insertComment(id,contractId,remarkCode,remarkDesc,remarkComments,token),listener,context,4);

    }
}
