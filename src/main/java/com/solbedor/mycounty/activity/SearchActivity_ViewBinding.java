/*
 * Stores a SearchActivity's edit box and history layout in its fields, and sends clicks on five
 * views to the activity's single onViewClicked(View), which must tell them apart by the view it
 * receives. Each clicked view is also kept in this class so that unbind can detach its listener.
 * The edit box and the history layout are both fields and click targets, so each is looked up
 * twice by the same id. unbind can run only once, and a second call throws.
 */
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

    /**
     * These are held only for unbind. The anonymous listeners capture the target activity, so
     * leaving them attached would let the views keep the activity reachable.
     */
    private View searchEditView;
    private View searchBackView;
    private View searchDeleteView;
    private View serachHistoryView;
    private View tvSearchSearchView;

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
        // The id is the same as the field lookup above, but this lookup serves the click binding,
        // so its error text names the method when the id is missing.
        view = Utils.findRequiredView(source, R.id.search_edit, "method 'onViewClicked'");
        searchEditView = view;
        // The debouncing listener ignores further clicks until the main thread has finished the
        // current one, so a rapid double tap reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.search_back, "method 'onViewClicked'");
        searchBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.search_delete, "method 'onViewClicked'");
        searchDeleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.serach_history, "method 'onViewClicked'");
        serachHistoryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_search_search, "method 'onViewClicked'");
        tvSearchSearchView = view;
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
        // Clearing target first makes a second unbind stop at the check above instead of touching
        // views that are already released.
        this.target = null;

        target.searchEdit = null;
        target.serachHistory = null;

        // None of these view references can be null here, because each required lookup in the
        // constructor either returned a view or threw.
        searchEditView.setOnClickListener(null);
        searchEditView = null;
        searchBackView.setOnClickListener(null);
        searchBackView = null;
        searchDeleteView.setOnClickListener(null);
        searchDeleteView = null;
        serachHistoryView.setOnClickListener(null);
        serachHistoryView = null;
        tvSearchSearchView.setOnClickListener(null);
        tvSearchSearchView = null;
    }
}
