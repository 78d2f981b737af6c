/*
 * Keeps one UserConfig for the process. It is loaded from a preferences file as Gson JSON when the
 * class is first used, and save writes it back whole. Setters change only memory, so a caller sets
 * fields and then calls save; without save, the change is lost at the next start.
 * saveInfoFromMyModule refreshes height, weight and goals from other modules' database tables
 * before saving.
 */
package com.pelmenex.data_link.user_pre;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;

import com.google.gson.Gson;
import com.pelmenex.lib_common.network.utils.BaseUtils;

import org.litepal.crud.DataSupport;

/**
 * The v5 modules' settings of the signed-in user, kept as JSON in the app's preferences: user id,
 * body and goals, units, the bound device, and the last place and weather. Read when first used
 * (after start-up), written by save().
 */
public class UserConfig {
    private static final String PREFS = "data_link_user_config";
    private static final String KEY = "user_config";

    /**
     * Built during class initialisation. If BaseUtils.getContext returns null at that moment,
     * nothing is read and the defaults stay in this final field for the rest of the process. Gson
     * skips static fields, so only the instance fields below are stored.
     */
    public static final UserConfig instance = read();

    private long newUID;
    private int height;
    private int weight;
    private int target_step;
    private float target_cal;
    /**
     * mertric and centigrade start true, so a new config means metric and centigrade; Gson builds
     * the object through the no-argument constructor, so keys missing from stored JSON keep these
     * defaults.
     */
    private boolean mertric = true;
    private boolean centigrade = true;
    private String device;
    private String dev_model;
    private String dev_mac;
    private String country;
    private String locality;
    private String latitude;
    private String longitude;
    private String temperature;
    private String condition;
    private String pm25;
    private String weather24h;
    private long weatherTime;
    private boolean clientWeather;
    private long lastUpLogTime;
    private boolean addDataFragment;

    public static UserConfig getInstance() {
        return instance;
    }

    /**
     * Returns null while no context is available; read then falls back to defaults, and save
     * writes nothing.
     */
    private static SharedPreferences prefs() {
        Context context = BaseUtils.getContext();
        return context == null ? null : context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private static UserConfig read() {
        SharedPreferences prefs = prefs();
        String json = prefs == null ? null : prefs.getString(KEY, null);
        // A missing key gives a fresh config; stored JSON "null" also parses to null and is
        // treated the same way.
        UserConfig config = json == null ? null : new Gson().fromJson(json, UserConfig.class);
        return config == null ? new UserConfig() : config;
    }

    public void save() {
        SharedPreferences prefs = prefs();
        if (prefs != null) {
            // Serializes every instance field, so one caller's save also persists other callers'
            // pending changes; apply returns before the disk write finishes.
            prefs.edit().putString(KEY, new Gson().toJson(this)).apply();
        }
    }

    /**
     * Takes the signed-in user's body data and goals from the my module's tables (UserInfoEntity,
     * HealthGoalEntity in the shared database) and saves them.
     */
    public void saveInfoFromMyModule() {
        // Reads first and saves in every case, so the values already in memory are still saved
        // when a table is missing.
        try {
            readInfoFromMyModule();
        } catch (SQLiteException e) {
            // a table the my module has not written yet: keep what is known
        }
        save();
    }

    private void readInfoFromMyModule() {
        // Looks rows up by newUID, so setNewUID must come first; with uid 0 or no matching row,
        // the fields keep their current values.
        Cursor user = DataSupport.findBySQL("select height, weight from UserInfoEntity where uid = ?", String.valueOf(newUID));
        if (user != null) {
            if (user.moveToFirst()) {
                // The table stores floats, rounded here to whole units: 172.5 becomes 173 and 64.4
                // becomes 64.
                height = Math.round(user.getFloat(0));
                weight = Math.round(user.getFloat(1));
            }
            // Each cursor is closed after reading at most one row, whether or not moveToFirst
            // found one.
            user.close();
        }
        Cursor goal = DataSupport.findBySQL("select target_step, target_calorie from HealthGoalEntity where uid = ?", String.valueOf(newUID));
        if (goal != null) {
            if (goal.moveToFirst()) {
                target_step = goal.getInt(0);
                // The calorie target is read as an int and widened into the float field, so the
                // field holds a whole number.
                target_cal = goal.getInt(1);
            }
            goal.close();
        }
    }

    public long getNewUID() {
        return newUID;
    }

    /**
     * Changing the uid leaves every other field alone; the previous user's body data, goals and
     * device stay until they are overwritten.
     */
    public void setNewUID(long newUID) {
        this.newUID = newUID;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getWeight() {
        return weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public int getTarget_step() {
        return target_step;
    }

    public void setTarget_step(int target_step) {
        this.target_step = target_step;
    }

    public float getTarget_cal() {
        return target_cal;
    }

    public void setTarget_cal(float target_cal) {
        this.target_cal = target_cal;
    }

    /** Metric units (cm, kg, km) rather than imperial. */
    public boolean isMertric() {
        return mertric;
    }

    public void setMertric(boolean mertric) {
        this.mertric = mertric;
    }

    public boolean isCentigrade() {
        return centigrade;
    }

    public void setCentigrade(boolean centigrade) {
        this.centigrade = centigrade;
    }

    public String getDevice() {
        return device;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public String getDev_model() {
        return dev_model;
    }

    public void setDev_model(String dev_model) {
        this.dev_model = dev_model;
    }

    /** The bound device's MAC address. */
    public String getDev_mac() {
        return dev_mac;
    }

    public void setDev_mac(String dev_mac) {
        this.dev_mac = dev_mac;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getLocality() {
        return locality;
    }

    public void setLocality(String locality) {
        this.locality = locality;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getTemperature() {
        return temperature;
    }

    public void setTemperature(String temperature) {
        this.temperature = temperature;
    }

    public String getCondition() {
        return condition;
    }

    public void setCondition(String condition) {
        this.condition = condition;
    }

    public String getPm25() {
        return pm25;
    }

    public void setPm25(String pm25) {
        this.pm25 = pm25;
    }

    /** The 24-hour forecast as JSON. */
    public String getWeather24h() {
        return weather24h;
    }

    public void setWeather24h(String weather24h) {
        this.weather24h = weather24h;
    }

    public long getWeatherTime() {
        return weatherTime;
    }

    public void setWeatherTime(long weatherTime) {
        this.weatherTime = weatherTime;
    }

    /** Whether the weather was got on the phone (true) or from the server. */
    public boolean isClientWeather() {
        return clientWeather;
    }

    public void setClientWeather(boolean clientWeather) {
        this.clientWeather = clientWeather;
    }

    public long getLastUpLogTime() {
        return lastUpLogTime;
    }

    public void setLastUpLogTime(long lastUpLogTime) {
        this.lastUpLogTime = lastUpLogTime;
    }

    public boolean isAddDataFragment() {
        return addDataFragment;
    }

    public void setAddDataFragment(boolean addDataFragment) {
        this.addDataFragment = addDataFragment;
    }
}
