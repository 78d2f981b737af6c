/*
 * A TextView that applies the shared typeface MelsaviaApplication.dincond_bold_font in every
 * constructor, so instances built in code or inflated from layouts both use it. The field is read
 * only at construction, so a later change to it does not affect existing views.
 */
package com.telrevio.healthy.gps_new.view;

import android.content.Context;
import androidx.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.TextView;

import com.telrevio.healthy.common.MelsaviaApplication;

public class MyTextView extends TextView {
    public MyTextView(Context context) {
        super(context);
        setTypeface(MelsaviaApplication.dincond_bold_font);
    }

    public MyTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setTypeface(MelsaviaApplication.dincond_bold_font);
    }

    public MyTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setTypeface(MelsaviaApplication.dincond_bold_font);
    }
}
