package com.pelmenex.device_module.common.view.checkbox;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;

/**
 * Check box of one week day. A plain CheckBox, with no behaviour of its own.
 */
public class WeekRepeatCheck extends CheckBox {

    public WeekRepeatCheck(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
