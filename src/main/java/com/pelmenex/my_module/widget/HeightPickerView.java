// Missing my_module widget HeightPickerView, written for the layouts and bindings that declare it: a plain LinearLayout.
package com.pelmenex.my_module.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Height picker of the height dialog.
 */
public class HeightPickerView extends LinearLayout {

    public HeightPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
