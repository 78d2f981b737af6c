package com.telrevio.healthy.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

import com.telrevio.healthy.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * One-wheel picker of a birth year, 1900 to this year, 1991 first; the result is the year
 * followed by the year suffix (R.string.year), which the target screen strips again.
 */
public class TargetYearDialogView extends LinearLayout {

    private static final int FIRST_YEAR = 1900;
    private WheelView wheel;

    public TargetYearDialogView(Context context) {
        this(context, null);
    }

    public TargetYearDialogView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        wheel = new WheelView(context);
        wheel.setUnselectedAlpha(0.3f);
        addView(wheel, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        List<String> items = new ArrayList<String>();
        for (int i = FIRST_YEAR; i <= Calendar.getInstance().get(Calendar.YEAR); i++) {
            items.add(String.valueOf(i));
        }
        wheel.setTextItems(items);
        wheel.setSelection(1991 - FIRST_YEAR);
    }

    public String getResultYear() {
        return wheel.getSelectedText() + getContext().getString(R.string.year);
    }
}
