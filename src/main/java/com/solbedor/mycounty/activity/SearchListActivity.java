/*
 * Shows paged search results for the "record" term, with a sort bar for sales, new products and
 * price. Every request goes through SearchListModel.getSearchList with this activity as the
 * listener, and the status field picks the last two arguments. onComplete appends each returned
 * page to list and updates totalPage. Pull-to-refresh and sort changes reset pageNo to 1 and clear
 * list before requesting, while load-more increments pageNo and appends. changeBackGround keeps
 * the sort bar's colors and arrows in step with status.
 */
package com.solbedor.mycounty.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.solbedor.mycounty.R;
import com.solbedor.mycounty.adapter.SearchListAdapter;
import com.solbedor.mycounty.base.BaseActivity;
import com.solbedor.mycounty.base.Basebean;
import com.solbedor.mycounty.bean.ClassifyListBean;
import com.solbedor.mycounty.http.listener.HttpListener;
import com.solbedor.mycounty.model.SearchListModel;
import com.solbedor.mycounty.utils.Constants;
import com.solbedor.mycounty.utils.ToastUtil;
import com.solbedor.mycounty.view.recyclerviewhelper.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class SearchListActivity extends BaseActivity implements HttpListener {

    @BindView(R.id.iv_back_searchlist)
    ImageView ivBackSearchlist;
    @BindView(R.id.tv_content_searchlist)
    TextView tvContentSearchlist;
    @BindView(R.id.tv_sales_searchlist)
    TextView tvSalesSearchlist;
    @BindView(R.id.tv_newproduct_searchlist)
    TextView tvNewproductSearchlist;
    @BindView(R.id.tv_price_searchlist)
    TextView tvPriceSearchlist;
    @BindView(R.id.iv_up_searchlist)
    ImageView ivUpSearchlist;
    @BindView(R.id.iv_down_searchlist)
    ImageView ivDownSearchlist;
    @BindView(R.id.iv_up_green_searchlist)
    ImageView ivUpGreenSearchlist;
    @BindView(R.id.iv_down_green_searchlist)
    ImageView ivDownGreenSearchlist;
    @BindView(R.id.rl_price_searchlist)
    RelativeLayout rlPriceSearchlist;
    @BindView(R.id.rv_searchlist)
    RecyclerView rvSearchlist;
    @BindView(R.id.sr_searchlist)
    SmartRefreshLayout srSearchlist;
    /**
     * Empty-state view. onComplete shows it or hides it after each response.
     */
    @BindView(R.id.ll_kong_searchlist)
    LinearLayout llKongSearchlist;

    private SearchListModel searchListModel;

    /**
     * Backs the adapter. It is the one list that pages are appended to and that refresh and sort
     * changes clear.
     */
    private List<ClassifyListBean.ListBean> list;

    private int pageNo = 1;
    /**
     * Stays 0 until the first response arrives, so a load-more before then only shows the
     * loaded-all toast.
     */
    private int totalPage;
    /**
     * Sent with every request. pageNo counts from 1 alongside it.
     */
    private int pageSize = 10;
    //是否是价格状态
    private boolean priceStatus = true;
    //判断是销量，新品，还是价格
    private int status = 0;
    private SearchListAdapter adapter;
    private String record;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_searchlist);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        super.initView();
        record = getIntent().getStringExtra("record");
        // After this, record is never null. A missing extra becomes the empty string, and the
        // title view then keeps its layout text.
        if (record == null) {
            record = "";
        } else {
            tvContentSearchlist.setText(record);
        }
        list = new ArrayList<>();
        rvSearchlist.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new SearchListAdapter(list);
        rvSearchlist.setAdapter(adapter);
    }

    @Override
    public void initData() {
        super.initData();
        searchListModel = new SearchListModel(this);
        // The first load uses the status 0 arguments ("3" and null), matching the initial value of
        // status.
        searchListModel.getSearchList(this, pageSize, pageNo, null, null, null, Constants.areaCode, null, record, null, "3", null);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(SearchListActivity.this, GoodsdetailActivity.class);
                // The position indexes list directly, because after setNewData the adapter shows
                // the same items.
                intent.putExtra("tradeId", list.get(position).getId());
                startActivity(intent);
            }
        });
        srSearchlist.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageNo = 1;
                list.clear();
                // Status maps to arguments as follows: 0 sends "3" and null, 1 sends "1" and null,
                // 2 sends "2" and "2", and 3 sends "2" and "1". The same mapping is repeated in
                // load-more and in the click handler, so any change must be made in all three
                // places.
                switch (status) {
                    case 0:
                        searchListModel.getSearchList(SearchListActivity.this, pageSize, pageNo, null, null, null, Constants.areaCode, null, record, null, "3", null);
                        break;
                    case 1:
                        searchListModel.getSearchList(SearchListActivity.this, pageSize, pageNo, null, null, null, Constants.areaCode, null, record, null, "1", null);
                        break;
                    case 2:
                        searchListModel.getSearchList(SearchListActivity.this, pageSize, pageNo, null, null, null, Constants.areaCode, null, record, null, "2", "2");
                        break;
                    case 3:
                        searchListModel.getSearchList(SearchListActivity.this, pageSize, pageNo, null, null, null, Constants.areaCode, null, record, null, "2", "1");
                        break;
                }
                // Closes the refresh indicator as soon as the request is issued, not when
                // onComplete runs.
                refreshlayout.finishRefresh();
            }
        });
        srSearchlist.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Example: with totalPage 3 and pageNo 3, no request is made. With pageNo 2,
                // pageNo becomes 3 and page 3 is requested.
                if (pageNo >= totalPage) {
                    ToastUtil.showCenter(SearchListActivity.this, "已加载全部");
                    refreshlayout.finishLoadmore();
                } else {
                    pageNo++;
                    switch (status) {
                        case 0:
                            searchListModel.getSearchList(SearchListActivity.this, pageSize, pageNo, null, null, null, Constants.areaCode, null, record, null, "3", null);
                            break;
                        case 1:
                            searchListModel.getSearchList(SearchListActivity.this, pageSize, pageNo, null, null, null, Constants.areaCode, null, record, null, "1", null);
                            break;
                        case 2:
                            searchListModel.getSearchList(SearchListActivity.this, pageSize, pageNo, null, null, null, Constants.areaCode, null, record, null, "2", "2");
                            break;
                        case 3:
                            searchListModel.getSearchList(SearchListActivity.this, pageSize, pageNo, null, null, null, Constants.areaCode, null, record, null, "2", "1");
                            break;
                    }
                    refreshlayout.finishLoadmore();
                }
            }
        });
    }

    @Override
    public void onError(Basebean basebean, int position) {

    }

    @Override
    public void onComplete(Basebean basebean, int position) {
        // Treats the payload as a ClassifyListBean. totalPage is updated from every response, so
        // it follows the latest sort and term.
        ClassifyListBean classifyListBean = (ClassifyListBean) basebean.getData();
        totalPage = classifyListBean.getTotalPage();
        List<ClassifyListBean.ListBean> classifyListBeanList = classifyListBean.getList();
        // A null page adds nothing, but the adapter and the empty view are still updated.
        if (classifyListBeanList != null) {
            list.addAll(classifyListBeanList);
        }
        // Passes the same list instance the adapter was built with, so the adapter shows every
        // page appended so far.
        adapter.setNewData(list);
        // The empty view shows only when none of the pages returned since the last clear held any
        // item.
        if (list.size() > 0) {
            llKongSearchlist.setVisibility(View.GONE);
        } else {
            llKongSearchlist.setVisibility(View.VISIBLE);
        }
    }

    /**
     * No handling here: a failed request leaves list, pageNo and the screen as they are.
     */
    @Override
    public void onFail(int position) {

    }

    @OnClick({R.id.iv_back_searchlist, R.id.tv_content_searchlist, R.id.tv_sales_searchlist, R.id.tv_newproduct_searchlist, R.id.rl_price_searchlist})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back_searchlist:
                finish();
                break;
            // Tapping the title opens the search screen to enter a new term, and finish() removes
            // this one.
            case R.id.tv_content_searchlist:
                Intent intent = new Intent(this, SearchActivity.class);
                startActivity(intent);
                finish();
                break;
            // Choosing sales or new products resets priceStatus, so the next price tap always
            // starts at status 2.
            case R.id.tv_sales_searchlist:
                status = 0;
                pageNo = 1;
                priceStatus = true;
                changeBackGround(status);
                list.clear();
                searchListModel.getSearchList(SearchListActivity.this, pageSize, pageNo, null, null, null, Constants.areaCode, null, record, null, "3", null);
                break;
            case R.id.tv_newproduct_searchlist:
                status = 1;
                pageNo = 1;
                priceStatus = true;
                changeBackGround(status);
                list.clear();
                searchListModel.getSearchList(SearchListActivity.this, pageSize, pageNo, null, null, null, Constants.areaCode, null, record, null, "1", null);
                break;
            case R.id.rl_price_searchlist:
                pageNo = 1;
                list.clear();
                // The price tab toggles. From true it moves to status 2 and sets false, and from
                // false it moves to status 3 and sets true. For example, three taps in a row give
                // statuses 2, 3, 2.
                if (priceStatus) {
                    status = 2;
                    priceStatus = false;
                    changeBackGround(status);
                    searchListModel.getSearchList(SearchListActivity.this, pageSize, pageNo, null, null, null, Constants.areaCode, null, record, null, "2", "2");
                } else {
                    status = 3;
                    priceStatus = true;
                    changeBackGround(status);
                    searchListModel.getSearchList(SearchListActivity.this, pageSize, pageNo, null, null, null, Constants.areaCode, null, record, null, "2", "1");
                }
                break;
        }
    }

    /**
     * Colors the tab for the given status with color1AAD19 and the other two with color666666.
     * Statuses 0 and 1 show both plain arrows, 2 swaps the up arrow for its green one, and 3 swaps
     * the down arrow. Any other value changes nothing.
     */
    private void changeBackGround(int i) {
        switch (i) {
            case 0:
                tvSalesSearchlist.setTextColor(getResources().getColor(R.color.color1AAD19));
                tvNewproductSearchlist.setTextColor(getResources().getColor(R.color.color666666));
                tvPriceSearchlist.setTextColor(getResources().getColor(R.color.color666666));

                ivUpSearchlist.setVisibility(View.VISIBLE);
                ivUpGreenSearchlist.setVisibility(View.INVISIBLE);
                ivDownSearchlist.setVisibility(View.VISIBLE);
                ivDownGreenSearchlist.setVisibility(View.INVISIBLE);

                break;
            case 1:
                tvNewproductSearchlist.setTextColor(getResources().getColor(R.color.color1AAD19));
                tvSalesSearchlist.setTextColor(getResources().getColor(R.color.color666666));
                tvPriceSearchlist.setTextColor(getResources().getColor(R.color.color666666));

                ivUpSearchlist.setVisibility(View.VISIBLE);
                ivUpGreenSearchlist.setVisibility(View.INVISIBLE);
                ivDownSearchlist.setVisibility(View.VISIBLE);
                ivDownGreenSearchlist.setVisibility(View.INVISIBLE);
                break;
            case 2:
                tvPriceSearchlist.setTextColor(getResources().getColor(R.color.color1AAD19));
                tvNewproductSearchlist.setTextColor(getResources().getColor(R.color.color666666));
                tvSalesSearchlist.setTextColor(getResources().getColor(R.color.color666666));
                ivUpSearchlist.setVisibility(View.INVISIBLE);
                ivUpGreenSearchlist.setVisibility(View.VISIBLE);
                ivDownSearchlist.setVisibility(View.VISIBLE);
                ivDownGreenSearchlist.setVisibility(View.INVISIBLE);
                break;
            case 3:
                tvPriceSearchlist.setTextColor(getResources().getColor(R.color.color1AAD19));
                tvNewproductSearchlist.setTextColor(getResources().getColor(R.color.color666666));
                tvSalesSearchlist.setTextColor(getResources().getColor(R.color.color666666));
                ivUpSearchlist.setVisibility(View.VISIBLE);
                ivUpGreenSearchlist.setVisibility(View.INVISIBLE);
                ivDownSearchlist.setVisibility(View.INVISIBLE);
                ivDownGreenSearchlist.setVisibility(View.VISIBLE);
                break;
        }
    }
}
