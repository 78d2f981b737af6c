package com.telrevio.healthy.moldel;

/**
 * Answer of the firmware check; needupdate tells whether a newer firmware waits.
 */
public class FwupdateResponse {
    private int needupdate;

    public int getNeedupdate() {
        return needupdate;
    }

    public void setNeedupdate(int needupdate) {
        this.needupdate = needupdate;
    }
}
