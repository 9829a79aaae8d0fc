/*
 * Binds MembershipActivity's username, bank, papers and phone inputs, a submit text, four option
 * rows and five texts to its fields. Clicks on submit and the four rows go to onViewClicked with
 * the clicked view; the inputs and texts get no listener. The constructor does every lookup at
 * once, so a missing id or wrong type throws when the binding is built. unbind clears the fourteen
 * fields and five listeners, and a second call throws.
 */
package com.solbedor.mycounty.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solbedor.mycounty.R;

public class MembershipActivity_ViewBinding implements Unbinder {
    private MembershipActivity target;

    /**
     * Private references to the five clickable views, used only by unbind to remove their
     * listeners.
     */
    private View layoutSigningchannelView;
    private View layoutBankView;
    private View layoutZhanghuView;
    private View layoutPaperView;
    private View submitView;

    @UiThread
    public MembershipActivity_ViewBinding(MembershipActivity target) {
        // Searches from the window's decor view, which covers every view the activity's layout
        // adds.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MembershipActivity_ViewBinding(final MembershipActivity target, View source) {
        this.target = target;

        View view;
        // The input fields are bound without listeners, and each lookup throws if the id is
        // missing or the view is not an EditText.
        target.etUsername = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'etUsername'", EditText.class);
        target.etBank = Utils.findRequiredViewAsType(source, R.id.et_bank, "field 'etBank'", EditText.class);
        target.etPapers = Utils.findRequiredViewAsType(source, R.id.et_papers, "field 'etPapers'", EditText.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        // submit is cast to TextView, so the layout view with this id can be any TextView
        // subclass, a Button included.
        view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onViewClicked'");
        target.submit = Utils.castView(view, R.id.submit, "field 'submit'", TextView.class);
        submitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The four option rows and submit all call the same onViewClicked, so that method must
        // switch on the view passed in.
        view = Utils.findRequiredView(source, R.id.layout_signingchannel, "field 'layoutSigningchannel' and method 'onViewClicked'");
        target.layoutSigningchannel = Utils.castView(view, R.id.layout_signingchannel, "field 'layoutSigningchannel'", LinearLayout.class);
        layoutSigningchannelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_bank, "field 'layoutBank' and method 'onViewClicked'");
        target.layoutBank = Utils.castView(view, R.id.layout_bank, "field 'layoutBank'", LinearLayout.class);
        layoutBankView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_zhanghu, "field 'layoutZhanghu' and method 'onViewClicked'");
        target.layoutZhanghu = Utils.castView(view, R.id.layout_zhanghu, "field 'layoutZhanghu'", LinearLayout.class);
        layoutZhanghuView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_paper, "field 'layoutPaper' and method 'onViewClicked'");
        target.layoutPaper = Utils.castView(view, R.id.layout_paper, "field 'layoutPaper'", LinearLayout.class);
        layoutPaperView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These five texts are bound without listeners. Because they come last, a missing id here
        // is only reported if every earlier lookup succeeded.
        target.jiaoyinum = Utils.findRequiredViewAsType(source, R.id.jiaoyinum, "field 'jiaoyinum'", TextView.class);
        target.textChannel = Utils.findRequiredViewAsType(source, R.id.text_channel, "field 'textChannel'", TextView.class);
        target.textBank = Utils.findRequiredViewAsType(source, R.id.text_bank, "field 'textBank'", TextView.class);
        target.textZhangh = Utils.findRequiredViewAsType(source, R.id.text_zhangh, "field 'textZhangh'", TextView.class);
        target.textPaper = Utils.findRequiredViewAsType(source, R.id.text_paper, "field 'textPaper'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second unbind finds target null and throws instead of clearing the views twice.
        MembershipActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etUsername = null;
        target.etBank = null;
        target.etPapers = null;
        target.etPhone = null;
        target.submit = null;
        target.layoutSigningchannel = null;
        target.layoutBank = null;
        target.layoutZhanghu = null;
        target.layoutPaper = null;
        target.jiaoyinum = null;
        target.textChannel = null;
        target.textBank = null;
        target.textZhangh = null;
        target.textPaper = null;

        // Listeners are removed only from the five views that got one; the fields above are just
        // set to null.
        layoutSigningchannelView.setOnClickListener(null);
        layoutSigningchannelView = null;
        layoutBankView.setOnClickListener(null);
        layoutBankView = null;
        layoutZhanghuView.setOnClickListener(null);
        layoutZhanghuView = null;
        layoutPaperView.setOnClickListener(null);
        layoutPaperView = null;
        submitView.setOnClickListener(null);
        submitView = null;
    }
}
