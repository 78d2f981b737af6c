package com.telrevio.healthy.biz.dwonloadBiz;

import android.app.Service;
import android.content.Intent;
import android.os.Environment;
import android.os.IBinder;

import java.io.File;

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
                    DownloadServiceBiz.getInstance().download(path, new File(Environment.getExternalStorageDirectory(), "/Melsavia"), fileName);
                }
            }).start();
        }
        return START_NOT_STICKY;
    }
}
