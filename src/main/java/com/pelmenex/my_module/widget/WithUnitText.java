// Missing my_module widget WithUnitText, written for the layouts and bindings that declare it: a plain LinearLayout.
package com.pelmenex.my_module.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Value with its unit.
 */
public class WithUnitText extends LinearLayout {

    public WithUnitText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
