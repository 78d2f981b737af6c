package com.telrevio.healthy.s2wifi.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

/**
 * Marker of WeightLineLayout: a filled circle with a white ring that fills its bounds and marks the
 * chosen point of the weight chart.
 */
public class CircleView extends View {
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CircleView(Context context) {
        super(context);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float r = Math.min(getWidth(), getHeight()) / 2f;
        paint.setColor(Color.WHITE);
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, r, paint);
        paint.setColor(Color.rgb(0x2b, 0xa8, 0xe6));
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, r * 0.6f, paint);
    }
}
