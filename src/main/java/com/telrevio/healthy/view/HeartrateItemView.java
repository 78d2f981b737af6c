/*
 * Builds a horizontal row in code: a 10 dp coloured dot followed by three equally wide text cells
 * for a zone name, its minutes and its calories. The setters only write text or colour into those
 * children, so the caller passes values already formatted.
 */
package com.telrevio.healthy.view;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * One heart-rate zone of a day's record: a colour mark, the zone's name, its minutes and its
 * calories.
 */
public class HeartrateItemView extends LinearLayout {

    private View mark;
    private TextView typeTv;
    private TextView minTv;
    private TextView calorieTv;

    public HeartrateItemView(Context context) {
        this(context, null);
    }

    public HeartrateItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // 10 dp converted to pixels using the screen density.
        int size = (int) (10 * context.getResources().getDisplayMetrics().density);
        mark = new View(context);
        addView(mark, new LayoutParams(size, size));
        typeTv = addText(context);
        minTv = addText(context);
        calorieTv = addText(context);
    }

    private TextView addText(Context context) {
        TextView tv = new TextView(context);
        tv.setGravity(Gravity.CENTER);
        // A width of 0 with weight 1 gives each of the three texts an equal share of the width the
        // dot leaves.
        addView(tv, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        return tv;
    }

    public void setColor(int color) {
        // A new oval shape is built on each call and set as the dot's background.
        GradientDrawable d = new GradientDrawable();
        d.setShape(GradientDrawable.OVAL);
        d.setColor(color);
        mark.setBackground(d);
    }

    public void setType(String type) {
        typeTv.setText(type);
    }

    public void setTotalMin(String min) {
        minTv.setText(min);
    }

    public void setCalorie(String calorie) {
        calorieTv.setText(calorie);
    }
}
