// Missing my_module widget WheelViewPro, written for the layouts and bindings that declare it: a plain View.
package com.pelmenex.my_module.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Wheel picker of the test page.
 */
public class WheelViewPro extends View {

    public WheelViewPro(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
