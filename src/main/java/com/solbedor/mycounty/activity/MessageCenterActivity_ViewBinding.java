/*
 * Looks up the three views that MessageCenterActivity binds with @BindView, assigns them to its
 * fields, and clears them again on unbind. The one-argument constructor searches the window's
 * decor view, so the content view has to be set first, which MessageCenterActivity does before
 * calling ButterKnife.bind. Utils.findRequiredViewAsType throws if an id is missing or the view
 * has the wrong type, naming the field in the message.
 */
package com.solbedor.mycounty.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.solbedor.mycounty.R;

public class MessageCenterActivity_ViewBinding implements Unbinder {
  private MessageCenterActivity target;

  @UiThread
  public MessageCenterActivity_ViewBinding(MessageCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageCenterActivity_ViewBinding(MessageCenterActivity target, View source) {
    this.target = target;

    target.messageCenterRv = Utils.findRequiredViewAsType(source, R.id.messageCenter_rv, "field 'messageCenterRv'", RecyclerView.class);
    target.messageCenterSr = Utils.findRequiredViewAsType(source, R.id.messageCenter_sr, "field 'messageCenterSr'", SmartRefreshLayout.class);
    target.llKongMessageCenter = Utils.findRequiredViewAsType(source, R.id.ll_kong_messageCenter, "field 'llKongMessageCenter'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageCenterActivity target = this.target;
    // unbind works only once: target is nulled, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.messageCenterRv = null;
    target.messageCenterSr = null;
    target.llKongMessageCenter = null;
  }
}
