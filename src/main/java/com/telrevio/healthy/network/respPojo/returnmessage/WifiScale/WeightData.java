/*
 * Plain holder of one scale reading: the scale's MAC address, the measured impedance, a unit code,
 * an id, a time string and the weight. Each field is read and written through its own getter and
 * setter, with no checks.
 */
package com.telrevio.healthy.network.respPojo.returnmessage.WifiScale;

/**
 * One raw reading of the Wi-Fi scale (unit 1 pound, 3 half-kilo, else kilo).
 */
public class WeightData {
    private String macaddr;
    private int impedance;
    /**
     * Setting unit does not convert weight, so a reader must apply the unit itself.
     */
    private int unit;
    private int weightid;
    /**
     * This is kept as the text it arrived in, and nothing here parses it.
     */
    private String weightime;
    private float weight;

    public String getMacaddr() {
        return macaddr;
    }

    public void setMacaddr(String macaddr) {
        this.macaddr = macaddr;
    }

    public int getImpedance() {
        return impedance;
    }

    public void setImpedance(int impedance) {
        this.impedance = impedance;
    }

    public int getUnit() {
        return unit;
    }

    public void setUnit(int unit) {
        this.unit = unit;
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

    public float getWeight() {
        return weight;
    }

    public void setWeight(float weight) {
        this.weight = weight;
    }
}
