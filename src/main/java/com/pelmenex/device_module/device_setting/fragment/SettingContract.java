package com.pelmenex.device_module.device_setting.fragment;

import com.pelmenex.device_module.device_setting.configure.DeviceSettingLocal;

/**
 * The device settings pages and their presenter: the pages show the device's settings, its
 * connection and firmware upgrade; the presenter reads and keeps the settings.
 */
public interface SettingContract {

    interface View {
        void keyDownDismissDialog();

        void setPresenter(Presenter presenter);

        void updateConfigUi(String msg);

        void connectingView(int code);

        void connectStatue(boolean connected);

        void updateFirmwareUpgradeSuccess();

        void upDateFirmwareUi(String firmwareVersion, int allPackageNum, int packageId);

        void upDateCtpUi(int allPackageNum, String packageId);
    }

    interface Presenter {
        DeviceSettingLocal localDeviceSetting();

        void saveLocalDeviceSetting(DeviceSettingLocal local);
    }
}
