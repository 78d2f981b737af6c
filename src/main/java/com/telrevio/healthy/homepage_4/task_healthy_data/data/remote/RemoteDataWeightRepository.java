/*
 * Downloads a user's weight data for a day from the network, at most once per day for each
 * instance. getDataTargetDay keys each request by the day's zero time. A day already in dayTimes
 * is answered through BaseUtils.showNoData, while a new day is recorded and passed to
 * DNetDataUtils.downloadWeightDataSync. onDestroy empties the list so that every day can be
 * fetched again.
 */
package com.telrevio.healthy.homepage_4.task_healthy_data.data.remote;

import android.content.Context;

import com.telrevio.healthy.homepage_4.entity.WeightShowData;
import com.telrevio.healthy.homepage_4.task_healthy_data.data.DataSource;
import com.telrevio.healthy.homepage_4.utils.BaseUtils;
import com.telrevio.healthy.homepage_4.utils.DNetDataUtils;
import com.telrevio.healthy.moldel.DateUtil;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.List;

public class RemoteDataWeightRepository implements DataSource {

    private final Context mContext;
    /**
     * Holds the zero times of days already requested. tempUid is not part of this key, so a day
     * fetched for one uid is skipped for any other uid until onDestroy.
     */
    private List<Long> dayTimes =new ArrayList<>();
    private static RemoteDataWeightRepository Instance ;

    public RemoteDataWeightRepository(Context mContext) {
        this.mContext = mContext;
    }

    public static RemoteDataWeightRepository getInstance(Context context) {
        if (Instance == null) {
            Instance = new RemoteDataWeightRepository(context);
        }
        return Instance;
    }

    @Override
    public Context getContext() {
        return mContext;
    }


    public void onDestroy() {
        if (dayTimes!=null){
            dayTimes.clear();
        }
    }

    public void getDataTargetDay(WeightShowData t, long tempUid, DateUtil dateUtil, DataCallBack<WeightShowData> dataCallBack) {
        long zeroTime = dateUtil.getZeroTime();
        if (dayTimes.contains(zeroTime)){
            KLog.e("防止多次加载");
            BaseUtils.showNoData(dataCallBack);
        }else {
            // The day is marked before the download starts, so a repeat call while the first is
            // still running is also refused. The day stays marked whatever the download's outcome.
            dayTimes.add(zeroTime);
            DNetDataUtils.downloadWeightDataSync(tempUid,dateUtil,t,0, dataCallBack);
        }
    }
}
