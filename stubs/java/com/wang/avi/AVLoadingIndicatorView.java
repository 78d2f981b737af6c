// Stand-in for AVLoadingIndicatorView (com.wang.avi, not served): a loading indicator of three pulsing dots,
// animated while the view is shown.
package com.wang.avi;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

public class AVLoadingIndicatorView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public AVLoadingIndicatorView(Context context) {
        this(context, null);
    }

    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        // XML attributes go only to View, so app:indicatorName and app:indicatorColor are ignored
        // and every instance draws white pulsing dots, while the library reads both.
        super(context, attrs);
        paint.setColor(Color.WHITE);
    }

    public void setIndicatorColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) (40 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float r = Math.min(getWidth() / 6f, getHeight() / 2f) * 0.8f;
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < 3; i++) {
            float scale = 0.5f + 0.5f * (float) Math.abs(Math.sin((t / 300.0) + i * 0.8));
            canvas.drawCircle(getWidth() * (2 * i + 1) / 6f, getHeight() / 2f, r * scale, paint);
        }
        if (getVisibility() == VISIBLE && isShown()) postInvalidateOnAnimation();
    }
}
