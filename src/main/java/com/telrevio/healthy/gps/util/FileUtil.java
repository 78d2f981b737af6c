/*
 * Checks external storage and copies a bundled asset file out to a given path.
 */
package com.telrevio.healthy.gps.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 文件工具：外部存储检测，以及把 assets 中的语音库复制到 SD 卡
 */
public class FileUtil {

    /**
     * True only for the read-write mounted state; a read-only mount gives false.
     */
    public static boolean isSdcardExist() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /**
     * 把 assets 中与目标文件同名的语音库（如 robot.bin）复制到 pathBin
     */
    public static void assetsVoiceDataToSD(Context context, String pathBin) throws IOException {
        File file = new File(pathBin);
        // The asset is chosen by the target's file name, so a target path ending in robot.bin
        // opens the asset robot.bin.
        InputStream in = context.getAssets().open(file.getName());
        OutputStream out;
        try {
            // The parent directory must already exist, or this throws FileNotFoundException; the
            // asset stream is closed before that exception is rethrown.
            out = new FileOutputStream(file);
        } catch (IOException e) {
            in.close();
            throw e;
        }
        try {
            byte[] buffer = new byte[4096];
            int len;
            while ((len = in.read(buffer)) > 0) {
                out.write(buffer, 0, len);
            }
            out.flush();
        } finally {
            in.close();
            out.close();
        }
    }
}
