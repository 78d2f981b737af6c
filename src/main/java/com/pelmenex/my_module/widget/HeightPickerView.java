package com.pelmenex.my_module.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Height picker of the height dialog. A plain LinearLayout, with no behaviour of its own.
 */
public class HeightPickerView extends LinearLayout {

    public HeightPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
