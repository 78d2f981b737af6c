/*
 * Centered dialog with a cancel choice and a go-to-settings choice. Both views are found in
 * initView and sent to onClick by initListener. onClick maps the view id to Cancel or ToSetting
 * and passes it, with the view, to the registered listener. No click path here dismisses the
 * dialog.
 */
package com.telrevio.healthy.widgets.dialog_42;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.telrevio.healthy.R;
import com.telrevio.healthy.widgets.dialog.AbsCustomDialog;

public class MessageSetDialog extends AbsCustomDialog implements View.OnClickListener {

    private LinearLayout mCancel;
    private LinearLayout mToSetting;
    private OnButtonClickListener mOnButtonClickListener;

    /**
     * Codes handed to onButtonClick: Cancel for dialog_cancel, ToSetting for dialog_go_to_setting.
     */
    public static final int Cancel = 1;
    public static final int ToSetting = 2;

    public MessageSetDialog(Context context){
        super(context);
    }

    @Override
    public int getLayoutResID() {
        return R.layout.dialog_message_setting;
    }

    @Override
    public void initView() {
        mCancel = (LinearLayout) findViewById(R.id.dialog_cancel);
        mToSetting = (LinearLayout) findViewById(R.id.dialog_go_to_setting);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        mCancel.setOnClickListener(this);
        mToSetting.setOnClickListener(this);

    }

    @Override
    public int getWidth() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    public int getHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    public int getGravity() {
        return Gravity.CENTER;

}

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.dialog_cancel:
                // Without a listener a tap has no effect, and the dialog stays open.
                if (mOnButtonClickListener != null) {
                    mOnButtonClickListener.onButtonClick(view, Cancel);
                }
                break;
            case R.id.dialog_go_to_setting:
                if (mOnButtonClickListener != null) {
                    mOnButtonClickListener.onButtonClick(view, ToSetting);

                }
                break;
            default:
                break;
        }
    }

    /**
     * 自定义点击事件回调接口
     */
    public interface OnButtonClickListener {
        void onButtonClick(View v, int index);
    }

    /**
     * Until this is called the listener is null and both choices are no-ops.
     */
    public void setOnButtonClickListener(MessageSetDialog.OnButtonClickListener onButtonClickListener) {
        this.mOnButtonClickListener = onButtonClickListener;
    }
}
