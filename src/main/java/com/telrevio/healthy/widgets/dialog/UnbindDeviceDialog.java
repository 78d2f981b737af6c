/*
 * Shows a centred confirm dialog from dialog_unbind with an OK button and a cancel button.
 * initData styles the two buttons and reports the user's choice to an optional two-method
 * OnClickListener. Both buttons close the dialog before the listener is told which one was
 * pressed. initData and initListener both use the buttons that initView found, so initView must
 * run first.
 */
package com.telrevio.healthy.widgets.dialog;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Paint;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.telrevio.healthy.R;
import com.telrevio.healthy.view.RoundImageDrawable;

public class UnbindDeviceDialog extends AbsCustomDialog implements View.OnClickListener {
    private Button okBtn;
    private Button cancel;
    private UnbindDeviceDialog.OnClickListener mOnClickListener;

    public UnbindDeviceDialog(Context context) {
        super(context);
    }

    /**
     * Passes isOutCancle on to the base constructor; the one-argument form uses the base's own
     * default.
     */
    public UnbindDeviceDialog(Context context, boolean isOutCancle) {
        super(context, isOutCancle);
    }

    @Override
    public void initView() {
        cancel = (Button) findViewById(R.id.cancel_btn);
        okBtn = (Button) findViewById(R.id.ok_btn);
    }

    @Override
    public void initData() {
        // Both backgrounds use the same colour: OK gets a filled shape and cancel gets an outlined
        // (STROKE) shape, so the two buttons look different.
        RoundImageDrawable oktie = new RoundImageDrawable();
        oktie.setColor(getResources().getColor(R.color.home_tab_bg_color));
        oktie.setStyle(Paint.Style.FILL);
        okBtn.setBackground(oktie);
        RoundImageDrawable oktie2 = new RoundImageDrawable();
        oktie2.setColor(getResources().getColor(R.color.home_tab_bg_color));
        oktie2.setStyle(Paint.Style.STROKE);
        cancel.setBackground(oktie2);
    }

    /**
     * Reads resources from the dialog's own context, because a dialog has no getResources method
     * of its own.
     */
    private Resources getResources() {
        return getContext().getResources();
    }

    @Override
    public void initListener() {
        cancel.setOnClickListener(this);
        okBtn.setOnClickListener(this);
    }

    @Override
    public int getWindowAnimationsResId() {
        return R.style.BottomDialogAnim;
    }


    @Override
    public int getLayoutResID() {
        return R.layout.dialog_unbind;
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
        // This dialog is centred, while the picker dialogs in this package sit at the bottom.
        return Gravity.CENTER;
    }

    public void setOnClickListener(UnbindDeviceDialog.OnClickListener onClickListener) {
        this.mOnClickListener = onClickListener;
    }

    public interface OnClickListener {
        void onConfirm(View view);

        void onCancel(View view);
    }


    @Override
    public void onClick(View view) {
        // dismiss runs before the callback, so the listener sees a dialog that is already closed
        // and can open other UI straight away. With no listener set, either button only closes the
        // dialog.
        switch (view.getId()) {
            case R.id.cancel_btn:
                dismiss();
                if (mOnClickListener != null)
                    mOnClickListener.onCancel(view);
                break;
            case R.id.ok_btn:
                dismiss();
                if (mOnClickListener != null)
                    mOnClickListener.onConfirm(view);
                break;
        }
    }

}
