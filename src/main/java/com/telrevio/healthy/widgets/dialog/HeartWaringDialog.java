/*
 * Bottom dialog around a HeartWarmingPickerView that lets the user pick a start and end hour and
 * returns both as strings to an optional listener. The title may be set before the views exist,
 * because initView applies the stored mTitle. The hour setters reach the picker only once it has
 * been found. Confirmation can come from the dialog's OK button or from the picker's own buttons.
 * Both paths read the picker's current times, notify the listener, then dismiss.
 */
package com.telrevio.healthy.widgets.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

import com.telrevio.healthy.R;

public class HeartWaringDialog extends AbsCustomDialog implements View.OnClickListener {


    private String mTitle;
    private Button okBtn;
    private Button cancel_btn;
    private HeartWarmingPickerView picker;
    private int endHour;
    private int startHour;

    public HeartWaringDialog(Context context) {
        super(context);
    }

    /**
     * The picker takes hours as decimal strings, so 7 becomes "7", and reload is called after the
     * change. Before initView the picker is null and only the field changes.
     */
    public void setEndHour(int endHour) {
        this.endHour = endHour;
        if (picker != null) {
            picker.setCurrEndTime(endHour + "");
            picker.reload();
        }
    }

    /**
     * Same pattern as setEndHour, for the start hour.
     */
    public void setStartHour(int startHour) {
        this.startHour = startHour;
        if (picker != null) {
            picker.setCurrStartTime(startHour + "");
            picker.reload();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel_btn_sedentary:
                dismiss();
                break;
            case R.id.ok_btn_sedentary:
                if (onConfirmListener != null) {
                    // Sends the strings the picker holds now, not the startHour/endHour fields, so
                    // the user's own picks are included.
                    onConfirmListener.OnConfirm(picker.getCurrStartTime(), picker.getCurrEndTime());
                }
                dismiss();
                break;
        }
    }

    @Override
    public void initView() {
        picker = (HeartWarmingPickerView) findViewById(R.id.sedentary_picker);
        // mTitle is null here unless setDialogTitle was called earlier.
        picker.setTitle(mTitle);
        okBtn = (Button) findViewById(R.id.ok_btn_sedentary);
        cancel_btn = (Button) findViewById(R.id.cancel_btn_sedentary);
        picker.setOnButtonClickListener(new HeartWarmingPickerView.OnButtonClickListener() {

            @Override
            public void onButtonClick(View v, int location) {
                // Location 0 acts as cancel and 1 as confirm; any other value is ignored.
                if (location == 0) {
                    dismiss();
                } else if (location == 1) {
                    if (onConfirmListener != null) {
                        onConfirmListener.OnConfirm(picker.getCurrStartTime(), picker.getCurrEndTime());
                    }
                    dismiss();
                }
            }
        });
    }

    public void setDialogTitle(String title) {
        this.mTitle = title;
        // After initView the title is pushed straight to the picker; before it, initView applies
        // the stored value.
        if (picker != null) {
            picker.setTitle(mTitle);
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        okBtn.setOnClickListener(this);
        cancel_btn.setOnClickListener(this);
    }

    @Override
    public int getWindowAnimationsResId() {
        return R.style.BottomDialogAnim;
    }

    @Override
    public int getLayoutResID() {
        return R.layout.view_heart_dialog;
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
        return Gravity.BOTTOM;
    }

    @Override
    public int getBackgroundDrawableResourceId() {
        return super.getBackgroundDrawableResourceId();

    }

    /**
     * Answers true to the base class's cancel hooks. The listener is called only from the two
     * confirm paths, so closing this way reports nothing.
     */
    @Override
    public boolean getCancelable() {
        return true;
    }

    @Override
    public boolean getCanceledOnTouchOutside() {
        return true;
    }

    private OnSedentaryConfirmListener onConfirmListener;

    public void setOnSedentaryConfirmListener(OnSedentaryConfirmListener onConfirmListener) {
        this.onConfirmListener = onConfirmListener;
    }

    public interface OnSedentaryConfirmListener {
        /**
         * Both times arrive as the picker's strings, not as ints.
         */
        void OnConfirm(String curr_start_time, String curr_end_time);
    }
}
