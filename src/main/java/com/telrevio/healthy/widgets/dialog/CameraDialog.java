/*
 * Bottom sheet offering camera, album or cancel, built on AbsCustomDialog through overrides that
 * supply its layout, animation style, full-width wrap-content size and bottom gravity. initView
 * looks up the views and initListener routes their clicks to onClick, so initView has to run
 * first. setText also needs those views to have been found. A camera or album click reports to the
 * optional listener and then dismisses; cancel only dismisses.
 */
package com.telrevio.healthy.widgets.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telrevio.healthy.R;

public class CameraDialog extends AbsCustomDialog implements View.OnClickListener {
    private RelativeLayout photo;
    private RelativeLayout album;
    private TextView cameraTop;
    private TextView cameraCenter;

    private Button cancel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public CameraDialog(Context context) {
        super(context);
    }

    @Override
    public void initView() {
        photo = (RelativeLayout) findViewById(R.id.head_camera);
        album = (RelativeLayout) findViewById(R.id.head_photoalum);
        cancel = (Button) findViewById(R.id.head_cancel);
        cameraTop = (TextView) findViewById(R.id.camera_dialog_top);
        cameraCenter = (TextView) findViewById(R.id.camera_dialog_center);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        photo.setOnClickListener(this);
        album.setOnClickListener(this);
        cancel.setOnClickListener(this);
    }

    /**
     * Sets both labels together; calling this before initView reaches null TextViews.
     */
    public void setText(String top, String center) {
        cameraTop.setText(top);
        cameraCenter.setText(center);
    }

    /**
     * The ints are string resource ids, not literal numbers.
     */
    public void setText(int top, int center) {
        cameraTop.setText(top);
        cameraCenter.setText(center);
    }

    @Override
    public int getWindowAnimationsResId() {
        return R.style.BottomDialogAnim;
    }

    @Override
    public int getLayoutResID() {
        return R.layout.view_head_dialog;
    }

    @Override
    public int getWidth() {
        return WindowManager.LayoutParams.MATCH_PARENT;
    }

    @Override
    public int getHeight() {
        return WindowManager.LayoutParams.WRAP_CONTENT;
    }

    @Override
    public int getGravity() {
        return Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
    }

    private OnCameraConfirmListener onConfirmListener;

    public void setOnCameraConfirmListener(OnCameraConfirmListener onConfirmListener) {
        this.onConfirmListener = onConfirmListener;
    }

    public interface OnCameraConfirmListener {
        /**
         * isCamera is true for the camera row and false for the album row.
         */
        void OnConfirm(boolean isCamera);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.head_camera:
                // The listener is optional; without one the click still closes the dialog.
                if (onConfirmListener != null) {
                    onConfirmListener.OnConfirm(true);
                }
                // The listener runs before dismiss, while the dialog is still showing.
                dismiss();
                break;
            case R.id.head_photoalum:
                if (onConfirmListener != null) {
                    onConfirmListener.OnConfirm(false);
                }
                dismiss();
                break;
            // Cancel closes without calling the listener, so the listener never hears of a cancel.
            case R.id.head_cancel:
                dismiss();
                break;
        }
    }
}
