/*
 * Syncs health data from the watch one data type at a time and posts progress as SyncDataEvent
 * messages. startSync refuses to run while a sync or firmware upgrade is in progress, then sets
 * the syncing flag and fills a queue. syncOneTypeData removes the head of the queue, posts its
 * label and starts it, or calls finishSync when the queue is empty. Each later step runs only when
 * syncOneTypeData is called again. finishSync clears the queue and the flag so a new sync can
 * start.
 */
package com.pelmenex.device_module.common.Bluetooth.sync.jl;

import com.pelmenex.awlog.AwLog;
import com.pelmenex.ble_module.jieli_ble.JLWatchManager;
import com.pelmenex.data_link.eventbus.SyncDataEvent;
import com.pelmenex.device_module.common.utils.ContextUtil;

import java.util.LinkedList;

import org.greenrobot.eventbus.EventBus;

public class JLHealthSync {

    /**
     * Volatile so the double-checked locking in getInstance never hands out a half-built instance.
     */
    private static volatile JLHealthSync instance;

    private LinkedList<JLHealthFileSync> syncList = new LinkedList<>();
    /**
     * Guards against starting again while the queue is still being worked through; only finishSync
     * resets it.
     */
    private boolean syncing = false;

    public static JLHealthSync getInstance() {
        if (instance == null) {
            synchronized (JLHealthSync.class) {
                if (instance == null) {
                    instance = new JLHealthSync();
                }
            }
        }
        return instance;
    }

    public void startSync() {
        if (syncing) {
            AwLog.i("SyncTag","杰理的正在同步数据，无需在同步");
            return;
        }
        if (ContextUtil.isFirmwareUp){
            AwLog.i("SyncTag","杰理的正在固件升级，不能同步数据");
            return;
        }
        syncing = true;
        initData();
        syncOneTypeData();
    }

    private void initData() {
        AwLog.i("SyncTag","------开始同步杰理的数据----");
        JLWatchManager.getInstance().getTodayRealTimeData();
        // Clearing first drops entries left over from an earlier run before the five new ones are
        // queued.
        syncList.clear();
        JLHealthFileSync sleepSync = new JLHealthFileSync((byte) 5);
        JLHealthFileSync heartSync = new JLHealthFileSync((byte) 3);
        JLHealthFileSync sportSync = new JLHealthFileSync((byte) 2);
        JLHealthFileSync bloodSync = new JLHealthFileSync((byte) 9);
        JLHealthFileSync bloodOxygenSyncNew = new JLHealthFileSync((byte) 4);
        // Queue order is sleep (5), heart (3), sport (2), blood oxygen (4), then blood (9).
        syncList.add(sleepSync);
        syncList.add(heartSync);
        syncList.add(sportSync);
        syncList.add(bloodOxygenSyncNew);
        syncList.add(bloodSync);
    }

    public void syncOneTypeData() {
        if (syncList.size() > 0) {
            // remove() takes the head, so types run in the order they were added.
            JLHealthFileSync jlHealthFileSync = syncList.remove();
            currentProgress("", jlHealthFileSync.type);
            jlHealthFileSync.start();
        } else {
            finishSync();
        }
    }

    public void currentProgress(String msg, int type) {
        // Type 9 has no label of its own and falls through to "health". Example: type 3 with an
        // empty message gives "heart ".
        String step = type == 5 ? "sleep " :
                type == 3 ? "heart " :
                        type == 2 ? "sport " :
                                type == 4 ? "blood oxygen " :
                                        "health";
        msg = step + msg;
        EventBus.getDefault().post(new SyncDataEvent(5, 1, false,1,1, msg));
    }

    public void finishSync() {
        syncList.clear();
        syncing = false;
        // The true flag and "end" text mark completion, unlike the false flag that currentProgress
        // posts.
        EventBus.getDefault().post(new SyncDataEvent(5, 1, true,1,1, "end"));
    }

    public boolean isSyncing() {
        return syncing;
    }
}
