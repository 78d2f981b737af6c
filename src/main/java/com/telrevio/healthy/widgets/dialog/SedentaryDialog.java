/*
 * Bottom sheet dialog around a SedentaryPickerView, used to pick a start and an end value and
 * report both as strings through OnSedentaryConfirmListener. A title or start/end value given
 * before the picker exists is kept in a field and applied by initView; after that the setters
 * forward to the picker directly. Confirmation can come from the dialog's own OK button or from
 * the picker's confirm button. Both paths report getCurrStartTime and getCurrEndTime and then
 * dismiss, while both cancel paths just dismiss.
 */
package com.telrevio.healthy.widgets.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.telrevio.healthy.R;

public class SedentaryDialog extends AbsCustomDialog implements View.OnClickListener {
    private SedentaryPickerView picker ;
     private Button okBtn;
    private Button cancel_btn;
    private String mTitle;
    private int startHour;
    /**
     * Stores endHour and writes it to the picker's curr value. Before the picker exists, the
     * stored value reaches it only through setEndSelection in initView.
     */
    public void setEndHour(int endHour) {
        this.endHour = endHour;
        if(picker != null){
            picker.setCurrEndTime(""+endHour);
        }
    }

    /**
     * Works like setEndHour for the start value: before the picker exists, startHour reaches it
     * only through setStartSelection in initView.
     */
    public void setStartHour(int startHour) {
        this.startHour = startHour;
        if(picker != null){
            picker.setCurrStartTime(""+startHour);
        }
    }
    /**
     * initView calls this with the stored value, so a call made before the dialog is built still
     * takes effect.
     */
    public void setEndSelection(int endHour) {
        this.endHour = endHour;
        if(picker != null){
            picker.setEndSelection(endHour);
        }
    }
    public void setStartSelection(int startHour) {
        this.startHour = startHour;
        if(picker != null){
            picker.setStartSelection(startHour);
        }
    }

    /**
     * The end value defaults to 1 and startHour to 0. initView selects these if no setter was
     * called.
     */
    private int endHour = 1;
    private SedentaryPickerView.TypeSedentary type = SedentaryPickerView.TypeSedentary.SEDENTARY;
    public SedentaryDialog(Context context,SedentaryPickerView.TypeSedentary type) {
        super(context);
        this.type = type;
    }
    public SedentaryDialog(Context context) {
        this(context, SedentaryPickerView.TypeSedentary.SEDENTARY);
    }
    public interface OnSedentaryConfirmListener {
        void OnConfirm(String currstartTime,String currEndTime);
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ok_btn_sedentary:
                if (onConfirmListener != null) {
                    // Reads the picker's current strings at click time, then dismisses whether or
                    // not a listener is set.
                    onConfirmListener.OnConfirm(picker.getCurrStartTime(),picker.getCurrEndTime());
                }
                dismiss();
                break;
            case R.id.cancel_btn_sedentary:
                dismiss();
                break;
            default:
                break;
        }
    }
    @Override
    public void initView() {

        picker = (SedentaryPickerView) findViewById(R.id.sedentary_picker);
        picker.setType(type);
        // Applies values stored by any of the four setters. mTitle is null here unless
        // setDialogTitle ran first.
        picker.setStartSelection(startHour);
        picker.setEndSelection(endHour);
        picker.setTitle(mTitle);
        okBtn = (Button) findViewById(R.id.ok_btn_sedentary);
        cancel_btn = (Button) findViewById(R.id.cancel_btn_sedentary);


        // The picker's own buttons give a second confirm/cancel path that behaves like
        // ok_btn_sedentary and cancel_btn_sedentary.
        picker.setOnButtonClickListener(new SedentaryPickerView.OnButtonClickListener() {
            @Override
            public void onButtonClick(View v, int index) {
                // 0 = cancel, 1 = confirm
                if (index == 0) {
                    dismiss();
                } else if (index == 1) {
                    if (onConfirmListener != null) {
                        onConfirmListener.OnConfirm(picker.getCurrStartTime(),picker.getCurrEndTime());
                    }
                    dismiss();
                }
            }
        });

    }

    public void setDialogTitle(String text){
        mTitle = text;
        if(picker != null)picker.setTitle(text);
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
        return R.layout.view_sedentary_dialog;
    }

    @Override
    public int getWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    public int getHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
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
     * Back and outside touches close the dialog without calling the listener.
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
}
