/*
 * A top-anchored loading overlay that plays a frame animation. Its height leaves a band of the
 * screen uncovered, chosen by status. show records when it appeared, and dismiss holds it open a
 * further 400 ms if asked to close within 500 ms. setFinish(true) before the first show makes
 * onCreate close it at once, and a finishing BaseActivity makes show close it instead.
 */
package com.solbedor.mycounty.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.solbedor.mycounty.R;
import com.solbedor.mycounty.base.BaseActivity;
import com.solbedor.mycounty.utils.AutoUtils;

import java.util.Timer;
import java.util.TimerTask;

public class LoadingDialog extends Dialog {
    /**
     * 显示头部和按钮
     */
    public static final int SHOW_TOP_AND_BOTTOM = 1;
    /**
     * 只显示头部
     */
    public static final int SHOW_ONLY_TOP = 2;
    /**
     * 显示全屏
     */
    public static final int SHOW_NULL = 3;
    /**
     * Has no case in onCreate's switch, so it gets the default 200-unit gap, like
     * SHOW_TOP_AND_BOTTOM.
     */
    public static final int SHOW_SMALL = 4;
    private AnimationDrawable animation;
    private int status = SHOW_TOP_AND_BOTTOM;
    private boolean isCanCancle = true;
    /**
     * Set by show each time the dialog becomes visible; dismiss measures the display time from it.
     */
    long startTime = 0;
    /**
     * Checked only in onCreate, which runs on the first show, so setting it later does not close a
     * dialog already created.
     */
    boolean isFinish = false;
    Context context;

    public LoadingDialog(@NonNull Context context) {
        super(context, R.style.loadingDialog);
        this.context = context;
    }

    public LoadingDialog(@NonNull Context context,int status,boolean isCanCancle) {
        super(context, R.style.loadingDialog);
        this.context = context;
        this.status = status;
        this.isCanCancle = isCanCancle;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(isFinish){
            dismiss();
            return;
        }
        View dialog = getLayoutInflater().inflate(R.layout.dialog_loadding, null);
        setContentView(dialog);
        AutoUtils.auto(dialog);
        ImageView imageView = dialog.findViewById(R.id.iv_loading);
        imageView.setBackgroundResource(R.drawable.loading);

        animation = (AnimationDrawable) imageView.getBackground();
        setCancelable(isCanCancle);
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // Raw display height in pixels, scaled below from the 1334-unit design height.
        int height = wm.getDefaultDisplay().getHeight();
        Window window = getWindow();
        window.setGravity(Gravity.TOP);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        WindowManager.LayoutParams params = window.getAttributes();
        // 被遮挡区域的高度，按 1334 设计稿换算
        int showHeight = 200;
        switch (status) {
            case SHOW_TOP_AND_BOTTOM:
                showHeight = 200;
                break;
            case SHOW_ONLY_TOP:
                showHeight = 92;
                break;
            case SHOW_NULL:
                showHeight = 0;
                break;
        }
        // Multiplying before dividing keeps integer precision. Example: height 2668 with
        // SHOW_TOP_AND_BOTTOM gives 200*2668/1334 = 400, so the dialog is 2668 - 400 - status bar
        // high; SHOW_NULL gives 2668 minus the status bar.
        params.height = height - (showHeight * height / 1334) - AutoUtils.getStatusBarHeight(context);
        // With top gravity this is the offset from the top: 92 design units, 184 px on a 2668 px
        // screen.
        params.y = (92 * height / 1334);
        params.x = 0;

        window.setAttributes(params);
    }

    @Override
    public void show() {
        // For a finishing BaseActivity the dialog is closed instead of shown.
        if (context instanceof BaseActivity) {
            BaseActivity baseActivity = (BaseActivity) context;
            if (baseActivity.isFinishing()) {
                dismissMyDialog();
                return;
            }
        }
        // A second show while visible neither restarts the animation nor resets startTime.
        if (!isShowing()) {
            super.show();
            // onCreate leaves no animation when the finish flag was set before the first show.
            if (animation != null) {
                animation.start();
            }
            startTime = System.currentTimeMillis();
        }
    }

    @Override
    public void dismiss() {
        // A dismiss while not showing does nothing.
        if (isShowing()) {
            // The delay is a fixed 400 ms, not the rest of 500. Dismissing at 100 ms closes at
            // about 500 ms, and at 450 ms closes at about 850 ms. The Timer task runs on the
            // Timer's own thread, which the task ends.
            if (System.currentTimeMillis() - startTime < 500) {
                final Timer timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        timer.cancel();
                        dismissMyDialog();
                    }
                }, 400);
            } else {
                dismissMyDialog();
            }
        }
    }

    /**
     * Closes at once, skipping the minimum display time, and stops the animation if one exists.
     */
    public void dismissMyDialog() {
        if (animation != null) {
            animation.stop();
        }
        super.dismiss();
    }

    public void setFinish(boolean finish) {
        isFinish = finish;
    }
}
