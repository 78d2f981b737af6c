package com.pelmenex.device_module.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * One row of the band settings list. A plain LinearLayout, with no behaviour of its own.
 */
public class LSettingItem extends LinearLayout {

    public LSettingItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
