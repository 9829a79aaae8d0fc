/*
 * Binds the views of SearchListActivity's layout to its fields and sends taps on five of them to
 * its onViewClicked(View), and unbind undoes all of it. The one-argument constructor searches the
 * activity window's decor view, and the two-argument one searches any root it is given. Each
 * clickable view is also kept in a private field of this binder, so unbind can detach its listener
 * after the activity's own field has been nulled. Binding must happen on the UI thread, and unbind
 * can run only once.
 */
package com.solbedor.mycounty.activity;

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
import com.solbedor.mycounty.R;

public class SearchListActivity_ViewBinding implements Unbinder {
  /**
   * Set from construction until unbind; unbind uses null here to detect a second call.
   */
  private SearchListActivity target;

  /**
   * Private copies of the clickable views, held only so unbind can clear their listeners. The
   * activity's fields are nulled first, so they could not be used for that.
   */
  private View tvSalesSearchlistView;
  private View tvNewproductSearchlistView;
  private View rlPriceSearchlistView;
  private View tvContentSearchlistView;
  private View ivBackSearchlistView;

  @UiThread
  public SearchListActivity_ViewBinding(SearchListActivity target) {
    // Uses the whole window as the search root, so the content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchListActivity_ViewBinding(final SearchListActivity target, View source) {
    this.target = target;

    View view;
    // Fails with this description if the layout has no such id. The view found here is then cast
    // and stored, so the field and the click handler share one lookup.
    view = Utils.findRequiredView(source, R.id.tv_sales_searchlist, "field 'tvSalesSearchlist' and method 'onViewClicked'");
    target.tvSalesSearchlist = Utils.castView(view, R.id.tv_sales_searchlist, "field 'tvSalesSearchlist'", TextView.class);
    tvSalesSearchlistView = view;
    // Debounced, so a burst of taps calls onViewClicked once. The tapped view is passed on so the
    // activity can tell the five sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_newproduct_searchlist, "field 'tvNewproductSearchlist' and method 'onViewClicked'");
    target.tvNewproductSearchlist = Utils.castView(view, R.id.tv_newproduct_searchlist, "field 'tvNewproductSearchlist'", TextView.class);
    tvNewproductSearchlistView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_price_searchlist, "field 'rlPriceSearchlist' and method 'onViewClicked'");
    target.rlPriceSearchlist = Utils.castView(view, R.id.rl_price_searchlist, "field 'rlPriceSearchlist'", RelativeLayout.class);
    rlPriceSearchlistView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are found and cast in one step and are not remembered by this
    // binder.
    target.rvSearchlist = Utils.findRequiredViewAsType(source, R.id.rv_searchlist, "field 'rvSearchlist'", RecyclerView.class);
    target.srSearchlist = Utils.findRequiredViewAsType(source, R.id.sr_searchlist, "field 'srSearchlist'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_content_searchlist, "field 'tvContentSearchlist' and method 'onViewClicked'");
    target.tvContentSearchlist = Utils.castView(view, R.id.tv_content_searchlist, "field 'tvContentSearchlist'", TextView.class);
    tvContentSearchlistView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPriceSearchlist = Utils.findRequiredViewAsType(source, R.id.tv_price_searchlist, "field 'tvPriceSearchlist'", TextView.class);
    target.ivUpSearchlist = Utils.findRequiredViewAsType(source, R.id.iv_up_searchlist, "field 'ivUpSearchlist'", ImageView.class);
    target.ivUpGreenSearchlist = Utils.findRequiredViewAsType(source, R.id.iv_up_green_searchlist, "field 'ivUpGreenSearchlist'", ImageView.class);
    target.ivDownSearchlist = Utils.findRequiredViewAsType(source, R.id.iv_down_searchlist, "field 'ivDownSearchlist'", ImageView.class);
    target.ivDownGreenSearchlist = Utils.findRequiredViewAsType(source, R.id.iv_down_green_searchlist, "field 'ivDownGreenSearchlist'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_back_searchlist, "field 'ivBackSearchlist' and method 'onViewClicked'");
    target.ivBackSearchlist = Utils.castView(view, R.id.iv_back_searchlist, "field 'ivBackSearchlist'", ImageView.class);
    ivBackSearchlistView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llKongSearchlist = Utils.findRequiredViewAsType(source, R.id.ll_kong_searchlist, "field 'llKongSearchlist'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchListActivity target = this.target;
    // A second unbind hits this check because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSalesSearchlist = null;
    target.tvNewproductSearchlist = null;
    target.rlPriceSearchlist = null;
    target.rvSearchlist = null;
    target.srSearchlist = null;
    target.tvContentSearchlist = null;
    target.tvPriceSearchlist = null;
    target.ivUpSearchlist = null;
    target.ivUpGreenSearchlist = null;
    target.ivDownSearchlist = null;
    target.ivDownGreenSearchlist = null;
    target.ivBackSearchlist = null;
    target.llKongSearchlist = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so these views no
    // longer keep it reachable.
    tvSalesSearchlistView.setOnClickListener(null);
    tvSalesSearchlistView = null;
    tvNewproductSearchlistView.setOnClickListener(null);
    tvNewproductSearchlistView = null;
    rlPriceSearchlistView.setOnClickListener(null);
    rlPriceSearchlistView = null;
    tvContentSearchlistView.setOnClickListener(null);
    tvContentSearchlistView = null;
    ivBackSearchlistView.setOnClickListener(null);
    ivBackSearchlistView = null;
  }
}
