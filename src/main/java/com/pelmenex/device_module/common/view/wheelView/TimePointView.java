// Missing device_module view TimePointView, written for the layouts that declare it: a plain TimePicker.
package com.pelmenex.device_module.common.view.wheelView;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TimePicker;

/**
 * Picker of one time of day.
 */
public class TimePointView extends TimePicker {

    public TimePointView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
