/*
 * Sizes a ViewPager to the natural height of its first child, measured with no height limit. That
 * height is kept from the first nonzero measurement onward, and with no child the pager gets
 * height 0.
 */
package com.solbedor.mycounty.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

public class WrapContentViewPager extends ViewPager {
    private int measuredHeight = 0;


    public WrapContentViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View view = getChildAt(0);//获取子控件
        if (view == null) {//没有子控件时高度为0
            setMeasuredDimension(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.EXACTLY));
        } else {
            // UNSPECIFIED lets the child report its full content height.
            view.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            //只记录第一次测得的高度
            if (measuredHeight == 0)
                measuredHeight = view.getMeasuredHeight();

            // Later measures reuse the stored height even if the child's content changes.
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(measuredHeight, MeasureSpec.EXACTLY));
        }
    }
}
