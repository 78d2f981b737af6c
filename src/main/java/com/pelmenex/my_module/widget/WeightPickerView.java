// Missing my_module widget WeightPickerView, written for the layouts and bindings that declare it: a plain LinearLayout.
package com.pelmenex.my_module.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Weight picker of the weight dialog.
 */
public class WeightPickerView extends LinearLayout {

    public WeightPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
