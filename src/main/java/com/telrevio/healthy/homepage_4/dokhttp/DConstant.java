package com.telrevio.healthy.homepage_4.dokhttp;

import okhttp3.MediaType;

/**
 * Media types of the home page requests.
 */
public class DConstant {
    public static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    public static final MediaType STREAM = MediaType.parse("application/octet-stream");
}
