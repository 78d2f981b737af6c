/*
 * Single wheel of ten rows, ".0" to ".9", for the decimal part of a weight. getResultWeight
 * returns the selected row's text unchanged, leading dot included.
 */
package com.telrevio.healthy.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

import com.telrevio.healthy.view.WheelView;

import java.util.ArrayList;
import java.util.List;

/**
 * Wheel of the tenths of a weight record, ".0" to ".9"; the result is that text.
 */
public class WeighNewTwoView extends LinearLayout {

    private WheelView wheel;

    public WeighNewTwoView(Context context) {
        this(context, null);
    }

    public WeighNewTwoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        wheel = new WheelView(context);
        wheel.setUnselectedAlpha(0.3f);
        addView(wheel, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // Row index equals the digit, which lets setTypeWhere select by value.
        List<String> items = new ArrayList<String>();
        for (int i = 0; i <= 9; i++) {
            items.add("." + i);
        }
        wheel.setTextItems(items);
    }

    /** Selects the tenth digit; a value past 9 selects 9. */
    public void setTypeWhere(int tenth) {
        // Clamped to the rows 0..9, so -1 selects ".0" and 12 selects ".9".
        wheel.setSelection(Math.max(0, Math.min(9, tenth)));
    }

    public String getResultWeight() {
        return wheel.getSelectedText();
    }
}
