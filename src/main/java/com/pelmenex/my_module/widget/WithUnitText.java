package com.pelmenex.my_module.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Value with its unit. A plain LinearLayout, with no behaviour of its own.
 */
public class WithUnitText extends LinearLayout {

    public WithUnitText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
