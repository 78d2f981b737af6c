/*
 * Response extending RetCode with a list of WeightData entries in data; the field stays null until
 * setData supplies one.
 */
package com.telrevio.healthy.network.respPojo.returnmessage.WifiScale;

import com.telrevio.healthy.network.respPojo.returnmessage.RetCode;

import java.util.List;

public class WifiScaleResp extends RetCode {
    List<WeightData> data;

    public List<WeightData> getData() {
        return data;
    }

    public void setData(List<WeightData> data) {
        this.data = data;
    }
}
