/*
 * Vertical, centred tab button built in code: an icon view above an 11sp label. Inflation fills
 * them from the android:src and android:text attributes. The setters let the screen change the
 * icon, the label colour and the text afterwards.
 */
package com.telrevio.healthy.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Bottom-bar tab: an icon over a label. The layout gives them as android:src and android:text;
 * the screen swaps the icon and the label colour for the selected tab.
 */
public class ImagBtn extends LinearLayout {

    private ImageView icon;
    private TextView label;

    public ImagBtn(Context context) {
        this(context, null);
    }

    public ImagBtn(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        icon = new ImageView(context);
        label = new TextView(context);
        label.setGravity(Gravity.CENTER);
        label.setTextSize(11);
        // Both children wrap their content. The gravity set above centres them as a pair.
        addView(icon, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(label, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // Indexes 0 and 1 of the result follow this array's order, src then text. An attribute the
        // layout omits yields null and leaves that child empty.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.src, android.R.attr.text});
        icon.setImageDrawable(a.getDrawable(0));
        label.setText(a.getText(1));
        // A TypedArray must be recycled once read.
        a.recycle();
    }

    public void setImageIcon(int resId) {
        icon.setImageResource(resId);
    }

    public void setTextColor(int color) {
        label.setTextColor(color);
    }

    public void setText(CharSequence text) {
        label.setText(text);
    }
}
