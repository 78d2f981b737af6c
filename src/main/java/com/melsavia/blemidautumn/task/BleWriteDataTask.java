package com.melsavia.blemidautumn.task;

import android.content.Context;

import com.pelmenex.android_pelmenex_ble.bluetooth.task.WriteOneDataTask;

/**
 * Writes one command to the band: the band protocol's write task under the SDK's name.
 */
public class BleWriteDataTask extends WriteOneDataTask implements ITask {

    public BleWriteDataTask(Context context, byte[] datas) {
        super(context, datas);
    }

    /** isUnbind: an unbind command, which ends what is queued after it. */
    public BleWriteDataTask(Context context, byte[] datas, boolean isUnbind) {
        super(context, datas, isUnbind);
    }

    /** type: WriteOneDataTask.TYPE_UPDATE (1, a firmware update command), TYPE_NORMAL or TYPE_UNBIND. */
    public BleWriteDataTask(Context context, byte[] datas, int type) {
        super(context, datas, type);
    }
}
