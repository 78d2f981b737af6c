package com.pelmenex.my_module.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Switch of a check row. A plain View, with no behaviour of its own.
 */
public class ShSwitchView extends View {

    public ShSwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
