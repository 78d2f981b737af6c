package com.pelmenex.lib_common.utils;

/**
 * Which protocol a watch's dial is written with.
 */
public enum BleType {
    MTK, PROTO_BUF
}
