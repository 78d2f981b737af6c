/*
 * On each finger lift, checks whether the touch falls in the band of a compound drawable. If it
 * does, it tells the listener which side was hit and consumes the event. Sides are tested right,
 * left, top, bottom, and the first match wins, so a corner where two bands overlap goes to the
 * side tested earlier. With no listener, or a touch outside every band, EditText handles the touch
 * as usual.
 */
package com.telrevio.healthy.homepage_4.customview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

/**
 * EditText that reports a tap on one of its compound drawables (left, top, right, bottom) to a
 * DrawableClickListener, e.g. a clear button on the right.
 */
public class CustomEditText extends EditText {
    private DrawableClickListener clickListener;

    public CustomEditText(Context context) {
        super(context);
    }

    public CustomEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setDrawableClickListener(DrawableClickListener listener) {
        this.clickListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (clickListener != null && event.getAction() == MotionEvent.ACTION_UP) {
            // getCompoundDrawables orders them left, top, right, bottom.
            Drawable[] d = getCompoundDrawables();
            int x = (int) event.getX();
            int y = (int) event.getY();
            // The right band is the icon width plus the right padding, measured from the right
            // edge. With width 400, padding 16 and a 48 px icon, any x from 336 on counts.
            if (d[2] != null && x >= getWidth() - getPaddingRight() - d[2].getBounds().width()) {
                clickListener.onClick(DrawableClickListener.DrawablePosition.RIGHT);
                return true;
            }
            // Mirror of the right test: x up to the left padding plus the icon width.
            if (d[0] != null && x <= getPaddingLeft() + d[0].getBounds().width()) {
                clickListener.onClick(DrawableClickListener.DrawablePosition.LEFT);
                return true;
            }
            if (d[1] != null && y <= getPaddingTop() + d[1].getBounds().height()) {
                clickListener.onClick(DrawableClickListener.DrawablePosition.TOP);
                return true;
            }
            // Bottom band: y from the height minus the bottom padding and the icon height.
            if (d[3] != null && y >= getHeight() - getPaddingBottom() - d[3].getBounds().height()) {
                clickListener.onClick(DrawableClickListener.DrawablePosition.BOTTOM);
                return true;
            }
        }
        return super.onTouchEvent(event);
    }
}
