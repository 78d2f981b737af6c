package com.pelmenex.device_module.device_setting.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

/**
 * Horizontal picker of the vibration page. A plain HorizontalScrollView, with no behaviour of its
 * own.
 */
public class HorizontalPickerView extends HorizontalScrollView {

    public HorizontalPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
