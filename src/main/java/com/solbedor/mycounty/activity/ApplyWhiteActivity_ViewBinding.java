/*
 * Links ApplyWhiteActivity's fields to views in its window. The constructor finds the apply text
 * and the materials list by id, casts them, and attaches a debounced click listener that calls
 * onViewClicked. unbind clears the fields and the listener, and it may run only once.
 */
package com.solbedor.mycounty.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solbedor.mycounty.R;

public class ApplyWhiteActivity_ViewBinding implements Unbinder {
  private ApplyWhiteActivity target;

  private View textShenqingView;

  @UiThread
  public ApplyWhiteActivity_ViewBinding(ApplyWhiteActivity target) {
    // Uses the window's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyWhiteActivity_ViewBinding(final ApplyWhiteActivity target, View source) {
    this.target = target;

    View view;
    // A missing view throws, and the message names the field and method that needed it.
    view = Utils.findRequiredView(source, R.id.text_shenqing, "field 'textShenqing' and method 'onViewClicked'");
    target.textShenqing = Utils.castView(view, R.id.text_shenqing, "field 'textShenqing'", TextView.class);
    textShenqingView = view;
    // The debounced listener drops clicks that follow too quickly, so rapid taps do not start
    // several screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
    target.listviewCailiao = Utils.findRequiredViewAsType(source, R.id.listview_cailiao, "field 'listviewCailiao'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyWhiteActivity target = this.target;
    // A second unbind throws because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textShenqing = null;
    target.listviewCailiao = null;

    // Detaches the listener so the view no longer refers back to the activity.
    textShenqingView.setOnClickListener(null);
    textShenqingView = null;
  }
}
