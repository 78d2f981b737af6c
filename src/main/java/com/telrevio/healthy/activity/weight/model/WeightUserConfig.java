package com.telrevio.healthy.activity.weight.model;

import android.content.Context;
import android.content.SharedPreferences;

import com.telrevio.healthy.SQLiteTable.TB_Family;
import com.telrevio.healthy.common.MelsaviaApplication;
import com.telrevio.healthy.moldel.UserConfig;

/**
 * The scale's settings and its current user: who the next weighing belongs to (the account owner,
 * a family member or a visitor), the unit (0 kg, 1 pound, 2 jin), the paired scale, and the times
 * of the last user download and weight upload. Read from its own preferences when first used;
 * setters change memory only, save writes them back.
 */
public class WeightUserConfig {
    private static final String PREFS = "weight_user_config";
    private static WeightUserConfig instance;

    private long uid;
    private float weight;
    private boolean visitor;
    private int unitType;
    private String deviceAddress;
    private String deviceName;
    private long lastGetUserTime;
    private long lastUploadMyWeightTime;

    private WeightUserConfig() {
        SharedPreferences sp = prefs();
        uid = sp.getLong("uid", 0);
        weight = sp.getFloat("weight", 0);
        visitor = sp.getBoolean("visitor", false);
        unitType = sp.getInt("unitType", 0);
        deviceAddress = sp.getString("deviceAddress", "");
        deviceName = sp.getString("deviceName", "");
        lastGetUserTime = sp.getLong("lastGetUserTime", 0);
        lastUploadMyWeightTime = sp.getLong("lastUploadMyWeightTime", 0);
        if (uid == 0) {
            initUserInfo();
        }
    }

    public static synchronized WeightUserConfig getInstance() {
        if (instance == null) {
            instance = new WeightUserConfig();
        }
        return instance;
    }

    private static SharedPreferences prefs() {
        return MelsaviaApplication.getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public void save() {
        prefs().edit()
                .putLong("uid", uid)
                .putFloat("weight", weight)
                .putBoolean("visitor", visitor)
                .putInt("unitType", unitType)
                .putString("deviceAddress", deviceAddress)
                .putString("deviceName", deviceName)
                .putLong("lastGetUserTime", lastGetUserTime)
                .putLong("lastUploadMyWeightTime", lastUploadMyWeightTime)
                .apply();
    }

    /** The account owner becomes the scale's user again. */
    public void initUserInfo() {
        UserConfig userConfig = UserConfig.getInstance();
        uid = userConfig.getNewUID();
        weight = userConfig.getWeight();
        visitor = false;
    }

    /** A family member (or a visitor) becomes the scale's user. */
    public void setUserData(TB_Family family) {
        uid = family.getFamilyUid();
        weight = family.getWeight();
        visitor = family.getStatus() == TB_Family.STATUS_FAMILY_VISITOR;
        save();
    }

    public long getUid() {
        return uid;
    }

    public float getWeight() {
        return weight;
    }

    public boolean isVisitor() {
        return visitor;
    }

    public int getUnitType() {
        return unitType;
    }

    public void setUnitType(int unitType) {
        this.unitType = unitType;
    }

    public String getDeviceAddress() {
        return deviceAddress;
    }

    public void setDeviceAddress(String deviceAddress) {
        this.deviceAddress = deviceAddress;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public long getLastGetUserTime() {
        return lastGetUserTime;
    }

    public void setLastGetUserTime(long lastGetUserTime) {
        this.lastGetUserTime = lastGetUserTime;
    }

    public long getLastUploadMyWeightTime() {
        return lastUploadMyWeightTime;
    }

    public void setLastUploadMyWeightTime(long lastUploadMyWeightTime) {
        this.lastUploadMyWeightTime = lastUploadMyWeightTime;
    }
}
