/*
 * Shows a full-width dialog at the bottom of the screen that holds a SportSelectDialogView picker
 * and confirm and cancel buttons. Confirming passes the picker's current string to an optional
 * OnSportSelectConfirmListener and then closes the dialog. initView looks up the views from
 * new_sport_select_dialog, and initListener then makes this dialog their click handler, so
 * initListener must run after initView. The back key and a touch outside both close the dialog
 * without calling the listener.
 */
package com.telrevio.healthy.widgets.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.telrevio.healthy.R;
import com.telrevio.healthy.view.TargetdialogView;

public class SprotSelectDialog extends AbsCustomDialog implements View.OnClickListener {

    private Context mContext;
    private Button okBtn;
    private SportSelectDialogView picker;
    private TargetdialogView.TypeTarget type = TargetdialogView.TypeTarget.STEPTARGET;

    private String[] sportType = null;

    private OnSportSelectConfirmListener onConfirmListener;

    private Button cancel_btn;

    /**
     * Stores the context and target type; the one-argument constructor passes STEPTARGET here and
     * then sets the context again.
     */
    public SprotSelectDialog(Context context, TargetdialogView.TypeTarget type) {
        super(context);
        mContext = context;
        this.type = type;
    }

    public SprotSelectDialog(Context context) {
        this(context, TargetdialogView.TypeTarget.STEPTARGET);
        mContext = context;
    }

    @Override
    public void onClick(View v) {
        // Picks the branch by view id; a click from any other view does nothing.
        switch (v.getId()) {
            case R.id.ok_btn_sedentary:
                if (onConfirmListener != null) {
                    // The listener is called before dismiss, so it reads the picker while the
                    // dialog is still showing; with no listener set, confirm only closes the
                    // dialog.
                    onConfirmListener.OnSportSelectConfirm(picker.getCurrEndTime());
                }
                dismiss();
                break;
            case R.id.cancel_btn_sedentary:
                dismiss();
                break;
        }
    }

    @Override
    public void initView() {
        // These ids end in _sedentary, and the cases in onClick must use the same ids or clicks go
        // unhandled.
        picker = (SportSelectDialogView) findViewById(R.id.sedentary_picker);
        okBtn = (Button) findViewById(R.id.ok_btn_sedentary);
        cancel_btn = (Button) findViewById(R.id.cancel_btn_sedentary);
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
        return R.layout.new_sport_select_dialog;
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
     * Replaces any earlier listener; passing null turns off the callback, but confirm still closes
     * the dialog.
     */
    public void setOnTargetConfirmListener(OnSportSelectConfirmListener onConfirmListener) {
        this.onConfirmListener = onConfirmListener;
    }

    public interface OnSportSelectConfirmListener {
        void OnSportSelectConfirm(String resMesg);
    }


}
