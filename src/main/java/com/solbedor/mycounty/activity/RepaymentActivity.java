/*
 * Shows the amount due for a repayment, starts payment for it and then reacts to the payment
 * outcome. The "Type" extra picks the data source: 1 reads the whole bill from "bean", and 2 reads
 * one installment from "dataBean". That choice drives both the on-screen text and the
 * PayOrderActivity extras. A button click stores the amount in totalMoney, and the EventBus
 * handler forwards it to ResultActivity when a success code arrives. The activity stays registered
 * with EventBus from initView until onDestroy.
 */
package com.solbedor.mycounty.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solbedor.mycounty.R;
import com.solbedor.mycounty.base.BaseActivity;
import com.solbedor.mycounty.bean.BillingInfoBean;
import com.solbedor.mycounty.evnent.UpdateEvent;
import com.solbedor.mycounty.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RepaymentActivity extends BaseActivity {



    @BindView(R.id.note)
    TextView note;
    @BindView(R.id.money)
    TextView money;
    @BindView(R.id.buttun)
    TextView buttun;
    BillingInfoBean billingInfoBean;
    BillingInfoBean.DataBean.BillDetailListBean dataBean;
    /**
     * Stays 0 when the extra is missing. With 0, or any value other than 1 or 2, initView fills in
     * no text and the button does nothing.
     */
    int type =0;
    /**
     * Set only by a button click, so a success event that arrives before any click forwards null
     * as the price.
     */
    String totalMoney;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_repayment);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        super.initView();
        // Paired with the unregister in onDestroy, so payment results reach this screen only while
        // it exists.
        EventBus.getDefault().register(this);
        billingInfoBean = (BillingInfoBean) getIntent().getSerializableExtra("bean");
        dataBean = (BillingInfoBean.DataBean.BillDetailListBean) getIntent().getSerializableExtra("dataBean");
        type = getIntent().getIntExtra("Type",0);
        switch (type){

            case 1:
                if(billingInfoBean!=null) {
                    // Stored amounts are divided by 100.0 for display. For example, 12345 shows as
                    // 123.45.
                    note.setText("本期金额共" + billingInfoBean.getData().getNorepayment() / 100.0);
                    money.setText("" + billingInfoBean.getData().getNorepayment() / 100.0);
                }
                break;
            case 2:
                if(dataBean!=null){
                    money.setText(""+dataBean.getRepayAmount()/100.0);
                    // The breach charge is added to the note only when it is positive. Otherwise
                    // the note lists just principal and interest.
                    if(dataBean.getRepayBreach()>0) {
                        note.setText("本期金额共" + dataBean.getRepayPrincipal() / 100.0 + ",分期服务费" + dataBean.getRepayInterest() / 100.0 + ",违约金" + dataBean.getRepayBreach() / 100.0);
                    }else {
                        note.setText("本期金额共" + dataBean.getRepayPrincipal() / 100.0 + ",分期服务费" + dataBean.getRepayInterest() / 100.0);
                    }
                }
                break;
        }

    }

    @OnClick(R.id.buttun)
    public void onViewClicked() {
        switch (type){
            case 1:
                Intent intent = new Intent(RepaymentActivity.this,PayOrderActivity.class);
                intent.putExtra("orderNo", ""+billingInfoBean.getData().getId());
                // Kept so that the success handler can show the same amount that was sent to
                // payment.
                totalMoney=""+billingInfoBean.getData().getNorepayment() / 100.0;
                intent.putExtra("total_money", ""+billingInfoBean.getData().getNorepayment() / 100.0);
                intent.putExtra("pay_type", "1003");
                // Both types send pay_type "1003". baitiao_type is "0" for the whole bill and "1"
                // for an installment, and orderNo is the bill id here but the installment id
                // below.
                intent.putExtra("baitiao_type", "0");
                startActivity(intent);
                break;
            case 2:
                Intent intentRe = new Intent(RepaymentActivity.this,PayOrderActivity.class);
                intentRe.putExtra("orderNo", ""+dataBean.getId());
                totalMoney=""+dataBean.getRepayAmount()/100.0;
                intentRe.putExtra("total_money", ""+dataBean.getRepayAmount()/100.0);
                intentRe.putExtra("pay_type", "1003");
                intentRe.putExtra("baitiao_type", "1");
                startActivity(intentRe);
                break;
        }
    }
    public static final int UPDATE_BT_PAY_FAIL = 10000;
    public static final int UPDATE_BT_PAY_SUCCESS = 10004;

    /**
     * Delivered on the main thread, so the toast and the activity start need no thread switch.
     * Event codes other than the two constants are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UpdateEvent event) {

        if (event.getCode() == UPDATE_BT_PAY_FAIL) {
            ToastUtil.showCenter(RepaymentActivity.this, "还款失败");
        }
        // On success the result screen replaces this one, and finish() removes it from the back
        // stack.
        if (event.getCode() == UPDATE_BT_PAY_SUCCESS) {
            Intent intent = new Intent(RepaymentActivity.this,ResultActivity.class);
            intent.putExtra("price",totalMoney);
            startActivity(intent);
            finish();
        }

    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
