/*
 * An AdapterView that lays every adapter row out in one horizontal strip and shifts the strip by a
 * pixel offset. A GestureDetector, fed from dispatchTouchEvent, adds each drag distance to
 * mOffsetX and requests layout. onLayout then rebuilds the children from the adapter, measures
 * them, clamps the offset to the content width and positions them. mViews keeps one view per
 * position, so getView can rebind it on each pass.
 */
package com.solbedor.mycounty.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;

/**
 * Shows the rows of a ListAdapter side by side, each as tall as this view's content area, and
 * scrolls them horizontally with a drag.
 */
public class HorizontalListView extends AdapterView<ListAdapter> {
    private ListAdapter mAdapter;
    private int mOffsetX;
    private boolean mScrolling;
    /**
     * Views keyed by adapter position and handed back to getView as convertView. The cache is
     * cleared when the adapter is replaced or invalidated.
     */
    private final SparseArray<View> mViews = new SparseArray<>();
    private final GestureDetector mGesture;
    private final DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            // A data change only triggers a new layout, and the cached views are reused as
            // convertView.
            requestLayout();
        }

        @Override
        public void onInvalidated() {
            mViews.clear();
            requestLayout();
        }
    };

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mGesture = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                mScrolling = false;
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                mScrolling = true;
                // distanceX is the previous x minus the current x. Dragging left makes it positive
                // and raises the offset, which reveals rows further right.
                mOffsetX += (int) distanceX;
                requestLayout();
                return true;
            }
        });
    }

    @Override
    public ListAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mObserver);
        }
        mAdapter = adapter;
        if (mAdapter != null) {
            mAdapter.registerDataSetObserver(mObserver);
        }
        // The cached views belong to the old adapter, so they are dropped and the strip returns to
        // its start.
        mViews.clear();
        mOffsetX = 0;
        requestLayout();
    }

    @Override
    public View getSelectedView() {
        return null;
    }

    @Override
    public void setSelection(int position) {
        // Rows are not selectable here.
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Every layout pass rebuilds all the children, one per adapter row, including rows outside
        // the visible area.
        removeAllViewsInLayout();
        if (mAdapter == null) {
            return;
        }
        int height = bottom - top - getPaddingTop() - getPaddingBottom();
        int total = 0;
        for (int i = 0; i < mAdapter.getCount(); i++) {
            View child = mAdapter.getView(i, mViews.get(i), this);
            mViews.put(i, child);
            LayoutParams lp = child.getLayoutParams();
            if (lp == null) {
                lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            }
            addViewInLayout(child, -1, lp, true);
            // A positive fixed width is measured exactly. WRAP_CONTENT and MATCH_PARENT are both
            // negative, so either lets the child choose its own width. Height is always forced to
            // the content height.
            child.measure(lp.width > 0 ? MeasureSpec.makeMeasureSpec(lp.width, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
            total += child.getMeasuredWidth();
        }
        // Clamps the offset between 0 and the content width minus the visible width. With rows
        // totalling 1000 px in a 400 px content area, the offset stays within 0..600. If the rows
        // are narrower than the view, the upper bound is negative and the outer max gives 0.
        mOffsetX = Math.max(0, Math.min(mOffsetX, total - (right - left - getPaddingLeft() - getPaddingRight())));
        int x = getPaddingLeft() - mOffsetX;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.layout(x, getPaddingTop(), x + child.getMeasuredWidth(), getPaddingTop() + height);
            x += child.getMeasuredWidth();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        boolean handled = mGesture.onTouchEvent(ev);
        // The non-short-circuit | makes sure super always runs. The result is true if either the
        // detector or normal dispatch handled the event.
        return super.dispatchTouchEvent(ev) | handled;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Once a drag has scrolled, later events are taken away from the children, so the drag
        // keeps moving the strip instead of reaching a row.
        return mScrolling;
    }
}
