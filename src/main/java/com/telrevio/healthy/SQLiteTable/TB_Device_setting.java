/*
 * LitePal model with eleven columns for a device's settings. It shares the device_platform,
 * setting, suffix and version columns with TB_DeviceInfo and adds app, app_platform, command,
 * model, model_dfu, model_wechat and uid. It has only getters and setters, and no field depends on
 * another.
 */
package com.telrevio.healthy.SQLiteTable;

import org.litepal.crud.DataSupport;

/**
 * Table of the app's local store (LitePal): one row per record, a column per field.
 */
public class TB_Device_setting extends DataSupport {
    /**
     * app and app_platform are ints that are 0 until set.
     */
    private int app;
    private int app_platform;
    /**
     * Free text, stored as given, and null if never set.
     */
    private String command;
    private int device_platform;
    /**
     * The model name is a String, while model_dfu and model_wechat are separate ints set on their
     * own.
     */
    private String model;
    private int model_dfu;
    private int model_wechat;
    private String setting;
    private String suffix;
    /**
     * A long uid, so it keeps values wider than int.
     */
    private long uid;
    /**
     * Stored as a String, so no numeric ordering or parsing happens here.
     */
    private String version;

    public int getApp() {
        return app;
    }

    public void setApp(int app) {
        this.app = app;
    }

    public int getApp_platform() {
        return app_platform;
    }

    public void setApp_platform(int app_platform) {
        this.app_platform = app_platform;
    }

    public String getCommand() {
        return command;
    }

    public void setCommand(String command) {
        this.command = command;
    }

    public int getDevice_platform() {
        return device_platform;
    }

    public void setDevice_platform(int device_platform) {
        this.device_platform = device_platform;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public int getModel_dfu() {
        return model_dfu;
    }

    public void setModel_dfu(int model_dfu) {
        this.model_dfu = model_dfu;
    }

    public int getModel_wechat() {
        return model_wechat;
    }

    public void setModel_wechat(int model_wechat) {
        this.model_wechat = model_wechat;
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

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
