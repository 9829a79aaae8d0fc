/*
 * Validates the add and edit address form and sends it through EditAddressModel. addAddress and
 * updateAddress check fields in a fixed order: name, phone via StringUtils.checkPhone, province,
 * city, district, then street. Each stops at the first problem with a centered toast, so the user
 * sees one message at a time. Only a form that passes every check reaches the model. Requests
 * carry tags 5 (add), 6 (delete) and 7 (update), and onComplete switches on these tags to show a
 * toast and notify the activity.
 */
package com.solbedor.mycounty.presenter.presenterImpl;

import android.text.TextUtils;

import com.solbedor.mycounty.activity.EditAddressActivity;
import com.solbedor.mycounty.base.Basebean;
import com.solbedor.mycounty.http.listener.HttpListener;
import com.solbedor.mycounty.model.EditAddressModel;
import com.solbedor.mycounty.presenter.EditAddressPresenter;
import com.solbedor.mycounty.utils.Constants;
import com.solbedor.mycounty.utils.StringUtils;
import com.solbedor.mycounty.utils.ToastUtil;

public class EditAddressPresenterImpl implements EditAddressPresenter, HttpListener {
    private final EditAddressActivity mEditAddressActivity;
    private final EditAddressModel mEditAddressModel;

    public EditAddressPresenterImpl(EditAddressActivity mEditAddressActivity) {
        this.mEditAddressActivity = mEditAddressActivity;
        this.mEditAddressModel = new EditAddressModel(mEditAddressActivity);
    }

    @Override
    public void addAddress(String disName, String disPhone, String locationCode, String locationName, String cityCode,
                           String cityName, String areaCode, String areaName, String disAdress, String isdefault) {
        // The name is checked only for null or zero length, so a name made of spaces passes.
        if (disName == null || disName.length() == 0) {
            ToastUtil.showCenter(mEditAddressActivity, "收货人姓名不能为空");
        } else if (!StringUtils.checkPhone(disPhone)) {
            ToastUtil.showCenter(mEditAddressActivity, "请输入正确的手机号码");
        } else if (locationCode == null || locationCode.length() == 0) {
            ToastUtil.showCenter(mEditAddressActivity, "请选择地址省份");
        } else if (cityCode == null || cityCode.length() == 0) {
            ToastUtil.showCenter(mEditAddressActivity, "请选择地址城市");
        } else if (areaCode == null || areaCode.length() == 0) {
            ToastUtil.showCenter(mEditAddressActivity, "请选择地址城区或乡镇");
        } else if (disAdress == null || disAdress.length() == 0) {
            ToastUtil.showCenter(mEditAddressActivity, "请输入详细的收货人地址");
        } else if (TextUtils.isEmpty(locationCode) || TextUtils.isEmpty(locationName)) {
            ToastUtil.showCenter(mEditAddressActivity, "收货人区域地址还未选择");
        } else {
            // Here isdefault is sent as given, even if empty; only updateAddress substitutes a
            // default.
            mEditAddressModel.addAddress(Constants.token, disName, disPhone, locationCode, locationName, cityCode, cityName, areaCode, areaName, disAdress, isdefault, this, 5);
        }
    }

    @Override
    public void deleteAddress(long id) {
        // A zero id is rejected with a toast instead of being sent.
        if (id == 0) {
            ToastUtil.showCenter(mEditAddressActivity, "地址id异常");
        } else {
            mEditAddressModel.deleteAddress(Constants.token, id, this, 6);
        }
    }

    @Override
    public void updateAddress(String disName, String disPhone, String locationCode, String locationName, String cityCode,
                              String cityName, String areaCode, String areaName, String disAdress, long disId, String isdefault) {
        if (disName == null || disName.length() == 0) {
            ToastUtil.showCenter(mEditAddressActivity, "收货人姓名不能为空");
        } else if (!StringUtils.checkPhone(disPhone)) {
            ToastUtil.showCenter(mEditAddressActivity, "请输入正确的手机号码");
        } else if (locationCode == null || locationCode.length() == 0) {
            ToastUtil.showCenter(mEditAddressActivity, "请选择地址省份");
        } else if (cityCode == null || cityCode.length() == 0) {
            ToastUtil.showCenter(mEditAddressActivity, "请选择地址城市");
        } else if (areaCode == null || areaCode.length() == 0) {
            ToastUtil.showCenter(mEditAddressActivity, "请选择地址城区或乡镇");
        } else if (disAdress == null || disAdress.length() == 0) {
            // The street-address message here, saying the detailed address cannot be empty,
            // differs from the one addAddress shows.
            ToastUtil.showCenter(mEditAddressActivity, "详细地址不能为空");
        } else {
            // An empty or null isdefault becomes "N", so the model always receives a value; the
            // update also passes Constants.userAccount, which the add request does not.
            if (TextUtils.isEmpty(isdefault)) {
                isdefault = "N";
            }
            mEditAddressModel.updateAddress(Constants.token, Constants.userAccount, disName, disPhone, locationCode, locationName, cityCode, cityName, areaCode, areaName, disAdress, disId, isdefault, this, 7);
        }
    }

    @Override
    public void onError(Basebean basebean, int position) {

    }

    @Override
    public void onComplete(Basebean basebean, int position) {
        // The status is not inspected, so reaching onComplete with tag 5, 6 or 7 is taken as
        // success.
        switch (position) {
            case 5:
                mEditAddressActivity.onSuccess();
                break;
            // A successful update shows its own toast but then calls the same activity method as a
            // delete.
            case 7:
                ToastUtil.showCenter(mEditAddressActivity, "修改成功");
                mEditAddressActivity.onDeleteSuccess();
                break;
            case 6:
                ToastUtil.showCenter(mEditAddressActivity, "删除成功");
                mEditAddressActivity.onDeleteSuccess();
                break;
        }
    }

    @Override
    public void onFail(int position) {

    }
}
