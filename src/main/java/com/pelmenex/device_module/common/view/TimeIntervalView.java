// Missing device_module view TimeIntervalView, written for the layouts that declare it: a plain LinearLayout.
package com.pelmenex.device_module.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Row that shows a start-end time interval.
 */
public class TimeIntervalView extends LinearLayout {

    public TimeIntervalView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
