/*
 * Fetches the user's grade from the server and, on success, broadcasts it. A PersonGrade holding
 * the stored uid and password is serialized to JSON, Base64-encoded and sent as the value of the
 * "getgrade" key through Utils.getRequestMap and Caller.doPost. The response goes to a
 * JsonParseProxy wrapping gradeJsonParse, which returns a status code. Only code 0 leads to
 * reading level and update ratio from UserConfig, saving the config and broadcasting. Any
 * exception is printed and swallowed, so the caller never sees a failure.
 */
package com.telrevio.healthy.task.v3_task;

import android.content.Context;
import android.content.Intent;

import com.telrevio.healthy.json.JsonParseProxy;
import com.telrevio.healthy.json.gradeJsonParse;
import com.telrevio.healthy.moldel.PersonGrade;
import com.telrevio.healthy.moldel.UserConfig;
import com.telrevio.healthy.network.Caller;
import com.telrevio.healthy.task.ITask;
import com.telrevio.healthy.util.Base64;
import com.telrevio.healthy.util.Constants;
import com.telrevio.healthy.util.Utils;

import java.util.HashMap;
import java.util.Map;

/**
 * @ClassName: GradeTask
 * @Description: 基本评分
 */
public class GradeTask implements ITask {
    private Context mContext;
    /**
     * Created once per task instance and reused, so a repeated task() call overwrites the same
     * extras before broadcasting again.
     */
    private Intent gradeintent = new Intent("com.kunket.ACTION_PERSON_GRADE");

    public GradeTask(Context mContext) {
        this.mContext = mContext;

    }

    @Override
    public void task() {
        // Caller.doPost returns the response string directly, so task() blocks its calling thread
        // until the request completes.
        try {
            String url = Constants.COMMON_URL;
            String key;
            String value;
            String str;
            int code;
            Map<String, Object> valuePairs = new HashMap<>();
            PersonGrade personGrade = new PersonGrade();
            personGrade.setUid(UserConfig.getInstance(mContext).getNewUID());
            personGrade.setPassword(UserConfig.getInstance(mContext).getPassword());
            String json = personGrade.toJson();
            str = Base64.encode(json.getBytes());
            key = "getgrade";
            value = str;
            HashMap<String, Object> params = Utils.getRequestMap(key, value);
            String response = Caller.doPost(url, params);
            code = new JsonParseProxy(new gradeJsonParse()).parse(mContext, response);
            if (code == 0) {
                // The extras are read from UserConfig, not from the response, so they carry
                // whatever values the shared config holds after the parse step.
                gradeintent.putExtra("gradeLevel", UserConfig.getInstance(mContext).getLevel());
                gradeintent.putExtra("gradeupdateRatio", UserConfig.getInstance(mContext).getUpdateRatio());
                // Saving comes before the broadcast, so a receiver that rereads the persisted
                // config already sees the saved values.
                UserConfig.getInstance(mContext).save(mContext);
                mContext.sendBroadcast(gradeintent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
