package com.pelmenex.lib_common.utils

import android.os.Environment

/**
 * Folders of the app on external storage.
 */
class PathUtils {
    companion object {
        /** The external storage root; the app's files lie below it (AGPS files in Melsavia/healthy/, crash logs in crash/). */
        @JvmStatic
        fun getExternalRootPath(): String {
            return Environment.getExternalStorageDirectory().absolutePath
        }
    }
}
