// Missing device_module view SettingItems, written for the layouts that declare it: a plain LinearLayout.
package com.pelmenex.device_module.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Group row of the band settings list.
 */
public class SettingItems extends LinearLayout {

    public SettingItems(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
