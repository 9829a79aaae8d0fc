/*
 * Centered confirm/cancel dialog with a title and message, built through the nested Builder. The
 * Builder collects texts and listeners, and creeateMessageDialog copies them into a new dialog's
 * package-private fields. onCreate later binds those fields to the views when the dialog is first
 * shown. The dialog is non-cancelable, so the back key and outside touches do not close it and the
 * buttons are the only way out.
 */
package com.solbedor.mycounty.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.solbedor.mycounty.R;
import com.solbedor.mycounty.utils.AutoUtils;
import com.solbedor.mycounty.utils.ScreenUtils;

public class TitleMessageDialog extends Dialog {
    /**
     * Passed as the which argument to the listeners, so one DialogInterface.OnClickListener can
     * tell the two buttons apart.
     */
    public static final int BUTTON_SURE = 1;
    public static final int BUTTON_CANCLE = 2;
    String msg;
    String title;
    String sureText, cancleText;
    private final Context context;
    private DialogInterface.OnClickListener sureListener;
    private DialogInterface.OnClickListener cancleListener;

    public TitleMessageDialog(@NonNull Context context) {
        super(context, R.style.dialog);
        this.context = context;
        this.setCancelable(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        View view = View.inflate(context, R.layout.item_title_msg_dialog, null);
        AutoUtils.auto(view);
        setContentView(view);
        int screenWidth = ScreenUtils.getScreenWidth(context);
        // Width is two thirds of the screen using integer math, so 1080 pixels gives 1080 * 2 / 3
        // = 720; height follows the content.
        window.setLayout(screenWidth * 2 / 3, ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView tvMsg = view.findViewById(R.id.tv_msg);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        Button btSure = view.findViewById(R.id.bt_sure);
        Button btCancle = view.findViewById(R.id.bt_cancle);
        // These fields are read only here, so they must be set before the first show; changing
        // them afterwards does not update the views.
        tvMsg.setText(msg);
        tvTitle.setText(title);
        btSure.setText(sureText);
        btCancle.setText(cancleText);
        btSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sure button never dismisses on its own: the listener must call dismiss, and
                // with no listener the button does nothing.
                if (sureListener != null) sureListener.onClick(TitleMessageDialog.this,
                        BUTTON_SURE);
            }
        });
        btCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the sure button, cancel falls back to dismissing when no listener is set.
                // A supplied listener takes over and must close the dialog itself.
                if (cancleListener != null) {
                    cancleListener.onClick(TitleMessageDialog.this, BUTTON_CANCLE);
                } else {
                    TitleMessageDialog.this.dismiss();
                }
            }
        });

    }


    public static class Builder {


        /**
         * Message and title default to empty strings and the buttons to fixed labels, so an
         * unconfigured Builder still yields labeled buttons.
         */
        private String msg = "";
        private String title = "";
        private String btSure = "确定", btCancle = "取消";
        private DialogInterface.OnClickListener onSureListener;
        private DialogInterface.OnClickListener onCancleListener;

        public Builder() {
        }

        public Builder setMessage(String msg) {
            this.msg = msg;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setBtSure(String btSure) {
            this.btSure = btSure;
            return this;
        }

        public Builder setBtCancle(String btCancle) {
            this.btCancle = btCancle;
            return this;
        }

        public Builder setSureListener(DialogInterface.OnClickListener listener) {
            this.onSureListener = listener;
            return this;
        }

        public Builder setCancleListener(DialogInterface.OnClickListener listener) {
            this.onCancleListener = listener;
            return this;
        }

        /**
         * Each call creates a fresh dialog from the Builder's current values, so one Builder can
         * produce several dialogs.
         */
        public TitleMessageDialog creeateMessageDialog(Context context) {
            TitleMessageDialog messageDialog = new TitleMessageDialog(context);
            messageDialog.msg = msg;
            messageDialog.title = title;
            messageDialog.sureText = btSure;
            messageDialog.cancleText = btCancle;
            messageDialog.sureListener = onSureListener;
            messageDialog.cancleListener = onCancleListener;
            return messageDialog;
        }

    }
}
