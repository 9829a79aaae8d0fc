/*
 * Binds GoldActivity's total texts, bank icon and name, amount and remark inputs, submit button
 * and bank row to fields. Clicks on the submit button and the bank row go to onViewClicked with
 * the clicked view. unbind clears the nine fields and both listeners, and throws on a second call.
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

public class GoldActivity_ViewBinding implements Unbinder {
    private GoldActivity target;

    private View bankView;
    private View submitView;

    @UiThread
    public GoldActivity_ViewBinding(GoldActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GoldActivity_ViewBinding(final GoldActivity target, View source) {
        this.target = target;

        View view;
        // These six views are bound without listeners, and each lookup throws if the id is missing
        // or the type differs.
        target.totalCount = Utils.findRequiredViewAsType(source, R.id.total_count, "field 'totalCount'", TextView.class);
        target.totalMoney = Utils.findRequiredViewAsType(source, R.id.total_money, "field 'totalMoney'", TextView.class);
        target.totalOutmoney = Utils.findRequiredViewAsType(source, R.id.total_outmoney, "field 'totalOutmoney'", TextView.class);
        target.bankIcon = Utils.findRequiredViewAsType(source, R.id.bank_icon, "field 'bankIcon'", ImageView.class);
        target.editMoney = Utils.findRequiredViewAsType(source, R.id.edit_money, "field 'editMoney'", EditText.class);
        target.editRemark = Utils.findRequiredViewAsType(source, R.id.edit_remark, "field 'editRemark'", EditText.class);
        // submit and bank share onViewClicked, which must use the passed view to know which one
        // was tapped.
        view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onViewClicked'");
        target.submit = Utils.castView(view, R.id.submit, "field 'submit'", Button.class);
        submitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bank, "field 'bank' and method 'onViewClicked'");
        target.bank = Utils.castView(view, R.id.bank, "field 'bank'", LinearLayout.class);
        bankView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // bankName is bound after the listeners, but the order here only changes which missing id
        // is reported first.
        target.bankName = Utils.findRequiredViewAsType(source, R.id.bank_name, "field 'bankName'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copying target to a local lets the field be nulled at once, so a repeat call sees null
        // and throws.
        GoldActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.totalCount = null;
        target.totalMoney = null;
        target.totalOutmoney = null;
        target.bankIcon = null;
        target.editMoney = null;
        target.editRemark = null;
        target.submit = null;
        target.bank = null;
        target.bankName = null;

        // Only the two clickable views need their listeners removed; the other seven had none.
        bankView.setOnClickListener(null);
        bankView = null;
        submitView.setOnClickListener(null);
        submitView = null;
    }
}
