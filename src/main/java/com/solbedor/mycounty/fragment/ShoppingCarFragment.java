/*
 * Shows the user's shopping cart as a list placed in the header of a two-column grid of
 * recommended goods, so both scroll together under one pull-to-refresh layout. The user can tick
 * rows, change quantities, delete rows and check out; ShoppingCarPresenter does the requests, and
 * public methods here such as updateShopCar, upDateRecommendGoods, deleteSuccess and isNewUser
 * apply the results. Three lists hold the shared state: shoppingCarData feeds the adapter,
 * validData keeps the valid rows of the last load, and selectShop holds the ticked rows, from
 * which upDateBottom computes the button label and total. Checkout runs submit, then
 * checkIsHasSameType, then isNewUser when a new-customer-only item is selected, then submitOrder.
 */
package com.solbedor.mycounty.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.solbedor.mycounty.R;
import com.solbedor.mycounty.activity.ComfirmOrderActivity;
import com.solbedor.mycounty.activity.GoodsdetailActivity;
import com.solbedor.mycounty.adapter.ShopCarAdapter;
import com.solbedor.mycounty.adapter.ShopCarRecommendAdapter;
import com.solbedor.mycounty.base.BaseMainFragment;
import com.solbedor.mycounty.bean.ConfirmGoodBean;
import com.solbedor.mycounty.bean.RecommendBean;
import com.solbedor.mycounty.bean.ShoppingCarBean;
import com.solbedor.mycounty.dialog.LoadingDialog;
import com.solbedor.mycounty.dialog.MessageDialog;
import com.solbedor.mycounty.evnent.ChangeAreaEvent;
import com.solbedor.mycounty.message.UpdateMsg;
import com.solbedor.mycounty.presenter.ShoppingCarPresenter;
import com.solbedor.mycounty.presenter.presenterImpl.ShoppingCarPresenterImpl;
import com.solbedor.mycounty.utils.AutoUtils;
import com.solbedor.mycounty.utils.Constants;
import com.solbedor.mycounty.utils.NumberUtils;
import com.solbedor.mycounty.utils.ToastUtil;
import com.solbedor.mycounty.view.DividerItemDecoration;
import com.solbedor.mycounty.view.SpacesItemDecoration;
import com.solbedor.mycounty.view.recyclerviewhelper.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Acts as the refresh and load-more listener of the SmartRefreshLayout and as the click listener
 * of the top-right text, the select-all icon and the submit button.
 */
public class ShoppingCarFragment extends BaseMainFragment implements OnRefreshLoadmoreListener, View.OnClickListener {
    View view;
    private SmartRefreshLayout srfShopCar;
    private TextView tvTopRight;
    private Button btSubmit;
    private RecyclerView rlvShopCar;
    /**
     * Delivery mode shared by the selected rows, written by checkIsHasSameType and sent as
     * good_receive_type by submitOrder; 0 when no selected row has a positive mode.
     */
    private int type;
    /**
     * Page limit for recommendations: onLoadmore stops asking once currentPage reaches this value.
     */
    private int totalNum;
    /**
     * Backing list of the cart adapter, built as all valid rows, then a separator row from
     * getShoppingCarInstances and then the invalid rows, the last two only when invalid rows
     * exist.
     */
    ArrayList<ShoppingCarBean.ShoppingCar> shoppingCarData=new ArrayList<ShoppingCarBean.ShoppingCar>();
    /**
     * Ticked rows; they are the same objects as those in shoppingCarData, so setting a quantity on
     * a row also changes the total computed from this list.
     */
    ArrayList<ShoppingCarBean.ShoppingCar> selectShop =new ArrayList<>();
    private LinearLayoutManager linearLayoutManager;
    private ShopCarAdapter adapter;
    private RecyclerView rlvRecommend;
    List<RecommendBean.ListBean> recommendDatas=new ArrayList<>();
    private GridLayoutManager gridLayoutManager;
    private ShopCarRecommendAdapter shopCarRecommendAdapter;
    private ShoppingCarPresenter mShoppingCarPresenter;
    /**
     * True in manage mode, where the submit button deletes the ticked rows instead of checking
     * them out.
     */
    boolean isDelete=false;
    /**
     * Mirrors the select-all icon; the iv_select_all click reads it before flipping it.
     */
    boolean isSelectAll=true;
    /**
     * Adapter position of the last quantity change, read by onUpdateShoppingCarSuccess and
     * onUpdateShoppingCarFail; -1 until the first change.
     */
    int updateShoppingPosition=-1;
    int currentPage = 1;
    private ImageView ivSelectAll;
    public  int invalidNumber=0;
    private LoadingDialog loadingDialog;
    private TextView tvMoney;
    /**
     * Quantity a row had before the last plus or minus step, kept so a failed update can restore
     * it; -1 means no step has been taken.
     */
    double oldTotal=-1;
    /**
     * Selected new-customer-only row found by submit; when set, deleteSuccess removes just this
     * row instead of the whole selection.
     */
    ShoppingCarBean.ShoppingCar newGoods=null;
    /**
     * Valid rows of the last load; select-all and leaving delete mode refill selectShop from this
     * list.
     */
    private ArrayList<ShoppingCarBean.ShoppingCar> validData=new ArrayList<>();
    private TextView tvReminder;
    /**
     * Fades tvReminder out over 400 ms and hides it; handleMessage ignores the message fields, so
     * any message sent here starts the fade-out.
     */
    Handler handler=new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(tvReminder, "alpha", 1f, 0f);
            objectAnimator.setDuration(400);
            objectAnimator.start();
            objectAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    tvReminder.setAlpha(0.0f);
                    tvReminder.setVisibility(View.INVISIBLE);

                }
                @Override
                public void onAnimationCancel(Animator animation) {
                    super.onAnimationCancel(animation);
                    tvReminder.setAlpha(0.0f);
                    tvReminder.setVisibility(View.INVISIBLE);
                }
            });
            return true;
        }
    });
    /**
     * Set after a recommended item is added to the cart, so scrolling the grid back to its top
     * shows the refresh tip; refreshData clears it.
     */
    boolean isAddShopCar=false;

    public void initData() {

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_third, container, false);
        AutoUtils.auto(view);
        // The presenter must exist before initView, which starts the first requests through it.
        mShoppingCarPresenter=new ShoppingCarPresenterImpl(this);
        initView();
        initData();
        // Registration is undone in onDestroy; the @Subscribe methods below receive the events.
        EventBus.getDefault().register(this);
        return view;
    }

    public void initView() {
        // The cart list lives in this header view, inflated without a parent, and becomes the
        // header of the recommendation adapter.
        View head = LayoutInflater.from(getActivity()).inflate(R.layout.item_shopcar_head, null);
        rlvShopCar = head.findViewById(R.id.rlv_shop_car);
        rlvRecommend = view.findViewById(R.id.rlv_good_recommend);
        srfShopCar = view.findViewById(R.id.srf_shop_car);
        srfShopCar.setOnRefreshLoadmoreListener(this);
        tvTopRight = view.findViewById(R.id.tv_right);
        btSubmit=view.findViewById(R.id.bt_shop_car_submit);
        tvMoney=view.findViewById(R.id.tv_money);
        ivSelectAll=view.findViewById(R.id.iv_select_all); //是否全选
        tvTopRight.setOnClickListener(this);
        ivSelectAll.setOnClickListener(this);
        btSubmit.setOnClickListener(this);
        tvReminder=view.findViewById(R.id.tv_reminder); //提示文案
        // The header must hold rlvShopCar before initShopCarAdapter sets it up, and it is added to
        // the grid adapter first.
        initRecommendAdapter(head);
        onREcommendScrollListener();//上滑动显示
        initShopCarAdapter();
        mShoppingCarPresenter.getShoppingCar(Constants.token, Constants.areaCode);
        // Requests the first page of recommendations with a page size of 10.
        mShoppingCarPresenter.getRecommendGoods(10, Constants.areaCode, currentPage); //获取推荐的商品

    }

    private void initRecommendAdapter(View head) {
        gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        rlvRecommend.setLayoutManager(gridLayoutManager);
        rlvRecommend.addItemDecoration(new SpacesItemDecoration(5));
        shopCarRecommendAdapter = new ShopCarRecommendAdapter(recommendDatas, getActivity().getApplicationContext());
        shopCarRecommendAdapter.addHeaderView(head);
        rlvRecommend.setNestedScrollingEnabled(false);
        rlvRecommend.setAdapter(shopCarRecommendAdapter);
        shopCarRecommendAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Adds one unit of the tapped recommended item; the id string is parsed with
                // Integer.valueOf, so a non-numeric id throws NumberFormatException.
                mShoppingCarPresenter.addShoppingCar(Constants.token,Integer.valueOf(recommendDatas.get(position).getId()), recommendDatas.get(position).getMinWeight(),"1");
            }
        });
        shopCarRecommendAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), GoodsdetailActivity.class);
                intent.putExtra("tradeId", recommendDatas.get(position).getId());
                getActivity().startActivity(intent);
            }
        });
    }

    private void initShopCarAdapter() {
        adapter = new ShopCarAdapter(shoppingCarData, invalidNumber,getActivity());
        linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        rlvShopCar.setLayoutManager(linearLayoutManager);
        rlvShopCar.setNestedScrollingEnabled(false);
        rlvShopCar.addItemDecoration(new DividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL, 0, getResources().getColor(R.color.color_grey_line), 1));
        rlvShopCar.setAdapter(adapter);
        adapter.bindToRecyclerView(rlvShopCar);
        // Layout shown in place of the list while shoppingCarData is empty, for example after
        // onFail clears it.
        adapter.setEmptyView(R.layout.item_shopcar_empty);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent=new Intent(getActivity(), GoodsdetailActivity.class);
                intent.putExtra("tradeId",String.valueOf(shoppingCarData.get(position).getTradeId()));
                getActivity().startActivity(intent);
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Positions index shoppingCarData directly, so the separator row and invalid rows
                // are reached the same way as valid ones.
                final ShoppingCarBean.ShoppingCar shoppingCar = shoppingCarData.get(position);
                switch (view.getId()) {
                    case R.id.iv_check:
                        ImageView imageView = (ImageView) view;
                        // cancleSelect true means unticked, so this branch ticks the row and adds
                        // it to the selection.
                        if (shoppingCar.isCancleSelect()) {
                            imageView.setImageDrawable(getResources().getDrawable(R.drawable.iv_circlr_check));
                            shoppingCar.setCancleSelect(false);
                            selectShop.add(shoppingCar);
                            // All-selected only when every valid row is in selectShop.
                            if (selectShop.size() == validData.size()) {
                                isSelectAll = true;
                                ivSelectAll.setImageResource(R.drawable.iv_circlr_check);
                            }
                        } else {
                            imageView.setImageDrawable(getResources().getDrawable(R.drawable.iv_circle));
                            shoppingCar.setCancleSelect(true);
                            selectShop.remove(shoppingCar);
                            // Unticking any row ends the all-selected state.
                            if (isSelectAll) {
                                isSelectAll = false;
                                ivSelectAll.setImageResource(R.drawable.iv_circle);
                            }
                        }
                        upDateBottom();
                        break;
                    case R.id.bt_decrease:
                        // The minimum weight arrives as a string; a step down is refused when the
                        // quantity is at or under that minimum or at or under 1. Example: quantity
                        // 3 with minimum "1" becomes 2.
                        double minWeight = Double.valueOf(shoppingCar.getMinWeight());
                        if (shoppingCar.getTotalWeight() <= minWeight || shoppingCar.getTotalWeight() <= 1) {
                            ToastUtil.showCenter(getActivity(),"购买的商品不能小于最小购买量");
                        } else {
                            // The row is changed locally before the request; oldTotal and
                            // updateShoppingPosition let the fail callback put the old quantity
                            // back.
                            oldTotal=shoppingCar.getTotalWeight();
                            shoppingCar.setTotalWeight(oldTotal - 1);
                            mShoppingCarPresenter.updateShoppingCar(String.valueOf(shoppingCar.getId()),Constants.token,shoppingCar.getTotalWeight());
                            updateShoppingPosition=position;
                        }
                        break;
                    case R.id.bt_increase:
                        // A maximum of 0 or less means no cap. Past the cap check, a step up needs
                        // stock above the current quantity: surplus 5 with quantity 5 shows the
                        // out-of-stock toast, surplus 6 raises it to 6.
                        if (shoppingCar.getMaxBuyWeight()>0&&shoppingCar.getTotalWeight()>=shoppingCar.getMaxBuyWeight()) {
                            ToastUtil.showCenter(getActivity(),"您购买的商品数量不能大于最大购买量");
                        } else if (shoppingCar.getSurplusWeight()>shoppingCar.getTotalWeight()) {
                            oldTotal=shoppingCar.getTotalWeight();
                            shoppingCar.setTotalWeight(oldTotal + 1);
                            mShoppingCarPresenter.updateShoppingCar(String.valueOf(shoppingCar.getId()),Constants.token,shoppingCar.getTotalWeight());
                            updateShoppingPosition=position;

                        } else {
                            ToastUtil.showCenter(getActivity(),"库存不足");
                        }
                        break;
                    case R.id.tv_delete_invalid_goods:
                        // Invalid goods are cleared only after the user confirms;
                        // onClearInvalidSuccess then rebuilds the list.
                        MessageDialog messageDialog = new MessageDialog.Builder()
                                .setMessage("确定清空失效商品吗?")
                                .setSureListener(new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        mShoppingCarPresenter.clearInvalidGoods(Constants.token);
                                        dialog.dismiss();
                                    }
                                })
                                .creeateMessageDialog(getActivity());
                        messageDialog.show();
                        break;
                }
            }
        });
    }

    /**
     * True once the grid has been scrolled down; onAddShoppingCarSuccess shows the tip at once
     * only while it is false, and showRefreshTip and updateShopCar reset it.
     */
    boolean isScrollUp=false;
    public void onREcommendScrollListener(){
        rlvRecommend.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // The tip appears after an add when the user scrolls up, the first grid item is
                // visible and the list cannot scroll further up.
                if (isAddShopCar&&dy<0 && gridLayoutManager.findFirstVisibleItemPosition() == 0) {
                    if (!recyclerView.canScrollVertically(-1)) {
                       showRefreshTip();
                    }
                }else if (dy >0){
                    isScrollUp=true;
                }
            }
        });
    }
    private void showRefreshTip() {
        // Made visible before the 400 ms fade-in; the handler message sent below fades it out two
        // seconds later.
        tvReminder.setVisibility(View.VISIBLE);
        isScrollUp=false;
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(tvReminder, "alpha", 0.0f, 1);
        objectAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
                tvReminder.setAlpha(1.0f);
            }
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                tvReminder.setAlpha(1.0f);
            }
        });
        objectAnimator.setDuration(400);
        objectAnimator.start();
        handler.sendEmptyMessageDelayed(2, 2 * 1000);
    }


    /**
     * Rebuilds the cart from a fresh load. Example: rows A valid, B invalid, C valid give
     * shoppingCarData [A, C, separator, B], invalidNumber 1 and selectShop [A, C].
     */
    public void updateShopCar(ArrayList<ShoppingCarBean.ShoppingCar> datas){
        isScrollUp=false;
        finishRefreshAndLoadMore();
        shoppingCarData.clear();
        selectShop.clear();
        validData=new ArrayList<>();
        ArrayList<ShoppingCarBean.ShoppingCar> inValidData = new ArrayList<>();
        for (ShoppingCarBean.ShoppingCar shoppingCar : datas) {
            // Only an isValid of exactly "1" counts as valid; any other value, null included, puts
            // the row in the invalid group.
            if (TextUtils.equals(shoppingCar.getIsValid(), "1")) {
                validData.add(shoppingCar);
            } else {
                inValidData.add(shoppingCar);
            }
        }
        invalidNumber = inValidData.size();
        shoppingCarData.addAll(validData);
        if (invalidNumber > 0) {
            shoppingCarData.add(ShoppingCarBean.getShoppingCarInstances());
            shoppingCarData.addAll(inValidData);
        }
        // Each load starts with every valid row ticked and no invalid row ticked.
        selectShop.addAll(validData);
        isSelectAll=true;
        ivSelectAll.setImageResource(R.drawable.iv_circlr_check);
        upDateBottom();
        // The adapter gets the new invalid count before it redraws.
        adapter.setInvalidNumber(invalidNumber);
        adapter.notifyDataSetChanged();
    }

    public void upDateRecommendGoods(List<RecommendBean.ListBean> datas, int totalNum) {  //更新推荐商品
        this.totalNum = totalNum;
        finishRefreshAndLoadMore();
        // Page 1 replaces the list, later pages append to it.
        if (currentPage == 1) {
            recommendDatas.clear();
        }
        if (datas == null) {
            // A null page after the first steps currentPage back so the next load-more asks for
            // the same page again; for example a null page 3 leaves currentPage at 2.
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
        ToastUtil.showCenter(getContext(), "成功加入购物车");
        // Enables the tip that appears when the grid is scrolled back to its top.
        isAddShopCar=true;
        if (!isScrollUp){
            showRefreshTip();
        }
    }

    /**
     * Sets the submit label with the selection count, such as the checkout label followed by
     * "(2)", or the bare label for none. The total sums price times quantity of the ticked rows:
     * 3.5 times 2 plus 10 times 1 gives 17.0, which NumberUtils.changeLong formats.
     */
    public void upDateBottom() {
        if (isDelete) {
            btSubmit.setText(selectShop.size() == 0 ? "删除" :  "删除(" + selectShop.size() + ")");
        } else {
            btSubmit.setText(selectShop.size() == 0 ? "结算" : "结算(" + selectShop.size() + ")");
        }
        double price = 0;
        for (ShoppingCarBean.ShoppingCar shoppingCar : selectShop) {
            price += shoppingCar.getPrice() * shoppingCar.getTotalWeight();
        }
        tvMoney.setText(NumberUtils.changeLong(price));
    }


    @Override
    public void fetchData() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // When the last page is already loaded, only the refresh layout's loading state is ended.
        if (currentPage >= totalNum) {
            finishRefreshAndLoadMore();
        } else {
            currentPage += 1;
            mShoppingCarPresenter.getRecommendGoods(10, Constants.areaCode, currentPage);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Pull-to-refresh reloads the cart and restarts the recommendations at page 1.
        refreshData();
        currentPage = 1;
        mShoppingCarPresenter.getRecommendGoods(10, Constants.areaCode, currentPage);
    }

    public void refreshData() {
        isAddShopCar=false;
        // Pending update events are consumed because this reload already covers them.
        isShouldUpdate=false;
        // Leaves delete mode by resetting its labels; the following cart load resets the selection
        // and the select-all icon.
        if (isDelete) {
            isDelete = false;
            tvTopRight.setText("管理");
            btSubmit.setText("结算");
        }
        // The top-right toggle stays disabled until finishRefreshAndLoadMore runs, so the mode
        // cannot change during a load.
        tvTopRight.setClickable(false);
        mShoppingCarPresenter.getShoppingCar(Constants.token, Constants.areaCode);
    }
    public void finishRefreshAndLoadMore() {
        if (!tvTopRight.isClickable()) {
            tvTopRight.setTextColor(getResources().getColor(R.color.color333333));
            tvTopRight.setClickable(true);
        }
        srfShopCar.finishRefresh();  //刷新
        srfShopCar.finishLoadmore();  //加载更多
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_right:
                // Flips between checkout mode and delete mode.
                isDelete = isDelete ? false : true;
                changeStatus(isDelete);
                break;
            case R.id.iv_select_all:
                // isSelectAll still holds the old state here. If everything was selected, every
                // row becomes unchecked; otherwise every valid row is checked.
                for (ShoppingCarBean.ShoppingCar shoppingCar : shoppingCarData) {
                    shoppingCar.setCancleSelect(isSelectAll);
                }
                selectShop.clear();
                if (isSelectAll) {
                    ivSelectAll.setImageResource(R.drawable.iv_circle);
                } else {
                    selectShop.addAll(validData);
                    ivSelectAll.setImageResource(R.drawable.iv_circlr_check);
                }
                isSelectAll = isSelectAll ? false : true;
                upDateBottom();
                adapter.notifyDataSetChanged();
                break;
            case R.id.bt_shop_car_submit:
                // An empty selection blocks checkout and delete alike.
                if (selectShop == null || selectShop.size() == 0) {
                    ToastUtil.showCenter(getActivity(),"您还没选择商品");
                } else {
                    submit();
                }
                break;
        }

    }
    /**
     * Returns false when two selected rows have different positive delivery modes; rows with a
     * mode of 0 or less are ignored. Modes [0, 2, 2] give true with type 2, [1, 2] give false.
     */
    private boolean checkIsHasSameType() {
        type=0;
        for (ShoppingCarBean.ShoppingCar shoppingCar : selectShop) {
            if (shoppingCar.getDistributeMode()>0){
                if (type<=0){
                    type=shoppingCar.getDistributeMode();
                }else{
                    if (type!=shoppingCar.getDistributeMode()){
                        return false;
                    }
                }
            }
        }
        return true;
    }
    public void submit() {
        // A new-customer item found by an earlier checkout is not carried into this one.
        newGoods = null;
        if (isDelete) {
            // Cart ids are joined with a trailing ";", so ids 7 and 9 give "7;9;".
            StringBuffer cartID = new StringBuffer();
            for (ShoppingCarBean.ShoppingCar shoppingCar : selectShop) {
                cartID.append(shoppingCar.getId() + ";");
            }
            mShoppingCarPresenter.deleteShoppingCarItem(Constants.token, cartID.toString());
        } else {
            if (checkIsHasSameType()){
                // Only the first selected new-customer-only row is looked at.
                for (ShoppingCarBean.ShoppingCar shoppingCar : selectShop) {
                    if (TextUtils.equals(shoppingCar.getIsOnlyNew(),"1")) { //新客专属
                        newGoods = shoppingCar;
                        break;
                    }
                }
                if (newGoods!=null){
                    // The order waits for the server's answer, handled by isNewUser(boolean).
                    mShoppingCarPresenter.isNewUser(Constants.token);
                }else{
                    submitOrder();
                }
            }else{
                ToastUtil.showCenter(getActivity(), "您选择的商品配送方式不同，不能同时下单！");
            }


        }
    }
    /**
     * Copies each selected row into a ConfirmGoodBean and opens order confirmation with them as a
     * serializable list, plus the shared delivery mode.
     */
    public void submitOrder() {
        ArrayList<ConfirmGoodBean> confirmGoodBeans=new ArrayList<ConfirmGoodBean>();
        for (ShoppingCarBean.ShoppingCar shoppingCar : selectShop) {
            confirmGoodBeans.add(new ConfirmGoodBean(shoppingCar.getVarietyName(),shoppingCar.getPrice(),shoppingCar.getTradeId(),shoppingCar.getTotalWeight(),shoppingCar.getMinQuantity(),shoppingCar.getMinWeight(),shoppingCar.getId(),shoppingCar.getVarietyPic(),shoppingCar.getSurplusWeight(),shoppingCar.getMaxBuyWeight(),shoppingCar.getDeliveryTime()));
        }
        Intent intent=new Intent(getActivity(), ComfirmOrderActivity.class);
        intent.putExtra("order_type","order_normal_multiple");
        intent.putExtra("good_receive_type",type);
        Bundle bundle=new Bundle();
        bundle.putSerializable("good_data", confirmGoodBeans);
        intent.putExtras(bundle);
        getActivity().startActivity(intent);
    }

    /**
     * A new user goes straight to the order. Otherwise a dialog offers to remove newGoods from the
     * cart: yes deletes just that row, which deleteSuccess then drops, and no clears newGoods
     * without placing an order.
     */
    public void isNewUser(boolean isNewUser) {
        if (isNewUser){
            submitOrder();
        }else {
            new MessageDialog.Builder()
                    .setMessage("商品:"+newGoods.getVarietyName()+",是新客专属商品,您已不是新客,是否从购物车移除该商品")
                    .setSureButtonText("是")
                    .setCancleButtonText("否")
                    .setSureListener(new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            mShoppingCarPresenter.deleteShoppingCarItem(Constants.token, String.valueOf(newGoods.getId()));
                            dialog.dismiss();
                        }
                    })
                    .setCancleListener(new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            newGoods = null;
                        }
                    })
                    .creeateMessageDialog(getActivity())
                    .show();
        }
    }


    /**
     * Entering delete mode starts with nothing selected. Leaving it selects every valid row again.
     */
    public void changeStatus(boolean isDelete) {
        if (isDelete) {
            tvTopRight.setText("完成");
            btSubmit.setText("删除");
        } else {
            tvTopRight.setText("管理");
            btSubmit.setText("结算");
        }
        for (ShoppingCarBean.ShoppingCar shoppingCar : shoppingCarData) {
            // In delete mode every row is unticked, outside it every row is ticked.
            shoppingCar.setCancleSelect(isDelete);
        }
        selectShop.clear();
        if (!isDelete) {
            selectShop.addAll(validData);
            ivSelectAll.setImageResource(R.drawable.iv_circlr_check);
        }else{
            ivSelectAll.setImageResource(R.drawable.iv_circle);
        }
        isSelectAll = !isDelete;
        adapter.notifyDataSetChanged();
        upDateBottom();
    }
    /**
     * Set by update events with code 1 or 10002; the no-argument updateShopCar reloads the cart
     * only while it is set.
     */
    boolean isShouldUpdate=false;
    @Subscribe
    public void onUpdateEvent(UpdateMsg event) {
        if (event.getCode() == 1||event.getCode()==10002){
            isShouldUpdate=true;
        }
    }
    @Subscribe
    public void onChangeAreaEvent(ChangeAreaEvent event) {
        // An area change with code 100 reloads the recommendations from page 1 and the cart for
        // the new area code.
        if (event.getCode() == 100) {
            currentPage = 1;
            mShoppingCarPresenter.getRecommendGoods(10, Constants.areaCode, currentPage);
            refreshData();
        }
    }
    public void deleteSuccess() {
        ToastUtil.showCenter(getActivity(), "删除成功");
        // A non-null newGoods means the deletion came from the new-customer dialog, since submit
        // clears it before every delete-mode request.
        if (newGoods!=null){
            shoppingCarData.remove(newGoods);
            validData.remove(newGoods);
            if (selectShop.contains(newGoods)) {
                selectShop.remove(newGoods);
            }
            newGoods=null;
        }else{
            // Deleted rows leave the display list, the valid list and the selection, so the total
            // becomes 0 and the label shows no count.
            shoppingCarData.removeAll(selectShop);
            validData.removeAll(selectShop);
            selectShop.clear();
        }
        adapter.notifyDataSetChanged();
        upDateBottom();
    }

    public void onUpdateShoppingCarSuccess() {
        // Redraws only the changed row, passing a payload so the adapter can do a partial rebind.
        adapter.notifyItemChanged(updateShoppingPosition,"12");
        upDateBottom();
    }

    public void onUpdateShoppingCarFail() {
        // Restores the old quantity only when the stored position is inside the list and a
        // previous value was recorded.
        if (shoppingCarData.size()>updateShoppingPosition&&oldTotal!=-1){
            shoppingCarData.get(updateShoppingPosition).setTotalWeight(oldTotal);
        }
    }

    public void onFail() {
        finishRefreshAndLoadMore();
        // With the list empty the adapter shows the empty layout.
        shoppingCarData.clear();
        adapter.notifyDataSetChanged();
    }

    /**
     * Rebuilds the list from the valid rows left, dropping the separator and the invalid rows.
     */
    public void onClearInvalidSuccess() {
        ToastUtil.showCenter(getContext(),"清除成功");
        shoppingCarData.clear();
        shoppingCarData.addAll(validData);
        adapter.notifyDataSetChanged();
    }
    /**
     * Reloads the cart only when an update event arrived since the last refresh, showing the
     * loading dialog meanwhile.
     */
    public void updateShopCar(){
        if (isShouldUpdate){
            showloadingDialog();
            refreshData();
        }
    }
    public void showloadingDialog() {
        // Created lazily; dismissDialog drops it, so the next call builds a new one.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(getActivity(), LoadingDialog.SHOW_ONLY_TOP, true);
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public void dismissDialog() {
        if (loadingDialog != null) {
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
                loadingDialog = null;
            }
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops pending fade-out messages so the handler does not run on tvReminder after the
        // fragment detaches.
        handler.removeCallbacksAndMessages(null);
    }
}
