// Missing device_module view LSubSettingItem, written for the layouts that declare it: a plain LinearLayout.
package com.pelmenex.device_module.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Sub row of the band settings list.
 */
public class LSubSettingItem extends LinearLayout {

    public LSubSettingItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
