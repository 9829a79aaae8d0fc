/*
 * Binds GoodsdetailActivity's five view fields to views found by ID under a root view, and sends
 * clicks on the back image to the activity's no-argument onViewClicked(). The one-argument
 * constructor searches the window's decor view, so the layout must already be set. unbind() nulls
 * the fields and removes the listener, and throws if called a second time.
 */
package com.solbedor.mycounty.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solbedor.mycounty.R;
import com.solbedor.mycounty.view.MyViewPager;

public class GoodsdetailActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind(), which is how a repeated unbind() is detected.
     */
    private GoodsdetailActivity target;
    /**
     * Kept so the listener can be removed even after the activity's imageViewBack field is nulled.
     */
    private View imageViewBackView;

    @UiThread
    public GoodsdetailActivity_ViewBinding(GoodsdetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GoodsdetailActivity_ViewBinding(final GoodsdetailActivity target, View source) {
        this.target = target;

        View view;
        // Throws IllegalStateException with this description if the layout lacks the ID.
        view = Utils.findRequiredView(source, R.id.imageView_back, "field 'imageViewBack' and method 'onViewClicked'");
        target.imageViewBack = Utils.castView(view, R.id.imageView_back, "field 'imageViewBack'", ImageView.class);
        imageViewBackView = view;
        // Repeat clicks arriving before the previous one is handled are dropped, so finish() is
        // not triggered twice by a double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.viewpagerPager = Utils.findRequiredViewAsType(source, R.id.viewpager_pager, "field 'viewpagerPager'", MyViewPager.class);
        target.tablayoutTittle = Utils.findRequiredViewAsType(source, R.id.tablayout_tittle, "field 'tablayoutTittle'", TabLayout.class);
        target.tittle = Utils.findRequiredViewAsType(source, R.id.tittle, "field 'tittle'", TextView.class);
        target.layout_tittle = Utils.findRequiredViewAsType(source, R.id.layout_tittle, "field 'layout_tittle'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GoodsdetailActivity target = this.target;
        // A second unbind() fails here because target was cleared by the first.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.imageViewBack = null;
        target.viewpagerPager = null;
        target.tablayoutTittle = null;
        target.tittle = null;
        target.layout_tittle = null;

        // Removing the listener drops the view's reference to the activity held by the anonymous
        // listener.
        imageViewBackView.setOnClickListener(null);
        imageViewBackView = null;
    }
}
