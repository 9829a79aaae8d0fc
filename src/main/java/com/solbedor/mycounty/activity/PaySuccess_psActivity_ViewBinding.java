/*
 * Connects PaySuccess_psActivity's views to its fields. A toolbar, a total-amount text, a
 * recommendation RecyclerView and a SmartRefreshLayout are only assigned. The back control and the
 * check-order and return-home texts also send taps to onViewClicked(View), which tells them apart
 * by the view it receives. Lookups search the given source view, or the activity's decor view when
 * only the activity is passed, and a missing or wrongly typed view fails at once. unbind nulls all
 * seven fields, detaches the three listeners and throws if it is called again.
 */
package com.solbedor.mycounty.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.solbedor.mycounty.R;

public class PaySuccess_psActivity_ViewBinding implements Unbinder {
    private PaySuccess_psActivity target;

    /**
     * Held only so unbind can detach the listener from each of the three clickable views.
     */
    private View toolbarBackView;
    private View tvCheckOrderView;
    private View tvReturnHomeView;

    @UiThread
    public PaySuccess_psActivity_ViewBinding(PaySuccess_psActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PaySuccess_psActivity_ViewBinding(final PaySuccess_psActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'toolbarBack' and method 'onViewClicked'");
        target.toolbarBack = Utils.castView(view, R.id.toolbar_back, "field 'toolbarBack'", LinearLayout.class);
        toolbarBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All three handlers call the same method with the tapped view.
                target.onViewClicked(p0);
            }
        });
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tvTotalMoney'", TextView.class);
        // tvCheckOrder is a TextView here, but like a button it gets a debounced click listener.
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
        target.rlvGoodRecommend = Utils.findRequiredViewAsType(source, R.id.rlv_good_recommend, "field 'rlvGoodRecommend'", RecyclerView.class);
        // castView and findRequiredViewAsType check the SmartRefreshLayout class in the same way
        // as the platform views above.
        target.srlPaySuccessPs = Utils.findRequiredViewAsType(source, R.id.srl_pay_success_ps, "field 'srlPaySuccessPs'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PaySuccess_psActivity target = this.target;
        // A second unbind throws because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbarBack = null;
        target.toolbar = null;
        target.tvTotalMoney = null;
        target.tvCheckOrder = null;
        target.tvReturnHome = null;
        target.rlvGoodRecommend = null;
        target.srlPaySuccessPs = null;

        // Detaching listeners removes the only references these callbacks hold to the activity.
        toolbarBackView.setOnClickListener(null);
        toolbarBackView = null;
        tvCheckOrderView.setOnClickListener(null);
        tvCheckOrderView = null;
        tvReturnHomeView.setOnClickListener(null);
        tvReturnHomeView = null;
    }
}
