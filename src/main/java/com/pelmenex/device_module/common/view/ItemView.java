/*
 * A horizontal setting row built in code: a title on the left that fills the spare width, and a
 * message text on the right whose text and colour the pages change. The title's text and colour
 * are read from the row's layout attributes when it is inflated.
 */
package com.pelmenex.device_module.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelmenex.device_module.R;

/**
 * Setting row: title, then the value text that the pages set with setMessageText.
 */
public class ItemView extends LinearLayout {
    private TextView mMessage;

    public ItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        TextView title = new TextView(context);
        // the row's title and its colour come from the layout (android:text, android:textColor)
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.textColor, android.R.attr.text});
        // The colour is applied only when the layout sets one, because getColor's fallback of 0 is
        // fully transparent.
        if (a.hasValue(0)) {
            title.setTextColor(a.getColor(0, 0));
        }
        title.setText(a.getText(1));
        a.recycle();
        // A width of 0 with weight 1 makes the title take whatever space remains after the message
        // view.
        addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        mMessage = new TextView(context);
        // The fixed id lets code find the message view inside the row by findViewById.
        mMessage.setId(R.id.common_input_tv);
        addView(mMessage, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setMessageText(String text) {
        mMessage.setText(text);
    }

    public void setMsgColor(int color) {
        mMessage.setTextColor(color);
    }
}
