/*
 * Holds what a device search list shows for one found device: its name, model and info text, an
 * icon, and a background given as a String. It only stores the values a caller sets and has no
 * logic of its own.
 */
package com.telrevio.healthy.moldel.adapter;

import android.graphics.drawable.Drawable;

public class SearchDevice {
    private String background;
    private String deviceInfo;
    private String deviceName;
    /**
     * The icon is a Drawable object, not text or an id, and unlike the request bodies the class
     * has no toJson.
     */
    private Drawable icon;
    private String model;

    public String getBackground() {
        return background;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public String getDeviceInfo() {
        return deviceInfo;
    }

    public void setDeviceInfo(String deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public Drawable getIcon() {
        return icon;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }
}
