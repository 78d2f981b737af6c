// Stands in for the missing com.pelmenex.sport_module.view.calendar.SportPopupWindow (a view of
// sport_module_sleep_calendar_layout): the calendar pop-up's panel.
package com.pelmenex.sport_module.view.calendar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class SportPopupWindow extends LinearLayout {

    public SportPopupWindow(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }
}
