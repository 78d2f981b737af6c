/*
 * Keeps the context it was given. task(type) goes to the empty default case for every type code
 * and returns.
 */
package com.pelmenex.android_pelmenex_ble.bluetooth.task;

import android.content.Context;

/**
 * 扫描任务
 */

public class BluetoothScanTask {

    private Context context;            //上下文

    public BluetoothScanTask(Context context) {
        this.context = context;
    }

    /**
     * 开始任务
     */
    public void task(int type){
        switch (type){
            default:
                break;
        }

    }

}
