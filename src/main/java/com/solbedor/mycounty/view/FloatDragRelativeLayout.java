/*
 * A RelativeLayout hosted in its own window through WindowManager, which drags that window with
 * the finger. It treats a short press as a click, and after every release it animates the window's
 * x to a fixed spot near the right edge of the screen. setWindowManager must be called before any
 * touch arrives, since onTouchEvent and resetLocation update the window through the stored manager
 * and layout params.
 */
package com.solbedor.mycounty.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.widget.RelativeLayout;

import com.solbedor.mycounty.utils.AutoUtils;

/**
 * 浮动View控件,可拖动
 */
public class FloatDragRelativeLayout extends RelativeLayout {
	private WindowManager windowManager;
	private WindowManager.LayoutParams layoutParams;
	private float startX;
	private float startY;
	private View.OnClickListener listener;
	private long startTime;
	private long endTime;
	private int screenWidth;
	/**
	 * Design width in pixels, scaled by AutoUtils, used only to compute the x position the window
	 * snaps to.
	 */
	private int viewWidth=200;
	private int screenHeight;
	/**
	 * Offset between the finger and the window origin at ACTION_DOWN, so the grabbed point stays
	 * under the finger while dragging.
	 */
	int disX;
	int disY;
	public FloatDragRelativeLayout(Context context) {
		super(context);
	}


	public FloatDragRelativeLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public FloatDragRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}
	public void setWindowManager(WindowManager windowManager, WindowManager.LayoutParams layoutParams){
		this.windowManager = windowManager;
		this.layoutParams = layoutParams;

		// The screen size is read once, from the application's display metrics.
		DisplayMetrics dm = getContext().getApplicationContext().getResources().getDisplayMetrics();
		screenWidth = dm.widthPixels;
		screenHeight = dm.heightPixels;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				disX = (int) event.getRawX() - layoutParams.x;
				disY = (int) event.getRawY() - layoutParams.y;
				startTime = System.currentTimeMillis();
				startX = event.getRawX();
				startY = event.getRawY();
				break;
			case MotionEvent.ACTION_MOVE:
				// The window moves once the finger has drifted more than 2 px on screen from the
				// down point, along either axis.
				if(!(Math.abs(event.getRawX()-startX)>2.0f||Math.abs(event.getRawY()-startY)>2.0f)){
					break;
				}
				layoutParams.x = (int) event.getRawX() - disX;
				layoutParams.y = (int) event.getRawY() - disY;
				windowManager.updateViewLayout(this, layoutParams);
				break;
			case MotionEvent.ACTION_UP:
				endTime = System.currentTimeMillis();
				// A press shorter than 200 ms counts as a click even if the finger moved. The snap
				// animation runs after either way.
				if ((endTime - startTime) < 200) {
					if (listener != null) listener.onClick(this);
				}
				resetLocation(event);
				break;
		}
		// Consuming every event keeps MOVE and UP events coming to this view.
		return true;
	}
	private void resetLocation(MotionEvent event){
		final int pastX = layoutParams.x;
		// Target x is the screen width minus the scaled view width. For example, a 1080 px screen
		// at scale 1 gives 1080 − 200 = 880.
		final int locationX =screenWidth-AutoUtils.getDisplayWidthValue(viewWidth);
		ValueAnimator moveAnimator = ValueAnimator.ofFloat(0f, 1f);
		moveAnimator.setInterpolator(new AccelerateInterpolator());
		// The duration in milliseconds equals the pixel distance, so moving from x = 300 to 880
		// takes 580 ms. A window already at the target gets a zero-length animation.
		moveAnimator.setDuration(Math.abs(locationX-pastX));
		moveAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				float value = (float) animation.getAnimatedValue();
				layoutParams.x =(int) ((locationX-pastX)*value+pastX);
				windowManager.updateViewLayout(FloatDragRelativeLayout.this,layoutParams);
			}
		});
		moveAnimator.start();



	}
	public void setClickListener(OnClickListener listener){
		this.listener = listener;
	}
}
