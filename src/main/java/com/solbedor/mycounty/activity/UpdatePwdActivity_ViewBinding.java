/*
 * Binds UpdatePwdActivity's toolbar title and back area, three password boxes (old, new and
 * confirm), the RelativeLayout rl_old_pwd, a confirm button and a forgot-password text. Clicks on
 * the back area, the confirm button and the forgot-password text all go to onViewClicked(View),
 * which must tell them apart by the view it receives. The three clickable views are kept in this
 * class so that unbind can remove their listeners after it clears the eight activity fields.
 */
package com.solbedor.mycounty.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solbedor.mycounty.R;

public class UpdatePwdActivity_ViewBinding implements Unbinder {
    private UpdatePwdActivity target;

    /**
     * These are held only so unbind can detach the listeners, which capture the activity. The
     * activity's own fields are cleared separately.
     */
    private View toolbarBackView;
    private View btSureView;
    private View tvForgetPwdView;

    @UiThread
    public UpdatePwdActivity_ViewBinding(UpdatePwdActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UpdatePwdActivity_ViewBinding(final UpdatePwdActivity target, View source) {
        this.target = target;

        View view;
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        // Bindings run in the order written, so a missing toolbar_back throws before the password
        // boxes are looked up and leaves them unset.
        view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'toolbarBack' and method 'onViewClicked'");
        target.toolbarBack = Utils.castView(view, R.id.toolbar_back, "field 'toolbarBack'", LinearLayout.class);
        toolbarBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etOldPwd = Utils.findRequiredViewAsType(source, R.id.et_old_pwd, "field 'etOldPwd'", EditText.class);
        target.etNewPwd = Utils.findRequiredViewAsType(source, R.id.et_new_pwd, "field 'etNewPwd'", EditText.class);
        target.etConfirmNewPwd = Utils.findRequiredViewAsType(source, R.id.et_confirm_new_pwd, "field 'etConfirmNewPwd'", EditText.class);
        view = Utils.findRequiredView(source, R.id.bt_sure, "field 'btSure' and method 'onViewClicked'");
        // The cast requires the view with the id bt_sure to be an AppCompatButton or a subclass of
        // it, or binding throws here.
        target.btSure = Utils.castView(view, R.id.bt_sure, "field 'btSure'", AppCompatButton.class);
        btSureView = view;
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
        // This view is bound last and gets no listener, so it is only a field for the activity's
        // own code.
        target.rlOldPwd = Utils.findRequiredViewAsType(source, R.id.rl_old_pwd, "field 'rlOldPwd'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UpdatePwdActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any second unbind stop at the check above.
        this.target = null;

        target.toolbarTitle = null;
        target.toolbarBack = null;
        target.etOldPwd = null;
        target.etNewPwd = null;
        target.etConfirmNewPwd = null;
        target.btSure = null;
        target.tvForgetPwd = null;
        target.rlOldPwd = null;

        // None of these can be null here, because the constructor either set all three views or
        // threw.
        toolbarBackView.setOnClickListener(null);
        toolbarBackView = null;
        btSureView.setOnClickListener(null);
        btSureView = null;
        tvForgetPwdView.setOnClickListener(null);
        tvForgetPwdView = null;
    }
}
