/*
 * setDataList stores the weights and the scale and asks for a new layout, because the measured
 * width depends on how many bars there are; setBottomTextList only redraws. Every bar gets a fixed
 * 60 dp slot, and onMeasure and onDraw use the same slot.
 */
package com.telrevio.healthy.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;

/**
 * Weight history bars: one bar per record, its height the weight over the given maximum, with
 * the weight above it and the record's date under it. The view is as wide as its bars need, so
 * it scrolls in a ChartScrollView.
 */
public class BarViewWeight extends View {

    private ArrayList<Float> data = new ArrayList<Float>();
    private ArrayList<String> bottomTextList = new ArrayList<String>();
    private int max = 1;
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;

    public BarViewWeight(Context context) {
        this(context, null);
    }

    public BarViewWeight(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        barPaint.setColor(0xFF2EC990);
        textPaint.setColor(0xFF9B9A9B);
        textPaint.setTextSize(10 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    /** max of 0 or less is taken as 1. */
    public void setDataList(ArrayList<Float> list, int max) {
        this.data = list;
        this.max = max > 0 ? max : 1;
        requestLayout();
        invalidate();
    }

    public void setBottomTextList(ArrayList<String> bottomTextList) {
        this.bottomTextList = bottomTextList;
        invalidate();
    }

    private float slot() {
        return 60 * density;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The width is at least what the parent gives and grows to 60 dp per value; e.g. 10 values
        // at density 2 need 1200 px.
        int width = Math.max(getMeasuredWidth(), (int) (slot() * data.size()));
        setMeasuredDimension(width, getMeasuredHeight());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float text = textPaint.getTextSize() * 1.5f;
        // There is one text band above the bars for the weights and one below for the dates, each
        // 1.5 text sizes tall.
        float chartHeight = getHeight() - 2 * text;
        for (int i = 0; i < data.size(); i++) {
            float cx = slot() * i + slot() / 2;
            // data holds Float values, so the division is in float; e.g. 70 with max 100 fills 70%
            // of the chart height. Values above max are capped at full height.
            float h = chartHeight * Math.min(1f, data.get(i) / max);
            float top = text + chartHeight - h;
            // Each bar covers the middle half of its slot, a quarter slot on each side of the
            // centre.
            canvas.drawRect(cx - slot() / 4, top, cx + slot() / 4, text + chartHeight, barPaint);
            // The weight is drawn 4 px above the bar top as String.valueOf of the float, so 70
            // shows as 70.0.
            canvas.drawText(String.valueOf(data.get(i)), cx, top - 4, textPaint);
            if (i < bottomTextList.size()) {
                canvas.drawText(bottomTextList.get(i), cx, getHeight() - 4, textPaint);
            }
        }
    }
}
