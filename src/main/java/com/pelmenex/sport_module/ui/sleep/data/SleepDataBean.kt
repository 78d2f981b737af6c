package com.pelmenex.sport_module.ui.sleep.data

/**
 * 睡眠类型
 */
data class SleepDataBean(val timeRange: String, val sleepType: Int)
