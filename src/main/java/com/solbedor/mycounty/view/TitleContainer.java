/*
 * Shows a horizontally scrolling row of tab labels for stepwise selection, each tab holding a
 * chosen name and an attached object, and draws an underline below the selected tab that slides
 * between tabs. Tabs are TextViews in one LinearLayout, indexed by position in views, with their
 * objects in beans; currentPosition is the selected tab and MostPosition the last active one.
 * initItem fills the row before the first layout. addNext records a choice in the selected tab and
 * opens a placeholder tab after it, hiding later tabs when an earlier tab is chosen again. Tab
 * taps report through onSelectListener and move the underline via translateIndicator.
 */
package com.solbedor.mycounty.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solbedor.mycounty.R;
import com.solbedor.mycounty.bean.LocationAddressBean;
import com.solbedor.mycounty.utils.AutoUtils;

import java.util.ArrayList;

public class TitleContainer extends HorizontalScrollView {

    //未选中的颜色
    private int normalColor = 0xff333333;
    //选中的颜色
    private int selectColor = 0xff1aad19;
    /**
     * Evaluated when the object is built, through AutoUtils scaling.
     */
    private int textSize = (int) AutoUtils.autoTextSize(28);
    private String defaultHint = "请选择";

    private LinearLayout container;
    //私有
    private int currentPosition = 0;
    /**
     * Index of the last tab still in use; tabs past it are hidden or not yet created.
     */
    private int MostPosition = 0;
    private Context context;
    private onSelectListener onSelectListener;
    //底部indicator的颜色
    private int indicatorColor = selectColor;
    //底部indicator的高度
    private int indicatorHeight = 3;
    //indicator下面的间距
    private int indicatorDisBottom = 2;
    private int paddingLeft = AutoUtils.autoWidth(0);
    private int paddingRight = AutoUtils.autoWidth(30);
    private Paint linePaint;
    /**
     * Left and right x of the underline within the tab row; translateIndicator animates it and
     * onDraw reads it.
     */
    float[] lineCur = new float[2];
    private Rect rectCur;
    private long time = 300;
    private int parentPaddingLeft;

    /**
     * Keyed by tab position; hidden tabs lose their beans entries, while their TextViews stay in
     * views and in the container for addTab to reuse.
     */
    SparseArray<Object> beans = new SparseArray<>();
    SparseArray<TextView> views = new SparseArray<>();

    public TitleContainer(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        rectCur = new Rect();

        container = new LinearLayout(context);
        container.setLayoutParams(new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT));
        container.setOrientation(LinearLayout.HORIZONTAL);
        container.setGravity(Gravity.CENTER_VERTICAL);

        addView(container);
        setHorizontalScrollBarEnabled(false);//去除底部滑动条

        setBackgroundColor(getResources().getColor(R.color.white));

        // Runs once after the first layout, when tab bounds are known, and places the underline
        // under the tab at currentPosition. A tab must exist at that index by then, so initItem
        // has to be called before the view is laid out.
        container.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                getViewTreeObserver().removeGlobalOnLayoutListener(this);
                TextView tvTab = (TextView) container.getChildAt(currentPosition);
                getLineBound(tvTab, lineCur);
                parentPaddingLeft = getPaddingLeft();
            }
        });
    }

    public TitleContainer(Context context) {
        this(context, null);
    }

    /**
     * The list must not be empty, since views.get(-1) would return null; tabs follow list order
     * and the last entry's tab is selected.
     */
    public void initItem(ArrayList<LocationAddressBean.LocationAddress> initData) {
        for (int i = 0; i < initData.size(); i++) {
            LocationAddressBean.LocationAddress address = initData.get(i);
            addTab(address.getRegionName(), i);
            beans.put(i, address);
        }
        views.get(initData.size() - 1).setSelected(true);
        currentPosition = initData.size() - 1;
        MostPosition = initData.size() - 1;
    }

    public void initItem() {
        addTab(defaultHint);
        views.get(0).setSelected(true);
        currentPosition = 0;
    }

    public void addNext(String tab, Object object) {

        //重新选择时状态恢复
        if (currentPosition != container.getChildCount() - 1) {
            views.get(container.getChildCount() - 1).setSelected(false);
            TextView textView = views.get(currentPosition);
            textView.setText(defaultHint);
            textView.setSelected(true);
            beans.remove(currentPosition);
            //View后面的隐藏
            for (int i = currentPosition + 1; i < container.getChildCount(); i++) {
                views.get(i).setVisibility(View.GONE);
                beans.remove(i);
            }
            MostPosition = currentPosition;
        }
        // The following tab becomes the placeholder first, then the selected tab gets the chosen
        // name, and both positions store the same object. Example: tab A, then a placeholder at
        // selected position 1: addNext("C", c) renames tab 1 to C and creates a placeholder at 2.
        addTab(defaultHint, currentPosition + 1);
        addTab(tab, currentPosition);
        beans.put(currentPosition, object);
        beans.put(currentPosition + 1, object);
        // The underline moves only after a layout in which the new tab exists, since getLineBound
        // reads its left and right edges; the listener removes itself once that holds.
        container.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (container.getChildCount() >= currentPosition + 2) {
                    getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    translateIndicator(currentPosition + 1, false);
                }
            }
        });
        // One more active tab; after the reset branch this makes MostPosition currentPosition + 1.
        MostPosition++;
    }

    private void addTab(String tab) {
        addTab(tab, 0);
    }

    /**
     * Reuses a TextView already stored at this position, showing it again with new text; otherwise
     * it builds one and inserts it at that index in the container.
     */
    private void addTab(String tab, final int position) {
        TextView textView = views.get(position);
        if (textView != null) {
            textView.setText(tab);
            textView.setVisibility(VISIBLE);
        } else {
            textView = new TextView(context);
            textView.setText(tab);
            textView.setGravity(Gravity.CENTER_HORIZONTAL);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            // The tag stores the position that the click listener reads back.
            textView.setTag(position);
            textView.setTextColor(createColorStateList());
            textView.setPadding(paddingLeft, 0, paddingRight, 0);
            textView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = (Integer) v.getTag();
                    // A tap is ignored only when the tab is both selected and the last active one.
                    // The listener gets the previous tab's object as parent (null for tab 0), the
                    // tab's own object, and whether it is the last active tab.
                    if (position != currentPosition || position != MostPosition) {
                        if (onSelectListener != null)
                            onSelectListener.onSelect(position, position == 0 ? null : beans.get(position - 1), beans.get(position), position == MostPosition);
                        translateIndicator(position, false);
                    }
                }
            });
            container.addView(textView, position);
            views.put(position, textView);
        }
    }

    public void changeLastTab(String tab, Object object) {
        // Renames the selected tab and replaces its object.
        TextView textView = views.get(currentPosition);
        textView.setText(tab);
        beans.put(currentPosition, object);
        translateIndicator(currentPosition, false);
    }

    private void translateIndicator(int position, boolean isMust) {
        // Negative positions are ignored, and so is a repeat of the selected position unless
        // isMust is set.
        if (position < 0) return;
        if (!isMust && currentPosition == position) return;
        final TextView tvCur = (TextView) container.getChildAt(currentPosition);
        final TextView tvFur = (TextView) container.getChildAt(position);

        tvCur.setSelected(false);
        tvFur.setSelected(true);

        final float[] lineFur = new float[2];
        getLineBound(tvFur, lineFur);

        final float disX = lineFur[0] - lineCur[0];
        final float disY = lineFur[1] - lineCur[1];

        // Start bounds are copied because lineCur is overwritten during the animation, and
        // interpolation must start from fixed values.
        final float[] lineCache = lineCur.clone();

        ValueAnimator valueAnimator = new ValueAnimator();
        valueAnimator.setFloatValues(0, 1);
        final float rate = getRate(currentPosition - position);
        // Duration grows with distance: 300 ms for a neighbour, 600 ms for 2 to 4 tabs, and 1200
        // ms beyond that.
        valueAnimator.setDuration((long) (time * rate));
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            float process = 0;

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float animatedFraction = animation.getAnimatedFraction();
                if (animatedFraction == 1) {
                    lineCur[0] = lineFur[0];
                    lineCur[1] = lineFur[1];
                    invalidate();
                } else if (animatedFraction - process > 0.4 / rate) {
                    process = animatedFraction;
                    lineCur[0] = (int) (process * disX + lineCache[0]);
                    lineCur[1] = (int) (process * disY + lineCache[1]);
                    invalidate();
                }
            }

        });
        valueAnimator.start();

        // Set at once, before the animation ends, so the next call deselects this tab.
        currentPosition = position;

    }

    /**
     * |dis| of 0 or 1 gives 1, 2 to 4 gives 2, and 5 or more gives 4.
     */
    public float getRate(int dis) {
        int di = Math.abs(dis);
        float rate = 4;
        if (di < 2) rate = 1;
        else if (di < 5) rate = 2;
        return rate;

    }

    private void getLineBound(TextView textView, float[] bound) {
        if (bound.length >= 2) {
            bound[0] = textView.getLeft();
            bound[1] = textView.getRight();

            String text = (String) textView.getText();
            Paint paint = textView.getPaint();
            paint.getTextBounds(text, 0, text.length(), rectCur);
            int tcWd = rectCur.right - rectCur.left;
            // Centres a bar of text width inside the padded area. Example: left 0, right 200,
            // paddings 0 and 30, text width 100: dis = (200 - 30 - 100) / 2 = 35, so the bar runs
            // from 35 to 135.
            float dis = (bound[1] - bound[0] - paddingLeft - paddingRight - tcWd) / 2;
            bound[0] = bound[0] + paddingLeft + dis;
            bound[1] = bound[1] - paddingRight - dis;
        }

    }

    /**
     * 创建不同状态的颜色
     */
    private ColorStateList createColorStateList() {
        int[] slectState = new int[]{android.R.attr.state_selected};
        int[] pressState = new int[]{android.R.attr.state_pressed};
        int[] normalState = new int[]{};

        int[][] states = new int[3][];

        states[0] = slectState;
        states[1] = pressState;
        states[2] = normalState;

        // The first matching state set wins, so the empty set, which matches any state, comes
        // last; selected or pressed tabs use selectColor and all others normalColor.
        int[] ColorState = new int[]{selectColor, selectColor, normalColor};

        return new ColorStateList(states, ColorState);
    }

    /**
     * 绘制indicator
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The paint is made on the first draw and reused.
        if (linePaint == null) {
            linePaint = new Paint();
            linePaint.setColor(indicatorColor);
        }
        // x is shifted by the padding read after the first layout.
        canvas.drawRect(lineCur[0] + parentPaddingLeft, getHeight() - indicatorDisBottom - indicatorHeight, lineCur[1] + parentPaddingLeft, getHeight() - indicatorDisBottom, linePaint);
    }

    public void setOnSelectListener(onSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    public interface onSelectListener {
        void onSelect(int position, Object parentBean, Object tabBean, boolean isLastTab);
    }
}
