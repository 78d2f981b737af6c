package com.pelmenex.android_pelmenex_ble.bluetooth.task;

/**
 * One step run in turn by the SDK's background writer thread.
 */
public interface ITask {
    void task();
}
