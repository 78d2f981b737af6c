package com.pelmenex.data_link.device;

public class DeviceInfo {
    /** The band's model name; empty when no band is bound. */
    public String dev_modle;
    /** Firmware version and serial number, as the band reported them (null until it has). */
    public String swversion;
    public String snCode;
    private int dfuModel;

    public int getDfuModel() {
        return dfuModel;
    }

    public void setDfuModel(int dfuModel) {
        this.dfuModel = dfuModel;
    }
}
