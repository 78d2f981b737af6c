package com.pelmenex.device_module.common.utils;

import android.app.Application;

/**
 * The device module's application context, set by DeviceInitUtils.init.
 */
public class ContextUtil {
    public static Application app;
}
