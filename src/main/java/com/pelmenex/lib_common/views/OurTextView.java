/*
 * An AppCompat text view that adds nothing of its own: both constructors pass straight through, so
 * it behaves as a plain AppCompatTextView.
 */
package com.pelmenex.lib_common.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The modules' plain text view.
 */
public class OurTextView extends AppCompatTextView {

    public OurTextView(Context context) {
        super(context);
    }

    public OurTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
