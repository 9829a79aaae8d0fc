/*
 * Declares the order confirmation actions: creating an order from the cart or from a single item,
 * loading pickup and default addresses, paying from balance, updating a cart line, and two stock
 * checks.
 */
package com.solbedor.mycounty.presenter;

public interface ConfirmOrderPresenter {
    public void createOrderByShoppingCar(String cartJsonListStr);//根据购物车创建订单
    public void creteOrderByGoods(long tradeId, double totalWeight, String distributeMode, String whButtleId, String deliveryAddressId);//根据商品创建订单
    public void getZtAddress(String areaCode);//获取自提地址列表
    public void getDefaultAddress(String token);//获取用户默认地址
    public void payBalcance(String token, String contractId);//余额支付

    public void updateShoppingCar(String cartId, String tokenID, double totalWeight);//修改购物车商品数量

    public void comfirmNum(String token, String tradeListJson);//模块一校验此配送方式下购物车中所有商品库存是否足够
    public void comfirmOrderNum(String token, String tradeListJson);//模块二校验此配送方式下购物车中所有商品库存是否足够
}
