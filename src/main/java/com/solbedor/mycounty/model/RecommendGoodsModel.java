/*
 * Loads a page of recommended goods and adds one goods item to the cart, both through the shared
 * HttpManager with the caller's listener and what value.
 */
package com.solbedor.mycounty.model;

import android.content.Context;

import com.solbedor.mycounty.base.BaseModel;
import com.solbedor.mycounty.http.HttpManager;
import com.solbedor.mycounty.http.listener.HttpListener;

public class RecommendGoodsModel extends BaseModel {
    public RecommendGoodsModel(Context context) {
        super(context);
    }

    public void getRecommendGoods(String token,int pageSize, String areaCode, int currentPage, HttpListener listener, int what) {
        // Only token, pageSize, areaCode and currentPage come from the caller. The values "W", "0"
        // and "3" are fixed in every request, and currentPage sits between "0" and "3".
        HttpManager.getInstance().SimPleRequest(getService().recommend(token, pageSize, areaCode,
                "W", "0", currentPage, "3"), listener, context, what);
    }

    /**
     * tradeType is passed before totalWeight to the service, the reverse of this method's parameter order.
     */
    public void addGoodsToCar(String tokenid, long tradeId, String totalWeight, String tradeType, HttpListener listener, int what) {
        HttpManager.getInstance().SimPleRequest(getService().addGoodsToCar(tokenid,
                tradeId, tradeType, totalWeight), listener, context, what);

    }
}
