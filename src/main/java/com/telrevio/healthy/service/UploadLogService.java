/*
 * Uploads the app's dated log files to a server in the background and stops the service once every
 * queued upload has ended. onCreate runs a history pass: for each log type (3 notify, 2 write, 1
 * log) it sends the file dated on the day of that type's stored last-upload time, if that day is
 * not today, and then deletes files older than ten days. A start intent carrying TODAY_LOG as true
 * posts a notification and sends today's three files to the today URL. mList and mTodayList hold
 * the types still pending for each pass. checkType removes a type whenever its upload succeeds,
 * fails or is skipped, and stops the service when both lists are empty.
 */
package com.telrevio.healthy.service;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Environment;
import android.os.IBinder;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.telrevio.healthy.R;
import com.telrevio.healthy.homepage_4.dokhttp.DOkHttp;
import com.telrevio.healthy.homepage_4.dokhttp.params.DFormParams;
import com.telrevio.healthy.moldel.DateUtil;
import com.telrevio.healthy.moldel.FMdeviceInfo;
import com.telrevio.healthy.moldel.UploadLog;
import com.telrevio.healthy.moldel.UserConfig;
import com.telrevio.healthy.util.Constants;
import com.telrevio.healthy.util.JsonUtil;
import com.telrevio.healthy.util.LogUtil;
import com.telrevio.healthy.util.Util;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import net.bravevel.app.api.remote.OSChinaApi;
import net.bravevel.app.factory.ThreadPoolExecutorProxyFactory;
import net.bravevel.app.util.FileUtil;

import okhttp3.Call;
import okhttp3.Request;

public class UploadLogService extends Service {

    /**
     * Root of external storage with a trailing slash; every log path is built from it.
     */
    static final String SD_PATH = Environment.getExternalStorageDirectory() + "/";
    /**
     * One id is used for both the progress and the success notification, so the second replaces
     * the first.
     */
    public static final int                                    NOTIFICATION_ID    = 112;
    /**
     * Intent extra key; true starts the today pass.
     */
    public static final String                                 TODAY_LOG          = "today_log";
    /**
     * Types still pending in the history pass. The values are boxed Integers so removal works by
     * value in checkType.
     */
    ArrayList<Integer> mList      = new ArrayList<>();
    /**
     * Types still pending in the today pass.
     */
    ArrayList<Integer> mTodayList = new ArrayList<>();
    /**
     * Set once a today pass has shown its notification; only then does finishing post the success
     * message.
     */
    private             boolean  haveToday = false;

    @Override
    public void onCreate() {
        super.onCreate();
        LogUtil.file("上传日志服务启动");
        uploadLog();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent, or one without the extra, only leaves the onCreate history pass running.
        if (intent != null) {
            boolean todayLog = intent.getBooleanExtra(TODAY_LOG, false);
            if (todayLog) {
                showNotification();
                uploadTodayLog();
            }
        }
        return super.onStartCommand(intent, flags, startId);
    }

    private void showNotification() {
        haveToday = true;
        String message = getString(R.string.uploadLog_ing);
        notifySimpleNotification(NOTIFICATION_ID, message, message, message, false, false);
    }

    /**
     * The three types are queued before any upload starts, because a missing file calls checkType
     * synchronously and needs its entry to remove. The current time makes each path point at
     * today's file.
     */
    private void uploadTodayLog() {
        mTodayList.add(1);
        mTodayList.add(2);
        mTodayList.add(3);
        uploadLog(Constants.Debug.Log_Dir, System.currentTimeMillis(), "notify.txt", 3, true);
        uploadLog(Constants.Debug.Log_Dir, System.currentTimeMillis(), "write.txt", 2, true);
        uploadLog(Constants.Debug.Log_Dir + "log/", System.currentTimeMillis(), "log.txt", 1, true);
    }

    /**
     * Walks the directory recursively and collects files whose last change is more than ten whole
     * days old. Directories themselves are never deleted, and each subdirectory gathers its own
     * batch. Days come from integer division: 11.5 days gives 11 and the file is deleted, while
     * 10.9 days gives 10 and it is kept.
     */
    private void checkPathFileDir(String dir) {
        final String pathFileDir = dir;
        final long nowTime = System.currentTimeMillis();
        File file = new File(pathFileDir);
        if (file.exists() && file.isDirectory()) {
            LogUtil.d("日志路径 : " + pathFileDir );
            File[] listFiles = file.listFiles();
            final List<File> deleteFiles = new ArrayList<>();
            if (listFiles != null) {
                for (File mFile : listFiles) {
                    if (mFile.isDirectory()) {
                        checkPathFileDir(mFile.getAbsolutePath());
                    } else {
                        long lastModified = mFile.lastModified();
                        long day = (nowTime - lastModified) / (1000 * 60 * 60 * 24);
                        if (day > 10) {
                            deleteFiles.add(mFile);
                        }
                    }
                }
                if (deleteFiles.size() > 0) {
                    // Only the deletion is moved to the thread pool; the listing above runs on the
                    // calling thread.
                    ThreadPoolExecutorProxyFactory.getThreadPoolExecutorProxy().execute(new Runnable() {
                        @Override
                        public void run() {
                            LogUtil.d("日志删除 : " + deleteFiles.size() + " dir : " + pathFileDir);
                            for (File mFile : deleteFiles) {
                                if (mFile.exists() && mFile.isFile()) {
                                    mFile.delete();
                                }
                            }
                        }
                    });
                }
            }
        }
    }

    /**
     * History pass. mList is cleared and refilled before the calls for the same reason as in
     * uploadTodayLog. The stored time per type selects which day's file is sent.
     */
    private void uploadLog() {
        mList.clear();
        UploadLog uploadLog = UploadLog.getInstance();
        mList.add(1);
        mList.add(2);
        mList.add(3);
        uploadLog(Constants.Debug.Log_Dir, uploadLog.getLastTimeNotify(), "notify.txt", 3, false);
        uploadLog(Constants.Debug.Log_Dir, uploadLog.getLastTimeWrite(), "write.txt", 2, false);
        uploadLog(Constants.Debug.Log_Dir + "log/", uploadLog.getLastTimeLog(), "log.txt", 1, false);
        checkPathFileDir(SD_PATH + "Melsavia/");
    }



    /**
     * Sends a file to a fixed endpoint through OSChinaApi rather than DOkHttp, after writing a
     * line with the phone brand and model, SDK level, device model and firmware version. The
     * version falls back to "non" when no device JSON is stored. A skipped upload here stores no
     * time, and a failure leaves the time as it was so the same day is retried.
     */
    private void uploadLog2(String path, long timeStamp, String fileName, int type, boolean isToday) {

        if (isToday || (timeStamp != 0 && checkTime(timeStamp))) {

            DateUtil dateUtil = new DateUtil(timeStamp, false);
            String filePath = SD_PATH + path + dateUtil.getYyyyMMddDate() + fileName;
            File file = new File(filePath);
            LogUtil.d(filePath);
            if (!file.exists()) {
                LogUtil.file("file not exist");
                checkType(type, isToday);

                if (!isToday) {
                    saveTime(type);
                }
                return;
            }
            String fMdeviceJson = UserConfig.getInstance().getDevicesInfo();
            String version = "non" ;
            if (!TextUtils.isEmpty(fMdeviceJson)) {
                Gson gson = new Gson();
                FMdeviceInfo deviceInfo = gson.fromJson(fMdeviceJson, FMdeviceInfo.class);
                if (deviceInfo != null) {
                    version = deviceInfo.getSwversion();
                }
            }
            String moblemInfo = "PHONE:" + Build.BRAND + " " + Build.MODEL +
                    "\tOS:" + Build.VERSION.SDK_INT + "\tBRACELET:" + UserConfig.getInstance().getDeviceModel() +
                    "\tVERSION:" + version + "\t上传日期 : " + new DateUtil().getYyyyMMdd_HHmmssDate();
            //在最后一行打印头部信息
            Util.write2SDFromString(path, dateUtil.getYyyyMMddDate() + fileName, moblemInfo);

            // The timestamp is sent in whole seconds, e.g. 90,500 ms becomes 90.
            OSChinaApi.pub2A2BLog("https://api3.healthvendor.example/gateway/fileupload_2a2b", filePath, type, timeStamp/1000, new TextHttpResponseHandler() {
                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

                    checkType(type, isToday);
                    LogUtil.file("onFailure : " + responseString + "   error : " + throwable.toString() + "  message : " + throwable.getMessage());
                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, String responseString) {
                    LogUtil.file("上传2A2B成功 : type = " + type + "   response : " + responseString);
                    saveTime(type);
                    checkType(type, isToday);
                }
            });
        } else {
            checkType(type, isToday);
        }
    }

    private void uploadLog(String path, long timeStamp, String fileName, int type, boolean isToday) {
        // Today uploads always run. A history upload runs only for a stored, non-zero time on a
        // calendar day other than today. A zero time still stores the current time before
        // checkType, so a later day has a date to upload.
        if (isToday || (timeStamp != 0 && checkTime(timeStamp))) {

            // The path joins SD_PATH, the directory, the date string DateUtil gives for the chosen
            // time, and the base name.
            DateUtil dateUtil = new DateUtil(timeStamp, false);
            String filePath = SD_PATH + path + dateUtil.getYyyyMMddDate() + fileName;
            File file = new File(filePath);
            LogUtil.d(filePath);
            // A missing file still counts as done for its type. For history it also stores the
            // current time, so that day is not looked for again.
            if (!file.exists()) {
                LogUtil.file("file not exist");
                checkType(type, isToday);
                if (!isToday) {
                    saveTime(type);
                }
                return;
            }
            //在最后一行打印头部信息
            Util.write2SDFromString(path, dateUtil.getYyyyMMddDate() + fileName, Util.getMobleInfo(this));


            // The copy is named with "copy" between the date and the base name, and the request
            // sends the copy rather than the original.
            String copyPath = SD_PATH + path + dateUtil.getYyyyMMddDate() + "copy" + fileName;
            File copyFile = new File(copyPath);
            FileUtil.copyFile(file, copyFile);

            DFormParams dFormParams = new DFormParams();
            // History uploads carry the file's date, while today uploads send no date field.
            String date = isToday ? "" : dateUtil.getYyyyMMddDate();
            Request build;
            // Date is non-empty only when isToday is false, so this branch always posts to
            // LOG_COMMON_URL.
            if (!TextUtils.isEmpty(date)) {
                build = dFormParams.addFile("file", copyFile.getName(), copyFile)
                        .addString("uid", "" + UserConfig.getInstance().getNewUID())
                        .addString("type", String.valueOf(type))
                        .addString("date", date)
                        .addProgressListener(new DOkHttp.UIchangeListener() {

                            @Override
                            public void progressUpdate(long bytesWrite, long contentLength, boolean done) {

                            }
                        })
                        .setUrl(isToday?Constants.LOG_TODAY_COMMON_URL:Constants.LOG_COMMON_URL)
                        .build();
            }else {
                build = dFormParams.addFile("file", copyFile.getName(), copyFile)
                        .addString("uid", "" + UserConfig.getInstance().getNewUID())
                        .addString("type", String.valueOf(type))
                        .addProgressListener(new DOkHttp.UIchangeListener() {

                            @Override
                            public void progressUpdate(long bytesWrite, long contentLength, boolean done) {

                            }
                        })
                        .setUrl(isToday?Constants.LOG_TODAY_COMMON_URL:Constants.LOG_COMMON_URL)
                        .build();
            }
            // Any response or network failure ends the type through checkType. Only retCode 0 on a
            // history upload stores a new time, so a failure or another code makes the next start
            // retry the same day.
            DOkHttp.getInstance().postData2Server(build, new DOkHttp.MyCallBack() {
                @Override
                public void onResponse(String response) {
                    LogUtil.file("isToday : " + isToday + "type = " + type + "   response : " + response);
                    int retCode = JsonUtil.getRetCode(response);
                    if (retCode == 0) {
                        if (!isToday) {
                            saveTime(type);
                        }
                    }

                    checkType(type, isToday);
                }

                @Override
                public void onFailure(Call call, IOException e) {
                    checkType(type, isToday);
                    LogUtil.file("onFailure : " + e + "   error : " + e.toString() + "  message : " + e.getMessage());
                }
            });

        } else {
            // Reached when the stored time falls on today; storing the current time keeps it on
            // today, so the next history upload happens on a later day.
            if (!isToday) {
                saveTime(type);
            }
            checkType(type, isToday);
        }
    }

    /**
     * Stores the current time, not the day of the file sent. For example, a time stored three days
     * ago leads to that day's file being uploaded, then the time becomes now and tomorrow's start
     * sends today's file. Only the day of the stored time is ever chosen. Type 4 is set only from
     * uploadLog2.
     */
    private void saveTime(int type) {
        LogUtil.file("存储历史日志上传时间type : " + type);
        if (type == 1) {
            UploadLog.getInstance().setLastTimeLog(System.currentTimeMillis());
        } else if (type == 2) {
            UploadLog.getInstance().setLastTimeWrite(System.currentTimeMillis());
        } else if (type == 3) {
            UploadLog.getInstance().setLastTimeNotify(System.currentTimeMillis());
        } else if (type == 4) {
            UploadLog.getInstance().setLastTime2A2B(System.currentTimeMillis());
        }
        UploadLog.getInstance().save();
    }

    /**
     * Compares year, month and day in the default time zone. It returns true for any other
     * calendar day, past or future, and false for a time earlier or later on today.
     */
    private boolean checkTime(long timeStamp) {
        Calendar calendar = Calendar.getInstance();
        int nowYear = calendar.get(Calendar.YEAR);
        int nowMonth = calendar.get(Calendar.MONTH);
        int nowDay = calendar.get(Calendar.DATE);

        calendar.setTimeInMillis(timeStamp);
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DATE);

        return year != nowYear || month != nowMonth || day != nowDay;
    }

    /**
     * The parameter is an Integer, so remove takes the Object overload and deletes the value. With
     * [1, 2, 3], removing 3 leaves [1, 2], whereas remove(int 3) would be an index out of range.
     * Removing a type that is absent does nothing.
     */
    private void checkType(Integer type, boolean isToday) {

        if (isToday) {
            mTodayList.remove(type);
        } else {
            mList.remove(type);
        }
        // Stops only when both passes are done, so a today pass started during a history pass
        // keeps the service alive.
        if (mList.size() == 0&&mTodayList.size() == 0) {
            if (haveToday) {
                String message = getString(R.string.uploadLog_success);
                notifySimpleNotification(NOTIFICATION_ID, message, message, message,  false, false);
            }
            stopSelf();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtil.file("上传日志服务销毁");
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Started-only service; binding is not supported.
        return null;
    }

    /**
     * Builds an auto-cancelling notification with both icons. Reusing notificationId replaces any
     * earlier notification with that id.
     */
    private void notifySimpleNotification(int notificationId, String ticker, String title, String message, boolean isOnGoing, boolean isOnlyAlertOnce) {
        Resources r = this.getResources();
        Bitmap largeIcon = BitmapFactory.decodeResource(r, R.drawable.icon_notification);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(this)
                .setTicker(ticker)
                .setContentTitle(title)
                .setContentText(message)
                .setAutoCancel(true)
                .setOngoing(isOnGoing)
                .setOnlyAlertOnce(isOnlyAlertOnce)
                .setContentIntent(PendingIntent.getActivity(this, 0, new Intent(), 0))
                .setSmallIcon(R.drawable.small_icon_notification)
                .setLargeIcon(largeIcon);
        Notification notification = builder.build();

        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(this);
        notificationManager.notify(notificationId, notification);
    }
}
