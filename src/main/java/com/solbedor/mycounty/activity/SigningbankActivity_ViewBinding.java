/*
 * Looks up a SigningbankActivity's list view and its SmartRefreshLayout by id and stores them in
 * the activity's fields, with no click bindings. unbind nulls both fields and throws if the
 * binding was already cleared.
 */
package com.solbedor.mycounty.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.solbedor.mycounty.R;

public class SigningbankActivity_ViewBinding implements Unbinder {
    private SigningbankActivity target;

    @UiThread
    public SigningbankActivity_ViewBinding(SigningbankActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SigningbankActivity_ViewBinding(SigningbankActivity target, View source) {
        this.target = target;

        target.listviewItem = Utils.findRequiredViewAsType(source, R.id.listview_item, "field 'listviewItem'", ListView.class);
        // The view with the id refresh must be a SmartRefreshLayout, or this lookup throws and the
        // binding fails.
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SigningbankActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any second unbind stop at the check above.
        this.target = null;

        target.listviewItem = null;
        target.refresh = null;
    }
}
