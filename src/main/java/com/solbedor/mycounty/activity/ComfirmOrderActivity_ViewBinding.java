/*
 * Wires the views of the order-confirmation screen into the fields of a ComfirmOrderActivity and
 * routes clicks on eight of them to its single onViewClicked method. The constructor looks up each
 * id under a root view and casts it to the field's type. For each clickable view, it also keeps
 * the view in a private field and attaches a debouncing listener. unbind reverses this: it clears
 * the activity's fields, then detaches the listeners through the kept views. Construct once after
 * the layout is set and call unbind exactly once, since a second call throws.
 */
package com.solbedor.mycounty.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solbedor.mycounty.R;

/**
 * Implementation of the {@link Unbinder} interface for {@link ComfirmOrderActivity}.
 */
public class ComfirmOrderActivity_ViewBinding implements Unbinder {

    /**
     * The activity being bound; unbind sets it to null, which is how a repeated unbind is
     * detected.
     */
    private ComfirmOrderActivity target;

    /**
     * One kept view per clickable id, held here so unbind can still reach it after the activity's
     * own fields have been cleared.
     */
    private View toolbarBackView;

    private View rlCheckAddressView;

    private View rlAddAdressView;

    private View btOrderSubmitView;

    private View rlSelectZTAddressView;

    private View btZtView;

    private View btPsView;

    private View llSelectAddressView;

    @UiThread
    public ComfirmOrderActivity_ViewBinding(ComfirmOrderActivity target) {
        // Uses the window's decor view as the search root, so the activity must already have set
        // its content view or every required lookup fails.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ComfirmOrderActivity_ViewBinding(ComfirmOrderActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is missing from the layout, and the description
        // string names the field and method in the message; castView then throws if the view is
        // not a LinearLayout.
        view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'toolbarBack' and method 'onViewClicked'");
        target.toolbarBack = Utils.castView(view, R.id.toolbar_back, "field 'toolbarBack'", LinearLayout.class);
        toolbarBackView = view;
        // The debouncing listener drops a click that arrives before the main thread has handled
        // the previous one, so a quick double tap on any of these views reaches onViewClicked
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every clickable view shares this handler, so onViewClicked must tell them apart
                // by the id of the view passed in.
                target.onViewClicked(p0);
            }
        });
        // Non-clickable views are found and type-checked in one step and get no kept view, since
        // there is no listener to remove later.
        target.rlvGood = Utils.findRequiredViewAsType(source, R.id.rlv_good, "field 'rlvGood'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.rl_check_address, "field 'rlCheckAddress' and method 'onViewClicked'");
        target.rlCheckAddress = Utils.castView(view, R.id.rl_check_address, "field 'rlCheckAddress'", RelativeLayout.class);
        rlCheckAddressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_add_adress, "field 'rlAddAdress' and method 'onViewClicked'");
        target.rlAddAdress = Utils.castView(view, R.id.rl_add_adress, "field 'rlAddAdress'", RelativeLayout.class);
        rlAddAdressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
        view = Utils.findRequiredView(source, R.id.bt_order_submit, "field 'btOrderSubmit' and method 'onViewClicked'");
        // The cast type here is AppCompatButton, unlike the plain Button used for btZt and btPs;
        // the layout element must match or castView throws.
        target.btOrderSubmit = Utils.castView(view, R.id.bt_order_submit, "field 'btOrderSubmit'", AppCompatButton.class);
        btOrderSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_select_ZT_address, "field 'rlSelectZTAddress' and method 'onViewClicked'");
        target.rlSelectZTAddress = Utils.castView(view, R.id.rl_select_ZT_address, "field 'rlSelectZTAddress'", RelativeLayout.class);
        rlSelectZTAddressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // llZT and llPs are only bound; they take no clicks and are not kept for unbind.
        target.llZT = Utils.findRequiredViewAsType(source, R.id.ll_ZT, "field 'llZT'", LinearLayout.class);
        target.llPs = Utils.findRequiredViewAsType(source, R.id.ll_ps, "field 'llPs'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.bt_zt, "field 'btZt' and method 'onViewClicked'");
        target.btZt = Utils.castView(view, R.id.bt_zt, "field 'btZt'", Button.class);
        btZtView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_ps, "field 'btPs' and method 'onViewClicked'");
        target.btPs = Utils.castView(view, R.id.bt_ps, "field 'btPs'", Button.class);
        btPsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_select_address, "field 'llSelectAddress' and method 'onViewClicked'");
        target.llSelectAddress = Utils.castView(view, R.id.ll_select_address, "field 'llSelectAddress'", LinearLayout.class);
        llSelectAddressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The rest are display-only text and image views that the activity fills in, and each must
        // exist in the layout.
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.tvDetailAddress = Utils.findRequiredViewAsType(source, R.id.tv_detail_address, "field 'tvDetailAddress'", TextView.class);
        target.ivReselectAddress = Utils.findRequiredViewAsType(source, R.id.iv_reselect_address, "field 'ivReselectAddress'", ImageView.class);
        target.tvReminder = Utils.findRequiredViewAsType(source, R.id.tv_reminder, "field 'tvReminder'", TextView.class);
        target.tvFirstMoney = Utils.findRequiredViewAsType(source, R.id.tv_first_money, "field 'tvFirstMoney'", TextView.class);
        target.tvLastMoney = Utils.findRequiredViewAsType(source, R.id.tv_last_money, "field 'tvLastMoney'", TextView.class);
        target.llYs = Utils.findRequiredViewAsType(source, R.id.ll_ys, "field 'llYs'", LinearLayout.class);
        target.tvZt = Utils.findRequiredViewAsType(source, R.id.tv_zt, "field 'tvZt'", TextView.class);
        target.tvPsTime = Utils.findRequiredViewAsType(source, R.id.tv_ps_time, "field 'tvPsTime'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reads and clears target first, so a second unbind finds null and throws instead of
        // touching the views twice.
        ComfirmOrderActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Any activity code that reads these fields after unbind gets null.
        target.toolbarBack = null;
        target.rlvGood = null;
        target.rlCheckAddress = null;
        target.rlAddAdress = null;
        target.tvMoney = null;
        target.btOrderSubmit = null;
        target.rlSelectZTAddress = null;
        target.llZT = null;
        target.llPs = null;
        target.btZt = null;
        target.btPs = null;
        target.llSelectAddress = null;
        target.tvName = null;
        target.tvPhone = null;
        target.tvDetailAddress = null;
        target.ivReselectAddress = null;
        target.tvReminder = null;
        target.tvFirstMoney = null;
        target.tvLastMoney = null;
        target.llYs = null;
        target.tvZt = null;
        target.tvPsTime = null;

        // Listeners are removed through the kept views because the target fields above are already
        // null; each listener captures target, so leaving it attached would keep the activity
        // reachable from the view.
        toolbarBackView.setOnClickListener(null);
        toolbarBackView = null;
        rlCheckAddressView.setOnClickListener(null);
        rlCheckAddressView = null;
        rlAddAdressView.setOnClickListener(null);
        rlAddAdressView = null;
        btOrderSubmitView.setOnClickListener(null);
        btOrderSubmitView = null;
        rlSelectZTAddressView.setOnClickListener(null);
        rlSelectZTAddressView = null;
        btZtView.setOnClickListener(null);
        btZtView = null;
        btPsView.setOnClickListener(null);
        btPsView = null;
        llSelectAddressView.setOnClickListener(null);
        llSelectAddressView = null;
    }
}
