/*
 * Binds EditAddressActivity's toolbar and its form to fields. The form has name, phone and
 * detail-address inputs, address and location texts, a default-address image and a submit button.
 * Five views send clicks to onViewClicked with the clicked view: the toolbar back, the right-hand
 * text, the address picker row, the default image and the submit button. The constructor does
 * every lookup up front, so a missing or mistyped id fails when the binding is built. unbind
 * clears all eleven fields and five listeners, and a second call throws.
 */
package com.solbedor.mycounty.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solbedor.mycounty.R;

public class EditAddressActivity_ViewBinding implements Unbinder {
    private EditAddressActivity target;

    /**
     * Private references to the five clickable views, so unbind can reach them after the
     * activity's fields are nulled.
     */
    private View btAddressSubmitView;
    private View ivDefaultView;
    private View llSelectAddressView;
    private View toolbarBackView;
    private View tvRightView;

    @UiThread
    public EditAddressActivity_ViewBinding(EditAddressActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EditAddressActivity_ViewBinding(final EditAddressActivity target, View source) {
        this.target = target;

        View view;
        // view is reused for each clickable view: it is found with findRequiredView, cast into the
        // field, saved privately, then given a listener.
        view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'toolbarBack' and method 'onViewClicked'");
        target.toolbarBack = Utils.castView(view, R.id.toolbar_back, "field 'toolbarBack'", LinearLayout.class);
        toolbarBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
        target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
        tvRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The text inputs and labels get no listener, so onViewClicked never sees them.
        target.etAcceptName = Utils.findRequiredViewAsType(source, R.id.et_accept_name, "field 'etAcceptName'", EditText.class);
        target.etAcceptPhone = Utils.findRequiredViewAsType(source, R.id.et_accept_phone, "field 'etAcceptPhone'", EditText.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
        // The picker row's clicks go to the same onViewClicked as the toolbar and submit, so that
        // method must switch on the view it gets.
        view = Utils.findRequiredView(source, R.id.ll_select_address, "field 'llSelectAddress' and method 'onViewClicked'");
        target.llSelectAddress = Utils.castView(view, R.id.ll_select_address, "field 'llSelectAddress'", LinearLayout.class);
        llSelectAddressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etAcceptDetailAddress = Utils.findRequiredViewAsType(source, R.id.et_accept_detail_address, "field 'etAcceptDetailAddress'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_default, "field 'ivDefault' and method 'onViewClicked'");
        target.ivDefault = Utils.castView(view, R.id.iv_default, "field 'ivDefault'", ImageView.class);
        ivDefaultView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The layout's view with this id must be an AppCompatButton or a subclass of it, or
        // castView throws.
        view = Utils.findRequiredView(source, R.id.bt_address_submit, "field 'btAddressSubmit' and method 'onViewClicked'");
        target.btAddressSubmit = Utils.castView(view, R.id.bt_address_submit, "field 'btAddressSubmit'", AppCompatButton.class);
        btAddressSubmitView = view;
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
        EditAddressActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Fields are cleared first and listeners after, so afterwards nothing in the activity
        // points at views of the layout.
        target.toolbarBack = null;
        target.toolbarTitle = null;
        target.tvRight = null;
        target.etAcceptName = null;
        target.etAcceptPhone = null;
        target.tvAddress = null;
        target.tvLocation = null;
        target.llSelectAddress = null;
        target.etAcceptDetailAddress = null;
        target.ivDefault = null;
        target.btAddressSubmit = null;

        // Listeners are removed in a different order from binding; the order has no effect because
        // each view is handled on its own.
        btAddressSubmitView.setOnClickListener(null);
        btAddressSubmitView = null;
        ivDefaultView.setOnClickListener(null);
        ivDefaultView = null;
        llSelectAddressView.setOnClickListener(null);
        llSelectAddressView = null;
        toolbarBackView.setOnClickListener(null);
        toolbarBackView = null;
        tvRightView.setOnClickListener(null);
        tvRightView = null;
    }
}
