package com.pelmenex.lib_common.file;

import java.io.File;

/**
 * Folder checks and creation.
 */
public class FileUtils {

    public static boolean checkFilePathExists(String path) {
        return new File(path).exists();
    }

    /** Creates the folder and its parents; returns it. */
    public static File creatSDDir(String dirName) {
        File dir = new File(dirName);
        dir.mkdirs();
        return dir;
    }
}
