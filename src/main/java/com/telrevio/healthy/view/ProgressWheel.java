/*
 * Draws a grey ring with centred text and, while spinning, animates a 90-degree coloured arc
 * around it by re-posting its own redraw from onDraw. spin and stopSpinning only flip a flag and
 * invalidate; the animation loop lives in onDraw.
 */
package com.telrevio.healthy.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Round search indicator: a grey ring with a text in its middle; while spinning, a coloured arc
 * runs round the ring.
 */
public class ProgressWheel extends View {

    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private String text = "";
    private boolean spinning;
    private int angle;

    public ProgressWheel(Context context) {
        this(context, null);
    }

    public ProgressWheel(Context context, AttributeSet attrs) {
        super(context, attrs);
        float d = context.getResources().getDisplayMetrics().density;
        ringPaint.setStyle(Paint.Style.STROKE);
        // The stroke width and text size are given in dp and scaled by the screen density.
        ringPaint.setStrokeWidth(4 * d);
        textPaint.setTextSize(14 * d);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(0xFF333333);
    }

    public void setText(String text) {
        this.text = text == null ? "" : text;
        invalidate();
    }

    public void spin() {
        spinning = true;
        invalidate();
    }

    public void stopSpinning() {
        spinning = false;
        invalidate();
    }

    public boolean isSpinning() {
        return spinning;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float inset = ringPaint.getStrokeWidth();
        float size = Math.min(getWidth(), getHeight());
        // The stroke is centred on the oval, so insetting by a full stroke width keeps it inside
        // the square of side min(width, height) at the top left.
        rect.set(inset, inset, size - inset, size - inset);
        ringPaint.setColor(0xFFDDDDDD);
        canvas.drawArc(rect, 0, 360, false, ringPaint);
        if (spinning) {
            ringPaint.setColor(0xFF2EC990);
            canvas.drawArc(rect, angle, 90, false, ringPaint);
            // Advances 6 degrees per frame, so one full turn takes 60 frames.
            angle = (angle + 6) % 360;
            // Each spinning frame schedules the next about 16 ms later. Once spinning is false, no
            // new frame is posted and the loop ends.
            postInvalidateDelayed(16);
        }
        canvas.drawText(text, size / 2, size / 2 - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
    }
}
