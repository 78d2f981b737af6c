package com.pelmenex.device_module.device_alarm_schedule.view.Calendar.View;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CalendarView;

/**
 * Month calendar of the schedule page. A plain CalendarView, with no behaviour of its own.
 */
public class ZCalenderView extends CalendarView {

    public ZCalenderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
