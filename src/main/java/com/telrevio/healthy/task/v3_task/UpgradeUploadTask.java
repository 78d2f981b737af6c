/*
 * Builds an Upgrade object from the uid, MAC, URL and model given to the constructor, serializes
 * it to JSON and posts it to the upgrade-upload endpoint. The server's reply is only logged, and
 * any exception is printed and swallowed, so callers get no result.
 */
package com.telrevio.healthy.task.v3_task;

import com.telrevio.healthy.moldel.version_3.uploadModel.Upgrade;
import com.telrevio.healthy.network.Caller;
import com.telrevio.healthy.task.ITask;
import com.telrevio.healthy.util.Constants;
import com.telrevio.healthy.util.LogUtil;

public class UpgradeUploadTask implements ITask {
     private long uid;
     private String mac;
     private String url;
     private String model;

    public UpgradeUploadTask(long uid, String mac, String url, String model) {
        this.uid = uid;
        this.mac = mac;
        this.url = url;
        this.model = model;
    }

    @Override
    public void task() {

        try {
            String methodUrl = Constants.UPGRADE_UPLOAD;
            Upgrade upgrade = new Upgrade();
            upgrade.setUid(uid);
            upgrade.setMac(mac);
            upgrade.setUrl(url);
            upgrade.setModel(model);
            // The body is the Upgrade object's own JSON form, and it is logged before it is sent.
            String json = upgrade.toJson();
            LogUtil.i(json + "");
            String result = Caller.doPost(methodUrl, json);
            LogUtil.i("UpgradeUploadTask", result);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public interface CallBack {
        public void onResponse(String response);
    }
}
