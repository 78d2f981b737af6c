/*
 * A Drawable that paints its bounds as one rounded rectangle using a single paint, either filled
 * or stroked 2 px wide. Every setter changes the paint or the radii and calls invalidateSelf so
 * the host redraws.
 */
package com.telrevio.healthy.view;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * Rounded-rectangle background drawn in one colour, filled or outlined, with the corner radii
 * radioX and radioY.
 */
public class RoundImageDrawable extends Drawable {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * With both radii left at 0, the corners are square.
     */
    private float radioX;
    private float radioY;

    public RoundImageDrawable() {
        mPaint.setStrokeWidth(2);
    }

    public void setColor(int color) {
        mPaint.setColor(color);
        invalidateSelf();
    }

    public void setStyle(Paint.Style style) {
        mPaint.setStyle(style);
        invalidateSelf();
    }

    public void setRadioX(float radioX) {
        this.radioX = radioX;
        invalidateSelf();
    }

    public void setRadioY(float radioY) {
        this.radioY = radioY;
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        // A stroke is centred on its path, so outlined styles pull the rectangle in by half the
        // stroke width to keep the line inside the bounds. A fill needs no inset.
        float half = mPaint.getStyle() == Paint.Style.FILL ? 0 : mPaint.getStrokeWidth() / 2;
        RectF rect = new RectF(getBounds());
        rect.inset(half, half);
        canvas.drawRoundRect(rect, radioX, radioY, mPaint);
    }

    @Override
    public void setAlpha(int alpha) {
        mPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        mPaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // Translucent because the rounded corners leave pixels uncovered.
        return PixelFormat.TRANSLUCENT;
    }
}
