/*
 * A TextView that animates its text from 0 up to a stored number using a ValueAnimator. The
 * withNumber overloads and setDuration are chained before start(). The overload called last
 * decides whether values print as whole numbers or with two decimals.
 */
package com.telrevio.healthy.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.Locale;

/**
 * TextView that counts up from 0 to the number given to withNumber when start() runs, over the
 * set duration; whole numbers stay whole, others show two decimals.
 */
public class RiseNumberTextView extends TextView implements RiseNumberBase {

    private float number;
    private boolean isInt;
    /**
     * The default animation length in milliseconds.
     */
    private long duration = 1000;
    private EndListener endListener;

    public RiseNumberTextView(Context context) {
        super(context);
    }

    public RiseNumberTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public RiseNumberTextView withNumber(float number) {
        this.number = number;
        this.isInt = false;
        return this;
    }

    @Override
    public RiseNumberTextView withNumber(int number) {
        this.number = number;
        this.isInt = true;
        return this;
    }

    @Override
    public RiseNumberTextView setDuration(long duration) {
        this.duration = duration;
        return this;
    }

    @Override
    public void setOnEnd(EndListener endListener) {
        this.endListener = endListener;
    }

    @Override
    public void start() {
        // A new animator is made on each call, so a later setDuration or withNumber affects only
        // the next start.
        ValueAnimator animator = ValueAnimator.ofFloat(0, number);
        animator.setDuration(duration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (Float) animation.getAnimatedValue();
                // Whole-number mode truncates with the int cast, so 72.9 shows as 72.
                // Locale.ENGLISH keeps a dot as the decimal mark whatever the device locale.
                setText(isInt ? String.valueOf((int) value) : String.format(Locale.ENGLISH, "%.2f", value));
                // The end is detected inside the update listener, on the frame whose fraction
                // reaches 1, just after the final text is set.
                if (animation.getAnimatedFraction() >= 1 && endListener != null) {
                    endListener.onEndFinish();
                }
            }
        });
        animator.start();
    }

    public interface EndListener {
        void onEndFinish();
    }
}
