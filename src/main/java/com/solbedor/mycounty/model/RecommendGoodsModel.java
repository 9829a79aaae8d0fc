package com.solbedor.mycounty.model;

import android.content.Context;

import com.solbedor.mycounty.base.BaseModel;
import com.solbedor.mycounty.http.HttpManager;
import com.solbedor.mycounty.http.listener.HttpListener;

public class RecommendGoodsModel extends BaseModel {
    public RecommendGoodsModel(Context context) {
        super(context);
    }

    /**
     * "W", "0" and "3" are sent with every request; ShoppingCarModel.getRecommendGoods sends the
     * same values, so change both together.
     */
    public void getRecommendGoods(String token,int currentPageSize, String priceRequestModelDirection, int pageNo, HttpListener listener, int what) {
        HttpManager.getInstance().SimPleRequest(getService().recommend(token, currentPageSize, priceRequestModelDirection,
                "W", "0", pageNo, "3"), listener, context, what);
    }

    /**
     * tag is passed before countFlag to the service, the reverse of this method's parameter order.
     */
    public void addGoodsToCar(String tokenid, long sourceIdOfTrade, String countFlag, String tag, HttpListener listener, int what) {
        HttpManager.getInstance().SimPleRequest(getService().addGoodsToCar(tokenid,
                sourceIdOfTrade, tag, countFlag), listener, context, what);

    }
}
