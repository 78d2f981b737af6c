package com.pelmenex.device_module.device_firmware_upgrade.dwonloadBiz;

import com.pelmenex.awlog.AwLog;
import com.pelmenex.lib_common.utils.PathUtils;
import com.pelmenex.lib_common.utils.ServerSetting;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads one file at a time into the app's folder (Melsavia/healthy below PathUtils' external root) and reports progress, end or
 * failure to the handler set last (a singleton: each user sets its handler before its download).
 */
public class DownloadServiceBiz {
    private static DownloadServiceBiz instance;
    private CallbackHandler mHandler;

    public static synchronized DownloadServiceBiz getInstance() {
        if (instance == null) {
            instance = new DownloadServiceBiz();
        }
        return instance;
    }

    public void setmHandler(CallbackHandler mHandler) {
        this.mHandler = mHandler;
    }

    /** Fetches url into fileName (kept whole only when complete; a failure leaves the old file). */
    public void downloadFirmware(final String url, final String fileName) {
        final CallbackHandler handler = mHandler;
        new Thread(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection conn = null;
                try {
                    conn = (HttpURLConnection) new URL(ServerSetting.url(url)).openConnection();
                    int code = conn.getResponseCode();
                    if (code >= 400) {
                        handler.sendFailure("http " + code, code);
                        return;
                    }
                    long total = conn.getContentLength();
                    File dir = new File(PathUtils.Companion.getExternalRootPath() + "/Melsavia/healthy/");
                    dir.mkdirs();
                    File temp = new File(dir, fileName + ".tmp");
                    InputStream in = conn.getInputStream();
                    OutputStream out = new FileOutputStream(temp);
                    byte[] buf = new byte[4096];
                    long curr = 0;
                    int len;
                    try {
                        while ((len = in.read(buf)) != -1) {
                            out.write(buf, 0, len);
                            curr += len;
                            handler.sendLoading(curr, total > 0 ? total : curr);
                        }
                    } finally {
                        out.close();
                        in.close();
                    }
                    File file = new File(dir, fileName);
                    file.delete();
                    if (temp.renameTo(file)) {
                        handler.sendSuccess();
                    } else {
                        handler.sendFailure("rename " + file, 0);
                    }
                } catch (Exception e) {
                    AwLog.e("Download", "download failed " + e);
                    handler.sendFailure(String.valueOf(e.getMessage()), 0);
                } finally {
                    if (conn != null) {
                        conn.disconnect();
                    }
                }
            }
        }).start();
    }
}
