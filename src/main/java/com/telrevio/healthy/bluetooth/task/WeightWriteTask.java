/*
 * Writes one byte packet to the weight scale through WeightAndroidBle and carries the flags
 * WeightBackground reads. The constructors turn null data into an empty array. TYPE_UNBIND marks
 * an unbind write, TYPE_UPDATE marks update data, and any other type sets neither. task() counts
 * each run, optionally sleeps 240 ms, sets the manager's writeUnbind flag for unbind or update
 * writes, and writes only while the device is connected. retryCount and isNeedRetry let the worker
 * decide whether to re-send or drop the task.
 */
package com.telrevio.healthy.bluetooth.task;

import android.content.Context;

import com.pelmenex.android_pelmenex_ble.bluetooth.task.ITask;
import com.pelmenex.android_pelmenex_ble.utils.Util;
import com.telrevio.healthy.bluetooth.WeightAndroidBle;
import com.telrevio.healthy.util.LogUtil;

public class WeightWriteTask implements ITask {

    public static final int TYPE_UPDATE = 1;
    public static final int TYPE_NORMAL = 2;
    public static final int TYPE_UNBIND = 3;

    /**
     * When true, task() sleeps 240 ms before writing; setFlag(false) skips the pause.
     */
    private boolean flag = true;
    private Context context;
    private boolean isUnbind = false;
    /**
     * Number of task() calls; the worker drops the task once it passes 5.
     */
    private int retryCount = 0;
    /**
     * Read by WeightBackground: true asks for a re-send after a one-second wait, until retryCount
     * exceeds 5.
     */
    private boolean isNeedRetry = false;

    private boolean isFmData;
    private byte[] datas;

    public WeightWriteTask() {
    }

    public WeightWriteTask(Context context, byte[] datas) {
        this.context = context.getApplicationContext();
        if (datas == null) {
            this.datas = new byte[0];
        } else {
            this.datas = datas;
        }
    }

    public WeightWriteTask(Context context, byte[] datas, int type) {
        this.context = context.getApplicationContext();
        if (datas == null) {
            this.datas = new byte[0];
        } else {
            this.datas = datas;
        }
        if(type == TYPE_UNBIND){
            this.isUnbind = true;
        }else if(type == TYPE_UPDATE){
            this.isFmData = true;
        }
    }

    public WeightWriteTask(Context context, byte[] datas, boolean isUnbind) {
        this.context = context.getApplicationContext();
        this.isUnbind = isUnbind;
        if (datas == null) {
            this.datas = new byte[0];
        } else {
            this.datas = datas;
        }
    }

    public int getRetryCount() {
        return retryCount;
    }

    public boolean isNeedRetry() {
        return isNeedRetry;
    }

    public void setNeedRetry(boolean isNeedRetry) {
        this.isNeedRetry = isNeedRetry;
    }

    @Override
    public void task() {
        // Counted before the empty check, so runs that write nothing still count toward the retry
        // limit.
        retryCount++;

        // Empty data, which is what a null array becomes, makes the task do nothing but count.
        if (datas.length == 0) {
            return;
        }

        if (flag) {// 是否需要sleep
            try {
                Thread.sleep(240);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

        // Unbind and update writes both set the same manager flag to true.
        if (isUnbind){
            WeightBackgroundThreadManager.getInstance().setWriteUnbind(true);
        }else if (isFmData){
            WeightBackgroundThreadManager.getInstance().setWriteUnbind(true);
        }

        LogUtil.d_no("data : " + Util.bytesToString(datas));
        // writeData to wristband

        WeightAndroidBle manager = WeightAndroidBle.getInstance();
        // When there is no manager or no connection, nothing is sent, but the run still counts as
        // an attempt.
        if (manager != null) {
            if (manager.isConnected()) {
                manager.writeDataToWristBand(datas);
            }
        }
    }

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public byte[] getDatas() {
        return datas;
    }

    public boolean isUnbind() {
        return isUnbind;
    }

    public void setUnbind(boolean isUnbind) {
        this.isUnbind = isUnbind;
    }
}
