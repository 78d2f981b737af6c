/*
 * Callbacks through which a download's SQLDownLoadInfo reports start, progress, stop, success or
 * error; onProgress and onStop each pass an extra flag.
 */
package com.telrevio.healthy.homepage_4.video.downloader;

import com.telrevio.healthy.homepage_4.video.downloader.dbcontrol.bean.SQLDownLoadInfo;

public interface DownLoadListener {
    void onStart(SQLDownLoadInfo downLoadInfo);
    void onError(SQLDownLoadInfo downLoadInfo);
    void onSuccess(SQLDownLoadInfo downLoadInfo);
    void onProgress(SQLDownLoadInfo downLoadInfo, boolean isDownloadSilent);

    void onStop(SQLDownLoadInfo downLoadInfo, boolean scale);

}
