/*
 * Draws the image twice: once faint over the whole view, then at full opacity clipped to a band at
 * the bottom whose height follows the 0 to 100 level, so the image looks filled up to that level.
 */
package com.telrevio.healthy.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * The day's health-score figure: the image drawn faint, and filled from the bottom up to the
 * score's level (0 to 100).
 */
public class TargetView extends ImageView {

    private int level;

    public TargetView(Context context) {
        super(context);
    }

    public TargetView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImageView(int resId) {
        setImageResource(resId);
    }

    public void setLevel(int score) {
        level = Math.max(0, Math.min(100, score));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        setImageAlpha(70);
        super.onDraw(canvas);
        setImageAlpha(255);
        canvas.save();
        // The clip top is height × (100 − level) / 100. With a height of 200 px and a level of 25,
        // the band runs from y 150 to 200, the bottom quarter.
        canvas.clipRect(0, getHeight() * (100 - level) / 100f, getWidth(), getHeight());
        super.onDraw(canvas);
        canvas.restore();
    }
}
