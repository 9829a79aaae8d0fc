/*
 * Binds AddressActivity's toolbar, right-hand text, address list and left image to its fields.
 * Clicks on the right-hand text and the left image go to onViewClicked with the clicked view. The
 * toolbar back view, title and RecyclerView are only looked up and cast, and no listener is set on
 * them here. unbind clears the five fields and the two listeners, and throws on a second call.
 */
package com.solbedor.mycounty.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solbedor.mycounty.R;

public class AddressActivity_ViewBinding implements Unbinder {
    private AddressActivity target;

    private View leftView;
    private View tvRightView;

    @UiThread
    public AddressActivity_ViewBinding(AddressActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddressActivity_ViewBinding(final AddressActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType does the lookup and the type check in one step, and throws if the
        // id is missing or the view has another type.
        target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", LinearLayout.class);
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
        target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
        tvRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rlAddress = Utils.findRequiredViewAsType(source, R.id.rl_address, "field 'rlAddress'", RecyclerView.class);
        // left and tvRight share onViewClicked, which has to tell them apart by the view passed
        // in.
        view = Utils.findRequiredView(source, R.id.left, "field 'left' and method 'onViewClicked'");
        target.left = Utils.castView(view, R.id.left, "field 'left'", ImageView.class);
        leftView = view;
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
        AddressActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbarBack = null;
        target.toolbarTitle = null;
        target.tvRight = null;
        target.rlAddress = null;
        target.left = null;

        // Only the two views with listeners are kept privately; the others need nothing beyond
        // clearing the activity's fields.
        leftView.setOnClickListener(null);
        leftView = null;
        tvRightView.setOnClickListener(null);
        tvRightView = null;
    }
}
