/*
 * Home-screen data model whose four requests carry the fixed request codes 1, 2, 4 and 5 instead
 * of caller-supplied ones. getData and fristHotGoods go through SimPleRequest2 with an
 * HttpListener2, while location lookup and token validation use SimPleRequest with an
 * HttpListener. Only the validation call sends a token, and it sends it as the value being
 * checked.
 */
package com.solbedor.mycounty.model;

import android.content.Context;

import com.solbedor.mycounty.base.BaseModel;
import com.solbedor.mycounty.http.HttpManager;
import com.solbedor.mycounty.http.listener.HttpListener;
import com.solbedor.mycounty.http.listener.HttpListener2;

public class FirstModel extends BaseModel {
    public FirstModel(Context context) {
        super(context);
    }

    /**
     * 获取首页信息
     *
     * @param st
     * @param county
     */
    public void getData(HttpListener2 st, String county) {

        HttpManager.getInstance().SimPleRequest2(getService().getData(county), st, context, 1);

    }

    /**
     * 根据地址获取code
     *
     * @param st
     * @param districtcode
     */
    public void getLoactionList(HttpListener st, String districtcode, String locationType) {

        HttpManager.getInstance().SimPleRequest(getService().getLoactionList(districtcode, locationType), st, context, 2);

    }


    /**
     * @param st
     * @param token 判断当前的token是否已经失效
     */
    public void isVerificationToken(HttpListener st, String token) {

        // The extra false argument selects the five-argument SimPleRequest overload.
        HttpManager.getInstance().SimPleRequest(getService().isVerificationToken(token), st, context, 4, false);

    }
    /**
     * 首页的热卖商品
     *
     * @param st
     */
    public void fristHotGoods(HttpListener2 st, String districCode) {

        HttpManager.getInstance().SimPleRequest2(getService().fristHotGoods(districCode), st, context, 5);

    }
}
