/*
 * Draws one bottom-navigation tab: an icon centered horizontally with its title below it. The
 * normal and selected bitmaps and text colors are crossfaded by mAlpha, which runs from 0 (normal)
 * to 1 (selected). BottomNavigationView writes the sizes, paddings and colors into the package
 * fields, and setTextSize must run before the first draw because it creates textPaint and
 * textRect. onLayout records width and height, which onDraw uses to center the content.
 */
package com.solbedor.mycounty.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

public class ItemView extends View {
	Paint iconPaint;
	private Paint textPaint;
	private Rect iconRect;
	private Rect textRect;
	private String title;
	private Bitmap selectBitmap;
	private Bitmap normalBitmap;
	int textNormalColor;
	int textSelcetedColor;
	private int width;
	private int height;
	int iconWidth=100;
	int iconHeight=100;
	int iconTextPadding=2;
	int bottomPadding=10;
	int paddingTop=10;
	int textSize=0;
	/**
	 * 0 draws only the normal look and 1 draws only the selected look; values in between blend the
	 * two.
	 */
	float mAlpha = 0;
	
	public ItemView(Context context,int normalImag,int selectedImag,String title) {
		super(context);
		iconPaint = new Paint();
		mIconDrawRect = new Rect();
		this.title = title;
		// Both bitmaps are decoded once here and reused on every draw.
		selectBitmap = BitmapFactory.decodeResource(getResources(), selectedImag);
		normalBitmap = BitmapFactory.decodeResource(getResources(), normalImag);
	}


	public ItemView(Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
		iconPaint = new Paint();
		mIconDrawRect = new Rect();
	}
	public void setTextSize(int size){
		this.textSize = size;
		initTextRect();
	}
	private void initTextRect(){
		textRect = new Rect();
		textPaint=new Paint();
		textPaint.setTextSize(textSize);
		textPaint.setAntiAlias(true);
		// textRect first holds the measured text bounds; onDraw reads its width and height before
		// moving it into position.
		textPaint.getTextBounds(title, 0,title.length(), textRect);
	}
	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
        width = right - left;
        height = bottom - top;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
	    iconRect = new Rect();
		// paddingTop为-1时，图标和文字整体垂直居中
		if(paddingTop==-1)
			paddingTop=(height - textRect.height()-iconHeight-iconTextPadding)/2;
        // paddingTop = -1 is overwritten on the first draw and keeps that value on later draws.
        // For example, height 150, text height 30, icon 80 and padding 10 give (150 − 30 − 80 −
        // 10) / 2 = 15.
        iconRect.set((width - iconWidth)/2, paddingTop, (width - iconWidth)/2 + iconWidth, paddingTop + iconHeight);
        // Right and bottom are written as left + width and top + height, so the size measured in
        // initTextRect survives repeated draws.
        textRect.set((width - textRect.width())/2, paddingTop + iconHeight+iconTextPadding, (width - textRect.width())/2+textRect.width(), paddingTop + iconHeight+iconTextPadding+textRect.height());
        
        // Alpha is rounded up, so mAlpha 0.3 gives ceil(76.5) = 77 for the selected layer and 255
        // − 77 = 178 for the normal layer.
        int drawAlpha = (int) (Math.ceil(255 * mAlpha));
		// - 将要绘制的icon
        iconPaint.reset();
        iconPaint.setAntiAlias(true);
        iconPaint.setFilterBitmap(true);
        iconPaint.setAlpha(255 - drawAlpha);
		canvas.drawBitmap(normalBitmap, null,
				availableToDrawRect(iconRect,normalBitmap), iconPaint);

        iconPaint.reset();
        iconPaint.setAntiAlias(true);
        iconPaint.setFilterBitmap(true);
        iconPaint.setAlpha(drawAlpha);
		canvas.drawBitmap(selectBitmap, null,
                availableToDrawRect(iconRect,selectBitmap), iconPaint);


		// - 将要绘制的文本
		textPaint.setColor(textNormalColor);
		textPaint.setAlpha(255 - drawAlpha);
		// drawText takes a baseline as its y value, so textRect.bottom puts the text bottom at the
		// rect bottom.
		canvas.drawText(title, textRect.left, textRect.bottom, textPaint);


        textPaint.setColor(textSelcetedColor);
		textPaint.setAlpha(drawAlpha);
		canvas.drawText(title, textRect.left, textRect.bottom, textPaint);

	}
	public void setmAlpha(float alpha) {
		// Values outside 0..1 are ignored, leaving the current alpha as it was.
		if(alpha<0||alpha>1)
			return;
		this.mAlpha = alpha;
		
		// invalidate only works on the UI thread; calls from other threads use postInvalidate
		// instead.
		if (Looper.getMainLooper() == Looper.myLooper()) {
            invalidate();
        } else {
            postInvalidate();
        }
		
	}
	   /**
     * 复用的图标绘制区域
     */
    Rect mIconDrawRect;
    /**
     * The bitmap is scaled by the smaller of the two ratios and centered on the other axis. For
     * example, a 100×100 area and a 200×100 bitmap give wRatio 0.5 and hRatio 1.0, so dy = (100 −
     * 100 × 0.5) / 2 = 25 and the bitmap is drawn at 100×50. The returned mIconDrawRect is shared
     * and overwritten on each call.
     */
    private Rect availableToDrawRect(Rect availableRect, Bitmap bitmap) {
        float dx = 0;
        float dy = 0;
        // 按较小的缩放比例等比缩放，并在可用区域内居中
        float wRatio = availableRect.width() * 1.0f / bitmap.getWidth();
        float hRatio = availableRect.height() * 1.0f / bitmap.getHeight();

        if (wRatio > hRatio) {
            dx = (availableRect.width() - bitmap.getWidth() * hRatio) / 2.0f;
        } else {
            dy = (availableRect.height() - bitmap.getHeight() * wRatio) / 2.0f;
        }

        int l = (int) (availableRect.left + dx + 0.5f);
        int t = (int) (availableRect.top + dy + 0.5f);
        int r = (int) (availableRect.right - dx + 0.5f);
        int b = (int) (availableRect.bottom - dy + 0.5f);

        mIconDrawRect.set(l, t, r, b);
        return mIconDrawRect;

    }
}
