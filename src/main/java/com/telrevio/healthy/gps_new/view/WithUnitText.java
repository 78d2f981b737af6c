/*
 * Builds, in code, a horizontal row of two text views: a MyTextView for the number, then a plain
 * TextView for the unit. Bottom gravity makes both sit on the row's lower edge when their text
 * sizes differ. The two setters only replace the text of their view.
 */
package com.telrevio.healthy.gps_new.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A number (in the bold number font) followed by its unit on one line.
 */
public class WithUnitText extends LinearLayout {
    private final TextView numTv;
    private final TextView unitTv;

    public WithUnitText(Context context) {
        this(context, null);
    }

    public WithUnitText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.BOTTOM);
        numTv = new MyTextView(context);
        unitTv = new TextView(context);
        addView(numTv);
        addView(unitTv);
    }

    public void setNumTv(String num) {
        numTv.setText(num);
    }

    public void setUnitTv(String unit) {
        unitTv.setText(unit);
    }
}
