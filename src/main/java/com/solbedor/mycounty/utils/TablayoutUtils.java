package com.solbedor.mycounty.utils;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class TablayoutUtils {
    /**
     * Gives every tab an equal share of the width less left and right margins, so the indicator,
     * which spans the tab, gets shorter; padding is the tab's own side padding around its text.
     * All three are in 750-wide design pixels.
     */
    public void setIndicator(TabLayout tabs, int left, int right, int padding) {
        ViewGroup strip = (ViewGroup) tabs.getChildAt(0);
        for (int i = 0; i < strip.getChildCount(); i++) {
            View tab = strip.getChildAt(i);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = AutoUtils.autoWidth(left);
            params.rightMargin = AutoUtils.autoWidth(right);
            tab.setLayoutParams(params);
            tab.setPadding(AutoUtils.autoWidth(padding), tab.getPaddingTop(), AutoUtils.autoWidth(padding), tab.getPaddingBottom());
            tab.invalidate();
        }
    }
}
