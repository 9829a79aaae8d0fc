/*
 * Shows five order lists as pages of a ViewPager linked to a TabLayout, and sends refresh requests
 * to those lists by index. Each fragment gets this activity as its RefreshListener, so any
 * fragment can ask any list, including another one, to reload through refresh(int). The activity
 * also listens on the default EventBus between onCreate and onDestroy, and turns matching
 * UpdateEvent codes into the same indices. refresh needs initView to have run first, because the
 * fragment fields stay null until initView creates them.
 */
package com.solbedor.mycounty.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.solbedor.mycounty.R;
import com.solbedor.mycounty.adapter.MyProductDetailsTablayoutAdapter;
import com.solbedor.mycounty.base.BaseActivity;
import com.solbedor.mycounty.evnent.UpdateEvent;
import com.solbedor.mycounty.fragment.FifthOrderFragment;
import com.solbedor.mycounty.fragment.FirstOrderFragment;
import com.solbedor.mycounty.fragment.FourthOrderFragment;
import com.solbedor.mycounty.fragment.SecondOrderFragment;
import com.solbedor.mycounty.fragment.ThirdOrderFragment;
import com.solbedor.mycounty.interfaces.RefreshListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.Arrays;
import java.util.List;

/**
 * 我的订单：全部、待付款、待自提、待收货、已关闭五个列表，extra "page" 1-4 打开对应的列表
 */
public class OrderActivity extends BaseActivity implements RefreshListener {
    /**
     * Kept as fields so refresh(int) can reach each list directly; all five are null until
     * initView assigns them.
     */
    FirstOrderFragment firstOrderFragment;
    SecondOrderFragment secondOrderFragment;
    ThirdOrderFragment thirdOrderFragment;
    FourthOrderFragment fourthOrderFragment;
    FifthOrderFragment fifthOrderFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_order);
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void initView() {
        super.initView();
        findViewById(R.id.toolbar_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Each list gets a new instance on every initView call, and the ViewPager adapter below is
        // built from these same objects.
        firstOrderFragment = new FirstOrderFragment();
        secondOrderFragment = new SecondOrderFragment();
        thirdOrderFragment = new ThirdOrderFragment();
        fourthOrderFragment = new FourthOrderFragment();
        fifthOrderFragment = new FifthOrderFragment();
        // Registering this activity with every fragment means a reload asked for by one list
        // always goes through refresh(int).
        firstOrderFragment.setRefreshListener(this);
        secondOrderFragment.setRefreshListener(this);
        thirdOrderFragment.setRefreshListener(this);
        fourthOrderFragment.setRefreshListener(this);
        fifthOrderFragment.setRefreshListener(this);
        // The order here fixes each page's index, so it must match the titles list and the cases
        // in refresh(int).
        List<Fragment> fragments = Arrays.<Fragment>asList(firstOrderFragment, secondOrderFragment, thirdOrderFragment, fourthOrderFragment, fifthOrderFragment);
        List<String> titles = Arrays.asList("全部", "待付款", "待自提", "待收货", "已关闭");
        ViewPager vpOrder = findViewById(R.id.vp_order);
        // 五个列表都保持创建，refresh时每个列表都在
        vpOrder.setOffscreenPageLimit(fragments.size());
        // The adapter gets the fragment and title lists in matching order, so page n shows
        // fragment n under title n.
        vpOrder.setAdapter(new MyProductDetailsTablayoutAdapter(getSupportFragmentManager(), fragments, titles));
        ((TabLayout) findViewById(R.id.tab_order)).setupWithViewPager(vpOrder);
        // With no "page" extra the first page, index 0, is shown; page = 3 selects index 3 in the
        // lists above.
        vpOrder.setCurrentItem(getIntent().getIntExtra("page", 0));
    }

    /**
     * i 是列表的下标：0全部 1待付款 2待自提 3待收货 4已关闭
     */
    @Override
    public void refresh(int i) {
        // An index outside 0 to 4 matches no case and does nothing.
        switch (i) {
            case 0:
                firstOrderFragment.Refresh();
                break;
            case 1:
                secondOrderFragment.Refresh();
                break;
            case 2:
                thirdOrderFragment.Refresh();
                break;
            case 3:
                fourthOrderFragment.Refresh();
                break;
            case 4:
                fifthOrderFragment.Refresh();
                break;
        }
    }

    /**
     * 订单详情、评价页面发来的 100全部 101待付款 103待收货 刷新对应的列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UpdateEvent event) {
        // Only these three codes cause a reload, and subtracting 100 gives the list index: 101 -
        // 100 = 1 selects the second list, 103 - 100 = 3 the fourth. Any other code is ignored.
        if (event.getCode() == 100 || event.getCode() == 101 || event.getCode() == 103) {
            refresh(event.getCode() - 100);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate, so the bus stops sending UpdateEvents to this
        // activity once it is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
