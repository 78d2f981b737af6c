/*
 * Holds the error message used when a custom cache path fails.
 */
package com.telrevio.healthy.homepage_4.dokhttp;

/**
 * 异常捕获常量
 */
public class DError {

    public static final String CachePathError = "custom setCachePath is Error";

}
