/*
 * Builds one WheelView holding 50 labels, 1000 through 50000, and preselects 8000 through
 * setTypeWhere. getResultWeight returns the selected label, or null when the wheel has no
 * selection.
 */
package com.telrevio.healthy.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * One-wheel picker of a daily step target, 1000 to 50000 in steps of 1000; the result is the
 * selected number as text.
 */
public class TargetdialogView extends LinearLayout {

    private static final int STEP = 1000;
    private WheelView wheel;
    private TypeTarget type = TypeTarget.STEPTARGET;

    public enum TypeTarget {
        STEPTARGET
    }

    public TargetdialogView(Context context) {
        this(context, null);
    }

    public TargetdialogView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        wheel = new WheelView(context);
        wheel.setUnselectedAlpha(0.3f);
        addView(wheel, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        List<String> items = new ArrayList<String>();
        for (int i = STEP; i <= 50 * STEP; i += STEP) {
            items.add(String.valueOf(i));
        }
        wheel.setTextItems(items);
        setTypeWhere(8000);
    }

    public void setType(TypeTarget type) {
        this.type = type == null ? TypeTarget.STEPTARGET : type;
    }

    /** Selects the target nearest to the given one. */
    public void setTypeWhere(int target) {
        // getAdapter() is non-null only after setTextItems, which the constructor calls before the
        // first use of this method.
        int count = wheel.getAdapter().getCount();
        // The index is round(target / 1000) − 1, clamped to the list. 8000 gives index 7, label
        // "8000"; 1400 gives 0, label "1000". Zero or negative input clamps to 0, and anything
        // from 49500 up lands on the last row, "50000".
        wheel.setSelection(Math.max(0, Math.min(count - 1, Math.round(target / (float) STEP) - 1)));
    }

    public String getResultWeight() {
        return wheel.getSelectedText();
    }
}
