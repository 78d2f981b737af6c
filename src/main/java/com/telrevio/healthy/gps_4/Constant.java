/*
 * Holds shared numeric sizes, millisecond durations and string keys for the GPS module; the two
 * string fields and GPS_HMS2Min are not final.
 */
package com.telrevio.healthy.gps_4;

/**
 * 常量
 * 
 */
public class Constant {
    public static final int Show_Center_Size = 20;
    public static final int ShowAll_Bounds_Size = 40;
    public static final long Location_Size_Time = 5 * 1000;
    public static String RECORD_TIME_SYNCE = "record_time_sync";
    public static long GPS_HMS2Min = 60 * 1000;
    public static String PhoneStartTime = "pthoneStartTime";

}
