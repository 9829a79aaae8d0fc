/*
 * Binds FastLoginActivity's view fields to views looked up by ID under a root view, and sends
 * clicks on five of them to the activity's single onViewClicked(View), which has to tell them
 * apart by view ID. The one-argument constructor uses the window's decor view as the root, so the
 * activity's layout must already be set when it runs. unbind() nulls all thirteen bound fields and
 * detaches the five click listeners. It works once; a second call throws because target is already
 * null.
 */
package com.solbedor.mycounty.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solbedor.mycounty.R;
import com.solbedor.mycounty.view.CaptchaImageView;
import com.solbedor.mycounty.view.VerificationCodeInput;

public class FastLoginActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind(); null afterwards marks the binding as cleared.
     */
    private FastLoginActivity target;
    /**
     * Each clickable view is also kept here, so unbind() can still remove its listener after the
     * matching activity field has been nulled.
     */
    private View ivCapView;
    private View btGetCodeView;
    private View tvFastNotAcceptCodeView;
    private View btFastLoginView;
    private View toolbarBackView;

    @UiThread
    public FastLoginActivity_ViewBinding(FastLoginActivity target) {
        // The decor view contains everything set through setContentView, so the lookups below
        // search the whole screen; if the layout is not inflated yet, the first required lookup
        // fails.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FastLoginActivity_ViewBinding(final FastLoginActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException naming this description when the ID is
        // absent from source, so a layout missing any of these views fails at bind time and not at
        // first use.
        view = Utils.findRequiredView(source, R.id.iv_cap, "field 'ivCap' and method 'onViewClicked'");
        // castView throws if the found view is not a CaptchaImageView.
        target.ivCap = Utils.castView(view, R.id.iv_cap, "field 'ivCap'", CaptchaImageView.class);
        ivCapView = view;
        // All five listeners forward the clicked view to the same activity method; the debouncing
        // listener drops repeat clicks that arrive before the previous click has been handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views that need only a field and no listener use findRequiredViewAsType, which does the
        // lookup and the typed cast in one step.
        target.etFastUsername = Utils.findRequiredViewAsType(source, R.id.et_fast_username, "field 'etFastUsername'", EditText.class);
        target.etFastPicVerifyCode = Utils.findRequiredViewAsType(source, R.id.et_fast_pic_verify_code, "field 'etFastPicVerifyCode'", EditText.class);
        target.vfcFastMobileVerify = Utils.findRequiredViewAsType(source, R.id.vfc_fast_mobile_verify, "field 'vfcFastMobileVerify'", VerificationCodeInput.class);
        view = Utils.findRequiredView(source, R.id.bt_get_code, "field 'btGetCode' and method 'onViewClicked'");
        target.btGetCode = Utils.castView(view, R.id.bt_get_code, "field 'btGetCode'", Button.class);
        btGetCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_fast_not_accept_code, "field 'tvFastNotAcceptCode' and method 'onViewClicked'");
        target.tvFastNotAcceptCode = Utils.castView(view, R.id.tv_fast_not_accept_code, "field 'tvFastNotAcceptCode'", TextView.class);
        tvFastNotAcceptCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_fast_login, "field 'btFastLogin' and method 'onViewClicked'");
        target.btFastLogin = Utils.castView(view, R.id.bt_fast_login, "field 'btFastLogin'", Button.class);
        btFastLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.left = Utils.findRequiredViewAsType(source, R.id.left, "field 'left'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'toolbarBack' and method 'onViewClicked'");
        target.toolbarBack = Utils.castView(view, R.id.toolbar_back, "field 'toolbarBack'", LinearLayout.class);
        toolbarBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etSetPwd = Utils.findRequiredViewAsType(source, R.id.et_set_pwd, "field 'etSetPwd'", EditText.class);
        target.etSetRepwd = Utils.findRequiredViewAsType(source, R.id.et_set_repwd, "field 'etSetRepwd'", EditText.class);
        target.llPwd = Utils.findRequiredViewAsType(source, R.id.ll_pwd, "field 'llPwd'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FastLoginActivity target = this.target;
        // target doubles as the bound/cleared flag, so unbinding twice is rejected here.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // After this point any activity code reading these fields gets null, so view access must
        // stop once unbind() is called.
        target.ivCap = null;
        target.etFastUsername = null;
        target.etFastPicVerifyCode = null;
        target.vfcFastMobileVerify = null;
        target.btGetCode = null;
        target.tvFastNotAcceptCode = null;
        target.btFastLogin = null;
        target.toolbarTitle = null;
        target.left = null;
        target.toolbarBack = null;
        target.etSetPwd = null;
        target.etSetRepwd = null;
        target.llPwd = null;

        // Removing each listener breaks the reference from the view back to the activity through
        // the anonymous listener.
        ivCapView.setOnClickListener(null);
        ivCapView = null;
        btGetCodeView.setOnClickListener(null);
        btGetCodeView = null;
        tvFastNotAcceptCodeView.setOnClickListener(null);
        tvFastNotAcceptCodeView = null;
        btFastLoginView.setOnClickListener(null);
        btFastLoginView = null;
        toolbarBackView.setOnClickListener(null);
        toolbarBackView = null;
    }
}
