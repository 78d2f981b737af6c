/*
 * Shows a full-width dialog at the bottom of the screen with two pickers, WeighNewView and
 * WeighNewTwoView, which together give one value. setTypeWhere splits a dotted string across the
 * two pickers. On confirm, the two result strings are joined and sent through callBack to an
 * optional OnWeightConfirmListener. The type field is set by the constructors but is not passed to
 * either picker. setTypeWhere and initListener both use views that initView finds, so initView
 * must run first.
 */
package com.telrevio.healthy.widgets.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.telrevio.healthy.R;
import com.telrevio.healthy.util.LogUtil;
import com.telrevio.healthy.view.WeightviewView;
import com.telrevio.healthy.widgets.WeighNewTwoView;
import com.telrevio.healthy.widgets.WeighNewView;

public class WeightNewDialog extends AbsCustomDialog implements View.OnClickListener {
    private WeighNewView weightPicker;
    private WeighNewTwoView speedPicker;
    private Button okBtn;
    private Button cancel_btn;

    private OnWeightConfirmListener onConfirmListener;

    private WeightviewView.TypeHeight type = WeightviewView.TypeHeight.WEIGHT;

    /**
     * The one-argument constructor passes WEIGHT; the type is only stored.
     */
    public WeightNewDialog(Context context, WeightviewView.TypeHeight type) {
        super(context);
        this.type = type;
    }

    public WeightNewDialog(Context context) {
        this(context, WeightviewView.TypeHeight.WEIGHT);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.record_ok_btn:
                // The + here joins strings rather than adding numbers, because the result is
                // passed on as a String; the two picker strings are put next to each other as they
                // are. The getters are called twice, once for the log and once for the callback.
                LogUtil.d("WEIGHTNEWDIALOHG", weightPicker.getResultWeight() + speedPicker.getResultWeight());
                // callBack does nothing when no listener is set, so confirm still closes the
                // dialog.
                callBack(weightPicker.getResultWeight() + speedPicker.getResultWeight());
                dismiss();
                break;
            case R.id.record_cancel_btn:
                dismiss();
                break;
        }
    }

    @Override
    public void initView() {
        // These ids use the record_ prefix, and the button ids must match the cases in onClick.
        weightPicker = (WeighNewView) findViewById(R.id.recordweight_pecker);
        speedPicker = (WeighNewTwoView) findViewById(R.id.recordspeed_pecker);
        okBtn = (Button) findViewById(R.id.record_ok_btn);
        cancel_btn = (Button) findViewById(R.id.record_cancel_btn);
    }

    @Override
    public void initData() {

    }

    // Expects "integerPart.fractionPart"; each part goes to its own picker
    public void setTypeWhere(String obj) {
        try {
            LogUtil.d("WeightNewDialog", obj);
            // The dot is escaped because split takes a regex, where a bare dot matches any
            // character. Example: "70.5" gives ["70","5"], so weightPicker is set to 70 and
            // speedPicker to 5. Input "70" has no second element: weightPicker is still set to 70,
            // then the index error is caught, so speedPicker keeps its old value.
            String[] weight = obj.split("\\.");
            weightPicker.setTypeWhere(Integer.parseInt(weight[0]));
            speedPicker.setTypeWhere(Integer.parseInt(weight[1]));

        } catch (Exception e) {
            // Bad numbers, a missing part and views that are not yet looked up all end here; the
            // pickers are left as far as they got.
            e.printStackTrace();
        }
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
        return R.layout.record_weight_dialog;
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

    /**
     * Central null check for the listener, used by the confirm branch.
     */
    private void callBack(String resMesg) {
        if (onConfirmListener != null) {
            onConfirmListener.OnWeightConfirm(resMesg);
        }
    }

}
