/*
 * Goods-detail model: adding to the cart, fetching item detail and checking the version each pass
 * the caller's token and requestCode to HttpManager's SimPleRequest. getCartWeight reads the area
 * code from the static Constants.areaCode, and getDistributeMode is a local parse that makes no
 * request.
 */
package com.solbedor.mycounty.model;

import android.content.Context;
import android.text.TextUtils;

import com.solbedor.mycounty.base.BaseModel;
import com.solbedor.mycounty.http.HttpManager;
import com.solbedor.mycounty.http.listener.HttpListener;
import com.solbedor.mycounty.utils.Constants;

public class GoodsModel extends BaseModel {
    public GoodsModel(Context context) {
        super(context);
    }

    public void addshoppingCar(String token, String tradeId, String tradeType, String totalWeight, String unionCode, HttpListener st,
                               int requestCode) {
        HttpManager.getInstance().SimPleRequest(getService().addshoppingCar(token, tradeId, tradeType, totalWeight, unionCode), st, context, requestCode);
    }

    /**
     * 获取商品详情
     *
     * @param token
     * @param tradeId
     * @param st
     * @param requestCode
     */
    public void getgoodsdetail(String token, String tradeId, String remarkCode, HttpListener st, int requestCode) {
        HttpManager.getInstance().SimPleRequest(getService().getgoodsdetail(token, tradeId, remarkCode), st, context, requestCode);

    }

    /**
     * 获取购物车总重量
     *
     * @param token
     */
    public void getCartWeight(String token, HttpListener st, int requestCode) {
        // Whatever Constants.areaCode holds at call time is sent; this method takes no area
        // argument.
        HttpManager.getInstance().SimPleRequest(getService().getCartWeight(token, Constants.areaCode), st, context, requestCode);


    }

    /**
     * 获取最新的版本
     *
     * @param token
     * @param st
     * @param requestCode
     */
    public void getisNew(String token, HttpListener st, int requestCode) {
        HttpManager.getInstance().SimPleRequest(getService().getisNew(token), st, context, requestCode);

    }

    /**
     * Parses a comma-separated mode list: null or empty gives 0, a lone "1" or "2" gives 1 or 2,
     * any other lone value gives -1, exactly two parts of any content give 0, and three or more
     * give -1.
     */
    public int getDistributeMode(String distributionMode) {
        int deliveryType = 0;
        if (!TextUtils.isEmpty(distributionMode)) {
            // String.split drops trailing empty parts, so "2," yields one part and returns 2,
            // while "1,2" yields two parts and returns 0.
            String s[] = distributionMode.split(",");
            if (s.length == 1) {
                if (TextUtils.equals("1", s[0])) {
                    deliveryType = 1;
                } else if (TextUtils.equals("2", s[0])) {
                    deliveryType = 2;
                } else {
                    deliveryType = -1;
                }
            } else if (s.length != 2) {
                deliveryType = -1;
            }
        }
        return deliveryType;
    }
}
