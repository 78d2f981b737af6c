package com.pelmenex.device_module.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Group row of the band settings list. A plain LinearLayout, with no behaviour of its own.
 */
public class SettingItems extends LinearLayout {

    public SettingItems(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
