/*
 * Holds one exercise entry of a plan: descriptive text, intensity, weekly and daily calorie
 * figures, category codes, a target range with unit, an interval, a reminder flag and the chosen
 * weekdays. It implements Parcelable so it can move between Android components. writeToParcel
 * writes sixteen fields in a fixed order, and the Parcel constructor reads them back in that same
 * order; CREATOR connects that constructor to the framework. Adding, removing or reordering a
 * field means changing both methods together, or the values read back shift into the wrong fields.
 */
package com.telrevio.healthy.homepage_4.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class PlanList1 implements Parcelable {
    private String name;                     // 名字
    private String forPeople;                // 适合人群
    private String forTarget;                // 适合目标
    private double intensity;                // 强度
    private double caloriePerWeek;           // 每周消耗热量（UEE）
    private double dayCalorie;           // 每天消耗热量（UEE）
    private String info;                     // 摘要
    private String attention;                // 注意事项
    private int type;                        // 分类
    private int sub_type;                    //. 子分类
    /**
     * Together with max this bounds the target value; nothing here enforces min <= max.
     */
    private int min;                         //. 最小目标值
    private int max;                         //. 最大目标值
    private String unit;                     //. 单位
    private int interval;                    //. 间隔时间
    /**
     * This is an int flag rather than a boolean, so it goes through the parcel with writeInt and
     * readInt.
     */
    private int hasNoticeTime;               //. 是否开启了提醒
    /**
     * This stays null until setDoDay or the Parcel constructor assigns it. getDoDay returns the
     * live list, so changes made through it change this object.
     */
    private List<Integer> doDay;             //. 需要做的星期，已选择的放进去

    public double getDayCalorie() {
        return dayCalorie;
    }

    public void setDayCalorie(double dayCalorie) {
        this.dayCalorie = dayCalorie;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getForPeople() {
        return forPeople;
    }

    public void setForPeople(String forPeople) {
        this.forPeople = forPeople;
    }

    public String getForTarget() {
        return forTarget;
    }

    public void setForTarget(String forTarget) {
        this.forTarget = forTarget;
    }

    public double getIntensity() {
        return intensity;
    }

    public void setIntensity(double intensity) {
        this.intensity = intensity;
    }

    public double getCaloriePerWeek() {
        return caloriePerWeek;
    }

    public void setCaloriePerWeek(double caloriePerWeek) {
        this.caloriePerWeek = caloriePerWeek;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getAttention() {
        return attention;
    }

    public void setAttention(String attention) {
        this.attention = attention;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getSub_type() {
        return sub_type;
    }

    public void setSub_type(int sub_type) {
        this.sub_type = sub_type;
    }

    public int getMin() {
        return min;
    }

    public void setMin(int min) {
        this.min = min;
    }

    public int getMax() {
        return max;
    }

    public void setMax(int max) {
        this.max = max;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public int getInterval() {
        return interval;
    }

    public void setInterval(int interval) {
        this.interval = interval;
    }

    public int getHasNoticeTime() {
        return hasNoticeTime;
    }

    public void setHasNoticeTime(int hasNoticeTime) {
        this.hasNoticeTime = hasNoticeTime;
    }

    public List<Integer> getDoDay() {
        return doDay;
    }

    public void setDoDay(List<Integer> doDay) {
        this.doDay = doDay;
    }

    @Override
    public String toString() {
        return "PlanList1{" +
                "name='" + name + '\'' +
                ", forPeople='" + forPeople + '\'' +
                ", forTarget='" + forTarget + '\'' +
                ", intensity=" + intensity +
                ", caloriePerWeek=" + caloriePerWeek +
                ", info='" + info + '\'' +
                ", attention='" + attention + '\'' +
                ", type=" + type +
                ", sub_type=" + sub_type +
                ", min=" + min +
                ", max=" + max +
                ", unit='" + unit + '\'' +
                ", interval=" + interval +
                ", hasNoticeTime=" + hasNoticeTime +
                ", doDay=" + doDay +
                '}';
    }

    /**
     * Returns 0 because no field holds a file descriptor, which is the only content flag this
     * method reports.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.forPeople);
        dest.writeString(this.forTarget);
        dest.writeDouble(this.intensity);
        dest.writeDouble(this.caloriePerWeek);
        dest.writeDouble(this.dayCalorie);
        dest.writeString(this.info);
        dest.writeString(this.attention);
        dest.writeInt(this.type);
        dest.writeInt(this.sub_type);
        dest.writeInt(this.min);
        dest.writeInt(this.max);
        dest.writeString(this.unit);
        dest.writeInt(this.interval);
        dest.writeInt(this.hasNoticeTime);
        // writeList tags each Integer with its type, so readList can rebuild the elements on the
        // other side.
        dest.writeList(this.doDay);
    }

    /**
     * An explicit no-arg constructor is needed because declaring the Parcel constructor removes
     * the implicit one. Every field keeps its default value.
     */
    public PlanList1() {
    }

    /**
     * The read order must mirror writeToParcel exactly. A parcel carries no field names, so the
     * third string read is always taken as forTarget, the first double as intensity, and so on.
     */
    protected PlanList1(Parcel in) {
        this.name = in.readString();
        this.forPeople = in.readString();
        this.forTarget = in.readString();
        this.intensity = in.readDouble();
        this.caloriePerWeek = in.readDouble();
        this.dayCalorie = in.readDouble();
        this.info = in.readString();
        this.attention = in.readString();
        this.type = in.readInt();
        this.sub_type = in.readInt();
        this.min = in.readInt();
        this.max = in.readInt();
        this.unit = in.readString();
        this.interval = in.readInt();
        this.hasNoticeTime = in.readInt();
        // readList appends into an existing list and does not return one, so the list must be
        // created first.
        this.doDay = new ArrayList<Integer>();
        // Integer's class loader lets readList resolve the element type that writeList recorded.
        in.readList(this.doDay, Integer.class.getClassLoader());
    }

    /**
     * Android's Parcelable machinery looks up a public static field named exactly CREATOR to
     * rebuild instances.
     */
    public static final Creator<PlanList1> CREATOR = new Creator<PlanList1>() {
        @Override
        public PlanList1 createFromParcel(Parcel source) {
            return new PlanList1(source);
        }

        @Override
        public PlanList1[] newArray(int size) {
            // Returns an array of nulls that the framework fills when it unparcels an array of
            // PlanList1.
            return new PlanList1[size];
        }
    };
}
