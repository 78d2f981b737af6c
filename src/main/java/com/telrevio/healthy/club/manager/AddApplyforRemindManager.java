/*
 * Polls for pending join requests to the club the current user created and reports the result to a
 * listener. startRemindTimer runs a counting loop on a one-thread pool. When the count reaches its
 * limit, the loop posts to a Handler, which stops the loop. Unless the club manager screen is
 * open, the Handler then starts a download whose callbacks restart the timer. clubID is shared
 * between the check, the download and the recount.
 */
package com.telrevio.healthy.club.manager;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.telrevio.healthy.SQLiteTable.club.TB_ClubMyList;
import com.telrevio.healthy.club.NetworkTask.OkHttpGetApplyforList;
import com.telrevio.healthy.club.utils.ClubUtil;
import com.telrevio.healthy.moldel.UserConfig;
import com.telrevio.healthy.util.LogUtil;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AddApplyforRemindManager {
    private final String TAG = "AddApplyforRemindManager";
    private Context mContext;
    /**
     * Static, so one value is shared by every instance; while true, a due check is skipped and the
     * timer is not restarted.
     */
    private static boolean isInClubManagerActivity = false;
    private AddApplyforRemindManagerListener mAddApplyforRemindManagerListener;
    private long clubID;

    /**
     * A tick count, not seconds: at 100 ms a tick, 600 ticks make about 60 seconds between checks.
     */
    private final int RemindTimer_CheckTime = 10 * 60;
    /**
     * Written by the caller and read by the pool thread, hence volatile.
     */
    private volatile boolean isRunTimer;
    private volatile int secReceiveTimer;
    /**
     * One thread, so a newly submitted loop only starts once any earlier loop has returned.
     */
    ExecutorService fixedThreadPool = Executors.newFixedThreadPool(1);

    public interface AddApplyforRemindManagerListener {
        public void onHasAddApplyFor(boolean isHas);
    }

    public AddApplyforRemindManager(Context context, AddApplyforRemindManagerListener addApplyforRemindManagerListener) {
        mContext = context;
        mAddApplyforRemindManagerListener = addApplyforRemindManagerListener;
    }

    public static void setIsInClubManagerActivity(boolean bIsInClubManagerActivity) {
        isInClubManagerActivity = bIsInClubManagerActivity;
    }

    /**
     * Only the first stored club is checked, and only when its creator UID matches the current
     * user; as a side effect clubID is updated for later downloads.
     */
    public boolean getIsHasAddApplyFor() {
        if (ClubUtil.isHasMyClub()) {
            TB_ClubMyList memberMyList = ClubUtil.getTB_ClubMyList(0);
            if (memberMyList != null) {
                if (memberMyList.getCreatorUID() == UserConfig.getInstance().getNewUID()) {
                    clubID = memberMyList.getClubID();
                    long len = ClubUtil.getAddApplyForListCount(clubID);
                    if (len > 0) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public synchronized void startRemindTimer() {
        // Clearing the flag lets a running loop exit at its next check; an old loop and a new one
        // read the same flag and counter.
        if (isRunTimer) {
            stopRemindTimer();
        }
        if (ClubUtil.isHasMyClub()) {
            TB_ClubMyList memberMyList = ClubUtil.getTB_ClubMyList(0);
            if (memberMyList != null) {
                if (memberMyList.getCreatorUID() == UserConfig.getInstance().getNewUID()) {
                    clubID = memberMyList.getClubID();
                    isRunTimer = true;
                    secReceiveTimer = 0;
                    fixedThreadPool.execute(new Runnable() {
                        @Override
                        public void run() {
                            while (isRunTimer) {
                                try {
                                    Thread.sleep(100);
                                    secReceiveTimer++;
                                    // Equality, not >=, so each start sends the message once; the
                                    // loop keeps counting past 600 until the flag is cleared.
                                    if (secReceiveTimer == RemindTimer_CheckTime) {
                                        handlerReceiveTimer.sendEmptyMessage(Msg_DLoad_AddApplyForList);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    });
                    LogUtil.d(TAG, "打开 RemindTimer");
                }
            }
        }
    }

    public synchronized void stopRemindTimer() {
        isRunTimer = false;
        LogUtil.d(TAG, "关闭 RemindTimer");
    }

    private final int Msg_DLoad_AddApplyForList = 1;
    /**
     * Built with no Looper argument, so messages are handled on the thread that creates this
     * manager, which must have a Looper.
     */
    private Handler handlerReceiveTimer = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case Msg_DLoad_AddApplyForList:
                    // The timer stops before downloading. onResponse and onFailure start it
                    // again.
                    stopRemindTimer();
                    // When the manager screen is open no download runs, so no callback restarts
                    // the timer and polling stays stopped.
                    if (!isInClubManagerActivity) {
                        startDLoadAddApplyFor();
                    }
                    break;
            }
            super.handleMessage(msg);
        }
    };

    private synchronized void startDLoadAddApplyFor() {
        LogUtil.d(TAG, "开始下载 AddApplyFor");
        ClubUtil.downLoadApplyForList(clubID, UserConfig.getInstance().getNewUID(), mApplyforListListner);
    }

    private OkHttpGetApplyforList.ApplyforListListner mApplyforListListner = new OkHttpGetApplyforList.ApplyforListListner() {
        @Override
        public void onResponse() {
            boolean HasAddApplyFor = false;
            // Recounts through ClubUtil after the download; any count above zero means requests
            // are pending.
            long len = ClubUtil.getAddApplyForListCount(clubID);
            if (len > 0) {
                HasAddApplyFor = true;
            }
            LogUtil.d(TAG, "AddApplyFor onResponse：" + HasAddApplyFor);
            if (mAddApplyforRemindManagerListener != null) {
                mAddApplyforRemindManagerListener.onHasAddApplyFor(HasAddApplyFor);
            }
            startRemindTimer();
        }

        @Override
        public void onFailure(int errID) {
            LogUtil.d(TAG, "AddApplyFor onFailure：" + errID);
            // Failures are not passed to the listener; the timer just restarts for the next try.
            startRemindTimer();
        }
    };
}
