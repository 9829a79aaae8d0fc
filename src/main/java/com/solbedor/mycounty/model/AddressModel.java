/*
 * Address-list model: each method builds a service call from the token, plus the address id where
 * one is needed, and passes it with the listener, context and requestCode to
 * HttpManager.getInstance().SimPleRequest, returning nothing.
 */
package com.solbedor.mycounty.model;

import android.content.Context;

import com.solbedor.mycounty.base.BaseModel;
import com.solbedor.mycounty.http.HttpManager;
import com.solbedor.mycounty.http.listener.HttpListener;

public class AddressModel extends BaseModel {

    public AddressModel(Context context) {
        super(context);
    }

    /**
     * 获取收货地址
     *
     * @param st
     */
    public void getAddressList(String token, HttpListener st, int requestCode) {
        HttpManager.getInstance().SimPleRequest(getService().getAddressList(token), st, context, requestCode);
    }

    /**
     * 删除地址
     *
     * @param id
     * @param st
     * @param requestCode
     */
    public void deleteAddress(String token, long id, HttpListener st, int requestCode) {
        // The id is a long and goes to the service unchanged; deleting and setting the default
        // both use the same token-then-id order.
        HttpManager.getInstance().SimPleRequest(getService().deleteAddress(token, id), st, context, requestCode);
    }

    /**
     * 设置为默认地址
     *
     * @param token
     * @param id
     * @param st
     * @param requestCode
     */
    public void setDefaultAddress(String token, long id, HttpListener st, int requestCode) {
        HttpManager.getInstance().SimPleRequest(getService().setDefaultAddress(token, id), st, context, requestCode);

    }
}
