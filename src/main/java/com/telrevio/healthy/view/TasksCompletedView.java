/*
 * Draws, inside the largest square that fits at the top-left of its bounds, a grey full ring, then
 * a coloured arc from 12 o'clock whose sweep follows the 0 to 100 progress, then centred text.
 * Each setter stores its value and calls invalidate, so onDraw always reads the latest progress,
 * text, ring colour and working flag. When working is false, the arc is a full circle in a fixed
 * green instead of mRingColor.
 */
package com.telrevio.healthy.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Firmware-update progress: a ring filled clockwise to progress percent (0 to 100), with the
 * progress text in the middle. setCircleColor(false) shows the finished (green) state.
 */
public class TasksCompletedView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int progress;
    private String progressText = "";
    private int mRingColor = 0xFF2EC990;
    private boolean working = true;

    public TasksCompletedView(Context context) {
        this(context, null);
    }

    public TasksCompletedView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Stroke width (6 dp) and text size (14 dp) are turned into pixels with the screen
        // density; at density 2.0 the stroke is 12 px.
        float d = context.getResources().getDisplayMetrics().density;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(6 * d);
        textPaint.setTextSize(14 * d);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    public void setProgressText(String progressText) {
        this.progressText = progressText == null ? "" : progressText;
        invalidate();
    }

    public void setmRingColor(int ringColor) {
        this.mRingColor = ringColor;
        invalidate();
    }

    /** true: update running (ring colour); false: finished, the whole circle green. */
    public void setCircleColor(boolean working) {
        this.working = working;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float inset = paint.getStrokeWidth();
        float size = Math.min(getWidth(), getHeight());
        // Insetting by the full stroke width keeps the half of the stroke that lies outside the
        // path inside the square.
        rect.set(inset, inset, size - inset, size - inset);
        paint.setColor(0xFFE5E5E5);
        canvas.drawArc(rect, 0, 360, false, paint);
        paint.setColor(working ? mRingColor : 0xFF1AAD19);
        // The sweep starts at −90° (the top) and runs clockwise. Progress 25 gives 360 × 25 / 100
        // = 90°, a quarter ring. The float is multiplied first, so no integer truncation happens.
        canvas.drawArc(rect, -90, working ? 360f * progress / 100 : 360, false, paint);
        textPaint.setColor(0xFF333333);
        // The baseline is shifted by −(descent + ascent) / 2 so that the text's vertical midpoint
        // sits on the square's centre.
        canvas.drawText(progressText, size / 2, size / 2 - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
    }
}
