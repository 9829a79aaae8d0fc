/*
 * Binds CreditActivity's pie chart, three text views and list view to its fields by id, with no
 * click handling. unbind sets all five fields back to null and throws on a second call.
 */
package com.solbedor.mycounty.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.PieChart;
import com.solbedor.mycounty.R;
import com.solbedor.mycounty.view.MyListview;

public class CreditActivity_ViewBinding implements Unbinder {
    private CreditActivity target;

    @UiThread
    public CreditActivity_ViewBinding(CreditActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CreditActivity_ViewBinding(CreditActivity target, View source) {
        this.target = target;

        // The chart is a PieChart from the MPAndroidChart library, and the lookup throws if the
        // view with this id has another type.
        target.mChart = Utils.findRequiredViewAsType(source, R.id.chart1, "field 'mChart'", PieChart.class);
        // The field name and the layout id differ in spelling; the id is what must match the
        // layout.
        target.totalprice = Utils.findRequiredViewAsType(source, R.id.toatalprice, "field 'totalprice'", TextView.class);
        target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
        target.danbao = Utils.findRequiredViewAsType(source, R.id.danbao, "field 'danbao'", TextView.class);
        target.listview_item = Utils.findRequiredViewAsType(source, R.id.listview_item, "field 'listview_item'", MyListview.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CreditActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mChart = null;
        target.totalprice = null;
        target.date = null;
        target.danbao = null;
        target.listview_item = null;
    }
}
