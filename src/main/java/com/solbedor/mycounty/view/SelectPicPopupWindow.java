package com.solbedor.mycounty.view;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.solbedor.mycounty.R;

/**
 * Bottom popup offering the camera (R.id.picture) or the album (R.id.photo). Both choices go to
 * the caller's listener; cancel or a tap outside just closes it. It holds its PopupWindow rather
 * than extending it, so showAtLocation(findViewById(..), ..) has a single View overload to match.
 */
public class SelectPicPopupWindow {
    private final PopupWindow popupWindow;

    public SelectPicPopupWindow(Activity context, View.OnClickListener itemsOnClick) {
        View view = LayoutInflater.from(context).inflate(R.layout.popup_select_pic, null);
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        view.findViewById(R.id.picture).setOnClickListener(itemsOnClick);
        view.findViewById(R.id.photo).setOnClickListener(itemsOnClick);
        view.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setAnimationStyle(R.style.popWindow_animation);
    }

    public void showAtLocation(View parent, int gravity, int x, int y) {
        popupWindow.showAtLocation(parent, gravity, x, y);
    }

    public void dismiss() {
        popupWindow.dismiss();
    }
}
