/*
 * Pairs RetCode's status fields with data, the list of DeviceList entries.
 */
package com.telrevio.healthy.network.respPojo.returnmessage.device;

import com.telrevio.healthy.network.respPojo.returnmessage.RetCode;

import com.telrevio.healthy.network.respPojo.returnmessage.device.DeviceList;
import java.util.List;

/**
 * Answer with the user's devices.
 */
public class DeviceListReturnMessage extends RetCode {
    /**
     * This is null when unset, and getData hands back this same list rather than a copy, so edits
     * to it change this message.
     */
    private List<DeviceList> data;

    public List<DeviceList> getData() {
        return data;
    }

    public void setData(List<DeviceList> data) {
        this.data = data;
    }
}
