package com.telrevio.healthy.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Horizontal ruler: one tick per unit between min and max, a long tick every modType units, the
 * current value under a centre line. Dragging moves the ruler and reports each new value.
 */
public class ScaleRulerView extends View {

    private float min, max, value;
    private int modType = 10;
    private float lineSpace;
    private float downX, downValue;
    private OnValueChangeListener listener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ScaleRulerView(Context context) {
        this(context, null);
    }

    public ScaleRulerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        lineSpace = 8 * context.getResources().getDisplayMetrics().density;
        paint.setStrokeWidth(2);
    }

    public void setValueChangeListener(OnValueChangeListener listener) {
        this.listener = listener;
    }

    /**
     * value, max and min (the order every caller passes them) are in ruler units (already
     * multiplied by decimal); decimal is kept by the caller to show them.
     */
    public void initViewParam(float value, float max, float min, int modType, int decimal) {
        this.min = min;
        this.max = max;
        this.modType = modType > 0 ? modType : 10;
        setValue(value);
    }

    private void setValue(float newValue) {
        float v = Math.round(Math.max(min, Math.min(max, newValue)));
        if (v != value) {
            value = v;
            if (listener != null) {
                listener.onValueChange(value);
            }
        }
        value = v;
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downValue = value;
                return true;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                setValue(downValue + (downX - event.getX()) / lineSpace);
                return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        int h = getHeight();
        paint.setColor(0xFF999999);
        for (int v = (int) min; v <= max; v++) {
            float x = cx + (v - value) * lineSpace;
            if (x < 0 || x > getWidth()) {
                continue;
            }
            canvas.drawLine(x, 0, x, v % modType == 0 ? h / 2f : h / 4f, paint);
        }
        paint.setColor(0xFF1AAD19);
        canvas.drawLine(cx, 0, cx, h * 0.6f, paint);
    }

    public interface OnValueChangeListener {
        void onValueChange(float value);
    }
}
