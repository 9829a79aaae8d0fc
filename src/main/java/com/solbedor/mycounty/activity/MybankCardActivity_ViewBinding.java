/*
 * Binds MybankCardActivity's views by id and routes clicks on addbank, check and rembank to its
 * onViewClicked, which tells them apart by view id. The three clickable views are also kept here,
 * so unbind can detach their listeners after clearing the activity's fields. Both constructors are
 * marked to run on the UI thread. The one-argument form searches the window's decor view, so the
 * activity's layout has to be set before binding.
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

public class MybankCardActivity_ViewBinding implements Unbinder {
  private MybankCardActivity target;

  /**
   * Held only so unbind can remove the click listener; the activity's own fields are cleared
   * separately.
   */
  private View addbankView;

  private View checkView;

  private View rembankView;

  @UiThread
  public MybankCardActivity_ViewBinding(MybankCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MybankCardActivity_ViewBinding(final MybankCardActivity target, View source) {
    this.target = target;

    View view;
    // The view is fetched as a plain View to attach the listener, then cast for the typed field. A
    // missing view or wrong type throws, naming the field and method in the message.
    view = Utils.findRequiredView(source, R.id.addbank, "field 'addbank' and method 'onViewClicked'");
    target.addbank = Utils.castView(view, R.id.addbank, "field 'addbank'", TextView.class);
    addbankView = view;
    // DebouncingOnClickListener drops a click that arrives while another debounced click is still
    // pending. A double tap therefore does not start two screens or send signOff twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three buttons share this one handler, which tells them apart by view id.
        target.onViewClicked(p0);
      }
    });
    target.layoutEmpty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'layoutEmpty'", LinearLayout.class);
    target.bankIcon = Utils.findRequiredViewAsType(source, R.id.bank_icon, "field 'bankIcon'", ImageView.class);
    target.bankName = Utils.findRequiredViewAsType(source, R.id.bank_name, "field 'bankName'", TextView.class);
    target.bankType = Utils.findRequiredViewAsType(source, R.id.bank_type, "field 'bankType'", TextView.class);
    target.bankNum = Utils.findRequiredViewAsType(source, R.id.bank_num, "field 'bankNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.check, "field 'check' and method 'onViewClicked'");
    target.check = Utils.castView(view, R.id.check, "field 'check'", TextView.class);
    checkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rembank, "field 'rembank' and method 'onViewClicked'");
    target.rembank = Utils.castView(view, R.id.rembank, "field 'rembank'", TextView.class);
    rembankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutBank = Utils.findRequiredViewAsType(source, R.id.layout_bank, "field 'layoutBank'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MybankCardActivity target = this.target;
    // A second unbind throws because target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addbank = null;
    target.layoutEmpty = null;
    target.bankIcon = null;
    target.bankName = null;
    target.bankType = null;
    target.bankNum = null;
    target.check = null;
    target.rembank = null;
    target.layoutBank = null;

    // Removing the listeners stops the views from calling onViewClicked on an activity whose bound
    // fields are now null.
    addbankView.setOnClickListener(null);
    addbankView = null;
    checkView.setOnClickListener(null);
    checkView = null;
    rembankView.setOnClickListener(null);
    rembankView = null;
  }
}
