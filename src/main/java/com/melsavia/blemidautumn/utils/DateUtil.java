package com.melsavia.blemidautumn.utils;

/**
 * The SDK's date fields (month and day from 1): the band layer's DateUtil.
 */
public class DateUtil extends com.pelmenex.android_pelmenex_ble.model.DateUtil {
}
