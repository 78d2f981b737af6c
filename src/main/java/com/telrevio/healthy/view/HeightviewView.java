package com.telrevio.healthy.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * One-wheel picker of a height in cm (100 to 250, HEGHT) or a weight in kg (20 to 200, WEIGHT);
 * the result is the selected number as text.
 */
public class HeightviewView extends LinearLayout {

    private WheelView wheel;
    private TypeHeight type = TypeHeight.HEGHT;
    private int min;

    public enum TypeHeight {
        HEGHT,
        WEIGHT
    }

    public HeightviewView(Context context) {
        this(context, null);
    }

    public HeightviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        wheel = new WheelView(context);
        wheel.setUnselectedAlpha(0.3f);
        addView(wheel, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setType(TypeHeight.HEGHT);
    }

    public void setType(TypeHeight type) {
        this.type = type == null ? TypeHeight.HEGHT : type;
        min = this.type == TypeHeight.HEGHT ? 100 : 20;
        int max = this.type == TypeHeight.HEGHT ? 250 : 200;
        List<String> items = new ArrayList<String>();
        for (int i = min; i <= max; i++) {
            items.add(String.valueOf(i));
        }
        wheel.setTextItems(items);
        setTypeWhere(this.type == TypeHeight.HEGHT ? 170 : 60);
    }

    /** Selects the given value; values out of range select the nearest end. */
    public void setTypeWhere(int value) {
        int count = wheel.getAdapter().getCount();
        wheel.setSelection(Math.max(0, Math.min(count - 1, value - min)));
    }

    public String getResultHeight() {
        return wheel.getSelectedText();
    }
}
