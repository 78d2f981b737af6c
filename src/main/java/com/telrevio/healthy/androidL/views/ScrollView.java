package com.telrevio.healthy.androidL.views;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The app's own ScrollView, used in layouts by its full name (the firmware update screen's notes).
 */
public class ScrollView extends android.widget.ScrollView {

    public ScrollView(Context context) {
        super(context);
    }

    public ScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
