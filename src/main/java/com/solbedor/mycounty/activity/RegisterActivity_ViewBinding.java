/*
 * Connects RegisterActivity's sign-up form to its fields. Twelve views are assigned: five entry
 * views that take input only, and seven clickable views whose debounced listeners all call
 * onViewClicked(View). The clickable views are the back image, the not-received-code text, the
 * agreement checkbox, the protocol text, the confirm button, ivCap and the send-code button. Each
 * lookup searches the given source, or the activity's decor view for the one-argument form. A
 * missing id or a wrong class fails at bind time. unbind nulls all twelve fields, detaches all
 * seven listeners and throws on a second call.
 */
package com.solbedor.mycounty.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.AppCompatCheckedTextView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solbedor.mycounty.R;
import com.solbedor.mycounty.view.CaptchaImageView;
import com.solbedor.mycounty.view.VerificationCodeInput;

public class RegisterActivity_ViewBinding implements Unbinder {
    private RegisterActivity target;

    /**
     * One saved reference per clickable view, used only by unbind to remove its listener.
     */
    private View btRegisterSureView;
    private View btSendVerifyCodeView;
    private View ivCapView;
    private View tvNotAcceptCodeView;
    private View tvProtocolView;
    private View leftView;
    private View cbAgreementView;

    @UiThread
    public RegisterActivity_ViewBinding(RegisterActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
        // Stored first so unbind can later find the activity whose fields it must clear.
        this.target = target;

        View view;
        // The back control here is the ImageView with id left.
        view = Utils.findRequiredView(source, R.id.left, "field 'left' and method 'onViewClicked'");
        target.left = Utils.castView(view, R.id.left, "field 'left'", ImageView.class);
        leftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The entry fields get no listeners; the activity reads them through these fields.
        target.etRegisterUsername = Utils.findRequiredViewAsType(source, R.id.et_register_username, "field 'etRegisterUsername'", EditText.class);
        target.etRegisterPwd = Utils.findRequiredViewAsType(source, R.id.et_register_pwd, "field 'etRegisterPwd'", EditText.class);
        target.etRegisterConfirmPwd = Utils.findRequiredViewAsType(source, R.id.et_register_confirm_pwd, "field 'etRegisterConfirmPwd'", EditText.class);
        target.etRegisterPicVerify = Utils.findRequiredViewAsType(source, R.id.et_register_pic_verify, "field 'etRegisterPicVerify'", EditText.class);
        // VerificationCodeInput is checked by class like any other view, and the binding fails if
        // the layout puts a different type at this id.
        target.vfcRegisterMobileVerify = Utils.findRequiredViewAsType(source, R.id.vfc_register_mobile_verify, "field 'vfcRegisterMobileVerify'", VerificationCodeInput.class);
        view = Utils.findRequiredView(source, R.id.tv_not_accept_code, "field 'tvNotAcceptCode' and method 'onViewClicked'");
        target.tvNotAcceptCode = Utils.castView(view, R.id.tv_not_accept_code, "field 'tvNotAcceptCode'", TextView.class);
        tvNotAcceptCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // A CompoundButton still toggles its own checked state on a tap before calling its click
        // listener, so onViewClicked sees the new state.
        view = Utils.findRequiredView(source, R.id.cb_agreement, "field 'cbAgreement' and method 'onViewClicked'");
        target.cbAgreement = Utils.castView(view, R.id.cb_agreement, "field 'cbAgreement'", AppCompatCheckBox.class);
        cbAgreementView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_protocol, "field 'tvProtocol' and method 'onViewClicked'");
        // The cast requires the view at tv_protocol to be an AppCompatCheckedTextView or a
        // subclass of it.
        target.tvProtocol = Utils.castView(view, R.id.tv_protocol, "field 'tvProtocol'", AppCompatCheckedTextView.class);
        tvProtocolView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_register_sure, "field 'btRegisterSure' and method 'onViewClicked'");
        target.btRegisterSure = Utils.castView(view, R.id.bt_register_sure, "field 'btRegisterSure'", AppCompatButton.class);
        btRegisterSureView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_cap, "field 'ivCap' and method 'onViewClicked'");
        // castView requires the view at iv_cap to be a CaptchaImageView.
        target.ivCap = Utils.castView(view, R.id.iv_cap, "field 'ivCap'", CaptchaImageView.class);
        ivCapView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Last of the seven click bindings; each passes its tapped view to the same handler.
        view = Utils.findRequiredView(source, R.id.bt_send_verify_code, "field 'btSendVerifyCode' and method 'onViewClicked'");
        target.btSendVerifyCode = Utils.castView(view, R.id.bt_send_verify_code, "field 'btSendVerifyCode'", Button.class);
        btSendVerifyCodeView = view;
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
        RegisterActivity target = this.target;
        // A second unbind throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.left = null;
        target.etRegisterUsername = null;
        target.etRegisterPwd = null;
        target.etRegisterConfirmPwd = null;
        target.etRegisterPicVerify = null;
        target.vfcRegisterMobileVerify = null;
        target.tvNotAcceptCode = null;
        target.cbAgreement = null;
        target.tvProtocol = null;
        target.btRegisterSure = null;
        target.ivCap = null;
        target.btSendVerifyCode = null;

        // Listeners are detached after the fields are cleared, and each saved reference is then
        // dropped.
        btRegisterSureView.setOnClickListener(null);
        btRegisterSureView = null;
        btSendVerifyCodeView.setOnClickListener(null);
        btSendVerifyCodeView = null;
        ivCapView.setOnClickListener(null);
        ivCapView = null;
        tvNotAcceptCodeView.setOnClickListener(null);
        tvNotAcceptCodeView = null;
        tvProtocolView.setOnClickListener(null);
        tvProtocolView = null;
        leftView.setOnClickListener(null);
        leftView = null;
        cbAgreementView.setOnClickListener(null);
        cbAgreementView = null;
    }
}
