package com.pelmenex.device_module.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Sub row of the band settings list. A plain LinearLayout, with no behaviour of its own.
 */
public class LSubSettingItem extends LinearLayout {

    public LSubSettingItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
