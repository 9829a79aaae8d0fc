/*
 * An abstract RecyclerView whose subclasses must return the ImageView for a given index through
 * getCurImg. Every touch event still passes to RecyclerView's own dispatch unchanged.
 */
package com.solbedor.mycounty.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

public abstract class ImageDragRecyclerView extends RecyclerView {

    public ImageDragRecyclerView(Context context) {
        super(context);
    }

    public ImageDragRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ImageDragRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                int x = (int) ev.getX();
                int y = (int) ev.getY();
                break;

        }
        return super.dispatchTouchEvent(ev);
    }

    public abstract ImageView getCurImg(int index);
}
