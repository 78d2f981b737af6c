/*
 * Keeps live Task objects in a map keyed by taskID, next to per-user preference entries that store
 * each SQLDownLoadInfo as JSON. addTask builds a record or reuses a kept one, and startTask runs
 * the task on a new thread. That thread writes bytes into the file, saves progress after each
 * chunk and posts events to the main thread. addTask must come before setSingleTaskListener and
 * startTask, because both ignore unknown IDs.
 */
package com.telrevio.healthy.homepage_4.video.downloader;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.blankj.utilcode.util.CloseUtils;
import com.google.gson.Gson;
import com.socks.library.KLog;
import com.telrevio.healthy.homepage_4.video.downloader.dbcontrol.bean.SQLDownLoadInfo;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

/**
 * The video downloader's task manager (BaseService hands it out): tasks per user, each a URL downloaded to a file in
 * the user's folder on a thread of its own. With breakpoints supported, a stopped task goes on where it stopped
 * (HTTP Range) and its record survives the app (kept in preferences per user). Listener calls come on the main
 * thread.
 */
public class DownLoadManager {

    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Map<String, Task> tasks = new HashMap<>();
    /**
     * Names both the download folder and the preferences file, so it decides where tasks are
     * looked up.
     */
    private String userID = "guest";
    private boolean supportBreakpoint;

    public DownLoadManager(Context context) {
        this.context = context.getApplicationContext();
    }

    /** Tasks belong to a user: switching stops the current user's downloads. */
    public void changeUser(String userID) {
        if (!userID.equals(this.userID)) {
            // This only clears the running flags: threads still in flight finish their current
            // chunk, then save to the preferences they captured and post a stop or success event.
            stopAllTask();
            tasks.clear();
            this.userID = userID;
        }
    }

    public void setSupportBreakpoint(boolean supportBreakpoint) {
        this.supportBreakpoint = supportBreakpoint;
    }

    /** The task as it stands now, or as it was kept from an earlier run; null when there is none. */
    public TaskInfo getTaskInfo(String taskID) {
        Task task = tasks.get(taskID);
        // A task in the map wins; the kept record is read only when this session has no task for
        // the ID.
        SQLDownLoadInfo info = task != null ? task.info : kept(taskID);
        if (info == null) {
            return null;
        }
        TaskInfo taskInfo = new TaskInfo();
        taskInfo.taskID = taskID;
        taskInfo.fileName = info.getFileName();
        taskInfo.fileSize = info.getFileSize();
        taskInfo.downFileSize = info.getDownloadSize();
        taskInfo.isOnDownloading = task != null && task.running;
        return taskInfo;
    }

    /** Adds (or renews) a task; 1 when it is downloading already, so there is nothing to start, else 0. */
    public int addTask(String taskID, String url, String fileName) {
        Task task = tasks.get(taskID);
        if (task != null && task.running) {
            return 1;
        }
        SQLDownLoadInfo info = kept(taskID);
        // The kept record is reused only when both the URL and the file name match; otherwise a
        // fresh record starts at size 0. When breakpoints are on, run still resumes from an
        // existing file at that path.
        if (info == null || !url.equals(info.getUrl()) || !fileName.equals(info.getFileName())) {
            info = new SQLDownLoadInfo();
            info.setUserID(userID);
            info.setTaskID(taskID);
            info.setUrl(url);
            info.setFileName(fileName);
            info.setFilePath(new File(userDir(), fileName).getPath());
        }
        Task renewed = new Task(info);
        if (task != null) {
            // The listener carries over, so a screen that was set up once keeps getting events
            // after the task is renewed.
            renewed.listener = task.listener;
        }
        tasks.put(taskID, renewed);
        return 0;
    }

    public void setSingleTaskListener(String taskID, DownLoadListener listener) {
        Task task = tasks.get(taskID);
        if (task != null) {
            task.listener = listener;
        }
    }

    public void startTask(String taskID) {
        Task task = tasks.get(taskID);
        // The flag is set before the thread starts, so a second startTask in a row does not launch
        // another thread for the same task.
        if (task != null && !task.running) {
            task.running = true;
            new Thread(task, "download-" + taskID).start();
        }
    }

    public void stopAllTask() {
        for (Task task : tasks.values()) {
            // Each thread notices at its next loop check, then reports a stop or a success.
            task.running = false;
        }
    }

    /** The current user's download folder. */
    public File userDir() {
        File dir = new File(context.getExternalFilesDir(null), "video/" + userID);
        dir.mkdirs();
        return dir;
    }

    private SharedPreferences prefs() {
        return context.getSharedPreferences("video_download_" + userID, Context.MODE_PRIVATE);
    }

    private SQLDownLoadInfo kept(String taskID) {
        String json = prefs().getString(taskID, null);
        return json == null ? null : new Gson().fromJson(json, SQLDownLoadInfo.class);
    }

    private class Task implements Runnable {
        final SQLDownLoadInfo info;
        /**
         * Captured at construction, so the task keeps saving under the user it was created for,
         * even after changeUser.
         */
        final SharedPreferences prefs = prefs();
        /**
         * volatile because stopAllTask clears it from another thread, and the download loop must
         * see the change.
         */
        volatile boolean running;
        DownLoadListener listener;

        Task(SQLDownLoadInfo info) {
            this.info = info;
        }

        @Override
        public void run() {
            File file = new File(info.getFilePath());
            // The resume point is the current file length; for example, a 3,000,000-byte partial
            // file sends Range: bytes=3000000-.
            long from = supportBreakpoint && file.exists() ? file.length() : 0;
            HttpURLConnection connection = null;
            InputStream in = null;
            RandomAccessFile out = null;
            try {
                connection = (HttpURLConnection) new URL(info.getUrl()).openConnection();
                if (from > 0) {
                    connection.setRequestProperty("Range", "bytes=" + from + "-");
                }
                int code = connection.getResponseCode();
                if (code != HttpURLConnection.HTTP_OK && code != HttpURLConnection.HTTP_PARTIAL) {
                    throw new IOException("HTTP " + code);
                }
                // A 200 answer carries the whole file despite the Range, so writing restarts at
                // byte 0.
                if (code == HttpURLConnection.HTTP_OK) {
                    from = 0;
                }
                // This is -1 when the length is unknown, which makes fileSize equal to from minus
                // 1; the done check below handles that case separately.
                long length = connection.getContentLength();
                // With a 206, Content-Length covers only the remainder: a resume point of
                // 3,000,000 plus 2,000,000 sent gives a fileSize of 5,000,000.
                info.setFileSize(from + length);
                info.setDownloadSize(from);
                post(0);
                in = connection.getInputStream();
                out = new RandomAccessFile(file, "rw");
                // Truncating to from drops any bytes past the resume point, or all bytes when the
                // server restarted with a 200.
                out.setLength(from);
                out.seek(from);
                byte[] buffer = new byte[8192];
                int n;
                // running is checked before each read, so a stop takes effect only after the
                // current chunk has been written and saved.
                while (running && (n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                    info.setDownloadSize(info.getDownloadSize() + n);
                    save();
                    post(1);
                }
                out.close();
                in.close();
                // With no length, the download counts as done when the loop ended at end of stream
                // while still running; with a length, it counts as done when the bytes received
                // reach fileSize, e.g. 5,000,000 of 5,000,000.
                boolean done = length < 0 ? running : info.getDownloadSize() >= info.getFileSize();
                running = false;
                save();
                post(done ? 3 : 2);
            } catch (IOException e) {
                KLog.e("download " + info.getTaskID() + " failed: " + e);
                // Nothing is saved on error, so the kept record holds the size from the last chunk
                // that was written.
                running = false;
                post(4);
            } finally {
                CloseUtils.closeIOQuietly(out);
                CloseUtils.closeIOQuietly(in);
                if (connection != null) {
                    connection.disconnect();
                }
            }
        }

        private void save() {
            prefs.edit().putString(info.getTaskID(), new Gson().toJson(info)).apply();
        }

        /** 0 start, 1 progress, 2 stop, 3 success, 4 error. */
        private void post(final int what) {
            main.post(new Runnable() {
                @Override
                public void run() {
                    // With no listener, the event is dropped and is not replayed when a listener
                    // is set later.
                    if (listener == null) {
                        return;
                    }
                    switch (what) {
                        case 0:
                            listener.onStart(info);
                            break;
                        case 1:
                            listener.onProgress(info, supportBreakpoint);
                            break;
                        case 2:
                            listener.onStop(info, supportBreakpoint);
                            break;
                        case 3:
                            listener.onSuccess(info);
                            break;
                        default:
                            listener.onError(info);
                    }
                }
            });
        }
    }
}
