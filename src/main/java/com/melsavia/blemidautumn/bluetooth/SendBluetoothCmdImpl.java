package com.melsavia.blemidautumn.bluetooth;

import com.pelmenex.android_pelmenex_ble.bluetooth.ProcessDataImpl;

import android.util.SparseBooleanArray;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Map;

/**
 * Builds the band protocol's commands (frames 0x21 0xFF header length payload, see
 * ProcessDataImpl) for the app to queue with BackgroundThreadManager.addWriteData.
 */
public class SendBluetoothCmdImpl {
    public byte[] getBattery() {
        return ProcessDataImpl.getPower();
    }

    /** Model, OAD mode, firmware version and BLE address. */
    public byte[] getFirmwareInformation() {
        return ProcessDataImpl.getFmVersionInfo();
    }

    /** The band's BLE connection parameters. */
    public byte[] getBle() {
        return ProcessDataImpl.readWristBandBle();
    }

    /** The sports the band can record. */
    public byte[] getSportType() {
        return ProcessDataImpl.get3VersionSupportSports();
    }

    /** The phone's clock to the band. */
    public byte[] setTime() {
        return ProcessDataImpl.writeWristBandDateNew();
    }

    public byte[] setWristBandBle(int peerHandShake, int connParamsFlag, int connIntervalMin, int connIntervalMax, int connSlaLatency, int connSupTimeout) {
        return ProcessDataImpl.setWristBandBle(peerHandShake, connParamsFlag, connIntervalMin, connIntervalMax, connSlaLatency, connSupTimeout);
    }

    /** Puts the band into (true) or out of (false) camera remote mode. */
    public byte[] setWristBandSelfie(boolean flag) {
        return ProcessDataImpl.setWristBandSelfie(flag);
    }

    public byte[] setHeartRateParams(int strength, int min, int type) {
        return ProcessDataImpl.setHeartRate_params(strength, min, type);
    }

    /** Puts the band into firmware update mode. */
    public byte[] setUpgrade() {
        return ProcessDataImpl.updateDevice();
    }

    public byte[] setUnbind() {
        return ProcessDataImpl.unbindWristband();
    }

    /** Height (cm), weight (kg), sex, age and daily step goal. */
    public byte[] setUserProfile(int height, int weight, boolean isMale, int age, int stepTarget) {
        int birthYear = Calendar.getInstance().get(Calendar.YEAR) - age;
        return ProcessDataImpl.writeWristBandUserNew(height, weight, isMale ? "male" : "female", birthYear + "-01-01", stepTarget);
    }

    /** Temperature unit, temperature, weather code and PM2.5. */
    public byte[] setWeather(int unitType, int temperature, int weather, int pm) {
        return ProcessDataImpl.writeWeather(unitType, temperature, weather, pm);
    }

    /** Tells the band whether the app's notification listener runs (0) or not (1). */
    public byte[] setHeartBeat(int value) {
        return ProcessDataImpl.writeHeartData(value);
    }

    /** The phone's clock to the band (the time-and-weather command with no weather). */
    public byte[] setTimeAndWeather() {
        return setTime();
    }

    /** The phone's clock followed by the weather code and temperature, in one write. */
    public byte[] setTimeAndWeather(int weather, int temperature) {
        byte[] time = setTime();
        byte[] weatherData = setWeather(0, temperature, weather, 0);
        byte[] data = new byte[time.length + weatherData.length];
        System.arraycopy(time, 0, data, 0, time.length);
        System.arraycopy(weatherData, 0, data, time.length, weatherData.length);
        return data;
    }

    /** Vibration: type 0/1 off/on, 2 one mode and count for all alerts, 3 one map (index, number, type) per alert. */
    public byte[] setShakeMode(int type, int shakeModeIndex, int num, ArrayList<Map<String, Integer>> model) {
        return ProcessDataImpl.setPhoneStatue(type, shakeModeIndex, num, model);
    }

    /**
     * Gestures, display and backlight settings (see ProcessDataImpl.setWristBandGestureAndLight);
     * the band's frame has no place for the wrist-light times.
     */
    public byte[] setWristBandGestureAndLight(SparseBooleanArray array, int backLightStartTime, int backLightEndTime, int languageType, int wristLightStartTime, int wristLightEndTime) {
        return ProcessDataImpl.setWristBandGestureAndLight(array, backLightStartTime, backLightEndTime, languageType);
    }
}
