// Missing device_module view ZCalenderView, written for the layouts that declare it: a plain CalendarView.
package com.pelmenex.device_module.device_alarm_schedule.view.Calendar.View;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CalendarView;

/**
 * Month calendar of the schedule page.
 */
public class ZCalenderView extends CalendarView {

    public ZCalenderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
