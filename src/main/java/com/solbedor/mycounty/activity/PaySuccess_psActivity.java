/*
 * Shows the amount just paid for a delivery order and, below it, a two-column grid of recommended
 * goods that can be refreshed and paged. onCreate reads the "money" and "pay_type" extras, labels
 * the return button by pay_type, wires the grid adapter and requests page 1 from the presenter.
 * Refresh resets currentPage to 1, and load-more advances it while it is below totalNum.
 * upDateRecommendGoods then stores the new totalNum, stops both spinners, and either replaces the
 * list on page 1 or appends to it. Tapping an item opens its detail page, and tapping a child view
 * in the item asks the presenter to add it to the cart.
 */
package com.solbedor.mycounty.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.solbedor.mycounty.R;
import com.solbedor.mycounty.adapter.ShopCarRecommendAdapter;
import com.solbedor.mycounty.base.BaseActivity;
import com.solbedor.mycounty.bean.RecommendBean;
import com.solbedor.mycounty.message.UpdateMsg;
import com.solbedor.mycounty.presenter.PaySuccessPresenter;
import com.solbedor.mycounty.presenter.presenterImpl.PaySuccessPresenterImp;
import com.solbedor.mycounty.utils.Constants;
import com.solbedor.mycounty.utils.ToastUtil;
import com.solbedor.mycounty.view.SpacesItemDecoration;
import com.solbedor.mycounty.view.recyclerviewhelper.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 支付成功页面，，，配送物流
 */
public class PaySuccess_psActivity extends BaseActivity implements OnRefreshLoadmoreListener {

    @BindView(R.id.toolbar_back)
    LinearLayout toolbarBack;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_total_money)
    TextView tvTotalMoney;
    @BindView(R.id.tv_check_order)
    TextView tvCheckOrder;
    @BindView(R.id.tv_return_home)
    TextView tvReturnHome;
    @BindView(R.id.rlv_good_recommend)
    RecyclerView rlvGoodRecommend;
    @BindView(R.id.srl_pay_success_ps)
    SmartRefreshLayout srlPaySuccessPs;

    /**
     * This is the same list instance the adapter was built with. It is changed only in place, by
     * clear and addAll, and each change is followed by notifyDataSetChanged.
     */
    List<RecommendBean.ListBean> recommendDatas = new ArrayList<>();
    private ShopCarRecommendAdapter shopCarRecommendAdapter;
    private PaySuccessPresenter paySuccessPresenter;
    /**
     * The page number is 1-based. Every request asks for 10 items per page.
     */
    int currentPage = 1;
    private String type;
    /**
     * Holds the value last passed to upDateRecommendGoods, which onLoadmore compares with
     * currentPage. It starts at 0, so a load-more before the first result arrives only stops the
     * spinner.
     */
    private int totalNum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and the views are bound before super.onCreate, so the views already
        // exist when the base onCreate runs.
        setContentView(R.layout.activity_pay_success_ps);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        String money = intent.getStringExtra("money");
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

        paySuccessPresenter = new PaySuccessPresenterImp(this);

        srlPaySuccessPs.setOnRefreshLoadmoreListener(this);
        // Two columns, with a SpacesItemDecoration of 5 between cells.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        rlvGoodRecommend.setLayoutManager(gridLayoutManager);
        rlvGoodRecommend.addItemDecoration(new SpacesItemDecoration(5));
        shopCarRecommendAdapter = new ShopCarRecommendAdapter(recommendDatas, this.getApplicationContext());
        rlvGoodRecommend.setNestedScrollingEnabled(false);
        rlvGoodRecommend.setAdapter(shopCarRecommendAdapter);
        shopCarRecommendAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The item's string id is converted with Integer.valueOf and sent with the global
                // token, the item's minWeight and a fixed "1". Success comes back through
                // onAddShoppingCarSuccess.
                paySuccessPresenter.addShoppingCar(Constants.token, Integer.valueOf(recommendDatas.get(position).getId()), recommendDatas.get(position).getMinWeight(), "1");
            }
        });
        shopCarRecommendAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent1 = new Intent(PaySuccess_psActivity.this, GoodsdetailActivity.class);
                // The detail page receives the item id under the key "tradeId".
                intent1.putExtra("tradeId", recommendDatas.get(position).getId());
                startActivity(intent1);
            }
        });
        // The first page is loaded here. Later pages come only from onLoadmore.
        paySuccessPresenter.getRecommendGoods(10, Constants.areaCode, currentPage);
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
                // Uses the same pay_type values as onCreate: "1001" and "1002" open MainActivity,
                // and "1004" opens the order list. Both paths finish this page.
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

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // For example, with totalNum 3 and currentPage 2, page 3 is requested. With currentPage 3,
        // no request is made and only the load-more spinner is stopped.
        if (currentPage < totalNum) {
            currentPage++;
            paySuccessPresenter.getRecommendGoods(10, Constants.areaCode, currentPage);
        } else {
            srlPaySuccessPs.finishLoadmore();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Because currentPage is reset to 1, upDateRecommendGoods clears the old items before
        // adding the new page.
        currentPage = 1;
        paySuccessPresenter.getRecommendGoods(10, Constants.areaCode, currentPage);
    }

    /**
     * Receives one page of recommendations and the total to compare pages against. Spinners are
     * stopped first so that both success and empty results end the loading state.
     */
    public void upDateRecommendGoods(List<RecommendBean.ListBean> datas, int totalNum) {
        this.totalNum = totalNum;
        finishRefreshAndLoadMore();
        // Page 1 replaces the whole list, and later pages are appended.
        if (currentPage == 1) {
            recommendDatas.clear();
        }
        if (datas == null) {
            // A null page rolls the counter back so the next load-more asks for the same page
            // again. For example, a failed page 3 leaves currentPage at 2. Page 1 is never rolled
            // back, so it is left with an empty list.
            if (currentPage > 1) {
                currentPage--;
            }
            shopCarRecommendAdapter.notifyDataSetChanged();
        } else {
            recommendDatas.addAll(datas);
            shopCarRecommendAdapter.notifyDataSetChanged();
        }
    }

    public void onAddShoppingCarSuccess() {
        // Posts an UPDATE_SHOPPING_CAR message on the default EventBus so other subscribers can
        // react to the cart change.
        EventBus.getDefault().post(new UpdateMsg(UpdateMsg.UPDATE_SHOPPING_CAR));
    }

    /**
     * Both spinners are stopped whichever one is running, so a single callback serves refresh and
     * load-more.
     */
    public void finishRefreshAndLoadMore() {
        srlPaySuccessPs.finishRefresh();
        srlPaySuccessPs.finishLoadmore();
    }
}
