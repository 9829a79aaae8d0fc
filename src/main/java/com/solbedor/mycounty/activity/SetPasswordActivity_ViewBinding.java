/*
 * Binds SetPasswordActivity's confirm button, its two password boxes and the toolbar title, and
 * forwards confirm clicks to the activity's no-argument onViewClicked. The button is both a field
 * and a click target, so its view is found once and then cast. unbind nulls all four fields,
 * detaches the listener, and throws if it is run twice.
 */
package com.solbedor.mycounty.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solbedor.mycounty.R;

public class SetPasswordActivity_ViewBinding implements Unbinder {
    private SetPasswordActivity target;

    private View btSetPwdSureView;

    @UiThread
    public SetPasswordActivity_ViewBinding(SetPasswordActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SetPasswordActivity_ViewBinding(final SetPasswordActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.bt_set_pwd_sure, "field 'btSetPwdSure' and method 'onViewClicked'");
        // castView throws if the view with this id is not an AppCompatButton, so changing the
        // widget in the layout requires changing the field type too.
        target.btSetPwdSure = Utils.castView(view, R.id.bt_set_pwd_sure, "field 'btSetPwdSure'", AppCompatButton.class);
        btSetPwdSureView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is not passed on, because this screen binds only one click.
                target.onViewClicked();
            }
        });
        target.etSetpwdPwd = Utils.findRequiredViewAsType(source, R.id.et_setpwd_pwd, "field 'etSetpwdPwd'", EditText.class);
        target.etSetpwdConfirmPwd = Utils.findRequiredViewAsType(source, R.id.et_setpwd_confirm_pwd, "field 'etSetpwdConfirmPwd'", EditText.class);
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SetPasswordActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target before the fields means a repeated unbind fails at the check above.
        this.target = null;

        target.btSetPwdSure = null;
        target.etSetpwdPwd = null;
        target.etSetpwdConfirmPwd = null;
        target.toolbarTitle = null;

        btSetPwdSureView.setOnClickListener(null);
        btSetPwdSureView = null;
    }
}
