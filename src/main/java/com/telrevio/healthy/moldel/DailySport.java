/*
 * Holds one day's step, distance and calorie totals read from a wearable, plus upload bookkeeping
 * fields. The two parse methods fill a new record from a GATT characteristic or from a raw byte
 * array, scaling raw tenths to units. They return null when the layout is not recognised or
 * reading fails. toJson gives a Gson view of the record for logging.
 */
package com.telrevio.healthy.moldel;

import android.bluetooth.BluetoothGattCharacteristic;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.telrevio.healthy.util.ByteUtil;
import com.telrevio.healthy.util.LogUtil;

import java.util.Arrays;

public class DailySport {
    private int day;
    private int month;
    private int year;
    private int steps;  //步数
    private float distance;//距离
    private float calorie;//卡路里
    private String daily_date;//日期
    private int oldornew; //12为旧设备 16为新设备
    private long timestamp;

    private int _uploaded = 0;
    private int _converted = 0;
    private String __chamobile__ = "";

    /**
     * A new record has zero totals, a DateUtil year-month string as daily_date and its creation
     * time as timestamp. Both parse methods overwrite daily_date with a year-month-day string.
     */
    public DailySport() {
        this.steps = 0;
        this.distance = 0;
        this.calorie = 0;
        daily_date = new DateUtil().getYyyyMMDate();
        timestamp = new DateUtil().getUnixTimestamp();
    }

    /**
     * Reads seven values in a fixed order: steps, distance, calorie, timestamp, _uploaded,
     * _converted, __chamobile__. Whatever writes the Parcel must use the same order. Day, month,
     * year, bcc and oldornew stay 0, and daily_date stays null.
     */
    private DailySport(Parcel in) {
        steps = in.readInt();
        distance = in.readFloat();
        calorie = in.readFloat();
        timestamp = in.readLong();
        _uploaded = in.readInt();
        _converted = in.readInt();
        __chamobile__ = in.readString();
    }

    //解析自己的byte数据
    public static DailySport parse(BluetoothGattCharacteristic characteristic) {
        DailySport dailySport = new DailySport();
        // Only 12-byte and 16-byte values are accepted. Any other length returns null, so callers
        // must check the result.
        if (characteristic.getValue().length == 12) {
            try {
                // getIntValue reads little-endian from the given byte offset. In the 12-byte
                // layout, steps are at 0, distance at 4 and calories at 8, while year, month, day
                // and bcc stay 0.
                dailySport.setSteps(characteristic.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT32, 0));
                float distans = characteristic.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT32, 4);
                // Converts raw tenths to units: a raw value of 1234 gives 123.4.
                distans = distans * 0.1f;
                dailySport.setDistance(distans);
                float calorie = characteristic.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT32, 8);
                calorie = calorie * 0.1f;
                dailySport.setCalorie(calorie);
                dailySport.daily_date = new DateUtil().getYyyyMMddDate();
                dailySport.setOldornew(12);
            } catch (NullPointerException e) {
                dailySport = null;
                e.printStackTrace();
            }
        } else if (characteristic.getValue().length == 16) {
            try {
                // In the 16-byte layout, bcc is byte 0, day byte 1, month byte 2 and year byte 3.
                // Steps are a signed 32-bit value at 4, distance is at 8 and calories are at 12.
                dailySport.setBcc(characteristic.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT8, 0));
                dailySport.setYear(characteristic.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT8, 3));
                dailySport.setMonth(characteristic.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT8, 2));
                dailySport.setDay(characteristic.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT8, 1));
                dailySport.setSteps(characteristic.getIntValue(BluetoothGattCharacteristic.FORMAT_SINT32, 4));
                float distans = characteristic.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT32, 8);
                distans = distans * 0.1f;
                dailySport.setDistance(distans);
                float calorie = characteristic.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT32, 12);
                calorie = calorie * 0.1f;
                dailySport.setCalorie(calorie);
                dailySport.daily_date = new DateUtil().getYyyyMMddDate();
                dailySport.setOldornew(16);
            } catch (NullPointerException e) {
                dailySport = null;
                e.printStackTrace();
            }
        } else {
            dailySport = null;
        }
        return dailySport;
    }

    //解析手环返回的byte数据
    public static DailySport parse(byte[] val) {
        DailySport dailySport;
        try {
            dailySport = new DailySport();
            // Layout: bcc is byte 4, day 5, month 6, year 7. Steps are in bytes 8 to 11, distance
            // in 12 to 15 and calories in 16 to 19. oldornew is not set and stays 0.
            dailySport.setBcc(ByteUtil.bytesToInt(Arrays.copyOfRange(val, 4, 5)));
            dailySport.setYear(ByteUtil.bytesToInt(Arrays.copyOfRange(val, 7, 8)));
            dailySport.setMonth(ByteUtil.bytesToInt(Arrays.copyOfRange(val, 6, 7)));
            dailySport.setDay(ByteUtil.bytesToInt(Arrays.copyOfRange(val, 5, 6)));
            dailySport.setSteps(ByteUtil.bytesToInt(Arrays.copyOfRange(val, 8, 12)));
            float distans = ByteUtil.bytesToInt(Arrays.copyOfRange(val, 12, 16));
            distans = distans * 0.1f;
            dailySport.setDistance(distans);
            float calorie = ByteUtil.bytesToInt(Arrays.copyOfRange(val, 16, 20));
            calorie = calorie * 0.1f;
            dailySport.setCalorie(calorie);
            dailySport.daily_date = (new DateUtil().getYyyyMMddDate());
            LogUtil.i("从手环出来日冻结数据---------------------->", dailySport.toJson());
        } catch (Exception e) {
            dailySport = null;
            e.printStackTrace();
        }
        return dailySport;
    }

    public int getBcc() {
        return bcc;
    }

    public void setBcc(int bcc) {
        this.bcc = bcc;
    }

    /**
     * Taken from the first field of each dated layout; it stays 0 in the 12-byte layout.
     */
    private int bcc;

    public String toJson() {
        Gson gson = new Gson();
        // Gson serializes every instance field, including the bookkeeping ones.
        return gson.toJson(this);
    }

    public int getOldornew() {
        return oldornew;
    }

    public void setOldornew(int oldornew) {
        this.oldornew = oldornew;
    }

    public boolean isLive() {
        // True only when year, month and day all equal 255, the largest unsigned byte. The 12-byte
        // layout leaves them at 0, so its records never match.
        return year == 255 && month == 255 && day == 255;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public int getSteps() {
        return steps;
    }

    public void setSteps(int steps) {
        this.steps = steps;
    }

    public float getDistance() {
        return distance;
    }

    public void setDistance(float distance) {
        this.distance = distance;
    }

    public float getCalorie() {
        return calorie;
    }

    public void setCalorie(float calorie) {
        this.calorie = calorie;
    }

    public String getDaily_date() {
        return daily_date;
    }

    public void setDaily_date(String daily_date) {
        this.daily_date = daily_date;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public int get_uploaded() {
        return _uploaded;
    }

    public void set_uploaded(int _uploaded) {
        this._uploaded = _uploaded;
    }

    public int get_converted() {
        return _converted;
    }

    public void set_converted(int _converted) {
        this._converted = _converted;
    }

    public String get__chamobile__() {
        return __chamobile__;
    }

    public void set__chamobile__(String __chamobile__) {
        this.__chamobile__ = __chamobile__;
    }

    /**
     * Builds instances through the private Parcel constructor, so that constructor's read order
     * defines the format.
     */
    public static final Parcelable.Creator<DailySport> CREATOR = new Parcelable.Creator<DailySport>() {
        @Override
        public DailySport createFromParcel(Parcel in) {
            return new DailySport(in);
        }

        @Override
        public DailySport[] newArray(int size) {
            return new DailySport[size];
        }
    };
}
