// Missing device_module view SwitchItme, written for the layouts that declare it: a plain LinearLayout.
package com.pelmenex.device_module.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Setting row with an on/off switch.
 */
public class SwitchItme extends LinearLayout {

    public SwitchItme(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
