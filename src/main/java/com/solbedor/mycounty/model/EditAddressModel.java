package com.solbedor.mycounty.model;

import android.content.Context;

import com.solbedor.mycounty.base.BaseModel;
import com.solbedor.mycounty.http.HttpManager;
import com.solbedor.mycounty.http.listener.HttpListener;

public class EditAddressModel extends BaseModel {

    public EditAddressModel(Context context) {
        super(context);
    }

    /**
     * 添加地址
     *
     * @param name
     * @param mobile
     * @param locationCode
     * @param st
     * @param requestCode
     */
    public void addAddress(String token, String name, String mobile, String locationCode, String locationName, String cityCode, String cityName,
                           String areaCode, String areaName, String detailAddress, String isDefault, HttpListener st, int requestCode) {
        // All eleven values are forwarded in signature order. isDefault is a String, so the caller
        // supplies its encoded form.
        HttpManager.getInstance().SimPleRequest(getService().addAddress(token, name, mobile, locationCode, locationName, cityCode, cityName, areaCode, areaName, detailAddress, isDefault), st, context, requestCode);
    }

    /**
     * 删除地址
     *
     * @param id
     * @param st
     * @param requestCode
     */
    public void deleteAddress(String token, long id, HttpListener st, int requestCode) {
        // This is identical to AddressModel.deleteAddress.
        HttpManager.getInstance().SimPleRequest(getService().deleteAddress(token, id), st, context, requestCode);
    }


    /**
     * 更新地址
     *
     * @param username
     * @param name
     * @param mobile
     * @param locationCode
     * @param locationName
     * @param cityCode
     * @param cityName
     * @param areaCode
     * @param areaName
     * @param detailedAddr
     * @param id
     * @param isDefault
     * @param st
     * @param requestCode
     */
    public void updateAddress(String token, String username, String name, String mobile, String locationCode, String locationName, String cityCode, String cityName,
                              String areaCode, String areaName, String detailedAddr, long id, String isDefault, HttpListener st, int requestCode) {
        // Thirteen values are forwarded in signature order.
        HttpManager.getInstance().SimPleRequest(getService().updateAddress(token, username, name, mobile, locationCode, locationName, cityCode, cityName, areaCode, areaName
            , detailedAddr, id, isDefault), st, context, requestCode);
    }
}
