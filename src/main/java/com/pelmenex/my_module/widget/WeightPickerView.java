package com.pelmenex.my_module.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Weight picker of the weight dialog. A plain LinearLayout, with no behaviour of its own.
 */
public class WeightPickerView extends LinearLayout {

    public WeightPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
