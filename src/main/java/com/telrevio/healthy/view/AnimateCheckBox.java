/*
 * Drawing and toggling are tied together: a click flips mChecked through setChecked, which
 * redraws, and only then calls the listener, so the listener sees the new state. Calling
 * setChecked directly redraws but never calls the listener, so changes made in code are silent.
 */
package com.telrevio.healthy.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Round check box: a filled circle with a tick when checked, an outlined circle when not. A tap
 * toggles it and reports the new state.
 */
public class AnimateCheckBox extends View {

    private boolean mChecked;
    private OnCheckedChangeListener mListener;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public AnimateCheckBox(Context context) {
        this(context, null);
    }

    public AnimateCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setChecked(!mChecked);
                if (mListener != null) {
                    mListener.onCheckedChanged(AnimateCheckBox.this, mChecked);
                }
            }
        });
    }

    public boolean isChecked() {
        return mChecked;
    }

    public void setChecked(boolean checked) {
        mChecked = checked;
        invalidate();
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        mListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The radius is half the shorter side less 2 px, which keeps the 3 px outline inside the
        // view; e.g. a 40x30 view gives r = 13 centred at (20, 15).
        float r = Math.min(getWidth(), getHeight()) / 2f - 2;
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        mPaint.setStrokeWidth(3);
        mPaint.setColor(mChecked ? 0xFF1AAD19 : 0xFFBBBBBB);
        mPaint.setStyle(mChecked ? Paint.Style.FILL : Paint.Style.STROKE);
        canvas.drawCircle(cx, cy, r, mPaint);
        if (mChecked) {
            mPaint.setColor(0xFFFFFFFF);
            mPaint.setStyle(Paint.Style.STROKE);
            // The white tick is two strokes that meet at (cx - r/8, cy + r/3): one from the left
            // at centre height down to that point, then one up to the right, a third of r above
            // the centre.
            canvas.drawLine(cx - r / 2, cy, cx - r / 8, cy + r / 3, mPaint);
            canvas.drawLine(cx - r / 8, cy + r / 3, cx + r / 2, cy - r / 3, mPaint);
        }
    }

    public interface OnCheckedChangeListener {
        void onCheckedChanged(View view, boolean isChecked);
    }
}
