// Missing device_module view WeekRepeatCheck, written for the layouts that declare it: a plain CheckBox.
package com.pelmenex.device_module.common.view.checkbox;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;

/**
 * Check box of one week day.
 */
public class WeekRepeatCheck extends CheckBox {

    public WeekRepeatCheck(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
