package com.pelmenex.device_module.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Title bar of the device pages. A plain LinearLayout, with no behaviour of its own.
 */
public class TitleBar extends LinearLayout {

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
