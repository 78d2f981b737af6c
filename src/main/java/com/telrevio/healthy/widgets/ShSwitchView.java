/*
 * Draws an on/off switch as a rounded track with a white knob: tinted and knob at the right when
 * on, light grey and knob at the left when off, faded when disabled. A click goes through setOn,
 * which stores the state, redraws and calls the listener only if the value actually changed.
 * setOnNoCallBack stores and redraws but never calls it.
 */
package com.telrevio.healthy.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * iOS-style on/off switch: a rounded track with a round knob, tinted when on. A tap flips it and
 * reports the new state; setOn reports too, setOnNoCallBack does not.
 */
public class ShSwitchView extends View {

    private boolean isOn;
    private int tintColor = 0xFF51D166;
    private OnSwitchStateChangeListener listener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public ShSwitchView(Context context) {
        this(context, null);
    }

    public ShSwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setOn(!isOn);
            }
        });
    }

    public boolean isOn() {
        return isOn;
    }

    public void setOn(boolean on) {
        // Compared before setOnNoCallBack overwrites isOn, so setting the current value again
        // reports nothing.
        boolean changed = on != isOn;
        setOnNoCallBack(on);
        if (changed && listener != null) {
            listener.onSwitchStateChange(on);
        }
    }

    public void setOnNoCallBack(boolean on) {
        isOn = on;
        invalidate();
    }

    public void setTintColor(int tintColor) {
        this.tintColor = tintColor;
        invalidate();
    }

    public void setOnSwitchStateChangeListener(OnSwitchStateChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float d = getResources().getDisplayMetrics().density;
        // The default size is 50×30 dp. resolveSize keeps it for an unspecified spec, lowers it to
        // the AT_MOST limit and takes an EXACTLY size as given.
        setMeasuredDimension(resolveSize((int) (50 * d), widthMeasureSpec), resolveSize((int) (30 * d), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A radius of half the height makes the track ends semicircles. At 30 px high, r is 15 and
        // the knob centre sits at x = 15 or x = width - 15.
        float h = getHeight(), w = getWidth(), r = h / 2;
        rect.set(0, 0, w, h);
        // setColor also resets the alpha, so the disabled fade applies to the track only and the
        // white knob stays opaque.
        paint.setColor(isOn ? tintColor : 0xFFE5E5E5);
        if (!isEnabled()) {
            paint.setAlpha(120);
        }
        canvas.drawRoundRect(rect, r, r, paint);
        paint.setColor(0xFFFFFFFF);
        // Radius r - 2 leaves a 2 px rim of track around the knob.
        canvas.drawCircle(isOn ? w - r : r, r, r - 2, paint);
    }

    public interface OnSwitchStateChangeListener {
        void onSwitchStateChange(boolean isOn);
    }
}
