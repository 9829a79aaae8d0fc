/*
 * Connects BillingDetailsActivity's annotated fields to the views of its layout. The constructor
 * looks up each id under the given root, checks the view's type and stores it in the activity
 * field, and gives the footer button a click listener that calls onViewClicked. unbind clears
 * those fields and the listener, and may run only once per binding.
 */
package com.solbedor.mycounty.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solbedor.mycounty.R;
import com.solbedor.mycounty.view.HorizontalListView;
import com.solbedor.mycounty.view.MyListview;

public class BillingDetailsActivity_ViewBinding implements Unbinder {
  private BillingDetailsActivity target;

  private View buttunAllView;

  @UiThread
  public BillingDetailsActivity_ViewBinding(BillingDetailsActivity target) {
    // With no root given, the search starts from the window's decor view, so the activity's
    // content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BillingDetailsActivity_ViewBinding(final BillingDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type; the quoted text names
    // the field in that message.
    target.listviewItem = Utils.findRequiredViewAsType(source, R.id.listview_item, "field 'listviewItem'", MyListview.class);
    target.toatalprice = Utils.findRequiredViewAsType(source, R.id.toatalprice, "field 'toatalprice'", TextView.class);
    target.billnum = Utils.findRequiredViewAsType(source, R.id.billnum, "field 'billnum'", TextView.class);
    target.transactionnum = Utils.findRequiredViewAsType(source, R.id.transactionnum, "field 'transactionnum'", TextView.class);
    target.transactiontime = Utils.findRequiredViewAsType(source, R.id.transactiontime, "field 'transactiontime'", TextView.class);
    target.serviceratio = Utils.findRequiredViewAsType(source, R.id.serviceratio, "field 'serviceratio'", TextView.class);
    target.shopname = Utils.findRequiredViewAsType(source, R.id.shopname, "field 'shopname'", TextView.class);
    target.surplusprice = Utils.findRequiredViewAsType(source, R.id.surplusprice, "field 'surplusprice'", TextView.class);
    // The button is fetched once as a plain View so the same object can be cast for the field,
    // kept for unbind and given the listener.
    view = Utils.findRequiredView(source, R.id.buttun_all, "field 'buttunAll' and method 'onViewClicked'");
    target.buttunAll = Utils.castView(view, R.id.buttun_all, "field 'buttunAll'", TextView.class);
    buttunAllView = view;
    // The debouncing listener drops further clicks until the current one has been handled, so a
    // double tap does not open the repayment screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.layout_footer = Utils.findRequiredViewAsType(source, R.id.layout_footer, "field 'layout_footer'", LinearLayout.class);
    target.listview_img = Utils.findRequiredViewAsType(source, R.id.listview_img, "field 'listview_img'", HorizontalListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BillingDetailsActivity target = this.target;
    // Clearing target first makes a second unbind fail with this exception instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listviewItem = null;
    target.toatalprice = null;
    target.billnum = null;
    target.transactionnum = null;
    target.transactiontime = null;
    target.serviceratio = null;
    target.shopname = null;
    target.surplusprice = null;
    target.buttunAll = null;
    target.layout_footer = null;
    target.listview_img = null;

    // Removing the listener drops the anonymous listener's hold on the activity.
    buttunAllView.setOnClickListener(null);
    buttunAllView = null;
  }
}
