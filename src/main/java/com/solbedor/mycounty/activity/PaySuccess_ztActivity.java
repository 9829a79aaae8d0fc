/*
 * Shows the amount paid for a self-pickup order, then fetches and displays that order's pickup
 * details: QR code image, pickup number, contract number, pickup point name, contact phone and
 * address. onCreate reads the "money", "orderNo" and "pay_type" extras and keeps only the first of
 * several comma-joined order numbers. It labels the return button by pay_type and requests pickup
 * info from the presenter with that order number and the global token. onGetZtInfo fills the views
 * once the info arrives, and the click handler routes to the order list or the main screen.
 */
package com.solbedor.mycounty.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solbedor.mycounty.R;
import com.solbedor.mycounty.base.BaseActivity;
import com.solbedor.mycounty.bean.ZtInfo;
import com.solbedor.mycounty.presenter.PaySuccessZTPresenter;
import com.solbedor.mycounty.presenter.presenterImpl.PaySuccessZtPresenterImp;
import com.solbedor.mycounty.utils.Constants;
import com.solbedor.mycounty.utils.GlideUtils;
import com.solbedor.mycounty.utils.ToastUtil;

/**
 * 支付成功页面，自提
 */
public class PaySuccess_ztActivity extends BaseActivity {

    @BindView(R.id.toolbar_back)
    LinearLayout toolbarBack;
    @BindView(R.id.tv_zt_location)
    TextView tvZtLocation;
    @BindView(R.id.tv_total_money)
    TextView tvTotalMoney;
    @BindView(R.id.tv_check_order)
    TextView tvCheckOrder;
    @BindView(R.id.tv_return_home)
    TextView tvReturnHome;
    @BindView(R.id.iv_code)
    ImageView ivCode;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.tv_order_number)
    TextView tvOrderNumber;
    @BindView(R.id.tv_zt_address)
    TextView tvZtAddress;
    @BindView(R.id.tv_zt_phone)
    TextView tvZtPhone;
    /**
     * After onCreate, holds only the first order number when the extra lists several.
     */
    private String orderNo;
    private PaySuccessZTPresenter paySuccessZTPresenter;
    private String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The views are bound before super.onCreate, so they are ready when the base onCreate
        // runs.
        setContentView(R.layout.activity_pay_success);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        String money = intent.getStringExtra("money");
        orderNo = intent.getStringExtra("orderNo");
        // For example, "100,101" becomes "100". A value without a comma is kept unchanged.
        if (orderNo.contains(",")) {
            String[] split = orderNo.split(",");
            orderNo = split[0];
        }
        type = intent.getStringExtra("pay_type");
        // Only "1001", "1002" and "1004" are accepted. Any other value shows a system-error toast
        // and finishes the page.
        switch (type) {
            case "1001":
            case "1002":
                tvReturnHome.setText("返回首页");
                break;
            case "1004":
                tvReturnHome.setText("补齐尾款");
                break;
            default:
                ToastUtil.showCenter(this, "系统异常");
                finish();
                break;
        }
        tvTotalMoney.setText(money);

        paySuccessZTPresenter = new PaySuccessZtPresenterImp(this);
        // Pickup info is requested for the first order number only. The result arrives in
        // onGetZtInfo.
        paySuccessZTPresenter.getZTinfo(orderNo, Constants.token);

    }

    @OnClick({R.id.toolbar_back, R.id.tv_check_order, R.id.tv_return_home})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_back:
                finish();
                break;
            case R.id.tv_check_order:
                startActivity(new Intent(this, OrderActivity.class));
                finish();
                break;
            case R.id.tv_return_home:
                // "1001" and "1002" open MainActivity, and "1004" opens the order list. Both paths
                // finish this page.
                switch (type) {
                    case "1001":
                    case "1002":
                        startActivity(new Intent(this, MainActivity.class));
                        finish();
                        break;
                    case "1004":
                        startActivity(new Intent(this, OrderActivity.class)); //检查订单
                        finish();
                        break;
                }
                break;
        }
    }

    /**
     * A null ztInfo leaves every view as the layout drew it. Within a non-null result, a null
     * name, phone or address is replaced by empty text, so the formatted label never reads "null".
     */
    public void onGetZtInfo(ZtInfo ztInfo) {
        if (ztInfo != null) {
            GlideUtils.getInstance().loadImage(this, ztInfo.getQRCodePath(), ivCode);
            tvCode.setText(ztInfo.getPickNo());
            // Fills the formatted string resource with the contract number from the result.
            tvOrderNumber.setText(getResources().getString(R.string.pay_suc_order_no, ztInfo.getContratNo()));
            tvZtLocation.setText(getResources().getString(R.string.pay_suc_zt_location, ztInfo.getButtleName() == null ? "" : ztInfo.getButtleName()));
            tvZtPhone.setText(getResources().getString(R.string.pay_suc_phone, ztInfo.getContactsPhone() == null ? "" : ztInfo.getContactsPhone()));
            String address;
            // The "自提地址:" (pickup address) prefix is always shown, followed by the address when
            // there is one.
            if (ztInfo.getDetailAddress() == null) {
                address = "自提地址:";
            } else {
                address = "自提地址:" + ztInfo.getDetailAddress();
            }
            tvZtAddress.setText(address);
        }
    }

    @Override
    public void initView() {
        super.initView();
    }
}
