package com.pelmenex.device_module.common.view.wheelView;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TimePicker;

/**
 * Picker of one time of day. A plain TimePicker, with no behaviour of its own.
 */
public class TimePointView extends TimePicker {

    public TimePointView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
