/*
 * Connects BlanknoteActivity's annotated fields to its layout's views. The constructor looks up
 * each id under the root, checks the view's type and stores it, and unbind sets every field back
 * to null. No click listeners are attached here; the activity wires its own in initView.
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
import butterknife.internal.Utils;

import com.solbedor.mycounty.R;
import com.solbedor.mycounty.view.HSlidableListView;

public class BlanknoteActivity_ViewBinding implements Unbinder {
  private BlanknoteActivity target;

  @UiThread
  public BlanknoteActivity_ViewBinding(BlanknoteActivity target) {
    // With no root given, lookups start from the window's decor view, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BlanknoteActivity_ViewBinding(BlanknoteActivity target, View source) {
    this.target = target;

    // A missing id or a view of a different type makes the lookup throw, with the quoted field
    // name in the message.
    target.tablayout_tittle = Utils.findRequiredViewAsType(source, R.id.tablayout_tittle, "field 'tablayout_tittle'", TabLayout.class);
    target.personalMessage = Utils.findRequiredViewAsType(source, R.id.personalMessage, "field 'personalMessage'", ImageView.class);
    target.finish = Utils.findRequiredViewAsType(source, R.id.finish, "field 'finish'", ImageView.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", LinearLayout.class);
    target.listview_item = Utils.findRequiredViewAsType(source, R.id.listview_item, "field 'listview_item'", HSlidableListView.class);
    target.availablecredit = Utils.findRequiredViewAsType(source, R.id.availablecredit, "field 'availablecredit'", TextView.class);
    target.usefullife = Utils.findRequiredViewAsType(source, R.id.usefullife, "field 'usefullife'", TextView.class);
    target.shouldrepay = Utils.findRequiredViewAsType(source, R.id.shouldrepay, "field 'shouldrepay'", TextView.class);
    target.hasalso = Utils.findRequiredViewAsType(source, R.id.hasalso, "field 'hasalso'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BlanknoteActivity target = this.target;
    // Clearing target before the fields makes a repeated unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tablayout_tittle = null;
    target.personalMessage = null;
    target.finish = null;
    target.empty = null;
    target.listview_item = null;
    target.availablecredit = null;
    target.usefullife = null;
    target.shouldrepay = null;
    target.hasalso = null;
  }
}
