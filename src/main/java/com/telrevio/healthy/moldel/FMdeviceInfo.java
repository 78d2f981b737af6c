/*
 * Holds a device's model, OAD mode, software and hardware versions and BLE address, and renders
 * them either as JSON through Gson or as a short log string.
 */
package com.telrevio.healthy.moldel;

import com.google.gson.Gson;

public class FMdeviceInfo {

    /**
     * Defaults to an empty string, while the other reference fields start as null, so toString
     * prints model as empty rather than null until it is set.
     */
    private String model = "";

    private int oadmode;
    private String swversion;
    private int HwVersion;
    private String bleAddr;
    private long intSwversion;

    public int getHwVersion() {
        return HwVersion;
    }

    public void setHwVersion(int hwVersion) {
        this.HwVersion = hwVersion;
    }

    public String getBleAddr() {
        return bleAddr;
    }

    public void setBleAddr(String bleAddr) {
        this.bleAddr = bleAddr;
    }

    public long getIntSwversion() {
        return intSwversion;
    }

    public void setIntSwversion(long intSwversion) {
        this.intSwversion = intSwversion;
    }


    public String getSwversion() {
        return swversion;
    }

    public void setSwversion(String swversion) {
        this.swversion = swversion;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public int getOadmode() {
        return oadmode;
    }

    public void setOadmode(int oadmode) {
        this.oadmode = oadmode;
    }

    /**
     * Gson uses the field names as keys, so the hardware version appears as "HwVersion" with a
     * capital H. A default Gson also leaves out fields that are still null.
     */
    public String toJson(){
        Gson gson = new Gson();
        return gson.toJson(this);
    }

    @Override
    public String toString() {
        // Prints only model, oadmode and swversion; the hardware version, BLE address and numeric
        // software version are left out.
        return "FMdeviceInfo [model=" + model + ", oadmode=" + oadmode + ", swversion=" + swversion + "]";
    }
}
