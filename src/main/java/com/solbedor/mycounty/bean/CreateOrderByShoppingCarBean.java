/*
 * Builds the request for creating an order from a shopping cart entry. The constructor takes the
 * distribute mode, the cart id, price, weight, total, trade id, whButtleId and address id, and it
 * fixes the type codes. Setters can overwrite every field afterwards, including the fixed codes.
 */
package com.solbedor.mycounty.bean;

public class CreateOrderByShoppingCarBean {
    String bargainDeliType="1";//传参写1 1：申请自提 2：发运
    String bargainSettType="3";//传参写3   2现金，3预售款
    /**
     * distributeMode has no default and comes only from the constructor or the setter.
     */
    String distributeMode;//配送方式:0否，1是，0非配送方式
    String genetateContractType;//传参写1   生成合同方式:1单品购买,2单品合并购买,3仓到仓购买
    long id;//购物车返回的id
    long price;//单价，分
    double totalWeight;//吨 购买的
    /**
     * totlePrice is taken as given; nothing here computes it from price and totalWeight, so the
     * caller must pass a matching value.
     */
    long totlePrice;//分
    long tradeId;//出库计划id
    String tradeType="1";//传参写1  1：批发
    long whButtleId;//产品包装id
    long deliveryAddressId;//选中地址的id

    /**
     * bargainDeliType and bargainSettType are not parameters, so they keep their initial "1" and
     * "3".
     */
    public CreateOrderByShoppingCarBean(String distributeMode,long id, long price, double totalWeight, long totlePrice, long tradeId, long whButtleId,long deliveryAddressId) {
        this.distributeMode=distributeMode;
        // genetateContractType has no initializer, so this line is what gives it "1"; without it
        // the field would stay null.
        this.genetateContractType="1";
        this.id = id;
        this.price = price;
        this.totalWeight = totalWeight;
        this.totlePrice = totlePrice;
        this.tradeId = tradeId;
        // tradeType already holds "1" from its initializer, so this assignment leaves the value
        // unchanged.
        this.tradeType="1";
        this.whButtleId = whButtleId;
        this.deliveryAddressId=deliveryAddressId;
    }

    public String getBargainDeliType() {
        return bargainDeliType;
    }

    public void setBargainDeliType(String bargainDeliType) {
        this.bargainDeliType = bargainDeliType;
    }

    public String getBargainSettType() {
        return bargainSettType;
    }

    public void setBargainSettType(String bargainSettType) {
        this.bargainSettType = bargainSettType;
    }

    public String getDistributeMode() {
        return distributeMode;
    }

    public void setDistributeMode(String distributeMode) {
        this.distributeMode = distributeMode;
    }

    public String getGenetateContractType() {
        return genetateContractType;
    }

    public void setGenetateContractType(String genetateContractType) {
        this.genetateContractType = genetateContractType;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getPrice() {
        return price;
    }

    public void setPrice(long price) {
        this.price = price;
    }

    public double getTotalWeight() {
        return totalWeight;
    }

    public void setTotalWeight(double totalWeight) {
        this.totalWeight = totalWeight;
    }

    public long getTotlePrice() {
        return totlePrice;
    }

    public void setTotlePrice(long totlePrice) {
        this.totlePrice = totlePrice;
    }

    public long getTradeId() {
        return tradeId;
    }

    public void setTradeId(long tradeId) {
        this.tradeId = tradeId;
    }

    public String getTradeType() {
        return tradeType;
    }

    public void setTradeType(String tradeType) {
        this.tradeType = tradeType;
    }

    public long getWhButtleId() {
        return whButtleId;
    }

    public void setWhButtleId(long whButtleId) {
        this.whButtleId = whButtleId;
    }

    public long getDeliveryAddressId() {
        return deliveryAddressId;
    }

    public void setDeliveryAddressId(long deliveryAddressId) {
        this.deliveryAddressId = deliveryAddressId;
    }
}
