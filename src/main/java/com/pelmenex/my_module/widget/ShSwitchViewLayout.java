package com.pelmenex.my_module.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Row with a switch. A plain LinearLayout, with no behaviour of its own.
 */
public class ShSwitchViewLayout extends LinearLayout {

    public ShSwitchViewLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
