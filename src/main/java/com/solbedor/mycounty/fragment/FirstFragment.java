/*
 * Builds a home screen from one network response: a rotating banner, a quick-entry row, sale and
 * new-customer rows, two single-image banners and a two-column grid of hot presale goods with live
 * countdowns. onCreateView binds the views, initView sets up scroll and banner handling, and
 * initData makes the models, wires the adapters and sends the first request. FirstModel answers
 * through onComplete2, with position 1 for the page and 5 for the longer hot list, and GoodsModel
 * answers add-to-cart through onComplete with position 0. The list fields are shared by these
 * callbacks, the click listeners and the adapters, and each load swaps them for new lists. A
 * self-posting Handler advances time_Current each second and redraws the hot grid, and scrolling
 * fades the title bar in across the banner's height.
 */
package com.solbedor.mycounty.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.solbedor.mycounty.R;
import com.solbedor.mycounty.activity.ClassifyListActivity;
import com.solbedor.mycounty.activity.ComfirmOrderActivity;
import com.solbedor.mycounty.activity.GoodsdetailActivity;
import com.solbedor.mycounty.activity.LoginActivity;
import com.solbedor.mycounty.activity.MessageCenterActivity;
import com.solbedor.mycounty.activity.SearchActivity;
import com.solbedor.mycounty.activity.SubjectActivity;
import com.solbedor.mycounty.adapter.FirstNewAdapter;
import com.solbedor.mycounty.adapter.FirstSaleAdapter;
import com.solbedor.mycounty.adapter.FirstkeyAdapter;
import com.solbedor.mycounty.base.BaseMainFragment;
import com.solbedor.mycounty.base.Basebean;
import com.solbedor.mycounty.base.Basebean2;
import com.solbedor.mycounty.bean.ConfirmGoodBean;
import com.solbedor.mycounty.bean.FirstDataBean;
import com.solbedor.mycounty.bean.FirstLocationBean;
import com.solbedor.mycounty.bean.HotGoodsBean;
import com.solbedor.mycounty.dialog.FirstLocationDialog;
import com.solbedor.mycounty.dialog.LoadingDialog;
import com.solbedor.mycounty.evnent.ChangeAreaEvent;
import com.solbedor.mycounty.http.listener.HttpListener;
import com.solbedor.mycounty.http.listener.HttpListener2;
import com.solbedor.mycounty.message.UpdateMsg;
import com.solbedor.mycounty.model.FirstModel;
import com.solbedor.mycounty.model.GoodsModel;
import com.solbedor.mycounty.utils.AutoUtils;
import com.solbedor.mycounty.utils.Constants;
import com.solbedor.mycounty.utils.DateUtil;
import com.solbedor.mycounty.utils.DoubleUtils;
import com.solbedor.mycounty.utils.GlideImageLoader;
import com.solbedor.mycounty.utils.GlideUtils;
import com.solbedor.mycounty.utils.ToastUtil;
import com.solbedor.mycounty.view.ListenerScrollView;
import com.solbedor.mycounty.view.MyGridView;
import com.solbedor.mycounty.view.recyclerviewhelper.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FirstFragment extends BaseMainFragment implements OnRefreshListener, ListenerScrollView.OnScrollChangeListener, HttpListener2, HttpListener, FirstLocationDialog.OnLocationBackListener {
    @BindView(R.id.first_position_ll)
    LinearLayout firstPositionLl;

    @BindView(R.id.first_message_ll)
    ImageView firstMessageLl;
    @BindView(R.id.rl_first_title)
    RelativeLayout rlFirstTitle;
    @BindView(R.id.iv_first_gotop)
    ImageView ivFirstGotop;
    @BindView(R.id.ll_first_all)
    RelativeLayout llFirstAll;
    View view;
    @BindView(R.id.sl_first)
    ListenerScrollView slFirst;
    @BindView(R.id.iv_first_location_white)
    ImageView ivFirstLocationWhite;
    @BindView(R.id.iv_first_down_white)
    ImageView ivFirstDownWhite;
    @BindView(R.id.iv_first_search)
    ImageView ivFirstSearch;
    @BindView(R.id.tv_first_location)
    TextView tvFirstLocation;
    /**
     * Banner height in pixels, re-read before every draw; it is the scroll distance over which the
     * title bar fades in, and stays 0 until the first pre-draw pass.
     */
    private int mHeight;
    /**
     * Set from outside through setIsFirst; when true, fetchData opens a location dialog the user
     * cannot cancel instead of showing the saved area name.
     */
    private boolean isFirst = false;
    /**
     * Clock the hot countdowns are measured against, in milliseconds. It starts at wall time in
     * initView and then only moves by 1000 per handler tick; it is not re-read from the system
     * clock.
     */
    private long time_Current;
    Unbinder unbinder;
    /**
     * Created on demand and set back to null on dismiss, so the next show builds a new dialog.
     */
    private LoadingDialog loadingDialog;
    /**
     * Banner image URLs, rebuilt on each page load in the same order as bannersBeanList, so a
     * banner click position indexes both lists alike.
     */
    private List<String> imagelist;
    /**
     * Starts empty in initView and is replaced by the response's list on each page load; the
     * banner click handler reads it at click time.
     */
    private List<FirstDataBean.BannersBean> bannersBeanList;
    private List<FirstDataBean.FastEntersBean> fastEntersBeanList;
    /**
     * Handed to firstSaleAdapter through setNewData on every load, so adapter positions and this
     * list stay in step for the click handlers.
     */
    private List<FirstDataBean.SalesGoodsBean> salesGoodsBeanList;
    /**
     * Read directly by FirstHotAdapter and the grid click handler; position 5 replies swap in the
     * longer list.
     */
    private List<FirstDataBean.HotGoodsBean> hotGoodsBeanList;
    private List<HotGoodsBean> hotGoodsBean;
    private List<FirstDataBean.NewCustomerGoodsBean> newCustomerGoodsBeanList;
    private List<FirstDataBean.FbannersBean> fbannersBeanList;
    private List<FirstDataBean.F2bannersBean> f2bannersBeanList;
    private FirstNewAdapter newAdapter;
    private FirstkeyAdapter firstkeyAdapter;
    private FirstSaleAdapter firstSaleAdapter;
    /**
     * Made only when a page load returns hot goods; until then it is null.
     */
    private FirstHotAdapter hotAdapter;
    private LinearLayoutManager layout;
    private FirstModel model;
    private GoodsModel goodsModel;
    private int totalPage;

    @BindView(R.id.rv_first_sale)
    RecyclerView rvFirstSale;
    @BindView(R.id.rv_fast_key)
    RecyclerView rvFastKey;
    @BindView(R.id.banner)
    Banner banner;

    @BindView(R.id.rv_hot_presell)
    MyGridView rvHotPresell;
    @BindView(R.id.sr_first_fragment)
    SmartRefreshLayout srFirstFragment;
    @BindView(R.id.rv_first_new)
    RecyclerView rvFirstNew;
    @BindView(R.id.iv_first_fbanners)
    ImageView ivFirstFbanners;
    @BindView(R.id.iv_first_f2banners)
    ImageView ivFirstF2banners;
    @BindView(R.id.hb_more)
    TextView hbMore;
    @BindView(R.id.rl_hb_more)
    RelativeLayout rlHbMore;
    @BindView(R.id.rl_hot_title)
    RelativeLayout rlHotTitle;
    @BindView(R.id.rl_good_title)
    RelativeLayout rlGoodTitle;
    @BindView(R.id.rl_new_title)
    RelativeLayout rlNewTitle;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate with attachToRoot false so the fragment framework, not this method, adds the
        // view to the container.
        view = inflater.inflate(R.layout.fragment_first, container, false);
        initToolbar(view, "首页", R.drawable.home, R.drawable.home);
        // Bind before initView and initData, because both reach the bound views such as banner,
        // slFirst and the RecyclerViews.
        unbinder = ButterKnife.bind(this, view);
        // initView must run before initData, since it creates the empty lists that initData hands
        // to the adapters.
        initView();
        initData();
        return view;
    }

    /**
     * Takes effect only if called before fetchData runs.
     */
    public void setIsFirst(boolean isFirst) {
        this.isFirst = isFirst;
    }

    @Override
    public void fetchData() {
        // The dialog reports the chosen area back through onBack, which reloads the page; without
        // cancel the user must pick an area first.
        if (isFirst) {
            FirstLocationDialog showDialog = new FirstLocationDialog(getActivity());
            showDialog.OnLocationBackListener(this);
            showDialog.setCancelable(false);
            showDialog.show();
        } else {
            // On later visits the saved area name is shown as is, with no reload.
            tvFirstLocation.setText(Constants.areaName);
        }
    }

    public void showloadingDialog() {
        // Reuses an existing dialog and shows it only when hidden, so repeated calls never stack
        // dialogs.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(getActivity(), LoadingDialog.SHOW_ONLY_TOP, true);
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public void dismissDialog() {
        // Does nothing when no dialog exists; otherwise dismisses and drops the instance.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    public void initView() {
        layout = new LinearLayoutManager(getActivity());
        layout.setOrientation(LinearLayoutManager.HORIZONTAL);
        //获取顶部图片高度后，设置滚动监听
        final ViewTreeObserver viewTreeObserver = banner.getViewTreeObserver();
        viewTreeObserver.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                mHeight = banner.getHeight();
                return true;
            }
        });
        slFirst.setOnScrollChangeListener(this);
        Date date = new Date();
        // Starting point for the countdown clock; the handler only adds whole seconds to it from
        // here.
        time_Current = date.getTime();
        // These lists must exist before initData builds the adapters on them and before any click
        // handler indexes them.
        fastEntersBeanList = new ArrayList<>();
        salesGoodsBeanList = new ArrayList<>();
        hotGoodsBeanList = new ArrayList<>();
        hotGoodsBean = new ArrayList<>();
        bannersBeanList = new ArrayList<>();
        fbannersBeanList = new ArrayList<>();
        f2bannersBeanList = new ArrayList<>();
        newCustomerGoodsBeanList = new ArrayList<>();
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // position matches bannersBeanList because imagelist is built from it in the same
                // order. A link containing "goods" opens the goods page with the text after its
                // last '=' as id, so text ending in id=42 gives "42"; other links open
                // SubjectActivity with title and link, and an empty link does nothing.
                String linkUrl = bannersBeanList.get(position).getLinkUrl();
                if (!TextUtils.isEmpty(linkUrl)) {
                    Intent intent = new Intent();
                    if (linkUrl.contains("goods")) {
                        String[] split = linkUrl.split("=");
                        String goodsId = split[split.length - 1];
                        intent.setClass(getActivity(), GoodsdetailActivity.class);
                        intent.putExtra("tradeId", goodsId);
                        getActivity().startActivity(intent);
                    } else {

                        String title = bannersBeanList.get(position).getTitle();
                        intent.setClass(getActivity(), SubjectActivity.class);
                        intent.putExtra("title", title);
                        intent.putExtra("linkUrl", linkUrl);
                        getActivity().startActivity(intent);
                    }
                }

            }
        });


    }


    public void initData() {
        model = new FirstModel(getActivity());
        goodsModel = new GoodsModel(getContext());
        showloadingDialog();
        // The loading dialog shown just above is dismissed in onComplete2 or onError2, which
        // answer this position 1 request.
        model.getData(this, Constants.areaCode);
        LinearLayoutManager keyManager = new LinearLayoutManager(getActivity());
        keyManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        LinearLayoutManager saleManager = new LinearLayoutManager(getActivity());
        saleManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        LinearLayoutManager newManage = new LinearLayoutManager(getActivity());
        newManage.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvFirstNew.setLayoutManager(newManage);
        rvFastKey.setLayoutManager(keyManager);
        rvFirstSale.setLayoutManager(saleManager);
        GridLayoutManager hotManager = new GridLayoutManager(getActivity(), 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };


        // Built on the empty lists; onComplete2 later swaps in the response lists with setNewData.
        firstkeyAdapter = new FirstkeyAdapter(fastEntersBeanList);
        firstSaleAdapter = new FirstSaleAdapter(salesGoodsBeanList);
        newAdapter = new FirstNewAdapter(newCustomerGoodsBeanList);
        rvFirstNew.setAdapter(newAdapter);
        rvFastKey.setAdapter(firstkeyAdapter);
        rvFirstSale.setAdapter(firstSaleAdapter);
        srFirstFragment.setEnableAutoLoadmore(true);
        srFirstFragment.setEnableLoadmore(true);
        srFirstFragment.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Reloads the page and stops the countdown ticks; a new tick loop starts only if
                // the fresh response has hot goods. finishRefresh runs at once, so the header
                // closes before the data returns.
                model.getData(FirstFragment.this, Constants.areaCode);
                handler_timeCurrent.removeCallbacksAndMessages(null);
                refreshlayout.finishRefresh();
            }
        });
        srFirstFragment.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Only closes the footer; no further page is requested.
                refreshlayout.finishLoadmore();
            }
        });
        firstkeyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes fastEntersBeanList, the same list last given to
                // firstkeyAdapter; its remark travels to the list screen as the "status" extra.
                Log.d("dadad", fastEntersBeanList.get(position).getRemark() + "---------------------");

                Intent intent = new Intent(getActivity(), ClassifyListActivity.class);
                intent.putExtra("status", fastEntersBeanList.get(position).getRemark());
                startActivity(intent);
            }
        });
        newAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent fbIntent = new Intent(getActivity(), GoodsdetailActivity.class);
                // Opens the detail page with the item's goods id as the "tradeId" extra.
                fbIntent.putExtra("tradeId", newCustomerGoodsBeanList.get(position).getGoodsId());
                startActivity(fbIntent);
            }
        });
        firstSaleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent fbIntent = new Intent(getActivity(), GoodsdetailActivity.class);
                fbIntent.putExtra("tradeId", salesGoodsBeanList.get(position).getGoodsId());
                startActivity(fbIntent);
            }
        });
        firstSaleAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // No token means not logged in, so the login screen opens instead of adding to the
                // cart.
                if (TextUtils.isEmpty(Constants.token)) {
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                } else {
                    // Adds quantity "1" at the item's minimum weight for the current area; the
                    // trailing 0 is the callback tag that onComplete answers with a toast and an
                    // UpdateMsg.
                    goodsModel.addshoppingCar(Constants.token, salesGoodsBeanList.get(position).getGoodsId(), "1",
                            salesGoodsBeanList.get(position).getMinWeight(), Constants.areaCode, FirstFragment.this, 0);

                }
            }
        });
        rvHotPresell.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // i indexes hotGoodsBeanList, the same list FirstHotAdapter reads, so the tapped
                // cell and the opened goods match.
                Intent intent = new Intent(getActivity(), GoodsdetailActivity.class);
                intent.putExtra("tradeId", hotGoodsBeanList.get(i).getGoodsId());
                startActivity(intent);
            }
        });
    }

    /**
     * 首页热销时间定时器
     */

    private Handler handler_timeCurrent = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Each message moves the clock one second, redraws the grid so every getView
            // recomputes its countdown, and queues the next message one second later; one message
            // keeps the loop going until removeCallbacksAndMessages(null) clears it. It is started
            // only after hotAdapter is assigned in onComplete2.
            time_Current = time_Current + 1000;

            hotAdapter.notifyDataSetChanged();
            handler_timeCurrent.sendEmptyMessageDelayed(0, 1000);
        }
    };

    @Override
    public void onDestroy() {

        // Stops the self-posting tick loop so it no longer redraws the grid once the fragment is
        // gone.
        handler_timeCurrent.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings made in onCreateView.
        unbinder.unbind();
    }

    @OnClick({R.id.first_position_ll, R.id.first_message_ll, R.id.iv_first_search, R.id.iv_first_gotop,
            R.id.hb_more, R.id.iv_first_fbanners, R.id.iv_first_f2banners})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.first_position_ll:
                // Same location dialog as fetchData, but left cancellable, so the user may close
                // it without a choice.
                showDialog();
                break;
            case R.id.first_message_ll:
                startActivity(new Intent(getActivity(), MessageCenterActivity.class));
                break;

            case R.id.iv_first_search:
                startActivity(new Intent(getActivity(), SearchActivity.class));
                break;
            case R.id.iv_first_gotop:
                // Scrolls to the top; the scroll callback that follows hides this button and
                // resets the title bar.
                slFirst.fullScroll(View.FOCUS_UP);

                break;
            case R.id.hb_more:
                // Hides the more row and asks for the full hot list, which comes back in
                // onComplete2 as position 5.
                rlHbMore.setVisibility(View.GONE);
                model.fristHotGoods(this, Constants.areaCode);
                break;
            case R.id.iv_first_fbanners:
                // get(0) is reached only by a tap, and the image is shown only when this list has
                // an entry. Link handling follows the rotating banner: "goods" links open the
                // detail page with the text after the last '=', others open SubjectActivity.
                String linkUrl = fbannersBeanList.get(0).getLinkUrl();
                if (!TextUtils.isEmpty(linkUrl)) {
                    Intent fIntent = new Intent();
                    if (linkUrl.contains("goods")) {
                        String[] split = linkUrl.split("=");
                        String goodsId = split[split.length - 1];
                        fIntent.setClass(getActivity(), GoodsdetailActivity.class);
                        fIntent.putExtra("tradeId", goodsId);
                        getActivity().startActivity(fIntent);
                    } else {

                        String title = fbannersBeanList.get(0).getTitle();
                        fIntent.setClass(getActivity(), SubjectActivity.class);
                        fIntent.putExtra("title", title);
                        fIntent.putExtra("linkUrl", linkUrl);
                        getActivity().startActivity(fIntent);
                    }
                }
                break;
            case R.id.iv_first_f2banners:
                // Same rule as the first single banner, applied to the second banner list.
                String link2Url = f2bannersBeanList.get(0).getLinkUrl();
                if (!TextUtils.isEmpty(link2Url)) {
                    Intent f2Intent = new Intent();
                    if (link2Url.contains("goods")) {
                        String[] split = link2Url.split("=");
                        String goodsId = split[split.length - 1];
                        f2Intent.setClass(getActivity(), GoodsdetailActivity.class);
                        f2Intent.putExtra("tradeId", goodsId);
                        getActivity().startActivity(f2Intent);
                    } else {
                        String title2 = f2bannersBeanList.get(0).getTitle();
                        f2Intent.setClass(getActivity(), SubjectActivity.class);
                        f2Intent.putExtra("title", title2);
                        f2Intent.putExtra("linkUrl", link2Url);
                        getActivity().startActivity(f2Intent);
                    }
                }
                break;
        }
    }

    //定位
    private void showDialog() {
        // Registers this fragment so the choice arrives in onBack.
        FirstLocationDialog showDialog = new FirstLocationDialog(getActivity());
        showDialog.OnLocationBackListener(this);
        showDialog.show();
    }

    //刷新/加载触发
    @Override
    public void onRefresh(RefreshLayout refreshlayout) {

    }


    @Override
    public void onScrollChange(ListenerScrollView view, int x, int y, int oldx, int oldy) {

        // The go-top button shows past 1000 px and hides below it; at exactly 1000 it keeps its
        // current state.
        if (y > 1000) {
            ivFirstGotop.setVisibility(View.VISIBLE);
        } else if (y < 1000) {
            ivFirstGotop.setVisibility(View.GONE);
        }
        // At or above the top the bar is fully transparent with white icons.
        if (y <= 0) {
            rlFirstTitle.setBackgroundColor(Color.argb(0, 255, 255, 255));
            ivFirstLocationWhite.setBackgroundDrawable(getResources().getDrawable(R.drawable.location_white));
            tvFirstLocation.setTextColor(getResources().getColor(R.color.white));
            ivFirstDownWhite.setBackgroundDrawable(getResources().getDrawable(R.drawable.down_white));
            ivFirstSearch.setBackgroundDrawable(getResources().getDrawable(R.drawable.search_white));
            firstMessageLl.setBackgroundDrawable(getResources().getDrawable(R.drawable.message_white));

        } else if (y > 0 && y <= mHeight) {
            // Alpha grows with the scroll share of the banner height; y 150 over mHeight 600 gives
            // 0.25, so alpha 63.75 truncates to 63. Icons keep whatever colours were last set.
            // While mHeight is 0, any positive y falls through to the opaque branch.
            float scale = (float) y / mHeight;
            float alpha = (255 * scale);
            rlFirstTitle.setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));
        } else {
            // Past the banner the bar is opaque white and the icons switch to dark versions.
            rlFirstTitle.setBackgroundColor(Color.argb(255, 255, 255, 255));
            ivFirstLocationWhite.setBackgroundDrawable(getResources().getDrawable(R.drawable.loaction_black));
            tvFirstLocation.setTextColor(getResources().getColor(R.color.color333333));
            ivFirstDownWhite.setBackgroundDrawable(getResources().getDrawable(R.drawable.down_black));
            ivFirstSearch.setBackgroundDrawable(getResources().getDrawable(R.drawable.search_black));
            firstMessageLl.setBackgroundDrawable(getResources().getDrawable(R.drawable.message_black));
        }
    }

    @Override
    public void onScrollBottomListener() {

    }

    @Override
    public void onScrollTopListener() {

    }


    @Override
    public void onBack(FirstLocationBean.ListBean bean) {
        // Shows the region name, then reloads with Constants.areaCode, not a code from bean, so
        // the new area applies only if that field already holds it.
        showloadingDialog();
        tvFirstLocation.setText(bean.getRegionName() + "");
        model.getData(this, Constants.areaCode);
        // Stops the old tick loop; the reload starts a new one if it returns hot goods.
        handler_timeCurrent.removeCallbacksAndMessages(null);
        // Tells other EventBus subscribers that the area changed.
        EventBus.getDefault().post(new ChangeAreaEvent(100));

    }

    @Override
    public void onError2(Basebean2 basebean, int position) {
        // Only hides the loading dialog; lists and views keep the previous load's content.
        dismissDialog();
    }

    @Override
    public void onComplete2(Basebean2 basebean, int position) {
        // Position 1 is the full page reply; position 5 is the longer hot list asked for by the
        // more button.
        if (position == 1) {
            FirstDataBean firstDataBean = (FirstDataBean) basebean.getData();
            if (firstDataBean != null) {
                imagelist = new ArrayList<>();
                bannersBeanList = firstDataBean.getBanners();

                // A non-empty list starts the banner with a 3000 ms slide delay; an empty one
                // updates it with the empty image list.
                if (bannersBeanList.size() > 0) {
                    for (int i = 0; i < bannersBeanList.size(); i++) {
                        imagelist.add(bannersBeanList.get(i).getImgUrl());
                    }

                    //设置图片加载器
                    banner.setDelayTime(3000);
                    banner.setImages(imagelist).setImageLoader(new GlideImageLoader()).start();
                } else {
                    banner.update(imagelist);
                }
                //热销商品
                hotGoodsBeanList = firstDataBean.getHotGoods();
                if (hotGoodsBeanList.size() > 0) {
                    rlHotTitle.setVisibility(View.VISIBLE);

                    // The more row shows only with 4 or more hot goods, so 3 hides it and 4 shows
                    // it.
                    if (hotGoodsBeanList.size() < 4) {
                        rlHbMore.setVisibility(View.GONE);
                    } else {
                        rlHbMore.setVisibility(View.VISIBLE);
                    }
                    // A fresh adapter is made for each load, and the ticker is started only when
                    // there are hot goods to count down; one started by an earlier load is dropped.
                    hotAdapter = new FirstHotAdapter();
                    // Clears any tick still queued from an earlier load so only one loop runs.
                    handler_timeCurrent.removeCallbacksAndMessages(null);
                    handler_timeCurrent.sendEmptyMessageDelayed(0, 1000);
                    rvHotPresell.setAdapter(hotAdapter);
                } else {
                    rlHotTitle.setVisibility(View.GONE);
                    rlHbMore.setVisibility(View.GONE);
                    // Sets the last adapter made, if any; it reads the now-empty hotGoodsBeanList,
                    // so it draws no cells.
                    rvHotPresell.setAdapter(hotAdapter);
                }
                fastEntersBeanList = firstDataBean.getFastEnters();
                // setNewData gives the adapter the same list object the click handler indexes,
                // keeping positions aligned.
                firstkeyAdapter.setNewData(fastEntersBeanList);
                salesGoodsBeanList = firstDataBean.getSalesGoods();
                if (salesGoodsBeanList.size() > 0) {
                    rlGoodTitle.setVisibility(View.VISIBLE);
                } else {
                    rlGoodTitle.setVisibility(View.GONE);

                }
                firstSaleAdapter.setNewData(salesGoodsBeanList);
                newCustomerGoodsBeanList = firstDataBean.getNewCustomerGoods();
                if (newCustomerGoodsBeanList.size() > 0) {
                    rlNewTitle.setVisibility(View.VISIBLE);
                } else {
                    rlNewTitle.setVisibility(View.GONE);
                }
                newAdapter.setNewData(newCustomerGoodsBeanList);
                fbannersBeanList = firstDataBean.getFbanners();
                f2bannersBeanList = firstDataBean.getF2banners();
                // The single-image banners show only when their list has an entry, which the click
                // handler relies on for get(0).
                if (fbannersBeanList.size() > 0) {
                    GlideUtils.getInstance().loadImage(getActivity(), fbannersBeanList.get(0).getImgUrl(), ivFirstFbanners);
                    ivFirstFbanners.setVisibility(View.VISIBLE);
                } else {
                    ivFirstFbanners.setVisibility(View.GONE);
                }
                if (f2bannersBeanList.size() > 0) {
                    GlideUtils.getInstance().loadImage(getActivity(), f2bannersBeanList.get(0).getImgUrl(), ivFirstF2banners);
                    ivFirstF2banners.setVisibility(View.VISIBLE);
                } else {
                    ivFirstF2banners.setVisibility(View.GONE);
                }


            }
            dismissDialog();
        } else if (position == 5) {
            HotGoodsBean hotGoodsBean = (HotGoodsBean) basebean.getData();
            // Swaps in the longer list; the existing hotAdapter reads this field, so notifying it
            // redraws with every entry while the running tick loop keeps counting.
            hotGoodsBeanList = hotGoodsBean.getList();

            if (hotGoodsBeanList.size() > 0) {
                hotAdapter.notifyDataSetChanged();
            }
        }


        // Runs for every position; for position 5 it is the only dismiss, and after position 1 it
        // finds no dialog and does nothing.
        dismissDialog();

    }

    @Override
    public void onError(Basebean basebean, int position) {

    }

    @Override
    public void onComplete(Basebean basebean, int position) {
        // Position 0 is the add-to-cart tag from the sale row; success shows a toast and posts
        // UpdateMsg 10002 through EventBus.
        if (position == 0) {
            ToastUtil.showCenter(getContext(), "加入购物车成功");
            EventBus.getDefault().post(new UpdateMsg(10002));

        }

    }

    @Override
    public void onFail(int position) {

    }


    /**
     * 首页热销
     */
    public class FirstHotAdapter extends BaseAdapter {
        /**
         * Count, items and cells all read the outer hotGoodsBeanList field at call time, so
         * replacing that field and notifying is enough to change the grid.
         */
        @Override
        public int getCount() {
            return hotGoodsBeanList.size();
        }

        @Override
        public Object getItem(int position) {
            return hotGoodsBeanList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder hoder = null;
            // A new cell is inflated, scaled by AutoUtils and has its views looked up once; reused
            // cells take the holder from the tag.
            if (convertView == null) {
                convertView = View.inflate(getActivity(), R.layout.item_firsthot, null);
                AutoUtils.auto(convertView);
                hoder = new ViewHolder();
                hoder.tv_day = convertView.findViewById(R.id.day_item_firsthot_countdown);
                hoder.tv_hour = convertView.findViewById(R.id.hour_item_firsthot_countdown);
                hoder.tv_minute = convertView.findViewById(R.id.minute_item_firsthot_countdown);
                hoder.tv_second = convertView.findViewById(R.id.second_item_firsthot_countdown);
                hoder.iv_goodsImg = convertView.findViewById(R.id.iv_goodsimg_item_firsthot);
                hoder.tv_goodsName = convertView.findViewById(R.id.tv_goodsname_item_firsthot);
                hoder.rl_countdown = convertView.findViewById(R.id.rl_countdown_item_firsthot);
                hoder.iv_qiang = convertView.findViewById(R.id.iv_qiang_item_firsthot);
                hoder.tv_goodsPrice = convertView.findViewById(R.id.tv_goodsprice_item_firsthot);
                hoder.tv_goodsPriceEnd = convertView.findViewById(R.id.tv_goodsprice_end_item_firsthot);
                hoder.tv_goodsOldPrice = convertView.findViewById(R.id.tv_goodsoldprice_item_firsthot);
                hoder.tv_goodsDeposit = convertView.findViewById(R.id.tv_goodsdeposit_item_firsthot);
                hoder.tv_goodsDepositEnd = convertView.findViewById(R.id.tv_goodsdepositend_item_firsthot);
                convertView.setTag(hoder);
            } else {
                hoder = (ViewHolder) convertView.getTag();
            }
            // A null entry skips binding, so a reused cell keeps the previous item's content.
            if (hotGoodsBeanList.get(position) != null) {
                // The listing end time from DateUtil.dataOne2 is taken as milliseconds and set
                // against time_Current, so each tick shortens the remaining time by 1000.
                long date_finish = Long.valueOf(DateUtil.dataOne2(hotGoodsBeanList.get(position).getListingDateeStr()));
                updateTextView(date_finish - time_Current, hoder);
                GlideUtils.getInstance().loadImage(getActivity(), hotGoodsBeanList.get(position).getImgUrl(), hoder.iv_goodsImg);
                hoder.tv_goodsName.setText(hotGoodsBeanList.get(position).getTitle());
                String goodsPrice = String.valueOf(hotGoodsBeanList.get(position).getActiveUnitPrice());

                // The price is split at its dot into two views, so 12.5 shows as "12." and "5".
                hoder.tv_goodsPrice.setText(goodsPrice.substring(0, goodsPrice.indexOf(".")) + ".");
                hoder.tv_goodsPriceEnd.setText(goodsPrice.substring(goodsPrice.lastIndexOf(".") + 1));
                String goodsDeposit = String.valueOf(hotGoodsBeanList.get(position).getDeposit());
                // A deposit without a dot shows the whole value, with ".00" in the fraction view.
                if (goodsDeposit.contains(".")) {
                    hoder.tv_goodsDeposit.setText(goodsDeposit.substring(0, goodsDeposit.indexOf(".")) + ".");
                    hoder.tv_goodsDepositEnd.setText(goodsDeposit.substring(goodsDeposit.lastIndexOf(".") + 1));
                } else {
                    hoder.tv_goodsDeposit.setText(goodsDeposit);
                    hoder.tv_goodsDepositEnd.setText(".00");

                }
                // Sets strike-through and anti-aliasing on the old price's paint.
                hoder.tv_goodsOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                hoder.tv_goodsOldPrice.setText("原价 " + hotGoodsBeanList.get(position).getGoodsPrice());
                // A new listener on each bind captures this position, replacing the one left by
                // the cell's previous item.
                hoder.iv_qiang.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Without a token the user is sent to log in; otherwise the order screen
                        // opens prefilled with this item.
                        if (TextUtils.isEmpty(Constants.token)) {
                            Intent intent = new Intent(getActivity(), LoginActivity.class);
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(getActivity(), ComfirmOrderActivity.class);
                            // Money amounts are multiplied by 100 before being parsed with
                            // Long.parseLong, so 12.5 becomes 1250 and 19.99 becomes 1999
                            // (doubleTrans drops the floating error). An empty leftList is sent as -1.
                            ConfirmGoodBean confirmGoodBean = new ConfirmGoodBean(hotGoodsBeanList.get(position).getTitle(),
                                    Long.parseLong(DoubleUtils.doubleTrans(hotGoodsBeanList.get(position).getGoodsPrice()*100)), Long.parseLong(hotGoodsBeanList.get(position).getGoodsId()), Double.parseDouble(hotGoodsBeanList.get(position).getMinWeight()), Double.parseDouble(hotGoodsBeanList.get(position).getMinQuantity()), Double.parseDouble(hotGoodsBeanList.get(position).getMinWeight()),
                                    hotGoodsBeanList.get(position).getImgUrl(), Long.parseLong(DoubleUtils.doubleTrans(hotGoodsBeanList.get(position).getDeposit()*100)),
                                    Long.parseLong(DoubleUtils.doubleTrans(hotGoodsBeanList.get(position).getActiveUnitPrice()*100)),
                                    TextUtils.isEmpty(hotGoodsBeanList.get(position).getLeftList()) ? -1 : Double.parseDouble(hotGoodsBeanList.get(position).getLeftList()), 0,
                                    hotGoodsBeanList.get(position).getDeliveryTime());
                            intent.putExtra("order_type", "order_ys");
                            intent.putExtra("good_data", confirmGoodBean);
                            // getDistributeMode maps the delivery code to 0, 1 or 2 for
                            // "good_receive_type"; -1 falls to default and no extra is added.
                            switch (getDistributeMode(hotGoodsBeanList.get(position).getDistributeMode())) {
                                case 0:
                                    intent.putExtra("good_receive_type", 0);

                                    break;
                                case 1:
                                    intent.putExtra("good_receive_type", 1);

                                    break;
                                case 2:
                                    intent.putExtra("good_receive_type", 2);
                                    break;
                                default:
                                    break;

                            }

                            startActivity(intent);
                        }

                    }
                });
            }


            return convertView;
        }

        /**
         * Splits a remaining time in milliseconds into days, hours, minutes and seconds. For
         * example, 90061000 ms shows as 1 day, 01, 01, 01. Zero or negative time shows all zeros
         * and switches the countdown and buy-button backgrounds to their ended drawables; time left
         * puts their live colours back. Hours use the remainder within a day, so the day count is
         * never folded into them.
         */
        public void updateTextView(long times_remain, ViewHolder hoder) {
            if (times_remain <= 0) {
                hoder.tv_hour.setText("00");
                hoder.tv_minute.setText("00");
                hoder.tv_second.setText("00");
                hoder.tv_day.setText("0");
                hoder.rl_countdown.setBackgroundDrawable(getResources().getDrawable(R.drawable.first_hot_q1));
                hoder.iv_qiang.setBackgroundDrawable(getResources().getDrawable(R.drawable.first_hot_qiang1));
            } else {
                // Whole seconds within the current minute.
                long time_second = times_remain / 1000 % 60;
                String str_second;
                if (time_second < 10) {
                    str_second = "0" + time_second;
                } else {
                    str_second = "" + time_second;
                }
                // Subtracting the seconds first makes the division exact, so this equals total
                // seconds / 60 % 60.
                long time_minute = (times_remain / 1000 - time_second) / 60 % 60;
                String str_minute;
                if (time_minute < 10) {
                    str_minute = "0" + time_minute;
                } else {
                    str_minute = "" + time_minute;
                }
                // Seconds within the current day, divided into whole hours.
                long time_hour = times_remain / 1000 % 86400 / 3600;
                String str_hour;
                if (time_hour < 10) {
                    str_hour = "0" + time_hour;
                } else {
                    str_hour = "" + time_hour;
                }
                // Whole days, with no upper cap.
                long time_day = (times_remain / 86400 / 1000);
                hoder.tv_hour.setText(str_hour);
                hoder.tv_minute.setText(str_minute);
                hoder.tv_second.setText(str_second);
                hoder.tv_day.setText(time_day + "");
                hoder.rl_countdown.setBackgroundColor(getResources().getColor(R.color.colorfd6824));
                hoder.iv_qiang.setBackgroundColor(getResources().getColor(R.color.color1AAD19));
            }

        }

        /**
         * Caches a cell's child views so reused cells skip findViewById.
         */
        private class ViewHolder {
            private TextView tv_minute;
            private TextView tv_second;
            private TextView tv_hour;
            private TextView tv_day;
            private ImageView iv_goodsImg;
            private TextView tv_goodsName;
            private RelativeLayout rl_countdown;
            private ImageView iv_qiang;
            private TextView tv_goodsPrice;
            private TextView tv_goodsPriceEnd;
            private TextView tv_goodsOldPrice;
            private TextView tv_goodsDeposit;
            private TextView tv_goodsDepositEnd;
        }
    }

    public int getDistributeMode(String distributeMode) {
        // Turns a comma-separated code list into a receive type. Null or empty gives 0; a single
        // "1" gives 1 and a single "2" gives 2; any other single value gives -1; exactly two
        // entries give 0 whatever they hold, so "1,2" gives 0; three or more give -1.
        int typeWay = 0;
        if (!TextUtils.isEmpty(distributeMode)) {
            // String.split drops trailing empty entries, so "1," splits to one entry and returns
            // 1.
            String[] split = distributeMode.split(",");

            if (split.length == 1) {

                if (TextUtils.equals(split[0], "1")) {

                    typeWay = 1;

                } else if (TextUtils.equals(split[0], "2")) {
                    typeWay = 2;

                } else {
                    typeWay = -1;

                }
            } else if (split.length == 2) {
                typeWay = 0;

            } else {
                typeWay = -1;

            }
        }

        return typeWay;
    }
}
