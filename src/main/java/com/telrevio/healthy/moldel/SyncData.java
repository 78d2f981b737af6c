package com.telrevio.healthy.moldel;

import com.melsavia.blemidautumn.task.BackgroundThreadManager;
import com.pelmenex.android_pelmenex_ble.bluetooth.ProcessDataImpl;
import com.telrevio.healthy.biz.BluetoothDataParseBiz;
import com.telrevio.healthy.common.MelsaviaApplication;
import com.telrevio.healthy.moldel.eventbus.SyncDataEvent;
import com.telrevio.healthy.moldel.version_3.userconfig.V3_userConfig;
import com.telrevio.healthy.util.BluetoothUtil;
import com.telrevio.healthy.util.LogUtil;
import com.telrevio.healthy.util.PrefUtil;

import de.greenrobot.event.EventBus;

/**
 * State of the band data sync. syncDataInfo asks the band what it holds (0x08); its answer gives,
 * per record kind (0x28 sport and sleep, 0x51 heart rate, 0x53 hourly heart rate), the number of
 * records (range) and the addresses of the first and last (set by the parser, then initMap, save
 * and syncData). syncData asks the band for the records; each arriving record moves the kind's
 * address on (setNowAdd*), and a record dated FF FF FF ends its kind. progress is the share of
 * records received, in percent (100 when done); every change is told with a SyncDataEvent, the
 * last one with stop set.
 */
public class SyncData {
    /** Record kinds: sport and sleep (group 2), heart rate and hourly heart rate (group 5). */
    private static final int K28 = 0, K51 = 1, K53 = 2;
    private static SyncData instance;

    private float progress;
    private boolean isSyncDataInfo;
    private final int[] starAdd = new int[3];
    private final int[] range = new int[3];
    private final int[] endAdd = new int[3];
    private final int[] nowAdd = new int[3];
    private final int[] received = new int[3];
    private final boolean[] requested = new boolean[3];
    private final boolean[] finished = new boolean[3];

    public static synchronized SyncData getInstance() {
        if (instance == null) {
            instance = new SyncData();
        }
        return instance;
    }

    public float getProgress() {
        return progress;
    }

    /** Whether the band's answer to the sync-info request is awaited. */
    public boolean isSyncDataInfo() {
        return isSyncDataInfo;
    }

    public void setIsSyncDataInfo(boolean isSyncDataInfo) {
        this.isSyncDataInfo = isSyncDataInfo;
    }

    /**
     * Starts a sync: asks the band how many records of each kind it holds. The parser of the
     * records (BluetoothDataParseBiz) is made ready first, so it takes every record the band sends.
     */
    public void syncDataInfo() {
        BluetoothDataParseBiz.getInstance(MelsaviaApplication.getInstance());
        if (!BluetoothUtil.isConnected()) {
            stopSyncDataAll();
            return;
        }
        isSyncDataInfo = true;
        progress = 0;
        EventBus.getDefault().post(new SyncDataEvent(0, 0, false, 0, 0, "start"));
        BackgroundThreadManager.getInstance().addWriteData(MelsaviaApplication.getInstance(), ProcessDataImpl.readSportSyncInfo());
    }

    /** Forgets the ranges of the last answer. */
    public void clear() {
        for (int i = 0; i < 3; i++) {
            starAdd[i] = 0;
            range[i] = 0;
            endAdd[i] = 0;
        }
    }

    /** Resets what was received for each kind, before the records are asked for. */
    public void initMap() {
        for (int i = 0; i < 3; i++) {
            nowAdd[i] = starAdd[i];
            received[i] = 0;
            requested[i] = false;
            finished[i] = range[i] == 0;
        }
        isSyncDataInfo = false;
    }

    /** Keeps the band's ranges and the time of this sync. */
    public void save() {
        MelsaviaApplication context = MelsaviaApplication.getInstance();
        PrefUtil.save(context, "sync_data_range", range[K28] + "," + range[K51] + "," + range[K53]);
        PrefUtil.save(context, "sync_data_end", endAdd[K28] + "," + endAdd[K51] + "," + endAdd[K53]);
        V3_userConfig.getInstance(context).setLastSyncDataTime(System.currentTimeMillis());
        V3_userConfig.getInstance(context).save(context);
    }

    /** Asks the band for the records of one group: 2 sport and sleep, 5 both heart-rate kinds. */
    public void syncData(int group) {
        if (group == 2) {
            request(K28);
        } else if (group == 5) {
            request(K51);
            request(K53);
        }
        updateProgress();
    }

    /** Asks the band for every kind not asked for yet. */
    public void syncData() {
        request(K28);
        request(K51);
        request(K53);
        updateProgress();
    }

    private void request(int kind) {
        if (requested[kind] || range[kind] == 0) {
            return;
        }
        requested[kind] = true;
        byte[] data;
        if (kind == K28) {
            // 1: every record from this address on (2 asks one record again, see reissue_package)
            data = ProcessDataImpl.setWristBand_3BVersion_Dialydata(1, false, starAdd[K28]);
        } else if (kind == K51) {
            data = ProcessDataImpl.syncHeartRateData(1);
        } else {
            data = ProcessDataImpl.syncHeartRateHoursData(1);
        }
        BackgroundThreadManager.getInstance().addWriteData(MelsaviaApplication.getInstance(), data);
    }

    public void setStarAdd28(int add) {
        starAdd[K28] = add;
    }

    public void setRange28(int range) {
        this.range[K28] = range;
    }

    public void setEndAdd28(int add) {
        endAdd[K28] = add;
    }

    public void setStarAdd51(int add) {
        starAdd[K51] = add;
    }

    public void setRange51(int range) {
        this.range[K51] = range;
    }

    public void setEndAdd51(int add) {
        endAdd[K51] = add;
    }

    public void setStarAdd53(int add) {
        starAdd[K53] = add;
    }

    public void setRange53(int range) {
        this.range[K53] = range;
    }

    public void setEndAdd53(int add) {
        endAdd[K53] = add;
    }

    /** A sport or sleep record at address add arrived; last: the end record of the kind. */
    public void setNowAdd28(int add, boolean last) {
        arrived(K28, add, last);
    }

    public void setNowAdd51(int add, boolean last) {
        arrived(K51, add, last);
    }

    public void setNowAdd53(int add, boolean last) {
        arrived(K53, add, last);
    }

    private void arrived(int kind, int add, boolean last) {
        if (!requested[kind] || finished[kind]) {
            return;
        }
        if (last || add == endAdd[kind]) {
            received[kind] = range[kind];
            finished[kind] = true;
        } else {
            nowAdd[kind] = add;
            received[kind] = Math.min(range[kind], received[kind] + 1);
        }
        updateProgress();
    }

    private void updateProgress() {
        int total = range[K28] + range[K51] + range[K53];
        int done = received[K28] + received[K51] + received[K53];
        boolean stop = finished[K28] && finished[K51] && finished[K53];
        progress = stop || total == 0 ? 100 : done * 100f / total;
        LogUtil.d("同步进度 : " + progress + " (" + done + "/" + total + ")");
        EventBus.getDefault().post(new SyncDataEvent(0, stop ? 1 : 0, stop, done, total, stop ? "end" : "sync"));
    }

    /** Stops every running sync. */
    public void stopSyncDataAll() {
        progress = 0;
        isSyncDataInfo = false;
        for (int i = 0; i < 3; i++) {
            requested[i] = false;
            finished[i] = true;
        }
        EventBus.getDefault().post(new SyncDataEvent(0, 0, true, 0, 0, "stop"));
    }
}
