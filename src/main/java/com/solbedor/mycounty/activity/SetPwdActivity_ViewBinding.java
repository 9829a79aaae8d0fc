/*
 * Binds SetPwdActivity's toolbar back area, its title, two password boxes and a submit button to
 * its fields. Clicks on the back area and on the submit button both go to one onViewClicked(View),
 * which must branch on the view it receives. The two clickable views are also kept in this class,
 * so unbind can remove their listeners after nulling the activity's fields.
 */
package com.solbedor.mycounty.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solbedor.mycounty.R;

public class SetPwdActivity_ViewBinding implements Unbinder {
    private SetPwdActivity target;

    private View toolbarBackView;
    private View btSubmitView;

    @UiThread
    public SetPwdActivity_ViewBinding(SetPwdActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SetPwdActivity_ViewBinding(final SetPwdActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'toolbarBack' and method 'onViewClicked'");
        // The generic lookup above checks only that the view exists, and this cast checks its
        // type. If toolbar_back is not a LinearLayout, binding throws before any later field is
        // set.
        target.toolbarBack = Utils.castView(view, R.id.toolbar_back, "field 'toolbarBack'", LinearLayout.class);
        toolbarBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.etSetPwd = Utils.findRequiredViewAsType(source, R.id.et_set_pwd, "field 'etSetPwd'", EditText.class);
        target.etSetRepwd = Utils.findRequiredViewAsType(source, R.id.et_set_repwd, "field 'etSetRepwd'", EditText.class);
        view = Utils.findRequiredView(source, R.id.bt_submit, "field 'btSubmit' and method 'onViewClicked'");
        // This follows the same pattern as the back area: one lookup serves both the field and the
        // listener, so both refer to the same Button instance.
        target.btSubmit = Utils.castView(view, R.id.bt_submit, "field 'btSubmit'", Button.class);
        btSubmitView = view;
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
        SetPwdActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target before the fields means a repeated unbind hits the exception above
        // instead of running twice.
        this.target = null;

        target.toolbarBack = null;
        target.toolbarTitle = null;
        target.etSetPwd = null;
        target.etSetRepwd = null;
        target.btSubmit = null;

        // Removing each listener matters because the listener captures the activity, and the view
        // would otherwise keep a path to it.
        toolbarBackView.setOnClickListener(null);
        toolbarBackView = null;
        btSubmitView.setOnClickListener(null);
        btSubmitView = null;
    }
}
