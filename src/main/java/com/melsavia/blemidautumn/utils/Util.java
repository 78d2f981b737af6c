package com.melsavia.blemidautumn.utils;

/**
 * The SDK's byte helpers: the band layer's Util.
 */
public class Util extends com.pelmenex.android_pelmenex_ble.utils.Util {
}
