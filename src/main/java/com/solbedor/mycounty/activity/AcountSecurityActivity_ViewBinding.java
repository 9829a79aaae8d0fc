/*
 * Connects AcountSecurityActivity's back button and two password rows to its fields, and sends a
 * click on any of the three to its onViewClicked with the clicked view. The constructor does all
 * lookups and listener setup at once. unbind undoes both and can run only once per binding,
 * because it clears target and throws if target is already null.
 */
package com.solbedor.mycounty.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solbedor.mycounty.R;

public class AcountSecurityActivity_ViewBinding implements Unbinder {
    private AcountSecurityActivity target;

    /**
     * Private copies of the clickable views, kept so unbind can still remove their listeners after
     * the activity's fields are set to null.
     */
    private View toolbarBackView;
    private View tvUpdateLoginPwdView;
    private View tvUpdatePayPwdView;

    @UiThread
    public AcountSecurityActivity_ViewBinding(AcountSecurityActivity target) {
        // Searches from the window's decor view, so any view in the activity's window can be found
        // by id.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AcountSecurityActivity_ViewBinding(final AcountSecurityActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if no view has this id, and the text names the field and method
        // in that error. castView then checks that the view is a LinearLayout.
        view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'toolbarBack' and method 'onViewClicked'");
        target.toolbarBack = Utils.castView(view, R.id.toolbar_back, "field 'toolbarBack'", LinearLayout.class);
        toolbarBackView = view;
        // DebouncingOnClickListener ignores clicks until it re-enables itself on the next
        // main-thread pass, so a fast double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_update_login_pwd, "field 'tvUpdateLoginPwd' and method 'onViewClicked'");
        target.tvUpdateLoginPwd = Utils.castView(view, R.id.tv_update_login_pwd, "field 'tvUpdateLoginPwd'", TextView.class);
        tvUpdateLoginPwdView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_update_pay_pwd, "field 'tvUpdatePayPwd' and method 'onViewClicked'");
        target.tvUpdatePayPwd = Utils.castView(view, R.id.tv_update_pay_pwd, "field 'tvUpdatePayPwd'", TextView.class);
        tvUpdatePayPwdView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AcountSecurityActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbarBack = null;
        target.tvUpdateLoginPwd = null;
        target.tvUpdatePayPwd = null;

        toolbarBackView.setOnClickListener(null);
        toolbarBackView = null;
        tvUpdateLoginPwdView.setOnClickListener(null);
        tvUpdateLoginPwdView = null;
        tvUpdatePayPwdView.setOnClickListener(null);
        tvUpdatePayPwdView = null;
    }
}
