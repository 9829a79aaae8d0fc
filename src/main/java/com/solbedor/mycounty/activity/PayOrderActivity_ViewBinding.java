/*
 * Connects PayOrderActivity's payment screen to its fields. Fourteen views are assigned, and seven
 * of them also send clicks to a single onViewClicked(View). That method receives the tapped view,
 * so it can tell the back control, the payment rows, ivBaitiao and the pay button apart. Each
 * lookup searches the given source view, or the activity's decor view when only the activity is
 * passed. A missing id or a wrong type fails when the binding is created. unbind nulls all
 * fourteen fields, detaches all seven listeners and throws if it is called a second time.
 */
package com.solbedor.mycounty.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solbedor.mycounty.R;

public class PayOrderActivity_ViewBinding implements Unbinder {
    private PayOrderActivity target;

    /**
     * One field for each clickable view. They are held only so unbind can detach each listener
     * from the exact view it was set on.
     */
    private View rlWeixinView;
    private View rlYueView;
    private View rlWeixinOtherView;
    private View ivBaitiaoView;
    private View rlBaitiaoView;
    private View btPayView;
    private View toolbarBackView;

    @UiThread
    public PayOrderActivity_ViewBinding(PayOrderActivity target) {
        // Convenience form for an activity: it searches the whole window through the decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PayOrderActivity_ViewBinding(final PayOrderActivity target, View source) {
        this.target = target;

        // view is reused for every clickable lookup. findRequiredView throws if the id is absent,
        // and castView then checks the class before the view is stored in the activity.
        View view;
        view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'toolbarBack' and method 'onViewClicked'");
        target.toolbarBack = Utils.castView(view, R.id.toolbar_back, "field 'toolbarBack'", LinearLayout.class);
        toolbarBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passing the tapped view lets one handler branch on its id. Every listener below
                // does the same.
                target.onViewClicked(p0);
            }
        });
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.ivWeixin = Utils.findRequiredViewAsType(source, R.id.iv_weixin, "field 'ivWeixin'", ImageView.class);
        target.ivWeixinOther = Utils.findRequiredViewAsType(source, R.id.iv_weixin_other, "field 'ivWeixinOther'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rl_weixin_other, "field 'rlWeixinOther' and method 'onViewClicked'");
        target.rlWeixinOther = Utils.castView(view, R.id.rl_weixin_other, "field 'rlWeixinOther'", RelativeLayout.class);
        rlWeixinOtherView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivYue = Utils.findRequiredViewAsType(source, R.id.iv_yue, "field 'ivYue'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rl_yue, "field 'rlYue' and method 'onViewClicked'");
        target.rlYue = Utils.castView(view, R.id.rl_yue, "field 'rlYue'", RelativeLayout.class);
        rlYueView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rlvStages = Utils.findRequiredViewAsType(source, R.id.rlv_stages, "field 'rlvStages'", RecyclerView.class);
        // Both the image and its row rlBaitiao get listeners, and each passes its own view, so
        // onViewClicked sees two different ids for this area.
        view = Utils.findRequiredView(source, R.id.iv_baitiao, "field 'ivBaitiao' and method 'onViewClicked'");
        target.ivBaitiao = Utils.castView(view, R.id.iv_baitiao, "field 'ivBaitiao'", ImageView.class);
        ivBaitiaoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_baitiao, "field 'rlBaitiao' and method 'onViewClicked'");
        target.rlBaitiao = Utils.castView(view, R.id.rl_baitiao, "field 'rlBaitiao'", RelativeLayout.class);
        rlBaitiaoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // btPay is cast to AppCompatButton, so the view at that id must be that class or a
        // subclass of it.
        view = Utils.findRequiredView(source, R.id.bt_pay, "field 'btPay' and method 'onViewClicked'");
        target.btPay = Utils.castView(view, R.id.bt_pay, "field 'btPay'", AppCompatButton.class);
        btPayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_weixin, "field 'rlWeixin' and method 'onViewClicked'");
        target.rlWeixin = Utils.castView(view, R.id.rl_weixin, "field 'rlWeixin'", RelativeLayout.class);
        rlWeixinView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tvTotalMoney'", TextView.class);
        target.tvFlag = Utils.findRequiredViewAsType(source, R.id.tv_flag, "field 'tvFlag'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PayOrderActivity target = this.target;
        // Clearing target first makes any later unbind call throw rather than touch the activity
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After these lines the activity no longer holds any of the bound views.
        target.toolbarBack = null;
        target.toolbarTitle = null;
        target.ivWeixin = null;
        target.ivWeixinOther = null;
        target.rlWeixinOther = null;
        target.ivYue = null;
        target.rlYue = null;
        target.rlvStages = null;
        target.ivBaitiao = null;
        target.rlBaitiao = null;
        target.btPay = null;
        target.rlWeixin = null;
        target.tvTotalMoney = null;
        target.tvFlag = null;

        // Removing each listener drops the anonymous class's reference to the captured activity,
        // and then the view reference kept for that purpose is cleared.
        rlWeixinView.setOnClickListener(null);
        rlWeixinView = null;
        rlYueView.setOnClickListener(null);
        rlYueView = null;
        rlWeixinOtherView.setOnClickListener(null);
        rlWeixinOtherView = null;
        ivBaitiaoView.setOnClickListener(null);
        ivBaitiaoView = null;
        rlBaitiaoView.setOnClickListener(null);
        rlBaitiaoView = null;
        btPayView.setOnClickListener(null);
        btPayView = null;
        toolbarBackView.setOnClickListener(null);
        toolbarBackView = null;
    }
}
