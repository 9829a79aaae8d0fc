package com.solbedor.mycounty.presenter;

/**
 * Actions on the payment success screen. goodsNum is passed as a string, not a number.
 */
public interface PaySuccessPresenter {
    public void getRecommendGoods(int plateId, String disList, int goodType);//获取推荐商品
    public void addShoppingCar(String token, long goodId, String goodsNum, String propertyValue);//立即购买
}
