/*
 * Posts a caller-built key-value map to a remote step-report endpoint and hands the numeric "ret"
 * field of the JSON reply to an optional callback. The map is sent unchanged with
 * Caller.doPost_KeyValue to a URL passed through ServerSetting.url. Parse errors and network
 * errors are printed and swallowed, and in those cases the callback is not called.
 */
package com.telrevio.healthy.task.v3_task;

import com.pelmenex.lib_common.utils.ServerSetting;
import com.telrevio.healthy.network.Caller;
import com.telrevio.healthy.task.ITask;
import com.telrevio.healthy.util.LogUtil;

import java.io.IOException;
import java.util.HashMap;

import org.apache.http.client.ClientProtocolException;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 上传到qq运动的任务
 */
public class UploadQQDataTask implements ITask {
    HashMap<String, Object> qqmap;

    public UploadQQDataTask(HashMap<String, Object> map) {
        this.qqmap = map;
    }

    /**
     * Set through setCallback before task() runs; when it is null the reply is only logged.
     */
    private Callback callback;

    private String url = ServerSetting.url("https://openmobile.qq.com/v3/health/report_steps");

    @Override
    public void task() {
        try {
            String response = Caller.doPost_KeyValue(url, qqmap);
            int code = -1;
            try {
                JSONObject jo = new JSONObject(response);
                // getInt throws JSONException when "ret" is missing or not numeric, which skips
                // the callback but still reaches the log line below.
                code = jo.getInt("ret");
                if (this.callback != null) {
                    callback.notification(code);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            LogUtil.i("APP", "QQ返回的信息" + response);
        } catch (ClientProtocolException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }


    }

    public Callback getCallback() {
        return callback;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * Receives the integer "ret" value parsed from the reply.
     */
    public interface Callback {
        void notification(int code);
    }

}
