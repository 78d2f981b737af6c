/*
 * Horizontal pair of TextViews showing a value followed by a smaller unit label, sized and colored
 * from XML attributes. Every constructor ends in initView, which reads the attributes, creates
 * both views and adds them through updateLayout. After that, only the value text and its typeface
 * can be changed.
 */
package com.telrevio.healthy.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.os.Build;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telrevio.healthy.R;
import com.telrevio.healthy.homepage_4.video.DensityUtil;

public class TextViewSizeUnit extends LinearLayout {
    private int text_size;
    private int unit_size;
    private int text_color;
    private TextView text;
    private TextView unit;
    private Typeface typeface;
    private String unitValue = "";
    private String textValue = "";
    private LayoutParams layoutParams;

    public TextViewSizeUnit(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public TextViewSizeUnit(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context, attrs, defStyleAttr);

    }

    public TextViewSizeUnit(Context context) {
        this(context, null);
    }

    public TextViewSizeUnit(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void initView(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TextViewSizeUnit, defStyleAttr, 0);
        // Sizes are read as whole pixels, with defaults of 12 and 8 pixels, and applied below with
        // COMPLEX_UNIT_PX so they are not scaled again.
        text_size = typedArray.getDimensionPixelOffset(0, 12);
        unit_size = typedArray.getDimensionPixelOffset(1, 8);
        unitValue = typedArray.getString(2);
        textValue = typedArray.getString(3);
        // Both texts share this color, which is opaque white when unset.
        text_color = typedArray.getColor(4, 0xffffffff);
        typedArray.recycle();
        text = new TextView(getContext());
        unit = new TextView(getContext());
        text.setTextSize(TypedValue.COMPLEX_UNIT_PX, text_size);
        unit.setTextSize(TypedValue.COMPLEX_UNIT_PX, unit_size);
        text.setTextColor(text_color);
        unit.setTextColor(text_color);
        layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // A 5 dp left margin separates the unit from the value.
        layoutParams.setMargins(DensityUtil.dip2px(getContext(), 5), 0, 0, 0);
        unit.setLayoutParams(layoutParams);
        unit.setText(unitValue);
        text.setText(textValue);
        this.setOrientation(LinearLayout.HORIZONTAL);
        updateLayout();
    }

    public void setText(String textValue) {
        text.setText(textValue);
        updateLayout();
    }

    private void updateLayout() {
        // Removes and then re-adds both children, so there are exactly two, value first and unit
        // second, however often this runs.
        this.removeAllViews();
        this.addView(text);
        this.addView(unit);
    }

    /**
     * Only the value text gets the typeface; the unit keeps its own.
     */
    public void setTypeface(Typeface typeface) {
        if (text != null) {
            text.setTypeface(typeface);
        }

    }

}
