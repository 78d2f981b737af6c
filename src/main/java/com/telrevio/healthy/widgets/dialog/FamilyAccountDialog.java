/*
 * Full-width centred dialog with three choices: have an account, no account, or cancel. It is
 * built on AbsCustomDialog through overrides for layout, style, size and gravity. initView both
 * finds the buttons and attaches this class as their click handler, so initListener is empty.
 * onClick turns each button into one of the codes ExistsAccount, NoAccount or Cancel for the
 * listener, and does not dismiss.
 */
package com.telrevio.healthy.widgets.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;

import com.telrevio.healthy.R;

public class FamilyAccountDialog extends AbsCustomDialog implements View.OnClickListener {
    /**
     * The codes 1, 2 and 3 passed to onClickType are distinct, so a listener can switch on them.
     */
    public final static int ExistsAccount = 1;
    public final static int NoAccount = 2;
    public final static int Cancel = 3;
    private Button have_account;
    private Button no_account;
    private ImageButton cancel;
    private Context mContext;

    public FamilyAccountDialog(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    public void initView() {
        have_account = (Button) findViewById(R.id.btn_have_account);
        no_account = (Button) findViewById(R.id.btn_no_account);
        cancel = (ImageButton) findViewById(R.id.cancel_bind_account);
        // Click handlers are attached here rather than in initListener.
        have_account.setOnClickListener(this);
        no_account.setOnClickListener(this);
        cancel.setOnClickListener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public int getWindowAnimationsResId() {
        return R.style.MyDialogStyleBottom;
    }

    @Override
    public int getLayoutResID() {
        return R.layout.layout_family_dialog;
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
        return Gravity.CENTER;
    }

    @Override
    public void initListener() {

    }

    @Override
    public void onClick(View v) {
        // No case dismisses, so even Cancel leaves the dialog open unless the listener closes it.
        // With no listener set, clicks do nothing.
        switch (v.getId()) {
            case R.id.cancel_bind_account:
                if (listener != null) {
                    listener.onClickType(Cancel);
                }

                break;
            case R.id.btn_have_account:
                if (listener != null) {
                    listener.onClickType(ExistsAccount);
                }
                break;
            case R.id.btn_no_account:
                if (listener != null) {
                    listener.onClickType(NoAccount);
                }
                break;
        }
    }

    OnclickListener listener;

    /**
     * Returns null until setListener has been called.
     */
    public OnclickListener getListener() {
        return listener;
    }

    public void setListener(OnclickListener listener) {
        this.listener = listener;
    }

    public interface OnclickListener {
        void onClickType(int type);
    }
}
