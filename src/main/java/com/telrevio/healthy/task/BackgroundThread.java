/*
 * Runs a worker loop that keeps pulling tasks from the supplied queue and runs each one through
 * task(). If the queue hands back the same task instance that ran last, the loop does not run it
 * again. Instead it sleeps one second, and once six seconds have passed since that task finished,
 * it asks the NewAgreementBackgroundThreadManager singleton to remove a task. The timing fields
 * and lastTask are touched only by this thread's run().
 */
package com.telrevio.healthy.task;

import android.os.SystemClock;

import com.telrevio.healthy.util.LogUtil;

import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

/**1.继承与Thread，在构造方法中传入一个待执行的任务列表。
 2.死循环，从任务列表获取ITask,不为null执行一次ITask.task()。
 */
public class BackgroundThread extends Thread {
    private static final String LOG_TAG = BackgroundThread.class.getSimpleName();
    private Queue<ITask> queue;
    private final ReentrantLock mLock;
    private final Condition mCondition;

    /**
     * Wall-clock milliseconds when the last task's task() returned; timeContinue holds the time of
     * the most recent repeat check.
     */
    private long timeTask;
    private long timeContinue;

    /**
     * Compared by reference, so an equal but distinct task object still runs.
     */
    private ITask lastTask;
    private byte[] datas=new byte[0];

    int index;

    public BackgroundThread(String threadName, Queue<ITask> queue) {
        super(threadName);
        this.queue = queue;
        mLock = new ReentrantLock();
        mCondition = mLock.newCondition();
    }

    @Override
    public void run() {
        for (;;) {
            if (Thread.interrupted()) {
                // The interrupt flag is cleared; keep polling.
                continue;
            }
            ITask task = queue.getNew();
            // Same task as last run: wait, and remove it once it has been pending for 6 seconds
            if(datas!=null&&task!=null&&lastTask==task){
                timeContinue = System.currentTimeMillis();
                SystemClock.sleep(1000);
                // If the clock reads earlier than the finish time, timeTask is zeroed so the
                // elapsed time becomes large and removal happens on this pass.
                if(timeContinue<timeTask){
                    timeTask=0;
                }
                // Example: finished at 10000 ms and checked at 16500 ms gives 6500 ≥ 6000, so
                // removal is requested; checked at 15000 ms gives 5000, so the loop only waits
                // again.
                if(timeContinue - timeTask>=6000){
                    NewAgreementBackgroundThreadManager.getInstance().removeTask();
                }
                continue;
            }
            if (task != null) {
                LogUtil.d(LOG_TAG, "id : " + this.getId() + "   " + this.getName() + ": task.task()");
                // Recorded before running, so a task that is still at the head of the queue
                // afterwards is recognised as a repeat on the next pass.
                lastTask=task;
                task.task();
                timeTask=System.currentTimeMillis();
            }
            LogUtil.w(LOG_TAG, this.getName() + ": task is null.");


        }
    }
}
