/*
 * Dialog that shows a message with one button that closes it. getLayoutResID names the layout.
 * initView pads the window, looks up the views and registers this dialog as the listener for the
 * error button. setMessage writes into the title view found by initView, so it depends on that
 * lookup having already run.
 */
package com.telrevio.healthy.s2wifi;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.telrevio.healthy.R;
import com.telrevio.healthy.homepage_4.video.DensityUtil;
import com.telrevio.healthy.widgets.dialog.AbsCustomDialog;
import com.socks.library.KLog;

/**
 * s2弹窗
 * 弹出提示信息
 */

public class S2PopWindow extends AbsCustomDialog implements View.OnClickListener {


    private WifiConfigurationActivity.CallBack callBack;
    private Button bt_config_error;
    private ImageView iv_center_circle;
    private TextView text;
    private Button bt_ok;


    public S2PopWindow(Context context) {
        super(context);
    }

    public S2PopWindow(Context context, boolean isOutCancel) {
        super(context, isOutCancel);
    }


    @Override
    public int getLayoutResID() {
        return R.layout.dialog_s2_wifi_pop_window;
    }

    @Override
    public void initView() {
        try {
            // Insets the content by 60 dp on the left and right, converted to pixels for this
            // screen; if this fails, the error is logged and view setup still continues.
            getWindow().getDecorView().setPadding(DensityUtil.dip2px(getContext(),60), 0, DensityUtil.dip2px(getContext(), 60), 0);
        } catch (Exception e) {
            e.printStackTrace();
            KLog.e("dialog_heart " + e.getMessage());
        }

        //错误界面
        bt_config_error = (Button) findViewById(R.id.bt_config_error);
        //其他界面
        iv_center_circle = (ImageView) findViewById(R.id.iv_center_circle);
        // Kept because setMessage writes its content into this view.
        text = (TextView) findViewById(R.id.tv_title1);

        // Only this button is registered, so the dialog handles only this view's clicks.
        bt_config_error.setOnClickListener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    public void setCallBack(WifiConfigurationActivity.CallBack callBack){
        this.callBack = callBack;
    }


    @Override
    public void onClick(View v) {

        // Only bt_config_error is wired to this listener; any other id matches no case and does
        // nothing.
        switch (v.getId()) {
            case R.id.bt_config_error:
                dismiss();
                break;
        }
    }

    public void setMessage(String content){
        // Throws NullPointerException if initView has not yet assigned text.
        text.setText(content);
    }

}
