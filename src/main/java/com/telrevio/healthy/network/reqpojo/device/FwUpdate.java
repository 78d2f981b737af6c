/*
 * Collects what a firmware update check describes: the app, its platform and version, the device's
 * model and type, the current firmware version and the module. Every field is a plain value stored
 * by its setter and returned by its getter with no validation. An int field that is never set goes
 * out as 0, and an unset string as null.
 */
package com.telrevio.healthy.network.reqpojo.device;

/**
 * Request body of a firmware update check.
 */
public class FwUpdate {
    private int app;
    private int app_platform;
    private int app_version;
    private int device_model;
    private int device_type;
    /**
     * The firmware version is text while app_version is an int, so the two cannot be compared
     * without parsing.
     */
    private String fw_version;
    private int module;
    /**
     * platform is a String while app_platform is an int; both are kept exactly as given.
     */
    private String platform;
    private int skip;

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

    public int getApp_version() {
        return app_version;
    }

    public void setApp_version(int app_version) {
        this.app_version = app_version;
    }

    public int getDevice_model() {
        return device_model;
    }

    public void setDevice_model(int device_model) {
        this.device_model = device_model;
    }

    public int getDevice_type() {
        return device_type;
    }

    public void setDevice_type(int device_type) {
        this.device_type = device_type;
    }

    public String getFw_version() {
        return fw_version;
    }

    public void setFw_version(String fw_version) {
        this.fw_version = fw_version;
    }

    public int getModule() {
        return module;
    }

    public void setModule(int module) {
        this.module = module;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public int getSkip() {
        return skip;
    }

    public void setSkip(int skip) {
        this.skip = skip;
    }
}
