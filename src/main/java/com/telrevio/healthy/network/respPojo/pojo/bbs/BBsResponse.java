package com.telrevio.healthy.network.respPojo.pojo.bbs;

import com.telrevio.healthy.network.respPojo.returnmessage.RetCode;

/**
 *The response class is for getting JSON response data,
 *
 */

public class BBsResponse extends RetCode {

    /**
     * Null until setData runs; code in the same package can also assign it directly.
     */
    BBSAccount data;

    public BBSAccount getData() {
        return data;
    }

    public void setData(BBSAccount data) {
        this.data = data;
    }
}
