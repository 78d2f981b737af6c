package com.pelmenex.my_module.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * One step line of the background-permission guide. A plain TextView, with no behaviour of its own.
 */
public class AppBackgroundTextView extends TextView {

    public AppBackgroundTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
