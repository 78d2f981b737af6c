/*
 * Shows a full-width dialog at the bottom of the screen that holds a TargetdialogView picker. The
 * picker is set to the target type given at construction and can be preset from a numeric string.
 * Confirming passes the picker's result string to an optional OnTargetConfirmListener and then
 * closes; cancel, the back key and a touch outside only close. initView must run before
 * initListener and before setTypeWhere, because both use the views it looks up.
 */
package com.telrevio.healthy.widgets.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.telrevio.healthy.R;
import com.telrevio.healthy.util.LogUtil;
import com.telrevio.healthy.view.TargetdialogView;

public class SprotTargetDialog extends AbsCustomDialog implements View.OnClickListener {

    private Button okBtn;
    private TargetdialogView picker;
    private TargetdialogView.TypeTarget type = TargetdialogView.TypeTarget.STEPTARGET;
    private OnTargetConfirmListener onConfirmListener;

    private Button cancel_btn;

    public SprotTargetDialog(Context context, TargetdialogView.TypeTarget type) {
        super(context);
        this.type = type;
    }

    public SprotTargetDialog(Context context) {
        this(context, TargetdialogView.TypeTarget.STEPTARGET);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ok_btn:
                if (onConfirmListener != null) {
                    // The listener runs before dismiss, while the picker still holds the chosen
                    // value.
                    onConfirmListener.OnWeightConfirm(picker.getResultWeight());
                }
                dismiss();
                break;
            case R.id.cancel_btn:
                dismiss();
                break;
        }
    }

    /**
     * Parses obj as a decimal int and passes it to the picker, so "8000" becomes 8000. Input such
     * as "80.5", "" or "abc" throws NumberFormatException, which is caught and printed, and the
     * picker is left unchanged. If this is called before initView, picker is still null and that
     * exception is caught the same way.
     */
    public void setTypeWhere(String obj) {
        try {
            // The log tag is the string "WeightNewDialog", even though this is a different class.
            LogUtil.d("WeightNewDialog", obj);
            int weight = Integer.parseInt(obj);
            picker.setTypeWhere(weight);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initView() {
        picker = (TargetdialogView) findViewById(R.id.target_picker);
        // The type must be applied right after the lookup; it is STEPTARGET unless the
        // two-argument constructor gave another value.
        picker.setType(type);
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
        return R.layout.view_target_dialog;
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
