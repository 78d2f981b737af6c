/*
 * Uploads the user's unsent sleep records, then queues a sleep-data download. Pending rows are
 * counted by user name through V2_sleepData_biz and loaded with a LitePal query on EMAIL and
 * _UPLOADED = "0". Each row's deep and light sleep times are divided by 60 into floats and packed
 * as SleepEntity objects into UploadSleepData, which is serialized, Base64-encoded under
 * "udSleepData" and sent by an asynchronous QueryNetworkDataAsyncTask. On status 0 the listener
 * records a "dlSleepData" request time in TB_httprequest, queues DownloadSleepDataTask and marks
 * the rows exported. With nothing pending, the download is queued directly.
 */
package com.telrevio.healthy.task.v3_task;

import android.content.Context;

import com.telrevio.healthy.R;
import com.telrevio.healthy.SQLiteTable.TB_httprequest;
import com.telrevio.healthy.SQLiteTable.TB_v2_sleep_data;
import com.telrevio.healthy.biz.V3SportDataBiz.V2_sleepData_biz;
import com.telrevio.healthy.biz.httprequest.HttpRequestBiz;
import com.telrevio.healthy.moldel.SleepEntity;
import com.telrevio.healthy.moldel.UploadSleepData;
import com.telrevio.healthy.moldel.UserConfig;
import com.telrevio.healthy.task.ITask;
import com.telrevio.healthy.task.QueryNetworkDataAsyncTask;
import com.telrevio.healthy.util.Base64;
import com.telrevio.healthy.util.LogUtil;
import com.telrevio.healthy.util.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.litepal.crud.DataSupport;

/**
 * @ClassName: UploadSleepDataTask
 * @Description: 上传睡眠数据
 */

/**
 * 上传所有的睡眠数据,目前是v2版本,并且在上传完成之后去从服务器下载数据.
 */
public class UploadSleepDataTask implements ITask {
    private Context mContext;
    private V2_sleepData_biz v2_sleepData_biz = new V2_sleepData_biz();

    public UploadSleepDataTask(Context mContext) {
        this.mContext = mContext;

    }

    @Override
    public void task() {

        uploadSleepData();

    }


    private void uploadSleepData() {

        int size = v2_sleepData_biz.query_UPLOAD(UserConfig.getInstance(mContext).getUserName());
        LogUtil.i("上传数据的条数" + size + "用户" + UserConfig.getInstance(mContext).getUserName());

        // The branch is decided on the trimmed user name, while the log line above and
        // getSleepDataList use the name untrimmed.
        if (v2_sleepData_biz.query_UPLOAD(UserConfig.getInstance(mContext).getUserName().trim()) > 0) {


            QueryNetworkDataAsyncTask task = new QueryNetworkDataAsyncTask(mContext,
                    R.string.message_login_loading, R.string.message_login_success,
                    false, uploadSleepDataListener);

            String key;
            String value;
            String str;
            Map<String, Object> valuePairs = new HashMap<>();
            UploadSleepData sportdata = new UploadSleepData();
            sportdata.setUid(UserConfig.getInstance(mContext).getNewUID());
            sportdata.setPassword(UserConfig.getInstance(mContext).getPassword());

            ArrayList<SleepEntity> list = new ArrayList<>();

            List<TB_v2_sleep_data> dlist = getSleepDataList();

            for (TB_v2_sleep_data data : dlist) {
                LogUtil.i(data.toString());
                // The float cast applies before dividing, so 90 gives 1.5 rather than 1;
                // multiplying by 100 and dividing by 100 returns the same value apart from float
                // rounding.
                float zsshi = (float) data.getDeepSleepTime() / 60 * 100 / 100;
                float qsshi = (float) data.getLightSleepTime() / 60 * 100 / 100;
                list.add(new SleepEntity(data.getTime(), zsshi, qsshi));
            }

            sportdata.setDatas(list);

            String json = sportdata.toJson();

            str = Base64.encode(json.getBytes());
            key = "udSleepData";
            value = str;
            HashMap<String, Object> params = Utils.getRequestMap(key, value);

            QueryNetworkDataAsyncTask.QueryNetworkDataParam param = new QueryNetworkDataAsyncTask.QueryNetworkDataParam("uploadSleepData", params);
            // execute returns at once; marking rows and queuing the download wait for
            // uploadSleepDataListener.
            task.execute(param);

        } else {
            // With no pending rows, the download is queued immediately and no request bookkeeping
            // is written.
            DownloadSleepDataTask sleepTask = new DownloadSleepDataTask(mContext);
            BackgroundThreadManager_upOrdown.getInstance().addTask(sleepTask);
        }
    }


    /**
     * 上传睡眠数据回调
     */
    private QueryNetworkDataAsyncTask.OnTaskEndedListener uploadSleepDataListener = new QueryNetworkDataAsyncTask.OnTaskEndedListener() {

        @Override
        public void onTaskEnded(int statusCode) {

            if (statusCode == 0) {

                TB_httprequest bean = new TB_httprequest();
                bean.setUid(UserConfig.getInstance(mContext).getNewUID());
                bean.setServerName("dlSleepData");
                bean.setTime(System.currentTimeMillis());
                bean.setUpload(0);
                // A LitePal update skips fields that hold their default value, so
                // setToDefault("upload") is what makes the zero upload value part of an update.
                bean.setToDefault("upload");
                // If queryServerExists finds a record for this uid and service name, its time is
                // updated through uploadServerTime; otherwise the new bean is inserted.
                boolean result = HttpRequestBiz.getInstance().queryServerExists(UserConfig.getInstance(mContext).getNewUID(), "dlSleepData", 1);
                if (result) {
                    HttpRequestBiz.getInstance().uploadServerTime(UserConfig.getInstance(mContext).getNewUID(), bean);

                } else {
                    bean.save();
                }

                // Rows are marked exported only after the download is queued, and both steps
                // happen only for status 0.
                DownloadSleepDataTask sleepTask = new DownloadSleepDataTask(mContext);
                BackgroundThreadManager_upOrdown.getInstance().addTask(sleepTask);
                v2_sleepData_biz.updateExportFlag("" + UserConfig.getInstance(mContext).getUserName());

            }
        }
    };


    private List<TB_v2_sleep_data> getSleepDataList() {

        String email = UserConfig.getInstance(mContext).getUserName();

        // LitePal binds the placeholders in order; email + "" turns a null user name into the
        // string "null" instead of failing.
        return DataSupport.where(" EMAIL=? AND _UPLOADED=? ", email + "", "0").find(TB_v2_sleep_data.class);
    }

}
