/*
 * Blocks the calling thread on a Condition until another thread signals it. task takes the lock,
 * awaits, and releases the lock in finally.
 */
package com.pelmenex.android_pelmenex_ble.bluetooth.task;

import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;

public class WaitTask implements ITask{
    private Condition mCondition;
    private Lock mLock;


    public WaitTask(Lock mLock,Condition mCondition) {
        this.mLock=mLock;
        this.mCondition=mCondition;
    }

    @Override
    public void task() {
        // If either the lock or the condition is missing, the task returns at once without
        // blocking.
        if(mLock==null || mCondition==null){
            return;
        }
        mLock.lock();
        try
        {

            mCondition.await();
        }
        catch (InterruptedException e)
        {
            // An interrupt ends the wait as a signal would, and the task then returns normally.
            e.printStackTrace();
        }
        finally
        {
            //确保释放锁
            mLock.unlock();
        }
    }



}
