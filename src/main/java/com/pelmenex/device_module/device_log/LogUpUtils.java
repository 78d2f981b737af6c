/*
 * Uploads the current day's zipped BLE status log through the shared network client, and on
 * success records the upload time in the user config.
 */
package com.pelmenex.device_module.device_log;

import com.pelmenex.awlog.AwLog;
import com.pelmenex.data_link.user_pre.UserConfig;
import com.pelmenex.data_link.utils.AppConfigUtil;
import com.pelmenex.device_module.common.network.NetFactory;
import com.pelmenex.device_module.common.network.callback.MyCallback;
import com.pelmenex.device_module.common.network.data.resp.UpSDFileCode;
import com.pelmenex.lib_common.date.DateUtil;

import java.io.File;

public class LogUpUtils {

    public static void uploadBleLogFile(long uid, String token) {
        // The name is today's date string followed directly by ble_status.zip, under a fixed log
        // folder beneath the app's base SD path.
        String filePath = AppConfigUtil.getBaseSdPath() + "Melsavia/healthy/log/" + new DateUtil().getYyyyMMddDate() + "ble_status.zip";
        File file = new File(filePath);
        NetFactory.getInstance().getClient(new MyCallback<UpSDFileCode>() {
            @Override
            public void onSuccess(UpSDFileCode upSDFileCode) {
                // Remember the upload time in seconds
                UserConfig.getInstance().setLastUpLogTime(System.currentTimeMillis() / 1000);
                UserConfig.getInstance().save();
                AwLog.i("DevLog", "日志文件上传成功");
            }

            @Override
            public void onFail(Throwable throwable) {
                // On failure only logging happens, so the stored last-upload time keeps its
                // previous value.
                AwLog.i("DevLog", "日志文件上传失败");
                throwable.printStackTrace();
            }
        }).uploadBleLogFile(uid, token, file);
    }

}
