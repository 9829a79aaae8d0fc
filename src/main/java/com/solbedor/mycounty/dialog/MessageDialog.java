/*
 * A two-button message dialog built through Builder, which copies the message, button labels and
 * listeners into a new dialog. onCreate lays these out at two thirds of the screen width. The
 * dialog cannot be cancelled, so it closes only through its buttons. The sure button leaves
 * closing to its listener, and the cancel button closes the dialog itself when no cancel listener
 * is set.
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

public class MessageDialog extends Dialog {


    /**
     * 确认按钮
     */
    public static final int BUTTON_SURE = 1;
    /**
     * 取消按钮
     */
    public static final int BUTTON_CANCLE = 2;


    private String msg, sure, cancle;

    private DialogInterface.OnClickListener cancleListener, sureListener;
    @NonNull
    private Context context;


    /**
     * Protected, so outside code in other packages obtains one through Builder;
     * setCancelable(false) makes back presses and outside taps do nothing.
     */
    protected MessageDialog(@NonNull Context context) {
        super(context, R.style.dialog);
        this.context = context;
        setCancelable(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);

        View view = View.inflate(context, R.layout.dialog_message, null);
        setContentView(view);
        AutoUtils.auto(view);
        int screenWidth = ScreenUtils.getScreenWidth(context);
        // Example: a 1080 px wide screen gives a 720 px wide dialog.
        window.setLayout((2 * screenWidth / 3), ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView tvMsg = view.findViewById(R.id.tv_msg);
        Button btSure = view.findViewById(R.id.bt_sure);
        Button btCancle = view.findViewById(R.id.bt_cancle);
        // The texts are read once here, so they must be set before the first show, as Builder
        // does.
        btSure.setText(sure);
        btCancle.setText(cancle);
        tvMsg.setText(msg);

        btSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog stays open after a sure tap unless the listener dismisses it; with no
                // listener the button does nothing.
                if (sureListener != null) {
                    sureListener.onClick(MessageDialog.this, BUTTON_SURE);
                }
            }
        });
        btCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cancleListener != null) {
                    cancleListener.onClick(MessageDialog.this, BUTTON_CANCLE);
                } else {
                    MessageDialog.this.dismiss();
                }
            }
        });

    }


    public static class Builder {
        /**
         * Defaults: an empty message, confirm and cancel labels.
         */
        private String msg = "",
                sure = "确认",
                cancle = "取消";

        private DialogInterface.OnClickListener onSureListener, onCancleListener;

        public Builder setMessage(String msg) {
            this.msg = msg;
            return this;
        }

        public Builder setSureButtonText(String sureText) {
            sure = sureText;
            return this;
        }

        public Builder setCancleButtonText(String cancleText) {
            cancle = cancleText;
            return this;
        }

        public Builder setSureListener(DialogInterface.OnClickListener listener) {
            onSureListener = listener;
            return this;
        }

        public Builder setCancleListener(DialogInterface.OnClickListener listener) {
            onCancleListener = listener;
            return this;
        }

        /**
         * Each call makes a new dialog from the builder's current values, so one builder can
         * produce several dialogs.
         */
        public MessageDialog creeateMessageDialog(Context context) {
            MessageDialog dialog = new MessageDialog(context);
            dialog.msg = msg;
            dialog.sure = sure;
            dialog.cancle = cancle;
            dialog.sureListener = onSureListener;
            dialog.cancleListener = onCancleListener;
            return dialog;
        }
    }

}
