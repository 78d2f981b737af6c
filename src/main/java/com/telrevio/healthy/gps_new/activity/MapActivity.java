/*
 * Drives the screen of a running GPS sport. onCreate finds the views and fills them once from the
 * location manager's current figures and satellite count, then registers with EventBus. From then
 * on, location events refresh the satellites and figures, and time events refresh the clock. The
 * pause button switches between pausing and restarting the manager according to isRunning. Stop
 * ends location and the guide service, then either opens the result screen or shows a toast, and
 * finishes this screen in both cases.
 */
package com.telrevio.healthy.gps_new.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.telrevio.healthy.R;
import com.telrevio.healthy.gps_new.data.AmapGpsEvent;
import com.telrevio.healthy.gps_new.data.GpsMsgData;
import com.telrevio.healthy.gps_new.data.GpsTimeEvent;
import com.telrevio.healthy.gps_new.service.AmapLocationManger;
import com.telrevio.healthy.gps_new.service.GpsGuideService;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.text.DecimalFormat;

/**
 * The running GPS sport: distance, time, pace and calories as AmapLocationManger reports them, the GPS signal
 * (satellites), pause/continue, and stop, which ends the sport and shows its result (ShowMapActivity) when it is
 * long enough to keep. instance is the running screen, for the views that report to it.
 */
public class MapActivity extends Activity implements View.OnClickListener {
    /**
     * Set in onCreate and cleared in onDestroy only while it still points to that activity, so a
     * newer screen created before an older one is destroyed keeps its reference.
     */
    public static MapActivity instance;

    private TextView distanceTv;
    private TextView timeTv;
    private TextView paceTv;
    private TextView calorieTv;
    private TextView gpsTv;
    private Button pauseBtn;
    /**
     * Two decimals for the distance, so 3.456 shows as 3.46.
     */
    private final DecimalFormat decimalFormat = new DecimalFormat("0.00");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        setContentView(R.layout.activity_gps_map);
        distanceTv = (TextView) findViewById(R.id.map_distance);
        timeTv = (TextView) findViewById(R.id.map_time);
        paceTv = (TextView) findViewById(R.id.map_pace);
        calorieTv = (TextView) findViewById(R.id.map_calorie);
        gpsTv = (TextView) findViewById(R.id.map_gps_status);
        pauseBtn = (Button) findViewById(R.id.map_pause);
        pauseBtn.setOnClickListener(this);
        findViewById(R.id.map_stop).setOnClickListener(this);
        // Filling before the first event lets figures gathered so far appear at once; a null
        // result leaves the views as the layout set them.
        setMainMsg(AmapLocationManger.getInstance().getGpsMsgData());
        setGpsStatues(AmapLocationManger.getInstance().getStateNums());
        EventBus.getDefault().register(this);
    }

    /** Shows the sport's figures so far. */
    public void setMainMsg(GpsMsgData data) {
        if (data == null) {
            return;
        }
        distanceTv.setText(decimalFormat.format(data.getDistance()));
        showTime(data.getTime());
        paceTv.setText(data.getPace());
        // The cast drops the fraction, so 12.9 calories shows as 12.
        calorieTv.setText(String.valueOf((int) data.getCalorie()));
    }

    /** Shows the GPS signal: the number of satellites of the last fix. */
    public void setGpsStatues(int satellites) {
        gpsTv.setText(getString(R.string.gps_satellites, satellites));
    }

    private void showTime(int seconds) {
        // Splits seconds into hours, minutes and seconds: 3725 gives 1, 2 and 5, shown as
        // 01:02:05.
        timeTv.setText(String.format("%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AmapGpsEvent event) {
        // A null location or a nonzero error code marks a failed fix; then both the satellite
        // count and the figures keep their last values.
        if (event.aMapLocation != null && event.aMapLocation.getErrorCode() == 0) {
            setGpsStatues(event.aMapLocation.getSatellites());
            setMainMsg(event.data);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTimeEvent(GpsTimeEvent event) {
        // Kept apart from the location events so the clock moves each second even when no fix
        // arrives.
        showTime(event.time);
    }

    @Override
    public void onClick(View v) {
        AmapLocationManger manger = AmapLocationManger.getInstance();
        if (v.getId() == R.id.map_pause) {
            // isRunning is read before the change: a running sport is paused and the button offers
            // continue; otherwise the sport restarts and the button offers pause.
            if (manger.isRunning()) {
                manger.pauseLocation();
                pauseBtn.setText(R.string.gps_continue);
            } else {
                manger.restartLocation();
                pauseBtn.setText(R.string.gps_pause);
            }
        } else if (v.getId() == R.id.map_stop) {
            manger.stopLocation();
            stopService(new Intent(this, GpsGuideService.class));
            if (manger.isCanSave()) {
                Intent intent = new Intent(this, ShowMapActivity.class);
                // These extras are what ShowMapActivity reads: "up" makes it upload the sport, and
                // the target code selects its reached or missed text.
                intent.putExtra("startTime", manger.getTimeId());
                intent.putExtra("http", "up");
                intent.putExtra("target", manger.getTargetOk());
                startActivity(intent);
            } else {
                Toast.makeText(this, R.string.gps_too_short, Toast.LENGTH_SHORT).show();
            }
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }
}
