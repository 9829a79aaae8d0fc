/*
 * Draws a one-month calendar grid: a coloured band of weekday labels from Sunday to Saturday, then
 * one numbered cell per day in week rows. The selected day gets a filled circle, and when the
 * loaded month is today's month, earlier days are drawn in a faint colour. updateMonthAndYear
 * loads a month by setting the month length, the weekday of the 1st and the selection, which
 * onMeasure, the drawing methods and onTouchEvent all read. Pixel sizes are fixed in the
 * constructor and the column gap in onSizeChanged. A tap on an allowed day becomes the new
 * selection, is reported to the OnItemClickListener and triggers a redraw.
 */
package com.solbedor.mycounty.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.solbedor.mycounty.utils.AutoUtils;
import com.solbedor.mycounty.utils.ScreenUtils;

import java.util.Calendar;

/**
 * 自定义的日历View
 */
public class SignView extends View {
    /**
     * Index 0 is Sunday, matching getColumnIndex, which puts Calendar.SUNDAY in column 0.
     */
    private static final String[] WEEK_MARK = {"日", "一", "二", "三", "四", "五", "六"};

    /**
     * These sizes and VERTICAL_SPACE are design values; the constructor converts them to pixels
     * through AutoUtils before anything is drawn.
     */
    private static final int VERTICAL_MARGIN = 40; // 边缘垂直边距
    private static final int HORIZONTAL_MARGIN = 39; // 边缘水平边距
    private static final int CELL_SIZE = 80;       // 日历单元尺寸
    private static final int CELL_TEXT_SIZE = 26;
    private static final int MARKER_TEXT_SIZE = 30;

    private static final int VERTICAL_SPACE = 36;    // 单元格之间垂直间隔距离

    private static final int MAX_COLUMN = 7;       // 日历一行最多的列数

    private static final int COLOR_MARKER_WEEKDAY_BG = 0xff7db398; // 日历周对应背景颜色
    private static final int COLOR_BACKGROUND_NORMAL = 0xff9c9c9c; // 日历正常单元格背景颜色
    private static final int COLOR_BACKGROUND_HIGHLIGHT = 0xff27cc6d; // 日历高亮显示标记的背景颜色
    /**
     * Alpha 0x33 makes past day numbers translucent.
     */
    private static final int COLOR_BACKGROUND_PAST = 0x33313333; // 之前日期的背景颜色

    private static final int COLOR_MARKER_WEEKDAY = Color.WHITE;       // 日历标记字体颜色
    private static final int COLOR_TEXT_NORMAL = 0xff313333;              // 日历正常单元格字体颜色
    private static final int COLOR_TEXT_HIGHLIGHT = Color.WHITE;       // 日历高亮显示标记的字体颜色
    private static final int COLOR_SELECT = Color.WHITE;

    private Paint paintWeekday;
    private Paint paintWeekdayBg;

    private Paint paintTextNormal;

    private Paint paintTextSelect;

    private Paint paintTextHighlight;

    private Paint paintBackgroundPast;

    private Paint paintBackgroundHighlight;

    /**
     * Pixel sizes are filled by initResolution; horizontalSpace instead comes from onSizeChanged
     * and stays 0 until the view has a size.
     */
    private int cellSize;

    private int horizontalMargin;

    private int verticalMargin;

    private int verticalSpace;

    private int horizontalSpace;

    /**
     * Calendar.DAY_OF_WEEK of the 1st of the loaded month, 1 for Sunday through 7 for Saturday;
     * onTouchEvent uses it to turn a grid position into a day.
     */
    private int dayOfWeek;

    private int sumDayOfMonth;

    /**
     * Number of days in the first grid row, from the 1st up to Saturday; getRowIndex counts rows
     * from it.
     */
    private int daysOfFirstWeek;

    /**
     * Offsets added to a box's vertical centre to get the text baseline that centres the text;
     * initData derives them from font metrics.
     */
    private int deltaTextMarkerY;

    private int markerTextY;

    private int deltaTextCellY;

    /**
     * Top of the day grid, directly below the weekday band.
     */
    private int verticalCellTop;

    private OnItemClickListener onItemClickListener;

    private int dayOfMonthToday;

    private boolean isShowSign = false;
    /**
     * Today's day, month (0-based, as Calendar.MONTH) and year, captured once in initData and
     * compared with the loaded month to find past days.
     */
    private int today;

    private int todayMonth;
    private int todayYear;

    /**
     * The loaded month and selected day, -1 until updateMonthAndYear runs; CurrentMonth is 0-based
     * like todayMonth, so the two compare directly.
     */
    private int CurrentDay=-1;
    private int CurrentMonth =-1;
    private int CurrentYear =-1;

    public SignView(Context context) {
        this(context, null);
    }

    public SignView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public SignView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // initData must run last: it reads verticalMargin and cellSize from initResolution and
        // font metrics from the paints built by initPaint.
        initResolution();
        initPaint();
        initData();
    }

    /**
     * 自适应不同手机的分辨率
     */
    private void initResolution() {
        verticalSpace = AutoUtils.getDisplayHeightValue(VERTICAL_SPACE);
        verticalMargin = AutoUtils.getDisplayHeightValue(VERTICAL_MARGIN);
        horizontalMargin = AutoUtils.getDisplayWidthValue(HORIZONTAL_MARGIN);
        cellSize = (int) AutoUtils.autoTextSize(CELL_SIZE);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Row count comes from the row of the last day. Example: a 31-day month whose 1st is a
        // Saturday has daysOfFirstWeek 1, so day 31 gives ceil(30/7) = 5, which means 6 rows.
        // Before any month is loaded, sumDayOfMonth is 0, which gives 1 row.
        int row = getRowIndex(sumDayOfMonth) + 1;
        // Height stacks the top margin and weekday band (verticalMargin + cellSize), one
        // verticalSpace plus one cellSize per row, and 2 * verticalMargin + cellSize / 2 below the
        // last row. Only the height is forced to EXACTLY; the width spec passes through unchanged.
        int height = (verticalSpace * (row) + cellSize * (row + 1) + verticalMargin * 2 + verticalMargin + cellSize / 2);
        //重新计算控件的宽高
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private void initPaint() {
        int markerTextSize = (int) AutoUtils.autoTextSize(MARKER_TEXT_SIZE);
        int cellTextSize = (int) AutoUtils.autoTextSize(CELL_TEXT_SIZE);
        // Paint that used to draw the week marker.
        paintWeekday = new Paint();
        paintWeekday.setAntiAlias(true);
        paintWeekday.setColor(COLOR_MARKER_WEEKDAY);
        paintWeekday.setTextSize(markerTextSize);
        paintWeekday.setTextAlign(Paint.Align.CENTER);

        // Paint that used to draw the week marker background color.
        paintWeekdayBg = new Paint();
        paintWeekdayBg.setAntiAlias(true);
        paintWeekdayBg.setColor(COLOR_MARKER_WEEKDAY_BG);

        // Paint that used to draw the normal day number.
        paintTextNormal = new Paint();
        paintTextNormal.setAntiAlias(true);
        paintTextNormal.setColor(COLOR_TEXT_NORMAL);
        paintTextNormal.setTextSize(cellTextSize);
        paintTextNormal.setTextAlign(Paint.Align.CENTER);

        // Selected day numbers are white so they stay readable on the filled highlight circle.
        paintTextSelect = new Paint();
        paintTextSelect.setAntiAlias(true);
        paintTextSelect.setColor(COLOR_SELECT);
        paintTextSelect.setTextSize(cellTextSize);
        paintTextSelect.setTextAlign(Paint.Align.CENTER);

        // Paint that used to draw the highlight day number.
        paintTextHighlight = new Paint();
        paintTextHighlight.setAntiAlias(true);
        paintTextHighlight.setColor(COLOR_TEXT_HIGHLIGHT);
        paintTextHighlight.setTextSize(cellTextSize);
        paintTextHighlight.setTextAlign(Paint.Align.CENTER);

        // Paint that used to draw the past day number.
        paintBackgroundPast = new Paint();
        paintBackgroundPast.setAntiAlias(true);
        paintBackgroundPast.setColor(COLOR_BACKGROUND_PAST);
        paintBackgroundPast.setTextSize(cellTextSize);
        paintBackgroundPast.setTextAlign(Paint.Align.CENTER);

        // Paint to set the highlight marker's background color.
        paintBackgroundHighlight = new Paint();
        paintBackgroundHighlight.setAntiAlias(true);
        paintBackgroundHighlight.setColor(COLOR_BACKGROUND_HIGHLIGHT);
        paintBackgroundHighlight.setStrokeWidth(2F);
        paintBackgroundHighlight.setStyle(Paint.Style.FILL);
    }

    private void initData() {
        Paint.FontMetricsInt fmiMarker = paintWeekday.getFontMetricsInt();
        // Baseline offset from a box centre: minus half the font height minus the negative top.
        // Example: top -30 and bottom 8 give -19 + 30 = 11, so a baseline 11 px below the centre
        // puts the glyph box evenly around it.
        deltaTextMarkerY = -(fmiMarker.bottom - fmiMarker.top) / 2 - fmiMarker.top;
        // Centre of a cell-sized box that starts one margin from the top; drawWeekMark uses it
        // directly as the label baseline.
        markerTextY = verticalMargin + cellSize / 2;

        Paint.FontMetricsInt fmiCell = paintTextNormal.getFontMetricsInt();
        deltaTextCellY = -(fmiCell.bottom - fmiCell.top) / 2 - fmiCell.top;
        verticalCellTop = verticalMargin + cellSize;

        // Read only at construction, so later calls keep comparing against this date.
        Calendar calendar = Calendar.getInstance(); // 记录今天的日期
        today = calendar.get(Calendar.DAY_OF_MONTH);
        todayMonth = calendar.get(Calendar.MONTH);
        todayYear = calendar.get(Calendar.YEAR);
    }

    /**
     * Shorthand that also requests a new layout and a redraw.
     */
    public void updateMonthAndYear(int sel_year,int sel_month,int CurrentDay ) {
        updateMonthAndYear(sel_year, sel_month, CurrentDay, false);
    }

    /**
     * sel_month is 1-based (1 for January) and is shifted to Calendar's 0-based month; a
     * CurrentDay outside 1 to the month length leaves no day highlighted.
     */
    public void updateMonthAndYear(int sel_year, int sel_month,int CurrentDay, boolean isFirst) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(sel_year, sel_month - 1, 1);
        // getActualMaximum gives the real length of that month, 28 to 31, leap years included.
        sumDayOfMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);

        dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);                 //当月一号是星期几
        // Example: a 1st on Thursday (DAY_OF_WEEK 5) leaves 7 - 5 + 1 = 3 days, Thursday to
        // Saturday, in the first row.
        daysOfFirstWeek = MAX_COLUMN - dayOfWeek + 1;   //第一周的天数
        this.CurrentDay = CurrentDay;
        this.CurrentMonth=sel_month-1;
        this.CurrentYear= sel_year;

        // With isFirst set, no layout or redraw is requested here. The row count may change, so the
        // height is measured again.
        if (!isFirst) {
            requestLayout();
            invalidate();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // Six gaps separate seven columns. Example: w 720, cellSize 80 and horizontalMargin 39
        // give (720 - 560 - 78) / 6 = 13 px, with integer division dropping the remainder.
        horizontalSpace = (w - cellSize * MAX_COLUMN - horizontalMargin * 2) / 6;
    }

    @Override
    public void draw(Canvas canvas) {
        // Drawing after super.draw places the calendar over the background; circles go before
        // numbers so the selected number stays visible on its circle.
        super.draw(canvas);

        drawWeekMark(canvas);
        drawCellsBackground(canvas);
        drawCells(canvas);
    }

    private void drawWeekMark(Canvas canvas) {
        // The band is as wide as ScreenUtils reports the screen, not the view, and reaches down to
        // the top of the day grid.
        canvas.drawRect(0, 0,
                ScreenUtils.getScreenWidth(getContext()), verticalCellTop, paintWeekdayBg); // 绘制星期背景

        int y = markerTextY;
        for (int i = 0; i < MAX_COLUMN; i++) {
            // Column centre is the margin, plus i steps of cell plus gap, plus half a cell; day
            // cells use the same formula, so labels line up with their columns.
            int x = horizontalMargin + (horizontalSpace + cellSize) * i + cellSize / 2;
            canvas.drawText(WEEK_MARK[i], x, y, paintWeekday);
        }
    }

    private void drawCellsBackground(Canvas canvas) {
        for (int i = 1; i <= sumDayOfMonth; i++) {
            drawCellBackground(canvas, i, getColumnIndex(i), getRowIndex(i));
        }
    }

    private void drawCellBackground(Canvas canvas, int dayOfMonth, int columnIndex, int rowIndex) {
        int x = horizontalMargin + (horizontalSpace + cellSize) * columnIndex + cellSize / 2;
        // Row centre is the grid top, plus one verticalSpace above each row including the first,
        // plus the cells of earlier rows and half a cell.
        int y = verticalCellTop + verticalSpace * (rowIndex + 1) + cellSize * rowIndex + cellSize / 2;
        // Only the selected day gets a shape; other days have no background.
        if (dayOfMonth == this.CurrentDay) {
            //绘制高亮的背景
            canvas.drawCircle(x, y, cellSize / 2, paintBackgroundHighlight);
        }
    }

    private void drawCells(Canvas canvas) {

        //设置日历过去日期
        if (todayYear == CurrentYear && todayMonth == CurrentMonth) {
            // When month and year both match today's, days before today use the faint paint and
            // skip the selection colour, and drawCell handles today onward.
            for (int i = 1; i < today; i++) {
                int x = horizontalMargin + getColumnIndex(i) * (horizontalSpace + cellSize) + cellSize / 2;
                int y = verticalCellTop + verticalSpace * (getRowIndex(i) + 1) +
                        cellSize * getRowIndex(i) + cellSize / 2 + deltaTextCellY;
                canvas.drawText(String.valueOf(i), x, y, paintBackgroundPast);
            }

            for (int i = today; i <= sumDayOfMonth; i++) {
                drawCell(canvas, i, getColumnIndex(i), getRowIndex(i));
            }
        } else {
            // Any other month, earlier or later, draws every day normally.
            for (int i = 1; i <= sumDayOfMonth; i++) {
                drawCell(canvas, i, getColumnIndex(i), getRowIndex(i));
            }
        }


    }

    private void drawCell(Canvas canvas, int dayOfMonth, int columnIndex, int rowIndex) {
        String day = String.valueOf(dayOfMonth);
        int x = horizontalMargin + (horizontalSpace + cellSize) * columnIndex + cellSize / 2;
        int y = verticalCellTop + verticalSpace * (rowIndex + 1) + cellSize * rowIndex + cellSize / 2 + deltaTextCellY;
        if (dayOfMonth == this.CurrentDay) {
            //选中日期
            canvas.drawText(day, x, y, paintTextSelect);
        } else {
            //普通日期
            canvas.drawText(day, x, y, paintTextNormal);
        }
    }

    private int getColumnIndex(int dayOfMonth) {
        // Year, month and day are all set before get, so the weekday is resolved for that exact
        // date of the loaded month.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR,CurrentYear);
        calendar.set(Calendar.MONTH,CurrentMonth);
        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
        // Calendar.SUNDAY is 1, so Sunday maps to column 0 and Saturday to 6.
        return dayOfWeek - 1;  //星期天为第0列
    }

    private int getRowIndex(int dayOfMonth) { //计算日期在日历中的行号
        // Example with daysOfFirstWeek 4 (1st on Wednesday): day 1 gives ceil(-3/7) = 0, day 4
        // gives 0, day 5 gives ceil(1/7) = 1, day 11 gives 1 and day 12 gives ceil(8/7) = 2.
        float weight = (dayOfMonth - daysOfFirstWeek) / 7F;
        // Math.ceil of a small negative weight yields -0.0, which abs turns into 0.0 before the
        // cast.
        double rowIndexDouble = Math.abs(Math.ceil(weight));
        return (int) rowIndexDouble;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            float x = event.getX();
            float y = event.getY();
            // Reverses the cell layout: y minus the grid top and the first gap, divided by the row
            // pitch; the int casts drop the fraction.
            int rowIndex = (int) ((y - verticalCellTop - verticalSpace) / (verticalSpace + cellSize));
            int columnIndex = (int) ((x - horizontalMargin) / (horizontalSpace + cellSize));
            // Example with the 1st on Wednesday (dayOfWeek 4): row 0, column 3 gives 0 + 3 - 4 + 2
            // = 1, and row 1, column 0 gives 7 + 0 - 4 + 2 = 5, matching getRowIndex and
            // getColumnIndex.
            int dayOfMonth = rowIndex * MAX_COLUMN + columnIndex - dayOfWeek + 2;

            // Taps right of the last column, outside the month, or on past days of the current
            // month, are consumed without changing the selection.
            if (columnIndex >= MAX_COLUMN || dayOfMonth < 1 || dayOfMonth < today && todayYear == CurrentYear && todayMonth == CurrentMonth || dayOfMonth > sumDayOfMonth) {
                return true;
            } else {
                // The stored selection moves the circle on the redraw requested below; the
                // listener receives the same day.
                this.CurrentDay = dayOfMonth;
                if (onItemClickListener != null) {
                    onItemClickListener.onitemClick(dayOfMonth);
                }
                invalidate();
            }
        }
        // Returning true for every action, ACTION_DOWN included, keeps the view receiving the rest
        // of the gesture, so ACTION_UP reaches the branch above.
        return true;
    }

    /**
     * 通知数据发生改变， 刷新SignView
     */
    public void notifyDataSetChanged() {
        // Only redraws; month data and height are unchanged, so showing a different month still
        // needs updateMonthAndYear.
        invalidate();
    }

    /**
     * Register the callback invoked when the user taps a day of the
     * calendar.
     *
     * @param onItemClickListener The callback invoked when the user taps a
     *                            day of the calendar.
     */
    public void setItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        /**
         * Receives the tapped day of the month, starting at 1.
         */
        void onitemClick(int day);
    }
}
