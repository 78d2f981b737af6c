/*
 * LitePal model for device information: platform and language as ints, and setting, suffix and
 * version as strings. It has only getters and setters, and the strings are stored exactly as
 * given.
 */
package com.telrevio.healthy.SQLiteTable;

import org.litepal.crud.DataSupport;

/**
 * Table of the app's local store (LitePal): one row per record, a column per field.
 */
public class TB_DeviceInfo extends DataSupport {
    private int device_platform;
    private int language;
    /**
     * Free text with no format checked here, and null if never set.
     */
    private String setting;
    private String suffix;
    /**
     * Stored as a String, so it is kept exactly as given and not parsed into numbers.
     */
    private String version;

    public int getDevice_platform() {
        return device_platform;
    }

    public void setDevice_platform(int device_platform) {
        this.device_platform = device_platform;
    }

    public int getLanguage() {
        return language;
    }

    public void setLanguage(int language) {
        this.language = language;
    }

    public String getSetting() {
        return setting;
    }

    public void setSetting(String setting) {
        this.setting = setting;
    }

    public String getSuffix() {
        return suffix;
    }

    public void setSuffix(String suffix) {
        this.suffix = suffix;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
