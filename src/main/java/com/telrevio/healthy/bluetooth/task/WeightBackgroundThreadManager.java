/*
 * Keeps the single task queue for weight-scale writes and the one worker thread that drains it.
 * The first getInstance call creates and starts that thread. Callers add tasks at the tail;
 * needWait puts a WaitTask at the head, built on the worker's own lock and condition, and wakeUp
 * removes the WaitTasks at the head and signals the worker. The worker calls removeTask() to drop
 * a finished or timed-out head task. The writeUnbind flag is set by unbind and update writes.
 */
package com.telrevio.healthy.bluetooth.task;

import android.content.Context;

import com.pelmenex.android_pelmenex_ble.bluetooth.task.ITask;
import com.pelmenex.android_pelmenex_ble.bluetooth.task.ITaskManager;
import com.pelmenex.android_pelmenex_ble.bluetooth.task.Queue;
import com.pelmenex.android_pelmenex_ble.bluetooth.task.WaitTask;
import com.pelmenex.android_pelmenex_ble.bluetooth.task.WriteOneDataTask;

import java.util.List;

public class WeightBackgroundThreadManager implements ITaskManager {

    /**
     * Only index 0 is used by needWait, so the WaitTask always shares the first worker's lock and
     * condition.
     */
    private static final int THREAD_COUNTS = 1;

    private static WeightBackgroundThreadManager instance = null;
    private WeightBackground[] mBackgroundThread = new WeightBackground[THREAD_COUNTS];

    private Queue<ITask> queue = new Queue<ITask>();
    private boolean isWriteUnbind;

    private WeightBackgroundThreadManager() {
        for (int i = 0; i < THREAD_COUNTS; i++) {
            // Each worker gets the same queue and this manager, so removeTask() can be called back
            // from the worker.
            mBackgroundThread[i] = new WeightBackground("Thread - " + (i + 1), queue, this);
            mBackgroundThread[i].start();
        }
    }

    public static WeightBackgroundThreadManager getInstance() {
        if (instance == null) {
            synchronized (WeightBackgroundThreadManager.class) {
                if (instance == null)
                    instance = new WeightBackgroundThreadManager();
            }
        }
        return instance;
    }

    public void addWriteData(Context context, byte[] data) {
        addTask(new WeightWriteTask(context, data));
    }

    public void addTask(ITask task) {
        queue.addTail(task);
    }


    /**
     * Keeps a single WaitTask at the head: one is added only when the head is some other task or
     * the queue is empty.
     */
    public void needWait() {
        if (queue.size() > 0) {
            ITask task = queue.getNew();
            if (!(task instanceof WaitTask)) {
                WaitTask waitTask = new WaitTask(mBackgroundThread[0].getLock(), mBackgroundThread[0].getCondition());
                queue.addFirst(waitTask);
            }
        } else {
            WaitTask waitTask = new WaitTask(mBackgroundThread[0].getLock(), mBackgroundThread[0].getCondition());
            queue.addFirst(waitTask);
        }
    }

    public void wakeUp() {
        // Removes only the WaitTasks at the front of the queue and stops at the first other task;
        // WaitTasks further back stay.
        while (queue.size() > 0) {
            ITask task = queue.getNew();
            if (task instanceof WaitTask) {
                queue.remove();
            } else {
                break;
            }
        }
        for (int i = 0; i < THREAD_COUNTS; i++) {
            mBackgroundThread[i].wakeUp();
        }
    }

    /**
     * Trims from the tail only: trailing WriteOneDataTask entries flagged unbind are removed, and
     * the first other task stops the loop.
     */
    public void removeUnbindTask() {
        while (queue.size() > 0) {
            ITask task = getLastTask();
            if (task instanceof WriteOneDataTask && ((WriteOneDataTask) task).isUnbind()) {
                removeTask(task);
            } else {
                break;
            }
        }
    }

    public void addAllTask(List<ITask> tasks) {
        queue.addAllTail(tasks);
    }


    /**
     * Removes the head task, then wakes every worker so one waiting in its one-second pause moves
     * on to the next task at once.
     */
    @Override
    public void removeTask() {
        queue.remove();
        for (int i = 0; i < THREAD_COUNTS; i++) {
            mBackgroundThread[i].wakeUp();
        }
    }

    public void removeTask(ITask task) {
        queue.remove(task);
    }

    public boolean containsTask(ITask task) {
        return queue.contains(task);
    }

    public int getQueueSize() {
        return queue.size();
    }

    public ITask getLastTask() {
        return queue.getLast();
    }

    public ITask getNowTask() {
        return queue.getNew();
    }

    public void clearQueue() {
        queue.clear();
    }

    /**
     * Only set by setWriteUnbind; WeightWriteTask sets it to true for unbind and update writes,
     * and nothing shown sets it back to false.
     */
    public boolean isWriteUnbind() {
        return isWriteUnbind;
    }

    public void setWriteUnbind(boolean writeUnbind) {
        isWriteUnbind = writeUnbind;
    }
}
