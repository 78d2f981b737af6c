/*
 * Response type that adds a SettingData payload to RetCode's fields; data stays null until set.
 */
package com.telrevio.healthy.network.reqpojo.device;

import com.telrevio.healthy.network.respPojo.returnmessage.RetCode;

public class DownloadDeviceSetting extends RetCode{
    SettingData data;

    public SettingData getData() {
        return data;
    }

    public void setData(SettingData data) {
        this.data = data;
    }
}
