package com.pelmenex.my_module.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Date and time picker of the picker dialog. A plain LinearLayout, with no behaviour of its own.
 */
public class DatetimePickerView extends LinearLayout {

    public DatetimePickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
