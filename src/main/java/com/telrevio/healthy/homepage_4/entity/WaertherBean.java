/*
 * Weather snapshot for one city: description, temperature, city id, PM2.5, tips and city name, all
 * kept as strings. It implements Parcelable: writeToParcel writes the six strings in declaration
 * order, and the Parcel constructor reads them back in that order; CREATOR exposes that
 * constructor to Android. The fields are public and also have getters and setters, so both routes
 * change the same value.
 */
package com.telrevio.healthy.homepage_4.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 天气类
 */
public class WaertherBean implements Parcelable {
    public String weather;//天气
    public String temperature;//温度
    public String cityId;//城市id
    public String pm2_5;
    public String tips;
    public String cityName;

    public String getWeather() {
        return weather;
    }

    public void setWeather(String weather) {
        this.weather = weather;
    }

    public String getTemperature() {
        return temperature;
    }

    public void setTemperature(String temperature) {
        this.temperature = temperature;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getPm2_5() {
        return pm2_5;
    }

    public void setPm2_5(String pm2_5) {
        this.pm2_5 = pm2_5;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    /**
     * Returns the same static CREATOR instance; the framework itself reads the field, not this
     * getter.
     */
    public static Creator<WaertherBean> getCREATOR() {
        return CREATOR;
    }

    @Override
    public String toString() {
        return "WaertherBean{" +
                "weather='" + weather + '\'' +
                ", temperature='" + temperature + '\'' +
                ", cityId=" + cityId +
                ", pm2_5='" + pm2_5 + '\'' +
                ", tips='" + tips + '\'' +
                ", cityName='" + cityName + '\'' +
                '}';
    }

    /**
     * Returns 0 because only strings are written and no file descriptor is involved.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order must stay in step with the reads in the Parcel constructor, since a
        // parcel keeps no field names.
        dest.writeString(this.weather);
        dest.writeString(this.temperature);
        dest.writeString(this.cityId);
        dest.writeString(this.pm2_5);
        dest.writeString(this.tips);
        dest.writeString(this.cityName);
    }

    /**
     * Needed alongside the Parcel constructor so the class can still be built empty and filled
     * through its setters.
     */
    public WaertherBean() {
    }

    /**
     * Reads the six strings in the order they were written; a field written as null comes back as
     * null.
     */
    protected WaertherBean(Parcel in) {
        this.weather = in.readString();
        this.temperature = in.readString();
        this.cityId = in.readString();
        this.pm2_5 = in.readString();
        this.tips = in.readString();
        this.cityName = in.readString();
    }

    /**
     * Android looks up this public static field by the name CREATOR to rebuild instances from a
     * Parcel.
     */
    public static final Creator<WaertherBean> CREATOR = new Creator<WaertherBean>() {
        @Override
        public WaertherBean createFromParcel(Parcel source) {
            return new WaertherBean(source);
        }

        @Override
        public WaertherBean[] newArray(int size) {
            // Returns an array of nulls sized for the framework to fill.
            return new WaertherBean[size];
        }
    };
}
