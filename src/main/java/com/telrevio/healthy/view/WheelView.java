package com.telrevio.healthy.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

/**
 * Picker wheel: a TosGallery whose items sit centred, with the selected one in the middle.
 */
public class WheelView extends TosGallery {

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        setSpacing(0);
    }
}
