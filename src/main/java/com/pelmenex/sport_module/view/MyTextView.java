package com.pelmenex.sport_module.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The sport module's number text: the same view as the GPS screens' MyTextView (the app's bold
 * number font).
 */
public class MyTextView extends com.telrevio.healthy.gps_new.view.MyTextView {
    public MyTextView(Context context) {
        super(context);
    }

    public MyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
