package com.pelmenex.device_module;

import android.app.Application;

import com.pelmenex.device_module.common.utils.ContextUtil;

/**
 * Start-up of the device module: hands it the application context, and switches its servers to
 * the Russian ones when the phone is set to Russia.
 */
public class DeviceInitUtils {
    private static DeviceInitUtils instance;
    private boolean isRu;

    public static synchronized DeviceInitUtils getInstance() {
        if (instance == null) {
            instance = new DeviceInitUtils();
        }
        return instance;
    }

    public void init(Application application) {
        ContextUtil.app = application;
    }

    public void changeURLRU(boolean isRu) {
        this.isRu = isRu;
    }

    public boolean isRu() {
        return isRu;
    }
}
