package com.pelmenex.sport_module.ui.sleep.data

/**
 * 每一条数据的位置 以及 睡眠总时长
 *
 * @property x     位置的X坐标
 * @property sleepTime      睡眠总时长
 */
data class SleepWeekLocationBean(val x: Float, val sleepTime: Int) {
}
