/*
 * Watches finger movement in dispatchTouchEvent and checks whether the ScrollView can still scroll
 * in that direction, to report pulls past either end. Every event is passed on to the ScrollView
 * afterwards.
 */
package com.solbedor.mycounty.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * A ScrollView that reports a pull down at its top (onRefresh) and a push up at its bottom
 * (onLoad) to its MScrollViewListener.
 */
public class MyScrollView extends ScrollView {
    private MScrollViewListener mScrollViewListener;
    /**
     * Y of the previous down or move event, used to find each move's direction.
     */
    private float lastY;

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMScrollViewListener(MScrollViewListener mScrollViewListener) {
        this.mScrollViewListener = mScrollViewListener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - lastY;
                // Updated on every move, so dy is the step since the last event rather than since
                // the down.
                lastY = ev.getY();
                if (mScrollViewListener != null) {
                    // A finger moving down (dy > 0) while at the top is a pull down. The check
                    // runs on every move event, so one continuing pull can call onRefresh or
                    // onLoad many times.
                    if (dy > 0 && !canScrollVertically(-1)) {
                        mScrollViewListener.onRefresh();
                    } else if (dy < 0 && !canScrollVertically(1)) {
                        mScrollViewListener.onLoad();
                    }
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    public interface MScrollViewListener {
        void onRefresh();

        void onLoad();
    }
}
