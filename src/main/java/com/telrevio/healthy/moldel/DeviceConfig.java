/*
 * Holds one shared record of the paired device's platform, language, file suffix and capability
 * flags. The constructor calls refreshData once. refreshData reads the device model and the stored
 * device-info JSON from UserConfig, parses the JSON for the software version, and looks up the
 * TB_DeviceInfo row for that model and version. When any step yields nothing, the fields keep
 * their earlier values, which on first load are 0, null and false. Later changes in UserConfig are
 * seen only after refreshData is called again.
 */
package com.telrevio.healthy.moldel;

import android.text.TextUtils;

import com.telrevio.healthy.SQLiteTable.TB_DeviceInfo;
import com.telrevio.healthy.biz.device.DeviceInfoBiz;
import com.telrevio.healthy.util.Utils;

public class DeviceConfig {
    /**
     * Created lazily and never replaced, so the constructor's lookup runs once unless refreshData
     * is called later.
     */
    private static DeviceConfig sInstance;
    private int device_platform;
    private int language;

    /**
     * Each capability flag starts false and changes only through its own setter; refreshData
     * leaves the flags as they are.
     */
    private boolean isHaveLed;
    private boolean isHaveGestures;
    private boolean isHaveEnglishUnit;
    private boolean isHave24Time;
    private boolean isHaveAutoSleep;
    private boolean isHaveBackgroundLight;
    private boolean isHaveBackground;
    private boolean isHaveLanguage;
    private boolean isHaveDateFormat;
    private boolean isHaveAddSport;
    private boolean isHaveSmartPhoto;
    private boolean isHaveSedentary; //久坐提醒
    private boolean isHaveAutoHeart;  // 自动心率检测
    private boolean isHaveHeartFlag; //心率模式
    private boolean isHaveBacklightParams; // 背光参数
    private boolean isHaveGPS;  // 有无GPS功能
    private boolean isHaveDontDisturb; // 勿扰
    private boolean isHaveWeather;
    private boolean isHaveShake;
    private boolean isHaveHeart; // 拥有心率功能
    private boolean isHaveWristLightTime;
    private boolean isHaveSchedule;
    private String suffix;
    private boolean isInitSuccess;


    public static DeviceConfig getInstance() {
        if (sInstance == null) {
            sInstance = new DeviceConfig();
        }
        return sInstance;
    }

    private DeviceConfig() {
        init();
    }

    private void init() {
        refreshData();
    }

    public void refreshData() {
        String deviceModel = UserConfig.getInstance().getDeviceModel();
        // Each link is checked: an empty model, an empty info string, JSON that does not parse or
        // a missing table row each skips the update without clearing the old values.
        if (!TextUtils.isEmpty(deviceModel)) {
            String devicesInfoStr = UserConfig.getInstance().getDevicesInfo();
            if (!TextUtils.isEmpty(devicesInfoStr)) {
                FMdeviceInfo fMdeviceInfo = Utils.jsonToFMdeviceInfo(devicesInfoStr);
                if (fMdeviceInfo != null) {
                    // The row is looked up by both model and software version, so a different
                    // firmware version can select a different row.
                    TB_DeviceInfo tb_deviceInfo = DeviceInfoBiz.getDeviceInfo(deviceModel, fMdeviceInfo.getSwversion());
                    if (tb_deviceInfo != null) {// 有可能是null
                        // The setting string is handed over before platform, suffix and language
                        // are copied from the same row.
                        refreshSetting(tb_deviceInfo.getSetting());
                        device_platform = tb_deviceInfo.getDevice_platform();
                        suffix = tb_deviceInfo.getSuffix();
                        language = tb_deviceInfo.getLanguage();
                    }
                }
            }
        }
    }

    /**
     * Returns 0 whatever model is passed.
     */
    private int getDefaultSetting(String deviceModel) {
        return 0;
    }

    private void refreshSetting(String setting) {
        // A null or empty setting returns here without touching any field.
        if (TextUtils.isEmpty(setting)) {
            return;
        }
    }

    //判断某个数字的某位是否为1
    private boolean judgeNumIndexByte(int number, int index) {
        // Shifts the wanted bit down to position 0 and masks it. For 5 (binary 101), index 2 gives
        // 1 and so true, and index 1 gives 0 and so false. Negative numbers work too, because the
        // mask keeps only the lowest bit.
        if (((number >> index) & 1) > 0) {
            return true;
        } else {
            return false;
        }
    }

    public String getSuffix() {
        // Null until a device row supplies a suffix or setSuffix is called.
        return suffix;
    }

    public void setSuffix(String suffix) {
        this.suffix = suffix;
    }

    public int getDevice_platform() {
        // 0 until a device row or the setter assigns it; isNordic depends on this value.
        return device_platform;
    }

    public void setDevice_platform(int device_platform) {
        this.device_platform = device_platform;
    }

    public int getLanguage() {
        // Copied from the device row as stored, with no range check.
        return language;
    }

    public void setLanguage(int language) {
        this.language = language;
    }

    public boolean isHaveLed() {
        return isHaveLed;
    }

    public void setHaveLed(boolean haveLed) {
        // Changes only the in-memory flag; a later refreshData keeps it.
        isHaveLed = haveLed;
    }

    public boolean isHaveGestures() {
        return isHaveGestures;
    }

    public void setHaveGestures(boolean haveGestures) {
        isHaveGestures = haveGestures;
    }

    public boolean isHaveEnglishUnit() {
        return isHaveEnglishUnit;
    }

    public void setHaveEnglishUnit(boolean haveEnglishUnit) {
        isHaveEnglishUnit = haveEnglishUnit;
    }

    public boolean isHave24Time() {
        return isHave24Time;
    }

    public void setHave24Time(boolean have24Time) {
        isHave24Time = have24Time;
    }

    public boolean isHaveAutoSleep() {
        return isHaveAutoSleep;
    }

    public void setHaveAutoSleep(boolean haveAutoSleep) {
        isHaveAutoSleep = haveAutoSleep;
    }

    public boolean isHaveBackgroundLight() {
        return isHaveBackgroundLight;
    }

    public void setHaveBackgroundLight(boolean haveBackgroundLight) {
        isHaveBackgroundLight = haveBackgroundLight;
    }

    public boolean isHaveBackground() {
        return isHaveBackground;
    }

    public void setHaveBackground(boolean haveBackground) {
        isHaveBackground = haveBackground;
    }

    public boolean isHaveLanguage() {
        return isHaveLanguage;
    }

    public void setHaveLanguage(boolean haveLanguage) {
        isHaveLanguage = haveLanguage;
    }

    public boolean isHaveDateFormat() {
        return isHaveDateFormat;
    }

    public void setHaveDateFormat(boolean haveDateFormat) {
        isHaveDateFormat = haveDateFormat;
    }

    public boolean isHaveAddSport() {
        return isHaveAddSport;
    }

    public void setHaveAddSport(boolean haveAddSport) {
        isHaveAddSport = haveAddSport;
    }

    public boolean isHaveSmartPhoto() {
        return isHaveSmartPhoto;
    }

    public void setHaveSmartPhoto(boolean haveSmartPhoto) {
        isHaveSmartPhoto = haveSmartPhoto;
    }

    public boolean isHaveSedentary() {
        return isHaveSedentary;
    }

    public void setHaveSedentary(boolean haveSedentary) {
        isHaveSedentary = haveSedentary;
    }

    public boolean isHaveAutoHeart() {
        return isHaveAutoHeart;
    }

    public void setHaveAutoHeart(boolean haveAutoHeart) {
        isHaveAutoHeart = haveAutoHeart;
    }

    public boolean isHaveHeartFlag() {
        return isHaveHeartFlag;
    }

    public void setHaveHeartFlag(boolean haveHeartFlag) {
        isHaveHeartFlag = haveHeartFlag;
    }

    public boolean isHaveBacklightParams() {
        return isHaveBacklightParams;
    }

    public void setHaveBacklightParams(boolean haveBacklightParams) {
        isHaveBacklightParams = haveBacklightParams;
    }

    public boolean isHaveGPS() {
        return isHaveGPS;
    }

    public void setHaveGPS(boolean haveGPS) {
        isHaveGPS = haveGPS;
    }

    public boolean isHaveDontDisturb() {
        return isHaveDontDisturb;
    }

    public void setHaveDontDisturb(boolean haveDontDisturb) {
        isHaveDontDisturb = haveDontDisturb;
    }

    public boolean isHaveWeather() {
        return isHaveWeather;
    }

    public void setHaveWeather(boolean haveWeather) {
        isHaveWeather = haveWeather;
    }

    public boolean isHaveShake() {
        return isHaveShake;
    }

    public void setHaveShake(boolean haveShake) {
        isHaveShake = haveShake;
    }

    public boolean isHaveHeart() {
        return isHaveHeart;
    }

    public void setHaveHeart(boolean haveHeart) {
        isHaveHeart = haveHeart;
    }

    public boolean isHaveWristLightTime() {
        return isHaveWristLightTime;
    }

    public void setHaveWristLightTime(boolean haveWristLightTime) {
        isHaveWristLightTime = haveWristLightTime;
    }

    public boolean isHaveSchedule() {
        return isHaveSchedule;
    }

    public void setHaveSchedule(boolean haveSchedule) {
        isHaveSchedule = haveSchedule;
    }

    public boolean isNordic() {
        // True only when device_platform equals 1. Every other value, including the default 0,
        // gives false.
        return device_platform == 1;
    }

}
