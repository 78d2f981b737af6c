// Missing device_module view HorizontalPickerView, written for the layouts that declare it: a plain HorizontalScrollView.
package com.pelmenex.device_module.device_setting.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

/**
 * Horizontal picker of the vibration page.
 */
public class HorizontalPickerView extends HorizontalScrollView {

    public HorizontalPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
