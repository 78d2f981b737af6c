package com.pelmenex.device_module.device_setting.configure;

/**
 * The bound device's settings as the app keeps them (DeviceUtils stores them as JSON): how long
 * the screen stays lit, in seconds.
 */
public class DeviceSettingLocal {
    private int bright_screen_light;

    public int getBright_screen_light() {
        return bright_screen_light;
    }

    public void setBright_screen_light(int bright_screen_light) {
        this.bright_screen_light = bright_screen_light;
    }
}
