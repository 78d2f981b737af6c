/*
 * Each day in the reply is turned into a v2 sleep row under the signed-in user's name. The day is
 * skipped when a row for that email and day already exists. A null reply (non-zero code) saves
 * nothing.
 */
package com.telrevio.healthy.task.v3_task;

import android.content.Context;

import com.telrevio.healthy.SQLiteTable.TB_v2_sleep_data;
import com.telrevio.healthy.biz.V3SportDataBiz.V2_sleepData_biz;
import com.telrevio.healthy.moldel.UserConfig;
import com.telrevio.healthy.task.ITask;
import com.telrevio.healthy.task.QueryNetworkDataAsyncTask;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Downloads the user's sleep days from the old service ("dlSleepData": uid and password; the answer's content.datas
 * holds time yyyyMMdd0000 and deep and light sleep in hours) and keeps each day the phone doesn't hold yet in the v2
 * sleep table, as uploaded.
 */
public class DownloadSleepDataTask implements ITask {
    private Context mContext;
    private V2_sleepData_biz v2_sleepData_biz = new V2_sleepData_biz();

    public DownloadSleepDataTask(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public void task() {
        try {
            JSONObject content = QueryNetworkDataAsyncTask.askWithUser(mContext, "dlSleepData");
            if (content == null) {
                return;
            }
            String email = UserConfig.getInstance(mContext).getUserName();
            JSONArray datas = content.getJSONArray("datas");
            for (int i = 0; i < datas.length(); i++) {
                JSONObject day = datas.getJSONObject(i);
                String time = day.getString("time");
                // parseInt drops leading zeros, so month "03" becomes "3". This matches the
                // unpadded year, month and day used by the lookup and the setters.
                String year = "" + Integer.parseInt(time.substring(0, 4));
                String month = "" + Integer.parseInt(time.substring(4, 6));
                String date = "" + Integer.parseInt(time.substring(6, 8));
                // Rows are looked up by email and not by uid. Running the download again does not
                // duplicate a day that is already stored.
                if (v2_sleepData_biz.query_exist(email, year, month, date) > 0) {
                    continue;
                }
                TB_v2_sleep_data entity = new TB_v2_sleep_data();
                entity.setEmail(email);
                entity.setYear(Integer.parseInt(year));
                entity.setMonth(Integer.parseInt(month));
                entity.setDay(Integer.parseInt(date));
                entity.setTime(time);
                // Hours become whole minutes, rounded: 1.5 h gives 90, and 2.26 h gives 135.6,
                // which rounds to 136.
                entity.setDeepSleepTime(Math.round(day.getDouble("deepSleepTime") * 60));
                entity.setLightSleepTime(Math.round(day.getDouble("lightSleepTime") * 60));
                // The flag 1 marks the row as one that came from the server.
                entity.set_uploaded(1);
                entity.save();
            }
        } catch (Exception e) {
            // Any failure, such as a network error, a missing key or a time string shorter than
            // eight characters, stops the loop. Days saved before the failure stay saved.
            e.printStackTrace();
        }
    }
}
