package com.pelmenex.device_module.common.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Title bar of the device pages: the common title bar (back button, title, actions).
 */
public class TitleBar extends com.pelmenex.lib_common.views.TitleBar {

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
