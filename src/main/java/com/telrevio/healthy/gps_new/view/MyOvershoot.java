/*
 * An AnticipateOvershootInterpolator subtype that adds nothing: each constructor passes its
 * tension values, or its XML context and attributes, straight to the parent, which backs up before
 * starting and overshoots before settling.
 */
package com.telrevio.healthy.gps_new.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.AnticipateOvershootInterpolator;

public class MyOvershoot extends AnticipateOvershootInterpolator {
    public MyOvershoot(float tension) {
        super(tension);
    }

    public MyOvershoot(float tension, float extraTension) {
        super(tension, extraTension);
    }

    public MyOvershoot(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
