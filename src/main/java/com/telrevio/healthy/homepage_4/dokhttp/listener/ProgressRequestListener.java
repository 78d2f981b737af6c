/*
 * Callback contract for reporting how many request bytes have been written so far.
 */
package com.telrevio.healthy.homepage_4.dokhttp.listener;

/**
 * 请求回调监听接口
 */
public interface ProgressRequestListener {
    void onRequestProgress(long bytesWritten, long contentLength, boolean done);
}
