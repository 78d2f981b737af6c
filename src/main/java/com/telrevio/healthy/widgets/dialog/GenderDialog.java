/*
 * Bottom sheet asking for male or female, with a cancel button, built on AbsCustomDialog through
 * overrides for layout, animation, full-width wrap-content size and bottom gravity. initView finds
 * the two option rows and the button, and initListener then attaches onClick to them, so it
 * depends on initView having run. A choice is reported to the optional listener as a boolean
 * before the dialog dismisses.
 */
package com.telrevio.healthy.widgets.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;

import com.telrevio.healthy.R;

public class GenderDialog extends AbsCustomDialog implements View.OnClickListener {
    private LinearLayout boy;
    private LinearLayout girl;
    private Button cancel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public GenderDialog(Context context) {
        super(context);
    }

    @Override
    public void initView() {
        boy = (LinearLayout) findViewById(R.id.gender_boy);
        girl = (LinearLayout) findViewById(R.id.gender_girl);
        cancel = (Button) findViewById(R.id.dialog_btn2);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        boy.setOnClickListener(this);
        girl.setOnClickListener(this);
        cancel.setOnClickListener(this);
    }

    @Override
    public int getWindowAnimationsResId() {
        return R.style.BottomDialogAnim;
    }

    @Override
    public int getLayoutResID() {
        return R.layout.view_gender_dialog;
    }

    @Override
    public int getWidth() {
        return WindowManager.LayoutParams.MATCH_PARENT;
    }

    @Override
    public int getHeight() {
        return WindowManager.LayoutParams.WRAP_CONTENT;
    }

    @Override
    public int getGravity() {
        return Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
    }

    private OnGenderConfirmListener onConfirmListener;

    public void setOnGenderConfirmListener(OnGenderConfirmListener onConfirmListener) {
        this.onConfirmListener = onConfirmListener;
    }

    public interface OnGenderConfirmListener {
        /**
         * isMale is true for the gender_boy row and false for the gender_girl row.
         */
        void OnConfirm(boolean isMale);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.gender_boy:
                // Notifies before dismissing; with no listener the choice is dropped and the
                // dialog just closes.
                if (onConfirmListener != null) {
                    onConfirmListener.OnConfirm(true);
                }
                dismiss();
                break;
            case R.id.gender_girl:
                if (onConfirmListener != null) {
                    onConfirmListener.OnConfirm(false);
                }
                dismiss();
                break;
            // dialog_btn2 acts as cancel: it dismisses without calling the listener.
            case R.id.dialog_btn2:
                dismiss();
                break;
        }
    }
}
