package com.telrevio.healthy.task.v3_task;

import android.content.Context;

import com.google.gson.Gson;
import com.telrevio.healthy.SQLiteTable.TB_v3_sport_total_data;
import com.telrevio.healthy.biz.V3SportDataBiz.V3_sport_historyData_biz;
import com.telrevio.healthy.task.ITask;
import com.telrevio.healthy.task.QueryNetworkDataAsyncTask;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Downloads the user's daily sport totals from the old service ("v3sportdata#download": uid and password; the
 * answer's content.data holds the rows as UploadSportDataTask sent them) and keeps each day the phone doesn't hold
 * yet, as uploaded.
 */
public class DownLoadSportDataTask implements ITask {
    private Context mContext;
    private V3_sport_historyData_biz v3_sport_historyData_biz = new V3_sport_historyData_biz();

    public DownLoadSportDataTask(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public void task() {
        try {
            JSONObject content = QueryNetworkDataAsyncTask.askWithUser(mContext, "v3sportdata#download");
            if (content == null) {
                return;
            }
            JSONArray data = content.getJSONArray("data");
            for (int i = 0; i < data.length(); i++) {
                TB_v3_sport_total_data row = new Gson().fromJson(data.getJSONObject(i).toString(), TB_v3_sport_total_data.class);
                if (v3_sport_historyData_biz.query_data_exist(row.getUid() + "", row.getYear(), row.getMonth(), row.getDay()) > 0) {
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
