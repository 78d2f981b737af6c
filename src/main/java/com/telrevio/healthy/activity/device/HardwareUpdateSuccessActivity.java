/*
 * Shown after a firmware update, this screen counts down about ten seconds in mTvCompleteTip and
 * then lets the user answer with the yes or no button. TimeTask is a Handler that re-posts itself
 * every second, decrements the shared index, and clears mIsNeedWait once index reaches 0. Until
 * then a button click only toasts the seconds left, and back() only shows a tip. Both answers
 * finish with RESULT_OK and EXTRA_YES_OR_NO; yes also calls BluetoothUtil.connect(), and no also
 * opens NewHardwareUpdateActivity1 at its DFU device search step.
 */
package com.telrevio.healthy.activity.device;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.telrevio.healthy.R;
import com.telrevio.healthy.activity.common.BaseActivity;
import com.telrevio.healthy.common.MelsaviaApplication;
import com.telrevio.healthy.util.BluetoothUtil;
import com.telrevio.healthy.view.RoundImageDrawable;

public class HardwareUpdateSuccessActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Boolean result extra, true for yes and false for no; both answers return RESULT_OK, so the
     * caller can tell them apart only by this value.
     */
    public static final String EXTRA_YES_OR_NO = "extra_yes_or_no";
    @BindView(R.id.iv_img)
    ImageView mIvImg;
    @BindView(R.id.tv_complete)
    TextView mTvComplete;
    @BindView(R.id.tv_complete_tip)
    TextView mTvCompleteTip;
    @BindView(R.id.placeHolder)
    View mPlaceHolder;
    @BindView(R.id.bt_yes)
    Button mBtYes;
    @BindView(R.id.bt_no)
    Button mBtNo;
    private TimeTask mTimeTask;
    private boolean mIsNeedWait = true;
    /**
     * Seconds still to wait; TimeTask shows 10 down to 1 and frees the buttons on the run after
     * the one that shows 1.
     */
    private int index = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initData();
        initListener();
    }

    private void initData() {
        // The Handler is created in onCreate, so it posts to the main thread's queue, and run can
        // update views.
        mTimeTask = new TimeTask();
        mTimeTask.start();
    }

    private void initView() {
        setContentView(R.layout.activity_hardware_success);
        RoundImageDrawable bgDrawable = new RoundImageDrawable();
        bgDrawable.setColor(getResources().getColor(R.color.home_tab_bg_color));
        bgDrawable.setStyle(Paint.Style.FILL);
        mBtYes.setBackground(bgDrawable);
        RoundImageDrawable bgDrawable2 = new RoundImageDrawable();
        bgDrawable2.setColor(getResources().getColor(R.color.home_tab_bg_color));
        bgDrawable2.setStyle(Paint.Style.STROKE);
        mBtNo.setBackground(bgDrawable2);
        setTitleText(R.string.firmwareupdate_version_update);
    }

    private void initListener() {
        mBtYes.setOnClickListener(this);
        mBtNo.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (mIsNeedWait) {
            // index + 1 matches the number on screen: after run shows 7 it decrements index to 6,
            // so a click during that second toasts 7.
            MelsaviaApplication.showToastShort(getString(R.string.update_step_complete_tip_progress, index + 1));
        } else {
            if (v == mBtYes) {
                BluetoothUtil.connect();
                Intent intent = new Intent();
                intent.putExtra(EXTRA_YES_OR_NO, true);
                setResult(RESULT_OK, intent);
                finish();
            } else if (v == mBtNo) {
                Intent intent = new Intent();
                intent.putExtra(EXTRA_YES_OR_NO, false);
                setResult(RESULT_OK, intent);
                finish();
                // finish() only schedules the close, so the next screen is still started from this
                // method.
                Intent intent1 = new Intent(HardwareUpdateSuccessActivity.this, NewHardwareUpdateActivity1.class);
                intent1.putExtra(NewHardwareUpdateActivity1.NOW_STEP, NewHardwareUpdateActivity1.STEP_SEARCH_DFU_DEVICE);
                startActivity(intent1);
            }
        }
    }

    @Override
    public void back() {
        // The base back() is not called, so the user can leave this screen only through the two
        // buttons.
        MelsaviaApplication.showToast(R.string.update_step_complete_tip);
    }

    @Override
    protected void onDestroy() {
        // Removes the pending run so that no tick touches views after the screen is gone.
        if (null != mTimeTask)
            mTimeTask.stop();
        super.onDestroy();
    }

    private class TimeTask extends Handler implements Runnable {

        private void start() {
            // Removing first keeps a single chain of ticks even if start is called again.
            removeCallbacks(this);
            post(this);
        }

        private void stop() {
            removeCallbacks(this);
        }

        @Override
        public void run() {
            // The first run happens at once with index 10 and the rest follow one per second; the
            // eleventh run finds 0, shows the final tip and ends the chain by not posting again.
            if (index <= 0) {
                mIsNeedWait = false;
                mTvCompleteTip.setText(R.string.update_step_complete_tip);
            } else {
                mTvCompleteTip.setText(getString(R.string.update_step_complete_tip_progress, index));
                index--;
                this.postDelayed(this, 1000);
            }

        }
    }

}
