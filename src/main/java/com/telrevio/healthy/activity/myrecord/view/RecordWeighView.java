package com.telrevio.healthy.activity.myrecord.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

/**
 * The target weight picker of ModifyWeightDialog: whole kilograms from the dialog's minimum to its
 * maximum, starting in the middle. The result is kept as a string.
 */
public class RecordWeighView extends LinearLayout {
    private NumberPicker picker;

    public RecordWeighView(Context context) {
        super(context);
        init();
    }

    public RecordWeighView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        picker = new NumberPicker(getContext());
        picker.setWrapSelectorWheel(false);
        addView(picker, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void initData(int minWeight, int maxWeight) {
        picker.setMinValue(minWeight);
        picker.setMaxValue(Math.max(minWeight, maxWeight));
        picker.setValue((minWeight + Math.max(minWeight, maxWeight)) / 2);
    }

    public String getResultWeight() {
        return String.valueOf(picker.getValue());
    }
}
