package com.melsavia.blemidautumn.task;

/**
 * A step of the SDK's write queue (the same queue as the band protocol's tasks).
 */
public interface ITask extends com.pelmenex.android_pelmenex_ble.bluetooth.task.ITask {
}
