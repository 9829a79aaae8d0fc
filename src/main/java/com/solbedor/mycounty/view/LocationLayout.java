/*
 * A RelativeLayout whose first child is a TextView and whose second child is a marker view. On
 * every layout pass it sets the marker's width to the text's measured bounds and applies the
 * selected or normal color and marker visibility. setSelect stores the flag and also applies it
 * right away once a layout pass has found the children.
 */
package com.solbedor.mycounty.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solbedor.mycounty.R;

/**选项布局：第一个子View为文字，第二个子View为与文字等宽的选中标记
 */
public class LocationLayout extends RelativeLayout {
	private TextView tv;
    private View view;
    boolean isSelect = false;
	public LocationLayout(Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
	}
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
        tv = (TextView) getChildAt(0);
        Paint paint=tv.getPaint();
        // The text is cast to String, so the TextView must hold a plain String.
        String text=(String) tv.getText();
        Rect rect=new Rect();
        paint.getTextBounds(text, 0,text.length(), rect);
        view=getChildAt(1);
        android.widget.RelativeLayout.LayoutParams layoutParams = (android.widget.RelativeLayout.LayoutParams) view.getLayoutParams();
        // getTextBounds gives the ink bounds of the glyphs, so the marker matches the drawn text
        // width rather than the TextView's width.
        layoutParams.width=rect.right-rect.left;
        view.setLayoutParams(layoutParams);
		if (isSelect) {
			tv.setTextColor(getResources().getColor(R.color.locationDialogSelect));
			view.setVisibility(VISIBLE);
		}
		else {
			tv.setTextColor(getResources().getColor(R.color.locationDialognirmal));
			view.setVisibility(INVISIBLE);
		}
	}
	public void setSelect(boolean isSelect) {
		this.isSelect=isSelect;
		 // tv stays null until the first onLayout. Before that only the flag is kept, and onLayout
		 // applies it.
		 if (tv!=null) {
			 if (isSelect) {
					tv.setTextColor(getResources().getColor(R.color.locationDialogSelect));
					view.setVisibility(VISIBLE);
				}
				else {
					tv.setTextColor(getResources().getColor(R.color.locationDialognirmal));
					view.setVisibility(INVISIBLE);
				} 
		}
		
	}
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
	}
}
