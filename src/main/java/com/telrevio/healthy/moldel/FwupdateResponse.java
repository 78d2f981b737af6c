package com.telrevio.healthy.moldel;

/**
 * Data of the app's screens and requests, as its callers read and write it.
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
