// Stand-in for the JieLi watch SDK (not served; no JieLi watch here): maps a local file to its path on the watch, the
// upper-case file name under the root (as the callers' "/WATCH6").
package com.jieli.jl_fatfs.utils;

import java.io.File;
import java.util.Locale;

public class FatUtil {
    public static String getFatFilePath(String path) {
        return "/" + new File(path).getName().toUpperCase(Locale.US);
    }
}
