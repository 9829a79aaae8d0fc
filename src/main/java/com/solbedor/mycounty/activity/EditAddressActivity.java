/*
 * Runs a form for adding or editing one delivery address, with the mode taken from the launching
 * intent. In edit mode onCreate prefills the form and the region fields from the passed address.
 * The region fields are written by onCreate or by the AddressDialog callback and read when the
 * form is submitted. Submit and delete go to EditAddressPresenter, and onSuccess and
 * onDeleteSuccess post an AddressEvent through EventBus and close the screen.
 */
package com.solbedor.mycounty.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatButton;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solbedor.mycounty.R;
import com.solbedor.mycounty.base.BaseActivity;
import com.solbedor.mycounty.bean.AddressBean;
import com.solbedor.mycounty.bean.LocationAddressBean;
import com.solbedor.mycounty.db.SelectBean;
import com.solbedor.mycounty.dialog.AddressDialog;
import com.solbedor.mycounty.message.AddressEvent;
import com.solbedor.mycounty.presenter.EditAddressPresenter;
import com.solbedor.mycounty.presenter.presenterImpl.EditAddressPresenterImpl;
import com.solbedor.mycounty.utils.ToastUtil;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class EditAddressActivity extends BaseActivity {

    @BindView(R.id.toolbar_back)
    LinearLayout toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.et_accept_name)
    EditText etAcceptName;
    @BindView(R.id.et_accept_phone)
    EditText etAcceptPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.ll_select_address)
    LinearLayout llSelectAddress;
    @BindView(R.id.et_accept_detail_address)
    EditText etAcceptDetailAddress;
    @BindView(R.id.iv_default)
    ImageView ivDefault;
    @BindView(R.id.bt_address_submit)
    AppCompatButton btAddressSubmit;
    private AddressDialog addressDialog;
    /**
     * Province, city and county codes and names for the request; they stay null in add mode until
     * a region is picked in the dialog.
     */
    String prCode;
    String cityCode;
    String counCode;
    String prName;
    String cityName;
    String counName;
    private EditAddressPresenter mEditAddressPresenter;
    /**
     * Intent extra key for the mode; the value must be ACTIVITY_ADD or ACTIVITY_EDIT, and a
     * missing value reads as -1.
     */
    public static final String ACTIVITY_TYPE = "type";
    public static final int ACTIVITY_ADD = 10002;
    public static final int ACTIVITY_EDIT = 10003;
    private int activityType;
    private AddressBean.Address address;
    /**
     * Sent as "Y" when true and "N" when false on submit.
     */
    boolean isDefault = false;
    /**
     * Seed list for AddressDialog, holding either nothing or exactly three entries in province,
     * city, county order.
     */
    private ArrayList<LocationAddressBean.LocationAddress> initData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_edit_address);
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        mEditAddressPresenter = new EditAddressPresenterImpl(this);
        Intent intent = this.getIntent();
        activityType = intent.getIntExtra(ACTIVITY_TYPE, -1);
        // Without the extra the screen closes before any field is set up.
        if (activityType == -1) {
            finish();
        } else {
            if (activityType == ACTIVITY_ADD) {
                toolbarTitle.setText("添加收货地址");
                tvRight.setVisibility(View.GONE);
            } else {
                toolbarTitle.setText("编辑收货地址");
                tvRight.setVisibility(View.VISIBLE);
                tvRight.setText("删除");
                Bundle b = intent.getExtras();
                address = (AddressBean.Address) b.get("address");
                prCode = address.getLocationCode();
                prName = address.getLocationName();
                cityCode = address.getCityCode();
                cityName = address.getCityName();
                counCode = address.getAreaCode();
                counName = address.getAreaName();

                etAcceptName.setText(address.getConsignee());
                etAcceptPhone.setText(address.getContactNumber());
                etAcceptDetailAddress.setText(address.getDetailedAddress());
                // The three region names are joined with no separator.
                tvAddress.setText(address.getLocationName() + address.getCityName() + address.getAreaName());
                // Only an exact "Y" marks the address as default; any other value, including null,
                // shows it unchecked.
                if (TextUtils.equals(address.getIsDefault(), "Y")) {
                    ivDefault.setImageDrawable(getResources().getDrawable(R.drawable.iv_check_default));
                    isDefault = true;
                } else {
                    ivDefault.setImageDrawable(getResources().getDrawable(R.drawable.iv_cancle_default));
                    isDefault = false;
                }
            }
            initData = new ArrayList<>();
        }
    }

    @OnClick({R.id.bt_address_submit, R.id.iv_default, R.id.ll_select_address, R.id.toolbar_back, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_address_submit:

                String name = etAcceptName.getText().toString().trim();
                String phone = etAcceptPhone.getText().toString().trim();
                String detailAddress = etAcceptDetailAddress.getText().toString().trim();
                // Trimmed input and the current region fields go to the presenter without checks
                // here; update also sends the stored address id.
                if (activityType == ACTIVITY_ADD) {
                    mEditAddressPresenter.addAddress(name, phone, prCode, prName, cityCode, cityName, counCode, counName, detailAddress, isDefault ? "Y" : "N");
                } else {
                    mEditAddressPresenter.updateAddress(name, phone, prCode, prName, cityCode, cityName, counCode, counName, detailAddress, address.getId(), isDefault ? "Y" : "N");
                }
                break;
            case R.id.iv_default:
                // The icon is switched to the opposite of the old state, then the flag is flipped
                // to match it.
                if (isDefault) {
                    ivDefault.setImageDrawable(getResources().getDrawable(R.drawable.iv_cancle_default));
                } else {
                    ivDefault.setImageDrawable(getResources().getDrawable(R.drawable.iv_check_default));
                }
                isDefault = !isDefault;
                break;
            case R.id.ll_select_address:
                // In edit mode the stored region seeds the dialog once: on the first click the
                // size is 0, so three entries are added and the size becomes 3, and later clicks
                // skip this block. It is also skipped when the stored province code or name is
                // empty.
                if (activityType == ACTIVITY_EDIT && initData.size() != 3 &&
                        !TextUtils.isEmpty(address.getLocationCode()) && !TextUtils.isEmpty(address.getLocationName())) {
                    initData.add(new LocationAddressBean.LocationAddress(address.getLocationCode(), address.getLocationName()));
                    initData.add(new LocationAddressBean.LocationAddress(address.getCityCode(), address.getCityName()));
                    initData.add(new LocationAddressBean.LocationAddress(address.getAreaCode(), address.getAreaName()));
                }

                // A new dialog is built on every click, using the current seed list.
                addressDialog = new AddressDialog(this, initData);
                addressDialog.setOnSelectBackListener(new AddressDialog.OnSelectBackListener() {
                    @Override
                    public void onBack(SelectBean bean) {
                        tvAddress.setText(bean.getProvinceName() + bean.getCityName() + bean.getCountyName());
                        prCode = bean.getProvinceID();
                        prName = bean.getProvinceName();
                        cityCode = bean.getCityID();
                        cityName = bean.getCityName();
                        counCode = bean.getCountyID();
                        counName = bean.getCountyName();

                        // The list is cleared and refilled, so it stays at three entries and the
                        // next dialog opens on the region just picked.
                        initData.clear();
                        initData.add(new LocationAddressBean.LocationAddress(prCode, prName));
                        initData.add(new LocationAddressBean.LocationAddress(cityCode, cityName));
                        initData.add(new LocationAddressBean.LocationAddress(counCode, counName));
                    }

                });
                addressDialog.show();
                break;
            case R.id.toolbar_back:
                finish();
                break;
            case R.id.tv_right:
                // address is null in add mode, where this button is hidden.
                if (address != null) {
                    mEditAddressPresenter.deleteAddress(address.getId());
                }
                break;
        }
    }

    public void onSuccess() {
        // Acts only in add mode; in any other mode the call does nothing.
        if (activityType == ACTIVITY_ADD) {
            ToastUtil.showCenter(this, "地址添加成功");
            EventBus.getDefault().post(new AddressEvent(AddressEvent.UPDATE_CODE));
            finish();
        }
    }

    /**
     * Posts the same update event as an add, then closes the screen.
     */
    public void onDeleteSuccess() {
        EventBus.getDefault().post(new AddressEvent(AddressEvent.UPDATE_CODE));
        finish();
    }


}
