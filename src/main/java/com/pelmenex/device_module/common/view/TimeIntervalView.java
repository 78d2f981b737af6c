package com.pelmenex.device_module.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Row that shows a start-end time interval. A plain LinearLayout, with no behaviour of its own.
 */
public class TimeIntervalView extends LinearLayout {

    public TimeIntervalView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
