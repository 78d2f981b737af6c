package com.pelmenex.android_pelmenex_ble.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * A band seen in a scan: name, MAC address and signal strength. Two entries are the same band
 * when their addresses match. A list of them is kept across a screen's restart (Parcelable).
 */
public class WristBand implements Serializable, Parcelable {
    private String name;
    private String address;
    private int rssi;

    public WristBand(String name, String address, int rssi) {
        this.name = name;
        this.address = address;
        this.rssi = rssi;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public int getRssi() {
        return rssi;
    }

    public static final Creator<WristBand> CREATOR = new Creator<WristBand>() {
        @Override
        public WristBand createFromParcel(Parcel in) {
            return new WristBand(in.readString(), in.readString(), in.readInt());
        }

        @Override
        public WristBand[] newArray(int size) {
            return new WristBand[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(address);
        dest.writeInt(rssi);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof WristBand)) return false;
        WristBand other = (WristBand) o;
        return address == null ? other.address == null : address.equals(other.address);
    }

    @Override
    public int hashCode() {
        return address == null ? 0 : address.hashCode();
    }

    @Override
    public String toString() {
        return "WristBand{name=" + name + ", address=" + address + ", rssi=" + rssi + "}";
    }
}
