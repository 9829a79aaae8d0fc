/*
 * Backs the payment-success screen. It pages recommended goods for an area and adds a product to
 * the shopping cart. Requests go to RecommendGoodsModel under code 2 for recommendations or code 8
 * for the cart, and the callbacks update PaySuccess_psActivity according to that code.
 */
package com.solbedor.mycounty.presenter.presenterImpl;

import android.content.Intent;
import android.text.TextUtils;

import com.solbedor.mycounty.activity.LoginActivity;
import com.solbedor.mycounty.activity.PaySuccess_psActivity;
import com.solbedor.mycounty.base.Basebean;
import com.solbedor.mycounty.bean.RecommendBean;
import com.solbedor.mycounty.http.listener.HttpListener;
import com.solbedor.mycounty.model.RecommendGoodsModel;
import com.solbedor.mycounty.presenter.PaySuccessPresenter;
import com.solbedor.mycounty.utils.Constants;

import java.util.List;

public class PaySuccessPresenterImp implements PaySuccessPresenter, HttpListener {
    private final RecommendGoodsModel model;
    private final PaySuccess_psActivity activity;

    public PaySuccessPresenterImp(PaySuccess_psActivity activity) {
        this.activity = activity;
        this.model = new RecommendGoodsModel(activity);
    }

    /**
     * 获取推荐商品
     *
     * @param pageSize  页面数量
     * @param area      区域
     * @param pageStart 起始页
     */
    @Override
    public void getRecommendGoods(int pageSize, String area, int pageStart) {
        // Uses the shared Constants.token rather than a parameter. On completion, the list and the
        // total page count go to upDateRecommendGoods.
        model.getRecommendGoods(Constants.token, pageSize, area, pageStart, this, 2);
    }

    /**
     * 加入购物车
     *
     * @param token     用户token
     * @param tradeId   商品id
     * @param tradeNums 商品数量
     * @param goodsType 商品类型
     */
    @Override
    public void addShoppingCar(String token, long tradeId, String tradeNums, String goodsType) {
        // A missing or empty token opens LoginActivity and sends no request.
        if (TextUtils.isEmpty(token)) {
            activity.startActivity(new Intent(activity, LoginActivity.class));
        } else {
            model.addGoodsToCar(token, tradeId, tradeNums, goodsType, this, 8);
        }

    }


    @Override
    public void onFail(int requestCode) {
        // A network failure for either request code ends the refresh and load-more state.
        activity.finishRefreshAndLoadMore();
    }

    @Override
    public void onError(Basebean basebean, int requestCode) {
        // On a server error only the recommendation request ends the refresh state. A failed cart
        // add produces no feedback here.
        switch (requestCode) {
            case 2:
                activity.finishRefreshAndLoadMore();
                break;
        }
    }

    @Override
    public void onComplete(Basebean basebean, int requestCode) {
        switch (requestCode) {
            case 2:
                RecommendBean recommendBean = (RecommendBean) basebean.getData();
                List<RecommendBean.ListBean> list = recommendBean.getList();
                activity.upDateRecommendGoods(list, recommendBean.getTotalPage());
                break;
            case 8:
                activity.onAddShoppingCarSuccess();
                break;

        }
    }
}
