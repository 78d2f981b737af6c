package com.telrevio.healthy.manager;

/**
 * Runs the band writes of the schedule screens one batch at a time and reports each batch to the
 * screen: result 0 success, 1 write failed, 2 Bluetooth disconnected, 3 timeout; state 0 the link
 * came up, 1 the link went down, 2 schedule/alarm data, 4 device information.
 */
public class ScheduleWriteQueueManager {

    public static final int RESULT_SUCCESS = 0;
    public static final int RESULT_FAIL = 1;
    public static final int RESULT_BREAK = 2;
    public static final int RESULT_TIMEOUT = 3;

    public static final int STATE_CONNECTED = 0;
    public static final int STATE_DISCONNECTED = 1;
    public static final int STATE_DATA = 2;
    public static final int STATE_DEVICE_INFO = 4;

    public interface QueueManagerResult {
        void onResult(int result, int state);
    }

    /** One batch of writes; returns false when the band could not take it. */
    public interface WriteJob {
        boolean write();
    }

    private QueueManagerResult mQueueManagerResult;
    private boolean isBusyWriting;

    public void setQueueManagerResult(QueueManagerResult queueManagerResult) {
        mQueueManagerResult = queueManagerResult;
    }

    public boolean isBusyWriting() {
        return isBusyWriting;
    }

    public void clearBusyWrite() {
        isBusyWriting = false;
    }

    /** Runs the job and reports its result; a disconnected band gets RESULT_BREAK. */
    public int run(boolean connected, int state, WriteJob job) {
        if (!connected) {
            report(RESULT_BREAK, state);
            return RESULT_BREAK;
        }
        isBusyWriting = true;
        int result;
        try {
            result = job.write() ? RESULT_SUCCESS : RESULT_FAIL;
        } finally {
            isBusyWriting = false;
        }
        report(result, state);
        return result;
    }

    public void report(int result, int state) {
        if (mQueueManagerResult != null) {
            mQueueManagerResult.onResult(result, state);
        }
    }
}
