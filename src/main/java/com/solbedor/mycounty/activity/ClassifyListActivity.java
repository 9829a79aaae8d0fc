/*
 * Shows a paged, sortable list of products for one category, where the category comes first from
 * the intent extra and then from three category tabs. Every request goes through ClassifyListModel
 * with this activity as the HttpListener. Results arrive in onComplete, which appends them to the
 * shared list and toggles the empty view, and onError and onFail undo the page step. The fields
 * varietyCode, sortStatus, priceStatus and pageNo hold the current query: each tab or sort click
 * clears the list, resets pageNo to 1 and asks again, while pull-to-refresh and load-more replay
 * the query from sortStatus. changeBackGround keeps the tab and sort highlights in step with that
 * state.
 */
package com.solbedor.mycounty.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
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
import com.solbedor.mycounty.model.ClassifyListModel;
import com.solbedor.mycounty.utils.Constants;
import com.solbedor.mycounty.utils.ToastUtil;
import com.solbedor.mycounty.view.recyclerviewhelper.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class ClassifyListActivity extends BaseActivity implements HttpListener {
    @BindView(R.id.rv_classifylist)
    RecyclerView rvClassifylist;
    @BindView(R.id.sr_classifylist)
    SmartRefreshLayout srClassifylist;
    /**
     * Backing list shared with the adapter, which is built on this same object and is handed it
     * again in onComplete, so clearing or appending here followed by a notify is what changes the
     * screen.
     */
    private List<ClassifyListBean.ListBean> list;
    private SearchListAdapter adapter;
    /**
     * 1-based page of the latest request; reset to 1 whenever the query changes, raised by
     * load-more and lowered again by onFail.
     */
    private int pageNo = 1;
    /**
     * Fixed page size sent with every request.
     */
    private int pageSize = 10;


    @BindView(R.id.iv_up_classflylist)
    ImageView ivUpClassflylist;
    @BindView(R.id.iv_up_green_classflylist)
    ImageView ivUpGreenClassflylist;
    @BindView(R.id.iv_down_classflylist)
    ImageView ivDownClassflylist;
    @BindView(R.id.iv_down_green_classflylist)
    ImageView ivDownGreenClassflylist;
    private boolean priceStatus = true;//下次点击价格时，true为升序，false为降序
    private String status;//跳转页面传递过来的首页跳转的状态值，10代表种子，20代表农药，30代表化肥
    private ClassifyListModel classifyListModel;//接口管理类
    /**
     * Stays 0 until the first response, so a load-more before then (pageNo 1 >= 0) only shows the
     * all-loaded toast.
     */
    private int totalPage;//总页数
    /**
     * Refresh and load-more turn it into the last two getClassifyList arguments: 0 gives "3",
     * null; 1 gives "1", null; 2 gives "2", "2"; 3 gives "2", "1".
     */
    private int sortStatus = 0;//0不排序，1新品，2价格升序，3价格降序
    /**
     * Empty until the status extra or a category tab sets it, so with no status the sales, new and
     * price clicks send an empty category code.
     */
    private String varietyCode = "";
    @BindView(R.id.tv_seed_classifylist)
    TextView tvSeedClassifylist;
    @BindView(R.id.tv_fertilizer_classifylist)
    TextView tvFertilizerClassifylist;
    @BindView(R.id.tv_pesticides_classifylist)
    TextView tvPesticidesClassifylist;
    @BindView(R.id.tv_sales_classifylist)
    TextView tvSalesClassifylist;
    @BindView(R.id.tv_newproduct_classifylist)
    TextView tvNewproductClassifylist;
    @BindView(R.id.tv_price_classifylist)
    TextView tvPriceClassifylist;
    @BindView(R.id.ll_kong_classifylist)
    LinearLayout llKongClassifylist;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout and view bindings are set up before super.onCreate, so the bound fields are
        // filled by the time the base class's creation work runs.
        setContentView(R.layout.activity_classifylist);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        super.initView();
        // Null when the extra is absent; initData then sends no first request.
        status = getIntent().getStringExtra("status");
        list = new ArrayList<>();
        rvClassifylist.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvClassifylist.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Top edge in pixels of the first laid-out child; it goes negative once that row
                // is scrolled partly off the top, and an empty list counts as 0 so refresh stays
                // enabled.
                int topRowVerticalPosition = (recyclerView == null || recyclerView.getChildCount() == 0) ? 0 : recyclerView.getChildAt(0).getTop();
                srClassifylist.setEnabled(topRowVerticalPosition >= 0);//列表在顶部时才允许下拉刷新
            }
        });
        // The adapter wraps the same list instance that the handlers below clear and fill.
        adapter = new SearchListAdapter(list);
        rvClassifylist.setAdapter(adapter);
    }

    @Override
    public void initData() {
        super.initData();
        // Created here, before the status switch below, which uses it at once.
        classifyListModel = new ClassifyListModel(this);
        if (status != null) {
            Log.d("dadad", "----" + status);
            // Only "10", "20" and "30" start a request; any other value leaves the list empty
            // until a tab is clicked. The highlight number passed to changeBackGround differs from
            // the code: "20" selects button 3 and "30" button 2, as in the tab clicks.
            switch (status) {
                case "10"://跳转页面的状态为种子
                    varietyCode = "10";//这个状态是首页跳转过来时默认传输的分类的状态
                    changeBackGround(1);//改变按钮背景和文字颜色
                    // The first load uses the unsorted argument pair "3", null, which matches the
                    // starting sortStatus 0.
                    classifyListModel.getClassifyList(this, pageSize, pageNo, null, null, null, Constants.areaCode, null, null, varietyCode, "3", null);
                    break;
                case "20"://跳转页面的状态为农药
                    varietyCode = "20";//这个状态是首页跳转过来时默认传输的分类的状态
                    changeBackGround(3);//改变按钮背景和文字颜色
                    classifyListModel.getClassifyList(this, pageSize, pageNo, null, null, null, Constants.areaCode, null, null, varietyCode, "3", null);
                    break;
                case "30"://跳转页面的状态为化肥
                    varietyCode = "30";//这个状态是首页跳转过来时默认传输的分类的状态
                    changeBackGround(2);//改变按钮背景和文字颜色
                    classifyListModel.getClassifyList(this, pageSize, pageNo, null, null, null, Constants.areaCode, null, null, varietyCode, "3", null);
                    break;
            }
        }

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(ClassifyListActivity.this, GoodsdetailActivity.class);
                // The position indexes the shared list, which mirrors the adapter data because
                // both hold the same object.
                intent.putExtra("tradeId", list.get(position).getId());
                startActivity(intent);
            }
        });
        srClassifylist.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh restarts from page 1 with the current category and sort; the list is
                // emptied first so the append in onComplete leaves only the fresh page.
                pageNo = 1;
                list.clear();
                adapter.notifyDataSetChanged();
                switch (sortStatus) {
                    case 0://0代表种子，农药，化肥不排序
                        classifyListModel.getClassifyList(ClassifyListActivity.this, pageSize, pageNo, null, null, null, Constants.areaCode, null, null, varietyCode, "3", null);
                        break;
                    case 1://1代表按新品排序
                        classifyListModel.getClassifyList(ClassifyListActivity.this, pageSize, pageNo, null, null, null, Constants.areaCode, null, null, varietyCode, "1", null);
                        break;
                    case 2://2代表价格升序
                        classifyListModel.getClassifyList(ClassifyListActivity.this, pageSize, pageNo, null, null, null, Constants.areaCode, null, null, varietyCode, "2", "2");
                        break;
                    case 3://3代表价格降序
                        classifyListModel.getClassifyList(ClassifyListActivity.this, pageSize, pageNo, null, null, null, Constants.areaCode, null, null, varietyCode, "2", "1");
                        break;
                }
                // Closes the refresh indicator as soon as the request is sent, not when onComplete
                // arrives.
                refreshlayout.finishRefresh();
            }
        });
        srClassifylist.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Example: with totalPage 3, a pull on page 3 stops here with a toast, while a
                // pull on page 2 asks for page 3.
                if (pageNo >= totalPage) {
                    ToastUtil.showCenter(ClassifyListActivity.this, "已加载全部");
                    refreshlayout.finishLoadmore();
                } else {
                    // pageNo moves ahead before the reply arrives; onFail steps it back if that
                    // page fails.
                    pageNo = pageNo + 1;
                    switch (sortStatus) {
                        case 0://0代表种子，农药，化肥不排序
                            classifyListModel.getClassifyList(ClassifyListActivity.this, pageSize, pageNo, null, null, null, Constants.areaCode, null, null, varietyCode, "3", null);
                            break;
                        case 1://1代表按新品排序
                            classifyListModel.getClassifyList(ClassifyListActivity.this, pageSize, pageNo, null, null, null, Constants.areaCode, null, null, varietyCode, "1", null);
                            break;
                        case 2://2代表价格升序
                            classifyListModel.getClassifyList(ClassifyListActivity.this, pageSize, pageNo, null, null, null, Constants.areaCode, null, null, varietyCode, "2", "2");
                            break;
                        case 3://3代表价格降序
                            classifyListModel.getClassifyList(ClassifyListActivity.this, pageSize, pageNo, null, null, null, Constants.areaCode, null, null, varietyCode, "2", "1");
                            break;
                    }
                    // Ends the load-more animation without waiting for the reply.
                    refreshlayout.finishLoadmore();
                }
            }
        });
    }

    @Override
    public void onError(Basebean basebean, int position) {
        // The response object is not used; an error is handled exactly like a plain failure.
        onFail(position);
    }

    @Override
    public void onComplete(Basebean basebean, int position) {
        // The cast expects every response delivered here to carry a ClassifyListBean, since every
        // request from this screen is a list query.
        ClassifyListBean classifyListBean = (ClassifyListBean) basebean.getData();
        List<ClassifyListBean.ListBean> classifyListBeanList = classifyListBean.getList();
        // Overwritten by each response, so the latest page's count governs load-more.
        totalPage = classifyListBean.getTotalPage();//获取总页数
        // A null page list adds nothing but still updates totalPage and the empty view.
        if (classifyListBeanList != null) {
            list.addAll(classifyListBeanList);
        }
        // The adapter is handed the same list again after the append.
        adapter.setNewData(list);
        // The empty-state layout shows only while the accumulated list has no rows.
        if (list.size() > 0) {
            llKongClassifylist.setVisibility(View.GONE);
        } else {
            llKongClassifylist.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onFail(int position) {
        // The failed page is asked for again by the next load-more, and an emptied list shows the
        // empty state.
        if (pageNo > 1) {
            // Example: load-more moved pageNo from 2 to 3 and page 3 failed, so it goes back to 2;
            // page 1 is never lowered.
            pageNo--;
        }
        if (list.size() == 0) {
            llKongClassifylist.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Every branch empties the list, resets pageNo to 1 and sends a page-1 query, so the new
     * category or sort starts from an empty list.
     */
    @OnClick({R.id.tv_seed_classifylist, R.id.tv_fertilizer_classifylist, R.id.tv_pesticides_classifylist, R.id.tv_sales_classifylist, R.id.tv_newproduct_classifylist, R.id.rl_price_classifylist})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_seed_classifylist://点击种子触发事件
                // Category tabs change varietyCode and drop any sort back to unsorted, and
                // resetting priceStatus makes the next price click start ascending.
                varietyCode = "10";//点击种子将商品的种类设置为10表示为种子
                sortStatus = 0;
                priceStatus = true;
                changeBackGround(1);
                list.clear();
                adapter.notifyDataSetChanged();
                pageNo = 1;
                classifyListModel.getClassifyList(ClassifyListActivity.this, pageSize, pageNo, null, null, null, Constants.areaCode, null, null, varietyCode, "3", null);
                break;
            case R.id.tv_fertilizer_classifylist://点击化肥触发事件
                varietyCode = "30";//点击化肥时所传种类为化肥
                sortStatus = 0;
                priceStatus = true;
                changeBackGround(2);
                list.clear();
                adapter.notifyDataSetChanged();
                pageNo = 1;
                classifyListModel.getClassifyList(ClassifyListActivity.this, pageSize, pageNo, null, null, null, Constants.areaCode, null, null, varietyCode, "3", null);
                break;
            case R.id.tv_pesticides_classifylist://点击农药触发事件
                varietyCode = "20";//点击农药时所传种类为农药
                sortStatus = 0;
                priceStatus = true;
                changeBackGround(3);
                list.clear();
                adapter.notifyDataSetChanged();
                pageNo = 1;
                classifyListModel.getClassifyList(ClassifyListActivity.this, pageSize, pageNo, null, null, null, Constants.areaCode, null, null, varietyCode, "3", null);
                break;
            case R.id.tv_sales_classifylist://点击销量触发事件
                // Sales keeps the current category and sends the same unsorted arguments as
                // sortStatus 0; it has no sort value of its own.
                sortStatus = 0;
                priceStatus = true;
                changeBackGround(4);
                list.clear();
                adapter.notifyDataSetChanged();
                pageNo = 1;
                classifyListModel.getClassifyList(ClassifyListActivity.this, pageSize, pageNo, null, null, null, Constants.areaCode, null, null, varietyCode, "3", null);
                break;
            case R.id.tv_newproduct_classifylist://点击新品触发事件
                sortStatus = 1;
                priceStatus = true;
                changeBackGround(5);
                list.clear();
                adapter.notifyDataSetChanged();
                pageNo = 1;
                classifyListModel.getClassifyList(ClassifyListActivity.this, pageSize, pageNo, null, null, null, Constants.areaCode, null, null, varietyCode, "1", null);
                break;
            case R.id.rl_price_classifylist://点击价格触发事件
                list.clear();
                adapter.notifyDataSetChanged();
                pageNo = 1;
                // Example: the first price click after any other click sets sortStatus 2 and sends
                // "2", "2"; the second sets 3 and sends "2", "1"; a third goes back to 2.
                if (priceStatus) {//点击一次变为升序，再次点击则降序，再次点击又进入升序
                    sortStatus = 2;//2代表升序
                    priceStatus = false;//再次点击则变为降序
                    changeBackGround(6);
                    classifyListModel.getClassifyList(ClassifyListActivity.this, pageSize, pageNo, null, null, null, Constants.areaCode, null, null, varietyCode, "2", "2");
                } else {
                    sortStatus = 3;//3代表降序
                    priceStatus = true;//再次点击则变为升序
                    changeBackGround(7);
                    classifyListModel.getClassifyList(ClassifyListActivity.this, pageSize, pageNo, null, null, null, Constants.areaCode, null, null, varietyCode, "2", "1");
                }
                break;
        }
    }

    /**
     * Numbers 1 to 3 highlight one category button and also reset the sort row to sales with grey
     * arrows; 4 to 6 change only the sort row; 7 swaps only the arrows.
     */
    private void changeBackGround(int backgroundType) {
        switch (backgroundType) {
            case 1://点击种子改变的颜色
                tvSeedClassifylist.setBackgroundColor(getResources().getColor(R.color.color1AAD19));
                tvFertilizerClassifylist.setBackgroundColor(getResources().getColor(R.color.color5FC65E));
                tvPesticidesClassifylist.setBackgroundColor(getResources().getColor(R.color.color5FC65E));
                tvSalesClassifylist.setTextColor(getResources().getColor(R.color.color1AAD19));
                tvNewproductClassifylist.setTextColor(getResources().getColor(R.color.color666666));
                tvPriceClassifylist.setTextColor(getResources().getColor(R.color.color666666));
                ivUpClassflylist.setVisibility(View.VISIBLE);
                ivUpGreenClassflylist.setVisibility(View.INVISIBLE);
                ivDownClassflylist.setVisibility(View.VISIBLE);
                ivDownGreenClassflylist.setVisibility(View.INVISIBLE);
                break;
            case 2://点击化肥改变颜色
                tvSeedClassifylist.setBackgroundColor(getResources().getColor(R.color.color5FC65E));
                tvFertilizerClassifylist.setBackgroundColor(getResources().getColor(R.color.color1AAD19));
                tvPesticidesClassifylist.setBackgroundColor(getResources().getColor(R.color.color5FC65E));
                tvSalesClassifylist.setTextColor(getResources().getColor(R.color.color1AAD19));
                tvNewproductClassifylist.setTextColor(getResources().getColor(R.color.color666666));
                tvPriceClassifylist.setTextColor(getResources().getColor(R.color.color666666));
                ivUpClassflylist.setVisibility(View.VISIBLE);
                ivUpGreenClassflylist.setVisibility(View.INVISIBLE);
                ivDownClassflylist.setVisibility(View.VISIBLE);
                ivDownGreenClassflylist.setVisibility(View.INVISIBLE);
                break;
            case 3://点击农药改变颜色
                tvSeedClassifylist.setBackgroundColor(getResources().getColor(R.color.color5FC65E));
                tvFertilizerClassifylist.setBackgroundColor(getResources().getColor(R.color.color5FC65E));
                tvPesticidesClassifylist.setBackgroundColor(getResources().getColor(R.color.color1AAD19));
                tvSalesClassifylist.setTextColor(getResources().getColor(R.color.color1AAD19));
                tvNewproductClassifylist.setTextColor(getResources().getColor(R.color.color666666));
                tvPriceClassifylist.setTextColor(getResources().getColor(R.color.color666666));
                ivUpClassflylist.setVisibility(View.VISIBLE);
                ivUpGreenClassflylist.setVisibility(View.INVISIBLE);
                ivDownClassflylist.setVisibility(View.VISIBLE);
                ivDownGreenClassflylist.setVisibility(View.INVISIBLE);
                break;
            case 4://点击销量改变颜色
                tvSalesClassifylist.setTextColor(getResources().getColor(R.color.color1AAD19));
                tvNewproductClassifylist.setTextColor(getResources().getColor(R.color.color666666));
                tvPriceClassifylist.setTextColor(getResources().getColor(R.color.color666666));
                ivUpClassflylist.setVisibility(View.VISIBLE);
                ivUpGreenClassflylist.setVisibility(View.INVISIBLE);
                ivDownClassflylist.setVisibility(View.VISIBLE);
                ivDownGreenClassflylist.setVisibility(View.INVISIBLE);
                break;
            case 5://点击新品
                tvSalesClassifylist.setTextColor(getResources().getColor(R.color.color666666));
                tvNewproductClassifylist.setTextColor(getResources().getColor(R.color.color1AAD19));
                tvPriceClassifylist.setTextColor(getResources().getColor(R.color.color666666));
                ivUpClassflylist.setVisibility(View.VISIBLE);
                ivUpGreenClassflylist.setVisibility(View.INVISIBLE);
                ivDownClassflylist.setVisibility(View.VISIBLE);
                ivDownGreenClassflylist.setVisibility(View.INVISIBLE);
                break;
            case 6://点击价格（升序）
                tvSalesClassifylist.setTextColor(getResources().getColor(R.color.color666666));
                tvNewproductClassifylist.setTextColor(getResources().getColor(R.color.color666666));
                tvPriceClassifylist.setTextColor(getResources().getColor(R.color.color1AAD19));
                ivUpClassflylist.setVisibility(View.INVISIBLE);
                ivUpGreenClassflylist.setVisibility(View.VISIBLE);
                ivDownClassflylist.setVisibility(View.VISIBLE);
                ivDownGreenClassflylist.setVisibility(View.INVISIBLE);
                break;
            case 7://点击价格（降序）
                // Case 7 leaves the text colours alone because it is only reached after a case-6
                // ascending click, which already turned the price label green and the others grey.
                ivUpClassflylist.setVisibility(View.VISIBLE);
                ivUpGreenClassflylist.setVisibility(View.INVISIBLE);
                ivDownClassflylist.setVisibility(View.INVISIBLE);
                ivDownGreenClassflylist.setVisibility(View.VISIBLE);
                break;
        }
    }
}
