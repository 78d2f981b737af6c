/*
 * Home screen of the GPS feature, which binds its views on creation and wires buttons to open
 * other screens. These are the run preparation screen (with a type extra of 0 or 1), a target
 * screen, a lock screen test and a detail screen. The screen also shows per-sport distance totals
 * summed from stored history records. A long press on the clear button deletes every stored
 * location and history row, removes a picture folder on external storage and stops the guide
 * service. The activity registers itself for accelerometer updates in onCreate and unregisters in
 * onDestroy, and it passes permission results on to XPermissionUtils.
 */
package com.telrevio.healthy.gps_new;

import android.Manifest;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Environment;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telrevio.healthy.R;
import com.telrevio.healthy.gps_new.activity.GpsTargetActivity;
import com.telrevio.healthy.gps_new.activity.LockScreenActivity;
import com.telrevio.healthy.gps_new.activity.RunPrepareActivity;
import com.telrevio.healthy.gps_new.data.TB_location;
import com.telrevio.healthy.gps_new.data.TB_location_history;
import com.telrevio.healthy.gps_new.service.GpsGuideService;
import com.telrevio.healthy.gps_new.util.Utils;
import com.telrevio.healthy.gps_new.util.XPermissionUtils;
import com.telrevio.healthy.gps_new.view.HomeGpsLayout;

import java.util.List;

import org.litepal.crud.DataSupport;

public class GpsMainActivity extends AppCompatActivity implements SensorEventListener {

    @BindView(R.id.google_btn)
    Button googleBtn;
    @BindView(R.id.gaode_btn)
    Button gaodeBtn;
    @BindView(R.id.gps_main_btn)
    Button mGpsMainBtn;
    @BindView(R.id.clear_btn)
    Button clearBtn;
    @BindView(R.id.server_btn)
    Button serverBtn;
    @BindView(R.id.gps_test_st)
    Button testSes;
    @BindView(R.id.test_sens)
    TextView showTxt;
    @BindView(R.id.add_layout)
    RelativeLayout addLayout;
    @BindView(R.id.home_gps_layout)
    HomeGpsLayout homeGpsLayout;

    /**
     * Distance totals indexed by sport type: slot 0 for type 0, slot 1 for type 1, and slot 2 for
     * every other type. They are filled once by getTbDistance during onCreate.
     */
    private float []runs = new float[3];

    private SensorManager mSensorManager;
    private Sensor mSensor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gps_main);
        // Must follow setContentView because binding looks views up in the window content; every
        // listener set below relies on the fields this fills.
        ButterKnife.bind(this);

        googleBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The type extra of 0 or 1 is the only difference between this button and the next
                // one.
                startActivity(new Intent(GpsMainActivity.this,RunPrepareActivity.class).putExtra("type",0));
            }
        });

        gaodeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(GpsMainActivity.this,RunPrepareActivity.class).putExtra("type",1));
            }
        });

        serverBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(GpsMainActivity.this,GpsTargetActivity.class));
            }
        });

        // Returning true consumes the long press, so no ordinary click is delivered as well.
        clearBtn.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // Both tables are emptied, but the totals on screen stay as they were until
                // getTbDistance runs again, which here happens only on the next onCreate.
                DataSupport.deleteAll(TB_location.class);
                DataSupport.deleteAll(TB_location_history.class);
                //删除图片
                Utils.deleteDirectory(Environment.getExternalStorageDirectory()+"/Melsavia/gps_demo");
                Toast.makeText(GpsMainActivity.this, "已清除数据", Toast.LENGTH_SHORT).show();

                // Stops the guide service after the wipe; stopService simply returns false if the
                // service is not running.
                stopService(new Intent(GpsMainActivity.this, GpsGuideService.class));

                return true;
            }
        });

        testSes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //测试锁屏
               startActivity(new Intent(GpsMainActivity.this, LockScreenActivity.class));

            }
        });

        // Runs after ButterKnife.bind because it ends by writing into homeGpsLayout.
        getTbDistance();

        mSensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        mSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        // This registration must be undone in onDestroy, otherwise the sensor service keeps a
        // reference to this activity and keeps delivering events.
        mSensorManager.registerListener(this,mSensor,SensorManager.SENSOR_DELAY_NORMAL);
    }



    @Override
    public void onSensorChanged(SensorEvent sensorEvent) {
        // Guards against an event without a sensor before the type check dereferences it.
        if(sensorEvent.sensor == null){
            return;
        }
        if(sensorEvent.sensor.getType() == Sensor.TYPE_ACCELEROMETER){
            // The float components are truncated toward zero; for example, 9.81 becomes 9 and -0.7
            // becomes 0.
            int x = (int) sensorEvent.values[0];
            int y = (int) sensorEvent.values[1];
            int z = (int) sensorEvent.values[2];
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int i) {

    }

    @Override
    protected void onDestroy() {
        // Pairs with the registration in onCreate.
        mSensorManager.unregisterListener(this);
        super.onDestroy();
    }

    /**
     * Hooked up by the generated binding, which wraps it in a debouncing listener; the detail
     * screen is started with no extras.
     */
    @OnClick(R.id.gps_main_btn)
    public void onClick() {

        Intent intent = new Intent(this, GpsDetailActivity.class);
        startActivity(intent);

    }

    //申请权限
    private void initLocation() {
        // Uses request code 1; the system's answer comes back through onRequestPermissionsResult,
        // which hands it to XPermissionUtils.
        XPermissionUtils.requestPermissions(this, 1, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION},
                new XPermissionUtils.OnPermissionListener() {
                    @Override
                    public void onPermissionGranted() {
                    }

                    @Override
                    public void onPermissionDenied() {

                    }
                });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to XPermissionUtils, which issued the request in initLocation.
        XPermissionUtils.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }


    //获取数据库所有数据，设置到界面上
    private void getTbDistance(){
        //获取数据
        List<TB_location_history> locationHistories = DataSupport.findAll(TB_location_history.class);
        // Example: rows of type 0 with 2.5, type 1 with 3.0, type 0 with 1.5 and type 4 with 4.0
        // give runs = {4.0, 3.0, 4.0}; an empty table leaves all three slots at 0.
        for (int i = 0; i < locationHistories.size(); i++) {
            if(locationHistories.get(i).getSport_type()==0){
                runs[0] = runs[0]+locationHistories.get(i).getDistance();
            }else if(locationHistories.get(i).getSport_type()==1){
                runs[1] = runs[1]+locationHistories.get(i).getDistance();
            }else {
                runs[2] = runs[2]+locationHistories.get(i).getDistance();
            }
        }

        //更改数据
        homeGpsLayout.refreshView(runs);

    }
}
