package com.solbedor.mycounty.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Layouts are written in pixels of a 750 x 1334 design. These methods scale such values to the
 * screen: widths and text by the width ratio, heights by the height ratio.
 */
public class AutoUtils {
    private static int designWidth = 750;
    private static int designHeight = 1334;
    private static int displayWidth;
    private static int displayHeight;
    private static final Set<View> scaledViews = Collections.newSetFromMap(new WeakHashMap<View, Boolean>());

    /**
     * With hasStatusBar the status bar's height is taken off the usable screen height.
     */
    public static void setSize(Activity act, boolean hasStatusBar, int designWidth, int designHeight) {
        DisplayMetrics dm = act.getResources().getDisplayMetrics();
        displayWidth = dm.widthPixels;
        displayHeight = dm.heightPixels - (hasStatusBar ? getStatusBarHeight(act) : 0);
        AutoUtils.designWidth = designWidth;
        AutoUtils.designHeight = designHeight;
    }

    /**
     * Until setSize runs, the whole screen is used.
     */
    private static void checkSize() {
        if (displayWidth == 0) {
            DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
            displayWidth = dm.widthPixels;
            displayHeight = dm.heightPixels;
        }
    }

    public static void auto(Activity act) {
        auto(act.findViewById(android.R.id.content));
    }

    /**
     * Scales the view's fixed width and height, margins, padding and text size, then does the
     * same for every child. A view already scaled is left as it is, so calling it again on a
     * parent only scales the children added since.
     */
    public static void auto(View view) {
        if (scaledViews.add(view)) {
            scale(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                auto(group.getChildAt(i));
            }
        }
    }

    private static void scale(View view) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp != null) {
            if (lp.width > 0) lp.width = getDisplayWidthValue(lp.width);
            if (lp.height > 0) lp.height = getDisplayHeightValue(lp.height);
            if (lp instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) lp;
                mlp.leftMargin = getDisplayWidthValue(mlp.leftMargin);
                mlp.rightMargin = getDisplayWidthValue(mlp.rightMargin);
                mlp.topMargin = getDisplayHeightValue(mlp.topMargin);
                mlp.bottomMargin = getDisplayHeightValue(mlp.bottomMargin);
            }
            view.setLayoutParams(lp);
        }
        view.setPadding(getDisplayWidthValue(view.getPaddingLeft()), getDisplayHeightValue(view.getPaddingTop()),
                getDisplayWidthValue(view.getPaddingRight()), getDisplayHeightValue(view.getPaddingBottom()));
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, autoTextSize(textView.getTextSize()));
        }
    }

    public static int autoWidth(int width) {
        return getDisplayWidthValue(width);
    }

    public static int autoHeight(int height) {
        return getDisplayHeightValue(height);
    }

    /**
     * A positive design value never scales below one pixel, so thin lines stay visible.
     */
    public static int getDisplayWidthValue(int designValue) {
        checkSize();
        return keepOne(designValue, Math.round((float) designValue * displayWidth / designWidth));
    }

    public static int getDisplayHeightValue(int designValue) {
        checkSize();
        return keepOne(designValue, Math.round((float) designValue * displayHeight / designHeight));
    }

    private static int keepOne(int designValue, int value) {
        return designValue > 0 && value == 0 ? 1 : value;
    }

    public static float autoTextSize(float size) {
        checkSize();
        return size * displayWidth / designWidth;
    }

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
