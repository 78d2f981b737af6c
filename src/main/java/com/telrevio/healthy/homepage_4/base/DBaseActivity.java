package com.telrevio.healthy.homepage_4.base;

import android.app.ProgressDialog;

import com.telrevio.healthy.activity.common.BaseActivity;

/**
 * Base of the home-page generation of screens: BaseActivity's title bar and content layout, with a
 * progress dialog for their network loads.
 */
public class DBaseActivity extends BaseActivity {
    private ProgressDialog mDialog;

    public void showDialog() {
        showDialog(null);
    }

    public void showDialog(String message) {
        if (mDialog == null) {
            mDialog = new ProgressDialog(this);
            mDialog.setCanceledOnTouchOutside(false);
        }
        mDialog.setMessage(message);
        if (!isFinishing()) {
            mDialog.show();
        }
    }

    public void dismissDialog() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        dismissDialog();
        super.onDestroy();
    }
}
