/*
 * Bottom sheet offering two text choices plus a close button. The constructor stores both strings,
 * initData puts them on tv_one and tv_two, and initListener sends the clicks of all three views to
 * onClick. Tapping a choice passes that same string to the listener's OnConfirm and dismisses;
 * dialog_btn2 only dismisses.
 */
package com.telrevio.healthy.widgets.dialog_42;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.telrevio.healthy.R;
import com.telrevio.healthy.widgets.dialog.AbsCustomDialog;

public class SelectOne4TwoDialog extends AbsCustomDialog implements View.OnClickListener {

    private DataSelectListsner dataSelectListsner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private TextView tv_one;
    private TextView tv_two;
    private Button dialog_btn2;
    private String one;
    private String two;

    /**
     * one and two are shown as given and returned unchanged when tapped.
     */
    public SelectOne4TwoDialog(Context context, String one, String two) {
        super(context);
        this.one = one;
        this.two = two;
    }

    @Override
    public void initView() {
        tv_one = (TextView) findViewById(R.id.tv_one);
        tv_two = (TextView) findViewById(R.id.tv_two);
        dialog_btn2 = (Button) findViewById(R.id.dialog_btn2);
    }

    @Override
    public void initData() {
        tv_one.setText(one);
        tv_two.setText(two);
    }

    @Override
    public void initListener() {
        tv_one.setOnClickListener(this);
        tv_two.setOnClickListener(this);
        dialog_btn2.setOnClickListener(this);
    }

    @Override
    public int getWindowAnimationsResId() {
        return R.style.BottomDialogAnim;
    }

    @Override
    public int getLayoutResID() {
        return R.layout.view_one_two_dialog;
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

    /**
     * Registers the receiver of OnConfirm. When it is unset, tapping a choice still closes the
     * dialog.
     */
    public void setOnGenderConfirmListener(DataSelectListsner dataSelectListsner) {
        this.dataSelectListsner = dataSelectListsner;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_btn2:
                dismiss();
                break;
            case R.id.tv_one:
                // The callback runs before dismiss is called.
                if (dataSelectListsner != null) dataSelectListsner.OnConfirm(one);
                dismiss();
                break;
            case R.id.tv_two:
                if (dataSelectListsner != null) dataSelectListsner.OnConfirm(two);
                dismiss();
                break;
        }
    }

    /**
     * OnConfirm receives the exact string that was set on the tapped view.
     */
    public interface DataSelectListsner {
       void OnConfirm(String data);
    }
}
