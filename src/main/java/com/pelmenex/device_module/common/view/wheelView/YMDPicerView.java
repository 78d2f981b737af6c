package com.pelmenex.device_module.common.view.wheelView;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.DatePicker;

/**
 * Picker of a year, month and day. A plain DatePicker, with no behaviour of its own.
 */
public class YMDPicerView extends DatePicker {

    public YMDPicerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
