package com.pelmenex.sport_module.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The sport module's number-with-unit text: the same view as the GPS screens' WithUnitText.
 */
public class WithUnitText extends com.telrevio.healthy.gps_new.view.WithUnitText {
    public WithUnitText(Context context) {
        super(context);
    }

    public WithUnitText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
