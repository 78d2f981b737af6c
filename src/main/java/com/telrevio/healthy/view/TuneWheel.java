/*
 * Weight ruler built on ScaleRulerView that works in tenths of a kilogram; the wrapped listener
 * divides each reported value by 10 before passing it on.
 */
package com.telrevio.healthy.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Weight ruler in kilograms with one decimal: 0.0 to 200.0, starting at 60.0. Each move reports
 * the new weight.
 */
public class TuneWheel extends ScaleRulerView {

    public TuneWheel(Context context) {
        this(context, null);
    }

    public TuneWheel(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViewParam(0, 2000, 600, 10, 10);
    }

    public void setValueChangeListener(final OnValueChangeListener listener) {
        setValueChangeListener(new ScaleRulerView.OnValueChangeListener() {
            @Override
            public void onValueChange(float value) {
                // A ruler value of 605 becomes 60.5 kg. The caller's listener is called without a
                // null check.
                listener.onValueChange(value / 10f);
            }
        });
    }

    public interface OnValueChangeListener {
        void onValueChange(float value);
    }
}
