package com.solbedor.mycounty.model;

import android.content.Context;

import com.solbedor.mycounty.base.BaseModel;
import com.solbedor.mycounty.http.HttpManager;
import com.solbedor.mycounty.http.listener.HttpListener;

/**
 * Each method uses its own fixed what code, 0 to 4, so one listener can tell the responses apart;
 * keep the codes distinct when adding calls.
 */
public class OrderDetailsModel extends BaseModel {
    public OrderDetailsModel(Context context) {
        super(context);
    }
    public void getOrderDetails(HttpListener listener,String ContractNo,String token){
        HttpManager.getInstance().SimPleRequest(getService().getOrderDetails(ContractNo,token),listener,context,0);
    }
    public void cancelOrder(HttpListener listener, String contractNo,String token ){
        HttpManager.getInstance().SimPleRequest(getService().cancelOrder(contractNo,token),listener,context,1);

    }
    public void confirmOrder(HttpListener listener, String contractNo,String token ){
        HttpManager.getInstance().SimPleRequest(getService().confirmOrder(contractNo,token),listener,context,2);

    }
    /**
     * Unlike the calls above, token comes before contractNo here, both in this signature and in
     * the service call.
     */
    public void getPickNo(HttpListener listener, String token, String contractNo){
        HttpManager.getInstance().SimPleRequest(getService().getPickNo(token,contractNo),listener,context,3);
    }
    /**
     * Parameters keep the order of the service call, with token last.
     */
    public void insertComment(HttpListener listener, String orderCode, String id, String ServiceQualityCode
                        , String SellerDescriptionCode, String Details, String token){
        HttpManager.getInstance().SimPleRequest(getService().insertComment(orderCode,id,ServiceQualityCode,SellerDescriptionCode,Details,token),listener,context,4);

    }
}
