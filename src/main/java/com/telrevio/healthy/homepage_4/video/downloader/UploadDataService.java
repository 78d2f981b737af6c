/*
 * An IntentService that, for every intent, runs the same throttled today upload as BaseService on
 * its worker thread, and also uploads hourly heart data. It reads and writes the same
 * "today_uupload_time" preference as BaseService, so a run by either one starts the 20-minute wait
 * for both. The intent's contents are not read.
 */
package com.telrevio.healthy.homepage_4.video.downloader;

import android.app.IntentService;
import android.content.Intent;
import androidx.annotation.Nullable;

import com.telrevio.healthy.homepage_4.utils.BaseUtils;
import com.telrevio.healthy.homepage_4.utils.DNetDataUtils;
import com.telrevio.healthy.homepage_4.utils.DataTimeUtils;
import com.telrevio.healthy.moldel.DateUtil;
import com.telrevio.healthy.moldel.UserConfig;
import com.telrevio.healthy.util.LogUtil;
import com.telrevio.healthy.util.PrefUtil;
import com.telrevio.healthy.util.Util;
import com.socks.library.KLog;

public class UploadDataService extends IntentService {
    private static final String TAG = UploadDataService.class.getSimpleName();
    private long current_uid;
    private boolean isUploadTodayOk;


    public UploadDataService() {
        super(TAG);
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        uploadAllDataToDay();
    }


    /**
     * Runs only after hour 8, with a network, and when more than 20 minutes have passed since the
     * stored time. A stored time in the future is clamped to 20 minutes and 1 second ago, which
     * allows the run.
     */
    public void uploadAllDataToDay() {

        current_uid = UserConfig.getInstance(this).getNewUID();

        DateUtil dateUtil = new DateUtil();
        long aLong = PrefUtil.getLong(this, "today_uupload_time");
        long time = 1000 * 60 * 20;
        if (System.currentTimeMillis() < aLong) {
            aLong = System.currentTimeMillis() - time - 1000;
        }
        long l = dateUtil.getTimestamp() - aLong;
        if (dateUtil.getHour() > 8 &&
                l > time &&
                Util.isNetworkConnected(this)) {
            KLog.e("调用 uploadAllDataToDay");
            LogUtil.file("uploadAllDataToDay " + DataTimeUtils.getTime1(System.currentTimeMillis()) + "\n", BaseUtils.getLogFileName());
            // Saved before the upload calls, so a failed attempt still starts a new 20-minute
            // window.
            PrefUtil.save(this, "today_uupload_time", System.currentTimeMillis());
            DNetDataUtils.uploadStepData(this, current_uid, dateUtil);
            DNetDataUtils.uploadSportData(current_uid, dateUtil);
            DNetDataUtils.uploadDrankData(current_uid, dateUtil);
            DNetDataUtils.uploadHeartHoursData(current_uid,dateUtil);

        }
        isUploadTodayOk = true;
    }


}
