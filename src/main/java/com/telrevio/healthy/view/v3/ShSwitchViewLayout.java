package com.telrevio.healthy.view.v3;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telrevio.healthy.widgets.ShSwitchView;

/**
 * Settings row: a title (android:text in the layout) and an on/off switch at its right end.
 * setCheckboxCheck sets the switch without a callback; a tap on the switch reports the new state.
 */
public class ShSwitchViewLayout extends LinearLayout {

    private TextView title;
    private ShSwitchView switchView;

    public ShSwitchViewLayout(Context context) {
        this(context, null);
    }

    public ShSwitchViewLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        setPadding(pad, pad / 2, pad, pad / 2);
        title = new TextView(context);
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
        title.setText(a.getText(0));
        a.recycle();
        addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        switchView = new ShSwitchView(context);
        addView(switchView);
    }

    public void setCheckboxCheck(boolean check) {
        switchView.setOnNoCallBack(check);
    }

    public boolean isCheck() {
        return switchView.isOn();
    }

    public void setOnSwitchStateChangeListener(ShSwitchView.OnSwitchStateChangeListener listener) {
        switchView.setOnSwitchStateChangeListener(listener);
    }
}
