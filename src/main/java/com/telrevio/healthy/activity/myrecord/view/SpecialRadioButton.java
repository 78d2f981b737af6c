/*
 * RadioButton styled as a pill for radio groups built in code: a selector background, no radio
 * circle, centred text, and a text colour that follows the checked state.
 */
package com.telrevio.healthy.activity.myrecord.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.RadioButton;

import com.telrevio.healthy.R;

public class SpecialRadioButton extends RadioButton {
    public SpecialRadioButton(Context context) {
        super(context);
        initView();
    }

    public SpecialRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public SpecialRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }


    private void initView(){
        setBackgroundResource(R.drawable.special_work_selector);
        setTextSize(14);
        setGravity(Gravity.CENTER);
        // A transparent colour as the button drawable hides the radio circle, so only the
        // background shows the state.
        setButtonDrawable(R.color.transparent);
        setPadding(20,0,20,0);
        // setPadding and setHeight take pixels, while setTextSize(14) above is in sp.
        setHeight(74);
    }

    /**
     * The colour is chosen from isChecked after super runs: white when checked, grey otherwise.
     */
    @Override
    public void setChecked(boolean checked) {
        super.setChecked(checked);
        if(isChecked()){
            setTextColor(Color.WHITE);
        }
        else {
            setTextColor(0xff999999);
        }
    }
}
