package com.solbedor.mycounty.presenter;

public interface ShoppingCarPresenter {
    public void getShoppingCar(String token, String disList);//获取购物车列表
    /**
     * num is a string and totalWheight a double. The cart update in ConfirmOrderPresenter takes no
     * num.
     */
    public void updateShoppingCar(String cartId, String num, double totalWheight);//更新购物车
    public void getRecommendGoods(int plateId, String disList, int goodType);//获取推荐商品
    public void addShoppingCar(String cartId, long goodId, String goodsNum, String propertyValue);//添加购物车
    /**
     * 一键清空失效商品
     */
    void clearInvalidGoods(String token);
    /**
     * 删除购物车选中项
     * @param token
     * @param item
     */
    void deleteShoppingCarItem(String token, String item);

    /**
     * 用户是否为新用户
     * @param token
     */
    void isNewUser(String token);
}
