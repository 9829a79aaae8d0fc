/*
 * Connects PaySuccess_ztActivity's views to its fields. Ten views are assigned, covering pickup
 * location, total amount, a code image and text, order number, address and phone. The back
 * control, check order and return home also send taps to onViewClicked(View), which receives the
 * tapped view to tell them apart. Lookups search the given source view, or the activity's decor
 * view for the one-argument form. A missing id or a wrong type fails when the binding is built.
 * unbind nulls all ten fields, detaches the three listeners and can succeed only once.
 */
package com.solbedor.mycounty.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solbedor.mycounty.R;

public class PaySuccess_ztActivity_ViewBinding implements Unbinder {
    private PaySuccess_ztActivity target;

    /**
     * References kept only so unbind can remove each click listener.
     */
    private View toolbarBackView;
    private View tvCheckOrderView;
    private View tvReturnHomeView;

    @UiThread
    public PaySuccess_ztActivity_ViewBinding(PaySuccess_ztActivity target) {
        // Uses the activity window's decor view as the search root.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PaySuccess_ztActivity_ViewBinding(final PaySuccess_ztActivity target, View source) {
        this.target = target;

        // The shared local view holds each clickable view between lookup, cast, saving and
        // listener setup.
        View view;
        view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'toolbarBack' and method 'onViewClicked'");
        target.toolbarBack = Utils.castView(view, R.id.toolbar_back, "field 'toolbarBack'", LinearLayout.class);
        toolbarBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passing the tapped view lets the single handler tell the three clickable views
                // apart.
                target.onViewClicked(p0);
            }
        });
        target.tvZtLocation = Utils.findRequiredViewAsType(source, R.id.tv_zt_location, "field 'tvZtLocation'", TextView.class);
        target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tvTotalMoney'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_check_order, "field 'tvCheckOrder' and method 'onViewClicked'");
        target.tvCheckOrder = Utils.castView(view, R.id.tv_check_order, "field 'tvCheckOrder'", TextView.class);
        tvCheckOrderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_return_home, "field 'tvReturnHome' and method 'onViewClicked'");
        target.tvReturnHome = Utils.castView(view, R.id.tv_return_home, "field 'tvReturnHome'", TextView.class);
        tvReturnHomeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // ivCode is the only ImageView bound here; findRequiredViewAsType fails if the view at
        // that id is not one.
        target.ivCode = Utils.findRequiredViewAsType(source, R.id.iv_code, "field 'ivCode'", ImageView.class);
        target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
        target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
        target.tvZtAddress = Utils.findRequiredViewAsType(source, R.id.tv_zt_address, "field 'tvZtAddress'", TextView.class);
        target.tvZtPhone = Utils.findRequiredViewAsType(source, R.id.tv_zt_phone, "field 'tvZtPhone'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PaySuccess_ztActivity target = this.target;
        // Guard that makes a repeated unbind throw instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbarBack = null;
        target.tvZtLocation = null;
        target.tvTotalMoney = null;
        target.tvCheckOrder = null;
        target.tvReturnHome = null;
        target.ivCode = null;
        target.tvCode = null;
        target.tvOrderNumber = null;
        target.tvZtAddress = null;
        target.tvZtPhone = null;

        // Listener removal comes after the fields are cleared; the saved references are then
        // dropped too.
        toolbarBackView.setOnClickListener(null);
        toolbarBackView = null;
        tvCheckOrderView.setOnClickListener(null);
        tvCheckOrderView = null;
        tvReturnHomeView.setOnClickListener(null);
        tvReturnHomeView = null;
    }
}
