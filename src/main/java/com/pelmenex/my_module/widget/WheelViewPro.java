package com.pelmenex.my_module.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Wheel picker of the test page. A plain View, with no behaviour of its own.
 */
public class WheelViewPro extends View {

    public WheelViewPro(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
