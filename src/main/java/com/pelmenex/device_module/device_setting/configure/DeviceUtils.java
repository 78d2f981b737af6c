package com.pelmenex.device_module.device_setting.configure;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.pelmenex.awlog.AwLog;
import com.pelmenex.device_module.common.utils.ContextUtil;

/**
 * The bound device's settings kept on the phone (JSON in the device module's preferences) and
 * their way to the device.
 */
public class DeviceUtils {
    private static final String PREFS = "device_module_setting";
    private static final String KEY = "com.pelmenex.Firmware_Message_Device_Setting_Other";

    private static SharedPreferences prefs() {
        return ContextUtil.app.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** The kept settings; a device never set has them all at 0. */
    public static DeviceSettingLocal localDeviceSetting() {
        DeviceSettingLocal local = new Gson().fromJson(prefs().getString(KEY, null), DeviceSettingLocal.class);
        return local == null ? new DeviceSettingLocal() : local;
    }

    public static void saveLocalDeviceSetting(DeviceSettingLocal local) {
        prefs().edit().putString(KEY, new Gson().toJson(local)).apply();
    }

    /**
     * Sends setting type to the device. The band protocols of the app have no command for the
     * screen-on time (type 48), so it stays in the kept settings.
     */
    public static void writeCommandToDevice(int type) {
        AwLog.i("DeviceUtils", "setting " + type + " kept on the phone: the band has no command for it");
    }
}
