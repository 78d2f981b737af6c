/*
 * Builds a HeartRateDetail record either by slicing a raw byte packet at fixed offsets or by
 * copying the matching getters of a DataDetailHeart, then exposes each value through plain getters
 * and setters. Both parse overloads set the same nineteen fields: a sport type, start and end
 * values, a total energy, and five groups of time, energy and one-byte value labelled r1 to r5.
 * The byte overload scales every energy reading to one decimal place, while the DataDetailHeart
 * overload stores energies exactly as that object reports them. toString lists every field for
 * logging.
 */
package com.telrevio.healthy.moldel.version_3.heartrate;

import android.content.Context;

import com.telrevio.healthy.moldel.version_3.Result;
import com.telrevio.healthy.util.ByteUtil;
import com.melsavia.blemidautumn.heart.model.melsavia.DataDetailHeart;

import java.util.Arrays;

public class HeartRateDetail extends Result {

    private static final long serialVersionUID = 1L;

    private int sport_type;
    private int start_time;
    private int end_time;
    private float energy;
    /**
     * The r1 to r5 fields form five parallel groups: rNTime, rNEnergy and rNHr share the index N,
     * and the byte parse reads each kind from consecutive offsets in N order.
     */
    private int r1Time;
    private int r2Time;
    private int r3Time;
    private int r4Time;
    private int r5Time;
    private float r1Energy;
    private float r2Energy;
    private float r3Energy;
    private float r4Energy;
    private float r5Energy;
    private int r1Hr;
    private int r2Hr;
    private int r3Hr;
    private int r4Hr;
    private int r5Hr;

    /**
     * Reads offsets 9 through 40 of datas; bytes 0 to 8 are not read here. Each slice goes through
     * ByteUtil.bytesToInt, so the byte order of the two-byte fields is whatever that helper uses.
     * A null array throws NullPointerException, and an array shorter than 40 bytes throws
     * ArrayIndexOutOfBoundsException from copyOfRange. With exactly 40 bytes, copyOfRange
     * zero-pads the last one-byte slice instead of failing.
     */
    public static HeartRateDetail parse(byte[] datas, Context context) {
        HeartRateDetail detial = new HeartRateDetail();
        //sportType
        int type = ByteUtil.bytesToInt(Arrays.copyOfRange(datas, 9, 10));
        detial.setSport_type(type);
        // The two-byte fields start at offset 10: start at 10-11, end at 12-13 and energy at
        // 14-15.
        int start_time = ByteUtil.bytesToInt(Arrays.copyOfRange(datas, 10, 12));
        detial.setStart_time(start_time);
        int end_time = ByteUtil.bytesToInt(Arrays.copyOfRange(datas, 12, 14));
        detial.setEnd_time(end_time);
        // The stored value is the raw count divided by ten, kept to one decimal place. For
        // example, raw 1234 times 0.1 times 10.0 is about 1234.0; Math.round turns that into the
        // long 1234, and dividing by 10.0f gives 123.4f. Multiplying by 10 before rounding keeps
        // the tenths digit instead of rounding to a whole number. It also absorbs double error
        // such as 123.40000000000001.
        float energy = (Math.round(ByteUtil.bytesToInt(Arrays.copyOfRange(datas, 14, 16)) * 0.1 * 10.0) / 10.0f);
        detial.setEnergy(energy);

        // The five rNTime values are consecutive two-byte fields from offset 16 to 25.
        int r1Time = ByteUtil.bytesToInt(Arrays.copyOfRange(datas, 16, 18));
        detial.setR1Time(r1Time);
        int r2Time = ByteUtil.bytesToInt(Arrays.copyOfRange(datas, 18, 20));
        detial.setR2Time(r2Time);
        int r3Time = ByteUtil.bytesToInt(Arrays.copyOfRange(datas, 20, 22));
        detial.setR3Time(r3Time);
        int r4Time = ByteUtil.bytesToInt(Arrays.copyOfRange(datas, 22, 24));
        detial.setR4Time(r4Time);
        int r5Time = ByteUtil.bytesToInt(Arrays.copyOfRange(datas, 24, 26));
        detial.setR5Time(r5Time);

        // Each group's energy uses the same tenths scaling as the total, from offsets 26 to 35, so
        // raw 57 becomes 5.7f.
        float r1calorie = (Math.round(ByteUtil.bytesToInt(Arrays.copyOfRange(datas, 26, 28)) * 0.1 * 10.0) / 10.0f);
        detial.setR1Energy(r1calorie);
        float r2calorie = (Math.round(ByteUtil.bytesToInt(Arrays.copyOfRange(datas, 28, 30)) * 0.1 * 10.0) / 10.0f);
        detial.setR2Energy(r2calorie);
        float r3calorie = (Math.round(ByteUtil.bytesToInt(Arrays.copyOfRange(datas, 30, 32)) * 0.1 * 10.0) / 10.0f);
        detial.setR3Energy(r3calorie);
        float r4calorie = (Math.round(ByteUtil.bytesToInt(Arrays.copyOfRange(datas, 32, 34)) * 0.1 * 10.0) / 10.0f);
        detial.setR4Energy(r4calorie);
        float r5calorie = (Math.round(ByteUtil.bytesToInt(Arrays.copyOfRange(datas, 34, 36)) * 0.1 * 10.0) / 10.0f);
        detial.setR5Energy(r5calorie);

        // The rNHr values are single bytes at offsets 36 to 40, the only one-byte fields apart
        // from the sport type at 9.
        int r1Hr = ByteUtil.bytesToInt(Arrays.copyOfRange(datas, 36, 37));
        detial.setR1Hr(r1Hr);
        int r2Hr = ByteUtil.bytesToInt(Arrays.copyOfRange(datas, 37, 38));
        detial.setR2Hr(r2Hr);
        int r3Hr = ByteUtil.bytesToInt(Arrays.copyOfRange(datas, 38, 39));
        detial.setR3Hr(r3Hr);
        int r4Hr = ByteUtil.bytesToInt(Arrays.copyOfRange(datas, 39, 40));
        detial.setR4Hr(r4Hr);
        int r5Hr = ByteUtil.bytesToInt(Arrays.copyOfRange(datas, 40, 41));
        detial.setR5Hr(r5Hr);
        return detial;
    }

    /**
     * Copies each DataDetailHeart getter into the matching field with no scaling or rounding, so
     * energies keep whatever precision that object supplies. getType feeds sport_type, and the
     * rNcalorie getters feed rNEnergy. A null dataDetailHeart throws NullPointerException at the
     * first getter.
     */
    public static HeartRateDetail parse(DataDetailHeart dataDetailHeart, Context context) {
        HeartRateDetail detial = new HeartRateDetail();
        //sportType
        int type = dataDetailHeart.getType();
        detial.setSport_type(type);
        int start_time = dataDetailHeart.getStart_time();
        detial.setStart_time(start_time);
        int end_time = dataDetailHeart.getEnd_time();
        detial.setEnd_time(end_time);
        float energy = dataDetailHeart.getEnergy();
        detial.setEnergy(energy);

        int r1Time = dataDetailHeart.getR1Time();
        detial.setR1Time(r1Time);
        int r2Time = dataDetailHeart.getR2Time();
        detial.setR2Time(r2Time);
        int r3Time = dataDetailHeart.getR3Time();
        detial.setR3Time(r3Time);
        int r4Time = dataDetailHeart.getR4Time();
        detial.setR4Time(r4Time);
        int r5Time = dataDetailHeart.getR5Time();
        detial.setR5Time(r5Time);

        float r1calorie = dataDetailHeart.getR1calorie();
        detial.setR1Energy(r1calorie);
        float r2calorie = dataDetailHeart.getR2calorie();
        detial.setR2Energy(r2calorie);
        float r3calorie = dataDetailHeart.getR3calorie();
        detial.setR3Energy(r3calorie);
        float r4calorie = dataDetailHeart.getR4calorie();
        detial.setR4Energy(r4calorie);
        float r5calorie = dataDetailHeart.getR5calorie();
        detial.setR5Energy(r5calorie);

        int r1Hr = dataDetailHeart.getR1Hr();
        detial.setR1Hr(r1Hr);
        int r2Hr = dataDetailHeart.getR2Hr();
        detial.setR2Hr(r2Hr);
        int r3Hr = dataDetailHeart.getR3Hr();
        detial.setR3Hr(r3Hr);
        int r4Hr = dataDetailHeart.getR4Hr();
        detial.setR4Hr(r4Hr);
        int r5Hr = dataDetailHeart.getR5Hr();
        detial.setR5Hr(r5Hr);
        return detial;
    }


    public int getSport_type() {
        return sport_type;
    }

    public void setSport_type(int sport_type) {
        this.sport_type = sport_type;
    }

    public int getStart_time() {
        return start_time;
    }

    public void setStart_time(int start_time) {
        this.start_time = start_time;
    }

    public int getEnd_time() {
        return end_time;
    }

    public void setEnd_time(int end_time) {
        this.end_time = end_time;
    }

    public float getEnergy() {
        return energy;
    }

    public void setEnergy(float energy) {
        this.energy = energy;
    }

    public int getR1Time() {
        return r1Time;
    }

    public void setR1Time(int r1Time) {
        this.r1Time = r1Time;
    }

    public int getR2Time() {
        return r2Time;
    }

    public void setR2Time(int r2Time) {
        this.r2Time = r2Time;
    }

    public int getR3Time() {
        return r3Time;
    }

    public void setR3Time(int r3Time) {
        this.r3Time = r3Time;
    }

    public int getR4Time() {
        return r4Time;
    }

    public void setR4Time(int r4Time) {
        this.r4Time = r4Time;
    }

    public int getR5Time() {
        return r5Time;
    }

    public void setR5Time(int r5Time) {
        this.r5Time = r5Time;
    }

    public float getR1Energy() {
        return r1Energy;
    }

    public void setR1Energy(float r1Energy) {
        this.r1Energy = r1Energy;
    }

    public float getR2Energy() {
        return r2Energy;
    }

    public void setR2Energy(float r2Energy) {
        this.r2Energy = r2Energy;
    }

    public float getR3Energy() {
        return r3Energy;
    }

    public void setR3Energy(float r3Energy) {
        this.r3Energy = r3Energy;
    }

    public float getR4Energy() {
        return r4Energy;
    }

    public void setR4Energy(float r4Energy) {
        this.r4Energy = r4Energy;
    }

    public float getR5Energy() {
        return r5Energy;
    }

    public void setR5Energy(float r5Energy) {
        this.r5Energy = r5Energy;
    }

    public int getR1Hr() {
        return r1Hr;
    }

    public void setR1Hr(int r1Hr) {
        this.r1Hr = r1Hr;
    }

    public int getR2Hr() {
        return r2Hr;
    }

    public void setR2Hr(int r2Hr) {
        this.r2Hr = r2Hr;
    }

    public int getR3Hr() {
        return r3Hr;
    }

    public void setR3Hr(int r3Hr) {
        this.r3Hr = r3Hr;
    }

    public int getR4Hr() {
        return r4Hr;
    }

    public void setR4Hr(int r4Hr) {
        this.r4Hr = r4Hr;
    }

    public int getR5Hr() {
        return r5Hr;
    }

    public void setR5Hr(int r5Hr) {
        this.r5Hr = r5Hr;
    }

    /**
     * Static accessor for the fixed serialVersionUID of 1L.
     */
    public static long getSerialversionuid() {
        return serialVersionUID;
    }

    @Override
    public String toString() {
        return "HeartRateDetial{" +
                "sport_type=" + sport_type +
                ", start_time=" + start_time +
                ", end_time=" + end_time +
                ", energy=" + energy +
                ", r1Time=" + r1Time +
                ", r2Time=" + r2Time +
                ", r3Time=" + r3Time +
                ", r4Time=" + r4Time +
                ", r5Time=" + r5Time +
                ", r1Energy=" + r1Energy +
                ", r2Energy=" + r2Energy +
                ", r3Energy=" + r3Energy +
                ", r4Energy=" + r4Energy +
                ", r5Energy=" + r5Energy +
                ", r1Hr=" + r1Hr +
                ", r2Hr=" + r2Hr +
                ", r3Hr=" + r3Hr +
                ", r4Hr=" + r4Hr +
                ", r5Hr=" + r5Hr +
                '}';
    }
}
