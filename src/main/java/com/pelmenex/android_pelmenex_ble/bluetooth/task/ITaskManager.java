package com.pelmenex.android_pelmenex_ble.bluetooth.task;

/**
 * 移除任务接口
 */

public interface ITaskManager {

    /**
     * 移除任务
     */
    void removeTask();

}
