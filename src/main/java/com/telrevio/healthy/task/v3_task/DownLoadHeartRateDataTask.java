package com.telrevio.healthy.task.v3_task;

import android.content.Context;

import com.google.gson.Gson;
import com.telrevio.healthy.SQLiteTable.TB_heartrate_data;
import com.telrevio.healthy.biz.V3HeartRateDataBiz.V3_HeartRateData_biz;
import com.telrevio.healthy.task.ITask;
import com.telrevio.healthy.task.QueryNetworkDataAsyncTask;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Downloads the user's heart-rate days from the old service ("heartratedata#download": uid and password; the
 * answer's content.data holds the rows as UploadHeartrateDataTask sent them) and keeps each day the phone doesn't
 * hold yet, as uploaded.
 */
public class DownLoadHeartRateDataTask implements ITask {
    private Context mContext;

    public DownLoadHeartRateDataTask(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public void task() {
        try {
            JSONObject content = QueryNetworkDataAsyncTask.askWithUser(mContext, "heartratedata#download");
            if (content == null) {
                return;
            }
            JSONArray data = content.getJSONArray("data");
            for (int i = 0; i < data.length(); i++) {
                TB_heartrate_data row = new Gson().fromJson(data.getJSONObject(i).toString(), TB_heartrate_data.class);
                if (V3_HeartRateData_biz.query_data_exist(row.getUid() + "", row.getYear(), row.getMonth(), row.getDay()) > 0) {
                    continue;
                }
                row.set_uploaded(1);
                row.save();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
