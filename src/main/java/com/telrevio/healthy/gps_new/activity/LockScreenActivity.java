package com.telrevio.healthy.gps_new.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telrevio.healthy.R;
import com.telrevio.healthy.gps_new.data.GpsMsgData;
import com.telrevio.healthy.gps_new.service.AmapLocationManger;
import com.telrevio.healthy.gps_new.view.ScreenMainLayout;

import java.text.DecimalFormat;

/**
 * Shown over the lock screen while a GPS sport runs (the guide service opens it when the screen goes off or on):
 * the distance so far; a tap on it closes it.
 */
public class LockScreenActivity extends Activity {
    @BindView(R.id.lock_main_layout)
    ScreenMainLayout screenMainLayout;
    @BindView(R.id.lock_bg_ly)
    RelativeLayout lockBgLy;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        setContentView(R.layout.activity_lock_screen);
        ButterKnife.bind(this);
        GpsMsgData data = AmapLocationManger.getInstance().getGpsMsgData();
        TextView distance = (TextView) findViewById(R.id.lock_distance);
        distance.setText(new DecimalFormat("0.00").format(data == null ? 0 : data.getDistance()));
        lockBgLy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
