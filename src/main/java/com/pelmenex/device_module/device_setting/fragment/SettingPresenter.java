/*
 * Passes the settings pages' reads and writes of the kept device settings straight to DeviceUtils.
 */
package com.pelmenex.device_module.device_setting.fragment;

import com.pelmenex.device_module.device_setting.configure.DeviceSettingLocal;
import com.pelmenex.device_module.device_setting.configure.DeviceUtils;

/**
 * Reads and keeps the bound device's settings for the device settings pages.
 */
public class SettingPresenter implements SettingContract.Presenter {
    private final SettingContract.View view;

    public SettingPresenter(SettingContract.View view) {
        this.view = view;
        // Hands itself to the view in the constructor, after the view field is set, so the view
        // has its presenter as soon as it is made.
        view.setPresenter(this);
    }

    @Override
    public DeviceSettingLocal localDeviceSetting() {
        return DeviceUtils.localDeviceSetting();
    }

    @Override
    public void saveLocalDeviceSetting(DeviceSettingLocal local) {
        DeviceUtils.saveLocalDeviceSetting(local);
    }
}
