/*
 * Bottom sheet dialog offering a GPS choice and a camera choice, shown full width and wrap height
 * at the bottom with the BottomDialogAnim style, all supplied to the AbsCustomDialog base through
 * the getters here. initView finds the three buttons and initListener registers this dialog as
 * their click handler, so the buttons must have been found before initListener runs or the fields
 * are still null. A click on either choice reports a type constant to the registered listener, if
 * one is set, and every branch of the click handler closes the dialog.
 */
package com.telrevio.healthy.view.v3;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.telrevio.healthy.R;
import com.telrevio.healthy.widgets.dialog.AbsCustomDialog;

/**
 * 说明：V3版 页面dialog
 **/
public class Bottom_select_dialog extends AbsCustomDialog implements View.OnClickListener {
    public Bottom_select_dialog(Context context) {
        super(context);

    }

    /**
     * Type codes passed to OnConfirm: 1 for the GPS button and 2 for the camera button.
     */
    public static final int TYPE_FIND_GPS = 1;
    public static final int TYPE_PHONE_CAMERA = 2;
    /**
     * Optional; when it is null, the choice buttons still dismiss the dialog but report nothing.
     */
    private OnSelectBottomDialogListener listener;
    private Button gps, camera, btn_common_cancel;

    public OnSelectBottomDialogListener getListener() {
        return listener;
    }

    public void setListener(OnSelectBottomDialogListener listener) {
        this.listener = listener;
    }

    public interface OnSelectBottomDialogListener {
        void OnConfirm(int type);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public int getLayoutResID() {
        return R.layout.bottom_selecter_dialog_layout;//底部选择对话框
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
        return Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
    }

    @Override
    public int getWindowAnimationsResId() {
        return R.style.BottomDialogAnim;
    }

    @Override
    public void initView() {
        gps = (Button) findViewById(R.id.btn_gps);
        camera = (Button) findViewById(R.id.btn_camera);
        btn_common_cancel = (Button) findViewById(R.id.btn_cancel);
    }


    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        gps.setOnClickListener(this);
        camera.setOnClickListener(this);
        btn_common_cancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Cancel and any unrecognized view only dismiss; for example, tapping btn_camera calls
        // OnConfirm(2) and then dismiss().
        switch (v.getId()) {
            case R.id.btn_gps:
                if (listener != null) {
                    listener.OnConfirm(TYPE_FIND_GPS);
                }
                dismiss();
                break;
            case R.id.btn_camera:
                if (listener != null) {
                    listener.OnConfirm(TYPE_PHONE_CAMERA);
                }
                dismiss();
                break;
            case R.id.btn_cancel:
                dismiss();
                break;
            default:
                dismiss();
                break;
        }
    }


}
