package com.solbedor.mycounty.presenter;

/**
 * Actions on the payment success screen. tradeNums is passed as a string, not a number.
 */
public interface PaySuccessPresenter {
    public void getRecommendGoods(int pageSize, String area, int pageStart);//获取推荐商品
    public void addShoppingCar(String token, long tradeId, String tradeNums, String goodsType);//立即购买
}
