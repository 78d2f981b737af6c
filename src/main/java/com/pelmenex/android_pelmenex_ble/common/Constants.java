package com.pelmenex.android_pelmenex_ble.common;

import java.util.UUID;

/**
 * GATT identifiers of the band and the scales, and the SDK's debug switches.
 */
public class Constants {

    public static class Debug {
        /** Verbose logcat output of scan, connect and write steps. */
        public static boolean flag = true;
        /** Also writes every notify and write packet to files on the SD card. */
        public static boolean DEBUG = false;
    }

    // band: main service, write, notify (2B) and indicate (3B) characteristics
    public static final UUID BAND_SERVICE_MAIN_NEW = UUID.fromString("0000ff20-0000-1000-8000-00805f9b34fb");
    public static final UUID BAND_CHARACTERISTIC_NEW_WRITE = UUID.fromString("0000ff21-0000-1000-8000-00805f9b34fb");
    public static final UUID BAND_CHARACTERISTIC_NEW_NOTIFY = UUID.fromString("0000ff22-0000-1000-8000-00805f9b34fb");
    public static final UUID BAND_CHARACTERISTIC_NEW_INDICATE = UUID.fromString("0000ff23-0000-1000-8000-00805f9b34fb");
    /** Client characteristic configuration descriptor. */
    public static final UUID BAND_DES_UUID = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    public static final UUID CHARACTERISTIC_UPDATE_NOTIFICATION_DESCRIPTOR_UUID = BAND_DES_UUID;

    // HID service of the band (selfie / camera key)
    public static final UUID HID_SERVICE_UUID = UUID.fromString("00001812-0000-1000-8000-00805f9b34fb");
    public static final UUID HID_CHARACTERISTIC_UUID = UUID.fromString("00002a4d-0000-1000-8000-00805f9b34fb");

    // scale: service, setting (write) and data (notify)
    public static final UUID BAND_CHARACTERISTIC_SCALE_SERVICE_MAIN = UUID.fromString("0000fff0-0000-1000-8000-00805f9b34fb");
    public static final UUID BAND_CHARACTERISTIC_SCALE_SETTING = UUID.fromString("0000fff1-0000-1000-8000-00805f9b34fb");
    public static final UUID BAND_CHARACTERISTIC_SCALE_DATA = UUID.fromString("0000fff4-0000-1000-8000-00805f9b34fb");

    public static class WEIGHT_UUID {
        public static final UUID BAND_SERVICE_SCALE_MAIN_NEW = BAND_CHARACTERISTIC_SCALE_SERVICE_MAIN;
        public static final UUID BAND_CHARACTERISTIC_SCALE_NEW_WRITE = BAND_CHARACTERISTIC_SCALE_SETTING;
        public static final UUID BAND_CHARACTERISTIC_SCALE_NEW_INDICATE = BAND_CHARACTERISTIC_SCALE_DATA;
        public static final UUID BAND_SERVICE_MAIN_NEW = Constants.BAND_SERVICE_MAIN_NEW;
        public static final UUID BAND_CHARACTERISTIC_NEW_INDICATE = Constants.BAND_CHARACTERISTIC_NEW_INDICATE;
    }
}
