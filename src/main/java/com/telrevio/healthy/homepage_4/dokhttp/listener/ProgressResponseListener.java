/*
 * Callback contract for reporting how many response bytes have been read so far.
 */
package com.telrevio.healthy.homepage_4.dokhttp.listener;

/**
 * 响应回调监听接口
 */
public interface ProgressResponseListener {
    void onResponseProgress(long bytesRead, long contentLength, boolean done);
}
