package com.telrevio.healthy.homepage_4.base;

import android.app.ProgressDialog;
import android.os.Bundle;

import com.telrevio.healthy.activity.common.BaseActivity;
import com.telrevio.healthy.gps_4.eventbus.DShowDialog;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

/**
 * Base of the home-page generation of screens: BaseActivity's title bar and content layout, with a
 * progress dialog for their network loads. Each screen hears the app's EventBus from its creation
 * to its destruction (its onEventMainThread handlers).
 */
public class DBaseActivity extends BaseActivity {
    private ProgressDialog mDialog;
    private String mTag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    /** The page name under which the statistics count this screen's visits. */
    public void setTag(String tag) {
        mTag = tag;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mTag != null) {
            MobclickAgent.onPageStart(mTag);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mTag != null) {
            MobclickAgent.onPageEnd(mTag);
        }
    }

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

    /** A dialog event aimed at this screen (target: its simple class name) shows or hides the progress dialog. */
    public void onEventMainThread(DShowDialog dShowDialog) {
        if (getClass().getSimpleName().equals(dShowDialog.target)) {
            if (dShowDialog.status) {
                showDialog();
            } else {
                dismissDialog();
            }
        }
    }

    @Override
    protected void onDestroy() {
        dismissDialog();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
