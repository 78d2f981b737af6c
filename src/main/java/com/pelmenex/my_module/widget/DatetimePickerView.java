// Missing my_module widget DatetimePickerView, written for the layouts and bindings that declare it: a plain LinearLayout.
package com.pelmenex.my_module.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Date and time picker of the picker dialog.
 */
public class DatetimePickerView extends LinearLayout {

    public DatetimePickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
