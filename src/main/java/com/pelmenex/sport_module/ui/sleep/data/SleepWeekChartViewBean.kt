/*
 * Holds one bar segment of the weekly sleep chart: its vertical top and bottom, sleep type,
 * colour, date label, minutes, and whether it is the last segment.
 */
package com.pelmenex.sport_module.ui.sleep.data

data class SleepWeekChartViewBean(var top: Float = 0f,
                                  var bottom: Float = 0f,
                                  var type: Int = 0,
                                  var isLast: Boolean = false,
                                  var date: String = "",
                                  var color: Int,
                                  val sleepMinutes: Int)
