/*
 * Shows a full-width dialog at the bottom of the screen that holds a WeightviewView picker with a
 * height-or-weight type. An initial value can be given before or after the views exist. Confirming
 * passes the picker's result string to an optional OnWeightConfirmListener and then closes;
 * cancel, the back key and a touch outside only close. mWeight connects setValue to initView, so a
 * value set before the dialog is built is not lost.
 */
package com.telrevio.healthy.widgets.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.telrevio.healthy.R;
import com.telrevio.healthy.view.WeightviewView;

public class WeightDialog extends AbsCustomDialog implements View.OnClickListener {
    private WeightviewView picker;
    private Button okBtn;
    private Button cancel_btn;

    private OnWeightConfirmListener onConfirmListener;

    private WeightviewView.TypeHeight type = WeightviewView.TypeHeight.WEIGHT;

    /**
     * Last value passed to setValue; it is kept so that initView can apply it once the picker
     * exists.
     */
    private String mWeight;

    /**
     * Stores the picker type; the one-argument constructor passes WEIGHT.
     */
    public WeightDialog(Context context, WeightviewView.TypeHeight type) {
        super(context);
        this.type = type;
    }

    public WeightDialog(Context context) {
        this(context, WeightviewView.TypeHeight.WEIGHT);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ok_btn:
                if (onConfirmListener != null) {
                    // The result is read while the dialog is still showing; dismiss follows.
                    onConfirmListener.OnWeightConfirm(picker.getResultWeight());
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
        picker = (WeightviewView) findViewById(R.id.anything_pecker);
        // The type is applied straight after the lookup and before any saved value, so the value
        // is set on a picker that already has its type.
        picker.setType(type);
        okBtn = (Button) findViewById(R.id.ok_btn);
        cancel_btn = (Button) findViewById(R.id.cancel_btn);
        // Applies a value cached by an earlier setValue call; a null or empty value is skipped, so
        // the picker keeps its own default.
        if (!TextUtils.isEmpty(mWeight)) picker.setValue(mWeight);
    }

    @Override
    public void initData() {

    }


    @Override
    public void initListener() {
        okBtn.setOnClickListener(this);
        cancel_btn.setOnClickListener(this);
    }

    /**
     * Always caches the value. It is pushed to the picker at once only if initView has already
     * run; otherwise initView applies it later.
     */
    public void setValue(String weight) {
        mWeight = weight;
        if (picker != null) {
            picker.setValue(weight);
        }
    }

    @Override
    public int getWindowAnimationsResId() {
        return R.style.BottomDialogAnim;
    }


    @Override
    public int getLayoutResID() {
        return R.layout.view_weight_dialog;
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
    public void setOnWeightConfirmListener(OnWeightConfirmListener onConfirmListener) {
        this.onConfirmListener = onConfirmListener;
    }

    public interface OnWeightConfirmListener {
        void OnWeightConfirm(String resMesg);
    }


}
