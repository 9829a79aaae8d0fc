/*
 * Holds a cart list of ShoppingCar items, each carrying price, weight, trade, company and
 * warehouse data. Each item picks its list row type from its isValid string, so valid rows,
 * invalid rows and header rows can be told apart. getShoppingCarInstances builds a bare item whose
 * isValid of "-1" falls into the header type. getDistributeMode turns the comma-separated
 * distributeMode string into a small int code.
 */
package com.solbedor.mycounty.bean;

import android.text.TextUtils;

import com.solbedor.mycounty.view.recyclerviewhelper.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.ArrayList;

public class ShoppingCarBean implements Serializable {


    /**
     * The cart entries; it has no setter here and stays null until something assigns it.
     */
    ArrayList <ShoppingCar> cartList;

    public ArrayList <ShoppingCar> getCartList() {
        return cartList;
    }

    /**
     * Returns a new item with only isValid set to "-1". Since "-1" is neither "1" nor "0",
     * getItemType reports TYPE_INVALID_HEAD for it, so it serves as a header row rather than a
     * product.
     */
    public static ShoppingCar getShoppingCarInstances(){
        ShoppingCar shoppingCar=new ShoppingCar();
        shoppingCar.setIsValid("-1");
        return shoppingCar;
    }


    /**
     * One cart entry. It implements MultiItemEntity so that getItemType can choose which kind of
     * row it becomes.
     */
    public static class ShoppingCar implements MultiItemEntity {
        String bargainDeliType;

        String bargainPrice;

        String bargainSettType;

        String batchNo;

        long companyId;

        String companyName;

        long id;

        String listWeight;

        String material;

        long price;

        String specification;

        double totalWeight;
        double surplusWeight;
        String totalPrice;

        long tradeId;

        String tradeType;

        String varietyName;

        String warehouseCmpName;

        String weightUnit;

        String unionCode;

        double minQuantity;

        double minWeight;

        String varietyPic;

        public String getVarietyPic() {
            return varietyPic;
        }

        public String getDeliveryTime() {
            return deliveryTime;
        }

        String deliveryTime;

        /**
         * Read as text by getItemType: "1" is valid, "0" is invalid, and any other value, null
         * included, is treated as a header.
         */
        String isValid;//是否有效

        public void setBargainDeliType(String bargainDeliType) {
            this.bargainDeliType = bargainDeliType;
        }

        public void setBargainPrice(String bargainPrice) {
            this.bargainPrice = bargainPrice;
        }

        public void setBargainSettType(String bargainSettType) {
            this.bargainSettType = bargainSettType;
        }

        public double getMinWeight() {
            return minWeight;
        }

        public void setMinWeight(double minWeight) {
            this.minWeight = minWeight;
        }

        public void setBatchNo(String batchNo) {
            this.batchNo = batchNo;
        }

        public void setCompanyId(long companyId) {
            this.companyId = companyId;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public void setId(long id) {
            this.id = id;
        }

        public void setListWeight(String listWeight) {
            this.listWeight = listWeight;
        }

        public void setMaterial(String material) {
            this.material = material;
        }

        public void setPrice(long price) {
            this.price = price;
        }

        public void setSpecification(String specification) {
            this.specification = specification;
        }

        public void setTotalWeight(double totalWeight) {
            this.totalWeight = totalWeight;
        }

        public void setTotalPrice(String totalPrice) {
            this.totalPrice = totalPrice;
        }

        public void setTradeId(long tradeId) {
            this.tradeId = tradeId;
        }

        public void setTradeType(String tradeType) {
            this.tradeType = tradeType;
        }

        public void setVarietyName(String varietyName) {
            this.varietyName = varietyName;
        }

        public void setWarehouseCmpName(String warehouseCmpName) {
            this.warehouseCmpName = warehouseCmpName;
        }

        public void setWeightUnit(String weightUnit) {
            this.weightUnit = weightUnit;
        }

        public void setUnionCode(String unionCode) {
            this.unionCode = unionCode;
        }

        public void setMinQuantity(double minQuantity) {
            this.minQuantity = minQuantity;
        }



        /**
         * A selection flag kept on the item itself, so it stays with the entry for as long as the
         * object lives.
         */
        boolean isCancleSelect;

        public boolean isCancleSelect() {
            return isCancleSelect;
        }

        public void setCancleSelect(boolean cancleSelect) {
            isCancleSelect = cancleSelect;
        }

        public String getBargainDeliType() {
            return bargainDeliType;
        }

        public String getBargainPrice() {
            return bargainPrice;
        }

        public String getBargainSettType() {
            return bargainSettType;
        }

        public String getBatchNo() {
            return batchNo;
        }

        public long getCompanyId() {
            return companyId;
        }

        public String getCompanyName() {
            return companyName;
        }

        public long getId() {
            return id;
        }

        public String getListWeight() {
            return listWeight;
        }

        public String getMaterial() {
            return material;
        }

        public long getPrice() {
            return price;
        }

        public String getSpecification() {
            return specification;
        }

        public double getTotalWeight() {
            return totalWeight;
        }

        public String getTotalPrice() {
            return totalPrice;
        }

        public long getTradeId() {
            return tradeId;
        }

        public String getTradeType() {
            return tradeType;
        }

        public String getVarietyName() {
            return varietyName;
        }

        public String getWarehouseCmpName() {
            return warehouseCmpName;
        }

        public String getWeightUnit() {
            return weightUnit;
        }

        public String getUnionCode() {
            return unionCode;
        }

        public double getMinQuantity() {
            return minQuantity;
        }

        public String getIsValid() {
            return isValid;
        }

        public void setIsValid(String isValid) {
            this.isValid = isValid;
        }


        /**
         * The values are negative and distinct, so the three row kinds cannot collide with one
         * another.
         */
        public static final int TYPE_VALID = -2;
        public static final int TYPE_INVALID = -3;
        public static final int TYPE_INVALID_HEAD = -4;

        /**
         * TextUtils.equals accepts null, so a missing isValid does not throw. It falls through to
         * TYPE_INVALID_HEAD like "-1" does.
         */
        @Override
        public int getItemType() {
            if(TextUtils.equals(isValid,"1")){
                return TYPE_VALID;
            }else if(TextUtils.equals(isValid,"0")){
                return TYPE_INVALID;
            }else{
                return TYPE_INVALID_HEAD;
            }
        }

        public double getSurplusWeight() {
            return surplusWeight;
        }

        public void setSurplusWeight(double surplusWeight) {
            this.surplusWeight = surplusWeight;
        }

        String isOnlyNew;
        double maxBuyWeight;//阶梯竞拍当前轮可购最大重量


        public double getMaxBuyWeight() {
            return maxBuyWeight;
        }

        public String getIsOnlyNew() {
            return isOnlyNew;
        }

        String distributeMode;



        /**
         * The default of 0 covers a null or empty string. For example, "1" gives 1, "2" gives 2,
         * "3" gives -1, "1,2" gives 0, and "1,2,3" gives -1.
         */
        public int getDistributeMode(){
            int mode=0;
            if(!TextUtils.isEmpty(distributeMode)){
                // String.split drops trailing empty pieces, so "1," yields one element and maps to
                // 1.
                String[] spi=distributeMode.split(",");
                if(spi.length==1){
                    if(TextUtils.equals(spi[0],"1")){
                        mode=1;//就地分货
                    }else if(TextUtils.equals(spi[0],"2")){
                        mode=2;//异地分货
                    }else{
                        mode=-1;
                    }
                }else if(spi.length==2){
                    mode=0;
                }else{
                    mode=-1;
                }
            }
            return mode;
        }
    }
}
