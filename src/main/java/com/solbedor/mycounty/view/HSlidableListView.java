/*
 * Turns a mostly horizontal fling on a ListView into a left or right callback on an
 * OnFlingListener. Every touch event is first fed to a GestureDetector and then passed unchanged
 * to ListView, so scrolling and clicks keep working. The detector's onFling decides whether a
 * fling counts.
 */
package com.solbedor.mycounty.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ListView;

/**
 * A ListView that also reports mostly horizontal flings: right to left as onLeftFling, left to
 * right as onRightFling. Vertical scrolling and item clicks work as in a plain ListView.
 */
public class HSlidableListView extends ListView {
    private OnFlingListener onFlingListener;
    private final GestureDetector gestureDetector;

    public HSlidableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The minimum horizontal travel is 50 dp in pixels, for example 100 px at density 2.
        final int minDistance = (int) (50 * context.getResources().getDisplayMetrics().density);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // Without a listener nothing is reported; e1 can be null when the detector did not
                // see the down event.
                if (onFlingListener == null || e1 == null) {
                    return false;
                }
                float dx = e2.getX() - e1.getX();
                // Rejects short flings, and flings whose vertical travel is at least as large as
                // their horizontal travel, so ordinary vertical list flings are not reported.
                if (Math.abs(dx) < minDistance || Math.abs(dx) < Math.abs(e2.getY() - e1.getY())) {
                    return false;
                }
                if (dx < 0) {
                    onFlingListener.onLeftFling();
                } else {
                    onFlingListener.onRightFling();
                }
                return true;
            }
        });
    }

    public void setOnFlingListener(OnFlingListener onFlingListener) {
        this.onFlingListener = onFlingListener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        gestureDetector.onTouchEvent(ev);
        // The detector's result is ignored, and ListView's own handling decides the return value.
        return super.dispatchTouchEvent(ev);
    }

    public interface OnFlingListener {
        void onLeftFling();

        void onRightFling();
    }
}
