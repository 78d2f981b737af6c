/*
 * Runs one worker thread that loops over the queue shared with WeightBackgroundThreadManager and
 * looks at the task at its head. A WeightWriteTask stays at the head after it is written. Each
 * later pass waits up to one second, and the manager's removeTask drops the task once six seconds
 * have passed or the retry limit is reached. A task marked for retry is re-sent after a one-second
 * wait. needWait and wakeUp share one lock and condition, so wakeUp ends a pending wait early. Any
 * other task at the head is run directly.
 */
package com.telrevio.healthy.bluetooth.task;

import com.pelmenex.android_pelmenex_ble.bluetooth.task.ITask;
import com.pelmenex.android_pelmenex_ble.bluetooth.task.ITaskManager;
import com.pelmenex.android_pelmenex_ble.bluetooth.task.Queue;
import com.pelmenex.android_pelmenex_ble.utils.LogUtil;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class WeightBackground extends Thread {

    private static final String LOG_TAG = WeightBackground.class.getSimpleName();

    private long timeContinue;
    private long timeTask;
    private Queue<ITask> queue;
    private byte[] datas = new byte[0];
    private ITask lastTask;

    private Lock mLock;
    private final Condition mCondition;

    private final ITaskManager mTaskManager;

    public WeightBackground(String name, Queue<ITask> queue, ITaskManager taskManager) {
        super(name);
        this.queue = queue;
        mLock = new ReentrantLock();
        mCondition = mLock.newCondition();
        mTaskManager = taskManager;
    }

    @Override
    public void run() {
        while (true) {
            if (!interrupted()) {
                ITask itask = queue.getNew();
                if (itask instanceof WeightWriteTask) {

                    WeightWriteTask task = (WeightWriteTask) itask;

                    // Same head task again, with no retry wanted or retries used up. Example: with
                    // no retry, a task written at t=0 is checked about once a second until the
                    // time taken before the wait reaches 6000 ms, and is then removed.
                    if (lastTask != null && lastTask == task && (!task.isNeedRetry() || task.getRetryCount() > 5)) {
                        timeContinue = System.currentTimeMillis();
                        needWait(1);
                        // retryCount grows on every task() call, so a retried task is sent at most
                        // six times; after the sixth send the count is 6 and it is removed.
                        if (timeContinue - timeTask >= 6 * 1000 || task.getRetryCount() > 5) {
                            if (mTaskManager != null) {
                                mTaskManager.removeTask();
                            }
                        }
                        continue;
                    }

                    // The one-second pause comes before the re-send. wakeUp can end it sooner.
                    if (task.isNeedRetry()) {
                        needWait(1);
                    }

                    // An unbind write with other tasks behind it is sent, then the whole queue is
                    // emptied, including itself and the pending tasks.
                    if (task.isUnbind() && queue.size() > 1) {
                        task.task();
                        queue.clear();
                        continue;
                    }

                    LogUtil.d(LOG_TAG, "id = " + this.getId() + "  " + this.getName() + ": task.task()");

                    datas = task.getDatas();
                    task.task();
                    // lastTask and timeTask record what was sent and when, for the repeat check
                    // and the six-second timeout above.
                    lastTask = task;
                    timeTask = System.currentTimeMillis();

                    // An unbind write is removed right away instead of waiting for the timeout.
                    if (task.isUnbind()) {
                        queue.remove();
                    }

                } else if (itask != null) {
                    itask.task();
                }

            }
        }
    }

    /**
     * Waits on the condition for up to time seconds. A time of zero or less returns at once. An
     * interrupt is printed and swallowed.
     */
    private void needWait(long time) {
        if (time > 0) {
            mLock.lock();
            try {
                mCondition.await(time, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                e.printStackTrace();
            } finally {
                mLock.unlock();
            }
        }
    }

    public Lock getLock() {
        return mLock;
    }

    public void setLock(Lock lock) {
        mLock = lock;
    }

    public Condition getCondition() {
        return mCondition;
    }

    /**
     * signalAll must be called while holding the lock, so the lock is taken around it; this wakes
     * a thread blocked in needWait.
     */
    public void wakeUp() {
        mLock.lock();
        mCondition.signalAll();
        mLock.unlock();
    }
}
