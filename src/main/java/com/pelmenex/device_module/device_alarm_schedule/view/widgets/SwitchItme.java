package com.pelmenex.device_module.device_alarm_schedule.view.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Switch;

/**
 * On/off switch of an alarm row. A plain Switch, with no behaviour of its own.
 */
public class SwitchItme extends Switch {

    public SwitchItme(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
