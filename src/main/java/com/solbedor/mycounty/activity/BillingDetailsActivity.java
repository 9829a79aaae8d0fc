/*
 * Shows the details of one bill, whose id arrives as the "id" Intent extra. initData requests that
 * bill through BillingDetailsModel with request code 0 while a progress dialog shows. onComplete
 * fills the summary text views and replaces the contents of the two lists behind the bill-item
 * adapter and the goods-image adapter. The loaded bean is kept so the footer button can hand it to
 * RepaymentActivity. When an UpdateEvent reports a successful payment, the same bill is fetched
 * again; the activity is registered on the default EventBus from initView until onDestroy.
 */
package com.solbedor.mycounty.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solbedor.mycounty.R;
import com.solbedor.mycounty.adapter.BillinginfoAdatper;
import com.solbedor.mycounty.adapter.ImgAdatper;
import com.solbedor.mycounty.base.BaseActivity;
import com.solbedor.mycounty.base.Basebean;
import com.solbedor.mycounty.bean.BillingInfoBean;
import com.solbedor.mycounty.evnent.UpdateEvent;
import com.solbedor.mycounty.http.listener.HttpListener;
import com.solbedor.mycounty.model.BillingDetailsModel;
import com.solbedor.mycounty.utils.Constants;
import com.solbedor.mycounty.utils.TimeUtil;
import com.solbedor.mycounty.view.HorizontalListView;
import com.solbedor.mycounty.view.MyListview;

import java.text.NumberFormat;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BillingDetailsActivity extends BaseActivity implements HttpListener {

    @BindView(R.id.listview_item)
    MyListview listviewItem;
    @BindView(R.id.toatalprice)
    TextView toatalprice;
    @BindView(R.id.billnum)
    TextView billnum;
    @BindView(R.id.transactionnum)
    TextView transactionnum;
    @BindView(R.id.transactiontime)
    TextView transactiontime;
    @BindView(R.id.serviceratio)
    TextView serviceratio;
    @BindView(R.id.shopname)
    TextView shopname;
    @BindView(R.id.surplusprice)
    TextView surplusprice;
    @BindView(R.id.buttun_all)
    TextView buttunAll;
    @BindView(R.id.layout_footer)
    LinearLayout layout_footer;
    @BindView(R.id.listview_img)
    HorizontalListView listview_img;
    /**
     * Raw list behind billinginfoAdatper; it is cleared and refilled in place, so the adapter
     * keeps the same reference and only needs notifyDataSetChanged.
     */
    ArrayList list = new ArrayList<>();
    /**
     * Same in-place scheme for the goods shown in the horizontal image list.
     */
    ArrayList imglist = new ArrayList<>();
    BillinginfoAdatper billinginfoAdatper;
    BillingDetailsModel billingDetailsModel;
    /**
     * Stays null until a detail request succeeds, and the footer button does nothing before that.
     */
    BillingInfoBean billingInfoBean;
    ImgAdatper imgAdatper;
    String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and bound before super.onCreate, so the bound fields are already
        // filled in if the base class reaches initView or initData from its own onCreate.
        setContentView(R.layout.activity_billing_details);
        ButterKnife.bind(BillingDetailsActivity.this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        super.initView();
        // Registration here pairs with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        billinginfoAdatper = new BillinginfoAdatper(list, BillingDetailsActivity.this);
        listviewItem.setAdapter(billinginfoAdatper);
        imgAdatper = new ImgAdatper(imglist, BillingDetailsActivity.this);
        listview_img.setAdapter(imgAdatper);
    }

    @Override
    public void initData() {
        super.initData();
        id = getIntent().getStringExtra("id");
        billingDetailsModel = new BillingDetailsModel(BillingDetailsActivity.this);
        // Without an id no request is made and the screen keeps its empty layout.
        if (id != null) {
            showDialog();
            billingDetailsModel.getmyBills(Constants.token, id + "", BillingDetailsActivity.this, 0);
        }
    }

    @Override
    public void onError(Basebean basebean, int code) {
        dissmissDialog();
    }

    @Override
    public void onComplete(Basebean basebean, int code) {
        // The dialog is dismissed in all three callbacks (onError, onFail and here), matching the
        // showDialog in initData.
        dissmissDialog();
        switch (code) {
            case 0:
                billingInfoBean = (BillingInfoBean) basebean.getData();
                if (billingInfoBean != null) {
                    // Amounts arrive in hundredths and are divided as doubles, so 12345 shows as
                    // "123.45" and 12300 as "123.0".
                    toatalprice.setText(billingInfoBean.getData().getContractAmount() / 100.00 + "");
                    billnum.setText(billingInfoBean.getData().getNo());
                    // A percent formatter multiplies by 100; with at most one fraction digit a
                    // ratio of 0.125 shows as 12.5%.
                    NumberFormat nf = NumberFormat.getPercentInstance();
                    nf.setMaximumFractionDigits(1);
                    serviceratio.setText(nf.format(billingInfoBean.getData().getServiceRatio()) + "");
                    transactiontime.setText(TimeUtil.timetoDate(Long.valueOf(billingInfoBean.getData().getContractTime())));
                    transactionnum.setText(billingInfoBean.getData().getContractNo());
                    shopname.setText(billingInfoBean.getData().getSellerName());
                    surplusprice.setText(billingInfoBean.getData().getNorepayment() / 100.00 + "");
                    // Both lists are replaced rather than appended to, so reloading after a
                    // payment does not duplicate rows.
                    list.clear();
                    list.addAll(billingInfoBean.getData().getBillDetailList());
                    billinginfoAdatper.notifyDataSetChanged();
                    imglist.clear();
                    imglist.addAll(billingInfoBean.getData().getGoodsList());
                    imgAdatper.notifyDataSetChanged();
                }
                break;
        }

    }

    @Override
    public void onFail(int code) {
        dissmissDialog();
    }

    /**
     * Opens the repayment screen with the whole loaded bean and Type 1; taps are ignored until a
     * load has succeeded.
     */
    @OnClick(R.id.buttun_all)
    public void onViewClicked() {
        if(billingInfoBean!=null) {
            Intent intent = new Intent(BillingDetailsActivity.this, RepaymentActivity.class);
            intent.putExtra("bean", billingInfoBean);
            intent.putExtra("Type", 1);
            startActivity(intent);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(BillingDetailsActivity.this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UpdateEvent event) {
        if (event.getCode() == RepaymentActivity.UPDATE_BT_PAY_FAIL) {

    }
        // On a successful payment the bill is fetched again with code 0, so onComplete rewrites
        // every field; no dialog is shown for this reload.
        if (event.getCode() == RepaymentActivity.UPDATE_BT_PAY_SUCCESS) {
        if (id != null) {
            // reset the adapter's selection state before reloading
            billinginfoAdatper.currentPosition = -1;
            billinginfoAdatper.hasCurrentPeriod = false;
            billingDetailsModel.getmyBills(Constants.token, id, this, 0);
        }
    }
}

}
