/*
 * Builds its row in code: the title takes the width left over, then the text and the check box at
 * their own sizes. A click on the box, and a click on the row passed on to the box, both end in
 * the box's click listener, which reads the box's state after the toggle and hands it to the
 * listener held in onCheckChange; setChecked changes the box without going through that path.
 */
package com.pelmenex.lib_common.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A choice row: its title on the left, a text beside it (setContentTv1) and a check box. Only the
 * user's tap on the box or the row is reported (setCheckChange); setChecked reports nothing.
 */
public class TextRepeatCheck extends LinearLayout {
    private final TextView leftTitle;
    private final TextView contentTv1;
    private final CheckBox checkBox;
    /**
     * Null until setCheckChange is called; taps then only toggle the box.
     */
    private OnCheckChange onCheckChange;

    public interface OnCheckChange {
        void onCheckChange(boolean checked);
    }

    public TextRepeatCheck(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        leftTitle = new TextView(context);
        // Width 0 with weight 1 gives the title all the room the text and box leave.
        addView(leftTitle, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        contentTv1 = new TextView(context);
        addView(contentTv1, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        checkBox = new CheckBox(context);
        addView(checkBox, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // A click listener rather than a checked-change listener, so programmatic setChecked calls
        // are not reported.
        checkBox.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onCheckChange != null) {
                    onCheckChange.onCheckChange(checkBox.isChecked());
                }
            }
        });
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // performClick toggles the box and runs its click listener, so a tap on the row
                // reports the same way as a tap on the box.
                checkBox.performClick();
            }
        });
    }

    public void setLeftTitle(String title) {
        leftTitle.setText(title);
    }

    public void setContentTv1(String text) {
        contentTv1.setText(text);
    }

    public void setChecked(boolean checked) {
        checkBox.setChecked(checked);
    }

    public boolean isChecked() {
        return checkBox.isChecked();
    }

    public void setCheckChange(OnCheckChange onCheckChange) {
        this.onCheckChange = onCheckChange;
    }
}
