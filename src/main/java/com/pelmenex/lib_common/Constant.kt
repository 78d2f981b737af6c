/*
 * Shared constants: lowercase brand names, an update key, and two groups of guide page addresses.
 * Each address is passed through ServerSetting.url when these top-level properties are first
 * initialised.
 */
package com.pelmenex.lib_common

import com.pelmenex.lib_common.utils.ServerSetting

//品牌
const val XIAOMI_BRAND = "xiaomi"
/**
 * The values are all lowercase, so they match only brand strings that are also compared in
 * lowercase.
 */
const val HUAWEI_BRAND = "huawei"
const val HONOR_BRAND = "honor"
const val VIVO_BRAND = "vivo"
const val OPPO_BRAND = "oppo"
const val HONGMI_BRAND = "hongmi"
const val SAMSUNG_BRAND = "samsung"

const val APP_UPDATE = "APP_UPDATE"

//网页地址
val XIAOMI_HEALTHY_GUIDE = ServerSetting.url("https://api2.vendor.example/setting/zspage/index.html#/onepage/cn/mi")
/**
 * In this group, the SAMSUNG entry and the OTHER entry point to the same page.
 */
val HUAWEI_HEALTHY_GUIDE = ServerSetting.url("https://api2.vendor.example/setting/zspage/index.html#/onepage/cn/huawei")
val VIVO_HEALTHY_GUIDE = ServerSetting.url("https://api2.vendor.example/setting/zspage/index.html#/onepage/cn/vivo")
val OPPO_HEALTHY_GUIDE = ServerSetting.url("https://api2.vendor.example/setting/zspage/index.html#/onepage/cn/oppo")
val SAMSUNG_HEALTHY_GUIDE = ServerSetting.url("https://api2.vendor.example/setting/zspage/index.html#/onepage/cn/other")
val OTHER_HEALTHY_GUIDE = ServerSetting.url("https://api2.vendor.example/setting/zspage/index.html#/onepage/cn/other")


val XIAOMI_GUIDE = ServerSetting.url("https://api4.vendor.example/setting/zhp/index.html#/onePage/mi")
val HUAWEI_GUIDE = ServerSetting.url("https://api4.vendor.example/setting/zhp/index.html#/onePage/huawei")
/**
 * In this second group, VIVO, OPPO and OTHER share one page, while SAMSUNG has its own.
 */
val VIVO_GUIDE = ServerSetting.url("https://api4.vendor.example/setting/zhp/index.html#/onePage/other")
val OPPO_GUIDE = ServerSetting.url("https://api4.vendor.example/setting/zhp/index.html#/onePage/other")
val SAMSUNG_GUIDE = ServerSetting.url("https://api4.vendor.example/setting/zhp/index.html#/onePage/samsung")
val OTHER_GUIDE = ServerSetting.url("https://api4.vendor.example/setting/zhp/index.html#/onePage/other")
