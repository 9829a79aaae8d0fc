/*
 * Bottom-anchored dialog that shows a caller-supplied text and closes on its confirm button. Its
 * width is set to the full display width read from the application context.
 */
package com.solbedor.mycounty.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.solbedor.mycounty.R;
import com.solbedor.mycounty.utils.AutoUtils;

/**
 * 清单内说明
 */

public class Display2Dialog extends Dialog {

    /**
     * Used only to read the display width in onCreate.
     */
    private  final Context mContext;

    private String rulesText;

    public Display2Dialog(@NonNull Context context, String rulesText) {
        super(context, R.style.dialog);
        mContext = context.getApplicationContext();
        this.rulesText = rulesText;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View dialog = getLayoutInflater().inflate(R.layout.dialog_display2, null);
        setContentView(dialog);
        AutoUtils.auto(dialog);

        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // A translucent window format lets areas of the layout that are not opaque show what lies
        // behind the dialog.
        window.setFormat(PixelFormat.TRANSLUCENT);
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.popWindow_animation);
        // Full display width in pixels; it is applied only by the setAttributes call below, so
        // that call must come after this line.
        lp.width = mContext.getResources().getDisplayMetrics().widthPixels;

        window.setAttributes(lp);
        TextView rules = dialog.findViewById(R.id.rules);
        // The text is set as plain text, so any markup inside it shows as written.
        rules.setText(rulesText);
        TextView ensure = dialog.findViewById(R.id.ensure);


        ensure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm only closes the dialog; no result is passed back.
                dismiss();
            }
        });
    }
}
