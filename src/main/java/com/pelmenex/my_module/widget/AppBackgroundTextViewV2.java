// Missing my_module widget AppBackgroundTextViewV2, written for the layouts and bindings that declare it: a plain TextView.
package com.pelmenex.my_module.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * One step line of the V2 background-permission guide.
 */
public class AppBackgroundTextViewV2 extends TextView {

    public AppBackgroundTextViewV2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
