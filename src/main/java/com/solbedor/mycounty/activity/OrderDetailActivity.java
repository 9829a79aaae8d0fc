/*
 * Shows one order's details, loaded by the order id passed in the intent, and lets the user act on
 * that order. initData asks OrderDetailsModel for the details, and every result comes back through
 * onComplete, where the position picks the handling: 0 fills the screen, 1 and 2 reload and post
 * UpdateEvents, and 3 opens the pickup dialog. The contract status string chooses the status
 * label, the icon, the payment text and which of the three buttons show. For some statuses it also
 * starts a one-second countdown on the handler, which reloads the details when it reaches zero.
 * The buttons work from the contract held from the last load, starting PayOrderActivity or
 * CommentActivity or sending a confirm or cancel request after a MessageDialog, and an
 * OrderDetailsEvent with code 101 also triggers a reload.
 */
package com.solbedor.mycounty.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solbedor.mycounty.R;
import com.solbedor.mycounty.base.BaseActivity;
import com.solbedor.mycounty.base.Basebean;
import com.solbedor.mycounty.bean.OrderDetailsBean;
import com.solbedor.mycounty.bean.PickNoBean;
import com.solbedor.mycounty.dialog.MessageDialog;
import com.solbedor.mycounty.dialog.PickupDialog;
import com.solbedor.mycounty.evnent.OrderDetailsEvent;
import com.solbedor.mycounty.evnent.UpdateEvent;
import com.solbedor.mycounty.http.listener.HttpListener;
import com.solbedor.mycounty.model.OrderDetailsModel;
import com.solbedor.mycounty.utils.AutoUtils;
import com.solbedor.mycounty.utils.Constants;
import com.solbedor.mycounty.utils.DateUtil;
import com.solbedor.mycounty.utils.DoubleUtils;
import com.solbedor.mycounty.utils.GlideUtils;
import com.solbedor.mycounty.utils.ToastUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Each model call passes this activity as its HttpListener, so results arrive in onComplete,
 * onError or onFail, tagged with a position that says which handling applies.
 */
public class OrderDetailActivity extends BaseActivity implements HttpListener {

    @BindView(R.id.tv_autoTime_orderdetail)
    TextView tvAutoTimeOrderdetail;
    @BindView(R.id.iv_orderStatus_orderdetail)
    ImageView ivOrderStatusOrderdetail;
    @BindView(R.id.tv_orderStatus_orderdetail)
    TextView tvOrderStatusOrderdetail;
    @BindView(R.id.tv_payment_orderdetail)
    TextView tvPaymentOrderdetail;
    @BindView(R.id.tv_payTail_orderdetail)
    TextView tvPayTailOrderdetail;
    @BindView(R.id.tv_payDeposit_orderdetail)
    TextView tvPayDepositOrderdetail;
    @BindView(R.id.ll_presell_orderdetail)
    LinearLayout llPresellOrderdetail;
    @BindView(R.id.tv_name_orderdetail)
    TextView tvNameOrderdetail;
    @BindView(R.id.tv_phone_orderdetail)
    TextView tvPhoneOrderdetail;
    @BindView(R.id.tv_address_orderdetail)
    TextView tvAddressOrderdetail;
    @BindView(R.id.tv_shopName_orderdetail)
    TextView tvShopNameOrderdetail;
    @BindView(R.id.iv_item_orderdetail)
    ImageView ivItemOrderdetail;
    @BindView(R.id.tv_title_item_orderdetail)
    TextView tvTitleItemOrderdetail;
    @BindView(R.id.tv_price_item_orderdetail)
    TextView tvPriceItemOrderdetail;
    @BindView(R.id.tv_num_item_orderdetail)
    TextView tvNumItemOrderdetail;
    @BindView(R.id.tv_orderNo_orderdetail)
    TextView tvOrderNoOrderdetail;
    @BindView(R.id.tv_createTime_orderdetail)
    TextView tvCreateTimeOrderdetail;
    @BindView(R.id.tv_payTime_orderdetail)
    TextView tvPayTimeOrderdetail;
    @BindView(R.id.tv_surplusTime_orderdetail)
    TextView tvSurplusTimeOrderdetail;
    @BindView(R.id.tv_btn3_orderdetail)
    TextView tvBtn3Orderdetail;
    @BindView(R.id.tv_btn2_orderdetail)
    TextView tvBtn2Orderdetail;
    @BindView(R.id.tv_btn1_orderdetail)
    TextView tvBtn1Orderdetail;
    /**
     * Created in initData and shared by the load, the event handler, the countdown runnable and
     * the button handlers.
     */
    private OrderDetailsModel orderDetailsModel;
    /**
     * The order id from the "id" extra, sent with every details, cancel and confirm request; the
     * pickup-number request uses the contract number instead.
     */
    private String id;
    /**
     * Copied from the latest details response; the countdown runnable reads orderStatus on every
     * tick, and the pay button reads it together with orderType.
     */
    private String orderStatus;
    private String orderType;
    private String receiptType;
    /**
     * Stays null until the first details response arrives, and each later load replaces it; the
     * button handlers read their amounts, contract number and goods from it.
     */
    private OrderDetailsBean.TradeContractListVOBean contractListVOBean;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);
        AutoUtils.auto(this);
        // Binding has to follow setContentView, because the bound views are looked up in the
        // layout set there.
        ButterKnife.bind(this);
    }
    
    @Override
    public void initView() {
        super.initView();
        // The registration is paired with the unregister in onDestroy; without that pair, a
        // finished activity would keep receiving events.
        EventBus.getDefault().register(this);
        // id must be set here before initData sends the first request, or the request goes out
        // with a null id.
        id = getIntent().getStringExtra("id");
    }
    
    @Override
    public void initData() {
        super.initData();
        orderDetailsModel = new OrderDetailsModel(this);
        
        // Passing this as the listener sends the response to onComplete with position 0, the case
        // that casts the data to OrderDetailsBean.
        orderDetailsModel.getOrderDetails(this, Constants.token, id);
    }
    
    @Override
    public void onError(Basebean basebean, int position) {
    }
    
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(OrderDetailsEvent event) {
        // Only code 101 triggers a reload; every other code is ignored.
        if (event.getCode() == 101) {
            orderDetailsModel.getOrderDetails(this, Constants.token, id);
        }
    }
    
    
    @Override
    public void onComplete(Basebean basebean, int position) {
        // The position tells the responses apart: 0 carries order details, 1 and 2 report a
        // finished action (going by their toasts), and 3 carries a PickNoBean.
        switch (position) {
            case 0:
                OrderDetailsBean orderDetailsBean = (OrderDetailsBean) basebean.getData();
                contractListVOBean = orderDetailsBean.getTradeContractListVO();
    
                orderStatus = contractListVOBean.getContractStatus();
                orderType = contractListVOBean.getSettType();
                // A reload starts the countdown afresh instead of running a second one beside it.
                handler.removeCallbacks(runnable);
                // A status string not listed here leaves the labels, buttons and countdown as the
                // previous load left them.
                switch (orderStatus) {
                    case "20":
                        if (orderType.equals("1")) {
                            llPresellOrderdetail.setVisibility(View.VISIBLE);
                            // Amounts are in hundredths and are shown as a double, so a deposit of
                            // 12345 is shown as "¥123.45" and 1000 as "¥10.0".
                            tvPaymentOrderdetail.setText("¥" + contractListVOBean.getBuyerDeposit() / 100.0);
                        } else {
                            tvPaymentOrderdetail.setText("¥" + contractListVOBean.getTotalPrice() / 100.0);
                        }
                        tvOrderStatusOrderdetail.setText("待付款");
                        ivOrderStatusOrderdetail.setBackgroundDrawable(getResources().getDrawable(R.drawable.status_daifu));
                        // Dividing by 1000 gives the whole seconds that the runnable counts down,
                        // one per tick.
                        time = contractListVOBean.getAutoCloseTime() / 1000;
                        // The first tick runs after one second, and each tick posts the next one
                        // for as long as time stays positive.
                        handler.postDelayed(runnable, 1000);
                        tvAutoTimeOrderdetail.setVisibility(View.VISIBLE);
                        tvBtn1Orderdetail.setVisibility(View.GONE);
                        tvBtn2Orderdetail.setVisibility(View.VISIBLE);
                        tvBtn3Orderdetail.setVisibility(View.VISIBLE);
                        break;
                    case "21":
                        if (orderType.equals("1")) {
                            tvPayDepositOrderdetail.setTextColor(getResources().getColor(R.color.color1AAD19));
                            tvPayDepositOrderdetail.setBackgroundDrawable(getResources().getDrawable(R.drawable.dingjinbg_green));
                            tvPayTailOrderdetail.setTextColor(getResources().getColor(R.color.color1AAD19));
                            tvPayTailOrderdetail.setBackgroundDrawable(getResources().getDrawable(R.drawable.dingjinbg_green));
                            llPresellOrderdetail.setVisibility(View.VISIBLE);
                        }
                        tvOrderStatusOrderdetail.setText("待自提");
                        ivOrderStatusOrderdetail.setBackgroundDrawable(getResources().getDrawable(R.drawable.status_ziti));
                        // Button 1 is shown here without its text being set, so the text it
                        // already has decides which branch of onViewClicked it triggers.
                        tvBtn1Orderdetail.setVisibility(View.VISIBLE);
                        tvBtn2Orderdetail.setVisibility(View.GONE);
                        tvBtn3Orderdetail.setVisibility(View.GONE);
                        tvPaymentOrderdetail.setText("¥" + contractListVOBean.getTotalPrice() / 100.0);
                       
                        break;
                    case "22":
                        if (orderType.equals("1")) {
                            tvPayDepositOrderdetail.setTextColor(getResources().getColor(R.color.color1AAD19));
                            tvPayDepositOrderdetail.setBackgroundDrawable(getResources().getDrawable(R.drawable.dingjinbg_green));
                            tvPayTailOrderdetail.setTextColor(getResources().getColor(R.color.color1AAD19));
                            tvPayTailOrderdetail.setBackgroundDrawable(getResources().getDrawable(R.drawable.dingjinbg_green));
                            llPresellOrderdetail.setVisibility(View.VISIBLE);
                        }
                        tvOrderStatusOrderdetail.setText("待收货");
                        ivOrderStatusOrderdetail.setBackgroundDrawable(getResources().getDrawable(R.drawable.status_shouhuo));
                        // Statuses "22" and "24" both count down from the auto-confirm time, but
                        // the runnable writes countdown text only for "20" and "22".
                        time = contractListVOBean.getAutoConfirmTime() / 1000;
                        handler.postDelayed(runnable, 1000);
                        tvAutoTimeOrderdetail.setVisibility(View.VISIBLE);
                        // Setting this exact text sends the button to the confirm-receipt branch
                        // in onViewClicked.
                        tvBtn1Orderdetail.setText("确认收货");
                        tvBtn1Orderdetail.setVisibility(View.VISIBLE);
                        tvBtn2Orderdetail.setVisibility(View.GONE);
                        tvBtn3Orderdetail.setVisibility(View.GONE);
                        tvPaymentOrderdetail.setText("¥" + contractListVOBean.getTotalPrice() / 100.0);
                        break;
                    case "23":
                        if (orderType.equals("1")) {
                            llPresellOrderdetail.setVisibility(View.VISIBLE);
                        }
                        tvOrderStatusOrderdetail.setText("订单关闭");
                        tvBtn1Orderdetail.setVisibility(View.GONE);
                        tvBtn2Orderdetail.setVisibility(View.GONE);
                        tvBtn3Orderdetail.setVisibility(View.GONE);
                        ivOrderStatusOrderdetail.setBackgroundDrawable(getResources().getDrawable(R.drawable.status_guanbi));
                        tvPaymentOrderdetail.setText("¥" + contractListVOBean.getTotalPrice() / 100.0);
                        break;
                    case "24":
                        if (orderType.equals("1")) {
                            tvPayDepositOrderdetail.setTextColor(getResources().getColor(R.color.color1AAD19));
                            tvPayDepositOrderdetail.setBackgroundDrawable(getResources().getDrawable(R.drawable.dingjinbg_green));
                            tvPayTailOrderdetail.setTextColor(getResources().getColor(R.color.color1AAD19));
                            tvPayTailOrderdetail.setBackgroundDrawable(getResources().getDrawable(R.drawable.dingjinbg_green));
                            llPresellOrderdetail.setVisibility(View.VISIBLE);
                        }
                        tvOrderStatusOrderdetail.setText("待发货");
                        ivOrderStatusOrderdetail.setBackgroundDrawable(getResources().getDrawable(R.drawable.status_shouhuo));
                        time = contractListVOBean.getAutoConfirmTime() / 1000;
                        handler.postDelayed(runnable, 1000);
                        tvAutoTimeOrderdetail.setVisibility(View.VISIBLE);
                        tvBtn1Orderdetail.setVisibility(View.GONE);
                        tvBtn2Orderdetail.setVisibility(View.GONE);
                        tvBtn3Orderdetail.setVisibility(View.GONE);
                        tvPaymentOrderdetail.setText("¥" + contractListVOBean.getTotalPrice() / 100.0);
                        break;
                    case "25":
                        if (orderType.equals("1")) {
                            tvPayDepositOrderdetail.setTextColor(getResources().getColor(R.color.color1AAD19));
                            tvPayDepositOrderdetail.setBackgroundDrawable(getResources().getDrawable(R.drawable.dingjinbg_green));
                            tvPayTailOrderdetail.setTextColor(getResources().getColor(R.color.color1AAD19));
                            tvPayTailOrderdetail.setBackgroundDrawable(getResources().getDrawable(R.drawable.dingjinbg_green));
                            llPresellOrderdetail.setVisibility(View.VISIBLE);
                        }
                        tvOrderStatusOrderdetail.setText("订单完成");
                        ivOrderStatusOrderdetail.setBackgroundDrawable(getResources().getDrawable(R.drawable.status_wancheng));
                        // This text has to match the "评价" case in onViewClicked exactly, or the
                        // click does nothing.
                        tvBtn3Orderdetail.setText("评价");
                        tvBtn3Orderdetail.setVisibility(View.VISIBLE);
                        tvBtn1Orderdetail.setVisibility(View.GONE);
                        tvBtn2Orderdetail.setVisibility(View.GONE);
                        tvPaymentOrderdetail.setText("¥" + contractListVOBean.getTotalPrice() / 100.0);
                        break;
                    case "26":
                        if (orderType.equals("1")) {
                            tvPayDepositOrderdetail.setTextColor(getResources().getColor(R.color.color1AAD19));
                            tvPayDepositOrderdetail.setBackgroundDrawable(getResources().getDrawable(R.drawable.dingjinbg_green));
                            tvPayTailOrderdetail.setTextColor(getResources().getColor(R.color.color1AAD19));
                            tvPayTailOrderdetail.setBackgroundDrawable(getResources().getDrawable(R.drawable.dingjinbg_green));
                            llPresellOrderdetail.setVisibility(View.VISIBLE);
                        }
                        tvBtn1Orderdetail.setVisibility(View.GONE);
                        tvBtn2Orderdetail.setVisibility(View.GONE);
                        tvBtn3Orderdetail.setVisibility(View.GONE);
                        tvOrderStatusOrderdetail.setText("订单完成");
                        ivOrderStatusOrderdetail.setBackgroundDrawable(getResources().getDrawable(R.drawable.status_wancheng));
                        tvPaymentOrderdetail.setText("¥" + contractListVOBean.getTotalPrice() / 100.0);
                        break;
                    case "27":
                        if (orderType.equals("1")) {
                            tvPayDepositOrderdetail.setTextColor(getResources().getColor(R.color.color1AAD19));
                            tvPayDepositOrderdetail.setBackgroundDrawable(getResources().getDrawable(R.drawable.dingjinbg_green));
                            llPresellOrderdetail.setVisibility(View.VISIBLE);
                        }
                        tvOrderStatusOrderdetail.setText("待补齐尾款");
                        ivOrderStatusOrderdetail.setBackgroundDrawable(getResources().getDrawable(R.drawable.status_buqi));
                        tvBtn2Orderdetail.setVisibility(View.VISIBLE);
                        tvBtn1Orderdetail.setVisibility(View.GONE);
                        tvBtn3Orderdetail.setVisibility(View.GONE);
                        // What is left to pay is the total minus the deposit: a total of 50000
                        // with a deposit of 10000 is shown as "¥400.0".
                        tvPaymentOrderdetail.setText("¥" + (contractListVOBean.getTotalPrice() - contractListVOBean.getBuyerDeposit()) / 100.0);
                        break;
                }
    
                OrderDetailsBean.TradeContractListVOBean.TradeContractReceiptBean receiptBean = contractListVOBean.getTradeContractReceipt();
                // receiptType is a field, so a later response with no receipt clears the value
                // from an earlier response.
                if (receiptBean != null) {
                    receiptType = receiptBean.getReceiptType();
                } else {
                    receiptType = null;
                }
                if (receiptType != null) {
                    if (receiptType.equals("1")) {
                        // Receipt type "1" shows the contact, phone and full address; for "2" the
                        // name row shows the pickup point, and any other value leaves all three
                        // rows unchanged.
                        tvNameOrderdetail.setText("收货人：" + receiptBean.getContacts());
                        tvPhoneOrderdetail.setText(receiptBean.getPhone());
                        tvAddressOrderdetail.setText("收货地址：" + receiptBean.getWholeAddress());
                    } else if (receiptType.equals("2")) {
                        tvNameOrderdetail.setText("自提点：" + receiptBean.getButtleName());
                        // The phone row is cleared so that a number set by an earlier response
                        // does not stay on screen.
                        tvPhoneOrderdetail.setText("");
                        tvAddressOrderdetail.setText("自提地址：" + receiptBean.getWholeAddress());
                    }
                }
    
                tvShopNameOrderdetail.setText(contractListVOBean.getSellerCompanyName());
                List<OrderDetailsBean.TradeContractListVOBean.GoodsListBean> goodsListBean = contractListVOBean.getGoodsList();
                GlideUtils.getInstance().loadImage(this, contractListVOBean.getVarietyPic(), ivItemOrderdetail);
                // Only the first goods entry is shown, so the list must hold at least one entry or
                // get(0) throws.
                tvTitleItemOrderdetail.setText(goodsListBean.get(0).getVarietyName());
                // The unit price is in hundredths, the same as the other amounts.
                tvPriceItemOrderdetail.setText("¥" + contractListVOBean.getUnitPrice() / 100.0);
                tvNumItemOrderdetail.setText("×" + DoubleUtils.doubleTrans(goodsListBean.get(0).getContractWeight()));
                // Each of these rows is shown only when its value is present; once shown, it stays
                // visible after later loads even if the value is missing.
                if (contractListVOBean.getContractNo() != null) {
                    tvOrderNoOrderdetail.setText("订单编号:    " + contractListVOBean.getContractNo());
                    tvOrderNoOrderdetail.setVisibility(View.VISIBLE);
                }
                if (contractListVOBean.getTransDatetime() != null) {
                    tvCreateTimeOrderdetail.setText("创建时间:    " + contractListVOBean.getTransDatetime());
                    tvCreateTimeOrderdetail.setVisibility(View.VISIBLE);
                }
                // When orderType is "1", the deposit and remaining-balance payment times get
                // separate rows; for any other type the deposit time is shown as the single
                // payment time.
                if (orderType.equals("1")) {
                    if (contractListVOBean.getDepositTime() != null) {
                        tvPayTimeOrderdetail.setText("定金付款时间:    " + DateUtil.stampToDate(contractListVOBean.getDepositTime()));
                        tvPayTimeOrderdetail.setVisibility(View.VISIBLE);
                    }
                    if (contractListVOBean.getSurplusTime() != null) {
                        tvSurplusTimeOrderdetail.setText("尾款付款时间:    " + DateUtil.stampToDate(contractListVOBean.getSurplusTime()));
                        tvSurplusTimeOrderdetail.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (contractListVOBean.getDepositTime() != null) {
                        tvPayTimeOrderdetail.setText("付款时间:    " + DateUtil.stampToDate(contractListVOBean.getDepositTime()));
                        tvPayTimeOrderdetail.setVisibility(View.VISIBLE);
                    }
                }
                
                break;
            case 1:
                // After the cancel result the details are reloaded so the new status redraws the
                // screen, and UpdateEvent codes 100 and 101 are posted for any subscribers.
                orderDetailsModel.getOrderDetails(this, Constants.token, id);
                ToastUtil.showCenter(this, "订单取消成功！");
                EventBus.getDefault().post(new UpdateEvent(100));
                EventBus.getDefault().post(new UpdateEvent(101));
                break;
            case 2:
                // Works the same way as case 1, except that it posts code 103 instead of 101.
                orderDetailsModel.getOrderDetails(this, Constants.token, id);
                ToastUtil.showCenter(this, "确认收货成功！");
                EventBus.getDefault().post(new UpdateEvent(100));
                EventBus.getDefault().post(new UpdateEvent(103));

                break;
            case 3:
                PickNoBean picknumBean = (PickNoBean) basebean.getData();
                // The dialog opens only when the response carries data; otherwise the click has no
                // visible result.
                if (picknumBean != null) {
                    PickupDialog pickupDialog = new PickupDialog(this, picknumBean.getQRCodePath(), picknumBean.getPickNo(), picknumBean.getContratNo(), picknumBean.getButtleName(), picknumBean.getDetailAddress(), picknumBean.getContactsPhone());
                    pickupDialog.show();
                }
                break;
        }
    }
    
    /**
     * Created on the main thread when the activity is constructed, so the runnable runs on the
     * main thread and can update views directly.
     */
    Handler handler = new Handler();
    /**
     * The seconds left in the countdown; onComplete sets it and the runnable decreases it by one
     * on each tick.
     */
    private long time;
    
    
    // Counts the remaining auto-close / auto-confirm time down once per second
    Runnable runnable = new Runnable() {
        private String d;
        private String h;
        private String m;
        private String s;
        
        @Override
        public void run() {
            
            // Time is decreased before formatting, so the first text shown is one second below the
            // loaded value.
            time--;
            String str = formatLongToTimeStr(time);
            Log.d("sdadas", str + "-------");
            // formatLongToTimeStr always joins four parts with the full-width colon, so this split
            // always yields day, hour, minute and second in that order.
            String[] split = str.split("：");
            for (int i = 0; i < split.length; i++) {
                if (i == 0) {
                    d = split[0] + "天";
                }
                if (i == 1) {
                    h = split[1] + "时";
                }
                if (i == 2) {
                    m = split[2] + "分";
                }
                if (i == 3) {
                    s = split[3] + "秒";
                }
            }
            // A positive remainder schedules the next tick. At exactly zero the countdown stops,
            // the label is hidden and the details reload, and that reload may start a new
            // countdown for the new status. A negative value only stops the countdown and hides
            // the label.
            if (time > 0) {
                handler.postDelayed(runnable, 1000);
            } else if (time == 0) {
                handler.removeCallbacksAndMessages(null);
                tvAutoTimeOrderdetail.setVisibility(View.GONE);
                orderDetailsModel.getOrderDetails(OrderDetailActivity.this, Constants.token, id);
            } else {
                handler.removeCallbacksAndMessages(null);
                tvAutoTimeOrderdetail.setVisibility(View.GONE);
            }
            Log.d("asdadad", d + h + m + s);
            
            // Status "20" shows only hours and minutes, so 90061 seconds would read as 1 hour 1
            // minute, without the day; "22" includes the day part.
            if (orderStatus.equals("20")) {
                tvAutoTimeOrderdetail.setText("还剩" + h + m + "自动取消");
            } else if (orderStatus.equals("22")) {
                tvAutoTimeOrderdetail.setText("还剩" + d + h + m + "自动确认");
            }
        }
    };
    
    
    @Override
    public void onFail(int position) {
        
    }
    
    
    @OnClick({R.id.tv_btn1_orderdetail, R.id.tv_btn2_orderdetail, R.id.tv_btn3_orderdetail, R.id.ll_back_orderDetail})
    public void onViewClicked(View view) {
        // Buttons 1 and 3 are handled by their current text, so any text set in onComplete must
        // match these case strings exactly, and a text with no matching case does nothing.
        switch (view.getId()) {
            case R.id.ll_back_orderDetail:
                finish();
                break;
            case R.id.tv_btn1_orderdetail:
                String btn1 = tvBtn1Orderdetail.getText().toString();
                switch (btn1) {
                    case "查看自提码":
                        // The pickup number is requested by contract number, not by id, and the
                        // result arrives in onComplete, where position 3 opens the dialog.
                        orderDetailsModel.getPickNo(this, Constants.token, contractListVOBean.getContractNo());
                        break;
                    case "确认收货":
                        MessageDialog messageDialog = new MessageDialog.Builder()
                                .setMessage("是否确认收货?")
                                .setSureListener(new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // The request goes out only after the user confirms in the
                                        // dialog, and its result comes back through onComplete.
                                        orderDetailsModel.confirmOrder(OrderDetailActivity.this, Constants.token, id);
                                        dialog.dismiss();
                                    }
                                }).creeateMessageDialog(this);
                        messageDialog.show();
                        break;
                }
                break;
            case R.id.tv_btn2_orderdetail:
                // The amount and pay_type depend on the status and the settlement type. For status
                // "20" with type "1", a deposit of 5000 sends "50.0" with pay_type 1004; for "27",
                // the total minus the deposit is sent with pay_type 1002; every other case sends
                // the full total with 1001.
                Intent intent = new Intent(this, PayOrderActivity.class);
                intent.putExtra("orderNo", contractListVOBean.getContractNo());
                if (orderStatus.equals("20")) {
                    if (orderType.equals("1")) {
                        intent.putExtra("total_money", "" + contractListVOBean.getBuyerDeposit() / 100.0);
                        intent.putExtra("pay_type", "1004");
                    } else {
                        intent.putExtra("total_money", "" + contractListVOBean.getTotalPrice() / 100.0);
                        intent.putExtra("pay_type", "1001");
                    }
                } else if (orderStatus.equals("27")) {
                    intent.putExtra("total_money", "" + (contractListVOBean.getTotalPrice() - contractListVOBean.getBuyerDeposit()) / 100.0);
                    intent.putExtra("pay_type", "1002");
                } else {
                    intent.putExtra("total_money", "" + contractListVOBean.getTotalPrice() / 100.0);
                    intent.putExtra("pay_type", "1001");
                }
                
                // The receipt type must be a numeric string, or parseInt throws. When it or the
                // receipt object is absent, receive_type defaults to 2.
                if (contractListVOBean.getTradeContractReceipt() != null && contractListVOBean.getTradeContractReceipt().getReceiptType() != null) {
                    intent.putExtra("receive_type", Integer.parseInt(contractListVOBean.getTradeContractReceipt().getReceiptType()));
                } else {
                    intent.putExtra("receive_type", 2);
                }
                startActivity(intent);
                break;
            case R.id.tv_btn3_orderdetail:
                String btn3 = tvBtn3Orderdetail.getText().toString();
                // Button 3 shows either the cancel text, which the layout may supply, or the "评价"
                // text set for status "25".
                switch (btn3) {
                    case "取消订单":
                        MessageDialog messageDialog = new MessageDialog.Builder()
                                .setMessage("确定要取消订单吗?")
                                .setSureListener(new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Cancelling uses the order id and runs only after the
                                        // dialog is confirmed.
                                        orderDetailsModel.cancelOrder(OrderDetailActivity.this, Constants.token, id);
                                        dialog.dismiss();
                                    }
                                }).creeateMessageDialog(this);
                        messageDialog.show();
                        break;
                    case "评价":
                        Intent intent1 = new Intent(this, CommentActivity.class);
                        // The review screen receives the contract id of the first goods entry, so
                        // that list must not be empty.
                        intent1.putExtra("contractId", String.valueOf(contractListVOBean.getGoodsList().get(0).getContractId()));
                        intent1.putExtra("imgPath", contractListVOBean.getVarietyPic());
                        startActivity(intent1);
                        break;
                }
                break;
            default:
                break;
        }
    }
    
    
    /**
     * Splits a count of seconds into days, hours, minutes and seconds, joined by full-width
     * colons. For example, 90061 gives minute 1501 and second 1, then hour 25 and minute 1, then
     * day 1 and hour 1, and the result is "1：1：1：1".
     */
    public String formatLongToTimeStr(Long totalSeconds) {
        int hour = 0;
        int minute = 0;
        int day = 0;
        // The long is narrowed to int before the arithmetic.
        int second = totalSeconds.intValue();
        
        // Each step carries over only when its unit overflows, so 59 seconds comes out as
        // "0：0：0：59".
        if (second >= 60) {
            minute = second / 60;          //取整
            second = second % 60;          //取余
        }
        if (minute >= 60) {
            hour = minute / 60;
            minute = minute % 60;
        }
        // Days are split off only once the hours pass 23, so exactly 24 hours gives day 1 and hour
        // 0.
        if (hour > 23) {
            day = hour / 24;
            hour = hour % 24;
        }
        return day + "：" + hour + "：" + minute + "：" + second;
    }
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the pending ticks stops the runnable from touching views or sending a reload
        // after the activity is destroyed.
        handler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
    }
}
