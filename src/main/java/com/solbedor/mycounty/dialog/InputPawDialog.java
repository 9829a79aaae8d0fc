/*
 * A centred password prompt, three quarters of the screen wide, that passes the entry to its
 * OkListener and closes once the trimmed text is exactly six characters long. The back icon only
 * closes it, and the forget link opens FastLoginActivity in its pay-password recovery mode while
 * the dialog stays open.
 */
package com.solbedor.mycounty.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.solbedor.mycounty.R;
import com.solbedor.mycounty.activity.FastLoginActivity;
import com.solbedor.mycounty.interfaces.OkListener;
import com.solbedor.mycounty.utils.AutoUtils;

public class InputPawDialog extends Dialog {
    private final Context mContext;
    OkListener okListener;

    public InputPawDialog(@NonNull Context context, OkListener okListener) {
        super(context, R.style.dialog);
        // The application context is used only for display metrics; starting an activity uses the
        // dialog's own context from getContext().
        mContext = context.getApplicationContext();
        this.okListener = okListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final View dialog = getLayoutInflater().inflate(R.layout.dialog_input, null);
        setContentView(dialog);
        AutoUtils.auto(dialog);

        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setGravity(Gravity.CENTER);
        // Example: a 1080 px wide screen gives a 810 px wide dialog.
        lp.width = (int) (mContext.getResources().getDisplayMetrics().widthPixels * 0.75);
        window.setAttributes(lp);
        ImageView left = dialog.findViewById(R.id.left);
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        TextView forget = dialog.findViewById(R.id.tv_forget_pwd);
        forget.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getContext() is the dialog's own context; starting an activity from the
                // application context would need FLAG_ACTIVITY_NEW_TASK.
                Intent intent = new Intent(getContext(), FastLoginActivity.class);
                intent.putExtra(FastLoginActivity.ACTIVITY_TYPE, FastLoginActivity.TYPE_REFIND_PAY_PWD);
                getContext().startActivity(intent);
            }
        });

        final EditText password = dialog.findViewById(R.id.edit_password);
        // Masks the typed characters as a password.
        password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Fires only when the trimmed length is exactly six: "12345 " trims to five and
                // waits, and text pasted at seven or more never fires. okListener must not be
                // null.
                if (password.getText().toString().trim().length() == 6) {
                    okListener.OK(password.getText().toString().trim());
                    dismiss();
                }

            }
        });
    }
}
