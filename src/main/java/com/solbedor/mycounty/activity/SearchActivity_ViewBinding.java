package com.solbedor.mycounty.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solbedor.mycounty.R;
import com.solbedor.mycounty.view.ClearEditText;
import com.solbedor.mycounty.view.XCFlowLayout;

public class SearchActivity_ViewBinding implements Unbinder {
    private SearchActivity target;

    private View view2131296798;
    private View view2131296792;
    private View view2131296797;
    private View view2131296807;
    private View view2131297014;

    @UiThread
    public SearchActivity_ViewBinding(SearchActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SearchActivity_ViewBinding(final SearchActivity target, View source) {
        this.target = target;

        View view;
        target.searchEdit = Utils.findRequiredViewAsType(source, R.id.search_edit, "field 'searchEdit'", ClearEditText.class);
        target.serachHistory = Utils.findRequiredViewAsType(source, R.id.serach_history, "field 'serachHistory'", XCFlowLayout.class);
        view = Utils.findRequiredView(source, 2131296798, "method 'onViewClicked'");
        view2131296798 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, 2131296792, "method 'onViewClicked'");
        view2131296792 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, 2131296797, "method 'onViewClicked'");
        view2131296797 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, 2131296807, "method 'onViewClicked'");
        view2131296807 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, 2131297014, "method 'onViewClicked'");
        view2131297014 = view;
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
        SearchActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.searchEdit = null;
        target.serachHistory = null;

        view2131296798.setOnClickListener(null);
        view2131296798 = null;
        view2131296792.setOnClickListener(null);
        view2131296792 = null;
        view2131296797.setOnClickListener(null);
        view2131296797 = null;
        view2131296807.setOnClickListener(null);
        view2131296807 = null;
        view2131297014.setOnClickListener(null);
        view2131297014 = null;
    }
}
