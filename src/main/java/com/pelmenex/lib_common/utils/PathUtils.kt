package com.pelmenex.lib_common.utils

import android.os.Environment

/**
 * Folders of the app on external storage.
 */
class PathUtils {
    companion object {
        /** Root folder of the app's files (crash logs, dials, AGPS...). */
        @JvmStatic
        fun getExternalRootPath(): String {
            return Environment.getExternalStorageDirectory().absolutePath + "/Melsavia/healthy"
        }
    }
}
