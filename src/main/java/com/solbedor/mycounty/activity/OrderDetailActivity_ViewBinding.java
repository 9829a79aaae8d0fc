/*
 * Binds the order-detail screen's views to fields of an OrderDetailActivity and sends clicks on
 * the three action buttons and the back area to its onViewClicked. The constructor looks up every
 * required view under one root view, stores each in the activity, and attaches one debouncing
 * listener per clickable view. It keeps its own references to those four clickable views so unbind
 * can detach the listeners later. unbind clears the activity's fields and the listeners, and may
 * be called only once per binding.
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

/**
 * An instance is built once per bound activity, and unbind is its only teardown step.
 */
public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here to detect a second call.
   */
  private OrderDetailActivity target;

  /**
   * Kept only so unbind can remove the listeners; for the back area this is the only reference
   * held, because the activity has no field for it.
   */
  private View btn3View;
  private View btn2View;
  private View btn1View;
  private View llBackView;

  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    // Uses the window's decor view as the search root, so every id below must exist somewhere in
    // the activity's current content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent under source or the view is not the given
    // class; the quoted text names the field in that error.
    target.tvOrderStatusOrderdetail = Utils.findRequiredViewAsType(source, R.id.tv_orderStatus_orderdetail, "field 'tvOrderStatusOrderdetail'", TextView.class);
    target.tvAutoTimeOrderdetail = Utils.findRequiredViewAsType(source, R.id.tv_autoTime_orderdetail, "field 'tvAutoTimeOrderdetail'", TextView.class);
    target.ivOrderStatusOrderdetail = Utils.findRequiredViewAsType(source, R.id.iv_orderStatus_orderdetail, "field 'ivOrderStatusOrderdetail'", ImageView.class);
    target.tvPayDepositOrderdetail = Utils.findRequiredViewAsType(source, R.id.tv_payDeposit_orderdetail, "field 'tvPayDepositOrderdetail'", TextView.class);
    target.tvPayTailOrderdetail = Utils.findRequiredViewAsType(source, R.id.tv_payTail_orderdetail, "field 'tvPayTailOrderdetail'", TextView.class);
    target.tvNameOrderdetail = Utils.findRequiredViewAsType(source, R.id.tv_name_orderdetail, "field 'tvNameOrderdetail'", TextView.class);
    target.tvPhoneOrderdetail = Utils.findRequiredViewAsType(source, R.id.tv_phone_orderdetail, "field 'tvPhoneOrderdetail'", TextView.class);
    target.tvAddressOrderdetail = Utils.findRequiredViewAsType(source, R.id.tv_address_orderdetail, "field 'tvAddressOrderdetail'", TextView.class);
    target.tvShopNameOrderdetail = Utils.findRequiredViewAsType(source, R.id.tv_shopName_orderdetail, "field 'tvShopNameOrderdetail'", TextView.class);
    target.tvPaymentOrderdetail = Utils.findRequiredViewAsType(source, R.id.tv_payment_orderdetail, "field 'tvPaymentOrderdetail'", TextView.class);
    // The view is looked up once and then cast, because the same instance both fills the field and
    // receives the click listener.
    view = Utils.findRequiredView(source, R.id.tv_btn3_orderdetail, "field 'tvBtn3Orderdetail' and method 'onViewClicked'");
    target.tvBtn3Orderdetail = Utils.castView(view, R.id.tv_btn3_orderdetail, "field 'tvBtn3Orderdetail'", TextView.class);
    btn3View = view;
    // DebouncingOnClickListener drops a click that arrives before the previous click has been
    // handled, so a fast double tap yields one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners call the same method, so onViewClicked must tell them apart by the id
        // of p0.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn2_orderdetail, "field 'tvBtn2Orderdetail' and method 'onViewClicked'");
    target.tvBtn2Orderdetail = Utils.castView(view, R.id.tv_btn2_orderdetail, "field 'tvBtn2Orderdetail'", TextView.class);
    btn2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn1_orderdetail, "field 'tvBtn1Orderdetail' and method 'onViewClicked'");
    target.tvBtn1Orderdetail = Utils.castView(view, R.id.tv_btn1_orderdetail, "field 'tvBtn1Orderdetail'", TextView.class);
    btn1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llPresellOrderdetail = Utils.findRequiredViewAsType(source, R.id.ll_presell_orderdetail, "field 'llPresellOrderdetail'", LinearLayout.class);
    target.tvOrderNoOrderdetail = Utils.findRequiredViewAsType(source, R.id.tv_orderNo_orderdetail, "field 'tvOrderNoOrderdetail'", TextView.class);
    target.tvCreateTimeOrderdetail = Utils.findRequiredViewAsType(source, R.id.tv_createTime_orderdetail, "field 'tvCreateTimeOrderdetail'", TextView.class);
    target.tvPayTimeOrderdetail = Utils.findRequiredViewAsType(source, R.id.tv_payTime_orderdetail, "field 'tvPayTimeOrderdetail'", TextView.class);
    target.ivItemOrderdetail = Utils.findRequiredViewAsType(source, R.id.iv_item_orderdetail, "field 'ivItemOrderdetail'", ImageView.class);
    target.tvTitleItemOrderdetail = Utils.findRequiredViewAsType(source, R.id.tv_title_item_orderdetail, "field 'tvTitleItemOrderdetail'", TextView.class);
    target.tvPriceItemOrderdetail = Utils.findRequiredViewAsType(source, R.id.tv_price_item_orderdetail, "field 'tvPriceItemOrderdetail'", TextView.class);
    target.tvNumItemOrderdetail = Utils.findRequiredViewAsType(source, R.id.tv_num_item_orderdetail, "field 'tvNumItemOrderdetail'", TextView.class);
    target.tvSurplusTimeOrderdetail = Utils.findRequiredViewAsType(source, R.id.tv_surplusTime_orderdetail, "field 'tvSurplusTimeOrderdetail'", TextView.class);
    // The back area is bound for its click only, with no field in the activity.
    view = Utils.findRequiredView(source, R.id.ll_back_orderDetail, "method 'onViewClicked'");
    llBackView = view;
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
    // Copied to a local so the field can be cleared first; the cleared field is what makes a
    // repeat call fail.
    OrderDetailActivity target = this.target;
    // A second unbind, or an unbind after a failed constructor, throws here instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any activity code that touches these fields gets null, so unbind must come after
    // the last use of the views.
    target.tvOrderStatusOrderdetail = null;
    target.tvAutoTimeOrderdetail = null;
    target.ivOrderStatusOrderdetail = null;
    target.tvPayDepositOrderdetail = null;
    target.tvPayTailOrderdetail = null;
    target.tvNameOrderdetail = null;
    target.tvPhoneOrderdetail = null;
    target.tvAddressOrderdetail = null;
    target.tvShopNameOrderdetail = null;
    target.tvPaymentOrderdetail = null;
    target.tvBtn3Orderdetail = null;
    target.tvBtn2Orderdetail = null;
    target.tvBtn1Orderdetail = null;
    target.llPresellOrderdetail = null;
    target.tvOrderNoOrderdetail = null;
    target.tvCreateTimeOrderdetail = null;
    target.tvPayTimeOrderdetail = null;
    target.ivItemOrderdetail = null;
    target.tvTitleItemOrderdetail = null;
    target.tvPriceItemOrderdetail = null;
    target.tvNumItemOrderdetail = null;
    target.tvSurplusTimeOrderdetail = null;

    // The anonymous listeners capture the activity, so removing them lets the views stop referring
    // to it.
    btn3View.setOnClickListener(null);
    btn3View = null;
    btn2View.setOnClickListener(null);
    btn2View = null;
    btn1View.setOnClickListener(null);
    btn1View = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
