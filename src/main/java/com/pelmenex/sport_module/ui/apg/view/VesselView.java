/*
 * Fills the whole view with flowPaint, then draws wallPaint bands along the top and bottom edges
 * whose thickness follows shown, not mValue. setMValue only stores the target; startAnimation then
 * moves shown from 0 to it over 600 ms and redraws each frame.
 */
package com.pelmenex.sport_module.ui.apg.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A vessel drawn as a bar whose opening narrows with the APG value (1 wide open to 8 nearly
 * closed); startAnimation grows it to the value.
 */
public class VesselView extends View {
    private final Paint wallPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint flowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float mValue;
    private float shown;

    public VesselView(Context context, AttributeSet attrs) {
        super(context, attrs);
        wallPaint.setColor(0xFFD4572E);
        flowPaint.setColor(0xFFF5C6B8);
    }

    public void setMValue(float value) {
        mValue = value;
    }

    public void startAnimation() {
        // The target is clamped to 1..8, so 0 animates to 1 and 12 stops at 8.
        ValueAnimator animator = ValueAnimator.ofFloat(0f, Math.max(1f, Math.min(8f, mValue)));
        animator.setDuration(600);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                shown = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float height = getHeight();
        // Each band is shown/18 of the height: at 1 the two take 2/18 and leave 16/18 open, at 8
        // they take 16/18 and leave 2/18.
        float wall = height * shown / 18f;
        canvas.drawRect(0, 0, getWidth(), height, flowPaint);
        canvas.drawRect(0, 0, getWidth(), wall, wallPaint);
        canvas.drawRect(0, height - wall, getWidth(), height, wallPaint);
    }
}
