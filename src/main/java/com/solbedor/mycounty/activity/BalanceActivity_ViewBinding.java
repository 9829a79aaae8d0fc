/*
 * Binds BalanceActivity's credit text, money row and finish image to its fields, and makes a click
 * on the money row call onViewClicked. unbind clears the three fields and that one listener, and a
 * second call throws.
 */
package com.solbedor.mycounty.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solbedor.mycounty.R;

public class BalanceActivity_ViewBinding implements Unbinder {
    private BalanceActivity target;

    private View moneyView;

    @UiThread
    public BalanceActivity_ViewBinding(BalanceActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BalanceActivity_ViewBinding(final BalanceActivity target, View source) {
        this.target = target;

        View view;
        target.availablecredit = Utils.findRequiredViewAsType(source, R.id.availablecredit, "field 'availablecredit'", TextView.class);
        view = Utils.findRequiredView(source, R.id.money, "field 'money' and method 'onViewClicked'");
        target.money = Utils.castView(view, R.id.money, "field 'money'", LinearLayout.class);
        moneyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // onViewClicked here takes no view, since the money row is the only view routed to
                // it.
                target.onViewClicked();
            }
        });
        // The finish image is bound as a field only; no click listener is set on it here.
        target.finish = Utils.findRequiredViewAsType(source, R.id.finish, "field 'finish'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BalanceActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.availablecredit = null;
        target.money = null;
        target.finish = null;

        // Removing the listener drops the view's hold on the anonymous listener and, through it,
        // on the activity.
        moneyView.setOnClickListener(null);
        moneyView = null;
    }
}
