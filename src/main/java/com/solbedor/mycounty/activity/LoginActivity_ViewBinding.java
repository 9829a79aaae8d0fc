/*
 * Binds LoginActivity's toolbar back, username and password inputs, login button, forgot-password
 * and fast-register texts and fast-login button to its fields. Five of these send clicks to
 * onViewClicked with the clicked view; the two inputs get no listener. unbind clears the seven
 * fields and five listeners, and throws if the binding was already cleared.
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

public class LoginActivity_ViewBinding implements Unbinder {
    private LoginActivity target;

    /**
     * Kept apart from the activity's fields so unbind can reach each view and remove its listener
     * even after those fields are nulled.
     */
    private View toolbarBackView;
    private View tvFastRegisterView;
    private View tvForgetPwdView;
    private View btLoginView;
    private View btLoginFastLoginView;

    @UiThread
    public LoginActivity_ViewBinding(LoginActivity target) {
        // Uses the window's decor view as the root, so every view in the activity's window can be
        // found by id.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'toolbarBack' and method 'onViewClicked'");
        target.toolbarBack = Utils.castView(view, R.id.toolbar_back, "field 'toolbarBack'", LinearLayout.class);
        toolbarBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The inputs are bound without a listener, so typing in or tapping them never reaches
        // onViewClicked.
        target.etLoginUsername = Utils.findRequiredViewAsType(source, R.id.et_login_username, "field 'etLoginUsername'", EditText.class);
        target.etLoginPwd = Utils.findRequiredViewAsType(source, R.id.et_login_pwd, "field 'etLoginPwd'", EditText.class);
        // Lookups run in this order, and the first missing id throws, naming the field and method
        // in the message.
        view = Utils.findRequiredView(source, R.id.bt_login, "field 'btLogin' and method 'onViewClicked'");
        target.btLogin = Utils.castView(view, R.id.bt_login, "field 'btLogin'", Button.class);
        btLoginView = view;
        // Debouncing ignores clicks until it re-enables itself on the next main-thread pass, so a
        // quick double tap on login calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_forget_pwd, "field 'tvForgetPwd' and method 'onViewClicked'");
        target.tvForgetPwd = Utils.castView(view, R.id.tv_forget_pwd, "field 'tvForgetPwd'", TextView.class);
        tvForgetPwdView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_fast_register, "field 'tvFastRegister' and method 'onViewClicked'");
        target.tvFastRegister = Utils.castView(view, R.id.tv_fast_register, "field 'tvFastRegister'", TextView.class);
        tvFastRegisterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // All five clickable views share one handler, and onViewClicked must tell them apart by
        // the view passed as p0.
        view = Utils.findRequiredView(source, R.id.bt_login_fast_login, "field 'btLoginFastLogin' and method 'onViewClicked'");
        target.btLoginFastLogin = Utils.castView(view, R.id.bt_login_fast_login, "field 'btLoginFastLogin'", Button.class);
        btLoginFastLoginView = view;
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
        LoginActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbarBack = null;
        target.etLoginUsername = null;
        target.etLoginPwd = null;
        target.btLogin = null;
        target.tvForgetPwd = null;
        target.tvFastRegister = null;
        target.btLoginFastLogin = null;

        // Each listener is removed before its private reference is set to null, so no view keeps
        // the anonymous listener, and with it the activity, alive.
        toolbarBackView.setOnClickListener(null);
        toolbarBackView = null;
        tvFastRegisterView.setOnClickListener(null);
        tvFastRegisterView = null;
        tvForgetPwdView.setOnClickListener(null);
        tvForgetPwdView = null;
        btLoginView.setOnClickListener(null);
        btLoginView = null;
        btLoginFastLoginView.setOnClickListener(null);
        btLoginFastLoginView = null;
    }
}
