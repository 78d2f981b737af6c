package com.telrevio.healthy.gps_new.network;

/**
 * Answer of the GPS track file upload (fileservice/upload_gps_data): its result code.
 */
public class GpsRetCode extends RetCode {
}
