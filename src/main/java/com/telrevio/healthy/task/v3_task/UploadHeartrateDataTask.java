/*
 * Uploads the current user's locally stored heart-rate rows, then chains a download of heart-rate
 * history. query_UPLOAD, given the uid and today's year, month and day, decides whether anything
 * is pending. If so, query_UPLOAD1 supplies the rows, which are wrapped in UploadEntity inside
 * UploadHeartRateEntity, serialized, Base64-encoded under "heartratedata#upload" and sent by an
 * asynchronous QueryNetworkDataAsyncTask. On status 0 its listener calls updateExportFlag and
 * queues DownLoadHeartRateDataTask on BackgroundThreadManager_upOrdown. With a zero count the
 * download is queued right away.
 */
package com.telrevio.healthy.task.v3_task;

import android.content.Context;

import com.telrevio.healthy.R;
import com.telrevio.healthy.SQLiteTable.TB_heartrate_data;
import com.telrevio.healthy.biz.V3HeartRateDataBiz.V3_HeartRateData_biz;
import com.telrevio.healthy.moldel.DateUtil;
import com.telrevio.healthy.moldel.UserConfig;
import com.telrevio.healthy.moldel.version_3.heartrate.UploadEntity;
import com.telrevio.healthy.moldel.version_3.heartrate.UploadHeartRateEntity;
import com.telrevio.healthy.task.ITask;
import com.telrevio.healthy.task.QueryNetworkDataAsyncTask;
import com.telrevio.healthy.util.Base64;
import com.telrevio.healthy.util.LogUtil;
import com.telrevio.healthy.util.Utils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @ClassName: UploadHeartrateDataTask
 * @Description: 上传心率数据
 */
public class UploadHeartrateDataTask implements ITask {

    private Context mContext;
    private V3_HeartRateData_biz v3_heartRateData_biz = new V3_HeartRateData_biz();

    public UploadHeartrateDataTask(Context mContext) {
        this.mContext = mContext;

    }

    @Override
    public void task() {
        upLoadHeartRateData();
    }

    /**
     * Uploads the pending heart-rate rows of the days before today. With none counted it goes straight to the history
     * download; otherwise the download waits for the upload callback.
     */
    private void upLoadHeartRateData() {
        DateUtil date = new DateUtil();
        int day = date.getDay();
        int month = date.getMonth();
        int year = date.getYear();
        // Uid and date parts go in as strings built by concatenation, so a month value of 3
        // becomes "3", with no zero padding.
        int size = v3_heartRateData_biz.query_UPLOAD(UserConfig.getInstance(mContext).getNewUID() + "", year + "", month + "", day + "");

        if (size > 0) {
            // Built before the rows are fetched, but executed only in the non-empty branch; its
            // listener is what continues on to the download.
            QueryNetworkDataAsyncTask task = new QueryNetworkDataAsyncTask(mContext,
                    R.string.message_login_loading, R.string.message_login_success,

                    false, uploadWeightDataListener);

            String key;
            String value;
            String str;
            Map<String, Object> valuePairs = new HashMap<>();


            UploadHeartRateEntity ud = new UploadHeartRateEntity();
            ud.setUid(UserConfig.getInstance(mContext).getNewUID());
            ud.setPassword(UserConfig.getInstance(mContext).getPassword());
            UploadEntity sud = new UploadEntity();

            List<TB_heartrate_data> dlist = v3_heartRateData_biz.query_UPLOAD1(UserConfig.getInstance(mContext).getNewUID() + "", year + "", month + "", day + "");
            LogUtil.i("size=" + dlist.size());

            // A positive count followed by an empty row list sends nothing and queues no download,
            // so this run ends without syncing history.
            if (dlist.size() == 0) {
                LogUtil.i("上传心率数据运动历史为空,直接返回");

            } else {
                sud.setData(dlist);
                ud.setContent(sud);
                String json = ud.toJson();

                str = Base64.encode(json.getBytes());
                key = "heartratedata#upload";
                value = str;
                HashMap<String, Object> params = Utils.getRequestMap(key, value);

                QueryNetworkDataAsyncTask.QueryNetworkDataParam param = new QueryNetworkDataAsyncTask.QueryNetworkDataParam("uploadheartratedata", params);
                // execute returns at once; the flag update and the download happen later in
                // onTaskEnded, after this method has returned.
                task.execute(param);
                LogUtil.i("进入上传心率运动历史");
            }
        } else {

            downloadHeartRateHistoryData();

        }
    }


    /**
     * 下载心率历史记录
     */
    private void downloadHeartRateHistoryData() {
        DownLoadHeartRateDataTask task = new DownLoadHeartRateDataTask(mContext);
        // Queued on the shared singleton manager instead of being run inline, so the download runs
        // whenever that manager picks it up.
        BackgroundThreadManager_upOrdown.getInstance().addTask(task);

    }


    /**
     * 上传心率数据回调
     */
    private QueryNetworkDataAsyncTask.OnTaskEndedListener uploadWeightDataListener = new QueryNetworkDataAsyncTask.OnTaskEndedListener() {

        @Override
        public void onTaskEnded(int statusCode) {

            // Any non-zero status leaves the export flag untouched and skips the download.
            if (statusCode == 0) {
                // Flags the same rows that were sent: this uid's rows outside today.
                v3_heartRateData_biz.updateExportFlag(UserConfig.getInstance(mContext).getNewUID() + "");
                downloadHeartRateHistoryData();

            }
        }
    };


}
