// Missing device_module view SwipeMenuListView, written for the layouts that declare it: a plain ListView.
package com.pelmenex.device_module.common.view.iosStyle;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * List of alarms, schedules and apps.
 */
public class SwipeMenuListView extends ListView {

    public SwipeMenuListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
