/*
 * Keeps the message in a field and writes it to the text view once initView finds it. A null or
 * empty message hides that view. One cancelable flag answers both cancel hooks that the base
 * onCreate reads. setLCancelable also applies the flag directly, for a dialog that already exists.
 */
package com.telrevio.healthy.widgets.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.telrevio.healthy.R;

/**
 * Centred wait dialog: a spinner with a message. The boolean of the three-argument constructor
 * says whether Back or a touch outside may close it (one and two arguments: it may).
 */
public class LoadingDialog extends AbsCustomDialog {

    private TextView msgTv;
    private String msg;
    private boolean cancelable = true;

    public LoadingDialog(Context context) {
        super(context);
    }

    public LoadingDialog(Context context, String msg) {
        super(context);
        this.msg = msg;
    }

    public LoadingDialog(Context context, boolean cancelable, String msg) {
        // The base class gets the flag too, but its own field is not read here, since
        // getCanceledOnTouchOutside is overridden below.
        super(context, cancelable);
        this.cancelable = cancelable;
        this.msg = msg;
    }

    public void setMessage(String msg) {
        this.msg = msg;
        // msgTv is null before initView, and the text then waits in msg.
        if (msgTv != null) {
            msgTv.setText(msg);
            msgTv.setVisibility(TextUtils.isEmpty(msg) ? View.GONE : View.VISIBLE);
        }
    }

    public void show(String msg) {
        // On the first show the text is stored and applied by initView. On later shows it is
        // written at once.
        setMessage(msg);
        show();
    }

    public void setMessage(int msgRes) {
        setMessage(getContext().getString(msgRes));
    }

    public void setLCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        // Applied directly because the hooks below are read only in the base onCreate.
        setCancelable(cancelable);
        setCanceledOnTouchOutside(cancelable);
    }

    @Override
    public int getLayoutResID() {
        return R.layout.dialog_loading;
    }

    @Override
    public void initView() {
        msgTv = (TextView) findViewById(R.id.loading_msg_tv);
        setMessage(msg);
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {
    }

    @Override
    public boolean getCancelable() {
        return cancelable;
    }

    @Override
    public boolean getCanceledOnTouchOutside() {
        return cancelable;
    }
}
