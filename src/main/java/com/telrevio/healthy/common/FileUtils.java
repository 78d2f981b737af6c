/*
 * Wraps java.io.File calls for paths under the primary external storage root, plus two helpers
 * that take absolute paths. Creation methods build any missing parent folders first, and
 * write2SDFromInput copies a stream into a file there in 4 KB chunks. getVolumePaths asks
 * StorageManager for the mounted volumes and falls back to the primary root when it finds none.
 */
package com.telrevio.healthy.common;

import android.content.Context;
import android.os.Environment;
import android.os.storage.StorageManager;
import android.os.storage.StorageVolume;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 外部存储上的文件操作：除 checkFilePathExists 和 mkdirFile 外，路径都相对于外部存储根目录
 */
public class FileUtils {

    private static File root() {
        return Environment.getExternalStorageDirectory();
    }

    /** 外部存储是否已挂载可写 */
    public static boolean checkSaveLocationExists() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /** 外部存储根目录下的文件或目录是否存在 */
    public static boolean checkFileExists(String name) {
        return new File(root(), name).exists();
    }

    /** 绝对路径是否存在 */
    public static boolean checkFilePathExists(String path) {
        return new File(path).exists();
    }

    /** 在外部存储根目录下创建目录，成功或已存在返回 true */
    public static boolean createDirectory(String name) {
        File dir = new File(root(), name);
        // mkdirs returns false when the folder already exists, so isDirectory turns that case into
        // success as well.
        return dir.mkdirs() || dir.isDirectory();
    }

    /** 创建文件及其上级目录 */
    public static File mkdirFile(String path) throws IOException {
        File file = new File(path);
        File parent = file.getParentFile();
        // A bare file name has no parent, and in that case no folder is created.
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        if (!file.exists()) {
            // An existing file is left as it is; it is neither truncated nor replaced.
            file.createNewFile();
        }
        return file;
    }

    /** 删除外部存储根目录下的文件 */
    public static boolean deleteFile(String name) {
        File file = new File(root(), name);
        // Only regular files are removed; a folder or a missing path gives false.
        return file.isFile() && file.delete();
    }

    /** 所有已挂载存储卷的根路径 */
    public static String[] getVolumePaths(Context context) {
        List<String> paths = new ArrayList<>();
        StorageManager manager = (StorageManager) context.getSystemService(Context.STORAGE_SERVICE);
        if (manager != null) {
            for (StorageVolume volume : manager.getStorageVolumes()) {
                // A volume that is not mounted has no directory and is skipped.
                if (volume.getDirectory() != null) {
                    paths.add(volume.getDirectory().getPath());
                }
            }
        }
        // When no volume yields a path, the primary external storage root is returned, so the
        // array always has at least one entry.
        if (paths.isEmpty()) {
            paths.add(root().getPath());
        }
        return paths.toArray(new String[paths.size()]);
    }

    public static InputStream StringTOInputStream(String text) {
        // The bytes use the platform's default charset.
        return new ByteArrayInputStream(text.getBytes());
    }

    /** 把输入流写到外部存储根目录下 path 目录中的 fileName，返回写好的文件 */
    public static File write2SDFromInput(String path, String fileName, InputStream input) throws IOException {
        File dir = new File(root(), path);
        // Missing folders under the storage root are created first; their failure only shows up
        // when the file is opened.
        dir.mkdirs();
        File file = new File(dir, fileName);
        OutputStream output = new FileOutputStream(file);
        try {
            byte[] buffer = new byte[4096];
            int n;
            while ((n = input.read(buffer)) != -1) {
                output.write(buffer, 0, n);
            }
            output.flush();
        } finally {
            output.close();
            input.close();
        }
        return file;
    }
}
