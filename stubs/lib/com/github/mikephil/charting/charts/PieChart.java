// Stands in for MPAndroidChart 3.0.x's com.github.mikephil.charting.charts.PieChart: draws the
// slices of its PieData (swept in by animateY) with their value texts, an optional hole and
// translucent ring, centre text and the legend; dragging rotates it (with a decelerating fling) and
// a tap highlights the slice under the finger and reports it to the listener.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.util.List;

public class PieChart extends View {
    private final float density;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final RectF oval = new RectF();
    private PieData data;
    private OnChartValueSelectedListener listener;
    private boolean usePercentValues, drawHole = true, drawCenterText = true, rotationEnabled = true;
    private boolean highlightPerTap = true, drawEntryLabels = true;
    private float extraLeft, extraTop, extraRight, extraBottom;
    private float frictionCoef = 0.9f;
    private CharSequence centerText;
    private int holeColor = Color.WHITE, transparentCircleColor = Color.WHITE, transparentCircleAlpha = 100;
    private float holeRadius = 50f, transparentCircleRadius = 55f;
    private float rotationAngle = 270f;
    private int entryLabelColor = Color.WHITE;
    private float entryLabelTextSize = 13f;
    private float phase = 1f;
    private int highlighted = -1;
    private float centerX, centerY, radius;
    private float touchStartX, touchStartY, lastAngle, angularVelocity;
    private long lastMoveTime;
    private boolean moved;

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
    }

    public void setUsePercentValues(boolean enabled) {
        usePercentValues = enabled;
    }

    /**
     * This stub keeps the description but onDraw never draws it, unlike MPAndroidChart, where an
     * enabled description's text is drawn on the chart.
     */
    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    /** Extra space (dp) kept free around the chart. */
    public void setExtraOffsets(float left, float top, float right, float bottom) {
        extraLeft = left * density;
        extraTop = top * density;
        extraRight = right * density;
        extraBottom = bottom * density;
    }

    /** How much of its speed a fling keeps per frame: 0 stops at once, close to 1 spins long. */
    public void setDragDecelerationFrictionCoef(float coef) {
        frictionCoef = Math.max(0f, Math.min(coef, 0.999f));
    }

    public void setCenterText(CharSequence text) {
        centerText = text;
    }

    public void setDrawCenterText(boolean enabled) {
        drawCenterText = enabled;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        drawHole = enabled;
    }

    public void setHoleColor(int color) {
        holeColor = color;
    }

    public void setTransparentCircleColor(int color) {
        transparentCircleColor = color;
    }

    public void setTransparentCircleAlpha(int alpha) {
        transparentCircleAlpha = alpha;
    }

    /** In percent of the pie's radius. */
    public void setHoleRadius(float percent) {
        holeRadius = percent;
    }

    /** In percent of the pie's radius. */
    public void setTransparentCircleRadius(float percent) {
        transparentCircleRadius = percent;
    }

    /** Where the first slice starts, in degrees clockwise from 3 o'clock. */
    public void setRotationAngle(float angle) {
        rotationAngle = angle;
    }

    public void setRotationEnabled(boolean enabled) {
        rotationEnabled = enabled;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        highlightPerTap = enabled;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener l) {
        listener = l;
    }

    public void setEntryLabelColor(int color) {
        entryLabelColor = color;
    }

    public void setDrawEntryLabels(boolean enabled) {
        drawEntryLabels = enabled;
    }

    /** In dp. */
    public void setEntryLabelTextSize(float size) {
        entryLabelTextSize = size;
    }

    public void setData(PieData data) {
        this.data = data;
        highlighted = -1;
        invalidate();
    }

    /** Highlights the entries given (a pie shows one), or none for null. Tells no listener. */
    public void highlightValues(Highlight[] highs) {
        highlighted = highs == null || highs.length == 0 ? -1 : (int) highs[0].getX();
        invalidate();
    }

    /** Sweeps the slices in from nothing over the given time. */
    public void animateY(int durationMillis, Easing.EasingOption easing) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.setInterpolator(easing);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                phase = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    private float total(List<PieEntry> entries) {
        float total = 0;
        for (PieEntry e : entries) {
            total += e.getY();
        }
        return total;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setTextAlign(Paint.Align.LEFT);
        if (data == null || data.getDataSet().getEntries().isEmpty()) {
            paint.setColor(Color.rgb(247, 189, 51));
            paint.setTextSize(12 * density);
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText("No chart data available.", getWidth() / 2f, getHeight() / 2f, paint);
            return;
        }
        PieDataSet set = data.getDataSet();
        List<PieEntry> entries = set.getEntries();
        float legendWidth = drawLegend(canvas, set);
        float shift = set.getSelectionShift() * density;
        float left = extraLeft, top = extraTop;
        float right = getWidth() - extraRight - (legend.isDrawInsideEnabled() ? 0 : legendWidth);
        float bottom = getHeight() - extraBottom;
        centerX = (left + right) / 2;
        centerY = (top + bottom) / 2;
        radius = Math.max(0, Math.min(right - left, bottom - top) / 2 - shift);

        float total = total(entries);
        float angle = rotationAngle;
        for (int i = 0; i < entries.size(); i++) {
            float sweep = total == 0 ? 0 : entries.get(i).getY() / total * 360f * phase;
            float gap = radius == 0 ? 0 : (float) Math.toDegrees(set.getSliceSpace() * density / radius);
            if (sweep > gap) {
                float dx = 0, dy = 0;
                if (i == highlighted) {
                    double mid = Math.toRadians(angle + sweep / 2);
                    dx = (float) Math.cos(mid) * shift;
                    dy = (float) Math.sin(mid) * shift;
                }
                oval.set(centerX - radius + dx, centerY - radius + dy, centerX + radius + dx, centerY + radius + dy);
                paint.setColor(set.getColor(i));
                canvas.drawArc(oval, angle + gap / 2, sweep - gap, true, paint);
            }
            angle += sweep;
        }

        if (drawHole) {
            paint.setColor(transparentCircleColor);
            paint.setAlpha(transparentCircleAlpha);
            canvas.drawCircle(centerX, centerY, radius * transparentCircleRadius / 100f, paint);
            paint.setColor(holeColor);
            canvas.drawCircle(centerX, centerY, radius * holeRadius / 100f, paint);
        }
        if (drawCenterText && centerText != null && centerText.length() > 0) {
            paint.setColor(Color.BLACK);
            paint.setTextSize(12 * density);
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(centerText.toString(), centerX, centerY - (paint.ascent() + paint.descent()) / 2, paint);
        }

        paint.setTextAlign(Paint.Align.CENTER);
        float textRadius = drawHole ? radius * (1 + holeRadius / 100f) / 2 : radius * 0.7f;
        angle = rotationAngle;
        for (int i = 0; i < entries.size(); i++) {
            PieEntry e = entries.get(i);
            float sweep = total == 0 ? 0 : e.getY() / total * 360f * phase;
            double mid = Math.toRadians(angle + sweep / 2);
            float x = centerX + (float) Math.cos(mid) * textRadius;
            float y = centerY + (float) Math.sin(mid) * textRadius;
            paint.setColor(data.getValueTextColor());
            paint.setTextSize(data.getValueTextSize() * density);
            canvas.drawText(data.getFormattedValue(usePercentValues && total != 0 ? e.getY() / total * 100f : e.getY()), x, y, paint);
            if (drawEntryLabels && e.getLabel() != null) {
                y += paint.getFontSpacing();
                paint.setColor(entryLabelColor);
                paint.setTextSize(entryLabelTextSize * density);
                canvas.drawText(e.getLabel(), x, y, paint);
            }
            angle += sweep;
        }
    }

    /** Draws the legend in one column at the top right; returns its width. */
    private float drawLegend(Canvas canvas, PieDataSet set) {
        // The legend is always drawn here, reading only its entry spaces, y offset and draw-inside
        // flag. MPAndroidChart instead skips a disabled legend and places an enabled one by its
        // alignment and orientation.
        List<PieEntry> entries = set.getEntries();
        paint.setTextSize(10 * density);
        paint.setTextAlign(Paint.Align.LEFT);
        float form = 8 * density, space = legend.getXEntrySpace() * density, margin = 5 * density;
        float textWidth = 0;
        for (PieEntry e : entries) {
            if (e.getLabel() != null) {
                textWidth = Math.max(textWidth, paint.measureText(e.getLabel()));
            }
        }
        float width = form + space + textWidth + margin * 2;
        float x = getWidth() - width + margin;
        float y = legend.getYOffset() * density + margin;
        float line = paint.getFontSpacing();
        for (int i = 0; i < entries.size(); i++) {
            if (entries.get(i).getLabel() == null) {
                continue;
            }
            paint.setColor(set.getColor(i));
            canvas.drawRect(x, y + (line - form) / 2, x + form, y + (line + form) / 2, paint);
            paint.setColor(Color.BLACK);
            canvas.drawText(entries.get(i).getLabel(), x + form + space, y + line - paint.descent(), paint);
            y += line + legend.getYEntrySpace() * density;
        }
        return width;
    }

    private float angleOf(float x, float y) {
        float a = (float) Math.toDegrees(Math.atan2(y - centerY, x - centerX));
        return a < 0 ? a + 360 : a;
    }

    /** Index of the slice under the point, or -1. */
    private int sliceAt(float x, float y) {
        double d = Math.hypot(x - centerX, y - centerY);
        if (data == null || d > radius || (drawHole && d < radius * holeRadius / 100f)) {
            return -1;
        }
        List<PieEntry> entries = data.getDataSet().getEntries();
        float total = total(entries);
        float a = ((angleOf(x, y) - rotationAngle) % 360 + 360) % 360;
        float start = 0;
        for (int i = 0; i < entries.size(); i++) {
            start += total == 0 ? 0 : entries.get(i).getY() / total * 360f * phase;
            if (a < start) {
                return i;
            }
        }
        return -1;
    }

    private final Runnable fling = new Runnable() {
        @Override
        public void run() {
            // Each frame turns by the velocity times a fixed 16 ms, whatever time really passed,
            // unlike MPAndroidChart, which scales each fling step by the elapsed time.
            angularVelocity *= frictionCoef;
            rotationAngle += angularVelocity * 16;
            invalidate();
            if (Math.abs(angularVelocity) >= 0.001f) {
                postOnAnimation(this);
            }
        }
    };

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        float x = ev.getX(), y = ev.getY();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                removeCallbacks(fling);
                touchStartX = x;
                touchStartY = y;
                lastAngle = angleOf(x, y);
                lastMoveTime = ev.getEventTime();
                angularVelocity = 0;
                moved = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!moved && Math.hypot(x - touchStartX, y - touchStartY) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                    moved = true;
                    getParent().requestDisallowInterceptTouchEvent(rotationEnabled);
                }
                if (moved && rotationEnabled) {
                    float a = angleOf(x, y);
                    float delta = ((a - lastAngle) % 360 + 540) % 360 - 180;
                    long dt = Math.max(1, ev.getEventTime() - lastMoveTime);
                    angularVelocity = delta / dt;
                    rotationAngle += delta;
                    lastAngle = a;
                    lastMoveTime = ev.getEventTime();
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (moved) {
                    if (rotationEnabled && angularVelocity != 0) {
                        postOnAnimation(fling);
                    }
                } else if (highlightPerTap) {
                    int index = sliceAt(x, y);
                    if (index < 0 || index == highlighted) {
                        highlighted = -1;
                        if (listener != null) {
                            listener.onNothingSelected();
                        }
                    } else {
                        highlighted = index;
                        if (listener != null) {
                            listener.onValueSelected(data.getDataSet().getEntries().get(index), new Highlight(index, 0));
                        }
                    }
                    invalidate();
                }
                return true;
        }
        return super.onTouchEvent(ev);
    }
}
