/*
 * Assigns RepaymentActivity's note, money and buttun views to its fields and sends taps on buttun
 * to the activity's no-argument onViewClicked. Lookups search the given source, or the decor view
 * for the one-argument form, and a missing id or a wrong type fails at bind time. unbind nulls the
 * three fields, removes the single listener and can succeed only once.
 */
package com.solbedor.mycounty.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solbedor.mycounty.R;

public class RepaymentActivity_ViewBinding implements Unbinder {
    private RepaymentActivity target;

    private View buttunView;

    @UiThread
    public RepaymentActivity_ViewBinding(RepaymentActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RepaymentActivity_ViewBinding(final RepaymentActivity target, View source) {
        this.target = target;

        View view;
        // Text views that take no clicks are found and cast in one step, and no separate reference
        // to them is kept.
        target.note = Utils.findRequiredViewAsType(source, R.id.note, "field 'note'", TextView.class);
        target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
        view = Utils.findRequiredView(source, R.id.buttun, "field 'buttun' and method 'onViewClicked'");
        target.buttun = Utils.castView(view, R.id.buttun, "field 'buttun'", TextView.class);
        buttunView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The handler takes no view, since buttun is the only clickable view here.
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RepaymentActivity target = this.target;
        // Throws if unbind already ran.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.note = null;
        target.money = null;
        target.buttun = null;

        buttunView.setOnClickListener(null);
        buttunView = null;
    }
}
