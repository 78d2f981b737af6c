package com.pelmenex.data_link.device;

import com.pelmenex.data_link.user_pre.UserConfig;

public class ModuleRouteDeviceInfoService {
    private static ModuleRouteDeviceInfoService instance;
    private final DeviceInfo deviceInfo = new DeviceInfo();

    public static synchronized ModuleRouteDeviceInfoService getInstance() {
        if (instance == null) {
            instance = new ModuleRouteDeviceInfoService();
        }
        return instance;
    }

    /** New daily step and calorie targets: kept for the band, which gets them with its next settings write. */
    public void updateTargetStep(int step, int calorie) {
        UserConfig config = UserConfig.getInstance();
        config.setTarget_step(step);
        config.setTarget_cal(calorie);
        config.save();
    }

    /** The bound band: its model as bound (UserConfig), and what it reported of itself. */
    public DeviceInfo getDeviceInfo() {
        deviceInfo.dev_modle = UserConfig.getInstance().getDev_model();
        return deviceInfo;
    }
}
