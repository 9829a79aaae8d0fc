/*
 * Looks up two required text views of a ResultActivity by id and stores them in the activity's
 * fields, and unbind sets those fields back to null. The one-argument constructor searches the
 * window's decor view, so it works only after the activity's content view has been set.
 */
package com.solbedor.mycounty.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solbedor.mycounty.R;

public class ResultActivity_ViewBinding implements Unbinder {
    private ResultActivity target;

    @UiThread
    public ResultActivity_ViewBinding(ResultActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ResultActivity_ViewBinding(ResultActivity target, View source) {
        this.target = target;

        // A missing id, or a view that is not a TextView, makes this call throw, so the layout and
        // the field type must stay in step.
        target.result = Utils.findRequiredViewAsType(source, R.id.result, "field 'result'", TextView.class);
        target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ResultActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.result = null;
        target.price = null;
    }
}
