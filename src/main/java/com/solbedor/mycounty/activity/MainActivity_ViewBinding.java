/*
 * Binds MainActivity's bv and vp fields to the views with ids bv and vp1, with no click handling.
 * unbind sets both fields to null and throws on a second call.
 */
package com.solbedor.mycounty.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solbedor.mycounty.R;
import com.solbedor.mycounty.view.BottomNavigationView;
import com.solbedor.mycounty.view.NoScrollViewPager;

public class MainActivity_ViewBinding implements Unbinder {
    private MainActivity target;

    @UiThread
    public MainActivity_ViewBinding(MainActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MainActivity_ViewBinding(MainActivity target, View source) {
        this.target = target;

        target.bv = Utils.findRequiredViewAsType(source, R.id.bv, "field 'bv'", BottomNavigationView.class);
        // The field vp is bound to id vp1, not vp; the id is what must match the layout.
        target.vp = Utils.findRequiredViewAsType(source, R.id.vp1, "field 'vp'", NoScrollViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MainActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.bv = null;
        target.vp = null;
    }
}
