package com.pelmenex.my_module.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Gender picker of the gender dialog. A plain LinearLayout, with no behaviour of its own.
 */
public class GenderPickerView extends LinearLayout {

    public GenderPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
