/*
 * Describes one home-page card: a type code chooses the kind of card, and the card also holds its
 * name, text value, colour flags and order. The constants pair most type codes with a unit suffix,
 * but codes -1, 1, 800 and 900 have no suffix constant. Because the class is Serializable, any
 * non-null recentNotification or waertherBean must be serializable too, or writing the card throws
 * NotSerializableException.
 */
package com.telrevio.healthy.homepage_4.entity;

import android.graphics.Color;

import com.telrevio.healthy.moldel.RecentNotification;

import java.io.Serializable;

/***
 * 首页显示的数据类
 * value 是显示的数值  unit_format 是用来显示的单位
 */
public class HealthyShowData implements Serializable {
    //附加的类型
    public static final int TYPE_ADD = -1;
    public static final int TYPE_HEALTHY_ELE = 1;
    /**
     * Code 100 pairs with the kcal suffix declared just below under an OUT name.
     */
    public static final int TYPE_HEALTHY_KLL_IN = 100;
    public static final String TYPE_HEALTHY_KLL_OUT_SUFFIX = "kcal";
    //步行
    public static final int TYPE_HEALTHY_FOOT = 200;
    public static final String TYPE_HEALTHY_FOOT_SUFFIX = "step";
    public static final int TYPE_HEALTHY_SPORT_2 = 400;
    public static final String TYPE_HEALTHY_SPORT_SUFFIX = "kcal";
    public static final int TYPE_HEALTHYL_HEART_6 = 600;
    public static final String TYPE_HEALTHYL_HEART_SUFFIX = "bpm";
    public static final int TYPE_HEALTHY_SLEEP_5 = 700;
    public static final String TYPE_HEALTHY_SLEEP_SUFFIX_H = "h";
    public static final String TYPE_HEALTHY_SLEEP_SUFFIX_M = "m";
    public static final int TYPE_HEALTHY_WEIGHT_3 = 500;
    public static final String TYPE_HEALTHY_WEIGHT_SUFFIX = "kg";
    public static final int TYPE_HEALTHY_Messenger = 800;
    public static final int TYPE_HEALTHY_Weather = 900;
    public static final int TYPE_HEALTHY_GPS = 910;
    public static final String TYPE_HEALTHY_GPS_SUFFIX_KM = "km";
    public static final int TYPE_HEALTHY_WATER = 300;
    public static final String TYPE_HEALTHY_WATER_SUFFIX = "cup";

    public RecentNotification recentNotification;

    /**
     * Created eagerly, so a card never starts with a null weather object.
     */
    public WaertherBean waertherBean = new WaertherBean(); //天气的实体
    /**
     * Stays black unless the constructor receives a nonzero colour.
     */
    public int rightTopTextColor = Color.BLACK;


    public boolean isUpdataShow = false;

    /** Whether the last band sync changed this card's value (it then reads "updated"); cleared when a sync starts. */
    public boolean refreshStatus;

    public int status = 1;

    //类型
    public int type;
    //名字
    public String name;
    //数值
    public String value = "";


    //单位的格式化
    public String unit_format;
    public int orderId;

    @Override
    public String toString() {
        return "HealthyShowData{" +
                ", name='" + name + '\'' +
                ", type=" + type +
                ", value='" + value + '\'' +
                ", valueUnit=" + valueUnit +
                '}';
    }

    /**
     * valueUnit is not set by the constructor and stays 0 until a caller assigns it.
     */
    public int valueUnit;

    /**
     * Example: passing color 0 keeps Color.BLACK, while any other int, such as Color.RED, replaces
     * it. orderId, status, valueUnit and recentNotification are left for the caller to set.
     */
    public HealthyShowData(int type, String value, String name, String unit_format, boolean isUp, int color) {
        this.type = type;
        this.value = value;
        this.name = name;

        this.unit_format = unit_format;
        isUpdataShow = isUp;
        if (color != 0) {
            rightTopTextColor = color;
        }
    }

}
