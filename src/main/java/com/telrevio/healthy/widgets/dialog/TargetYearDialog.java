/*
 * Shows a full-width dialog at the bottom of the screen that holds a TargetYearDialogView picker
 * from new_target_year_dialog. Confirming passes the picker's year result string to an optional
 * OnTargetConfirmListener and then closes; cancel, the back key and a touch outside only close.
 * initListener attaches this dialog to the buttons that initView found, so the two must run in
 * that order.
 */
package com.telrevio.healthy.widgets.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.telrevio.healthy.R;
import com.telrevio.healthy.view.TargetYearDialogView;
import com.telrevio.healthy.view.TargetdialogView;

public class TargetYearDialog extends AbsCustomDialog implements View.OnClickListener {

    private Button okBtn;
    private TargetYearDialogView picker;
    private TargetdialogView.TypeTarget type = TargetdialogView.TypeTarget.STEPTARGET;
    private OnTargetConfirmListener onConfirmListener;

    private Button cancel_btn;

    /**
     * Stores the target type; the one-argument constructor passes STEPTARGET.
     */
    public TargetYearDialog(Context context, TargetdialogView.TypeTarget type) {
        super(context);
        this.type = type;
    }

    public TargetYearDialog(Context context) {
        this(context, TargetdialogView.TypeTarget.STEPTARGET);
    }

    @Override
    public void onClick(View v) {
        // Uses the same ok_btn and cancel_btn ids as the target dialog; ids that match neither
        // case are ignored.
        switch (v.getId()) {
            case R.id.ok_btn:
                if (onConfirmListener != null) {
                    // The year result is read before dismiss and is delivered through a method
                    // named OnWeightConfirm.
                    onConfirmListener.OnWeightConfirm(picker.getResultYear());
                }
                dismiss();
                break;
            case R.id.cancel_btn:
                dismiss();
                break;
        }
    }

    @Override
    public void initView() {
        // This picker is looked up under target_year_picker and is given no type, unlike the
        // TargetdialogView picker.
        picker = (TargetYearDialogView) findViewById(R.id.target_year_picker);
        okBtn = (Button) findViewById(R.id.ok_btn);
        cancel_btn = (Button) findViewById(R.id.cancel_btn);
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
        return R.layout.new_target_year_dialog;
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

    @Override
    public boolean getCancelable() {
        return true;
    }

    @Override
    public boolean getCanceledOnTouchOutside() {
        return true;
    }

    /**
     * Replaces any earlier listener; passing null means confirm only closes the dialog.
     */
    public void setOnTargetConfirmListener(OnTargetConfirmListener onConfirmListener) {
        this.onConfirmListener = onConfirmListener;
    }

    public interface OnTargetConfirmListener {
        void OnWeightConfirm(String resMesg);
    }


}
