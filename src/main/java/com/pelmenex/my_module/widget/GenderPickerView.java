// Missing my_module widget GenderPickerView, written for the layouts and bindings that declare it: a plain LinearLayout.
package com.pelmenex.my_module.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Gender picker of the gender dialog.
 */
public class GenderPickerView extends LinearLayout {

    public GenderPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
