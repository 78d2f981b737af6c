/*
 * Callback that reports a progress value together with its maximum.
 */
package com.telrevio.healthy.s2wifi.view;

public interface OnProgressBarListener {
    void onProgressChange(int current, int max);
}
