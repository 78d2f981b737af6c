/*
 * LinearLayout that lays out its children vertically even if the XML gives it another orientation,
 * because setOrientation runs after super has read the attributes.
 */
package com.pelmenex.sport_module.view.calendar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Panel of the calendar pop-up (sport_module_sleep_calendar_layout).
 */
public class SportPopupWindow extends LinearLayout {

    public SportPopupWindow(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }
}
