package com.pelmenex.data_link;

import com.pelmenex.lib_common.utils.ServerSetting;

/**
 * Base URLs of the v5 modules' servers (through the healthy.server setting).
 */
public class BaseNetUrl {
    /** Dial service of the healthy build. */
    public static final String API1_ngs_Dev = ServerSetting.url("https://apidev.vendor.example/venus/deviceservice/dialservice/");
}
