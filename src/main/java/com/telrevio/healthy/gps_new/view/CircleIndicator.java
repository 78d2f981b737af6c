/*
 * Paints a centred row of light grey dots and then one white dot drawn over them at a fractional
 * position, so the white dot can slide between dots instead of jumping. setViewPager sets the
 * number of dots and moves the white dot back to the first one. The swipe and rest setters only
 * change the position and redraw.
 */
package com.telrevio.healthy.gps_new.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A row of dots, one per pager page; the filled dot follows the pager while it is swiped (setChanging) and rests
 * on the selected page (setChangeOver).
 */
public class CircleIndicator extends View {
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int count;
    /**
     * Page index plus swipe fraction. For example, 1.5 draws the white dot halfway between the
     * second and third dot.
     */
    private float position;

    public CircleIndicator(Context context) {
        this(context, null);
    }

    public CircleIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        dotPaint.setColor(Color.LTGRAY);
        selectedPaint.setColor(Color.WHITE);
    }

    /** Shows count dots, the first one selected. */
    public void setViewPager(int count) {
        this.count = count;
        position = 0;
        requestLayout();
        invalidate();
    }

    public void setChanging(int position, float offset) {
        this.position = position + offset;
        invalidate();
    }

    public void setChangeOver(int position) {
        this.position = position;
        invalidate();
    }

    private float radius() {
        return 4 * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float r = radius();
        // Each dot takes a 4r cell, a 2r-wide dot plus a 2r gap. With 3 dots at density 2, r is 8
        // px, so the wanted size is 96 by 16 px.
        setMeasuredDimension(resolveSize((int) (count * 4 * r), widthMeasureSpec), resolveSize((int) (2 * r), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float r = radius();
        // Centre of the first dot: the width left over after all cells is split evenly on both
        // sides, and half a cell (2r) is added.
        float start = (getWidth() - count * 4 * r) / 2 + 2 * r;
        for (int i = 0; i < count; i++) {
            canvas.drawCircle(start + i * 4 * r, getHeight() / 2f, r, dotPaint);
        }
        if (count > 0) {
            canvas.drawCircle(start + position * 4 * r, getHeight() / 2f, r, selectedPaint);
        }
    }
}
