/*
 * A scale reading as it came in, kept as a LitePal row: weight, impedance, a unit code, a record
 * id, the time as text and the scale's MAC address. The class only stores and returns these
 * values; no unit conversion happens here.
 */
package com.telrevio.healthy.SQLiteTable.weight;

import org.litepal.crud.DataSupport;

/**
 * Table of the app's local store (LitePal): one row per record, a column per field.
 */
public class TB_rawWeightData extends DataSupport {
    private int impedance;
    private String macaddr;
    private int unit;
    private float weight;
    private int weightid;
    /**
     * Time kept as text; it is not parsed here.
     */
    private String weightime;

    public int getImpedance() {
        return impedance;
    }

    public void setImpedance(int impedance) {
        this.impedance = impedance;
    }

    public String getMacaddr() {
        return macaddr;
    }

    public void setMacaddr(String macaddr) {
        this.macaddr = macaddr;
    }

    public int getUnit() {
        return unit;
    }

    public void setUnit(int unit) {
        this.unit = unit;
    }

    public float getWeight() {
        return weight;
    }

    public void setWeight(float weight) {
        this.weight = weight;
    }

    public int getWeightid() {
        return weightid;
    }

    public void setWeightid(int weightid) {
        this.weightid = weightid;
    }

    public String getWeightime() {
        return weightime;
    }

    public void setWeightime(String weightime) {
        this.weightime = weightime;
    }
}
