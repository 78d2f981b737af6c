/*
 * Shows a number picked on a ScaleRulerView under a title, in a font loaded from the app's assets.
 * initViewParam multiplies range and start value by decimal for the ruler, the ruler reports each
 * value through onValueChange, and setTextNum divides by decimal again, so the text is in the
 * caller's units.
 */
package com.telrevio.healthy.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telrevio.healthy.R;

public class SelectorView extends LinearLayout implements ScaleRulerView.OnValueChangeListener {
    private ScaleRulerView scaleRulerView;
    private TextView selectorText;
    private TextView titleName;
    private int decimal = 1;

    public SelectorView(Context context) {
        super(context);
        initView(context);
    }

    public SelectorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public SelectorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.abeam_selector, this);
        selectorText = (TextView) findViewById(R.id.abeam_text);
        titleName = (TextView) findViewById(R.id.abeam_title);
        scaleRulerView = (ScaleRulerView) findViewById(R.id.scale_view_weight);
        scaleRulerView.setValueChangeListener(this);
        Typeface fontFace = Typeface.createFromAsset(context.getAssets(), "fonts/rester.OTF");
        selectorText.setTypeface(fontFace);

    }

    public void initViewParam(String mTitle, float mStartFormat, float mEndFormat, float mCurrentWeight, int mModType ,int decimal) {
        titleName.setText(mTitle);
        this.decimal = decimal;
        // With decimal 10, a range of 30 to 150 and a current value of 65.5 become 300, 1500 and
        // 655 on the ruler.
        scaleRulerView.initViewParam(decimal*mStartFormat,decimal*mEndFormat,decimal*mCurrentWeight,mModType,decimal);
    }

    private void setTextNum(float textNum) {
        // A whole multiple of decimal prints without a fraction: with decimal 10, 650 shows as 65
        // and 655 as 65.5. The cast applies to textNum before the integer division.
        if (decimal > 0 && textNum % decimal == 0) {
            selectorText.setText(String.valueOf((int) textNum / decimal));
        } else {
            selectorText.setText(String.valueOf((textNum / decimal)));
        }
    }

    public float getTextNum() {
        // Reads back the displayed text, so it returns the last value the ruler reported, in the
        // caller's units.
        return Float.parseFloat(selectorText.getText().toString());
    }

    @Override
    public void onValueChange(float value) {
        setTextNum(value);
    }



}
