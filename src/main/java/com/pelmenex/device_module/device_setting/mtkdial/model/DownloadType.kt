package com.pelmenex.device_module.device_setting.mtkdial.model

/**
 * What a downloaded dial file is: the dial's json, or its first or second MTK bin.
 */
enum class DownloadType {
    JSON, MTK1, MTk2
}
