/*
 * Shows a full-width bottom sheet with one wheel of the whole numbers min..max, and converts
 * between wheel indexes and one-based positions in both directions. The position can be set before
 * or after the view exists: initView applies the stored position, and setCurrPosition also moves a
 * wheel that is already built. OK passes the wheel's index plus one to the listener; any other
 * click, or OK with no listener set, closes the dialog.
 */
package com.telrevio.healthy.widgets.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

import com.telrevio.healthy.R;
import com.telrevio.healthy.view.WheelView;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom picker of a count from min to max (1 to 10 by default, the band's shake count).
 * Positions are one-based: position p is the value min + p - 1 (with the default range, the value
 * itself). OK reports the chosen position (the listener closes the dialog); cancel closes it.
 */
public class ShakeNumDialog extends AbsCustomDialog implements View.OnClickListener {

    private int min = 1, max = 10;
    private int position = 1;
    private WheelView picker;
    private OnConfirmListener onConfirmListener;

    public ShakeNumDialog(Context context) {
        super(context);
    }

    public ShakeNumDialog(Context context, int min, int max) {
        super(context);
        this.min = min;
        this.max = max;
    }

    public void setCurrPosition(int position) {
        // Clamps to 1..count, where count is max - min + 1. With the default 1..10, a request of
        // 15 becomes 10 and 0 becomes 1; the wheel index is one less than the position.
        this.position = Math.max(1, Math.min(max - min + 1, position));
        if (picker != null) {
            picker.setSelection(this.position - 1);
        }
    }

    public void setOnConfirmListener(OnConfirmListener onConfirmListener) {
        this.onConfirmListener = onConfirmListener;
    }

    @Override
    public int getLayoutResID() {
        return R.layout.dialog_shake_num;
    }

    @Override
    public void initView() {
        picker = (WheelView) findViewById(R.id.shake_num_picker);
        List<String> items = new ArrayList<String>();
        for (int i = min; i <= max; i++) {
            items.add(String.valueOf(i));
        }
        picker.setTextItems(items);
        // Wheel indexes are zero-based, so position 1 selects the first item, which is min.
        picker.setSelection(position - 1);
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {
        ((Button) findViewById(R.id.ok_btn)).setOnClickListener(this);
        ((Button) findViewById(R.id.cancel_btn)).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ok_btn && onConfirmListener != null) {
            // The dialog stays open on this path; closing it is left to the listener.
            onConfirmListener.onConfirm(picker.getSelectedItemPosition() + 1);
        } else {
            dismiss();
        }
    }

    @Override
    public int getWidth() {
        return WindowManager.LayoutParams.MATCH_PARENT;
    }

    @Override
    public int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public int getWindowAnimationsResId() {
        return R.style.BottomDialogAnim;
    }

    public interface OnConfirmListener {
        void onConfirm(int num);
    }
}
