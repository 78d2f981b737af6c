package com.pelmenex.my_module.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * Button of the change-password page. A plain Button, with no behaviour of its own.
 */
public class SAutoBgButton extends Button {

    public SAutoBgButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
