/*
 * Update prompt dialog. The constructor stores the texts, the download URL and the forced-update
 * flag; onCreate builds a centered window at three quarters of the screen width, and onClick
 * handles the two buttons. Confirming swaps the button row for a loading area and hands the URL to
 * the MyDialogOnClick callback, while the dialog's ProgressBar and TextView stay public for
 * callers to update. When IsUpdate is "1", back and outside touches do not dismiss the dialog, and
 * cancel calls ActivityManagerModel.removeAllactivity.
 */
package com.solbedor.mycounty.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.solbedor.mycounty.R;
import com.solbedor.mycounty.utils.ActivityManagerModel;
import com.solbedor.mycounty.utils.AutoUtils;

public class UpdateDialog extends Dialog implements View.OnClickListener {

    private Context context;
    private String tittle;
    private String appUpdateContent;
    private String appRemark;
    private String updateUrl;
    private View view;
    private Button cancel;
    private Button ensure;
    private String IsUpdate;
    public LinearLayout layout_load, layout_buttun;
    private MyDialogOnClick myDialogOnClick;
    public ProgressBar progressBar1;
    public TextView textView;

    /**
     * 更新dialog
     *
     * @param context          上下文
     * @param tittle           标题
     * @param appUpdateContent 更新内容
     * @param appRemark        描述
     * @param updateUrl        下载链接
     * @param IsUpdate         是否强制更新
     */
    public UpdateDialog(Context context, String tittle, String appUpdateContent, String appRemark, String updateUrl, String IsUpdate) {
        super(context, R.style.dialog);
        this.context = context;
        this.tittle = tittle;
        this.appUpdateContent = appUpdateContent;
        this.appRemark = appRemark;
        this.IsUpdate = IsUpdate;
        this.updateUrl = updateUrl;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to run before setContentView or the framework throws; here it
        // comes first.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE); // 去除标题
        view = LayoutInflater.from(context).inflate(R.layout.dialog_update, null);
        AutoUtils.auto(view);
        ensure = view.findViewById(R.id.ensure);
        cancel = view.findViewById(R.id.cancel);
        progressBar1 = view.findViewById(R.id.progressBar1);
        textView = view.findViewById(R.id.text);
        layout_buttun = view.findViewById(R.id.layout_buttun);
        layout_load = view.findViewById(R.id.layout_load);
        ensure.setOnClickListener(this);
        cancel.setOnClickListener(this);
        setContentView(view);

        Window dialogWindow = this.getWindow();
        // Only the exact string "1" forces the update; null or any other value leaves the dialog
        // cancelable.
        if (IsUpdate != null) {
            if ("1".equals(IsUpdate)) {
                this.setCancelable(false);
            }
        }

        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.CENTER);
        // Width is 75% of the screen width, truncated to int, so 1080 pixels gives 810.
        lp.width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.75); // 宽度
        dialogWindow.setAttributes(lp);

        TextView tittle_tv = view.findViewById(R.id.tittle);
        TextView appUpdateContent_tv = view.findViewById(R.id.appUpdateContent);
        // A null text leaves the view as the layout defines it instead of clearing it.
        if (tittle != null) {
            tittle_tv.setText(tittle);
        }
        if (appUpdateContent != null) {
            appUpdateContent_tv.setText(appUpdateContent);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ensure:
                // Hiding the button row removes both buttons, so the user cannot press confirm or
                // cancel again while the loading area shows.
                layout_load.setVisibility(View.VISIBLE);
                layout_buttun.setVisibility(View.GONE);
                if (updateUrl != null) {
                    // setMyDialogOnClick must have been called before the user confirms with a
                    // non-null updateUrl. With a null URL, the dialog just stays open on the
                    // loading layout.
                    myDialogOnClick.ok(updateUrl);
                }
                break;
            case R.id.cancel:
                if (IsUpdate != null) {
                    if ("1".equals(IsUpdate)) { // 退出程序
                        ActivityManagerModel.removeAllactivity();
                    } else {
                        dismiss();
                    }
                } else {
                    dismiss();
                }
                // Every cancel path ends in dismiss, including the forced one after
                // removeAllactivity.
                dismiss();
                break;
        }
    }

    public void setMyDialogOnClick(MyDialogOnClick myDialogOnClick) {
        this.myDialogOnClick = myDialogOnClick;
    }

    public interface MyDialogOnClick {
        void ok(String url);
    }
}
