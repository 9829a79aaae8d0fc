/*
 * Binds SettingsActivity's username, cache and version texts, plus four clickable views (the
 * clean, version and about rows and the quit text), and sends every one of those clicks to
 * onViewClicked(View). Each clickable view is both stored in an activity field and held in this
 * class, so unbind can null the fields and also detach the listeners. Field names such as
 * text_verson are assigned on the activity exactly as spelled, so renaming one means renaming it
 * there too.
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

public class SettingsActivity_ViewBinding implements Unbinder {
    private SettingsActivity target;

    /**
     * These are held only for unbind. The anonymous listeners capture the activity, so detaching
     * them stops the views from keeping the activity reachable.
     */
    private View textQuitView;
    private View layoutAboutView;
    private View layoutVersonView;
    private View layoutCleanView;

    @UiThread
    public SettingsActivity_ViewBinding(SettingsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SettingsActivity_ViewBinding(final SettingsActivity target, View source) {
        this.target = target;

        View view;
        target.textUsername = Utils.findRequiredViewAsType(source, R.id.text_username, "field 'textUsername'", TextView.class);
        // This view gets no listener here, and only the layout_clean row below is made clickable
        // by this binding.
        target.text_clean = Utils.findRequiredViewAsType(source, R.id.text_clean, "field 'text_clean'", TextView.class);
        target.text_verson = Utils.findRequiredViewAsType(source, R.id.text_verson, "field 'text_verson'", TextView.class);
        // The rows are wired in the order clean, version, about, quit. A missing id or a wrong
        // type throws at that row and leaves the later fields unset.
        view = Utils.findRequiredView(source, R.id.layout_clean, "field 'layoutClean' and method 'onViewClicked'");
        target.layoutClean = Utils.castView(view, R.id.layout_clean, "field 'layoutClean'", LinearLayout.class);
        layoutCleanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_verson, "field 'layoutVerson' and method 'onViewClicked'");
        target.layoutVerson = Utils.castView(view, R.id.layout_verson, "field 'layoutVerson'", LinearLayout.class);
        layoutVersonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_about, "field 'layoutAbout' and method 'onViewClicked'");
        target.layoutAbout = Utils.castView(view, R.id.layout_about, "field 'layoutAbout'", LinearLayout.class);
        layoutAboutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.text_quit, "field 'textQuit' and method 'onViewClicked'");
        target.textQuit = Utils.castView(view, R.id.text_quit, "field 'textQuit'", TextView.class);
        textQuitView = view;
        // Quit is a TextView, unlike the three LinearLayout rows, but it shares the same handler,
        // so onViewClicked must tell it apart by the view passed in.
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
        SettingsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textUsername = null;
        target.text_clean = null;
        target.text_verson = null;
        target.layoutClean = null;
        target.layoutVerson = null;
        target.layoutAbout = null;
        target.textQuit = null;

        // The listeners are removed in the reverse of the binding order. Each view is handled on
        // its own, so the order has no effect.
        textQuitView.setOnClickListener(null);
        textQuitView = null;
        layoutAboutView.setOnClickListener(null);
        layoutAboutView = null;
        layoutVersonView.setOnClickListener(null);
        layoutVersonView = null;
        layoutCleanView.setOnClickListener(null);
        layoutCleanView = null;
    }
}
