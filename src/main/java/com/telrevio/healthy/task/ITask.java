/*
 * Unit of work that a background thread runs once through task().
 */
package com.telrevio.healthy.task;

/**实现ITask接口，可执行一次
 */
public interface ITask extends com.pelmenex.android_pelmenex_ble.bluetooth.task.ITask {
    void task();
}
