package com.pelmenex.device_module.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Setting row with an on/off switch. A plain LinearLayout, with no behaviour of its own.
 */
public class SwitchItme extends LinearLayout {

    public SwitchItme(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
