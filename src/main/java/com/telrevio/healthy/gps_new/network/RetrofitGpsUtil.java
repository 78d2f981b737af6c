/*
 * Downloads one page of GPS sport records, stores each as a local TB_location_down row tagged with
 * its page, then reports a result code through an optional listener. The code is -2 for a null
 * response, the HTTP code when no body was parsed, -1 on a failed call, and otherwise the server
 * retCode.
 */
package com.telrevio.healthy.gps_new.network;

import android.content.Context;

import com.telrevio.healthy.gps_new.data.TB_location_down;
import com.telrevio.healthy.gps_new.model.GpsDownCode;
import com.telrevio.healthy.gps_new.model.GpsUpTotal;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RetrofitGpsUtil {

    public interface onWorkEndListener {
        void onNetWorkEnd(int result, int loadType);
    }

    private onWorkEndListener workEndListener;

    public void setWorkEndListener(onWorkEndListener workEndListener) {
        this.workEndListener = workEndListener;
    }

    private Context mContext;

    public RetrofitGpsUtil() {
    }

    public RetrofitGpsUtil(Context context) {
        mContext = context;
    }

    public RetrofitGpsUtil(Context context, onWorkEndListener workEndListener) {
        mContext = context;
        this.workEndListener = workEndListener;
    }

    public RetrofitGpsUtil(onWorkEndListener workEndListener) {
        this.workEndListener = workEndListener;
    }

    /**
     * Passes the result on only if a listener is set; with none, results are dropped. This class
     * always passes 0 as the second argument.
     */
    private void netWorkBack(int result, int type) {
        if (workEndListener != null) {
            workEndListener.onNetWorkEnd(result, type);
        }
    }

    public void getGpsPageData(long uid, final int pageIndex, int sportsType) {
        Call<GpsDownCode> call = APIFactory.getInstance().downGpsPageData(uid, pageIndex, sportsType);
        call.enqueue(new Callback<GpsDownCode>() {
            @Override
            public void onResponse(Call<GpsDownCode> call, Response<GpsDownCode> response) {
                if (response == null) {
                    netWorkBack(-2, 0);
                    return;
                }
                // No parsed body, for example a 500 reply, so the HTTP status 500 is passed on as
                // the result.
                if (response.body() == null) {
                    netWorkBack(response.code(), 0);
                    return;
                }
                // Records are stored only when the server reports 0; any other code goes straight
                // to the report below.
                if (response.body().getRetCode() == 0) {
                    List<GpsUpTotal> gpsUpTotal = response.body().getContent();
                    if (gpsUpTotal.size() > 0) {
                        for (GpsUpTotal gpsUpTotal1 : gpsUpTotal) {
                            TB_location_down locationDown = new TB_location_down();
                            locationDown.setTime_id(gpsUpTotal1.getTimeStart());
                            locationDown.setSport_type(gpsUpTotal1.getSports_type());
                            // Duration is end minus start, narrowed to int; for example, start
                            // 1000 and end 4600 give 3600.
                            locationDown.setTime((int) (gpsUpTotal1.getTimeEnd() - gpsUpTotal1.getTimeStart()));
                            locationDown.setUid(gpsUpTotal1.getUid());
                            locationDown.setDistance(gpsUpTotal1.getDistance());
                            locationDown.setCalorie(gpsUpTotal1.getCalorie());
                            locationDown.setEnd_time(gpsUpTotal1.getTimeEnd());
                            locationDown.setGps_msg(gpsUpTotal1.getTrack_url());
                            // pageIndex is final so the callback can tag each row with the page it
                            // came from.
                            locationDown.setPage(pageIndex);
                            locationDown.save();
                        }
                    }
                }
                // Runs after saving, and also for a nonzero retCode, so the listener hears of both
                // outcomes.
                netWorkBack(response.body().getRetCode(), 0);

            }

            @Override
            public void onFailure(Call<GpsDownCode> call, Throwable t) {
                // Network errors, or a body that Gson cannot parse, end here as -1.
                netWorkBack(-1, 0);
            }
        });
    }

}
