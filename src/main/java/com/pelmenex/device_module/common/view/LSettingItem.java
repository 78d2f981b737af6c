// Missing device_module view LSettingItem, written for the layouts that declare it: a plain LinearLayout.
package com.pelmenex.device_module.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * One row of the band settings list.
 */
public class LSettingItem extends LinearLayout {

    public LSettingItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
