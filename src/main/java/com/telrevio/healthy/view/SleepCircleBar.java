package com.telrevio.healthy.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.Locale;

/**
 * Night's sleep on a 12-hour dial (720 minutes a turn): an arc from the fall-asleep point
 * (moonStart, in turns) sweeping sweepAngle degrees, with a dot at each end and the bed and wake
 * times in the middle. setX takes the wake point in turns, not a screen position.
 */
public class SleepCircleBar extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private double moonStart;
    private float wakePoint;
    private int sweepAngle;
    private float drawnSweep;
    private int startTime, endTime;

    public SleepCircleBar(Context context) {
        this(context, null);
    }

    public SleepCircleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setMoonStart(double moonStart) {
        this.moonStart = moonStart;
        invalidate();
    }

    @Override
    public void setX(float wakePoint) {
        this.wakePoint = wakePoint;
        invalidate();
    }

    public void setSweepAngle(int sweepAngle) {
        this.sweepAngle = sweepAngle;
        this.drawnSweep = sweepAngle;
        invalidate();
    }

    /** Minutes of the day shown first in the middle. */
    public void setStartTime(int minutes) {
        this.startTime = minutes;
        invalidate();
    }

    /** Minutes of the day shown second in the middle. */
    public void setEndTime(int minutes) {
        this.endTime = minutes;
        invalidate();
    }

    /** Grows the arc from nothing to its sweep. */
    public void startCustomAnimation() {
        ValueAnimator animator = ValueAnimator.ofFloat(0, sweepAngle);
        animator.setDuration(1000);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                drawnSweep = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    private static String hm(int minutes) {
        minutes = ((minutes % 1440) + 1440) % 1440;
        return String.format(Locale.ENGLISH, "%02d:%02d", minutes / 60, minutes % 60);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float d = getResources().getDisplayMetrics().density;
        float stroke = 10 * d;
        float size = Math.min(getWidth(), getHeight());
        float r = size / 2 - stroke;
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        rect.set(cx - r, cy - r, cx + r, cy + r);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setColor(0xFFE5E5E5);
        canvas.drawArc(rect, 0, 360, false, paint);
        float start = (float) (moonStart * 360);
        paint.setColor(0xFF6C63FF);
        canvas.drawArc(rect, start, drawnSweep, false, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0xFF3F3D9E);
        dot(canvas, cx, cy, r, start, stroke);
        paint.setColor(0xFFFFB300);
        dot(canvas, cx, cy, r, wakePoint * 360, stroke);
        paint.setColor(0xFF333333);
        paint.setTextSize(14 * d);
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(hm(startTime) + " - " + hm(endTime), cx, cy, paint);
    }

    private void dot(Canvas canvas, float cx, float cy, float r, float angle, float stroke) {
        double a = Math.toRadians(angle);
        canvas.drawCircle(cx + (float) (r * Math.cos(a)), cy + (float) (r * Math.sin(a)), stroke * 0.8f, paint);
    }
}
