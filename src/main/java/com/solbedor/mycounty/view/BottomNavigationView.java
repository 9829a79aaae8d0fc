/*
 * A bottom navigation bar that lays out ItemView tabs in equal-width slots and keeps them in step
 * with a ViewPager. The constructor reads styling attributes in initView. setViewPagerAndItems
 * then copies that styling onto each ItemView, adds the items as children, wires their click
 * handlers and a page-change listener, and selects item 0. SelectedPager is the selection state
 * shared by the click path, the public selectItem, initSelectView and the page listener. Each
 * ItemView's alpha (0 to 1) crossfades it between normal and selected looks. setViewPagerAndItems
 * must run before selectItem(int), because items stays null until then.
 */
package com.solbedor.mycounty.view;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.solbedor.mycounty.R;
import com.solbedor.mycounty.activity.LoginActivity;
import com.solbedor.mycounty.utils.AutoUtils;
import com.solbedor.mycounty.utils.Constants;

import java.util.List;

/**
 * 底部导航栏
 */
public class BottomNavigationView extends LinearLayout {

    private ViewPager viewPager;
    private Context mContext;
    /**
     * Index of the item currently drawn as selected; it is read to fade the previous item to 0
     * before a new one is shown.
     */
    private int SelectedPager = 0;
    private List<ItemView> items;
    /**
     * Styling values that every ItemView receives in setViewPagerAndItems; changing them later
     * does not touch items already added.
     */
    private int textSize;
    private int iconHeight;
    private int iconwidth;
    private int iconPaddingTop;
    private int iconPaddingBottom;
    private int textNormalColor;
    private int textSelectedColor;
    private int iconTextPadding;


    public BottomNavigationView(Context context) {
        this(context, null);
    }

    public BottomNavigationView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BottomNavigationView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView(attrs);
    }


    /**
     * Reads the bottom_navigation_view attributes. The pixel defaults are 30 for
     * text, 100 for icon width and height, and 20 for each padding. Text size and vertical
     * paddings are scaled by AutoUtils here; icon width and height are scaled later in
     * setViewPagerAndItems.
     */
    private void initView(AttributeSet attrs) {
        //将子View水平摆放
        this.setOrientation(LinearLayout.HORIZONTAL);
        final TypedArray typedArray = mContext.obtainStyledAttributes(attrs, R.styleable.bottom_navigation_view);
        textSize = typedArray.getDimensionPixelSize(R.styleable.bottom_navigation_view_textSize, 30);
        iconwidth = typedArray.getDimensionPixelSize(R.styleable.bottom_navigation_view_iconWidth, 100);
        iconHeight = typedArray.getDimensionPixelSize(R.styleable.bottom_navigation_view_iconHeight, 100);
        iconPaddingTop = typedArray.getDimensionPixelSize(R.styleable.bottom_navigation_view_iconPaddingTop, 20);

        iconPaddingBottom = typedArray.getDimensionPixelSize(R.styleable.bottom_navigation_view_iconPaddingBottom, 20);
        iconTextPadding = typedArray.getDimensionPixelSize(R.styleable.bottom_navigation_view_iconTextPadding, 20);
        // When the attribute is absent, the colors fall back to the bottomNavigationTextNormal and
        // bottomNavigationTextSelected color resources.
        textNormalColor = typedArray.getColor(R.styleable.bottom_navigation_view_textNormalColor, getResources().getColor(R.color.bottomNavigationTextNormal));
        textSelectedColor = typedArray.getColor(R.styleable.bottom_navigation_view_textSelectedColor, getResources().getColor(R.color.bottomNavigationTextSelected));
        textSize = (int) AutoUtils.autoTextSize(textSize);
        iconPaddingTop = AutoUtils.getDisplayHeightValue(iconPaddingTop);
        iconPaddingBottom = AutoUtils.getDisplayHeightValue(iconPaddingBottom);
        iconTextPadding = AutoUtils.getDisplayHeightValue(iconTextPadding);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        int height = getMeasuredHeight();
        int width = getMeasuredWidth();
        // Until setViewPagerAndItems sets items, the plain LinearLayout layout from super stands.
        if (items != null) {
            // Each slot gets an equal share of the measured width, and integer division drops any
            // remainder. For example, 1080 px over 4 items gives 270 px each, while 1080 px over 7
            // items gives 154 px each and leaves 2 px unused at the right. Child i is paired with
            // item i because the items were added in list order.
            int itemWith = width / items.size();
            int startX = 0;
            for (int i = 0; i < items.size(); i++) {
                ItemView childView = (ItemView) getChildAt(i);
                childView.layout(startX, 0, startX + itemWith, height);
                startX = startX + itemWith;
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The spec sizes are used whatever the mode, so under wrap_content the bar takes the full
        // size the parent allows.
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    /**
     * The pager must already have an adapter whose count equals items.size(), or a
     * RuntimeException is thrown. setOnPageChangeListener replaces any single listener the pager
     * had before.
     */
    public void setViewPagerAndItems(List<ItemView> items, final ViewPager viewPager) {
        this.items = items;
        this.viewPager = viewPager;
        if (viewPager.getAdapter().getCount() != items.size())
            throw new RuntimeException("ViewPager的数目和导航栏的数目不一致!");
        viewPager.setOnPageChangeListener(MyPagerChangerListener);
        for (int i = 0; i < items.size(); i++) {
            final int finalI = i;
            ItemView childView = items.get(i);
            // Icon size is screen-scaled only here: height against display height and width
            // against display width. It is written straight into ItemView's package fields.
            childView.iconHeight = AutoUtils.getDisplayHeightValue(iconHeight);
            childView.iconWidth = AutoUtils.getDisplayWidthValue(iconwidth);
            childView.iconTextPadding = iconTextPadding;
            childView.bottomPadding = iconPaddingBottom;
            childView.paddingTop = iconPaddingTop;
            // setTextSize also measures the title, so each item must have been built with a title.
            childView.setTextSize(textSize);
            childView.textNormalColor = textNormalColor;
            childView.textSelcetedColor = textSelectedColor;
            addView(childView);
            items.get(i).setOnClickListener(new OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    // Without a token, tapping item 1 or item 2 opens
                                                    // LoginActivity and leaves both the selection and
                                                    // the page unchanged. Any other item, or any item
                                                    // once a token exists, goes through selectItem.
                                                    if (TextUtils.isEmpty(Constants.token)) {
                                                        if (finalI == 1) {
                                                            Intent intent = new Intent(mContext, LoginActivity.class);
                                                            mContext.startActivity(intent);
                                                        }else if (finalI==2){
                                                            Intent intent = new Intent(mContext, LoginActivity.class);
                                                            mContext.startActivity(intent);
                                                        }
                                                        else {
                                                            selectItem(viewPager, finalI, items);
                                                        }
                                                    } else {

                                                        selectItem(viewPager, finalI, items);
                                                    }
                                                }
                                            }

            );
        }
        initSelectView();
    }

    /**
     * The listener is told first. Then the old item fades to 0, the pager jumps without smooth
     * scrolling, and the new item is set to full alpha.
     */
    private void selectItem(ViewPager viewPager, int finalI, List<ItemView> items) {
        if (onSelectItemListener != null) {
            onSelectItemListener.onSelect(finalI);
        }
        items.get(SelectedPager).setmAlpha(0);
        viewPager.setCurrentItem(finalI, false);
        items.get(finalI).setmAlpha(1);
        SelectedPager = finalI;
    }

    //初始化选中
    private void initSelectView() {
        // The other items keep ItemView's default alpha of 0, so only the first tab starts out
        // selected.
        items.get(0).setmAlpha(1);
        viewPager.setCurrentItem(0);
        SelectedPager = 0;

    }

    /**
     * During a swipe, position is the page on the left and positionOffset is how far the swipe has
     * moved toward position + 1. The two tabs crossfade: an offset of 0.3 gives the left tab alpha
     * 0.7 and the right tab 0.3. An offset of 0 means the pager has settled, so nothing changes.
     */
    ViewPager.OnPageChangeListener MyPagerChangerListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            if (positionOffset > 0.0) {
                items.get(position).setmAlpha(1 - positionOffset);
                items.get(position + 1).setmAlpha(positionOffset);
            }

        }

        @Override
        public void onPageSelected(int position) {
            // This only records the index; the alpha values come from onPageScrolled or
            // selectItem.
            if (position != SelectedPager) {
                SelectedPager = position;
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };
    /**
     * Optional callback, invoked only from tab clicks; swipes and the public selectItem do not
     * call it.
     */
    private onSelectListener onSelectItemListener;

    public void setOnSelectItemListener(onSelectListener listener) {
        onSelectItemListener = listener;
    }

    /**
     * Same steps as a tab click, but with no login check and no listener call. Positions past the
     * last index are ignored.
     */
    public void selectItem(int position) {
        if (position <= items.size() - 1) {
            items.get(SelectedPager).setmAlpha(0);
            viewPager.setCurrentItem(position, false);
            items.get(position).setmAlpha(1);
            SelectedPager = position;
        }
    }

    public interface onSelectListener {
        void onSelect(int position);
    }

}
