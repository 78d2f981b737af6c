/*
 * Centred OK/Cancel prompt with a message, built on AbsCustomDialog through overrides for layout,
 * animation, wrap-content size and centre gravity. initView finds the three TextViews, and
 * setViewMsg and initListener then rely on them. Either button dismisses first and then reports
 * true for OK or false for Cancel to the optional listener.
 */
package com.telrevio.healthy.widgets.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.telrevio.healthy.R;

public class ConfirmDialog extends AbsCustomDialog implements View.OnClickListener {

    private TextView cancel;
    private TextView ok;
    private TextView message;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public ConfirmDialog(Context context) {
        super(context);
        this.context = context;
    }

    private Context context;

    @Override
    public void initView() {
        message = (TextView) findViewById(R.id.update_message);
        ok = (TextView) findViewById(R.id.update_pop_ok);
        cancel = (TextView) findViewById(R.id.update_pop_cancel);
    }

    @Override
    public void initData() {

    }


    /**
     * Replaces the message and the OK label; the cancel label keeps whatever the layout gives it.
     */
    public void setViewMsg(String msg, String okname) {
        message.setText(msg);
        ok.setText(okname);
    }

    /**
     * Changes only the message and leaves the OK label as it was.
     */
    public void setViewMsg(String msg) {
        message.setText(msg);
    }

    public void setType(int type) {
    }

    @Override
    public void initListener() {
        ok.setOnClickListener(this);
        cancel.setOnClickListener(this);
    }

    @Override
    public int getWindowAnimationsResId() {
        return R.style.popwin_anim_style;
    }

    @Override
    public int getLayoutResID() {
        return R.layout.confirm_dialog;
    }

    @Override
    public int getWidth() {
        return WindowManager.LayoutParams.WRAP_CONTENT;
    }

    @Override
    public int getHeight() {
        return WindowManager.LayoutParams.WRAP_CONTENT;
    }

    @Override
    public int getGravity() {
        return Gravity.CENTER_VERTICAL | Gravity.CENTER_HORIZONTAL;
    }


    private OnConfirmListener onConfirmListener;

    public void setOnConfirmListener(OnConfirmListener onConfirmListener) {
        this.onConfirmListener = onConfirmListener;
    }

    public interface OnConfirmListener {
        /**
         * Called only from onClick, so a dismissal by any other route reports nothing.
         */
        void OnConfirm(boolean ok);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.update_pop_ok:
                // Dismisses before notifying, the reverse of the order in CameraDialog and
                // GenderDialog.
                dismiss();
                if (onConfirmListener != null) {
                    onConfirmListener.OnConfirm(true);
                }
                break;
            case R.id.update_pop_cancel:
                dismiss();
                if (onConfirmListener != null) {
                    onConfirmListener.OnConfirm(false);
                }
                break;
        }
    }
}
