package com.solbedor.mycounty.model;

import android.content.Context;

import com.solbedor.mycounty.base.BaseModel;
import com.solbedor.mycounty.http.HttpManager;
import com.solbedor.mycounty.http.listener.HttpListener;

public class ConfirmOrderModel extends BaseModel {

    public ConfirmOrderModel(Context context) {
        super(context);
    }

    /**
     * 创建合同
     *
     * @param token
     * @param st
     * @param requestCode
     */
    public void createOrderByShoppingCar(String token, String cartJsonListStr, HttpListener st, int requestCode) {
        // Note the argument order: cartJsonListStr comes before token. A fixed 1 is always sent as the
        // third argument.
        HttpManager.getInstance().SimPleRequest(getService().createCode(cartJsonListStr, token, 1), st, context, requestCode);
    }

    /**
     * 创建合同
     *
     * @param token
     * @param st
     * @param requestCode
     */
    public void createOrderByGoods(String token, long tradeId, double totalWeight, String distributeMode, String whButtleId, String deliveryAddressId,
                                   HttpListener st, int requestCode) {
        // The trailing literal 1 is always sent, as in createOrderByShoppingCar.
        HttpManager.getInstance().SimPleRequest(getService().createCodeByGoods(token, tradeId, totalWeight, distributeMode, whButtleId, deliveryAddressId, 1), st, context, requestCode);
    }


    /**
     * 获取当前的提货地址
     *
     * @param token
     * @param st
     * @param requestCode
     */
    public void getZtAddress(String token, HttpListener st, int requestCode) {

    }


    /**
     * 获取默认地址
     *
     * @param st
     */
    public void getDefaultAddress(String token, HttpListener st, int requestCode) {
        // This uses the five-argument SimPleRequest overload with false, like sendActiveCode and
        // isVerificationToken.
        HttpManager.getInstance().SimPleRequest(getService().getDefaultAddress(token), st, context, requestCode, false);

    }

    /**
     * 余额支付支付
     *
     * @param id
     * @param st
     */
    public void balancePay(String token, String id, HttpListener st, int requestCode) {
        // Two nulls and the fixed string "01" are always sent. Callers supply only the token and
        // the order id.
        HttpManager.getInstance().SimPleRequest(getService().balancePay(token, id,null,null,"01"), st, context, requestCode);
    }

    /**
     * 更新购物车中的数据
     *
     * @param cartId
     * @param totalWeight
     * @param st
     * @param requestCode
     */
    public void updateShoppingCar(String token, String cartId, double totalWeight, HttpListener st, int requestCode) {
        // In this service call the cart id comes before the token.
        HttpManager.getInstance().SimPleRequest(getService().updateShoppingCar(cartId, token, totalWeight), st, context, requestCode);
    }

    /**
     * 确认购物车中的数量是否满足 需要的优惠
     *
     * @param token
     * @param tradeListJson
     * @param st
     * @param requestCode
     */
    public void comfirmNum(String token, String tradeListJson, HttpListener st, int requestCode) {
        // The token comes first here, the reverse of updateShoppingCar.
        HttpManager.getInstance().SimPleRequest(getService().comfirmNum(token, tradeListJson), st, context, requestCode);
    }
}
