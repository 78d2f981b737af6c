package com.telrevio.healthy.biz.dwonloadBiz;

import android.app.Service;
import android.content.Intent;
import android.os.Environment;
import android.os.IBinder;

import com.pelmenex.lib_common.utils.ServerSetting;
import com.telrevio.healthy.util.LogUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 下载服务: downloads the file at extra "path" into /Melsavia/"fileName" on the external storage
 * and reports progress, end or failure to DownloadServiceBiz's handler.
 */
public class DownloadService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            final String path = intent.getStringExtra("path");
            final String fileName = intent.getStringExtra("fileName");
            new Thread(new Runnable() {
                @Override
                public void run() {
                    download(path, fileName);
                }
            }).start();
        }
        return START_NOT_STICKY;
    }

    private void download(String path, String fileName) {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(ServerSetting.url(path)).openConnection();
            int code = conn.getResponseCode();
            if (code >= 400) {
                fail("http " + code, code);
                return;
            }
            long total = conn.getContentLength();
            File dir = new File(Environment.getExternalStorageDirectory(), "/Melsavia");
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
                    CallbackHandler handler = DownloadServiceBiz.getInstance().getmHandler();
                    if (handler != null) {
                        handler.sendLoading(curr, total > 0 ? total : curr);
                    }
                }
            } finally {
                out.close();
                in.close();
            }
            File file = new File(dir, fileName);
            file.delete();
            if (!temp.renameTo(file)) {
                fail("rename " + file, 0);
                return;
            }
            CallbackHandler handler = DownloadServiceBiz.getInstance().getmHandler();
            if (handler != null) {
                handler.sendSuccess();
            }
        } catch (Exception e) {
            LogUtil.file("下载失败 " + e);
            fail(String.valueOf(e.getMessage()), 0);
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    private void fail(String error, int errorno) {
        CallbackHandler handler = DownloadServiceBiz.getInstance().getmHandler();
        if (handler != null) {
            handler.sendFailure(error, errorno);
        }
    }
}
