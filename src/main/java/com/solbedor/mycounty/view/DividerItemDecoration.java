/*
 * Adds dividers in two steps. getItemOffsets reserves a gap of size pixels after an item, and
 * onDraw fills that gap with a rectangle. Both steps skip the item at the last adapter position,
 * so no divider closes the list.
 */
package com.solbedor.mycounty.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Draws a solid divider of the given colour and thickness (px) after every item but the last:
 * below it in a VERTICAL list, right of it in a HORIZONTAL one. margin (px) insets both ends.
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    private final int orientation;
    private final int margin;
    private final int size;
    private final Paint paint = new Paint();

    public DividerItemDecoration(Context context, int orientation, int margin, int color, int size) {
        this.orientation = orientation;
        this.margin = margin;
        this.size = size;
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (parent.getChildAdapterPosition(view) == state.getItemCount() - 1) {
            return;
        }
        // Any orientation other than VERTICAL is treated as horizontal.
        if (orientation == LinearLayoutManager.VERTICAL) {
            outRect.bottom = size;
        } else {
            outRect.right = size;
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (parent.getChildAdapterPosition(child) == state.getItemCount() - 1) {
                continue;
            }
            if (orientation == LinearLayoutManager.VERTICAL) {
                int top = child.getBottom();
                // With parent width 720, no padding, margin 30 and size 2, the rectangle spans x
                // 30 to 690 and the 2 px just below the child.
                c.drawRect(parent.getPaddingLeft() + margin, top, parent.getWidth() - parent.getPaddingRight() - margin, top + size, paint);
            } else {
                int left = child.getRight();
                // The horizontal case mirrors it: the gap is right of the child, inset by margin
                // from the top and bottom padding.
                c.drawRect(left, parent.getPaddingTop() + margin, left + size, parent.getHeight() - parent.getPaddingBottom() - margin, paint);
            }
        }
    }
}
