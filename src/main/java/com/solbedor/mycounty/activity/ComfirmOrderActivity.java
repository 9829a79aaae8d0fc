/*
 * Shows an order confirmation screen for the goods passed in the launching Intent, lets the user
 * change quantities and choose between the PS and ZT receive modes, and submits the order through
 * ConfirmOrderPresenter. onCreate reads the order type and allowed receive type, fills datas,
 * builds the list adapter and asks the presenter for the default address. The public on*,
 * comfirmOrderNum* and pay methods take the results of the presenter's requests and update shared
 * state such as address, isCanPS, price and the beans in datas. Quantity taps change a bean at
 * once and keep updateShoppingPosition and oldTotal so a refused change can be undone. Submitting
 * validates the receive mode and re-checks stock with comfirmOrderNum; the order is created only
 * in comfirmOrderNumSuccess, and its contract numbers then go to PayOrderActivity or, for a YS
 * order with zero earnest, to a balance payment request.
 */
package com.solbedor.mycounty.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.solbedor.mycounty.R;
import com.solbedor.mycounty.adapter.OrderGoodAdapter;
import com.solbedor.mycounty.base.BaseActivity;
import com.solbedor.mycounty.bean.AddressBean;
import com.solbedor.mycounty.bean.ComfirmBean;
import com.solbedor.mycounty.bean.ComfirmNumBean;
import com.solbedor.mycounty.bean.ConfirmGoodBean;
import com.solbedor.mycounty.bean.ConfirmResultBean;
import com.solbedor.mycounty.bean.Country;
import com.solbedor.mycounty.bean.CreateOrderByShoppingCarBean;
import com.solbedor.mycounty.dialog.CommonAddressDialog;
import com.solbedor.mycounty.dialog.LoadingDialog;
import com.solbedor.mycounty.dialog.TitleMessageDialog;
import com.solbedor.mycounty.message.UpdateMsg;
import com.solbedor.mycounty.presenter.ConfirmOrderPresenter;
import com.solbedor.mycounty.presenter.presenterImpl.ConfirmOrderPresenterImpl;
import com.solbedor.mycounty.utils.Constants;
import com.solbedor.mycounty.utils.NumberUtils;
import com.solbedor.mycounty.utils.ToastUtil;
import com.solbedor.mycounty.view.DividerItemDecoration;
import com.solbedor.mycounty.view.recyclerviewhelper.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class ComfirmOrderActivity extends BaseActivity {
    /**
     * Intent extra keys read in onCreate; GOOD_DATA holds an ArrayList of ConfirmGoodBean for
     * ORDER_NORMAL_MULTIPLE and a single ConfirmGoodBean for the other two order types.
     */
    public static final String ORDER_TYPE = "order_type";
    public static final String GOOD_DATA = "good_data";
    public static final String GOOD_RECEIVE_TYPE = "good_receive_type";

    /**
     * Accepted values of the ORDER_TYPE extra; any other value, a missing extra included, makes
     * onCreate throw once a valid receive type has been read.
     */
    public static final String ORDER_NORMAL_MULTIPLE = "order_normal_multiple";
    public static final String ORDER_NORMAL_SINGLE = "order_normal_single";
    /**
     * ORDER_YS is the only type that sets isYS, which makes totals use getEarnest per unit instead
     * of getPrice and shows the llYs block.
     */
    public static final String ORDER_YS = "order_ys";

    /**
     * Values of the GOOD_RECEIVE_TYPE extra. ALL leaves both mode buttons usable, while PS and ZT
     * hide the other button and make both unclickable. A missing extra reads as -1 and closes the
     * screen.
     */
    public static final int GOOD_RECEIVE_TYPE_ALL = 0;
    public static final int GOOD_RECEIVE_TYPE_PS = 1;
    public static final int GOOD_RECEIVE_TYPE_ZT = 2;

    /**
     * Views bound by ButterKnife.bind in onCreate; they are null until that call has run.
     */
    @BindView(R.id.toolbar_back)
    LinearLayout toolbarBack;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_ps_time)
    TextView tvPsTime;
    @BindView(R.id.tv_detail_address)
    TextView tvDetailAddress;
    @BindView(R.id.rl_select_ZT_address)
    RelativeLayout rlSelectZTAddress;
    @BindView(R.id.bt_ps)
    Button btPs;
    @BindView(R.id.bt_zt)
    Button btZt;
    @BindView(R.id.rlv_good)
    RecyclerView rlvGood;
    @BindView(R.id.bt_order_submit)
    AppCompatButton btOrderSubmit;
    @BindView(R.id.rl_add_adress)
    RelativeLayout rlAddAdress;
    @BindView(R.id.rl_check_address)
    RelativeLayout rlCheckAddress;
    @BindView(R.id.tv_first_money)
    TextView tvFirstMoney;
    @BindView(R.id.tv_last_money)
    TextView tvLastMoney;
    @BindView(R.id.ll_ps)
    LinearLayout llPs;
    @BindView(R.id.ll_ZT)
    LinearLayout llZT;
    @BindView(R.id.tv_zt)
    TextView tvZt;
    @BindView(R.id.ll_ys)
    LinearLayout llYs;
    @BindView(R.id.tv_reminder)
    TextView tvReminder;
    @BindView(R.id.ll_select_address)
    LinearLayout llSelectAddress;
    @BindView(R.id.iv_reselect_address)
    ImageView ivReselectAddress;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_money)
    TextView tvMoney;

    /**
     * Holds the ORDER_TYPE extra; it decides whether quantity taps call updateShoppingCar or
     * comfirmNum and which create-order call comfirmOrderNumSuccess makes.
     */
    private String orderType;
    private ConfirmOrderPresenter confirmOrderPresenter;
    private OrderGoodAdapter orderGoodAdapter;
    /**
     * Set only for single and YS orders, where it is also the one element of datas; updateBottom
     * and onCreateOrderSuccessByGoods read its earnest values.
     */
    private ConfirmGoodBean confirmGoodBean;
    private CommonAddressDialog commonAddressDialog;
    /**
     * Delivery address, null until onGetDefaultAddress or the AddressActivity result sets it;
     * submit refuses the PS mode while it is null.
     */
    private AddressBean.Address address;

    /**
     * Backing list of the adapter, since initAdapter hands it this same list, so bean changes show
     * after notifyItemChanged. For multiple orders onCreate replaces it with the list from the
     * Intent.
     */
    private ArrayList<ConfirmGoodBean> datas = new ArrayList<>();

    /**
     * Internal mode codes, distinct from the GOOD_RECEIVE_TYPE values; order creation turns them
     * into "2" or "1". receiveType starts at RECEIVE_ZT and the ALL case keeps that until the user
     * taps bt_ps.
     */
    private static final int RECEIVE_ZT = 100001;
    private static final int RECEIVE_PS = 100002;
    private int receiveType = RECEIVE_ZT;

    /**
     * Id picked in CommonAddressDialog; it stays 0 until a pick, and submit in ZT mode requires it
     * to be positive.
     */
    long whButtleId;
    private int type;//获取接受的类型
    /**
     * Total rebuilt from zero by each updateBottom call and later passed on as total_money.
     */
    private double price;
    /**
     * True only when checkArea found the address's area code equal to Constants.areaCode; submit
     * needs it in PS mode.
     */
    private boolean isCanPS = false;
    boolean isYS;
    /**
     * Row and weight before the latest plus or minus tap, used to undo that change; -1 in both
     * means no tap has happened yet.
     */
    int updateShoppingPosition = -1;
    double oldTotal = -1;

    //重新确认数量时用到
    HashMap<Long, String> goodsMap = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Content and bindings are set up before super.onCreate, so the bound views already exist
        // while the base class runs.
        setContentView(R.layout.activity_comfirm_order);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        orderType = intent.getStringExtra(ORDER_TYPE);
        //此界面收货方式：0、全部1、配送2、自提
        type = intent.getIntExtra(GOOD_RECEIVE_TYPE, -1);
        // -1 means the extra was absent. finish() only schedules the close, so the else branch is
        // what keeps the rest of onCreate from running.
        if (type == -1) {
            ToastUtil.showCenter(this, "不支持该商品的收货方式");
            this.finish();
        } else {
            if (TextUtils.equals(orderType, ORDER_NORMAL_MULTIPLE)) {
                isYS = false;
                // This cast may yield null when the extra holds no list; the null check below then
                // closes the screen.
                datas = (ArrayList<ConfirmGoodBean>) intent.getExtras().get(GOOD_DATA);
            } else if (TextUtils.equals(orderType, ORDER_NORMAL_SINGLE)) {
                isYS = false;
                confirmGoodBean = (ConfirmGoodBean) intent.getExtras().get(GOOD_DATA);
                datas.add(confirmGoodBean);
            } else if (TextUtils.equals(orderType, ORDER_YS)) {
                isYS = true;
                confirmGoodBean = (ConfirmGoodBean) intent.getExtras().get(GOOD_DATA);
                datas.add(confirmGoodBean);
                //定金信息
                llYs.setVisibility(View.VISIBLE);
                // Example: earnest 10 and total weight 3 show 30 here, and a YS price of 25 shows
                // (25 - 10) * 3 = 45 below. updateBottom rewrites both texts through
                // NumberUtils.changeLong soon after.
                tvFirstMoney.setText("¥" + (confirmGoodBean.getEarnest() * confirmGoodBean.getTotalWeight()));
                tvLastMoney.setText("¥" + ((confirmGoodBean.getYSpricr() - confirmGoodBean.getEarnest()) * confirmGoodBean.getTotalWeight()));
            } else {
                // An unknown or missing order type ends onCreate with this exception instead of
                // showing the screen.
                throw new NullPointerException("订单类型为空");
            }
            // Closing here happens before the presenter is created, so none of the later setup
            // runs for an empty order.
            if (datas == null || datas.size() == 0) {
                ToastUtil.showCenter(this, "没有商品");
                this.finish();
            } else {
                //更新价格
                updateBottom();
                //适配器
                initAdapter(datas);
                //初始化其他数据
                confirmOrderPresenter = new ConfirmOrderPresenterImpl(this);
                // Trade id to variety name, so comfirmOrderNumFail can name the goods short of
                // stock; a repeated trade id keeps the last name.
                for (ConfirmGoodBean bean : datas) {
                    goodsMap.put(bean.getTradeId(), bean.getVarietyName());
                }
                //初始化数据
                initReceiveType();
                //初始化送货时间
                initPsTime();
            }
        }
    }

    //初始化收货类型
    public void initReceiveType() {
        // The ZT case does not ask for the default address, and a value other than the three
        // constants changes nothing, leaving receiveType at RECEIVE_ZT.
        switch (type) {
            case GOOD_RECEIVE_TYPE_ALL:
                confirmOrderPresenter.getDefaultAddress(Constants.token);
                break;
            case GOOD_RECEIVE_TYPE_PS:
                receiveType = RECEIVE_PS;
                confirmOrderPresenter.getDefaultAddress(Constants.token);
                btPs.setBackgroundResource(R.drawable.shape_stroke_1_green);
                btPs.setTextColor(getResources().getColor(R.color.color1aad19));

                btZt.setVisibility(View.GONE);
                llPs.setVisibility(View.VISIBLE);
                llZT.setVisibility(View.GONE);
                // Only the first row carries the PS flag, the same rule transformType follows when
                // the mode changes.
                datas.get(0).setShowPSnum(true);
                btZt.setClickable(false);
                btPs.setClickable(false);
                break;
            case GOOD_RECEIVE_TYPE_ZT:
                receiveType = RECEIVE_ZT;
                btZt.setBackgroundResource(R.drawable.shape_stroke_1_green);
                btZt.setTextColor(getResources().getColor(R.color.color1aad19));

                btPs.setVisibility(View.GONE);
                llPs.setVisibility(View.GONE);
                llZT.setVisibility(View.VISIBLE);
                datas.get(0).setShowPSnum(false);
                btPs.setClickable(false);
                btZt.setClickable(false);
                break;
        }
    }

    //初始化送货时间
    private void initPsTime() {
        // Shows the longest delivery time among all goods, so times 24 and 48 display 48; zero or
        // negative times leave the text empty.
        int time = 0;
        for (ConfirmGoodBean bean : datas) {
            if (bean.getDeliveryTime() > time) {
                time = bean.getDeliveryTime();
            }
        }
        if (time <= 0) {
            tvPsTime.setText("");
        } else {
            tvPsTime.setText("预计" + time + "小时内送达");
        }
    }

    /**
     * The parameter shadows the field but receives the same list, so the listener edits the beans
     * that updateBottom and comfirmOrderNum read.
     */
    private void initAdapter(final ArrayList<ConfirmGoodBean> datas) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rlvGood.setLayoutManager(linearLayoutManager);
        rlvGood.setNestedScrollingEnabled(false);
        //分隔线
        rlvGood.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL, 0, getResources().getColor(R.color.color_grey_line), 1));
        //设置适配器
        orderGoodAdapter = new OrderGoodAdapter(datas, isYS, getApplicationContext());
        rlvGood.setAdapter(orderGoodAdapter);
        //监听数量变化
        orderGoodAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ConfirmGoodBean confirmGoodBean = datas.get(position);
                if (datas.size() != 0) {
                    // Saved before any check, so only the most recent tap can be rolled back by
                    // onUpdateShoppingCarFail.
                    updateShoppingPosition = position;
                    oldTotal = confirmGoodBean.getTotalWeight();
                    switch (view.getId()) {
                        case R.id.bt_increase:
                            double maxWeight = confirmGoodBean.getMaxBuyWeight();
                            //最大购买量
                            //是否大于最大购买量(maxWeight<=0时可以无限添加)
                            if (maxWeight > 0 && confirmGoodBean.getTotalWeight() >= maxWeight) {
                                ToastUtil.showCenter(ComfirmOrderActivity.this, "购买数量不能大于最大购买量");
                                break;
                            }
                            // Stock check: with surplus 8, a total of 8 is refused while a total
                            // of 7 rises to 8.
                            if (confirmGoodBean.getTotalWeight() >= 0 && confirmGoodBean.getSurplusWeight() <= confirmGoodBean.getTotalWeight()) {
                                ToastUtil.showCenter(ComfirmOrderActivity.this, "库存不足");
                                break;
                            }
                            // The bean changes before the server answers; the answer either
                            // refreshes the row and total or restores oldTotal.
                            confirmGoodBean.setTotalWeight(confirmGoodBean.getTotalWeight() + 1);
                            if (TextUtils.equals(orderType, ORDER_NORMAL_MULTIPLE)) {
                                // Cart orders update the cart entry by its id, while single and YS
                                // orders only ask the server to confirm stock for one ComfirmBean
                                // serialized as a JSON array.
                                confirmOrderPresenter.updateShoppingCar(String.valueOf(confirmGoodBean.getId()), Constants.token, confirmGoodBean.getTotalWeight());
                            } else {
                                //寻找库存
                                ArrayList<ComfirmBean> beans = new ArrayList<>();
                                beans.add(new ComfirmBean(confirmGoodBean.getTradeId(), confirmGoodBean.getTotalWeight()));
                                confirmOrderPresenter.comfirmNum(Constants.token, new Gson().toJson(beans));
                            }
                            break;
                        case R.id.bt_decrease:
                            // Two floors apply, the bean's minimum weight and 1, so a minimum of 0
                            // still stops the total at 1.
                            if (confirmGoodBean.getTotalWeight() <= confirmGoodBean.getMinWeight()) {
                                ToastUtil.showCenter(ComfirmOrderActivity.this, "商品购买数量不能小于最小购买量");
                                break;
                            }
                            if (confirmGoodBean.getTotalWeight() <= 1) {
                                ToastUtil.showCenter(ComfirmOrderActivity.this, "商品购买数量不能小于最小购买量");
                                break;
                            }
                            confirmGoodBean.setTotalWeight(confirmGoodBean.getTotalWeight() - 1);

                            if (TextUtils.equals(orderType, ORDER_NORMAL_MULTIPLE)) {
                                confirmOrderPresenter.updateShoppingCar(String.valueOf(confirmGoodBean.getId()), Constants.token, confirmGoodBean.getTotalWeight());
                            } else {
                                //寻找库存
                                ArrayList<ComfirmBean> beans = new ArrayList<>();
                                beans.add(new ComfirmBean(confirmGoodBean.getTradeId(), confirmGoodBean.getTotalWeight()));
                                confirmOrderPresenter.comfirmNum(Constants.token, new Gson().toJson(beans));

                            }
                            break;
                        default:
                            break;
                    }
                }
            }
        });
    }

    /**
     * Restores the saved weight only after a tap has stored a position and total; the adapter is
     * not notified, since the rows are redrawn only on the success paths.
     */
    public void onUpdateShoppingCarFail() {
        if (datas.size() > updateShoppingPosition && oldTotal != -1) {
            datas.get(updateShoppingPosition).setTotalWeight(oldTotal);
            ToastUtil.showCenter(this, "库存不足");
        }
    }

    /**
     * true keeps the new weight, redraws that row with payload "number" and recomputes the total;
     * false rolls back exactly as onUpdateShoppingCarFail does.
     */
    public void onUpdateShoppingCarSuccess(boolean availableFlag) {
        if (availableFlag) {
            orderGoodAdapter.notifyItemChanged(updateShoppingPosition, "number");
            updateBottom();
        } else {
            onUpdateShoppingCarFail();
        }
    }

    /**
     * Besides redrawing the row and the total, posts UPDATE_SHOPPING_CAR on the default EventBus
     * so subscribers to UpdateMsg learn the cart changed.
     */
    public void onUpdateShoppingCarSuccess() {
        orderGoodAdapter.notifyItemChanged(updateShoppingPosition, "number");
        updateBottom();
        EventBus.getDefault().post(new UpdateMsg(UpdateMsg.UPDATE_SHOPPING_CAR));
    }

    /**
     * Example for a normal order: price 12.5 at weight 2 plus price 3 at weight 4 gives 37. For YS
     * orders the earnest replaces the price, and the two deposit texts come from confirmGoodBean.
     */
    public void updateBottom() {
        price = 0;
        for (ConfirmGoodBean confirmGoodBean : datas) {
            price += (isYS ? confirmGoodBean.getEarnest() : confirmGoodBean.getPrice()) * confirmGoodBean.getTotalWeight();
        }
        if (isYS) {
            tvFirstMoney.setText("¥" + NumberUtils.changeLong(confirmGoodBean.getEarnest() * confirmGoodBean.getTotalWeight()));
            tvLastMoney.setText("¥" + NumberUtils.changeLong((confirmGoodBean.getYSpricr() - confirmGoodBean.getEarnest()) * confirmGoodBean.getTotalWeight()));
        }
        tvMoney.setText(NumberUtils.changeLong(price));
    }

    /**
     * One handler for every clickable view listed in the annotation, dispatched on the view id.
     */
    @OnClick({R.id.bt_order_submit, R.id.bt_ps, R.id.bt_zt, R.id.ll_select_address, R.id.rl_add_adress, R.id.rl_check_address, R.id.rl_select_ZT_address, R.id.toolbar_back})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.bt_order_submit://下单
                submit();
                break;
            case R.id.bt_ps://配送
                receiveType = RECEIVE_PS;
                transformType();
                break;
            case R.id.bt_zt://自提
                receiveType = RECEIVE_ZT;
                transformType();
                break;
            case R.id.ll_select_address://地址
            case R.id.rl_add_adress://地址
            case R.id.rl_check_address://地址
                // Request code 2 is the one onActivityResult checks before reading the chosen
                // address.
                startActivityForResult(new Intent(this, AddressActivity.class), 2);
                break;
            case R.id.rl_select_ZT_address:
                //自提点
                commonAddressDialog = new CommonAddressDialog(this);
                commonAddressDialog.setOnSelectListener(new CommonAddressDialog.onSelectListener() {
                    @Override
                    public void onSelect(Country.Countryitem countryitem) {
                        // The item's id is parsed as an int and widened into the long field; an id
                        // that is not a number throws NumberFormatException.
                        whButtleId = Integer.valueOf(countryitem.getId());
                        tvZt.setText(countryitem.getRemark());
                    }
                });
                commonAddressDialog.show();
                break;
            case R.id.toolbar_back:
                finish();
                break;

        }
    }

    //重新确认库存，传递参数
    public void comfirmOrderNum() {
        // Sends one ComfirmBean per good, trade id and current weight, as a JSON array built by
        // Gson.
        ArrayList<ComfirmBean> comfirmBeans = new ArrayList<>();
        for (ConfirmGoodBean confirmGoodBean : datas) {
            comfirmBeans.add(new ComfirmBean(confirmGoodBean.getTradeId(), confirmGoodBean.getTotalWeight()));
        }
        confirmOrderPresenter.comfirmOrderNum(Constants.token, new Gson().toJson(comfirmBeans));
    }

    //重新确认库存成功
    public void comfirmOrderNumSuccess() {
        // A switch on a String throws for null, but onCreate only lets the three type constants
        // through to this point.
        switch (orderType) {
            case ORDER_NORMAL_MULTIPLE:
                ArrayList<CreateOrderByShoppingCarBean> createOrderByShoppingCarBeans = new ArrayList<>();
                for (ConfirmGoodBean confirmGoodBean : datas) {
                    // One entry per cart item; the line total is rounded, so weight 3 at price 2.4
                    // sends 7. With no address the id 0 is sent.
                    createOrderByShoppingCarBeans.add(new CreateOrderByShoppingCarBean(
                            receiveType == RECEIVE_ZT ? "2" : "1",
                            confirmGoodBean.getId(),
                            confirmGoodBean.getPrice(),
                            confirmGoodBean.getTotalWeight(),
                            Math.round(confirmGoodBean.getTotalWeight() * confirmGoodBean.getPrice()),
                            confirmGoodBean.getTradeId(),
                            whButtleId,
                            address != null ? address.getId() : 0));
                }
                confirmOrderPresenter.createOrderByShoppingCar(new Gson().toJson(createOrderByShoppingCarBeans));
                break;
            case ORDER_NORMAL_SINGLE:
            case ORDER_YS:
                // Single and YS orders send only the first item; the stock check before this
                // covered the whole list.
                if (datas.size() == 0) {
                    ToastUtil.showCenter(this, "商品不能为空");
                } else {
                    ConfirmGoodBean confirmGoodBean = datas.get(0);
                    confirmOrderPresenter.creteOrderByGoods(
                            confirmGoodBean.getTradeId(),
                            confirmGoodBean.getTotalWeight(),
                            receiveType == RECEIVE_ZT ? "2" : "1",
                            String.valueOf(whButtleId),
                            String.valueOf(address == null ? "" : address.getId()));
                }
                break;
        }
    }

    //重新确认库存失败
    public void comfirmOrderNumFail(ArrayList<ComfirmNumBean.trade> tradeList) {
        // Builds text such as "A,B,库存不足" from the names in goodsMap; a trade id that is not in
        // goodsMap appends "null".
        StringBuilder stringBuilder = new StringBuilder();
        for (ComfirmNumBean.trade item : tradeList) {
            stringBuilder.append(goodsMap.get(Long.valueOf(item.getTradeId()))).append(",");
        }
        stringBuilder.append("库存不足");
        ToastUtil.showCenter(this, stringBuilder.toString());
    }

    //提交订单
    private void submit() {
        // ZT needs a picked id; PS needs an address in the allowed area and at least one good at
        // its minimum quantity. Only then is the loading dialog shown and stock re-checked.
        if (receiveType == RECEIVE_ZT) {//自提类型
            if (whButtleId <= 0) {
                ToastUtil.showCenter(this, "请选择自提点");
                return;
            }
        } else {
            if (address == null || !isCanPS) {
                ToastUtil.showCenter(this, "请选择选择合适的配送地址");
                return;
            }
            if (!isSurpassPsNum()) {
                ToastUtil.showCenter(this, "您所选购的商品至少要有一件满足最低起配量");
                return;
            }
        }
        showloadingDialog();
        comfirmOrderNum();
    }

    /**
     * 满足配送条件
     */
    public boolean isSurpassPsNum() {
        // Returns true as soon as any one good reaches its minimum quantity, and false for an
        // empty list. Weights 2 and 5 with minimums 3 and 5 pass because of the second good.
        boolean result = false;
        for (ConfirmGoodBean bean : datas) {
            if (bean.getTotalWeight() >= bean.getMinQuantity()) {//满足配送与否，就比较提交数量与起配数量一个就可以
                result = true;
                break;
            }
        }
        return result;
    }

    //切换类型
    public void transformType() {
        // Applies the current receiveType to both buttons and both sections; tapping the already
        // chosen button only redraws. Every row is then notified with payload "ps".
        if (receiveType == RECEIVE_ZT) {
            btZt.setBackgroundResource(R.drawable.shape_stroke_1_green);
            btPs.setBackgroundResource(R.drawable.shape_checkbox_normal);
            btZt.setTextColor(getResources().getColor(R.color.color1aad19));
            btPs.setTextColor(getResources().getColor(R.color.color333333));
            //隐藏
            llPs.setVisibility(View.GONE);
            llZT.setVisibility(View.VISIBLE);
            datas.get(0).setShowPSnum(false);
        } else {
            btZt.setBackgroundResource(R.drawable.shape_checkbox_normal);
            btPs.setBackgroundResource(R.drawable.shape_stroke_1_green);
            btZt.setTextColor(getResources().getColor(R.color.color333333));
            btPs.setTextColor(getResources().getColor(R.color.color1aad19));
            llPs.setVisibility(View.VISIBLE);
            llZT.setVisibility(View.GONE);
            datas.get(0).setShowPSnum(true);
        }
        //刷新数据
        for (int i = 0; i < datas.size(); i++) {
            orderGoodAdapter.notifyItemChanged(i, "ps");
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 2) {
            Bundle bundle = data.getExtras();
            // -1 when no deletion was reported. The selected address is taken only when nothing
            // was deleted, the confirmation has no address yet, or the current address itself was deleted.
            long delete = data.getLongExtra("delete", -1);
            // Example: a deletion report of 7 with current address id 7 takes the new selection,
            // while a current id of 3 keeps the address shown.
            if (delete <= 0 || address == null || delete == address.getId()) {
                address = (AddressBean.Address) bundle.get(AddressActivity.ADDRESS_NAME);
                // A null selection turns PS off through checkArea(null), and setDefaultAddress
                // then shows the add-address row.
                if (address != null) {
                    checkArea(address.getAreaCode());
                } else {
                    checkArea(null);
                }
                setDefaultAddress();
            }
        }
    }

    /**
     * Switches between the filled address block and the add-address row; the address text joins
     * location, city, area and detailed address with no separator.
     */
    private void setDefaultAddress() {
        if (address != null) {
            rlAddAdress.setVisibility(View.GONE);
            llSelectAddress.setVisibility(View.VISIBLE);
            tvName.setText(getResources().getString(R.string.string_two, "收货人:", address.getConsignee()));
            tvPhone.setText(address.getContactNumber());
            tvDetailAddress.setText(getResources().getString(R.string.string_two, "地址:", address.getLocationName() + address.getCityName() + address.getAreaName() + address.getDetailedAddress()));
        } else {
            rlAddAdress.setVisibility(View.VISIBLE);
            llSelectAddress.setVisibility(View.GONE);
            tvName.setText("");
            tvPhone.setText("");
            tvDetailAddress.setText("");
        }
    }

    @Override
    protected void onDestroy() {
        // finish does the same cleanup; both set the field to null, so whichever runs second skips
        // it.
        if (loadingDialog != null) {
            loadingDialog.dismissMyDialog();
            loadingDialog = null;
        }
        super.onDestroy();
    }

    /**
     * The field is stored even when null, but a null result leaves the visible address and isCanPS
     * as they were.
     */
    public void onGetDefaultAddress(AddressBean.Address address) {
        this.address = address;
        if (address != null) {
            setDefaultAddress();
            checkArea(address.getAreaCode());
        }
    }

    /**
     * null hides the reminder and still blocks PS; a code unequal to Constants.areaCode shows the
     * reminder and blocks PS, and an equal code hides it and allows PS.
     */
    public void checkArea(String areaCode) {
        if (areaCode == null) {
            tvReminder.setVisibility(View.INVISIBLE);
            isCanPS = false;
        } else {
            if (!TextUtils.equals(Constants.areaCode, areaCode)) {
                tvReminder.setVisibility(View.VISIBLE);
                isCanPS = false;
            } else {
                tvReminder.setVisibility(View.INVISIBLE);
                isCanPS = true;
            }
        }
    }

    //生成订单成功回调
    public void onCreateOrderSuccessByGoods(ArrayList<ConfirmResultBean.contract> contractList) {
        // A YS order with an earnest of 0 skips the payment screen and requests the balance
        // payment for the joined order numbers; every other case opens PayOrderActivity.
        if (confirmGoodBean.getEarnest() == 0 && TextUtils.equals(orderType, ORDER_YS)) {
            confirmOrderPresenter.payBalcance(Constants.token, getOrderNo(contractList));
        } else {
            enterConfirmOrderActivity(contractList);
        }
    }

    //生成订单成功回调，从购物车转换
    public void onCreateOrderSuccessByShoppingCar(ArrayList<ConfirmResultBean.contract> contractList) {
        //需要更新购物车
        EventBus.getDefault().post(new UpdateMsg(UpdateMsg.UPDATE_SHOPPING_CAR));
        enterConfirmOrderActivity(contractList);
    }

    /**
     * Passes the joined order numbers, the last computed price, a pay type chosen by isYS alone
     * and the mode, then finishes so going back does not return here.
     */
    private void enterConfirmOrderActivity(ArrayList<ConfirmResultBean.contract> contractList) {
        Intent intent = new Intent(this, PayOrderActivity.class);
        intent.putExtra("orderNo", getOrderNo(contractList));
        intent.putExtra("total_money", NumberUtils.changeLong(price));
        intent.putExtra("pay_type", isYS ? "1004" : "1001");
        // RECEIVE_ZT maps to 2 for self pickup and delivery to 1, the same
        // coding used when creating the order.
        intent.putExtra("receive_type", receiveType == RECEIVE_ZT ? 2 : 1);
        this.startActivity(intent);
        finish();
    }

    /**
     * Joins contract numbers with commas and drops the trailing one, so contracts "A" and "B" give
     * "A,B"; a null or empty list gives "".
     */
    public String getOrderNo(ArrayList<ConfirmResultBean.contract> contractList) {
        String orderNo = "";
        if (contractList != null && contractList.size() != 0) {
            StringBuilder stringBuilder = new StringBuilder();//1112222332,1112334434
            for (ConfirmResultBean.contract contractItem : contractList) {
                stringBuilder.append(contractItem.getContractNo()).append(",");
            }
            stringBuilder.deleteCharAt(stringBuilder.length() - 1);
            orderNo = stringBuilder.toString();
        }
        return orderNo;
    }

    /**
     * The sure button opens OrderActivity and the cancel button opens MainActivity; both finish
     * this screen through the overridden finish and dismiss the dialog.
     */
    public void onPaySuccess() {
        TitleMessageDialog titleMessageDialog = new TitleMessageDialog.Builder()
                .setTitle("支付成功")
                .setMessage("成功预购商品")
                .setBtSure("查看订单")
                .setBtCancle("返回首页").
                        setSureListener(new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                startActivity(new Intent(ComfirmOrderActivity.this, OrderActivity.class));
                                ComfirmOrderActivity.this.finish();
                                dialog.dismiss();
                            }
                        }).
                        setCancleListener(new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                startActivity(new Intent(ComfirmOrderActivity.this, MainActivity.class));
                                ComfirmOrderActivity.this.finish();
                                dialog.dismiss();
                            }
                        }).
                        creeateMessageDialog(this);
        titleMessageDialog.show();
    }

    /**
     * Offers the same two choices as onPaySuccess with failure texts; finish here is the override
     * that also closes the loading dialog.
     */
    public void onPayFail() {
        new TitleMessageDialog.Builder()
                .setTitle("支付失败")
                .setMessage("商品预购失败")
                .setBtSure("查看订单")
                .setBtCancle("返回首页").
                        setSureListener(new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                startActivity(new Intent(ComfirmOrderActivity.this, OrderActivity.class));
                                finish();
                                dialog.dismiss();
                            }
                        }).
                        setCancleListener(new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                startActivity(new Intent(ComfirmOrderActivity.this, MainActivity.class));
                                finish();
                                dialog.dismiss();
                            }
                        }).
                        creeateMessageDialog(this).show();
    }

    public void onCreateSubmitFail() {
        ToastUtil.showCenter(this, "生成订单失败");
    }
    //loading
    public void showloadingDialog() {
        // loadingDialog is the inherited field that finish and onDestroy clear; it is created once
        // and reused, and isShowing stops a second show when submit is tapped again.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this, LoadingDialog.SHOW_ONLY_TOP, false);
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    /**
     * cancel keeps the instance, so showloadingDialog can show it again, unlike finish and
     * onDestroy, which drop it.
     */
    public void dismissDialog() {
        if (loadingDialog != null) {
            loadingDialog.cancel();
        }
    }

    @Override
    public void finish() {
        // Runs on each way out of this screen, the toolbar back and dialog buttons included, so
        // the loading dialog is dismissed before the activity closes.
        if (loadingDialog != null) {
            loadingDialog.dismissMyDialog();
            loadingDialog = null;
        }
        super.finish();
    }
}
