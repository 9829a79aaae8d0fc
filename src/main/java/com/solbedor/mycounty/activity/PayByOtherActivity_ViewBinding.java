/*
 * Fills PayByOtherActivity's view fields from its layout and sends taps on the back control to the
 * activity's no-argument onViewClicked. The two-argument constructor looks up each view under
 * source and fails at once if a required id is missing or has the wrong type. The one-argument
 * form searches the activity window's decor view instead. unbind clears every field it set,
 * detaches the one listener and can succeed only once.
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

public class PayByOtherActivity_ViewBinding implements Unbinder {
    private PayByOtherActivity target;

    /**
     * Kept only so unbind can remove the listener from the same view later.
     */
    private View toolbarBackView;

    @UiThread
    public PayByOtherActivity_ViewBinding(PayByOtherActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PayByOtherActivity_ViewBinding(final PayByOtherActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'toolbarBack' and method 'onViewClicked'");
        target.toolbarBack = Utils.castView(view, R.id.toolbar_back, "field 'toolbarBack'", LinearLayout.class);
        toolbarBackView = view;
        // DebouncingOnClickListener ignores extra taps that arrive in quick succession, so a fast
        // double tap runs onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        // Views that take no clicks are found and type-checked in a single call, and no reference
        // to them is kept here.
        target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvPayType = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tvPayType'", TextView.class);
        target.ivPayPic = Utils.findRequiredViewAsType(source, R.id.iv_pay_pic, "field 'ivPayPic'", ImageView.class);
        target.tvReminder = Utils.findRequiredViewAsType(source, R.id.tv_reminder, "field 'tvReminder'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PayByOtherActivity target = this.target;
        // A second call finds target already null and throws, so each binding can be unbound only
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbarBack = null;
        target.tvUsername = null;
        target.tvMoney = null;
        target.tvName = null;
        target.tvPayType = null;
        target.ivPayPic = null;
        target.tvReminder = null;

        toolbarBackView.setOnClickListener(null);
        toolbarBackView = null;
    }
}
