/*
 * Holds one byte array for a single write to the band through the AndroidBle singleton. Each run
 * of task counts an attempt. It then waits 240 ms when flag is set, marks the background manager's
 * unbind-write state for unbind or firmware-update data, logs the bytes, and writes them only if
 * the band is connected. Callers read and set the retry fields; this class only increments the
 * count.
 */
package com.pelmenex.android_pelmenex_ble.bluetooth.task;

import android.content.Context;

import com.pelmenex.android_pelmenex_ble.bluetooth2.AndroidBle;
import com.pelmenex.android_pelmenex_ble.utils.LogUtil;
import com.pelmenex.android_pelmenex_ble.utils.Util;

/**
 * 写数据任务
 */

public class WriteOneDataTask implements ITask {
    private Context context;
    private byte[] datas;
    /**
     * Starts true, so every run pauses before writing unless setFlag(false) is called first.
     */
    private boolean flag=true;
    private boolean isUnbind=false;

    private int retryCount=0;
    private boolean isNeedRetry=false;

    /**
     * This constructor leaves datas and context null, so task counts the attempt and then returns
     * at the empty-data check.
     */
    public WriteOneDataTask() {
    }


    private boolean isFmData=false;

    /**
     * Only the int constructor reads these. TYPE_UPDATE sets isFmData and TYPE_UNBIND sets
     * isUnbind; TYPE_NORMAL or any other value leaves both false.
     */
    public static final int TYPE_UPDATE=0x01;
    public static final int TYPE_NORMAL=0x02;
    public static final int TYPE_UNBIND=0x03;


    /**
     * 写数据任务
     * @param context 上下文
     * @param datas 数据
     */
    public WriteOneDataTask(Context context, byte[] datas) {
        // The context must be non-null here. Null data is stored as an empty array, so task later
        // returns without writing.
        this.context = context.getApplicationContext();
        if(datas==null){
            this.datas = new byte[0];
        }else {
            this.datas = datas;
        }
    }/**
     * 写数据任务
     * @param context 上下文
     * @param datas 数据
     * @param type 类型
     */
    public WriteOneDataTask(Context context, byte[] datas,int type) {
        this.context = context.getApplicationContext();
        if(datas==null){
            this.datas = new byte[0];
        }else {
            this.datas = datas;
        }

        if(type==TYPE_UNBIND){
            isUnbind =true;
        }else if(type==TYPE_UPDATE){
            isFmData=true;
        }
    }

    /**
     * 写数据任务
     * @param context 上下文
     * @param datas 数据
     * @param isUnbind 是否为解绑数据
     */
    public WriteOneDataTask(Context context, byte[] datas,boolean isUnbind) {
        this.context = context.getApplicationContext();
        this.isUnbind = isUnbind;
        if(datas==null){
            this.datas = new byte[0];
        }else {
            this.datas = datas;
        }
    }

    public int getRetryCount() {
        return retryCount;
    }

    public boolean isNeedRetry() {
        return isNeedRetry;
    }

    public void setNeedRetry(boolean needRetry) {
        isNeedRetry = needRetry;
    }

    @Override
    public void task() {
        // The count goes up before the empty-data check, so a task with no bytes still records an
        // attempt.
        retryCount++;

        if(datas==null || datas.length==0)return;
        if(flag){
            try {
                // This pause blocks the thread that runs the task. If the thread is interrupted,
                // the exception is only printed and the write still goes ahead.
                Thread.sleep(240);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        if(isUnbind || isFmData){
            // This sets the manager's state to true before the write, and this class never sets it
            // back.
            NewAgreementBackgroundThreadManager.getInstance().setWriteUnbind(true);
        }
        LogUtil.d("data : "+ Util.bytesToString(datas));

        AndroidBle ble = AndroidBle.getInstance();
            // When no band is connected, the bytes are skipped without notice, and isNeedRetry is
            // not changed here.
            if(ble!=null && ble.isConnected()) {
                ble.writeDataToWristBand(datas);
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

    public void setUnbind(boolean unbind) {
        isUnbind = unbind;
    }
}
