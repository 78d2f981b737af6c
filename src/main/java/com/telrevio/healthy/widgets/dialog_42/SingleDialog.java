/*
 * Reuses the two-wheel float layout with its second wheel hidden, so only whole values can be
 * picked. The title doubles as the result. initView sets it to the start value plus the unit, and
 * the end of each fling copies the wheel's selected text into it. OK passes that title text to the
 * listener and closes the dialog.
 */
package com.telrevio.healthy.widgets.dialog_42;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.telrevio.healthy.R;
import com.telrevio.healthy.view.TosGallery;
import com.telrevio.healthy.view.WheelView;
import com.telrevio.healthy.widgets.dialog.AbsCustomDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * One-wheel sibling of FloatDialog: whole numbers from min to max followed by the unit; the title
 * shows the chosen value, and OK reports that text (e.g. "72bpm").
 */
public class SingleDialog extends AbsCustomDialog implements TosGallery.OnEndFlingListener, View.OnClickListener {

    private int min, max, value;
    private String unit;
    private WheelView picker;
    private TextView tv_title;
    private FloatDialog.ValueListener valueListener;

    /** A value outside min..max starts the wheel at min. */
    public SingleDialog(Context context, int min, int max, int value, String unit) {
        super(context);
        this.min = min;
        this.max = max;
        this.value = value < min || value > max ? min : value;
        // A null unit becomes empty, so the items and the title are then bare numbers.
        this.unit = unit == null ? "" : unit;
    }

    public void setValueListener(FloatDialog.ValueListener valueListener) {
        this.valueListener = valueListener;
    }

    @Override
    public int getLayoutResID() {
        return R.layout.dialog_float;
    }

    @Override
    public void initView() {
        picker = (WheelView) findViewById(R.id.picker_one);
        findViewById(R.id.picker_two).setVisibility(View.GONE);
        tv_title = (TextView) findViewById(R.id.tv_title);
        List<String> items = new ArrayList<String>();
        for (int i = min; i <= max; i++) {
            items.add(i + unit);
        }
        picker.setTextItems(items);
        // The wheel index is the offset from min; with 40..200 and a value of 72 it is 32.
        picker.setSelection(value - min);
        tv_title.setText(value + unit);
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {
        picker.setOnEndFlingListener(this);
        ((Button) findViewById(R.id.ok_btn)).setOnClickListener(this);
    }

    @Override
    public void onEndFling(TosGallery v) {
        // Only the end of a fling updates the title, so OK reports whatever text the title last
        // held.
        tv_title.setText(picker.getSelectedText());
    }

    @Override
    public void onClick(View v) {
        if (valueListener != null) {
            valueListener.onResult(tv_title.getText().toString());
        }
        // Closes whether or not a listener received the text.
        dismiss();
    }

    @Override
    public int getWidth() {
        return WindowManager.LayoutParams.MATCH_PARENT;
    }

    @Override
    public int getGravity() {
        return Gravity.BOTTOM;
    }
}
