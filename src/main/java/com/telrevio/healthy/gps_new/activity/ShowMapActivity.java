/*
 * Rebuilds one sport as a GpsUpTotal from the uid and the startTime extra. The local history row
 * is tried first and the downloaded row second, and only the downloaded one brings a track url. If
 * neither exists, only uid and start are set, so the screen shows zero time, distance and
 * calories. The result is shown; when "http" is "up" and a history row was found, it is also sent
 * with an asynchronous call whose answer is only logged.
 */
package com.telrevio.healthy.gps_new.activity;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import com.telrevio.healthy.R;
import com.telrevio.healthy.gps_new.data.TB_location_down;
import com.telrevio.healthy.gps_new.data.TB_location_history;
import com.telrevio.healthy.gps_new.model.GpsUpTotal;
import com.telrevio.healthy.gps_new.network.APIFactory;
import com.telrevio.healthy.gps_new.network.RetCode;
import com.telrevio.healthy.moldel.UserConfig;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.litepal.crud.DataSupport;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The result of one GPS sport ("startTime" extra: its time_id): date, distance, time, pace and calories, and
 * whether its target was reached ("target": 1 yes, 2 no, 0 none). "http" = "up" for a sport just ended on this
 * phone, which is then uploaded to the sport service; "down" for one picked from the list.
 */
public class ShowMapActivity extends Activity {
    private static final String TAG = "ShowMapActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_map);
        long uid = UserConfig.getInstance().getNewUID();
        long startTime = getIntent().getLongExtra("startTime", 0);
        GpsUpTotal sport = new GpsUpTotal();
        sport.setUid(uid);
        sport.setTimeStart(startTime);
        // uid and time_id together pick the sport; both are passed as strings for the
        // placeholders.
        TB_location_history history = DataSupport.where("uid=? and time_id=?", "" + uid, "" + startTime)
                .findFirst(TB_location_history.class);
        if (history != null) {
            sport.setSports_type(history.getSport_type());
            // The end is the start plus the stored duration, so show gets the duration back as
            // their difference.
            sport.setTimeEnd(startTime + history.getTime());
            sport.setDistance(history.getDistance());
            sport.setCalorie(history.getCalorie());
        } else {
            TB_location_down down = DataSupport.where("uid=? and time_id=?", "" + uid, "" + startTime)
                    .findFirst(TB_location_down.class);
            if (down != null) {
                sport.setSports_type(down.getSport_type());
                sport.setTimeEnd(startTime + down.getTime());
                sport.setDistance(down.getDistance());
                sport.setCalorie(down.getCalorie());
                sport.setTrack_url(down.getGps_msg());
            }
        }
        show(sport, getIntent().getIntExtra("target", 0));
        // A sport found only among the downloaded rows is never uploaded again.
        if ("up".equals(getIntent().getStringExtra("http")) && history != null) {
            upload(uid, sport);
        }
    }

    private void show(GpsUpTotal sport, int target) {
        // Times are in seconds, so the date line multiplies the start by 1000 for Date's
        // milliseconds.
        int seconds = (int) (sport.getTimeEnd() - sport.getTimeStart());
        // Distance is stored in metres: 5230 becomes 5.23 km.
        float km = sport.getDistance() / 1000f;
        ((TextView) findViewById(R.id.show_map_date)).setText(new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())
                .format(new Date(sport.getTimeStart() * 1000)));
        ((TextView) findViewById(R.id.show_map_distance)).setText(new DecimalFormat("0.00").format(km));
        ((TextView) findViewById(R.id.show_map_time)).setText(String.format("%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60));
        // Seconds per kilometre: 1800 s over 5.23 km gives 344, shown as 5'44''. The seconds
        // aren't padded, so 305 shows as 5'5''. Zero distance shows -- and skips the division.
        int pace = km > 0 ? (int) (seconds / km) : 0;
        ((TextView) findViewById(R.id.show_map_pace)).setText(km > 0 ? pace / 60 + "'" + pace % 60 + "''" : "--");
        ((TextView) findViewById(R.id.show_map_calorie)).setText(String.valueOf((int) sport.getCalorie()));
        TextView targetTv = (TextView) findViewById(R.id.show_map_target);
        // Any other target value, such as 0, leaves the text as the layout sets it.
        if (target == 1) {
            targetTv.setText(R.string.gps_target_reached);
        } else if (target == 2) {
            targetTv.setText(R.string.gps_target_missed);
        }
    }

    private void upload(long uid, GpsUpTotal sport) {
        APIFactory.getInstance().upGpsDetailData(uid, sport).enqueue(new Callback<RetCode>() {
            @Override
            public void onResponse(Call<RetCode> call, Response<RetCode> response) {
                // Without a parsed body, for example on an error status, the HTTP code is logged
                // instead of the result code.
                Log.d(TAG, "upload " + (response.body() == null ? response.code() : response.body().getRetCode()));
            }

            @Override
            public void onFailure(Call<RetCode> call, Throwable t) {
                Log.e(TAG, "upload failed " + t);
            }
        });
    }
}
