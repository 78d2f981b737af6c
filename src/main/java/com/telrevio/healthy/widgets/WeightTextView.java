/*
 * Compound view that inflates a layout into this LinearLayout and exposes two TextViews from it, a
 * name and a number. Setters change their text, their size and a top drawable on the name. Initial
 * text comes from XML attributes read once in the constructor. After that the TextViews are what
 * the getters read, and the stored strings are not updated.
 */
package com.telrevio.healthy.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telrevio.healthy.R;

/**
 * Shows a name label over a number label.
 */
public class WeightTextView extends LinearLayout {
    private TextView name;
    private TextView num;
    private String nameText;
    private String numText;

    public WeightTextView(Context context) {
        this(context, null);
    }

    public WeightTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_weight_text, this);
        name = (TextView) findViewById(R.id.weight_type_tv);
        num = (TextView) findViewById(R.id.weight_num_tv);
        // Indices 0 and 3 are positions within the button_resourse styleable array, so reordering
        // that array's attributes changes which values land here.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.button_resourse);
        nameText = ta.getString(0);
        numText = ta.getString(3);
        name.setText(nameText);
        num.setText(numText);
        // The TypedArray is released once both strings have been read out.
        ta.recycle();
    }

    public void setNameDrawable(Drawable drawable) {
        // setCompoundDrawables draws nothing for a drawable without bounds, so its minimum size is
        // applied first. The drawable then appears above the name text.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        name.setCompoundDrawables(null, drawable, null, null);
    }

    /**
     * The int is a string resource id, not a number to print: setNameText(5) looks up resource 5
     * rather than showing "5".
     */
    public void setNameText(int text) {
        name.setText(text);
    }

    public void setNumText(String text) {
        num.setText(text);
    }

    /**
     * Sizes are in dip, so they don't follow the user's font-scale setting as sp would.
     */
    public void setNumTextSize(float size) {
        num.setTextSize(TypedValue.COMPLEX_UNIT_DIP, size);
    }

    public void setNameTextSize(float size) {
        name.setTextSize(TypedValue.COMPLEX_UNIT_DIP, size);
    }

    public void setNameText(String text) {
        name.setText(text);
    }

    public void setNumText(int text) {
        num.setText(text);
    }

    /**
     * Reads the TextView, so this reflects any setter called after construction.
     */
    public String getNameText() {
        return name.getText().toString();
    }

    public String getNumText() {
        return num.getText().toString();
    }


}
