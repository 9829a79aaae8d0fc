package com.solbedor.mycounty.model;

import android.content.Context;

import com.solbedor.mycounty.base.BaseModel;
import com.solbedor.mycounty.http.HttpManager;
import com.solbedor.mycounty.http.listener.HttpListener;

/**
 * 获取订单列表的信息
 */
public class FirstOrderModel extends BaseModel {
    public FirstOrderModel(Context context) {
        super(context);
    }

    /**
     * 获取合同列表
     *
     * @param pageSize
     * @param currentPage
     * @param st
     * @param requestCode
     */
    public void getContractList(String token, String cType, Integer pageSize, Integer currentPage,
                                String contractStatus, HttpListener st, int requestCode) {
        // pageSize and currentPage are boxed Integer, so null can be passed through to the
        // service.
        HttpManager.getInstance().SimPleRequest(getService().getContractList(token, cType, pageSize, currentPage, contractStatus), st, context, requestCode);

    }

    /**
     * 获取提货码
     *
     * @param token
     * @param contractNo
     * @param st
     * @param requestCode
     */
    public void getPickNo(String token, String contractNo, HttpListener st, int requestCode) {
        HttpManager.getInstance().SimPleRequest(getService().getPickNo(token, contractNo), st, context, requestCode);

    }

    /**
     * 关闭合同
     *
     * @param token
     * @param contractNo
     * @param st
     * @param requestCode
     */
    public void closeContract(String token, int contractNo, HttpListener st, int requestCode) {
        // contractNo is an int here but a String in getPickNo. The service takes contractNo before
        // token.
        HttpManager.getInstance().SimPleRequest(getService().closeContract(contractNo, token), st, context, requestCode);
    }

    /**
     * 确认收货
     *
     * @param token
     * @param contractNo
     * @param st
     * @param requestCode
     */
    public void confirmInspectGoods(String token, int contractNo, HttpListener st, int requestCode) {
        // The service takes contractNo first and token second, as in closeContract.
        HttpManager.getInstance().SimPleRequest(getService().confirmInspectGoods(contractNo, token), st, context, requestCode);
    }

    /**
     * 获取最新的版本
     *
     * @param token
     * @param st
     * @param requestCode
     */
    public void getisNew(String token, HttpListener st, int requestCode) {
        // This makes the same service call as GoodsModel.getisNew.
        HttpManager.getInstance().SimPleRequest(getService().getisNew(token), st, context, requestCode);
    }
}
