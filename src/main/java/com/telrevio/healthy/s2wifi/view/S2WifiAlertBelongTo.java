/*
 * The views are found in initView and their listeners are set in initListener, so the text setters
 * and clicks only work after those have run. The callback is optional.
 */
package com.telrevio.healthy.s2wifi.view;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.telrevio.healthy.R;
import com.telrevio.healthy.widgets.dialog.AbsCustomDialog;

/**
 * Question dialog of the Wi-Fi scale: a message with two buttons; the ok button reports ok(), the
 * cancel button onError(), and both close it.
 */
public class S2WifiAlertBelongTo extends AbsCustomDialog implements View.OnClickListener {

    private TextView ok;
    private TextView cancel;
    private TextView message;
    private CallBack callBack;

    public S2WifiAlertBelongTo(Context context) {
        super(context);
    }

    @Override
    public int getLayoutResID() {
        return R.layout.confirm_dialog;
    }

    @Override
    public void initView() {
        message = (TextView) findViewById(R.id.update_message);
        ok = (TextView) findViewById(R.id.update_pop_ok);
        cancel = (TextView) findViewById(R.id.update_pop_cancel);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        ok.setOnClickListener(this);
        cancel.setOnClickListener(this);
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    public void setOkText(String text) {
        ok.setText(text);
    }

    public void setCancelText(String text) {
        cancel.setText(text);
    }

    public void msgContentText(String text) {
        message.setText(text);
    }

    @Override
    public void onClick(View v) {
        // The dialog closes before the callback runs, and it also closes when no callback is set.
        dismiss();
        if (callBack == null) {
            return;
        }
        // Only the ok view counts as ok; any other clicked view, which here is cancel, reports
        // onError.
        if (v == ok) {
            callBack.ok();
        } else {
            callBack.onError();
        }
    }

    public interface CallBack {
        void ok();

        void onError();
    }
}
