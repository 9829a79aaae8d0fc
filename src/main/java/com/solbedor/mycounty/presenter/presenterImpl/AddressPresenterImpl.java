/*
 * Connects the address list screen to AddressModel. Each public method checks the static
 * Constants.token, and a nonzero address id where one is given, before it starts a request tagged
 * 3, 4 or 5; if a check fails, it sends nothing. Replies come back through the HttpListener
 * callbacks. There, onComplete routes by tag to refresh the list, confirm the default change or
 * confirm the deletion.
 */
package com.solbedor.mycounty.presenter.presenterImpl;

import android.text.TextUtils;

import com.solbedor.mycounty.activity.AddressActivity;
import com.solbedor.mycounty.base.Basebean;
import com.solbedor.mycounty.bean.AddressBean;
import com.solbedor.mycounty.http.listener.HttpListener;
import com.solbedor.mycounty.model.AddressModel;
import com.solbedor.mycounty.presenter.AddressPresenter;
import com.solbedor.mycounty.utils.Constants;

public class AddressPresenterImpl implements AddressPresenter,HttpListener {

    private final AddressActivity mAddressActivity;
    private final AddressModel mAddressModel;

    public AddressPresenterImpl(AddressActivity mAddressActivity) {
        this.mAddressActivity = mAddressActivity;
        mAddressModel = new AddressModel(mAddressActivity);
    }

    /**
     * 获取地址列表
     */
    @Override
    public void getAddressList() {
        if(!TextUtils.isEmpty(Constants.token)){
            mAddressModel.getAddressList(Constants.token,this,3);
        }
    }


    /**
     *设置默认地址
     */
    @Override
    public void setDefaultAddress(long disId) {
        // An id of 0 is treated as no address, so no request is sent.
        if(!TextUtils.isEmpty(Constants.token)&&disId!=0){
            mAddressModel.setDefaultAddress(Constants.token,disId,this,4);
        }
    }

    /**
     * 删除地址
     */
    @Override
    public void deleteAddress(long disId) {
        if(!TextUtils.isEmpty(Constants.token)&&disId!=0){
            mAddressModel.deleteAddress(Constants.token,disId,this,5);
        }
    }

    @Override
    public void onError(Basebean basebean, int position) {

    }

    @Override
    public void onComplete(Basebean basebean, int position) {
        // Only a status of "1" reaches the switch; any other status, or an unknown tag, leaves the
        // screen unchanged.
        if (TextUtils.equals(basebean.getStatus(), "1")) {
            switch (position) {
                case 3:
                    // Tag 3 is the list request, so its data is cast to AddressBean.
                    AddressBean addressBean = (AddressBean) basebean.getData();
                    mAddressActivity.reFreshData(addressBean.getDisList());
                   break;
                case 4:
                    mAddressActivity.setDefaultSuccess();
                   break;
                case 5:
                    mAddressActivity.onDeleteSuccess();
                   break;
            }
        }
    }

    @Override
    public void onFail(int position) {

    }
}
