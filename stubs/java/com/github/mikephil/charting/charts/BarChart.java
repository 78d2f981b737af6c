// Stand-in for MPAndroidChart 3.1 (com.github.mikephil.charting, not served): a bar chart view that keeps its data and draws plain bars, grid lines, y labels and values.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

/**
 * A plain View rather than the library's chart view group: it draws only the bars, the left-axis
 * labels and the values, while the legend, description, x axis, right axis, borders, grid
 * background and touch flags are stored but never drawn or acted on.
 */
public class BarChart extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis(), axisRight = new YAxis();
    private final Legend legend = new Legend();
    private Description description = new Description();
    private BarData data;
    private String noDataText = "No chart data available.";
    private boolean drawGridBackground, drawBorders, touchEnabled = true;
    private float phaseY = 1f;

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(BarData data) {
        this.data = data;
        invalidate();
    }

    public BarData getData() {
        return data;
    }

    public void setNoDataText(String text) {
        noDataText = text;
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    public void setDrawBorders(boolean enabled) {
        drawBorders = enabled;
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public void setDescription(Description description) {
        this.description = description;
    }

    public Legend getLegend() {
        return legend;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    /** Grows the bars from the x axis over the given time. */
    public void animateY(int durationMillis, final Easing.EasingFunction easing) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                phaseY = easing.getInterpolation((Float) animation.getAnimatedValue());
                invalidate();
            }
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float density = getResources().getDisplayMetrics().density;
        if (data == null || data.getDataSets().isEmpty()) {
            paint.setColor(0xFFF7BD33);
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTextSize(12 * density);
            canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, paint);
            return;
        }
        float minX = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, minY = 0, maxY = 0;
        for (IBarDataSet set : data.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                minX = Math.min(minX, e.getX());
                maxX = Math.max(maxX, e.getX());
                minY = Math.min(minY, e.getY());
                maxY = Math.max(maxY, e.getY());
            }
        }
        if (minX > maxX) minX = maxX = 0;
        axisLeft.calculate(minY, maxY);
        float half = data.getBarWidth() / 2f, pad = 4 * density;
        float left = pad + (axisLeft.isEnabled() ? 30 * density : 0), right = getWidth() - pad, top = pad, bottom = getHeight() - pad;
        float xRange = (maxX + half) - (minX - half), yRange = axisLeft.getAxisMaximum() - axisLeft.getAxisMinimum();
        if (yRange <= 0) yRange = 1;
        paint.setTextSize(10 * density);
        // The stub spaces the y labels evenly from the axis minimum to the maximum and cuts them
        // to whole numbers, where the library picks rounded intervals; it draws no grid lines.
        if (axisLeft.isEnabled()) {
            int count = Math.max(2, axisLeft.getLabelCount());
            for (int i = 0; i < count; i++) {
                float v = axisLeft.getAxisMinimum() + yRange * i / (count - 1);
                float y = bottom - (v - axisLeft.getAxisMinimum()) / yRange * (bottom - top);
                paint.setColor(axisLeft.getTextColor());
                paint.setTextAlign(Paint.Align.RIGHT);
                canvas.drawText(String.valueOf((int) v), left - 2 * density, y, paint);
            }
        }
        for (IBarDataSet set : data.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                float x0 = left + (e.getX() - half - (minX - half)) / xRange * (right - left);
                float x1 = left + (e.getX() + half - (minX - half)) / xRange * (right - left);
                float y = bottom - (e.getY() * phaseY - axisLeft.getAxisMinimum()) / yRange * (bottom - top);
                paint.setColor(set.getColor());
                canvas.drawRect(x0, Math.min(y, bottom), x1, bottom, paint);
                if (set.isDrawValuesEnabled()) {
                    paint.setColor(set.getValueTextColor());
                    paint.setTextSize(set.getValueTextSize() * density);
                    paint.setTextAlign(Paint.Align.CENTER);
                    canvas.drawText(set.getValueFormatter().getFormattedValue(e.getY()), (x0 + x1) / 2, y - 2 * density, paint);
                }
            }
        }
    }
}
