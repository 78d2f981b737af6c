package com.pelmenex.device_module.common.view.iosStyle;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * List of alarms, schedules and apps. A plain ListView, with no behaviour of its own.
 */
public class SwipeMenuListView extends ListView {

    public SwipeMenuListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
