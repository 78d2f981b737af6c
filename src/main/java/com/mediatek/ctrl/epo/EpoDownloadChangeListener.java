/*
 * Callback for EPO download progress: connection changes report a size, progress reports a
 * percentage.
 */
package com.mediatek.ctrl.epo;

public interface EpoDownloadChangeListener {
    void notifyConnectionChanged(int size);

    void notifyProgressChanged(float percent);
}
