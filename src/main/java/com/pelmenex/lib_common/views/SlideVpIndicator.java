/*
 * Draws a fixed bar with no state of its own: a light gray rounded track over the whole view and a
 * dark gray rounded slider over its left third; onDraw reads only the view's size, so the slider's
 * place never changes.
 */
package com.pelmenex.lib_common.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The bar under a pager: a light track with the current page's darker slider at its start.
 */
public class SlideVpIndicator extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SlideVpIndicator(Context context) {
        super(context);
    }

    public SlideVpIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Half the height as corner radius gives fully round ends; e.g. a 6 px tall bar gets
        // radius 3.
        float radius = getHeight() / 2f;
        paint.setColor(Color.LTGRAY);
        canvas.drawRoundRect(0, 0, getWidth(), getHeight(), radius, radius, paint);
        paint.setColor(Color.DKGRAY);
        canvas.drawRoundRect(0, 0, getWidth() / 3f, getHeight(), radius, radius, paint);
    }
}
