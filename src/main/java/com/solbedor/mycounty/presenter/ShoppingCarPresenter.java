package com.solbedor.mycounty.presenter;

public interface ShoppingCarPresenter {
    public void getShoppingCar(String token, String areaCode);//获取购物车列表
    /**
     * tokenID is a string and totalWeight a double, as in the cart update in
     * ConfirmOrderPresenter.
     */
    public void updateShoppingCar(String cartId, String tokenID, double totalWeight);//更新购物车
    public void getRecommendGoods(int pageSize, String areaCode, int currentPage);//获取推荐商品
    public void addShoppingCar(String token, long tradeId, String totalWeight, String tradeType);//添加购物车
    /**
     * 一键清空失效商品
     */
    void clearInvalidGoods(String token);
    /**
     * 删除购物车选中项
     * @param token
     * @param cartId
     */
    void deleteShoppingCarItem(String token, String cartId);

    /**
     * 用户是否为新用户
     * @param token
     */
    void isNewUser(String token);
}
