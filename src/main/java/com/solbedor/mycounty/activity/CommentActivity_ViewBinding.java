/*
 * Binds CommentActivity's four images and text box to fields, and routes clicks on five more views
 * to onViewClicked with the clicked view: a back area, three option rows and a release text. Those
 * five views get no activity field, so only this binding holds them, in private fields, and unbind
 * uses these to remove their listeners. unbind clears the five activity fields and the five
 * listeners, and throws if called twice.
 */
package com.solbedor.mycounty.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solbedor.mycounty.R;

public class CommentActivity_ViewBinding implements Unbinder {
    private CommentActivity target;

    private View llBackCommentView;
    private View llHpItemCommentView;
    private View llZpItemCommentView;
    private View llCpItemCommentView;
    private View tvReleaseCommentView;

    @UiThread
    public CommentActivity_ViewBinding(CommentActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CommentActivity_ViewBinding(final CommentActivity target, View source) {
        this.target = target;

        View view;
        // Each findRequiredViewAsType call throws when the binding is built if the layout lacks
        // the id or the view is not an ImageView, so a layout change fails at once, not on first
        // use.
        target.ivItemComment = Utils.findRequiredViewAsType(source, R.id.iv_item_comment, "field 'ivItemComment'", ImageView.class);
        target.ivHpItemComment = Utils.findRequiredViewAsType(source, R.id.iv_hp_item_comment, "field 'ivHpItemComment'", ImageView.class);
        target.ivZpItemComment = Utils.findRequiredViewAsType(source, R.id.iv_zp_item_comment, "field 'ivZpItemComment'", ImageView.class);
        target.ivCpItemComment = Utils.findRequiredViewAsType(source, R.id.iv_cp_item_comment, "field 'ivCpItemComment'", ImageView.class);
        target.etItemComment = Utils.findRequiredViewAsType(source, R.id.et_item_comment, "field 'etItemComment'", EditText.class);
        // The description names only the method, since this view has no field in the activity.
        view = Utils.findRequiredView(source, R.id.ll_back_comment, "method 'onViewClicked'");
        llBackCommentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The three option rows and the release text all call the same onViewClicked, which must
        // tell them apart by the passed view, such as by its id.
        view = Utils.findRequiredView(source, R.id.ll_hp_item_comment, "method 'onViewClicked'");
        llHpItemCommentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_zp_item_comment, "method 'onViewClicked'");
        llZpItemCommentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_cp_item_comment, "method 'onViewClicked'");
        llCpItemCommentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_release_comment, "method 'onViewClicked'");
        tvReleaseCommentView = view;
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
        CommentActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields lets the activity drop its view references. The images and text box
        // had no listeners, so nothing else is needed for them.
        target.ivItemComment = null;
        target.ivHpItemComment = null;
        target.ivZpItemComment = null;
        target.ivCpItemComment = null;
        target.etItemComment = null;

        // Each listener is removed before its private reference is dropped, since that reference
        // is the only way left to reach the view.
        llBackCommentView.setOnClickListener(null);
        llBackCommentView = null;
        llHpItemCommentView.setOnClickListener(null);
        llHpItemCommentView = null;
        llZpItemCommentView.setOnClickListener(null);
        llZpItemCommentView = null;
        llCpItemCommentView.setOnClickListener(null);
        llCpItemCommentView = null;
        tvReleaseCommentView.setOnClickListener(null);
        tvReleaseCommentView = null;
    }
}
