/*
 * Keeps a voice data file on external storage in step with the copy bundled in assets, and stores
 * a few voice settings in the private preferences file robotvoicelib. checkRobotVoiceLib copies
 * the asset when the file is missing. It deletes and replaces the file when the stored version
 * string differs from the constant, then records the constant. The other methods read and write
 * the voicer and prompt keys in the same preferences file.
 */
package com.telrevio.healthy.voice.file;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;

import com.telrevio.healthy.gps.util.FileUtil;
import com.telrevio.healthy.util.LogUtil;

import java.io.File;
import java.io.IOException;

/**
 * 检测语音库版本
 */

public class CheckRobotVoiceLib {

    private static String TAG = "CheckRobotVoiceLib";
    private static String sharePrefPath = "robotvoicelib";
    /**
     * Changing this string makes isLatestVersions fail on the next check, which deletes and
     * recopies an existing data file.
     */
    private static String version = "v1.1.4";


    public static void checkRobotVoiceLib(Context context, String pathBin) {

        try {
            // Nothing happens without external storage, and only IOException is caught here.
            if(FileUtil.isSdcardExist()) {
                LogUtil.d("RiorEngine", pathBin);

                File dirFile = new File(Environment.getExternalStorageDirectory() + "/Melsavia");
                // mkdir creates only the last level, so the external storage directory must
                // already exist.
                if (!dirFile.exists() && !dirFile.isDirectory()) {
                    dirFile.mkdir();
                    LogUtil.d("RiorEngine", "文件夹不存在");
                } else {
                    LogUtil.d("RiorEngine", "文件夹存在");
                }


                File file = new File(pathBin);

                //第一次加载
                if (!file.exists()) {

                    LogUtil.d("RiorEngine", "文件robot.bin不存在,从assets中复制过去");
                    FileUtil.assetsVoiceDataToSD(context,pathBin);

                }else if (!isLatestVersions(context)) { //检测语音库版本
                    LogUtil.d(TAG, "检测语音库版本");
                    file.delete();
                    FileUtil.assetsVoiceDataToSD(context,pathBin);
                    setLatestVersions(context);
                }
            }
        } catch (IOException e) {
            LogUtil.d("RiorEngine", "IOException:" + e.toString());
            e.printStackTrace();
        }

    }

    private static boolean isLatestVersions(Context context) {
        SharedPreferences VersionsFile = context.getSharedPreferences(sharePrefPath, Context.MODE_PRIVATE);
        // The empty default means a preferences file with no version yet counts as outdated.
        String lastVserions = VersionsFile.getString("version", "");

        if (lastVserions.equals(version)) {
            return true;
        }
        return false;
    }

    private static void setLatestVersions(Context context) {
        SharedPreferences VersionsFile = context.getSharedPreferences(sharePrefPath, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = VersionsFile.edit();
        editor.putString("version", version);
        editor.commit();
    }

    public static String getIFlySound(Context context) {
        SharedPreferences VersionsFile = context.getSharedPreferences(sharePrefPath, Context.MODE_PRIVATE);
        // Returns xiaoyan when no voicer has been saved.
        return VersionsFile.getString("voicer", "xiaoyan");
    }

    public static void setIFlySound(Context context,String sound) {
        SharedPreferences VersionsFile = context.getSharedPreferences(sharePrefPath, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = VersionsFile.edit();
        editor.putString("voicer", sound);
        editor.commit();
    }

    public static boolean isPromptNewFuction(Context context) {
        SharedPreferences VersionsFile = context.getSharedPreferences(sharePrefPath, Context.MODE_PRIVATE);
        // Any stored value except no returns true, including a missing key, which reads as yes.
        return !VersionsFile.getString("prompt", "yes").equals("no");
    }

    public static void setNoPromptNewFuction(Context context) {
        SharedPreferences VersionsFile = context.getSharedPreferences(sharePrefPath, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = VersionsFile.edit();
        editor.putString("prompt", "no");
        editor.commit();
    }

}
