package com.telrevio.healthy.moldel;

/**
 * Today's next reminder still to come: its type (0 none, 1 a schedule, 2 an open alarm) and its
 * time (hour, minute).
 */
public class RecentNotification {
    private int type;
    private int hour;
    private int minute;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getHour() {
        return hour;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public int getMinute() {
        return minute;
    }

    public void setMinute(int minute) {
        this.minute = minute;
    }
}
