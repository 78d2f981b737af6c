/*
 * Runs a one-second countdown on a main-thread Handler. onCreate shows COUNT and the sport's name,
 * starts the guide service and posts the first tick. Each tick lowers left and reposts while left
 * is above zero; at zero it starts the location manager, opens MapActivity with the same type and
 * finishes. With COUNT 3 the screen shows 3, then 2, then 1, and the sport starts three seconds
 * after onCreate.
 */
package com.telrevio.healthy.gps_new.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telrevio.healthy.R;
import com.telrevio.healthy.gps_new.service.AmapLocationManger;
import com.telrevio.healthy.gps_new.service.GpsGuideService;
import com.telrevio.healthy.gps_new.view.MyTextView;

/**
 * The 3-2-1 countdown before a GPS sport ("type" extra: 0 run, 1 cycling, 2 walk). Location starts at once (the
 * guide service), so fixes come in during the countdown; at its end the sport starts and the map screen opens.
 */
public class RunPrepareActivity extends Activity {
    private static final int COUNT = 3;

    @BindView(R.id.down_txt1)
    MyTextView downTxt1;
    @BindView(R.id.down_txt2)
    MyTextView downTxt2;

    private final Handler handler = new Handler();
    private int left = COUNT;
    private int type;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // A tick that was already posted when the screen began closing does nothing, so the
            // sport does not start.
            if (isFinishing()) {
                return;
            }
            left--;
            if (left > 0) {
                downTxt1.setText(String.valueOf(left));
                handler.postDelayed(this, 1000);
            } else {
                AmapLocationManger.getInstance().start();
                startActivity(new Intent(RunPrepareActivity.this, MapActivity.class).putExtra("type", type));
                finish();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_run_prepare);
        ButterKnife.bind(this);
        type = getIntent().getIntExtra("type", 0);
        downTxt1.setText(String.valueOf(COUNT));
        // type indexes the sport-name array directly, so a value outside the array throws.
        downTxt2.setText(getResources().getStringArray(R.array.gps_sport_types)[type]);
        startService(new Intent(this, GpsGuideService.class).putExtra("type", type));
        handler.postDelayed(tick, 1000);
    }

    @Override
    protected void onDestroy() {
        // Drops a pending tick so a destroyed screen never starts the sport.
        handler.removeCallbacks(tick);
        super.onDestroy();
    }
}
