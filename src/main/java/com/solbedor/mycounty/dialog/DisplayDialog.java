/*
 * Bottom-anchored dialog that lists the caller's entries through AttributesAdatper in a MyListview
 * and closes on its confirm button. The window width is set to the full display width read from
 * the application context.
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
import com.solbedor.mycounty.adapter.AttributesAdatper;
import com.solbedor.mycounty.utils.AutoUtils;
import com.solbedor.mycounty.view.MyListview;

import java.util.ArrayList;
import java.util.List;

/**
 * 清单内说明
 */

public class DisplayDialog extends Dialog {
    private final Context mContext;
    /**
     * The caller's list, held untyped. It must really be an ArrayList, because onCreate casts it
     * when building the adapter and any other List type throws ClassCastException.
     */
    List list;

    public DisplayDialog(@NonNull Context context, List list) {
        super(context, R.style.dialog);
        mContext = context.getApplicationContext();
        this.list = list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View dialog = getLayoutInflater().inflate(R.layout.dialog_display, null);
        setContentView(dialog);
        AutoUtils.auto(dialog);

        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setFormat(PixelFormat.TRANSLUCENT);
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.popWindow_animation);
        // The width is set on lp here but only takes effect at the setAttributes call further
        // down.
        lp.width = mContext.getResources().getDisplayMetrics().widthPixels;
        MyListview list_can = dialog.findViewById(R.id.list_can);
        // The adapter gets the dialog's own context from getContext(), while only the display
        // width comes from the application context.
        AttributesAdatper attributesAdatper = new AttributesAdatper((ArrayList) list, getContext());
        list_can.setAdapter(attributesAdatper);
        // Applies the width set earlier; the changes to lp have no effect until this call.
        window.setAttributes(lp);
        TextView ensure = dialog.findViewById(R.id.ensure);

        ensure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm only closes the dialog; nothing is reported to the caller.
                dismiss();
            }
        });
    }
}
