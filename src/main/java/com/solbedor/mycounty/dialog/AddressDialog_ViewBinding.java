/*
 * Wires AddressDialog's views to its fields: the constructor looks up the close button, title, tab
 * container and list by id and sets the close button's click to call onViewClicked, and unbind
 * clears all of them. unbind may run only once per binding.
 */
package com.solbedor.mycounty.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solbedor.mycounty.R;
import com.solbedor.mycounty.view.TitleContainer;

public class AddressDialog_ViewBinding implements Unbinder {
    private AddressDialog target;

    private View ivCloseView;

    @UiThread
    public AddressDialog_ViewBinding(AddressDialog target) {
        // Searches the window's decor view, so the dialog's content must already be set when this
        // runs, or findRequiredView throws for the missing view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddressDialog_ViewBinding(final AddressDialog target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
        target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
        ivCloseView = view;
        // DebouncingOnClickListener ignores a second click that arrives before the first is
        // handled, so a double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tabContainer = Utils.findRequiredViewAsType(source, R.id.tab_container, "field 'tabContainer'", TitleContainer.class);
        target.rlv = Utils.findRequiredViewAsType(source, R.id.rlv, "field 'rlv'", ListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AddressDialog target = this.target;
        // A second unbind fails here because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivClose = null;
        target.tvTitle = null;
        target.tabContainer = null;
        target.rlv = null;

        // Removing the listener drops its reference to the dialog so the view no longer keeps it
        // reachable.
        ivCloseView.setOnClickListener(null);
        ivCloseView = null;
    }
}
