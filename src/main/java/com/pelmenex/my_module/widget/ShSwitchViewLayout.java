// Missing my_module widget ShSwitchViewLayout, written for the layouts and bindings that declare it: a plain LinearLayout.
package com.pelmenex.my_module.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Row with a switch.
 */
public class ShSwitchViewLayout extends LinearLayout {

    public ShSwitchViewLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
