package com.pelmenex.my_module.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Wheel picker of the profile and date pickers. A plain View, with no behaviour of its own.
 */
public class WangWheelView extends View {

    public WangWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
