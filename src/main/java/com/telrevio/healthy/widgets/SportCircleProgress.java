/*
 * Draws a circular progress indicator with three layers: a filled disc in a caller-chosen colour,
 * a thin white ring around it, and a blurred, round-capped green arc over the ring whose sweep is
 * progress/maxProgress of a full turn starting at twelve o'clock. Callers change state through
 * setProgress or setColor on the UI thread, or through setProgressNotInUiThread from other
 * threads. Each setter stores the value and asks for a redraw, and onDraw reads the fields again
 * every time.
 */
package com.telrevio.healthy.widgets;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;

import com.telrevio.healthy.util.Utils;

@SuppressLint("DrawAllocation")
public class SportCircleProgress extends View {
    /**
     * maxProgress and progress both start at 100, so a view nobody has updated draws a full ring.
     */
    private int maxProgress = 100;
    private int progress = 100;
    private int progressStrokeWidth = 5;
    private int progressBackgroundWidth = 1;
    private int currStrokeWidth = 1;
    private BlurMaskFilter mBlur = null;

    private int[] arcColors;
    private int[] sportTypes;
    private Context mContext;

    RectF oval = new RectF();
    Paint paint = new Paint();
    Paint newPaint = new Paint();
    Paint colorPaint;
    /**
     * Holds an ARGB colour, not a position. It starts at 0, which is fully transparent, so the
     * disc stays invisible until setColor is called.
     */
    private int index;

    public SportCircleProgress(Context context, AttributeSet attrs) {
        super(context, attrs);

        arcColors = new int[]{0xFF02C016, 0xFF3DF346, 0xFF40F1D5, 0xFF02C016};
        sportTypes = new int[]{0xFF99CCFF, 0xFFFF99CC, 0xFF99CC99, 0xFFCCCCFF, 0xFFCCCC99, 0xFF99CC33, 0xFF3399CC};

        // NORMAL blurs both inside and outside the stroke edge; only newPaint receives it, so only
        // the progress arc glows.
        mBlur = new BlurMaskFilter(25, BlurMaskFilter.Blur.NORMAL);
        mContext = context;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int suggestedMinWidth = getSuggestedMinimumWidth();
        int suggestedMinHeight = getSuggestedMinimumHeight();
        int width = resolveMeasured(widthMeasureSpec, suggestedMinWidth);
        int height = resolveMeasured(heightMeasureSpec, suggestedMinHeight);
        setMeasuredDimension(width, height);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Chooses a size for one axis from its MeasureSpec. UNSPECIFIED gives the desired size,
     * AT_MOST caps it (spec 300 and desired 120 give 120), and EXACTLY or any other mode takes the
     * spec size.
     */
    private int resolveMeasured(int measureSpec, int desired) {
        int result = 0;
        int specSize = MeasureSpec.getSize(measureSpec);
        switch (MeasureSpec.getMode(measureSpec)) {
            case MeasureSpec.UNSPECIFIED:
                result = desired;
                break;
            case MeasureSpec.AT_MOST:
                result = Math.min(specSize, desired);
                break;
            case MeasureSpec.EXACTLY:
            default:
                result = specSize;
        }
        return result;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        // Shrinks to a square of the shorter side, and the centre comes from that square. A
        // 200×100 view gets cx = cy = 50, so the circle sits at the left end rather than in the
        // middle.
        if (width != height) {
            int min = Math.min(width, height);
            width = min;
            height = min;
        }
        int cx = width / 2;
        int cy = height / 2;
        // The radius is a fixed 25 dip whatever the view's size.
        int radius = Utils.dip2px(mContext, 25);
        int strokeWidth = Utils.dip2px(mContext, 0);

        paint.setAntiAlias(true);
        paint.setStrokeWidth(Utils.dip2px(mContext, progressBackgroundWidth));
        paint.setStyle(Paint.Style.FILL);
        canvas.drawColor(Color.TRANSPARENT);

        colorPaint = new Paint();
        // The stored index is used directly as the disc's colour.
        colorPaint.setColor(index);

        canvas.drawCircle(cx, cy, radius, colorPaint);

        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.rgb(255, 255, 255));

        // Bounds the ring at radius + 1 pixels from the centre, plus half of strokeWidth. With the
        // centre at (100, 100), a 75 px radius and a strokeWidth of 0, this gives (24, 24, 176,
        // 176).
        RectF rectF1 = new RectF(cx - (radius + 1 + strokeWidth / 2), cy - (radius + 1 + strokeWidth / 2), radius + 1 + strokeWidth / 2 + cx, radius + 1 + strokeWidth / 2 + cy);
        newPaint.setStyle(Paint.Style.STROKE);
        newPaint.setAntiAlias(true);
        newPaint.setColor(Color.rgb(46, 201, 144));
        newPaint.setStrokeWidth(Utils.dip2px(mContext, currStrokeWidth));
        new SweepGradient(cx, cy, arcColors, null);
        newPaint.setMaskFilter(mBlur);
        newPaint.setStrokeCap(Paint.Cap.ROUND);
        // Draws the full white ring first, starting at −90 degrees (twelve o'clock, since Canvas
        // angles grow clockwise from three o'clock), so the progress arc drawn next lies on top of
        // it.
        canvas.drawArc(rectF1, -90, 360, false, paint);
        if (progress > 0) {
            // The float cast keeps the fraction from truncating. Progress 30 of 100 gives 0.3 ×
            // 360 = 108 degrees, where integer division would give 0.
            canvas.drawArc(rectF1, -90, 360 * ((float) progress / maxProgress), false, newPaint);
            postInvalidate();
        }
    }

    public int getMaxProgress() {
        return maxProgress;
    }

    public void setMaxProgress(int maxProgress) {
        this.maxProgress = maxProgress;
    }

    /**
     * invalidate has to be called on the UI thread; other threads use setProgressNotInUiThread.
     */
    public void setProgress(int progress) {
        this.progress = progress;
        this.invalidate();
    }

    public void setColor(int index) {
        this.index = index;
        this.invalidate();
    }

    /**
     * postInvalidate queues the redraw from any thread. synchronized only orders callers of this
     * method against each other.
     */
    public synchronized void setProgressNotInUiThread(int progress) {
        this.progress = progress;
        this.postInvalidate();
    }
}
