package com.telrevio.healthy.gps_new.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telrevio.healthy.R;

/**
 * The row of sport tabs (run, cycling, walk) above the GPS pager. Each tab is an image over its name that the pager
 * scales and fades as it is swiped towards or away from that tab.
 */
public class SportTypeSelectBar extends LinearLayout {
    private static final int TABS = 3;

    public SportTypeSelectBar(Context context) {
        this(context, null);
    }

    public SportTypeSelectBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /** Adds the three tabs, each an equal share of the width, named as gps_sport_types. */
    public void addAllTabs() {
        removeAllViews();
        String[] names = getResources().getStringArray(R.array.gps_sport_types);
        for (int i = 0; i < TABS; i++) {
            View tab = LayoutInflater.from(getContext()).inflate(R.layout.sport_module_sport_select_bar_item, this, false);
            ((TextView) tab.findViewById(R.id.sport_name)).setText(names[i]);
            addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }

    /** Shows res[i] in the image view imgId of tab i. */
    public void setImgRes(int[] res, int imgId) {
        for (int i = 0; i < getChildCount() && i < res.length; i++) {
            ((ImageView) getChildAt(i).findViewById(imgId)).setImageResource(res[i]);
        }
    }

    public void setViewScaleFromCenter(int index, float scale) {
        if (index >= 0 && index < getChildCount()) {
            View view = getChildAt(index);
            view.setScaleX(scale);
            view.setScaleY(scale);
        }
    }

    public void setViewAlpha(int index, float alpha) {
        if (index >= 0 && index < getChildCount()) {
            getChildAt(index).setAlpha(alpha);
        }
    }
}
