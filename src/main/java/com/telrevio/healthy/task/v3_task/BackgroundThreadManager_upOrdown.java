/*
 * Lazily created singleton that passes each ITask to the executor service from ExecutorUtils.
 * addTask wraps the task in a Runnable and returns at once, so task() runs on one of the
 * executor's threads and not on the caller's thread.
 */
package com.telrevio.healthy.task.v3_task;

import com.telrevio.healthy.gps_4.utils.ExecutorUtils;
import com.telrevio.healthy.task.ITask;

public class BackgroundThreadManager_upOrdown {

    private static BackgroundThreadManager_upOrdown instance;

    public static BackgroundThreadManager_upOrdown getInstance() {
        if (instance == null) {
            instance = new BackgroundThreadManager_upOrdown();
        }
        return instance;
    }


    /**
     * The parameter is final so that the anonymous Runnable can capture it.
     */
    public void addTask(final ITask task) {
        ExecutorUtils.getExecutorService().execute(new Runnable() {
            @Override
            public void run() {
                task.task();
            }
        });
    }



}
