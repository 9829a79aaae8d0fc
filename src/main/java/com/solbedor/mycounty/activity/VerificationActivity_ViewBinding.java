/*
 * Binds VerificationActivity's text views jiaoyinum, username, signingchannel, bank and banknum,
 * its two LinearLayout rows, the etMoney edit box and the yanzheng text. A click on yanzheng calls
 * the activity's no-argument onViewClicked. unbind clears all nine fields and the one listener,
 * and it throws if it is called twice.
 */
package com.solbedor.mycounty.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solbedor.mycounty.R;

public class VerificationActivity_ViewBinding implements Unbinder {
    private VerificationActivity target;

    private View yanzhengView;

    @UiThread
    public VerificationActivity_ViewBinding(VerificationActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VerificationActivity_ViewBinding(final VerificationActivity target, View source) {
        this.target = target;

        View view;
        target.jiaoyinum = Utils.findRequiredViewAsType(source, R.id.jiaoyinum, "field 'jiaoyinum'", TextView.class);
        target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", TextView.class);
        target.layoutSigningchannel = Utils.findRequiredViewAsType(source, R.id.layout_signingchannel, "field 'layoutSigningchannel'", LinearLayout.class);
        target.signingchannel = Utils.findRequiredViewAsType(source, R.id.signingchannel, "field 'signingchannel'", TextView.class);
        target.layoutBank = Utils.findRequiredViewAsType(source, R.id.layout_bank, "field 'layoutBank'", LinearLayout.class);
        target.bank = Utils.findRequiredViewAsType(source, R.id.bank, "field 'bank'", TextView.class);
        target.banknum = Utils.findRequiredViewAsType(source, R.id.banknum, "field 'banknum'", TextView.class);
        target.etMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'etMoney'", EditText.class);
        // yanzheng is the only view here that is both a field and a click target. It is found
        // once, with an error message that names both uses, and then cast to TextView.
        view = Utils.findRequiredView(source, R.id.yanzheng, "field 'yanzheng' and method 'onViewClicked'");
        target.yanzheng = Utils.castView(view, R.id.yanzheng, "field 'yanzheng'", TextView.class);
        yanzhengView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is not passed on, because yanzheng is the only click bound on
                // this screen.
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        VerificationActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes a repeated unbind throw at the check above.
        this.target = null;

        target.jiaoyinum = null;
        target.username = null;
        target.layoutSigningchannel = null;
        target.signingchannel = null;
        target.layoutBank = null;
        target.bank = null;
        target.banknum = null;
        target.etMoney = null;
        target.yanzheng = null;

        // The listener captures the activity, so removing it means the view no longer reaches the
        // activity.
        yanzhengView.setOnClickListener(null);
        yanzhengView = null;
    }
}
