package com.telrevio.healthy.moldel;

/**
 * One stretch of a night: its length in minutes, its kind (0 awake, 1 deep, 2 light) and its start
 * (minutes of the day).
 */
public class SleepStatusFlag {
    private final int time;
    private final int deepFlag;
    private final int startTime;

    public SleepStatusFlag(int time, int deepFlag, int startTime) {
        this.time = time;
        this.deepFlag = deepFlag;
        this.startTime = startTime;
    }

    public int getTime() {
        return time;
    }

    public int isDeepFlag() {
        return deepFlag;
    }

    public int getStartTime() {
        return startTime;
    }
}
