/*
 * A RelativeLayout subclass that adds nothing: both constructors only pass their arguments up, and
 * the attribute constructor is the one XML inflation uses.
 */
package com.telrevio.healthy.gps_new.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * The content of the GPS lock screen.
 */
public class ScreenMainLayout extends RelativeLayout {
    public ScreenMainLayout(Context context) {
        super(context);
    }

    public ScreenMainLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
