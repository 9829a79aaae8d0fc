/*
 * Connects ClassifyListActivity to its layout. The constructor finds each required view under the
 * source view, stores it in the activity's fields and routes clicks on the five tabs and the price
 * container to onViewClicked, and unbind undoes that. The one-argument constructor searches the
 * window's decor view, so the content view has to be set before it runs. The six clickable views
 * are kept here so that unbind can detach their listeners.
 */
package com.solbedor.mycounty.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.solbedor.mycounty.R;

public class ClassifyListActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which is how unbind rejects a second call.
     */
    private ClassifyListActivity target;

    /**
     * Held only so unbind can remove the click listeners; the price container has no field of its
     * own in the activity.
     */
    private View seedView;
    private View fertilizerView;
    private View pesticidesView;
    private View salesView;
    private View newproductView;
    private View priceView;

    @UiThread
    public ClassifyListActivity_ViewBinding(ClassifyListActivity target) {
        // Searches the whole window, so setContentView must come first, as the activity's onCreate
        // does.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ClassifyListActivity_ViewBinding(final ClassifyListActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails if the id is absent, and the message names the field and method
        // so the missing binding can be traced.
        view = Utils.findRequiredView(source, R.id.tv_seed_classifylist, "field 'tvSeedClassifylist' and method 'onViewClicked'");
        target.tvSeedClassifylist = Utils.castView(view, R.id.tv_seed_classifylist, "field 'tvSeedClassifylist'", TextView.class);
        seedView = view;
        // Each tab routes to the same onViewClicked, which picks the action by the clicked view's
        // id; the debouncing listener from the binding library filters rapid repeat clicks before
        // doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_fertilizer_classifylist, "field 'tvFertilizerClassifylist' and method 'onViewClicked'");
        target.tvFertilizerClassifylist = Utils.castView(view, R.id.tv_fertilizer_classifylist, "field 'tvFertilizerClassifylist'", TextView.class);
        fertilizerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_pesticides_classifylist, "field 'tvPesticidesClassifylist' and method 'onViewClicked'");
        target.tvPesticidesClassifylist = Utils.castView(view, R.id.tv_pesticides_classifylist, "field 'tvPesticidesClassifylist'", TextView.class);
        pesticidesView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_sales_classifylist, "field 'tvSalesClassifylist' and method 'onViewClicked'");
        target.tvSalesClassifylist = Utils.castView(view, R.id.tv_sales_classifylist, "field 'tvSalesClassifylist'", TextView.class);
        salesView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_newproduct_classifylist, "field 'tvNewproductClassifylist' and method 'onViewClicked'");
        target.tvNewproductClassifylist = Utils.castView(view, R.id.tv_newproduct_classifylist, "field 'tvNewproductClassifylist'", TextView.class);
        newproductView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Only a click handler is bound for the price container; no activity field receives it.
        view = Utils.findRequiredView(source, R.id.rl_price_classifylist, "method 'onViewClicked'");
        priceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The remaining views only fill fields and get no click handlers.
        target.rvClassifylist = Utils.findRequiredViewAsType(source, R.id.rv_classifylist, "field 'rvClassifylist'", RecyclerView.class);
        target.srClassifylist = Utils.findRequiredViewAsType(source, R.id.sr_classifylist, "field 'srClassifylist'", SmartRefreshLayout.class);
        target.ivUpClassflylist = Utils.findRequiredViewAsType(source, R.id.iv_up_classflylist, "field 'ivUpClassflylist'", ImageView.class);
        target.ivUpGreenClassflylist = Utils.findRequiredViewAsType(source, R.id.iv_up_green_classflylist, "field 'ivUpGreenClassflylist'", ImageView.class);
        target.ivDownClassflylist = Utils.findRequiredViewAsType(source, R.id.iv_down_classflylist, "field 'ivDownClassflylist'", ImageView.class);
        target.ivDownGreenClassflylist = Utils.findRequiredViewAsType(source, R.id.iv_down_green_classflylist, "field 'ivDownGreenClassflylist'", ImageView.class);
        // The price label is looked up apart from the container that takes price clicks.
        target.tvPriceClassifylist = Utils.findRequiredViewAsType(source, R.id.tv_price_classifylist, "field 'tvPriceClassifylist'", TextView.class);
        target.llKongClassifylist = Utils.findRequiredViewAsType(source, R.id.ll_kong_classifylist, "field 'llKongClassifylist'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ClassifyListActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so the binding stops holding the activity before the fields are reset.
        this.target = null;

        // After this the activity's view fields are null, so activity code that touches them after
        // unbind would fail.
        target.tvSeedClassifylist = null;
        target.tvFertilizerClassifylist = null;
        target.tvPesticidesClassifylist = null;
        target.tvSalesClassifylist = null;
        target.tvNewproductClassifylist = null;
        target.rvClassifylist = null;
        target.srClassifylist = null;
        target.ivUpClassflylist = null;
        target.ivUpGreenClassflylist = null;
        target.ivDownClassflylist = null;
        target.ivDownGreenClassflylist = null;
        target.tvPriceClassifylist = null;
        target.llKongClassifylist = null;

        // Listeners are removed so these views no longer call back into the activity.
        seedView.setOnClickListener(null);
        seedView = null;
        fertilizerView.setOnClickListener(null);
        fertilizerView = null;
        pesticidesView.setOnClickListener(null);
        pesticidesView = null;
        salesView.setOnClickListener(null);
        salesView = null;
        newproductView.setOnClickListener(null);
        newproductView = null;
        priceView.setOnClickListener(null);
        priceView = null;
    }
}
