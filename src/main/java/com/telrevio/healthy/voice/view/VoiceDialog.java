/*
 * Shows a message in a centered, wrap-content dialog with two buttons and reports the choice
 * through an optional OnConfirmListener: true for the ok button, false for cancel. initView looks
 * up the views from the dialog_main layout and relabels the buttons. setViewMsg and setGoneOne
 * then switch those same views between a two-button prompt and a one-button notice. Both setters
 * use fields assigned in initView, so they must be called after it has run.
 */
package com.telrevio.healthy.voice.view;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.telrevio.healthy.R;
import com.telrevio.healthy.widgets.dialog.AbsCustomDialog;

public class VoiceDialog extends AbsCustomDialog implements View.OnClickListener {

    private TextView message, ok, cancel;
    private int type;
    private Context context;
    private OnConfirmListener onConfirmListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public VoiceDialog(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void initView() {
        message = findViewById(R.id.update_message);
        ok = findViewById(R.id.update_pop_ok);
        cancel = findViewById(R.id.update_pop_cancel);
        // The update_line view is hidden here, and neither setter shows it again.
        findViewById(R.id.update_line).setVisibility(View.GONE);
        ok.setText(R.string.voice_mustfrg_yes);
        cancel.setText(R.string.voice_mustfrg_no);
    }

    @Override
    public void initData() {

    }

    public void setViewMsg(String msg) {
        message.setText(msg);
        // Shows ok again and restores the cancel label, undoing setGoneOne, so a reused dialog can
        // return to the two-button prompt.
        ok.setVisibility(View.VISIBLE);
        cancel.setText(R.string.voice_mustfrg_no);
    }

    public void setGoneOne(String msg) {
        message.setText(msg);
        // Leaves cancel as the only button, relabelled with health_answer_ok, but tapping it still
        // reports false to the listener.
        ok.setVisibility(View.GONE);
        cancel.setText(R.string.health_answer_ok);
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public void initListener() {
        ok.setOnClickListener(this);
        cancel.setOnClickListener(this);
    }

    @Override
    public int getWindowAnimationsResId() {
        return R.style.BottomDialogAnim;
    }

    @Override
    public int getLayoutResID() {
        return R.layout.dialog_main;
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
        return Gravity.CENTER;
    }

    public void setOnConfirmListener(OnConfirmListener onConfirmListener) {
        this.onConfirmListener = onConfirmListener;
    }

    @Override
    public void onClick(View v) {
        // Each branch dismisses before notifying. With no listener set, a tap only dismisses the
        // dialog, and ids other than the two buttons are ignored.
        switch (v.getId()) {
            case R.id.update_pop_ok:
                dismiss();
                if (onConfirmListener != null)
                    onConfirmListener.OnUpdateConfirm(true);
                break;
            case R.id.update_pop_cancel:
                dismiss();
                if (onConfirmListener != null)
                    onConfirmListener.OnUpdateConfirm(false);
                break;
        }
    }

    /**
     * Called once per button tap, after the dialog has been dismissed.
     */
    public interface OnConfirmListener {
        void OnUpdateConfirm(boolean result);
    }
}
