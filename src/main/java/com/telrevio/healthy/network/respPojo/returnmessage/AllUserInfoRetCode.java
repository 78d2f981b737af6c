package com.telrevio.healthy.network.respPojo.returnmessage;

import com.telrevio.healthy.moldel.AllInfoData;

/**
 * Answer with all of a user's data.
 */
public class AllUserInfoRetCode extends RetCode {
    private AllInfoData data;

    public AllInfoData getData() {
        return data;
    }

    public void setData(AllInfoData data) {
        this.data = data;
    }
}
