/*
 * Sends a GET request to the upgrade-download endpoint with the stored uid as its only parameter
 * and passes the response string to an optional Callback. On any exception the callback receives
 * an empty string instead.
 */
package com.telrevio.healthy.task.v3_task;

import com.telrevio.healthy.network.Caller;
import com.telrevio.healthy.task.ITask;
import com.telrevio.healthy.util.Constants;
import com.telrevio.healthy.util.LogUtil;

import java.util.HashMap;
import java.util.Map;

public class DownloadUpgradeTask implements ITask{
    private String uid;
    private Callback callback;

    public Callback getCallback() {
        return callback;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public DownloadUpgradeTask(String uid) {
        this.uid = uid;
    }

    @Override
    public void task() {
        try {
            String methodUrl = Constants.UPGRADE_DOWNLOAD;
            Map<String, Object> values = new HashMap<String, Object>();
            values.put("uid", uid);
            LogUtil.i(uid);
            // The call runs on the thread that runs task(), and the response is used only after it
            // returns.
            String result = Caller.sendGetRequest(methodUrl, values, "utf-8");
            LogUtil.i("UpgradedownloadTask", result);
            if (callback !=null) {
                callback.sendMessage(result);
            }

        } catch (Exception e) {
            e.printStackTrace();
            if (callback !=null) {
                // A failure and an empty server reply both reach the callback as an empty string.
                callback.sendMessage("");
            }
        }
    }
    public interface Callback {
        public void sendMessage(String obj);
    }
}
