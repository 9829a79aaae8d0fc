/*
 * Binds TextActivity's text view, toolbar title and toolbar back area, and calls the activity's
 * no-argument onViewClicked when the back area is clicked, so that handler only ever receives the
 * back action. unbind nulls the three fields and detaches the back listener, and calling it a
 * second time throws.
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

public class TextActivity_ViewBinding implements Unbinder {
    private TextActivity target;

    private View toolbarBackView;

    @UiThread
    public TextActivity_ViewBinding(TextActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TextActivity_ViewBinding(final TextActivity target, View source) {
        this.target = target;

        View view;
        target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        // A single lookup feeds both the field and the listener, so toolbarBack and the click
        // source are the same LinearLayout.
        view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'toolbarBack' and method 'onViewClicked'");
        target.toolbarBack = Utils.castView(view, R.id.toolbar_back, "field 'toolbarBack'", LinearLayout.class);
        toolbarBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is dropped, because this screen binds only one click.
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        TextActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv = null;
        target.toolbarTitle = null;
        target.toolbarBack = null;

        // The listener captures the activity, so removing it cuts the view's path back to the
        // activity.
        toolbarBackView.setOnClickListener(null);
        toolbarBackView = null;
    }
}
