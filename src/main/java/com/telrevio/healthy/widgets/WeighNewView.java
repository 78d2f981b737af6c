/*
 * Single wheel of whole numbers 20 to 200, one per row, starting on 60. The result is the selected
 * row's text. Row index and value differ by MIN: row 0 is "20" and row 180 is "200".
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
 * Wheel of the whole kilograms of a weight record, 20 to 200 (60 first); the result is the
 * number as text, to which WeighNewTwoView's decimal is appended.
 */
public class WeighNewView extends LinearLayout {

    private static final int MIN = 20;
    private WheelView wheel;

    public WeighNewView(Context context) {
        this(context, null);
    }

    public WeighNewView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        wheel = new WheelView(context);
        wheel.setUnselectedAlpha(0.3f);
        addView(wheel, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        List<String> items = new ArrayList<String>();
        for (int i = MIN; i <= 200; i++) {
            items.add(String.valueOf(i));
        }
        wheel.setTextItems(items);
        // Called after the items are set, since the clamp reads the adapter's count.
        setTypeWhere(60);
    }

    public void setTypeWhere(int weight) {
        // Subtracts MIN to get the row, then clamps to the 181 rows. For example, 75 selects row
        // 55 ("75"), 10 selects row 0 ("20") and 250 selects row 180 ("200").
        wheel.setSelection(Math.max(0, Math.min(wheel.getAdapter().getCount() - 1, weight - MIN)));
    }

    public String getResultWeight() {
        return wheel.getSelectedText();
    }
}
