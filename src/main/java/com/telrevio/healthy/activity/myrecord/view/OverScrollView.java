/*
 * A ScrollView subclass that adds nothing: both constructors pass straight through, so it behaves
 * exactly as ScrollView does.
 */
package com.telrevio.healthy.activity.myrecord.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * The scrolling page of MySpecialActivity's questions.
 */
public class OverScrollView extends ScrollView {

    public OverScrollView(Context context) {
        super(context);
    }

    /**
     * This is the constructor that XML inflation uses.
     */
    public OverScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
