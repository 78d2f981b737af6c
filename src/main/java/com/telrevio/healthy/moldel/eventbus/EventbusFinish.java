package com.telrevio.healthy.moldel.eventbus;

/**
 * Event between screens: the action code tells what finished, data carries a number with it
 * (a uid or a count).
 */
public class EventbusFinish {
    private int action;
    private long data;

    public EventbusFinish() {
    }

    public EventbusFinish(int action) {
        this.action = action;
    }

    public int getAction() {
        return action;
    }

    public void setAction(int action) {
        this.action = action;
    }

    public long getData() {
        return data;
    }

    public void setData(long data) {
        this.data = data;
    }
}
