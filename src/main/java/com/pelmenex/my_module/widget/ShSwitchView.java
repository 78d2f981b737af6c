// Missing my_module widget ShSwitchView, written for the layouts and bindings that declare it: a plain View.
package com.pelmenex.my_module.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Switch of a check row.
 */
public class ShSwitchView extends View {

    public ShSwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
