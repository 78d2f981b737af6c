package com.pelmenex.android_pelmenex_ble.bluetooth.task;

import com.pelmenex.android_pelmenex_ble.utils.LogUtil;

import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * The band's write queue: one worker thread runs the queued tasks in order. A write stays at the
 * head until the GATT write callback calls removeTask(), or 6 seconds pass; needWait() parks the
 * worker (while connecting) until wakeUp() once the services are found.
 */
public class NewAgreementBackgroundThreadManager implements ITaskManager {

    private static NewAgreementBackgroundThreadManager instance = null;
    private final Worker mBackgroundThread;

    private final Queue<ITask> queue = new Queue<ITask>();
    private volatile boolean isWriteUnbind;

    private NewAgreementBackgroundThreadManager() {
        mBackgroundThread = new Worker("NewAgreement - 1", queue, this);
        mBackgroundThread.setDaemon(true);
        mBackgroundThread.start();
    }

    public static NewAgreementBackgroundThreadManager getInstance() {
        if (instance == null) {
            synchronized (NewAgreementBackgroundThreadManager.class) {
                if (instance == null)
                    instance = new NewAgreementBackgroundThreadManager();
            }
        }
        return instance;
    }

    public void addTask(ITask task) {
        queue.addTail(task);
    }

    public void addAllTask(List<ITask> tasks) {
        queue.addAllTail(tasks);
    }

    /** Puts one WaitTask at the head, unless one is already there. */
    public void needWait() {
        ITask task = queue.size() > 0 ? queue.getNew() : null;
        if (!(task instanceof WaitTask)) {
            queue.addFirst(new WaitTask(mBackgroundThread.getLock(), mBackgroundThread.getCondition()));
        }
    }

    /** Drops the leading WaitTasks and lets the worker go on. */
    public void wakeUp() {
        while (queue.size() > 0) {
            ITask task = queue.getNew();
            if (task instanceof WaitTask) {
                queue.remove();
            } else {
                break;
            }
        }
        mBackgroundThread.wakeUp();
    }

    /** The write just acknowledged is done: removes the task last written, wherever it stands now. */
    @Override
    public void removeTask() {
        queue.remove(mBackgroundThread.lastTask);
        mBackgroundThread.wakeUp();
    }

    public ITask getNowTask() {
        return queue.getNew();
    }

    public ITask getLastTask() {
        return queue.getLast();
    }

    public int getQueueSize() {
        return queue.size();
    }

    public void clearQueue() {
        queue.clear();
    }

    /** Drops unbind writes from the tail, back to the first task that is not one. */
    public void removeUnbindTask() {
        while (queue.size() > 0) {
            ITask task = queue.getLast();
            if (task instanceof WriteOneDataTask && ((WriteOneDataTask) task).isUnbind()) {
                queue.remove(task);
            } else {
                break;
            }
        }
    }

    public boolean isWriteUnbind() {
        return isWriteUnbind;
    }

    /** Set by a write of an unbind or firmware-update packet; a new connection clears it. */
    public void setWriteUnbind(boolean writeUnbind) {
        isWriteUnbind = writeUnbind;
    }

    private static class Worker extends Thread {
        private final Queue<ITask> queue;
        private final Lock mLock = new ReentrantLock();
        private final Condition mCondition = mLock.newCondition();
        private final ITaskManager mTaskManager;
        private volatile ITask lastTask;
        private long timeTask;

        Worker(String name, Queue<ITask> queue, ITaskManager taskManager) {
            super(name);
            this.queue = queue;
            mTaskManager = taskManager;
        }

        @Override
        public void run() {
            while (!isInterrupted()) {
                ITask itask = queue.getNew();
                if (itask instanceof WriteOneDataTask) {
                    WriteOneDataTask task = (WriteOneDataTask) itask;
                    // Written and not yet acknowledged: wait for the write callback, give up after
                    // 6 s or 5 retries.
                    if (lastTask == task && (!task.isNeedRetry() || task.getRetryCount() > 5)) {
                        needWait(1);
                        if (System.currentTimeMillis() - timeTask >= 6 * 1000 || task.getRetryCount() > 5) {
                            mTaskManager.removeTask();
                        }
                        continue;
                    }
                    if (task.isNeedRetry()) {
                        needWait(1);
                    }
                    // An unbind write ends everything queued after it.
                    if (task.isUnbind() && queue.size() > 1) {
                        task.task();
                        queue.clear();
                        continue;
                    }
                    LogUtil.d("NewAgreementBackground", getName() + ": task.task()");
                    lastTask = task;
                    timeTask = System.currentTimeMillis();
                    task.task();
                    if (task.isUnbind()) {
                        queue.remove(task);
                    }
                } else if (itask != null) {
                    itask.task();
                    if (!(itask instanceof WaitTask)) {
                        queue.remove(itask);
                    }
                }
            }
        }

        private void needWait(long seconds) {
            mLock.lock();
            try {
                mCondition.await(seconds, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                interrupt();
            } finally {
                mLock.unlock();
            }
        }

        Lock getLock() {
            return mLock;
        }

        Condition getCondition() {
            return mCondition;
        }

        void wakeUp() {
            mLock.lock();
            mCondition.signalAll();
            mLock.unlock();
        }
    }
}
