/*
 * Forwards every onScrollChanged call on a ScrollView to a listener, and adds an edge notice when
 * a vertical change ends at either end. No callback fires until a listener is set.
 */
package com.solbedor.mycounty.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * A ScrollView that reports every scroll position change to its OnScrollChangeListener, and also
 * when a scroll reaches the top or the bottom.
 */
public class ListenerScrollView extends ScrollView {
    private OnScrollChangeListener onScrollChangeListener;

    public ListenerScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollChangeListener(OnScrollChangeListener onScrollChangeListener) {
        this.onScrollChangeListener = onScrollChangeListener;
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        super.onScrollChanged(x, y, oldx, oldy);
        if (onScrollChangeListener != null) {
            onScrollChangeListener.onScrollChange(this, x, y, oldx, oldy);
            // The edge checks run after the raw callback, and only when y changed.
            // canScrollVertically(-1) is false at the top and canScrollVertically(1) is false at
            // the bottom. If both are false, as when the content does not scroll at all, only the
            // top notice fires.
            if (y != oldy && !canScrollVertically(-1)) {
                onScrollChangeListener.onScrollTopListener();
            } else if (y != oldy && !canScrollVertically(1)) {
                onScrollChangeListener.onScrollBottomListener();
            }
        }
    }

    public interface OnScrollChangeListener {
        void onScrollChange(ListenerScrollView view, int x, int y, int oldx, int oldy);

        void onScrollBottomListener();

        void onScrollTopListener();
    }
}
