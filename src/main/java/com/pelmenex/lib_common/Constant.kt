package com.pelmenex.lib_common

//品牌
const val XIAOMI_BRAND = "xiaomi"
const val HUAWEI_BRAND = "huawei"
const val HONOR_BRAND = "honor"
const val VIVO_BRAND = "vivo"
const val OPPO_BRAND = "oppo"
const val HONGMI_BRAND = "hongmi"
const val SAMSUNG_BRAND = "samsung"

const val APP_UPDATE = "APP_UPDATE"

//网页地址
const val XIAOMI_HEALTHY_GUIDE = "https://api2.vendor.example/setting/zspage/index.html#/onepage/cn/mi"
const val HUAWEI_HEALTHY_GUIDE = "https://api2.vendor.example/setting/zspage/index.html#/onepage/cn/huawei"
const val VIVO_HEALTHY_GUIDE = "https://api2.vendor.example/setting/zspage/index.html#/onepage/cn/vivo"
const val OPPO_HEALTHY_GUIDE = "https://api2.vendor.example/setting/zspage/index.html#/onepage/cn/oppo"
/**
 * Samsung shares the "other" page here, but has its own page in the second group.
 */
const val SAMSUNG_HEALTHY_GUIDE = "https://api2.vendor.example/setting/zspage/index.html#/onepage/cn/other"
const val OTHER_HEALTHY_GUIDE = "https://api2.vendor.example/setting/zspage/index.html#/onepage/cn/other"


const val XIAOMI_GUIDE = "https://api4.vendor.example/setting/zhp/index.html#/onePage/mi"
const val HUAWEI_GUIDE = "https://api4.vendor.example/setting/zhp/index.html#/onePage/huawei"
/**
 * Vivo and Oppo both fall back to the "other" page in this group.
 */
const val VIVO_GUIDE = "https://api4.vendor.example/setting/zhp/index.html#/onePage/other"
const val OPPO_GUIDE = "https://api4.vendor.example/setting/zhp/index.html#/onePage/other"
const val SAMSUNG_GUIDE = "https://api4.vendor.example/setting/zhp/index.html#/onePage/samsung"
const val OTHER_GUIDE = "https://api4.vendor.example/setting/zhp/index.html#/onePage/other"
