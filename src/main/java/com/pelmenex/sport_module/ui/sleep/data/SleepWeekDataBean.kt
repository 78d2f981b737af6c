package com.pelmenex.sport_module.ui.sleep.data

/**
 * 周睡眠数据
 */
data class SleepWeekDataBean(val percent: Float,
                             val type: Int,
                             val date: String,
                             val sortIndex: Int,
                             val color: Int,
                             var isLast: Boolean = false,
                             var isFirst: Boolean = false,
                             var sleepMinute: Int)
