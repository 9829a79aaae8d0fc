/*
 * Binds the two password fields and the submit button of SetPayPasswordActivity, and sends
 * debounced taps on the button to its no-argument onViewClicked. unbind nulls the activity's
 * fields, detaches the listener, and throws if it is called a second time.
 */
package com.solbedor.mycounty.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solbedor.mycounty.R;

public class SetPayPasswordActivity_ViewBinding implements Unbinder {
  private SetPayPasswordActivity target;

  /**
   * Kept so unbind can clear the button's listener after the activity's bt_submit field has been
   * nulled.
   */
  private View btSubmitView;

  @UiThread
  public SetPayPasswordActivity_ViewBinding(SetPayPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetPayPasswordActivity_ViewBinding(final SetPayPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.etSetpwdPwd = Utils.findRequiredViewAsType(source, R.id.et_setpwd_pwd, "field 'etSetpwdPwd'", EditText.class);
    target.etSetpwdConfirmPwd = Utils.findRequiredViewAsType(source, R.id.et_setpwd_confirm_pwd, "field 'etSetpwdConfirmPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_submit, "field 'bt_submit' and method 'onViewClicked'");
    target.bt_submit = Utils.castView(view, R.id.bt_submit, "field 'bt_submit'", Button.class);
    btSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is not passed on, because the handler takes no arguments and serves only
        // this button.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SetPayPasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSetpwdPwd = null;
    target.etSetpwdConfirmPwd = null;
    target.bt_submit = null;

    btSubmitView.setOnClickListener(null);
    btSubmitView = null;
  }
}
