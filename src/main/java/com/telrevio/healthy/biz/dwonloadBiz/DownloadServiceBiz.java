/*
 * Downloads a file over HTTP and reports progress, end or failure to whatever CallbackHandler is
 * set when each report is made. The handler is read again before every message, so a screen can
 * change it or clear it while a download runs; with none set, the download still completes but
 * reports nothing. The single instance is created lazily under the class lock, and download runs
 * on the caller's thread, which DownloadService provides.
 */
package com.telrevio.healthy.biz.dwonloadBiz;

import com.pelmenex.lib_common.utils.ServerSetting;
import com.telrevio.healthy.util.LogUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Holds the handler that a download reports to: the screen that starts a download sets its
 * CallbackHandler here, and clears it (null) when it goes away.
 */
public class DownloadServiceBiz {

    private static DownloadServiceBiz instance;

    /**
     * The current receiver of reports; null means nothing is sent.
     */
    private CallbackHandler mHandler;

    public static synchronized DownloadServiceBiz getInstance() {
        if (instance == null) {
            instance = new DownloadServiceBiz();
        }
        return instance;
    }

    public CallbackHandler getmHandler() {
        return mHandler;
    }

    public void setmHandler(CallbackHandler mHandler) {
        this.mHandler = mHandler;
    }

    /** Fetches path into dir/fileName (kept whole only when complete; a failure leaves the old file), on the calling thread. */
    public void download(String path, File dir, String fileName) {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(ServerSetting.url(path)).openConnection();
            int code = conn.getResponseCode();
            // A status of 400 or higher ends the download with the status as errorno; for example,
            // 404 sends "http 404" with 404.
            if (code >= 400) {
                fail("http " + code, code);
                return;
            }
            // Is -1 when the server gives no length.
            long total = conn.getContentLength();
            dir.mkdirs();
            // Bytes go to fileName + ".tmp" first, so a file under the final name is touched only
            // after the whole body has been read.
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
                    CallbackHandler handler = getmHandler();
                    if (handler != null) {
                        // When the length is unknown, the count so far is also sent as the total;
                        // after 8192 bytes of a body with no length, that sends (8192, 8192).
                        handler.sendLoading(curr, total > 0 ? total : curr);
                    }
                }
            } finally {
                out.close();
                in.close();
            }
            File file = new File(dir, fileName);
            // Any file under the final name is removed before the rename, and a failed rename is
            // reported with errorno 0.
            file.delete();
            if (!temp.renameTo(file)) {
                fail("rename " + file, 0);
                return;
            }
            CallbackHandler handler = getmHandler();
            if (handler != null) {
                handler.sendSuccess();
            }
        } catch (Exception e) {
            // Any exception is reported with errorno 0; String.valueOf turns a null message into
            // "null".
            LogUtil.file("下载失败 " + e);
            fail(String.valueOf(e.getMessage()), 0);
        } finally {
            // Runs on every path, including the early returns.
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    private void fail(String error, int errorno) {
        CallbackHandler handler = getmHandler();
        if (handler != null) {
            handler.sendFailure(error, errorno);
        }
    }
}
