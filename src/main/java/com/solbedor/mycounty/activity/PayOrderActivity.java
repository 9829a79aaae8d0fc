/*
 * Runs the payment screen for one or more comma-separated order numbers. It reads the order
 * number, pay type and total from the launching intent, then lets the user pick one of four
 * payment ways and passes the chosen request to PayOrderPresenter. The presenter answers through
 * public callbacks such as getUserBtInfo, getBtInfoSuccess, onPrePaySuccess and
 * onBalcancePaySuccess. Weixin client results arrive as PayMessage events on EventBus, which is
 * registered in onCreate and unregistered in onDestroy. selectPayWay indexes both ivPayWays and
 * the cases of pay(), so the click handler, the icon array and pay() must keep the same 0..3
 * order.
 */
package com.solbedor.mycounty.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solbedor.mycounty.R;
import com.solbedor.mycounty.adapter.BtInfoAdapter;
import com.solbedor.mycounty.base.BaseActivity;
import com.solbedor.mycounty.bean.BtInfoBean;
import com.solbedor.mycounty.bean.WeiXinPay;
import com.solbedor.mycounty.dialog.LoadingDialog;
import com.solbedor.mycounty.dialog.TitleMessageDialog;
import com.solbedor.mycounty.evnent.OrderDetailsEvent;
import com.solbedor.mycounty.evnent.UpdateEvent;
import com.solbedor.mycounty.message.PayMessage;
import com.solbedor.mycounty.presenter.PayOrderPresenter;
import com.solbedor.mycounty.presenter.presenterImpl.PayOrderPresenterImpl;
import com.solbedor.mycounty.service.PayIntentService;
import com.solbedor.mycounty.utils.Constants;
import com.solbedor.mycounty.utils.ToastUtil;
import com.solbedor.mycounty.view.recyclerviewhelper.BaseQuickAdapter;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PayOrderActivity extends BaseActivity {
    @BindView(R.id.toolbar_back)
    LinearLayout toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.iv_weixin)
    ImageView ivWeixin;
    @BindView(R.id.iv_weixin_other)
    ImageView ivWeixinOther;
    @BindView(R.id.rl_weixin_other)
    RelativeLayout rlWeixinOther;
    @BindView(R.id.iv_yue)
    ImageView ivYue;
    @BindView(R.id.rl_yue)
    RelativeLayout rlYue;
    @BindView(R.id.rlv_stages)
    RecyclerView rlvStages;
    @BindView(R.id.iv_baitiao)
    ImageView ivBaitiao;
    @BindView(R.id.rl_baitiao)
    RelativeLayout rlBaitiao;
    @BindView(R.id.bt_pay)
    AppCompatButton btPay;
    @BindView(R.id.rl_weixin)
    RelativeLayout rlWeixin;
    @BindView(R.id.tv_total_money)
    TextView tvTotalMoney;
    @BindView(R.id.tv_flag)
    TextView tvFlag;
    /**
     * Total amount from the "total_money" extra. It is shown in tvTotalMoney, sent to
     * calculateBtInfo to get installment options, and forwarded to the success and pay-by-other
     * screens.
     */
    private String price;
    private LoadingDialog loadingDialog;
    /**
     * Check icons in selectPayWay order: 0 Weixin, 1 baitiao, 2 balance (rl_yue), 3 Weixin paid by
     * another person. onViewClicked swaps the drawables at the old and new index.
     */
    private ImageView[] ivPayWays;
    /**
     * Currently chosen payment way, an index into ivPayWays that starts at 0 (Weixin). It is
     * changed only in onViewClicked and is read by pay() and onBalcancePaySuccess.
     */
    int selectPayWay = 0;
    private PayOrderPresenter payOrderPresenter;
    private String orderNo;
    /**
     * The PAY_TYPE extra, one of the four PAY_TYPE_* codes. PAY_TYPE_BT switches the screen into a
     * repayment mode with its own texts, colours and exit behaviour.
     */
    private String pay_type;
    /**
     * Source code sent with single-order Weixin requests: "1" for PAY_TYPE_NM and PAY_TYPE_YS, "2"
     * for PAY_TYPE_YS_ALL, and "3" for PAY_TYPE_BT.
     */
    private String paySource;
    /**
     * Set by onPrePaySuccess and later passed to PayIntentService under ORDER_ID when the Weixin
     * client reports success, so it has to be filled before that event arrives.
     */
    private String outTradeNo;
    /**
     * Fixed value forwarded to PayIntentService as "tradeType".
     */
    private String tradeType = "1";
    /**
     * Copied from the "receive_type" extra for the three order pay types. paySuccess opens
     * PaySuccess_psActivity for 1, PaySuccess_ztActivity for 2, and no result screen for other
     * values unless the type is PAY_TYPE_YS.
     */
    int receiveType = 0;
    private BtInfoAdapter btInfoAdapter;
    /**
     * Filled from the BT_TYPE extra only for PAY_TYPE_BT. For other types it stays empty, and that
     * empty string is what the single-order Weixin calls send.
     */
    private String bt_type = "";
    /**
     * Intent extra keys and the code values expected in the PAY_TYPE extra. A PAY_TYPE outside the
     * four codes makes onCreate finish the screen.
     */
    public static final String ORDER_ID = "order_id";
    public static final String SINGLE_TYPE = "orderNo";
    public static final String PAY_TYPE = "pay_type";
    public static final String BT_TYPE = "baitiao_type";
    public static final String PAY_TYPE_NM = "1001";
    public static final String PAY_TYPE_YS_ALL = "1002";
    public static final String PAY_TYPE_YS = "1004";
    public static final String PAY_TYPE_BT = "1003";
    public static final String BT_TYPE_ALL = "0";
    public static final String BT_TYPE_SINGLE = "1";
    /**
     * Drawable used for the selected icon. PAY_TYPE_BT replaces it with check_blue, so repayment
     * uses a different check mark.
     */
    int checkID = R.drawable.iv_circlr_check;
    /**
     * Position of the selected row in btinfosData. It stays -1 until updateBtInfoAdapter selects
     * the first row, and the item click listener ignores taps while it is negative.
     */
    int btSelectNum = -1;
    /**
     * Whether the installment list is shown. Tapping rl_baitiao toggles it, and choosing baitiao
     * as the payment way forces it to true.
     */
    boolean isexpand = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_pay_order);
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Must follow ButterKnife.bind, because the bound views are null before it. The order here
        // defines what each selectPayWay index means.
        ivPayWays = new ImageView[]{ivWeixin, ivBaitiao, ivYue, ivWeixinOther};
        payOrderPresenter = new PayOrderPresenterImpl(this);
        // Registered before the order check, so the unconditional unregister in onDestroy stays
        // paired even when the screen finishes at once.
        EventBus.getDefault().register(this);
        Intent intentFromMain = getIntent();
        orderNo = intentFromMain.getStringExtra(SINGLE_TYPE);
        // Without an order number nothing can be paid, so a toast is shown and the screen closes.
        if (TextUtils.isEmpty(orderNo)) {
            ToastUtil.showCenter(this, "订单号不能为空");
            finish();
        } else {
            pay_type = intentFromMain.getStringExtra(PAY_TYPE);
            // Maps the pay type to paySource and reads the per-type extras. The repayment case
            // also restyles the title, button, texts and the Weixin check icon.
            switch (pay_type) {
                case PAY_TYPE_NM:
                    paySource = "1";
                    receiveType = intentFromMain.getIntExtra("receive_type", 0);
                    break;
                case PAY_TYPE_YS_ALL:
                    paySource = "2";
                    receiveType = intentFromMain.getIntExtra("receive_type", 0);
                    break;
                case PAY_TYPE_YS:
                    paySource = "1";
                    receiveType = intentFromMain.getIntExtra("receive_type", 0);
                    break;
                case PAY_TYPE_BT:
                    paySource = "3";
                    bt_type = intentFromMain.getStringExtra(BT_TYPE);
                    toolbarTitle.setText("选择还款方式");
                    btPay.setText("立即还款");
                    tvFlag.setTextColor(getResources().getColor(R.color.color000000));
                    btPay.setBackgroundResource(R.drawable.shape_bt_bg);
                    btPay.setTextColor(getResources().getColor(R.color.white));
                    tvTotalMoney.setTextColor(getResources().getColor(R.color.color333333));
                    ivWeixin.setImageResource(R.drawable.check_blue);
                    checkID = R.drawable.check_blue;
                    break;
                default:
                    finish();
                    break;
            }
            price = intentFromMain.getStringExtra("total_money");
            tvTotalMoney.setText(price);
            if (TextUtils.equals(pay_type, PAY_TYPE_NM) || TextUtils.equals(pay_type, PAY_TYPE_YS_ALL)) {
                // Several orders arrive as one comma-joined string; for example "A1,B2" splits
                // into 2 parts. In that case baitiao is not offered and its row is hidden.
                if (orderNo.split(",").length > 1) {
                    rlBaitiao.setVisibility(View.GONE);
                } else {
                    // For a single order this asks the presenter for the user's baitiao state. The
                    // answer comes back through getUserBtInfo and, if baitiao is allowed, through
                    // getBtInfoSuccess.
                    showloadingDialog();
                    payOrderPresenter.getUserBtInfo(Constants.token);

                    // The list and adapter are created only here, so they exist only for a single
                    // order of type PAY_TYPE_NM or PAY_TYPE_YS_ALL.
                    btinfosData = new ArrayList<>();
                    btInfoAdapter = new BtInfoAdapter(btinfosData);
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(PayOrderActivity.this, LinearLayoutManager.VERTICAL, false);
                    rlvStages.setLayoutManager(linearLayoutManager);
                    rlvStages.setAdapter(btInfoAdapter);
                    rlvStages.setNestedScrollingEnabled(false);
                    btInfoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            // Moves the single selection: the old row is cleared, the tapped row
                            // is set, and btId follows the tapped row. Both rows are rebound with
                            // a payload so only their changed parts refresh. Tapping the row that
                            // is already selected does nothing.
                            if (btSelectNum >= 0) {
                                if (btSelectNum != position) {
                                    btId = btinfosData.get(position).getId();
                                    btinfosData.get(btSelectNum).setSelect(false);
                                    btinfosData.get(position).setSelect(true);
                                    btInfoAdapter.notifyItemChanged(position, "payload");
                                    btInfoAdapter.notifyItemChanged(btSelectNum, "payload");
                                    btSelectNum = position;
                                }
                            }
                        }
                    });
                }
            }
        }

    }

    /**
     * Installment options from getBtInfoSuccess. The adapter shows this same list object, so the
     * list is cleared and refilled in place rather than replaced.
     */
    private ArrayList<BtInfoBean.Btinfo> btinfosData;
    long btId = -1;//-1代表尚未选择白条分期

    /**
     * Row clicks pick a payment way by index, rl_baitiao only opens or closes the installment
     * list, and bt_pay and toolbar_back act directly. select starts at the current way, so those
     * last three leave the selection unchanged.
     */
    @OnClick({R.id.rl_weixin, R.id.rl_yue, R.id.rl_weixin_other, R.id.iv_baitiao, R.id.rl_baitiao, R.id.bt_pay, R.id.toolbar_back})
    public void onViewClicked(View view) {
        int select = selectPayWay;
        switch (view.getId()) {
            case R.id.rl_weixin:
                select = 0;
                break;
            case R.id.rl_yue:
                select = 2;
                break;
            case R.id.rl_weixin_other:
                select = 3;
                break;
            case R.id.iv_baitiao:
                select = 1;
                break;
            // Toggles the list only when options exist. On the first opening updateBtInfoAdapter
            // preselects the first option; isUpdateBtInfo guards this so later openings keep the
            // user's choice.
            case R.id.rl_baitiao:
                if (btinfosData.size() != 0) {
                    if (isexpand) {
                        rlvStages.setVisibility(View.GONE);
                    } else {
                        rlvStages.setVisibility(View.VISIBLE);
                        if (!isUpdateBtInfo) {
                            updateBtInfoAdapter();//打开白条支付方式的分期选择
                            isUpdateBtInfo = true;
                        }
                    }
                    isexpand = !isexpand;
                }
                break;
            case R.id.bt_pay:
                pay();
                break;
            case R.id.toolbar_back:
                if (TextUtils.equals(pay_type, PAY_TYPE_BT)) {
                    finish();
                } else {
                    showCanclePayDialog();
                }
                break;
        }

        // Example: with Weixin (0) selected, tapping iv_baitiao gives select 1. Icon 0 gets
        // iv_circle, icon 1 gets checkID, and the installment list opens with its first option
        // preselected.
        if (select != selectPayWay) {
            if (selectPayWay > -1 && selectPayWay < 4) {
                ivPayWays[selectPayWay].setImageDrawable(getResources().getDrawable(R.drawable.iv_circle));
                ivPayWays[select].setImageDrawable(getResources().getDrawable(checkID));
                if (select == 1) {
                    rlvStages.setVisibility(View.VISIBLE);
                    if (!isUpdateBtInfo) {
                        updateBtInfoAdapter();//打开白条支付方式的分期选择
                        isUpdateBtInfo = true;
                    }
                    isexpand = true;
                }
            }
            // Stored after the icons are swapped, because the swap needs the old index.
            selectPayWay = select;
        }
    }

    /**
     * Sends the request that matches selectPayWay. Results come back through the presenter
     * callbacks or as PayMessage events.
     */
    public void pay() {
        switch (selectPayWay) {
            case 0://微信
                showloadingDialog();
                // For several orders the shorter overload is used, with paySource fixed at "1" and
                // no bt_type. A single order passes its own paySource and bt_type.
                if (orderNo.split(",").length > 1) {
                    payOrderPresenter.payByWeixin(Constants.token, "1", "1", orderNo);
                } else {
                    payOrderPresenter.payByWeixin(Constants.token, "1", paySource, bt_type, orderNo);
                }
                break;
            case 1://白条支付
                // Baitiao payment needs a chosen installment. btId is set once the list has been
                // opened with options or a row has been tapped.
                if (btId == -1) {
                    ToastUtil.showCenter(this, "您还没选择白条分期");//btId为-1 代表尚未选择白条分期
                } else {
                    showloadingDialog();
                    // Only the first order number is sent, with the installment id as a string and
                    // the code "04". Balance payment below sends the whole order string with code
                    // "01".
                    String[] orderNos = orderNo.split(",");
                    payOrderPresenter.payBalcance(Constants.token, null, orderNos[0], String.valueOf(btId), "04");
                }
                break;
            case 2://余额支付
                showloadingDialog();
                // In repayment mode the balance way calls BtRepay with bt_type instead of paying
                // an order.
                if (TextUtils.equals(pay_type, PAY_TYPE_BT)) {//如果为白条还款
                    payOrderPresenter.BtRepay(Constants.token, orderNo, bt_type);
                } else {
                    payOrderPresenter.payBalcance(Constants.token, orderNo, null, null, "01");
                }
                break;
            case 3://微信他人支付
                showloadingDialog();
                // Uses the same split as the Weixin case but with "3" as the first code. Success
                // leads to onPrePaySuccessByOther.
                if (orderNo.split(",").length > 1) {
                    payOrderPresenter.payByWeixinByOther(Constants.token, "3", "1", orderNo);
                } else {
                    payOrderPresenter.payByWeixinByOther(Constants.token, "3", paySource, bt_type, orderNo);
                }
                break;
        }
    }

    /**
     * Set by onDestroy and finish(). Once it is true, showloadingDialog will not show the dialog,
     * so a late callback cannot show it on a closing screen.
     */
    boolean isFinish = false;

    @Override
    protected void onDestroy() {
        isFinish = true;
        // Tells the dialog that the activity is finishing before the dialog is cancelled and
        // dropped.
        if (loadingDialog != null) {
            loadingDialog.setFinish(isFinish);
        }
        dismissDialog();
        loadingDialog = null;
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Offers a choice to leave or to retry. Leaving in repayment mode posts UPDATE_BT_PAY_FAIL and
     * closes; otherwise it opens OrderActivity. "Continue paying" only closes the dialog so
     * another way can be chosen.
     */
    public void payFail() {
        TitleMessageDialog titleMessageDialog = new TitleMessageDialog.Builder()
                .setTitle("支付失败")
                .setMessage("请更换其他方式,重新支付")
                .setBtSure("确定离开")
                .setBtCancle("继续支付")
                .setSureListener(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (TextUtils.equals(pay_type, PAY_TYPE_BT)) {
                            EventBus.getDefault().post(new UpdateEvent(RepaymentActivity.UPDATE_BT_PAY_FAIL));
                            finish();
                        } else {
                            startActivity(new Intent(PayOrderActivity.this, OrderActivity.class));
                        }
                        dialog.dismiss();
                    }
                })
                .setCancleListener(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .creeateMessageDialog(this);

        titleMessageDialog.show();
    }

    /**
     * Called when baitiao info cannot be loaded; hiding the row removes baitiao as a choice.
     */
    public void getBtInfoFail() {
        rlBaitiao.setVisibility(View.GONE);
    }


    /**
     * Refills the shared list in place and resets the expanded state. The adapter is notified
     * later, by updateBtInfoAdapter, when the list is first opened.
     */
    public void getBtInfoSuccess(ArrayList<BtInfoBean.Btinfo> btinfos) {
        isexpand = false;
        btinfosData.clear();//设置当前可分期范围
        btinfosData.addAll(btinfos);
        dismissDialog();
    }

    /**
     * 默认选中第一个分期并刷新BtInfoAdapter
     */
    private void updateBtInfoAdapter() {
        // With an empty list nothing is preselected and btId stays -1, so pay() keeps asking for
        // an installment choice.
        if (btinfosData.size() > 0) {
            btinfosData.get(0).setSelect(true);//默认第一个选中
            btId = btinfosData.get(0).getId();
            btSelectNum = 0;
        }
        btInfoAdapter.notifyDataSetChanged();
    }

    /**
     * Stores the trade number of a Weixin prepay so the WEIXIN_PAY_SUCCESS event can hand it to
     * PayIntentService.
     */
    public void onPrePaySuccess(WeiXinPay weiXinPay) {
        outTradeNo = weiXinPay.getOutTradeNo();
    }

    /**
     * Adds the total to the prepay data and passes it, with the pay type, receiveType and order
     * numbers, to PayByOtherActivity. This screen is not finished here.
     */
    public void onPrePaySuccessByOther(WeiXinPay weiXinPay) {
        weiXinPay.setMoney(price);
        Intent intent = new Intent(this, PayByOtherActivity.class);
        intent.putExtra(PAY_TYPE, pay_type);
        intent.putExtra("receiveType", receiveType);
        intent.putExtra(SINGLE_TYPE, orderNo);
        Bundle bundle = new Bundle();
        bundle.putSerializable("pay_bean", weiXinPay);
        intent.putExtras(bundle);
        intent.putExtra("types", 1);
        startActivity(intent);
    }

    /**
     * Makes updateBtInfoAdapter run only on the first opening of the installment list, so later
     * openings keep the user's row.
     */
    boolean isUpdateBtInfo = false;

    /**
     * Shared success callback for baitiao and balance payments. selectPayWay decides which toast
     * to show, and paySuccess then does the common work.
     */
    public void onBalcancePaySuccess() {
        if (selectPayWay == 1) {
            ToastUtil.showCenter(this, "白条支付支付成功");
        } else {
            ToastUtil.showCenter(this, "余额支付成功");
        }
        paySuccess();
    }

    /**
     * "2" is the only state that offers baitiao: the row is shown and installment options are
     * requested for the total. Any other state hides the row and dismisses the loading dialog from
     * onCreate.
     */
    public void getUserBtInfo(String state) {
        if (TextUtils.equals(state, "2")) {
            rlBaitiao.setVisibility(View.VISIBLE);
            payOrderPresenter.calculateBtInfo(Constants.token, price);//获取当前用户白条分期信息
        } else {
            rlBaitiao.setVisibility(View.GONE);
            dismissDialog();
        }
    }

    /**
     * Shows only a toast; the selection and the screen stay as they are, so the user can retry.
     */
    public void onBalcancePayFail() {
        ToastUtil.showCenter(this, "余额支付失败");
    }

    /**
     * PayIntentService posts from its worker thread, so the handler is delivered on the main
     * thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayEvent(PayMessage event) {
        // Routes Weixin client and payment results. PAY_SUCCESS goes to paySuccess, the four
        // failure codes go to payFail, client cancel shows a dialog, and client success starts
        // PayIntentService.
        switch (event.getCode()) {
            case PayMessage.PAY_SUCCESS:
                paySuccess();
                break;
            case PayMessage.WEIXIN_PAY_CANCLE:
                System.out.println("==============微信客户端支付取消=========");
                // Repayment mode shows no dialog on cancel. Leaving opens OrderActivity and closes
                // this screen. Changing the way dismisses the loading dialog and keeps the screen
                // open for another choice.
                if (!TextUtils.equals(pay_type, PAY_TYPE_BT)) {//白条还款不展示此弹窗
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            new TitleMessageDialog.Builder()
                                    .setTitle("确定取消微信支付?")
                                    .setMessage("未支付订单稍后便会被取消,请尽快完成支付")
                                    .setBtSure("确定离开")
                                    .setBtCancle("更换方式")
                                    .setSureListener(new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            if (TextUtils.equals(pay_type, PAY_TYPE_BT)) {
                                                EventBus.getDefault().post(new UpdateEvent(RepaymentActivity.UPDATE_BT_PAY_FAIL));
                                            } else {
                                                startActivity(new Intent(PayOrderActivity.this, OrderActivity.class));
                                            }
                                            finish();
                                            dismissDialog();
                                            dialog.dismiss();
                                        }
                                    })
                                    .setCancleListener(new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dismissDialog();
                                            dialog.dismiss();
                                        }
                                    })
                                    .creeateMessageDialog(PayOrderActivity.this).show();
                        }
                    });
                }
                break;
            case PayMessage.PAY_FAIL:
                payFail();
                break;
            case PayMessage.PAY_ERROR:
                payFail();
                break;
            case PayMessage.WEIXIN_PAY_ERROR:
                payFail();
                break;
            case PayMessage.TIME_OUT:
                payFail();
                break;
            // The client's success is not final here. PayIntentService is started with the stored
            // outTradeNo and tradeType, and the PayMessage it posts is handled by this same
            // method.
            case PayMessage.WEIXIN_PAY_SUCCESS:
                System.out.println("================微信客户端支付成功=======");
                Intent intent = new Intent(this, PayIntentService.class);
                intent.putExtra(ORDER_ID, outTradeNo);
                intent.putExtra("tradeType", tradeType);
                startService(intent);
                break;
        }
    }

    /**
     * Posts UpdateEvent(105) and OrderDetailsEvent(101) so other screens can refresh. It then
     * either reports repayment success and closes, or picks a result screen by receiveType and pay
     * type.
     */
    public void paySuccess() {
        dismissDialog();
        EventBus.getDefault().post(new UpdateEvent(105));
        EventBus.getDefault().post(new OrderDetailsEvent(101));
        if (TextUtils.equals(pay_type, PAY_TYPE_BT)) {
            EventBus.getDefault().post(new UpdateEvent(RepaymentActivity.UPDATE_BT_PAY_SUCCESS));
            finish();
        } else {

            //支付成功之后上传设备ID
            if (!TextUtils.equals(pay_type, PAY_TYPE_YS) && !TextUtils.equals(pay_type, PAY_TYPE_BT)) {
                // In this branch the device ID is uploaded for every pay type except PAY_TYPE_YS.
                payOrderPresenter.uploadDeviceID(orderNo);
            }

            // Example: PAY_TYPE_NM with receiveType 2 opens PaySuccess_ztActivity with the order
            // numbers. PAY_TYPE_YS opens PaySuccess_psActivity whatever receiveType is.
            // PAY_TYPE_NM with receiveType 0 opens nothing, and the screen just closes.
            if (receiveType == 1 || TextUtils.equals(pay_type, PAY_TYPE_YS)) {
                Intent intent = new Intent(PayOrderActivity.this, PaySuccess_psActivity.class);
                intent.putExtra("pay_type", pay_type);
                intent.putExtra("money", price);
                startActivity(intent);
            } else if (receiveType == 2) {
                Intent intent = new Intent(PayOrderActivity.this, PaySuccess_ztActivity.class);
                intent.putExtra("pay_type", pay_type);
                intent.putExtra("money", price);
                intent.putExtra(SINGLE_TYPE, orderNo);
                startActivity(intent);
            }
            finish();
        }
    }

    /**
     * Creates the dialog lazily and reuses it. It is never shown twice, and it is not shown once
     * isFinish is set.
     */
    public void showloadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(PayOrderActivity.this, LoadingDialog.SHOW_ONLY_TOP, true);
        }
        if (!loadingDialog.isShowing() && !isFinish) {
            loadingDialog.show();
        }
    }

    /**
     * Does nothing when no dialog has been created.
     */
    public void dismissDialog() {
        if (loadingDialog != null) {
            loadingDialog.cancel();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed here. Repayment mode closes directly; other modes ask for confirmation
        // first, because leaving abandons the unpaid order.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (TextUtils.equals(pay_type, PAY_TYPE_BT)) {
                finish();
            } else {
                showCanclePayDialog();
            }
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Confirmation shown on back or toolbar back outside repayment mode. Confirming opens
     * OrderActivity, or posts UPDATE_BT_PAY_FAIL in repayment mode, and closes this screen;
     * continuing only hides the dialogs.
     */
    public void showCanclePayDialog() {
        new TitleMessageDialog.Builder()
                .setTitle("取消支付")
                .setMessage("未支付订单稍后便会被取消,是否确定取消支付")
                .setBtSure("取消支付")
                .setBtCancle("继续支付")
                .setSureListener(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (TextUtils.equals(pay_type, PAY_TYPE_BT)) {
                            EventBus.getDefault().post(new UpdateEvent(RepaymentActivity.UPDATE_BT_PAY_FAIL));
                        } else {
                            startActivity(new Intent(PayOrderActivity.this, OrderActivity.class));
                        }
                        dismissDialog();
                        dialog.dismiss();
                        finish();
                    }
                })
                .setCancleListener(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dismissDialog();
                        dialog.dismiss();
                    }
                })
                .creeateMessageDialog(this).show();
    }

    @Override
    public void finish() {
        // Marks the screen as finishing, then dismisses and drops the dialog before the activity
        // closes.
        isFinish = true;
        if (loadingDialog != null) {
            loadingDialog.dismissMyDialog();
            loadingDialog = null;
        }
        super.finish();
    }
}
