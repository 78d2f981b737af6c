// Missing my_module widget WangWheelView, written for the layouts and bindings that declare it: a plain View.
package com.pelmenex.my_module.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Wheel picker of the profile and date pickers.
 */
public class WangWheelView extends View {

    public WangWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
