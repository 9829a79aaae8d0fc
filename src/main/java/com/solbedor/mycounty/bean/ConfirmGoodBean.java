/*
 * Carries one goods line for order confirmation: weights and quantities as double, and prices, ids
 * and earnest as long, plus image, name and delivery text. Four constructors fill different
 * subsets, and any field a constructor leaves out keeps its default, so callers must pick the
 * constructor that matches the data they have. Getters and setters are plain, except
 * getDeliveryTime, which turns the stored delivery text into an int and returns 0 whenever it
 * cannot.
 */
package com.solbedor.mycounty.bean;

import android.text.TextUtils;

import java.io.Serializable;

public class ConfirmGoodBean implements Serializable {
    @Override
    public String toString() {
        // Prints ten fields only; isNew, surplusWeight, maxBuyWeight, deliveryTime and isShowPSnum
        // are left out.
        return "ConfirmGoodBean{" +
                "minQuantity=" + minQuantity +
                ", minWeight=" + minWeight +
                ", totalWeight=" + totalWeight +
                ", tradeId=" + tradeId +
                ", price=" + price +
                ", YSpricr=" + YSpricr +
                ", varietyName='" + varietyName + '\'' +
                ", id=" + id +
                ", picAddress='" + picAddress + '\'' +
                ", earnest=" + earnest +
                '}';
    }

    /**
     * A fixed serialVersionUID keeps Java serialization compatible across field changes as long as
     * this value stays the same.
     */
    public static final long serialVersionUID=1000L;
    private double minQuantity;
    private double minWeight;
    private double totalWeight;
    private long tradeId;
    private long price;
    private long YSpricr;
    private String varietyName;
    private long id;
    private String picAddress;
    private long earnest;
    /**
     * isNew starts false and changes only through setNew. The next field, surplusWeight, starts at
     * -1 and keeps that value in objects from the first two constructors, which never set it.
     */
    private boolean isNew=false;
    //还剩多少吨
    private double surplusWeight=-1;
    //生鲜最大最小数量
    private double maxBuyWeight;
    /**
     * Kept as raw text; getDeliveryTime parses it again on each call rather than storing a number.
     */
    private String deliveryTime;
    //是否展示还剩多少件
    private boolean isShowPSnum=false;

    /**
     * int goodsId widens to the long tradeId, and the long weights widen to double. totalWeight
     * and id stay 0.
     */
    public ConfirmGoodBean(int goodsId, long minWeight, long minQuantity, String img,
                           String name, long price, long YSpricr, long earnest) {

        this.tradeId=goodsId;
        this.minWeight=minWeight;
        this.minQuantity=minQuantity;
        this.picAddress=img;
        this.varietyName=name;
        this.price= price;
        this.YSpricr= YSpricr;
        this.earnest= earnest;
    }

    /**
     * Leaves picAddress and deliveryTime null, earnest and YSpricr at 0, and surplusWeight at -1.
     */
    public ConfirmGoodBean(String varietyName, long price, long tradeId, double totalWeight, double minQuantity,
                           double minWeight, long id) {
        this.varietyName = varietyName;
        this.price = price;
        this.tradeId = tradeId;
        this.totalWeight = totalWeight;
        this.minQuantity = minQuantity;
        this.minWeight = minWeight;
        this.id = id;
    }

    //生鲜
    public ConfirmGoodBean(String varietyName, long price, long tradeId, double totalWeight, double minQuantity,
                           double minWeight, long id, String picAddress, double surplusWeight,double maxBuyWeight,
                           String deliveryTime) {
        // Sets id, picAddress, surplusWeight, maxBuyWeight and deliveryTime, but leaves earnest
        // and YSpricr at 0.
        this.varietyName = varietyName;
        this.price = price;
        this.tradeId = tradeId;
        this.totalWeight = totalWeight;
        this.minQuantity = minQuantity;
        this.minWeight = minWeight;
        this.id = id;
        this.picAddress = picAddress;
        this.surplusWeight=surplusWeight;
        this.maxBuyWeight=maxBuyWeight;
        this.deliveryTime=deliveryTime;
    }

    //批发
    public ConfirmGoodBean(String varietyName, long price, long tradeId, double totalWeight, double minQuantity,
                           double minWeight, String picAddress, long earnest, long YSpricr, double surplusWeight,double maxBuyWeight,
                           String deliveryTime) {
        // Sets earnest and YSpricr but never id, so getId returns 0 for objects built here.
        this.varietyName = varietyName;
        this.price = price;
        this.tradeId = tradeId;
        this.totalWeight = totalWeight;
        this.minQuantity = minQuantity;
        this.minWeight = minWeight;
        this.picAddress = picAddress;
        this.earnest = earnest;
        this.YSpricr = YSpricr;
        this.surplusWeight=surplusWeight;
        this.maxBuyWeight=maxBuyWeight;
        this.deliveryTime=deliveryTime;
    }

    public boolean isNew() {
        return isNew;
    }

    public void setNew(boolean aNew) {
        isNew = aNew;
    }

    public String getPicAddress() {
        return picAddress;
    }

    public void setPicAddress(String picAddress) {
        this.picAddress = picAddress;
    }

    public long getEarnest() {
        return earnest;
    }

    public void setEarnest(long earnest) {
        this.earnest = earnest;
    }

    public long getTradeId() {
        return tradeId;
    }

    public void setTradeId(long tradeId) {
        this.tradeId = tradeId;
    }

    public long getYSpricr() {
        return YSpricr;
    }

    public void setYSpricr(long YSpricr) {
        this.YSpricr = YSpricr;
    }

    public double getMinQuantity() {
        return minQuantity;
    }

    public void setMinQuantity(double minQuantity) {
        this.minQuantity = minQuantity;
    }

    public double getMinWeight() {
        return minWeight;
    }

    public void setMinWeight(double minWeight) {
        this.minWeight = minWeight;
    }

    /**
     * Overload taking a long. The value widens to double and goes into the same field as the
     * double setter, so both setters give the same result.
     */
    public void setMinQuantity(long minQuantity) {
        this.minQuantity = minQuantity;
    }

    public double getTotalWeight() {
        return totalWeight;
    }

    public void setTotalWeight(double totalWeight) {
        this.totalWeight = totalWeight;
    }

    public long getPrice() {
        return price;
    }

    public void setPrice(long price) {
        this.price = price;
    }

    public String getVarietyName() {
        return varietyName;
    }

    public void setVarietyName(String varietyName) {
        this.varietyName = varietyName;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public double getSurplusWeight() {
        return surplusWeight;
    }

    public void setSurplusWeight(double surplusWeight) {
        this.surplusWeight = surplusWeight;
    }

    public double getMaxBuyWeight() {
        return maxBuyWeight;
    }

    public boolean isShowPSnum() {
        return isShowPSnum;
    }

    public void setShowPSnum(boolean showPSnum) {
        isShowPSnum = showPSnum;
    }

    public void setMaxBuyWeight(double maxBuyWeight) {
        this.maxBuyWeight = maxBuyWeight;
    }

    /**
     * Returns the delivery time as an int, or 0 when the text is null, empty or cannot be parsed.
     */
    public int getDeliveryTime() {
        int time=0;
        if(!TextUtils.isEmpty(deliveryTime)){
            try {
                // A plain number parses directly, so "12" gives 12; any failure, including a value
                // beyond int range, drops into the catch.
                time=Integer.parseInt(deliveryTime);
            }catch (Exception e){
                // Only text containing 小时 gets a second try: "24小时" splits to ["24"] and gives 24,
                // while "1.5小时" fails the inner parse and leaves 0.
                if(deliveryTime.contains("小时")){
                    String[] s=deliveryTime.split("小时");
                    // Covers text that is exactly 小时: split then drops the trailing empty strings
                    // and returns an empty array, so s[0] would not exist.
                    if(s.length>0){
                        try {
                            time=Integer.parseInt(s[0]);
                        }catch (Exception e1){

                        }

                    }
                }
            }
        }
        return time;
    }

    public void setDeliveryTime(String deliveryTime) {
        this.deliveryTime = deliveryTime;
    }
}
