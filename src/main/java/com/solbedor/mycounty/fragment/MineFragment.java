/*
 * Fills the signed-in user's account page: order-count badges for four order states, the credit
 * application state, a promoter icon and links to account screens. initData decides by
 * Constants.token: with a token it sends three requests, the first two answered in onComplete by
 * code (0 for credit status, 1 for counts) and the promoter check through its own HttpListener2;
 * without one it shows a login prompt and hides the badges and icon. EventBus updates re-run
 * either the whole load or just the counts, and registration in initView is paired with
 * unregistration in onDestroyView. Click targets that open account screens send a user without a
 * token to LoginActivity instead.
 */
package com.solbedor.mycounty.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.solbedor.mycounty.R;
import com.solbedor.mycounty.activity.AcountSecurityActivity;
import com.solbedor.mycounty.activity.AddressActivity;
import com.solbedor.mycounty.activity.ApplyWhiteActivity;
import com.solbedor.mycounty.activity.BalanceActivity;
import com.solbedor.mycounty.activity.BlanknoteActivity;
import com.solbedor.mycounty.activity.LoginActivity;
import com.solbedor.mycounty.activity.MessageCenterActivity;
import com.solbedor.mycounty.activity.MybankCardActivity;
import com.solbedor.mycounty.activity.OrderActivity;
import com.solbedor.mycounty.activity.PromoteActivity;
import com.solbedor.mycounty.activity.SettingsActivity;
import com.solbedor.mycounty.base.BaseMainFragment;
import com.solbedor.mycounty.base.Basebean;
import com.solbedor.mycounty.base.Basebean2;
import com.solbedor.mycounty.bean.ApplyWhiteBean;
import com.solbedor.mycounty.bean.Numbean;
import com.solbedor.mycounty.evnent.UpdateEvent;
import com.solbedor.mycounty.http.listener.HttpListener;
import com.solbedor.mycounty.http.listener.HttpListener2;
import com.solbedor.mycounty.model.MineModel;
import com.solbedor.mycounty.utils.AutoUtils;
import com.solbedor.mycounty.utils.Constants;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the HttpListener for both coded requests; onError and onFail are empty, so a failed
 * request leaves the page as it was.
 */
public class MineFragment extends BaseMainFragment implements View.OnClickListener, HttpListener {
    MineModel mineModel;
    View view;
    /**
     * Badge counts, each shown only when its count from reply 1 is not zero.
     */
    TextView waitpay_num;
    TextView waittake_num;
    TextView waitdelivery_num;
    TextView waitcancel_num;
    SmartRefreshLayout smartrefresh;
    ImageView role;
    TextView userType,userAccount;
    /**
     * Last credit-audit status copied from reply 0, "1" to "5"; it stays "0" until that reply, and
     * only "2" sends the writebar tap to BlanknoteActivity.
     */
    String Applyprogress = "0";

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_mine, container, false);
        AutoUtils.auto(view);
        ButterKnife.bind(view);
        initView();
        // Loads as soon as the view is built; fetchData is empty and plays no part.
        initData();
        return view;
    }

    @Override
    public void fetchData() {

    }
    public void initView() {
        // Paired with the unregister in onDestroyView, so each new view registers once; EventBus
        // throws if the same subscriber is registered twice.
        EventBus.getDefault().register(this);
        userType = view.findViewById(R.id.userType);
        LinearLayout myOrder = view.findViewById(R.id.myOrder);
        TextView text_setting = view.findViewById(R.id.text_setting);
        ImageView img_head = view.findViewById(R.id.img_head);
        userAccount = view.findViewById(R.id.username);
        ImageView msg = view.findViewById(R.id.msg);
        LinearLayout writebar = view.findViewById(R.id.writebar);
        view.findViewById(R.id.ll_account_security).setOnClickListener(this);
        myOrder.setOnClickListener(this);
        text_setting.setOnClickListener(this);
        msg.setOnClickListener(this);
        writebar.setOnClickListener(this);

        LinearLayout waitpay_ = view.findViewById(R.id.waitpay);
        LinearLayout waittake_ = view.findViewById(R.id.waittake);
        LinearLayout waitdelivery_ = view.findViewById(R.id.waitdelivery);
        LinearLayout waitcancel_ = view.findViewById(R.id.waitcancel);
        role = view.findViewById(R.id.role);
        waitpay_num = view.findViewById(R.id.waitpay_num);
        waittake_num = view.findViewById(R.id.waittake_num);
        waitdelivery_num = view.findViewById(R.id.waitdelivery_num);
        waitcancel_num = view.findViewById(R.id.waitcancel_num);
        LinearLayout bank = view.findViewById(R.id.bank);
        LinearLayout money = view.findViewById(R.id.money);
        LinearLayout layout_address = view.findViewById(R.id.layout_address);
        smartrefresh = view.findViewById(R.id.smartrefresh);
        waitpay_.setOnClickListener(this);
        waittake_.setOnClickListener(this);
        waitcancel_.setOnClickListener(this);
        waitdelivery_.setOnClickListener(this);
        bank.setOnClickListener(this);
        money.setOnClickListener(this);
        layout_address.setOnClickListener(this);
        img_head.setOnClickListener(this);

        smartrefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                initData();
                // Ends the spinner after a fixed delay, not when the replies arrive.
                refreshlayout.finishRefresh(1000);
            }
        });
        // Only pull-down is used on this page.
        smartrefresh.setEnableLoadmore(false);

        role.setOnClickListener(this);
    }

    public void initData() {
        // A new MineModel is made on every call, including each refresh and event code 1; event
        // codes 105 to 107 use the one made here.
        mineModel = new MineModel(getContext());
        if (!TextUtils.isEmpty(Constants.token)) {
            // Hidden before the request so old counts do not stay on screen; the count reply then
            // shows only the non-zero ones.
            waittake_num.setVisibility(View.GONE);
            waitdelivery_num.setVisibility(View.GONE);
            waitcancel_num.setVisibility(View.GONE);
            waitpay_num.setVisibility(View.GONE);
            //获取公共资信额度
            mineModel.gethasBaitiao(Constants.token, this, 0);
            //获取订单状态
            mineModel.getContractNumByStatus(Constants.token, this, 1);
            //判断个是否是推广员
            mineModel.getisPromoter(new HttpListener2() {
                // The promoter icon is shown only when this call completes and hidden on error.
                @Override
                public void onError2(Basebean2 basebean, int position) {
                    role.setVisibility(View.GONE);
                }

                @Override
                public void onComplete2(Basebean2 basebean, int position) {
                    role.setVisibility(View.VISIBLE);
                }
            }, Constants.userAccount);


        } else {
            //未登录
            userAccount.setText("请登录");
            // Without a token the page shows the login prompt and no badges or promoter icon, and
            // no request is sent.
            role.setVisibility(View.GONE);
            waittake_num.setVisibility(View.GONE);
            waitdelivery_num.setVisibility(View.GONE);
            waitcancel_num.setVisibility(View.GONE);
            waitpay_num.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onClick(View view) {
        // Each case first checks the token; a user without one is sent to LoginActivity and
        // nothing else happens.
        switch (view.getId()) {
            case R.id.bank:
                if (TextUtils.isEmpty(Constants.token)) {
                    Intent intent = new Intent(getContext(), LoginActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getContext(), MybankCardActivity.class);
                    getActivity().startActivity(intent);
                }
                break;
            case R.id.img_head:
                // For a signed-in user the avatar tap does nothing.
                if (TextUtils.isEmpty(Constants.token)) {
                    Intent intent = new Intent(getContext(), LoginActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.layout_address:
                if (TextUtils.isEmpty(Constants.token)) {
                    Intent intent = new Intent(getContext(), LoginActivity.class);
                    startActivity(intent);
                } else {
                    if (!TextUtils.isEmpty(Constants.token)) {
                        Intent intent = new Intent(getContext(), AddressActivity.class);
                        intent.putExtra("back", false);
                        getActivity().startActivity(intent);
                    }
                }
                break;
            case R.id.ll_account_security:
                if (TextUtils.isEmpty(Constants.token)) {
                    Intent intent = new Intent(getContext(), LoginActivity.class);
                    startActivity(intent);
                    return;
                }
                startActivity(new Intent(getActivity(), AcountSecurityActivity.class));
                break;
            case R.id.money:
                if (TextUtils.isEmpty(Constants.token)) {
                    Intent intent = new Intent(getContext(), LoginActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getContext(), BalanceActivity.class);
                    getActivity().startActivity(intent);
                }
                break;
            case R.id.msg:
                if (TextUtils.isEmpty(Constants.token)) {
                    Intent intent = new Intent(getContext(), LoginActivity.class);
                    startActivity(intent);
                    return;
                }
                startActivity(new Intent(getActivity(), MessageCenterActivity.class));
                break;
            case R.id.myOrder:
                if (TextUtils.isEmpty(Constants.token)) {
                    Intent intent = new Intent(getContext(), LoginActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getContext(), OrderActivity.class);
                    getActivity().startActivity(intent);
                }
                break;
            case R.id.role: {
                if (TextUtils.isEmpty(Constants.token)) {
                    Intent intent = new Intent(getContext(), LoginActivity.class);
                    startActivity(intent);
                    return;
                }
                Intent intent = new Intent(getContext(), PromoteActivity.class);
                startActivity(intent);
                break;
            }
            case R.id.text_setting:
                if (TextUtils.isEmpty(Constants.token)) {
                    Intent intent = new Intent(getContext(), LoginActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getContext(), SettingsActivity.class);
                    getActivity().startActivity(intent);
                }
                break;
            case R.id.waitcancel:
                if (TextUtils.isEmpty(Constants.token)) {
                    Intent intent = new Intent(getContext(), LoginActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getContext(), OrderActivity.class);
                    // Order page indices passed to OrderActivity are waitpay 1, waittake 2,
                    // waitdelivery 3 and waitcancel 4; myOrder passes none.
                    intent.putExtra("page", 4);
                    getActivity().startActivity(intent);
                }
                break;
            case R.id.waitdelivery:
                if (TextUtils.isEmpty(Constants.token)) {
                    Intent intent = new Intent(getContext(), LoginActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getContext(), OrderActivity.class);
                    intent.putExtra("page", 3);
                    getActivity().startActivity(intent);
                }
                break;
            case R.id.waitpay:
                if (TextUtils.isEmpty(Constants.token)) {
                    Intent intent = new Intent(getContext(), LoginActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getContext(), OrderActivity.class);
                    intent.putExtra("page", 1);
                    getActivity().startActivity(intent);
                }
                break;
            case R.id.waittake:
                if (TextUtils.isEmpty(Constants.token)) {
                    Intent intent = new Intent(getContext(), LoginActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getContext(), OrderActivity.class);
                    intent.putExtra("page", 2);
                    getActivity().startActivity(intent);

                }
                break;
            case R.id.writebar:/**这里判断是不是登录状态，是否已授信额度*/
                if (TextUtils.isEmpty(Constants.token)) {
                    Intent intent = new Intent(getContext(), LoginActivity.class);
                    startActivity(intent);
                } else {
                    // Until reply 0 arrives Applyprogress is "0", so an early tap goes to
                    // ApplyWhiteActivity even for a user whose status is "2".
                    if (Applyprogress.equals("2")) {
                        startActivity(new Intent(getActivity(), BlanknoteActivity.class));
                    } else {
                        startActivity(new Intent(getActivity(), ApplyWhiteActivity.class));
                    }
                }
                break;
        }
    }

    @Override
    public void onError(Basebean basebean, int position) {

    }

    @Override
    public void onComplete(Basebean basebean, int position) {
        // Runs on every reply, so the count reply also sets the account name from
        // Constants.userAccount.
        userAccount.setText(Constants.userAccount);
        switch (position) {
            case 0:
                ApplyWhiteBean applyWhiteBean = (ApplyWhiteBean) basebean.getData();
                // Only "1" to "5" are handled and only "2" shows userType; any other status leaves
                // Applyprogress and userType unchanged.
                switch (applyWhiteBean.getAuditStauts()) {
                    case "1":
                        Applyprogress = "1";
                        userType.setVisibility(View.GONE);
                        break;
                    case "2":
                        Applyprogress = "2";
                        userType.setVisibility(View.VISIBLE);
                        break;
                    case "3":
                        Applyprogress = "3";
                        userType.setVisibility(View.GONE);
                        break;
                    case "4":
                        Applyprogress = "4";
                        userType.setVisibility(View.GONE);
                        break;
                    case "5":
                        Applyprogress = "5";
                        userType.setVisibility(View.GONE);
                        break;
                }
                break;
            case 1:
                Numbean numbean = (Numbean) basebean.getData();
                // Each count drives one badge: _$20 waitpay, _$21 waittake, _$22 waitdelivery,
                // _$23 waitcancel. For example _$20 of 3 shows "3" on waitpay, while 0 hides it.
                if (numbean.get_$22() != 0) {
                    waitdelivery_num.setText(numbean.get_$22() + "");
                    waitdelivery_num.setVisibility(View.VISIBLE);
                } else {
                    waitdelivery_num.setVisibility(View.GONE);
                }
                if (numbean.get_$20() != 0) {
                    waitpay_num.setText(numbean.get_$20() + "");
                    waitpay_num.setVisibility(View.VISIBLE);
                } else {
                    waitpay_num.setVisibility(View.GONE);
                }
                if (numbean.get_$23() != 0) {
                    waitcancel_num.setText(numbean.get_$23() + "");
                    waitcancel_num.setVisibility(View.VISIBLE);
                } else {
                    waitcancel_num.setVisibility(View.GONE);
                }
                if (numbean.get_$21() != 0) {
                    waittake_num.setText(numbean.get_$21() + "");
                    waittake_num.setVisibility(View.VISIBLE);
                } else {
                    waittake_num.setVisibility(View.GONE);
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UpdateEvent event) {
        // Code 1 reloads everything, 105, 106 and 107 refresh only the badge counts, and any other
        // code is ignored.
        switch (event.getCode()) {
            case 1:
                initData();
                break;
            case 105:
                // Uses the mineModel set by initData in onCreateView, and code 1 so the reply
                // lands in the count branch.
                mineModel.getContractNumByStatus(Constants.token, this, 1);
                break;
            case 106:
                mineModel.getContractNumByStatus(Constants.token, this, 1);
                break;
            case 107:
                mineModel.getContractNumByStatus(Constants.token, this, 1);
                break;
            default:
                break;
        }

    }

    /**
     * Failures are ignored, so the badges keep their last state and the name keeps its last text.
     */
    @Override
    public void onFail(int position) {

    }
}
