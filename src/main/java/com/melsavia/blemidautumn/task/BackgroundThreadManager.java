package com.melsavia.blemidautumn.task;

import android.content.Context;

import com.pelmenex.android_pelmenex_ble.bluetooth.task.NewAgreementBackgroundThreadManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The SDK's write queue: the band protocol's queue (NewAgreementBackgroundThreadManager) seen
 * through the SDK's task types.
 */
public class BackgroundThreadManager {
    private static final BackgroundThreadManager instance = new BackgroundThreadManager();

    public static BackgroundThreadManager getInstance() {
        return instance;
    }

    private NewAgreementBackgroundThreadManager queue() {
        return NewAgreementBackgroundThreadManager.getInstance();
    }

    public void addWriteData(Context context, byte[] data) {
        addTask(new BleWriteDataTask(context, data));
    }

    public void addTask(ITask task) {
        queue().addTask(task);
    }

    public void addAllTask(List<ITask> tasks) {
        queue().addAllTask(new ArrayList<com.pelmenex.android_pelmenex_ble.bluetooth.task.ITask>(tasks));
    }

    public void clearQueue() {
        queue().clearQueue();
    }

    public int getQueueSize() {
        return queue().getQueueSize();
    }

    /** The last queued task when it is one of the SDK's, else null. */
    public ITask getLastTask() {
        com.pelmenex.android_pelmenex_ble.bluetooth.task.ITask task = queue().getLastTask();
        return task instanceof ITask ? (ITask) task : null;
    }

    /** Drops the unbind commands at the end of the queue. */
    public void removeUnbindTask() {
        queue().removeUnbindTask();
    }

    public void wakeUp() {
        queue().wakeUp();
    }
}
