/*
 * Binds the views of the FirstFragment layout to the fragment's fields and routes clicks on seven
 * of them to the fragment's single onViewClicked method. The constructor looks up every view under
 * source by id, casts it to the field's type and, for clickable views, installs a debounced
 * listener and keeps the view in a private field. unbind undoes that work: it nulls every fragment
 * field and detaches each stored listener. Call the constructor once per inflated layout and
 * unbind at most once afterwards, because a second unbind throws.
 */
package com.solbedor.mycounty.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import com.solbedor.mycounty.R;
import com.solbedor.mycounty.view.ListenerScrollView;
import com.solbedor.mycounty.view.MyGridView;

public class FirstFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared first thing in unbind, so a null value marks the binding
     * as already released and is what the guard in unbind tests.
     */
    private FirstFragment target;

    /**
     * These seven fields hold only the views that received a click listener, so that unbind can
     * detach exactly those listeners later.
     */
    private View view2131296478;
    private View view2131296552;
    private View view2131296554;
    private View view2131296477;
    private View view2131296498;
    private View view2131296551;
    private View view2131296550;

    @UiThread
    public FirstFragment_ViewBinding(final FirstFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView is used instead of findRequiredViewAsType because the untyped view is
        // also needed for storing and attaching the listener.
        view = Utils.findRequiredView(source, R.id.first_position_ll, "field 'firstPositionLl' and method 'onViewClicked'");
        target.firstPositionLl = Utils.castView(view, R.id.first_position_ll, "field 'firstPositionLl'", LinearLayout.class);
        view2131296478 = view;
        // All seven listeners call the same onViewClicked, which must tell them apart by the view
        // it receives; the debouncing listener drops a click that arrives before the previous
        // click's re-enable has run on the main thread.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views that are only read, not clicked, are looked up and cast in one step and are not
        // kept here.
        target.rvFastKey = Utils.findRequiredViewAsType(source, R.id.rv_fast_key, "field 'rvFastKey'", RecyclerView.class);
        target.rvFirstSale = Utils.findRequiredViewAsType(source, R.id.rv_first_sale, "field 'rvFirstSale'", RecyclerView.class);
        target.rvHotPresell = Utils.findRequiredViewAsType(source, R.id.rv_hot_presell, "field 'rvHotPresell'", MyGridView.class);
        target.srFirstFragment = Utils.findRequiredViewAsType(source, R.id.sr_first_fragment, "field 'srFirstFragment'", SmartRefreshLayout.class);
        target.slFirst = Utils.findRequiredViewAsType(source, R.id.sl_first, "field 'slFirst'", ListenerScrollView.class);
        view = Utils.findRequiredView(source, R.id.iv_first_gotop, "field 'ivFirstGotop' and method 'onViewClicked'");
        target.ivFirstGotop = Utils.castView(view, R.id.iv_first_gotop, "field 'ivFirstGotop'", ImageView.class);
        view2131296552 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rlFirstTitle = Utils.findRequiredViewAsType(source, R.id.rl_first_title, "field 'rlFirstTitle'", RelativeLayout.class);
        // The view with id ll_first_all must be a RelativeLayout in the layout for this cast to
        // succeed.
        target.llFirstAll = Utils.findRequiredViewAsType(source, R.id.ll_first_all, "field 'llFirstAll'", RelativeLayout.class);
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        target.ivFirstLocationWhite = Utils.findRequiredViewAsType(source, R.id.iv_first_location_white, "field 'ivFirstLocationWhite'", ImageView.class);
        target.tvFirstLocation = Utils.findRequiredViewAsType(source, R.id.tv_first_location, "field 'tvFirstLocation'", TextView.class);
        target.ivFirstDownWhite = Utils.findRequiredViewAsType(source, R.id.iv_first_down_white, "field 'ivFirstDownWhite'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.iv_first_search, "field 'ivFirstSearch' and method 'onViewClicked'");
        target.ivFirstSearch = Utils.castView(view, R.id.iv_first_search, "field 'ivFirstSearch'", ImageView.class);
        view2131296554 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.first_message_ll, "field 'firstMessageLl' and method 'onViewClicked'");
        // The view with id first_message_ll must be an ImageView, because the field type given
        // here is ImageView.
        target.firstMessageLl = Utils.castView(view, R.id.first_message_ll, "field 'firstMessageLl'", ImageView.class);
        view2131296477 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.hb_more, "field 'hbMore' and method 'onViewClicked'");
        target.hbMore = Utils.castView(view, R.id.hb_more, "field 'hbMore'", TextView.class);
        view2131296498 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rlHbMore = Utils.findRequiredViewAsType(source, R.id.rl_hb_more, "field 'rlHbMore'", RelativeLayout.class);
        target.rvFirstNew = Utils.findRequiredViewAsType(source, R.id.rv_first_new, "field 'rvFirstNew'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.iv_first_fbanners, "field 'ivFirstFbanners' and method 'onViewClicked'");
        target.ivFirstFbanners = Utils.castView(view, R.id.iv_first_fbanners, "field 'ivFirstFbanners'", ImageView.class);
        view2131296551 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_first_f2banners, "field 'ivFirstF2banners' and method 'onViewClicked'");
        target.ivFirstF2banners = Utils.castView(view, R.id.iv_first_f2banners, "field 'ivFirstF2banners'", ImageView.class);
        view2131296550 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rlNewTitle = Utils.findRequiredViewAsType(source, R.id.rl_new_title, "field 'rlNewTitle'", RelativeLayout.class);
        target.rlGoodTitle = Utils.findRequiredViewAsType(source, R.id.rl_good_title, "field 'rlGoodTitle'", RelativeLayout.class);
        target.rlHotTitle = Utils.findRequiredViewAsType(source, R.id.rl_hot_title, "field 'rlHotTitle'", RelativeLayout.class);
    }

    /**
     * Subclasses that override this must call it. The target field is cleared before anything
     * else, so a repeated call fails at the guard instead of nulling fields twice.
     */
    @Override
    @CallSuper
    public void unbind() {
        FirstFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fragment's fields lets the views be released even while the fragment object
        // itself stays alive.
        target.firstPositionLl = null;
        target.rvFastKey = null;
        target.rvFirstSale = null;
        target.rvHotPresell = null;
        target.srFirstFragment = null;
        target.slFirst = null;
        target.ivFirstGotop = null;
        target.rlFirstTitle = null;
        target.llFirstAll = null;
        target.banner = null;
        target.ivFirstLocationWhite = null;
        target.tvFirstLocation = null;
        target.ivFirstDownWhite = null;
        target.ivFirstSearch = null;
        target.firstMessageLl = null;
        target.hbMore = null;
        target.rlHbMore = null;
        target.rvFirstNew = null;
        target.ivFirstFbanners = null;
        target.ivFirstF2banners = null;
        target.rlNewTitle = null;
        target.rlGoodTitle = null;
        target.rlHotTitle = null;

        // Removing each listener drops the anonymous listener's reference to the fragment held by
        // the view; setting the field to null afterwards lets the view itself be collected.
        view2131296478.setOnClickListener(null);
        view2131296478 = null;
        view2131296552.setOnClickListener(null);
        view2131296552 = null;
        view2131296554.setOnClickListener(null);
        view2131296554 = null;
        view2131296477.setOnClickListener(null);
        view2131296477 = null;
        view2131296498.setOnClickListener(null);
        view2131296498 = null;
        view2131296551.setOnClickListener(null);
        view2131296551 = null;
        view2131296550.setOnClickListener(null);
        view2131296550 = null;
    }
}
