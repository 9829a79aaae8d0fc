/*
 * Presents a list of choices in a bottom-anchored, full-width dialog and reports taps by position.
 * The caller builds it with the list, registers a SelectListener through setSelectListener, and
 * shows it; onCreate then builds the view in initView. Tapping an item does not close the dialog;
 * only the confirm button dismisses it.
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
import android.widget.AdapterView;
import android.widget.TextView;

import com.solbedor.mycounty.R;
import com.solbedor.mycounty.adapter.SeleltAdatper;
import com.solbedor.mycounty.interfaces.SelectListener;
import com.solbedor.mycounty.utils.AutoUtils;
import com.solbedor.mycounty.view.MyListview;

import java.util.ArrayList;
import java.util.List;

public class SelectDialog extends Dialog {
    private final Context mContext;
    /**
     * May stay null, in which case item taps are ignored rather than failing.
     */
    SelectListener selectListener;
    List list;

    public SelectDialog(@NonNull Context context, List list) {
        super(context, R.style.dialog);
        mContext = context.getApplicationContext();
        this.list = list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    public void setSelectListener(SelectListener selectListener) {
        this.selectListener = selectListener;
    }

    private void initView() {
        View dialog = getLayoutInflater().inflate(R.layout.dialog_selsect, null);
        setContentView(dialog);
        AutoUtils.auto(dialog);
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setFormat(PixelFormat.TRANSLUCENT);
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.popWindow_animation);
        // Full screen width in pixels; it only applies once setAttributes runs a few lines further
        // down.
        lp.width = mContext.getResources().getDisplayMetrics().widthPixels;
        MyListview list_can = dialog.findViewById(R.id.list_can);
        // The cast requires the list passed to the constructor to be an ArrayList or null. Any
        // other List type throws ClassCastException here when the dialog is first shown.
        SeleltAdatper seleltAdatper = new SeleltAdatper((ArrayList) list, getContext());
        list_can.setAdapter(seleltAdatper);
        window.setAttributes(lp);
        TextView ensure = dialog.findViewById(R.id.ensure);
        ensure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        list_can.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (selectListener != null) {
                    // Reports the zero-based row position, e.g. 2 for the third row, not the item
                    // itself, so the caller indexes its own list.
                    selectListener.Select(position);
                }
            }
        });
    }
}
