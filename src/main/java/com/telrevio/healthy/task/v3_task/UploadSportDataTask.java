/*
 * Uploads the current user's pending sport summary rows, then chains a download of sport history.
 * query_UPLOAD, given the uid and today's year, month and day, decides whether anything is
 * pending. query_UPLOAD1 supplies the rows, which are copied into UploadSportDataEntity inside
 * UploadSportData, serialized, Base64-encoded under "v3sportdata#upload" and sent by an
 * asynchronous QueryNetworkDataAsyncTask. On status 0 the listener calls updateExportFlag, records
 * a "v3sportdata#download" request time in TB_httprequest and queues DownLoadSportDataTask. With a
 * zero count the download is queued at once.
 */
package com.telrevio.healthy.task.v3_task;

import android.content.Context;

import com.telrevio.healthy.R;
import com.telrevio.healthy.SQLiteTable.TB_httprequest;
import com.telrevio.healthy.SQLiteTable.TB_v3_sport_total_data;
import com.telrevio.healthy.biz.V3SportDataBiz.V3_sport_historyData_biz;
import com.telrevio.healthy.biz.httprequest.HttpRequestBiz;
import com.telrevio.healthy.moldel.DateUtil;
import com.telrevio.healthy.moldel.UserConfig;
import com.telrevio.healthy.moldel.version_3.UploadSportData;
import com.telrevio.healthy.moldel.version_3.UploadSportDataEntity;
import com.telrevio.healthy.task.ITask;
import com.telrevio.healthy.task.QueryNetworkDataAsyncTask;
import com.telrevio.healthy.util.Base64;
import com.telrevio.healthy.util.LogUtil;
import com.telrevio.healthy.util.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @ClassName: UploadSportDataTask
 * @Description: 上传计步数据
 */
public class UploadSportDataTask implements ITask {


    private Context mContext;
    private V3_sport_historyData_biz v3_sport_historyData_biz = new V3_sport_historyData_biz();

    public UploadSportDataTask(Context mContext) {
        this.mContext = mContext;

    }

    @Override
    public void task() {

        upLoadWeightData();
    }

    private void upLoadWeightData() {

        LogUtil.i("进入上传运动历史");

        DateUtil date = new DateUtil();
        int day = date.getDay();
        int month = date.getMonth();
        int year = date.getYear();
        // Uid and date parts are concatenated into strings, so a day value of 7 is passed as "7",
        // with no zero padding.
        int size = v3_sport_historyData_biz.query_UPLOAD(UserConfig.getInstance(mContext).getNewUID() + "", year + "", month + "", day + "");
        if (size > 0) {

            // Built up front but executed only when rows are found; its listener carries the flow
            // on to the download.
            QueryNetworkDataAsyncTask task = new QueryNetworkDataAsyncTask(mContext,
                    R.string.message_login_loading, R.string.message_login_success,

                    false, uploadWeightDataListener);

            String key;
            String value;
            String str;
            Map<String, Object> valuePairs = new HashMap<>();

            UploadSportData sportdata = new UploadSportData();
            sportdata.setUid(UserConfig.getInstance(mContext).getNewUID());
            sportdata.setPassword(UserConfig.getInstance(mContext).getPassword());

            ArrayList<TB_v3_sport_total_data> list = new ArrayList<>();
            UploadSportDataEntity sud = new UploadSportDataEntity();


            List<TB_v3_sport_total_data> dlist = v3_sport_historyData_biz.query_UPLOAD1(UserConfig.getInstance(mContext).getNewUID() + "", year + "", month + "", day + "");
            LogUtil.i("size=" + dlist.size());

            // A positive count with an empty row list sends nothing and queues no download, so
            // this run ends here.
            if (dlist.size() == 0) {
                LogUtil.i("上传运动历史为空,直接返回");

            } else {
                // The copy keeps the same row objects; only the list that setData receives is new.
                for (TB_v3_sport_total_data data : dlist) {
                    list.add(data);

                }
                sud.setData(list);
                sportdata.setContent(sud);
                String json = sportdata.toJson();
                str = Base64.encode(json.getBytes());
                key = "v3sportdata#upload";
                value = str;
                HashMap<String, Object> params = Utils.getRequestMap(key, value);

                QueryNetworkDataAsyncTask.QueryNetworkDataParam param = new QueryNetworkDataAsyncTask.QueryNetworkDataParam("uploadsporthistorydata", params);
                // Returns immediately; flagging and the download happen later in the listener.
                task.execute(param);
            }


        } else {
            LogUtil.i("进入下载运动历史");
            DownLoadSportDataTask task = new DownLoadSportDataTask(mContext);
            BackgroundThreadManager_upOrdown.getInstance().addTask(task);

        }

    }



    /**
     * 上传运动数据回调
     */
    private QueryNetworkDataAsyncTask.OnTaskEndedListener uploadWeightDataListener = new QueryNetworkDataAsyncTask.OnTaskEndedListener() {

        @Override
        public void onTaskEnded(int statusCode) {

            if (statusCode == 0) {

                // The rows are flagged before the request bookkeeping and the download are set up.
                v3_sport_historyData_biz.updateExportFlag(UserConfig.getInstance(mContext).getNewUID() + "");

                TB_httprequest bean = new TB_httprequest();
                bean.setUid(UserConfig.getInstance(mContext).getNewUID());
                bean.setServerName("v3sportdata#download");
                bean.setTime(System.currentTimeMillis());
                bean.setUpload(0);
                // A LitePal update skips default-valued fields, so setToDefault("upload") makes
                // the zero upload value part of an update.
                bean.setToDefault("upload");
                // If queryServerExists finds a record for this uid and service name, its time is
                // updated; otherwise the bean is inserted as a new row.
                boolean result = HttpRequestBiz.getInstance().queryServerExists(UserConfig.getInstance(mContext).getNewUID(), "v3sportdata#download", 1);
                if (result) {
                    HttpRequestBiz.getInstance().uploadServerTime(UserConfig.getInstance(mContext).getNewUID(), bean);

                } else {
                    bean.save();
                }
                DownLoadSportDataTask task = new DownLoadSportDataTask(mContext);
                BackgroundThreadManager_upOrdown.getInstance().addTask(task);

            }
        }
    };


}
