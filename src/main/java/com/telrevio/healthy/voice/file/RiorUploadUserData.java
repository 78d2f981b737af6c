/*
 * Buffers a chat log in memory, appends it to a per-user daily text file on external storage, and
 * posts older log files to a server. pushBack adds user and response lines to a shared buffer.
 * writeFile or destroy flush that buffer to the file named after the date the singleton was built.
 * deleteFile scans the user folder and may call upTextFile, which uploads the file GetFiles
 * matched last and deletes it after a successful response. A version, a day and a first-run marker
 * live in the private preferences file robotuserdata.
 */
package com.telrevio.healthy.voice.file;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;

import com.telrevio.healthy.common.FileUtils;
import com.telrevio.healthy.moldel.UserConfig;
import com.telrevio.healthy.util.Constants;
import com.telrevio.healthy.util.LogUtil;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadPoolExecutor;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 将聊天记录上传到服务器
 */

public class RiorUploadUserData {

    private static final String TAG = "RiorUploadUserData";
    /**
     * Single shared instance, built once from the application context so a passed-in Activity is
     * not held.
     */
    public static RiorUploadUserData mRiorUpload = null;

    private Context mContext;

    private static String version = "v1.1.3";
    private String rootPath = "Melsavia/voice/";
    /**
     * Replaced in the constructor by the construction date in yyyyMMdd form plus .txt; it stays
     * fixed for the life of the singleton, so a process running past midnight keeps writing to the
     * earlier day's file.
     */
    private String filePath = "20160907.txt";
    private String fullPath = "";
    private String frontPath = "";
    private final String frontPath1 = Environment.getExternalStorageDirectory() + "/Melsavia/voice/";
    /**
     * Set by GetFiles to the path of the last matching file it visits and read by upTextFile, so
     * GetFiles must run first.
     */
    private String upFullPath = "";
    private String sharePrefPath = "robotuserdata";//读取是否是第一次进入
    /**
     * Pending log text, guarded by this object's monitor, which both pushBack and
     * writeToSdFileFromBuffer hold.
     */
    private String inputTextBuf;
    private String uid = "";
    private int isFirstLoadRobot;

    private ThreadPoolExecutor executor;

    private RiorUploadUserData(Context context) {
        SimpleDateFormat df = new SimpleDateFormat("yyyyMMdd");
        uid = String.valueOf(UserConfig.getInstance(context).getNewUID());
        // rootPath is relative and goes to FileUtils.write2SDFromInput. frontPath is absolute
        // under external storage. For uid 42 both end in Melsavia/voice/42/.
        rootPath += uid + "/";
        frontPath = frontPath1 + uid + "/";
        filePath = df.format(new Date()) + ".txt";
        fullPath = frontPath + filePath;
        mContext = context;
        inputTextBuf = "";
        // Two worker threads, so a flush queued by writeFile and a scan queued by deleteFile may
        // run at the same time.
        executor = (ThreadPoolExecutor) Executors.newFixedThreadPool(2);

    }

    public static synchronized RiorUploadUserData getInstance(Context context) {
        if (mRiorUpload == null) {
            mRiorUpload = new RiorUploadUserData(context.getApplicationContext());
        }
        return mRiorUpload;
    }

    public void destroy() {
        // Flushes on the caller's thread, unlike writeFile, which hands the flush to the pool.
        writeToSdFileFromBuffer();
    }

    public synchronized void pushBack(String text, String cmd, int type) {
        String user = "用户:" + text;
        String riorEngine;
        // type 1 gets the system prefix and any other value the second prefix; each call adds two
        // CRLF-terminated lines.
        if (type == 1) {
            riorEngine = "系统返回:" + cmd;
        } else {
            riorEngine = "讯飞返回:" + cmd;
        }

        inputTextBuf += user + "\r\n" + riorEngine + "\r\n";
    }

    private synchronized void writeToSdFileFromBuffer() {
        LogUtil.d(TAG, "writeToSdFileFromBuffer");
        if (!inputTextBuf.equals("")) {
            try {

                File file = new File(fullPath);
                if (file.exists()) {
                    LogUtil.d(TAG, "writeToSdFileFromBuffer 文件存在");
                    // Mode rwd writes content to the device on each update, and seeking to the
                    // length appends after existing text.
                    RandomAccessFile raf = new RandomAccessFile(file, "rwd");
                    try {
                        raf.seek(file.length());
                        raf.write(inputTextBuf.getBytes());
                    } finally {
                        raf.close();
                    }

                } else if (!file.exists()) {                //还没写入
                    LogUtil.d(TAG, "writeToSdFileFromBuffer 文件不存在");
                    String userdata = "";
                    // The relative rootPath and an empty stream create the file, then the buffer
                    // is appended the same way as above.
                    file = FileUtils.write2SDFromInput(rootPath, filePath, FileUtils.StringTOInputStream(userdata));
                    RandomAccessFile raf = new RandomAccessFile(file, "rwd");
                    try {
                        raf.seek(file.length());
                        raf.write(inputTextBuf.getBytes());
                    } finally {
                        raf.close();
                    }
                }
                // Cleared only after a successful write; if any step throws, the text stays
                // buffered for the next flush.
                inputTextBuf = "";


            } catch (Exception e) {
                LogUtil.d(TAG, "Error on write File:" + e);
            }
        }
    }

    public void writeFile() {

        executor.execute(new Runnable() {//将数据写入文件
            @Override
            public void run() {
                LogUtil.d(TAG, "线程ID-->" + Thread.currentThread().getId());
                writeToSdFileFromBuffer();

            }
        });

    }

    public int getIsFirstLoadRobot() {
        return isFirstLoadRobot;
    }

    public void deleteFile() {
        executor.execute(new Runnable() {

            @Override
            public void run() {
                LogUtil.d(TAG, "线程ID-->" + Thread.currentThread().getId());
                try {
                    List<String> filelist = GetFiles(frontPath, ".txt", true);
                    if (filelist.size() > 0) {
                        // Compares the last .txt name in listing order with today's name: a match
                        // skips the upload, otherwise upTextFile sends the file whose path
                        // GetFiles stored last.
                        if (filelist.get(filelist.size() - 1).equals(filePath)) {
                            LogUtil.d(TAG, "文件名相同,无需上传文件");
                        } else {
                            LogUtil.d(TAG, "-->" + filelist.get(filelist.size() - 1) + "<-->" + filePath + "<");
                            upTextFile();
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }


            }
        });
    }

    //txt文件类型
    public List<String> GetFiles(String Path, String Extension, boolean IsIterative) {
        List<String> txtlist = new ArrayList<String>();
        File file = new File(Path);
        if (file.exists()) {
            File[] files = file.listFiles();
            for (int i = 0; i < files.length; i++) {
                File f = files[i];
                if (f.isFile()) {
                    // Matches on the suffix of the full path, so for .txt a.txt matches and
                    // a.txt.bak does not.
                    if (f.getPath().substring(f.getPath().length() - Extension.length()).equals(Extension))  //判断扩展名
                    {
                        txtlist.add(f.getName());
                        upFullPath = f.getPath();
                    }

                    // With IsIterative false the loop stops at the first plain file, whether or
                    // not it matched.
                    if (!IsIterative) {
                        break;
                    }
                } else if (f.isDirectory() && f.getPath().indexOf("/.") == -1) {
                    GetFiles(f.getPath(), Extension, IsIterative);
                }
            }
        }
        return txtlist;
    }


    public void upTextFile() {


        final File file = new File(upFullPath);
        String url = Constants.VOICE_UP_TXT;
        // An empty upFullPath means no match has been recorded yet, and nothing is sent.
        if (!"".equals(upFullPath)) {
            if (!file.exists()) {
                LogUtil.d(TAG, "上传的文件不存在-----");
            } else {

                // 创建RequestBody对象
                MediaType MEDIA_TYPE_MARKDOWN = MediaType.parse("text/x-markdown; charset=utf-8");
                RequestBody fileBody = RequestBody.create(MEDIA_TYPE_MARKDOWN, file);

                // Multipart form with two parts: uid as text and the log file under the field name
                // file.
                RequestBody requestBody = new MultipartBody.Builder()
                        .setType(MultipartBody.FORM)
                        .addFormDataPart("uid", String.valueOf(UserConfig.getInstance(mContext).getNewUID()))
                        .addFormDataPart("file", file.getName(), fileBody)
                        .build();
                Request requestPostFile = new Request.Builder()
                        .url(url)
                        .post(requestBody)
                        .build();
                // 发送请求获取响应
                OkHttpClient okHttpClient = new OkHttpClient();

                // Runs asynchronously on OkHttp's threads; on a network failure nothing is logged
                // and the file is kept, so a later deleteFile can send it again.
                okHttpClient.newCall(requestPostFile).enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {

                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        if (response != null && response.body() != null) {
                            // Only a successful status with a body deletes the local file; a
                            // failed status closes the body and keeps the file.
                            if (response.isSuccessful()) {
                                LogUtil.d(TAG, "上传成功--------->" + response.body().string());
                                if (file.exists() && file.isFile()) {
                                    file.delete();
                                    LogUtil.d(TAG, "删除文件成功--------->" + file.getName());
                                }
                            } else {
                                LogUtil.d(TAG, "上传失败----3333333-----");
                                response.body().close();
                            }
                        }
                    }
                });
            }
        }
    }


    private void checkVersion() {
        SharedPreferences robotFile = mContext.getSharedPreferences(sharePrefPath, Context.MODE_PRIVATE);
        String lastVersion = robotFile.getString("version", "");

        // Any mismatch, including the empty default on a fresh install, clears every key in
        // robotuserdata, so day and isfirst reset with it.
        if (!lastVersion.equals(version)) {
            bulidNewVersionFile();
        }
    }

    private void bulidNewVersionFile() {
        SharedPreferences versionFile = mContext.getSharedPreferences(sharePrefPath, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = versionFile.edit();
        // clear takes effect before the put within one commit, so the new version survives the
        // reset.
        editor.clear();
        editor.putString("version", version);
        editor.commit();
    }

    private boolean isUploaded() {

        checkVersion();

        SharedPreferences lastUploadTimeFile = mContext.getSharedPreferences(sharePrefPath, Context.MODE_PRIVATE);

        int day = lastUploadTimeFile.getInt("day", -1);
        // Defaults to 1 when absent, and the first read stores 0, so only the first call after a
        // reset sees 1.
        isFirstLoadRobot = lastUploadTimeFile.getInt("isfirst", 1);
        if (1 == isFirstLoadRobot) {
            setFirstToFalse();
        }
        LogUtil.d(TAG, "SharedPreferences day = " + day);
        // Returns true when no day is stored or the stored day differs from today: stored 7 with
        // today 7 gives false, and with today 8 gives true. Only the day of month is kept, so the
        // 7th of two different months compares equal.
        if (day == -1) {
            return true;
        }

        Calendar calendar = Calendar.getInstance();
        int sysDay = calendar.get(Calendar.DATE);
        LogUtil.d(TAG, "SharedPreferences sysDay = " + sysDay);
        if (day == sysDay)
            return false;
        else
            return true;
    }

    private void setUpLoaded() {
        Calendar calendar = Calendar.getInstance();
        // Stores only the day of month, the value isUploaded compares against.
        int sysDay = calendar.get(Calendar.DATE);
        LogUtil.d(TAG, "SharedPreferences sysDay = " + sysDay);

        SharedPreferences lastUploadTimeFile = mContext.getSharedPreferences(sharePrefPath, Context.MODE_PRIVATE);
        lastUploadTimeFile.edit().putInt("day", sysDay).commit();
        LogUtil.d(TAG, "SharedPreferences day = " + lastUploadTimeFile.getInt("day", -1));
    }

    private void setFirstToFalse() {
        SharedPreferences lastUploadTimeFile = mContext.getSharedPreferences(sharePrefPath, Context.MODE_PRIVATE);
        lastUploadTimeFile.edit().putInt("isfirst", 0).commit();
    }

    public void setFirstToFalseFlag() {
        // Changes the in-memory value only; the stored isfirst key is untouched.
        isFirstLoadRobot = 0;
    }
}
