/*
 * Keeps the context it was given. task(type) only writes a debug log naming the action: code 1
 * logs connect, code 2 logs disconnect, and any other code logs nothing.
 */
package com.pelmenex.android_pelmenex_ble.bluetooth.task;

import android.content.Context;

import com.pelmenex.android_pelmenex_ble.utils.LogUtil;

public class BluetoothConnectTask {

    private Context context;            //上下文
    /**
     * @param context 上下文
     */
    public BluetoothConnectTask(Context context) {
        this.context = context;
    }

    /**
     * 开始任务
     */
    public void task(int type){
        switch (type){
            case 1:
                LogUtil.d("BluetoothConnectTask :connect");
                break;
            case 2:
                LogUtil.d("BluetoothConnectTask :disconnect");
                break;
        }

    }

}
