// Missing my_module widget AppBackgroundTextView, written for the layouts and bindings that declare it: a plain TextView.
package com.pelmenex.my_module.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * One step line of the background-permission guide.
 */
public class AppBackgroundTextView extends TextView {

    public AppBackgroundTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
