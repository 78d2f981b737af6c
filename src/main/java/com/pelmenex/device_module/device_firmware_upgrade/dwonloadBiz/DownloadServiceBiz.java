package com.pelmenex.device_module.device_firmware_upgrade.dwonloadBiz;

import com.pelmenex.lib_common.utils.PathUtils;

import java.io.File;

/**
 * Downloads one file at a time into the app's folder (Melsavia/healthy below PathUtils' external root) and reports progress, end or
 * failure to the handler set last (a singleton: each user sets its handler before its download).
 */
public class DownloadServiceBiz extends com.telrevio.healthy.biz.dwonloadBiz.DownloadServiceBiz {
    private static DownloadServiceBiz instance;

    public static synchronized DownloadServiceBiz getInstance() {
        if (instance == null) {
            instance = new DownloadServiceBiz();
        }
        return instance;
    }

    /** Fetches url into fileName on a thread of its own. */
    public void downloadFirmware(final String url, final String fileName) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                download(url, new File(PathUtils.Companion.getExternalRootPath() + "/Melsavia/healthy/"), fileName);
            }
        }).start();
    }
}
