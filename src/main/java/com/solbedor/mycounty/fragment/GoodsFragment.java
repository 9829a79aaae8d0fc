/*
 * Shows one trade listing's detail page and turns the buyer's quantity into a cart add or a
 * checkout screen. onCreateView binds the views, then starts two server requests: the listing
 * detail and, with a login token, the cart count. The answers come back through onComplete, keyed
 * by the request id passed with each call. The detail answer fills the quantity bounds, the
 * attribute list, the order bean and the visible price layout. The click handlers check those
 * bounds. For listings limited to new customers, a new-customer check runs before the cart add or
 * the checkout. The host must call setChange and setPathChange before the scroll callbacks and the
 * detail answer use those listeners.
 */
package com.solbedor.mycounty.fragment;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.solbedor.mycounty.R;
import com.solbedor.mycounty.activity.ComfirmOrderActivity;
import com.solbedor.mycounty.activity.LoginActivity;
import com.solbedor.mycounty.activity.MainActivity;
import com.solbedor.mycounty.adapter.CommentAdatper;
import com.solbedor.mycounty.adapter.ViewPageradapter;
import com.solbedor.mycounty.base.Basebean;
import com.solbedor.mycounty.bean.AttributesBean;
import com.solbedor.mycounty.bean.CarNumBean;
import com.solbedor.mycounty.bean.ConfirmGoodBean;
import com.solbedor.mycounty.bean.IsNewBean;
import com.solbedor.mycounty.bean.goodDetailbean;
import com.solbedor.mycounty.dialog.Display2Dialog;
import com.solbedor.mycounty.dialog.DisplayDialog;
import com.solbedor.mycounty.evnent.UpdateEvent;
import com.solbedor.mycounty.http.listener.HttpListener;
import com.solbedor.mycounty.interfaces.PathListener;
import com.solbedor.mycounty.interfaces.pageChangeInterface;
import com.solbedor.mycounty.message.UpdateMsg;
import com.solbedor.mycounty.model.GoodsModel;
import com.solbedor.mycounty.utils.AutoUtils;
import com.solbedor.mycounty.utils.Constants;
import com.solbedor.mycounty.utils.DoubleUtils;
import com.solbedor.mycounty.utils.ToastUtil;
import com.solbedor.mycounty.view.MyListview;
import com.solbedor.mycounty.view.MyScrollView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Also acts as the HttpListener for every GoodsModel request it makes. The int passed with each
 * request picks the onComplete branch: 0 is the cart add, 1 the detail, 2 the cart count and 3 the
 * new-customer check.
 */
public class GoodsFragment extends Fragment implements View.OnClickListener, HttpListener {

    View view;
    TextView subtittle;
    TextView text_tittle;
    TextView tv_price_deposit;
    TextView tv_price_original_new;
    TextView tv_price_new;
    TextView tv_price;
    TextView tv_price_original;
    TextView alljob;
    TextView goodjob;
    TextView sosojob;
    TextView badjob;
    TextView deposit_price;
    TextView tv_price_original2;
    TextView pay;
    TextView endTime;
    TextView buy_rightnow;
    ViewPager viewpager_pager;
    RadioGroup radioGroup;
    ViewPageradapter viewPageradapter;
    /**
     * Sent unchanged as the trade type with every addshoppingCar call.
     */
    String tradeType = "1";
    /**
     * Holds the quantity text read at the last click. It is kept as a field because the
     * new-customer answer (method 3) and the order beans built in the detail answer read it after
     * the click handler has returned.
     */
    String totalWeight = "1";
    /**
     * Backs the image pager adapter. The detail answer clears it and then adds one picture.
     */
    List imglist = new ArrayList();
    CommentAdatper commentAdatper;
    LinearLayout comment_more;
    WebView webview_detail;
    LinearLayout layout_new;
    EditText edittext_number;
    TextView add_shoppingcar_number;
    TextView reduce_shoppingcar_number;
    TextView add_shoppingcar;
    TextView carnum;
    LinearLayout layout_new_price;
    MyScrollView myScrollView;
    GoodsModel goodsModel;
    MyListview listview_comment;
    TextView text_delivery;
    String distributeMode;
    /**
     * Both bounds stay 1 until the detail answer replaces them, so the quantity buttons and checks
     * work against 1..1 before then.
     */
    int maxNumber = 1;
    int minNumber = 1;
    LinearLayout layout_go;
    FrameLayout layout_deposit;
    FrameLayout layout_carnum;
    LinearLayout layout_normalprice;
    LinearLayout layout_add;
    LinearLayout layout_bg;
    LinearLayout layout_all;
    /**
     * Starts as "2", which is neither value the detail answer writes. Until that answer arrives, a
     * cart tap adds directly, without the new-customer check.
     */
    String isNew = "2";
    /**
     * Rows of label and value shown by DisplayDialog when the parameter row is tapped. The detail
     * answer fills it by variety category.
     */
    List list = new ArrayList();
    ArrayList commentlist = new ArrayList();
    pageChangeInterface pageChange;
    /**
     * Stays null until a detail answer builds it. While it is null, the pay and non-new buy-now
     * taps start nothing.
     */
    ConfirmGoodBean confirmGoodBean;
    /**
     * Read in the method 3 answer to decide what the new-customer check was for.
     */
    int buyType = 0;//0加入购物车按钮点击 1，立即购买按钮
    String        tradeId;
    PathListener pathListener;
    /**
     * Pre-sale rule text. It is set only in the deposit branch of the detail answer and shown by
     * the rules tap only when non-empty.
     */
    String policy;

    /**
     * Views must be bound before initData runs, because initData touches carnum, myScrollView and
     * the other bound views.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_goods, container, false);
        AutoUtils.auto(view);
        initView();
        initData();
        return view;
    }

    /**
     * Both requests run on each view creation, and their answers come back asynchronously through
     * onComplete. Until then the page shows its layout defaults.
     */
    private void initData() {
        goodsModel = new GoodsModel(getContext());
        // Request id 1 routes the answer to the detail branch of onComplete. The token may be
        // empty here, because the detail request runs for guests too.
        goodsModel.getgoodsdetail(Constants.token, tradeId, "1", this, 1);
        // The cart count needs a login, so guests get a hidden badge and no count request.
        if (!TextUtils.isEmpty(Constants.token)) {
            goodsModel.getCartWeight(Constants.token, this, 2);
        } else {
            carnum.setVisibility(View.GONE);
        }

        // Switches between the product block and the web description as the scroll view reports a
        // pull at either edge. Each guard makes a swap happen only once per direction, and
        // changeTitle tells the host which half is showing.
        myScrollView.setMScrollViewListener(new MyScrollView.MScrollViewListener() {
            @Override
            public void onRefresh() {
                // A pull back while the description is shown restores the product block. If the
                // block is already visible, nothing changes.
                if (layout_all.getVisibility()==View.GONE){
                    webview_detail.setVisibility(view.GONE);
                    layout_all.setVisibility(view.VISIBLE);
                    pageChange.changeTitle(false);
                }
            }

            @Override
            public void onLoad() {
                // A pull past the bottom hides the product block and reveals the web description.
                if (layout_all.getVisibility()!=View.GONE){
                    layout_all.setVisibility(view.GONE);
                    webview_detail.setVisibility(view.VISIBLE);
                    pageChange.changeTitle(true);
                }
            }
        });
    }

    /**
     * tradeId comes from the host activity's intent, not from fragment arguments. The order beans
     * later parse it as a long, so it must be numeric.
     */
    private void initView() {
        tradeId = getActivity().getIntent().getStringExtra("tradeId");
        layout_carnum = view.findViewById(R.id.layout_carnum);
        myScrollView = view.findViewById(R.id.scrollView_mine);
        layout_all = view.findViewById(R.id.layout_all);
        webview_detail = view.findViewById(R.id.webview_detail);
        edittext_number = view.findViewById(R.id.edi_number);
        add_shoppingcar_number = view.findViewById(R.id.add_shoppingcar_number);
        reduce_shoppingcar_number = view.findViewById(R.id.reduce_shoppingcar_number);
        LinearLayout  layout_canshu        = view.findViewById(R.id.layout_canshu);
        add_shoppingcar = view.findViewById(R.id.add_shoppingcar);
        comment_more = view.findViewById(R.id.comment_more);
        subtittle = view.findViewById(R.id.subtittle);
        text_tittle = view.findViewById(R.id.text_tittle);
        tv_price = view.findViewById(R.id.tv_price);
        tv_price_original = view.findViewById(R.id.tv_price_original);
        alljob = view.findViewById(R.id.alljob);
        goodjob = view.findViewById(R.id.goodjob);
        sosojob = view.findViewById(R.id.sosojob);
        badjob = view.findViewById(R.id.badjob);
        text_delivery = view.findViewById(R.id.text_delivery);
        viewpager_pager = view.findViewById(R.id.viewpager_pager);
        radioGroup = view.findViewById(R.id.radiogroup);
        // The adapter keeps a reference to imglist, which is why the detail answer refills that
        // same list and calls notifyDataSetChanged instead of creating a new one.
        viewPageradapter = new ViewPageradapter(getContext(), imglist);
        viewpager_pager.setAdapter(viewPageradapter);
        carnum = view.findViewById(R.id.carnum);
        layout_deposit = view.findViewById(R.id.layout_deposit);
        layout_normalprice = view.findViewById(R.id.layout_normalprice);
        deposit_price = view.findViewById(R.id.deposit_price);
        tv_price_original2 = view.findViewById(R.id.tv_price_original2);
        tv_price_deposit = view.findViewById(R.id.tv_price_deposit);
        pay = view.findViewById(R.id.pay);
        endTime = view.findViewById(R.id.endtime);
        layout_add = view.findViewById(R.id.layout_add);
        layout_go = view.findViewById(R.id.layout_go);
        layout_bg = view.findViewById(R.id.layout_bg);
        buy_rightnow = view.findViewById(R.id.buy_rightnow);
        TextView rules = view.findViewById(R.id.rules);
        layout_new = view.findViewById(R.id.layout_new);
        layout_new_price = view.findViewById(R.id.layout_new_price);
        tv_price_original_new = view.findViewById(R.id.tv_price_original_new);
        tv_price_new = view.findViewById(R.id.tv_price_new);
        // As with imglist, commentlist is refilled in place so this adapter sees the new rows.
        commentAdatper = new CommentAdatper(commentlist, getContext());
        listview_comment = view.findViewById(R.id.listview_comment);
        listview_comment.setAdapter(commentAdatper);
        layout_canshu.setOnClickListener(this);
        add_shoppingcar.setOnClickListener(this);
        add_shoppingcar_number.setOnClickListener(this);
        reduce_shoppingcar_number.setOnClickListener(this);
        comment_more.setOnClickListener(this);
        pay.setOnClickListener(this);
        buy_rightnow.setOnClickListener(this);
        rules.setOnClickListener(this);
        layout_carnum.setOnClickListener(this);
    }

    /**
     * Handles every view registered in initView with one switch on the view id. The cart, pay and
     * buy-now paths each read the quantity field first and send a guest to LoginActivity.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_carnum:
                // The event is posted on the default EventBus just before MainActivity is started.
                EventBus.getDefault().post(new UpdateEvent(10002));
                Intent mainintent = new Intent(getContext(), MainActivity.class);
                startActivity(mainintent);
                break;
            // Shows whatever the last detail answer put in list. Before the answer arrives, the
            // dialog gets an empty list.
            case R.id.layout_canshu:
                DisplayDialog displayDialog = new DisplayDialog(getContext(),list);
                displayDialog.show();
                break;
            case R.id.add_shoppingcar:
                // Without a token, a cart tap only opens the login screen, and the quantity is not
                // read.
                if (TextUtils.isEmpty(Constants.token)) {
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                    break;
                }
                // An empty field becomes "0". The minimum check below then refuses it whenever
                // minNumber is above zero.
                totalWeight = TextUtils.isEmpty(edittext_number.getText().toString()) ? "0" : edittext_number.getText().toString();
                if (TextUtils.isEmpty(totalWeight)) {
                    ToastUtil.showCenter(getContext(), "下单数量不能为空");
                } else {
                    // Bounds come from the detail answer. For example, with minNumber 2 and
                    // maxNumber 10, "1" is refused as too few, "11" shows the stock message, and
                    // "5" goes on.
                    if (Double.parseDouble(totalWeight)<minNumber){
                        ToastUtil.showCenter(getContext(), "下单数量不能小于"+minNumber+"个");
                        break;
                    }
                    if (Double.parseDouble(totalWeight)>maxNumber){
                        ToastUtil.showCenter(getContext(), "库存不足");
                        break;
                    }
                    // A listing limited to new customers first asks the server about the user (id
                    // 3). buyType 0 makes that answer finish as a cart add.
                    if (isNew.equals("1")) {
                        buyType = 0;
                        goodsModel.getisNew(Constants.token, this, 3);
                    } else {
                        goodsModel.addshoppingCar(Constants.token, tradeId, tradeType, totalWeight, Constants.areaCode, this, 0);
                    }
                }
                break;

            // The plus button steps the whole-number quantity by one, but only while it is below
            // maxNumber. With maxNumber 5, a value of 5 shows the limit toast instead.
            case R.id.add_shoppingcar_number:
                String add_number = edittext_number.getText().toString();
                if (!TextUtils.isEmpty(add_number)) {
                    Double add_num = Double.parseDouble(add_number);
                    if (add_num < maxNumber) {
                        // DoubleUtils.getInt turns the incremented double back into the integer
                        // text shown in the field.
                        edittext_number.setText(DoubleUtils.getInt(add_num + 1) + "");
                    } else {
                        ToastUtil.showCenter(getContext(), "最多购买" + maxNumber + "个");
                    }
                }
                break;
            case R.id.reduce_shoppingcar_number:
                String reduce_number = edittext_number.getText().toString();
                if (!TextUtils.isEmpty(reduce_number)) {
                    Double reduce_num = Double.parseDouble(reduce_number);
                    // A value at or below minNumber is refused. With minNumber 3, 4 becomes 3,
                    // and the next tap shows the toast.
                    if (reduce_num > minNumber) {
                        edittext_number.setText(DoubleUtils.getInt(reduce_num - 1) + "");
                    } else {
                        ToastUtil.showCenter(getContext(), "最少购买" + minNumber + "个");
                    }
                }
                break;
            // Tells the host to switch to page 2. The three rating labels wired in the detail
            // answer do the same.
            case R.id.comment_more:
                pageChange.setPagechange(2);
                break;
            // Only listings in the deposit mode set policy, so on other listings this tap does
            // nothing.
            case R.id.rules:
                if (!TextUtils.isEmpty(policy)) {
                    Display2Dialog display2Dialog = new Display2Dialog(getContext(),policy);
                    display2Dialog.show();
                }
                break;
            // Checks out as order type "order_ys" with the bean built by the last detail answer,
            // and skips the new-customer check.
            case R.id.pay:
                // Unlike the cart button, an empty field here falls back to minNumber. With
                // minNumber 3 and an empty field, the order is for 3.
                totalWeight = TextUtils.isEmpty(edittext_number.getText().toString()) ? minNumber + "" : edittext_number.getText().toString();
                if (TextUtils.isEmpty(Constants.token)) {
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                    break;
                }
                // The same bounds as the cart button. The refused cases leave without starting the
                // order screen.
                if (refusesQuantity(Double.parseDouble(totalWeight))) {
                    break;
                }
                // The bean's weight is overwritten with the current quantity, because the copy
                // made during the detail answer used the totalWeight of that moment.
                if (confirmGoodBean != null) {
                    Intent intent = new Intent(getActivity(), ComfirmOrderActivity.class);
                    intent.putExtra("order_type", "order_ys");
                    confirmGoodBean.setTotalWeight(Double.parseDouble(totalWeight));
                    intent.putExtra("good_data", confirmGoodBean);
                    intent.putExtra("good_receive_type", goodsModel.getDistributeMode(distributeMode));
                    startActivity(intent);
                }
                break;
            // Checks out as "order_normal_single". For new-customer listings the order screen
            // opens only after the method 3 answer, via buyType 1.
            case R.id.buy_rightnow:
                totalWeight = TextUtils.isEmpty(edittext_number.getText().toString()) ? minNumber + "" : edittext_number.getText().toString();
                if (TextUtils.isEmpty(Constants.token)) {
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                    break;
                }
                if (refusesQuantity(Double.parseDouble(totalWeight))) {
                    break;
                }
                // The checked quantity stays in totalWeight until that answer arrives, and case 3
                // reads it from there.
                if (isNew.equals("1")) {
                    buyType = 1;
                    goodsModel.getisNew(Constants.token, this, 3);
                } else {
                    if (confirmGoodBean != null) {
                        Intent intent = new Intent(getActivity(), ComfirmOrderActivity.class);
                        intent.putExtra("order_type", "order_normal_single");
                        confirmGoodBean.setTotalWeight(Double.parseDouble(totalWeight));
                        intent.putExtra("good_data", confirmGoodBean);
                        intent.putExtra("good_receive_type", goodsModel.getDistributeMode(distributeMode));
                        startActivity(intent);
                    }
                }
                break;
        }
    }

    /**
     * The cart button's bounds, for the checkout buttons: below minNumber or above maxNumber is
     * refused with the cart button's message.
     */
    private boolean refusesQuantity(double weight) {
        if (weight < minNumber || weight > maxNumber) {
            ToastUtil.showCenter(getContext(), weight < minNumber ? "下单数量不能小于" + minNumber + "个" : "库存不足");
            return true;
        }
        return false;
    }

    /**
     * Shows the server's message for any request id, so a failed detail load leaves the layout
     * defaults on screen.
     */
    @Override
    public void onError(Basebean basebean, int method) {
        ToastUtil.showCenter(getContext(), basebean.getMsg());
    }

    /**
     * Dispatches on the request id given when the call was made. The casts to each bean type rely
     * on the id matching the request kind.
     */
    @Override
    public void onComplete(Basebean basebean, int method) {
        switch (method) {
            // After a cart add, an UpdateMsg is posted on the default EventBus and the cart count
            // is fetched again, so the badge follows the new total.
            case 0:
                EventBus.getDefault().post(new UpdateMsg(10002));
                ToastUtil.showCenter(getContext(), "加入购物车成功");
                // Reuses request id 2, so the refreshed count lands in the badge branch below.
                goodsModel.getCartWeight(Constants.token, this, 2);
                break;
            // Fills the whole page from one answer. Later steps overwrite earlier ones: the
            // isOnlyNew switch and then the settType check each choose layouts and rebuild
            // confirmGoodBean, so the last branch taken wins.
            case 1:
                goodDetailbean gooddetailbean = (goodDetailbean) basebean.getData();
                // A missing payload or listing object leaves the page untouched. The nested
                // getDetailDynamicVO and getRemarkDTO values are used without their own checks.
                if (gooddetailbean != null && gooddetailbean.getTradeListingDetailVO() != null) {
                    subtittle.setText(gooddetailbean.getTradeListingDetailVO().getDetailDynamicVO().getSubtitle());
                    text_tittle.setText(gooddetailbean.getTradeListingDetailVO().getVarietyName());
                    alljob.setText("全部 " + gooddetailbean.getRemarkDTO().getTotalNum());
                    badjob.setText("差评 " + gooddetailbean.getRemarkDTO().getNegativeCommentNum());
                    goodjob.setText("好评 " + gooddetailbean.getRemarkDTO().getPraiseNum());
                    sosojob.setText("中评 " + gooddetailbean.getRemarkDTO().getNeutralNum());
                    badjob.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            pageChange.setPagechange(2);
                        }
                    });
                    goodjob.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            pageChange.setPagechange(2);

                        }
                    });
                    sosojob.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            pageChange.setPagechange(2);
                        }
                    });
                    // The delivery note shows the minimum quantity in whole units. A limited
                    // new-customer listing later replaces this text with its purchase limit.
                    text_delivery.setText(DoubleUtils.ceilInt(gooddetailbean.getTradeListingDetailVO().getMinQuantity()) + "件起配送");

                    // Stock left sets the upper bound and the minimum weight sets the lower one.
                    // The field is then primed with that minimum, so the first tap on any button
                    // starts from a valid value.
                    maxNumber = DoubleUtils.ceilInt(gooddetailbean.getTradeListingDetailVO().getLeftList());
                    minNumber = DoubleUtils.ceilInt(gooddetailbean.getTradeListingDetailVO().getMinWeight());
                    // For a new-customer listing, the field is written again below from
                    // getMinWeight through DoubleUtils.getInt.
                    edittext_number.setText(minNumber + "");
                    String path = gooddetailbean.getTradeListingDetailVO().getGoodsDescript();
                    loadwebview(path);
                    // The lists outlive the view, so they are emptied before each detail answer
                    // fills them.
                    imglist.clear();
                    commentlist.clear();
                    list.clear();
                    // Only the single variety picture is added, so the pager always shows one
                    // page.
                    imglist.add(gooddetailbean.getTradeListingDetailVO().getVarietyPic());
                    viewPageradapter.notifyDataSetChanged();
                    commentlist.addAll(gooddetailbean.getRemarkList());
                    commentAdatper.notifyDataSetChanged();
                    distributeMode = gooddetailbean.getTradeListingDetailVO().getDetailDynamicVO().getDistributeMode();
                    // The first two characters of the variety code pick the attribute rows. For
                    // example, "3012" gives "30" and the fertiliser rows, and an unmatched prefix
                    // leaves list empty. The code must have at least two characters.
                    switch (gooddetailbean.getTradeListingDetailVO().getDetailDynamicVO().getVarietyCode().substring(0, 2)) {
                        case "10":
                            //种子
                            list.add(new AttributesBean("规格", gooddetailbean.getTradeListingDetailVO().getDetailDynamicVO().getSpecification()));
                            list.add(new AttributesBean("纯度%",gooddetailbean.getTradeListingDetailVO().getDetailDynamicVO().getPurity()));
                            list.add(new AttributesBean("净度%",gooddetailbean.getTradeListingDetailVO().getDetailDynamicVO().getCleanliness()));
                            list.add(new AttributesBean("发芽率%",gooddetailbean.getTradeListingDetailVO().getDetailDynamicVO().getBudRate()));
                            list.add(new AttributesBean("水分%",gooddetailbean.getTradeListingDetailVO().getDetailDynamicVO().getWater()));
                            list.add(new AttributesBean("种子类别",gooddetailbean.getTradeListingDetailVO().getDetailDynamicVO().getSeedclass()));
                            list.add(new AttributesBean("播种季节",gooddetailbean.getTradeListingDetailVO().getDetailDynamicVO().getSowingSeason()));
                            list.add(new AttributesBean("审定编号",gooddetailbean.getTradeListingDetailVO().getDetailDynamicVO().getVarietyValidat()));
                            list.add(new AttributesBean("质量标准",gooddetailbean.getTradeListingDetailVO().getDetailDynamicVO().getQualityStandard()));
                            break;
                        case "20":
                            //农药
                            list.add(new AttributesBean("规格",gooddetailbean.getTradeListingDetailVO().getDetailDynamicVO().getSpecification()));
                            list.add(new AttributesBean("有效成分",gooddetailbean.getTradeListingDetailVO().getDetailDynamicVO().getActiveIngredient()));
                            list.add(new AttributesBean("本品含量%",gooddetailbean.getTradeListingDetailVO().getDetailDynamicVO().getPercentage()));
                            list.add(new AttributesBean("毒性",gooddetailbean.getTradeListingDetailVO().getDetailDynamicVO().getToxicity()));
                            list.add(new AttributesBean("剂型",gooddetailbean.getTradeListingDetailVO().getDetailDynamicVO().getDosageForm()));
                            list.add(new AttributesBean("登记证号",gooddetailbean.getTradeListingDetailVO().getDetailDynamicVO().getRegistNumber()));
                            list.add(new AttributesBean("批准证号",gooddetailbean.getTradeListingDetailVO().getDetailDynamicVO().getApprovalNumber()));
                            list.add(new AttributesBean("标准证号",gooddetailbean.getTradeListingDetailVO().getDetailDynamicVO().getStandardNumber()));
                            break;
                        case "30":
                            //化肥
                            AttributesBean attributesBean = new AttributesBean();
                            attributesBean.setTittle("规格");
                            attributesBean.setContent(gooddetailbean.getTradeListingDetailVO().getDetailDynamicVO().getSpecification());
                            list.add(attributesBean);
                            AttributesBean attributesBean1 = new AttributesBean();
                            attributesBean1.setTittle("配方");
                            attributesBean1.setContent(gooddetailbean.getTradeListingDetailVO().getDetailDynamicVO().getFormula());
                            list.add(attributesBean1);
                            AttributesBean attributesBean2 = new AttributesBean();
                            attributesBean2.setTittle("总养分");
                            attributesBean2.setContent(gooddetailbean.getTradeListingDetailVO().getDetailDynamicVO().getPercentage());
                            list.add(attributesBean2);
                            AttributesBean attributesBean3 = new AttributesBean();
                            attributesBean3.setTittle("产品形态");
                            attributesBean3.setContent(gooddetailbean.getTradeListingDetailVO().getDetailDynamicVO().getForm());
                            list.add(attributesBean3);
                            AttributesBean attributesBean4 = new AttributesBean();
                            attributesBean4.setTittle("类别");
                            attributesBean4.setContent(gooddetailbean.getTradeListingDetailVO().getDetailDynamicVO().getClassX());
                            list.add(attributesBean4);
                            AttributesBean attributesBean5 = new AttributesBean();
                            attributesBean5.setTittle("生产许可证");
                            attributesBean5.setContent(gooddetailbean.getTradeListingDetailVO().getDetailDynamicVO().getProductionLicense());
                            list.add(attributesBean5);
                            AttributesBean attributesBean6 = new AttributesBean();
                            attributesBean6.setTittle("登记证号");
                            attributesBean6.setContent(gooddetailbean.getTradeListingDetailVO().getDetailDynamicVO().getRegistNumber());
                            list.add(attributesBean6);
                            break;
                        default:
                            break;

                    }

                    // "0" shows the normal price layout and allows free quantity entry. "1" turns
                    // on the new-customer layout and its check. Any other value changes nothing
                    // here, so isNew keeps its earlier value.
                    switch (gooddetailbean.getTradeListingDetailVO().getDetailDynamicVO().getIsOnlyNew()) {
                        case "0":
                            add_shoppingcar.setVisibility(View.VISIBLE);
                            isNew = "0";
                            layout_new.setVisibility(View.GONE);
                            layout_new_price.setVisibility(View.GONE);
                            layout_normalprice.setVisibility(View.VISIBLE);
                            // The normal bean uses the active price for both price arguments and
                            // passes 0.00 in the limit position. An empty totalWeight is replaced
                            // by 0.00 here only.
                            confirmGoodBean = new ConfirmGoodBean(gooddetailbean.getTradeListingDetailVO().getVarietyName(), gooddetailbean.getTradeListingDetailVO().getActiveUnitPrice(), Long.parseLong(tradeId)
                                    , TextUtils.isEmpty(totalWeight) ? 0.00 : Double.parseDouble(totalWeight), gooddetailbean.getTradeListingDetailVO().getMinQuantity(), gooddetailbean.getTradeListingDetailVO().getMinWeight(), gooddetailbean.getTradeListingDetailVO().getVarietyPic(), gooddetailbean.getTradeListingDetailVO().getListUnitDeposit(), gooddetailbean.getTradeListingDetailVO().getActiveUnitPrice(), gooddetailbean.getTradeListingDetailVO().getListWeight(), 0.00,gooddetailbean.getTradeListingDetailVO().getDetailDynamicVO().getDeliveryTime());
                            break;
                        // New-customer listings show a struck-through list price next to the
                        // active price, both stored in hundredths. For example, 1250 shows as
                        // "¥12.5" and 1200 as "¥12.0".
                        case "1":
                            layout_normalprice.setVisibility(View.GONE);
                            add_shoppingcar.setVisibility(View.VISIBLE);
                            layout_new.setVisibility(View.VISIBLE);
                            layout_new_price.setVisibility(View.VISIBLE);
                            isNew = "1";
                            // STRIKE_THRU_TEXT_FLAG is set with setFlags, which replaces the
                            // paint's other flags rather than adding to them.
                            tv_price_original_new.setText("¥" + gooddetailbean.getTradeListingDetailVO().getListUnitPrice() / 100d + "");
                            tv_price_original_new.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                            tv_price_new.setText("¥" + gooddetailbean.getTradeListingDetailVO().getActiveUnitPrice() / 100d + "");
                            // The quantity is fixed at the minimum weight. The field can't take
                            // focus, so only the plus and minus buttons change it.
                            edittext_number.setText(DoubleUtils.getInt(gooddetailbean.getTradeListingDetailVO().getMinWeight()) + "");
                            edittext_number.setCursorVisible(false);
                            edittext_number.setFocusable(false);
                            edittext_number.setFocusableInTouchMode(false);
                            // This bean carries the list price and a purchase limit. The limit is
                            // the maxBuyWeight text when present, and falls back to the minimum
                            // weight when that text is empty.
                            confirmGoodBean = new ConfirmGoodBean(gooddetailbean.getTradeListingDetailVO().getVarietyName(), gooddetailbean.getTradeListingDetailVO().getActiveUnitPrice(), Long.parseLong(tradeId)
                                    , Double.parseDouble(totalWeight), gooddetailbean.getTradeListingDetailVO().getMinQuantity(), gooddetailbean.getTradeListingDetailVO().getMinWeight(), gooddetailbean.getTradeListingDetailVO().getVarietyPic(), gooddetailbean.getTradeListingDetailVO().getListUnitDeposit(), gooddetailbean.getTradeListingDetailVO().getListUnitPrice(), gooddetailbean.getTradeListingDetailVO().getListWeight(), TextUtils.isEmpty(gooddetailbean.getTradeListingDetailVO().getDetailDynamicVO().getMaxBuyWeight()) ? gooddetailbean.getTradeListingDetailVO().getMinWeight() : Double.parseDouble(gooddetailbean.getTradeListingDetailVO().getDetailDynamicVO().getMaxBuyWeight()),gooddetailbean.getTradeListingDetailVO().getDetailDynamicVO().getDeliveryTime());
                            // maxNumber is reset three ways. With no limit text, it comes from
                            // stock through DoubleFormatInt. With a non-zero limit, for example
                            // "2", it becomes 2 and the note reads "限购2件". With a limit of 0, the
                            // earlier ceilInt stock value stays.
                            if (TextUtils.isEmpty(gooddetailbean.getTradeListingDetailVO().getDetailDynamicVO().getMaxBuyWeight())) {
                                maxNumber = DoubleUtils.DoubleFormatInt(gooddetailbean.getTradeListingDetailVO().getLeftList());
                            } else {
                                //限购数量
                                if (Double.parseDouble(gooddetailbean.getTradeListingDetailVO().getDetailDynamicVO().getMaxBuyWeight()) != 0) {
                                    maxNumber = DoubleUtils.DoubleFormatInt(Double.parseDouble(gooddetailbean.getTradeListingDetailVO().getDetailDynamicVO().getMaxBuyWeight()));
                                    text_delivery.setText("限购" + maxNumber + "件");
                                }
                            }
                            break;
                    }

                    // settType "1" is the deposit mode. It runs after the isOnlyNew switch and
                    // overrides its layouts, switching the add row for the go row.
                    if (gooddetailbean.getTradeListingDetailVO().getDetailDynamicVO().getSettType().equals("1")) {
                        layout_deposit.setVisibility(View.VISIBLE);
                        layout_normalprice.setVisibility(View.GONE);
                        layout_add.setVisibility(View.GONE);
                        layout_go.setVisibility(View.VISIBLE);
                        layout_bg.setVisibility(View.VISIBLE);
                        deposit_price.setText("¥" + gooddetailbean.getTradeListingDetailVO().getActiveUnitPrice() / 100d);
                        tv_price_deposit.setText("¥" + gooddetailbean.getTradeListingDetailVO().getListUnitDeposit() / 100d);
                        tv_price_original2.setText("¥" + gooddetailbean.getTradeListingDetailVO().getListUnitPrice() / 100d);
                        tv_price_original2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                        endTime.setText(gooddetailbean.getTradeListingDetailVO().getListingDateeStr() + " 结束预定");
                        // The deposit bean puts the list price first and the active price later,
                        // the reverse of the other beans. Its limit is 0.00.
                        confirmGoodBean = new ConfirmGoodBean(gooddetailbean.getTradeListingDetailVO().getVarietyName(), gooddetailbean.getTradeListingDetailVO().getListUnitPrice(), Long.parseLong(tradeId)
                                , Double.parseDouble(totalWeight), gooddetailbean.getTradeListingDetailVO().getMinQuantity(), gooddetailbean.getTradeListingDetailVO().getMinWeight(), gooddetailbean.getTradeListingDetailVO().getVarietyPic(), gooddetailbean.getTradeListingDetailVO().getListUnitDeposit(), gooddetailbean.getTradeListingDetailVO().getActiveUnitPrice(), gooddetailbean.getTradeListingDetailVO().getListWeight(), 0.00,gooddetailbean.getTradeListingDetailVO().getDetailDynamicVO().getDeliveryTime());
                        // Only this branch sets policy, and the rules tap shows it in
                        // Display2Dialog.
                        policy = gooddetailbean.getTradeListingDetailVO().getDetailDynamicVO().getPreRule();
                    } else {
                        // In non-deposit mode, a new-customer listing keeps the bean and layouts
                        // chosen in the switch above. Every other listing gets the normal price
                        // layout and a fresh normal bean.
                        if (!gooddetailbean.getTradeListingDetailVO().getDetailDynamicVO().getIsOnlyNew().equals("1")) {
                            layout_deposit.setVisibility(View.GONE);
                            layout_normalprice.setVisibility(View.VISIBLE);
                            layout_go.setVisibility(View.GONE);
                            layout_add.setVisibility(View.VISIBLE);
                            layout_bg.setVisibility(View.GONE);
                            tv_price.setText("¥" + gooddetailbean.getTradeListingDetailVO().getActiveUnitPrice() / 100d + "");
                            tv_price_original.setText("¥" + gooddetailbean.getTradeListingDetailVO().getListUnitPrice() / 100d + "");
                            tv_price_original.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                            confirmGoodBean = new ConfirmGoodBean(gooddetailbean.getTradeListingDetailVO().getVarietyName(), gooddetailbean.getTradeListingDetailVO().getActiveUnitPrice(), Long.parseLong(tradeId)
                                    , Double.parseDouble(totalWeight), gooddetailbean.getTradeListingDetailVO().getMinQuantity(), gooddetailbean.getTradeListingDetailVO().getMinWeight(), gooddetailbean.getTradeListingDetailVO().getVarietyPic(), gooddetailbean.getTradeListingDetailVO().getListUnitDeposit(), gooddetailbean.getTradeListingDetailVO().getActiveUnitPrice(), gooddetailbean.getTradeListingDetailVO().getListWeight(), 0.00,gooddetailbean.getTradeListingDetailVO().getDetailDynamicVO().getDeliveryTime());
                        }
                    }
                }
                break;
            // The count text is shown as-is. An empty count leaves the badge as it was, so a
            // hidden badge stays hidden.
            case 2:
                CarNumBean carNumBean = (CarNumBean) basebean.getData();
                if (!TextUtils.isEmpty(carNumBean.gettotalNum())) {
                    carnum.setVisibility(View.VISIBLE);
                    carnum.setText(carNumBean.gettotalNum());
                }
                break;
            // Answers the check started by the cart or buy-now tap. buyType records which one, and
            // totalWeight still holds the quantity checked at that tap.
            case 3:
                IsNewBean isNewBean = (IsNewBean) basebean.getData();
                // "1" lets the purchase go on. "0" shows the new-customers-only toast. Any other
                // value does nothing.
                if (isNewBean.getIsNew().equals("1")) {
                    switch (buyType) {
                        case 0:
                            goodsModel.addshoppingCar(Constants.token, tradeId, tradeType, totalWeight, Constants.areaCode, this, 0);
                            break;
                        // Before the order screen opens, the bean is marked as a new-customer
                        // purchase and given the checked quantity.
                        case 1:
                            confirmGoodBean.setNew(true);
                            confirmGoodBean.setTotalWeight(Double.parseDouble(totalWeight));
                            Intent intent = new Intent(getActivity(), ComfirmOrderActivity.class);
                            intent.putExtra("order_type", "order_normal_single");
                            intent.putExtra("good_data", confirmGoodBean);
                            intent.putExtra("good_receive_type", goodsModel.getDistributeMode(distributeMode));
                            startActivity(intent);
                            break;
                    }

                } else {
                    if (isNewBean.getIsNew().equals("0")) {
                        ToastUtil.showCenter(getContext(), "此商品为新客专享商品，只限新客购买");
                    }
                }

                break;
        }
    }

    /**
     * A failure that carries no Basebean shows nothing, and the page keeps its current state.
     */
    @Override
    public void onFail(int method) {

    }

    /**
     * Renders the HTML description inside the product page's web view, then passes the same text
     * to the host's PathListener. That listener must already be set, because this runs from the
     * detail answer.
     */
    public void loadwebview(final String path) {
        //声明WebSettings子类
        WebSettings webSettings = webview_detail.getSettings();

        //如果访问的页面中要与Javascript交互，则webView必须设置支持Javascript
        webSettings.setJavaScriptEnabled(true);

        webSettings.setDomStorageEnabled(true);  //启用DOM存储
        webSettings.setLoadWithOverviewMode(true); //缩放至屏幕的大小

        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

        //其他细节操作
        webSettings.setCacheMode(webSettings.LOAD_CACHE_ELSE_NETWORK); //优先使用缓存
        // A null description loads nothing, but the link handler below is still installed and null
        // is still passed to the listener.
        if (path != null) {
            // The fragment is wrapped in a page whose style makes every image span the full width
            // with proportional height and removes the top and side margins.
            String data = "<html><head><style type=\"text/css\"> img {width:100%;height:auto;}" +
                    "body {margin-right:0px;" +
                    "margin-left:0px;" +
                    "margin-top:0px;}</style></head><body>" + path + "</body></html>";
            // With a null base URL, relative links in the description have no base to resolve
            // against.
            webview_detail.loadDataWithBaseURL(null, data, "text/html", "utf-8", null);
        }

        // 点击链接后仍在当前webview处打开
        webview_detail.setWebViewClient(new WebViewClient() {
            // Returning true after loadUrl keeps every tapped link inside this web view instead of
            // handing it to another app.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        // The listener gets the raw description, not the wrapped page.
        pathListener.setPath(path);
    }
    /**
     * Stores the host's page callback. It is used by the scroll swaps, the comment taps and the
     * rating labels, so it must be set before the user reaches them.
     */
    public void setChange(pageChangeInterface pageChangeInterface){
        this.pageChange = pageChangeInterface;
    }
    /**
     * Stores the callback that loadwebview calls with each description.
     */
    public void setPathChange(PathListener pathListener){
        this.pathListener = pathListener;
    }
}
