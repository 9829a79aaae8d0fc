/*
 * Cart requests: loading the cart for an area, deleting or reweighing one item, adding goods,
 * clearing invalid goods, checking whether the user is new, and loading recommended goods. Every
 * method takes the caller's listener and what value and queues the built request through
 * HttpManager. Most of these methods pass the token first to the service.
 */
package com.solbedor.mycounty.model;

import android.content.Context;

import com.solbedor.mycounty.base.BaseModel;
import com.solbedor.mycounty.http.HttpManager;
import com.solbedor.mycounty.http.listener.HttpListener;

public class ShoppingCarModel extends BaseModel {


    public ShoppingCarModel(Context context) {
        super(context);
    }

    public void getShoppingCar(String token,String areaCode,HttpListener listner, int what){
        HttpManager.getInstance().SimPleRequest(getService().getShoppingCar(token,areaCode),listner,context,what);
    }

    public void deleteShoppingCarItem(String token,String id,HttpListener listner, int what){
        // The service method is spelled deleteShopingCarItem, with one p.
        HttpManager.getInstance().SimPleRequest(getService().deleteShopingCarItem(token,id),listner,context,what);
    }

    /**
     * cartId goes before token in the service call, unlike the other methods, where token
     * leads.
     */
    public void updateShoppingCar(String token, String cartId, double totalWeight, HttpListener listner, int what){
        // totalWeight is a double here, whereas addGoodsToCar takes its weight as a String.
        HttpManager.getInstance().SimPleRequest(getService().updateShoppingCar(cartId,token,totalWeight),listner,context,what);
    }

    public void getRecommendGoods(String tokenid,int pageSize, String areaCode, int currentPage, HttpListener listener, int what){
        // This builds the same request as RecommendGoodsModel.getRecommendGoods, with the same
        // fixed "W", "0" and "3", so a change to one needs the same change in the other.
        HttpManager.getInstance().SimPleRequest(getService().recommend(tokenid,pageSize,areaCode,"W","0",currentPage,"3"),listener,context,what);
    }

    /**
     * tradeType is passed before totalWeight, reversed from this signature.
     */
    public void addGoodsToCar(String tokenid, long tradeId, String totalWeight, String tradeType, HttpListener listener, int what){
        // Identical to RecommendGoodsModel.addGoodsToCar, including the swapped tradeType and
        // totalWeight.
        HttpManager.getInstance().SimPleRequest(getService().addGoodsToCar(tokenid,tradeId,tradeType,totalWeight),listener,context,what);
    }

    public void clearInvalidGoods(String token,HttpListener listner,int what){
        HttpManager.getInstance().SimPleRequest(getService().clearInvalidGoods(token),listner,context,what);
    }
    public void isNewUser(String token,HttpListener listener,int what){
        // isNewUser calls the service's getisNew with the token only.
        HttpManager.getInstance().SimPleRequest(getService().getisNew(token),listener,context,what);
    }
}
