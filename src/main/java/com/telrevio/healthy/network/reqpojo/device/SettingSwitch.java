/*
 * Pairs a switch's type with its integer value; both default to 0 and are stored and returned
 * unchanged, so a 0 can also mean the field was never set.
 */
package com.telrevio.healthy.network.reqpojo.device;

/**
 * One switch of a device model's settings.
 */
public class SettingSwitch {
    private int type;
    private int valueInt;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getValueInt() {
        return valueInt;
    }

    public void setValueInt(int valueInt) {
        this.valueInt = valueInt;
    }
}
