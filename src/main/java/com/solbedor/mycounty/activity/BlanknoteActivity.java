/*
 * Shows the user's credit summary and a two-tab list of bills. Two requests go through
 * BlanknoteModel: code 0 fetches the summary bean, code 1 fetches the bills for the current flag,
 * and onComplete dispatches on that code. Selecting a tab, or flinging the list sideways to change
 * tabs, empties the list, switches the adapter's repay mode and reloads with that tab's flag.
 * Tapping a row opens BillingDetailsActivity for that bill's id. A successful-payment UpdateEvent
 * repeats both requests, and the activity stays on the default EventBus from initView to
 * onDestroy.
 */
package com.solbedor.mycounty.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solbedor.mycounty.R;
import com.solbedor.mycounty.adapter.BlanknoteAdatper;
import com.solbedor.mycounty.base.BaseActivity;
import com.solbedor.mycounty.base.Basebean;
import com.solbedor.mycounty.bean.MyBillsBean;
import com.solbedor.mycounty.bean.WhitebarsBean;
import com.solbedor.mycounty.evnent.UpdateEvent;
import com.solbedor.mycounty.http.listener.HttpListener;
import com.solbedor.mycounty.model.BlanknoteModel;
import com.solbedor.mycounty.utils.Constants;
import com.solbedor.mycounty.utils.TablayoutUtils;
import com.solbedor.mycounty.view.HSlidableListView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BlanknoteActivity extends BaseActivity implements View.OnClickListener, HttpListener {

    @BindView(R.id.tablayout_tittle)
    TabLayout tablayout_tittle;
    @BindView(R.id.personalMessage)
    ImageView personalMessage;
    @BindView(R.id.finish)
    ImageView finish;
    @BindView(R.id.empty)
    LinearLayout empty;
    @BindView(R.id.listview_item)
    HSlidableListView listview_item;
    BlanknoteModel blanknoteModel;
    @BindView(R.id.availablecredit)
    TextView availablecredit;
    @BindView(R.id.usefullife)
    TextView usefullife;
    @BindView(R.id.shouldrepay)
    TextView shouldrepay;
    @BindView(R.id.hasalso)
    TextView hasalso;
    /**
     * Null until the summary request succeeds; then handed on to MemberInformationActivity.
     */
    WhitebarsBean whitebarsBan;
    /**
     * Shared with blanknoteAdatper and refilled in place, so row positions in the list view match
     * indexes here.
     */
    List<MyBillsBean.DataBean> list = new ArrayList<>();
    BlanknoteAdatper blanknoteAdatper;
    /**
     * "1" for the first tab and "2" for the second; kept in a field so the payment-success reload
     * fetches the tab currently shown.
     */
    String flag = "1";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views are bound before super.onCreate so the fields are set if the base class calls
        // initView or initData from there.
        setContentView(R.layout.activity_blanknote);
        ButterKnife.bind(BlanknoteActivity.this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        super.initView();
        EventBus.getDefault().register(BlanknoteActivity.this);
        // Created in initView because initData issues its first requests through it.
        blanknoteModel = new BlanknoteModel(BlanknoteActivity.this);
        personalMessage.setOnClickListener(BlanknoteActivity.this);
        finish.setOnClickListener(BlanknoteActivity.this);

    }


    @Override
    public void initData() {
        super.initData();
        final TablayoutUtils tablayoutUtils = new TablayoutUtils();
        final List<String> list_title = new ArrayList<>();
        list_title.add("待还账单");
        list_title.add("已还账单");
        tablayout_tittle.addTab(tablayout_tittle.newTab().setText(list_title.get(0)));
        tablayout_tittle.addTab(tablayout_tittle.newTab().setText(list_title.get(1)));
        // Posted so the indicator is adjusted after the tabs added above have been laid out, not
        // during this setup call.
        tablayout_tittle.post(new Runnable() {
            @Override
            public void run() {
                tablayoutUtils.setIndicator(tablayout_tittle, 60, 60, 60);
            }
        });
        blanknoteAdatper = new BlanknoteAdatper((ArrayList<MyBillsBean.DataBean>) list, BlanknoteActivity.this);
        listview_item.setAdapter(blanknoteAdatper);
        listview_item.setEmptyView(empty);
        // The first tab added starts selected, so the initial bill request uses flag "1" to match
        // it.
        blanknoteModel.getwhitebarsdetail(Constants.token, BlanknoteActivity.this, 0);
        blanknoteModel.getmyBills(Constants.token, flag, BlanknoteActivity.this, 1);
        listview_item.setOnFlingListener(new HSlidableListView.OnFlingListener() {
            @Override
            public void onLeftFling() {
                // Moving past either end finds no tab: on the second tab a left fling asks for
                // index 2 and getTabAt returns null, so nothing happens; a right fling on the
                // first tab asks for -1, with the same result.
                TabLayout.Tab tab = tablayout_tittle.getTabAt(tablayout_tittle.getSelectedTabPosition() + 1);
                if (tab != null) {
                    tab.select();
                }
            }

            @Override
            public void onRightFling() {
                TabLayout.Tab tab = tablayout_tittle.getTabAt(tablayout_tittle.getSelectedTabPosition() - 1);
                if (tab != null) {
                    tab.select();
                }
            }
        });
        tablayout_tittle.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The other tab's bills go at once, so none shows in this tab's mode while its
                // own bills load, or after their load fails.
                list.clear();
                blanknoteAdatper.notifyDataSetChanged();
                // Only two tabs exist, so positions 0 and 1 are the only cases.
                switch (tab.getPosition() + "") {
                    case "0":
                        blanknoteAdatper.repay = false;
                        flag = "1";
                        blanknoteModel.getmyBills(Constants.token, flag, BlanknoteActivity.this, 1);
                        break;
                    case "1":
                        blanknoteAdatper.repay = true;
                        flag = "2";
                        blanknoteModel.getmyBills(Constants.token, flag, BlanknoteActivity.this, 1);
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        listview_item.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The list is also the adapter's data, so the clicked position indexes it
                // directly.
                MyBillsBean.DataBean bean = list.get(position);
                Intent intent = new Intent(BlanknoteActivity.this, BillingDetailsActivity.class);
                intent.putExtra("id", bean.getId());
                startActivity(intent);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.personalMessage:
                Intent intent = new Intent(BlanknoteActivity.this, MemberInformationActivity.class);
                // Before the summary has loaded, the member screen opens without the "bean" extra.
                if (whitebarsBan != null) {
                    intent.putExtra("bean", whitebarsBan);
                }
                startActivity(intent);
                break;
            case R.id.finish:
                onBackPressed();
                break;

        }
    }

    /**
     * Errors are ignored, and the views keep whatever they last showed (a tab switch has already
     * emptied the bill list).
     */
    @Override
    public void onError(Basebean basebean, int code) {

    }

    @Override
    public void onComplete(Basebean basebean, int code) {
        if (code == 0) {
            whitebarsBan = (WhitebarsBean) basebean.getData();
            if (whitebarsBan != null) {
                // Limits and totals arrive in hundredths: 50000 becomes "500.0".
                availablecredit.setText(whitebarsBan.getMember().getUsableLimit() / 100.00 + "");
                usefullife.setText("白条有效期至：" + whitebarsBan.getMember().getEndDateStr());
                shouldrepay.setText(whitebarsBan.getMember().getNorepayment() / 100.00 + "");
                hasalso.setText(whitebarsBan.getMember().getRepayment() / 100.00 + "");
            }
        } else if (code == 1) {
            MyBillsBean mybills = (MyBillsBean) basebean.getData();
            if (mybills != null) {
                // Replaces rather than appends, so repeated loads never duplicate bills.
                list.clear();
                list.addAll(mybills.getData());
                blanknoteAdatper.notifyDataSetChanged();
            }
        }

    }

    @Override
    public void onFail(int code) {

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UpdateEvent event) {
        if (event.getCode() == RepaymentActivity.UPDATE_BT_PAY_FAIL) {

        }
        // Both the summary and the current tab's bills are requested again, so the totals and the
        // list are refreshed together.
        if (event.getCode() == RepaymentActivity.UPDATE_BT_PAY_SUCCESS) {
            blanknoteModel.getwhitebarsdetail(Constants.token, BlanknoteActivity.this, 0);
            blanknoteModel.getmyBills(Constants.token, flag, BlanknoteActivity.this, 1);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register in initView.
        EventBus.getDefault().unregister(BlanknoteActivity.this);
    }
}
