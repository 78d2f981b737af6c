package com.melsavia.blemidautumn.bluetooth;

import android.content.Context;
import android.util.SparseBooleanArray;

import com.melsavia.blemidautumn.task.BackgroundThreadManager;
import com.pelmenex.android_pelmenex_ble.bluetooth.ProcessDataImpl;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Map;

/**
 * Builds the band protocol's commands (frames 0x21 0xFF header length payload, see
 * ProcessDataImpl) for the app to queue with BackgroundThreadManager.addWriteData. The methods
 * that take a Context queue their command themselves. Headers are group (high 4 bits) and command
 * (low 4 bits): group 0 device, 1 settings (time 0x10, alarm 0x14, sedentary 0x16, 0x1D long-sit
 * mode), 2 user and sport (stride 0x21, targets 0x22, weight 0x24), 4 alerts, 5 heart rate
 * (warning 0x54).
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

    /** The phone's clock with today's weather code (0-9) and temperature, as writeWeather sends them. */
    public byte[] setTimeAndWeather(int weather, int temperature) {
        byte[] time = ProcessDataImpl.writeWristBandDateNew();
        byte[] weatherFrame = ProcessDataImpl.writeWeather(0, temperature, weather, 0);
        byte[] payload = Arrays.copyOf(Arrays.copyOfRange(time, 4, time.length), 9);
        // weather code, then the temperature low byte first
        payload[6] = weatherFrame[7];
        payload[7] = weatherFrame[4];
        payload[8] = weatherFrame[5];
        return frame(ProcessDataImpl.form_Header(1, 0), payload);
    }

    /** The phone's clock alone, for bands told the weather with it. */
    public byte[] setTimeAndWeather() {
        return setTime();
    }

    /** Vibration modes (type 3: one index/number/type triple per alert), see setPhoneStatue. */
    public byte[] setShakeMode(int type, int shakeModeIndex, int num, ArrayList<Map<String, Integer>> model) {
        return ProcessDataImpl.setPhoneStatue(type, shakeModeIndex, num, model);
    }

    /**
     * The band's switches: the 11 bytes of setWristBandGestureAndLight (flags 0-7, backlight hours,
     * language), then flag 8, flag 9 (wrist light timer) with its start and end hours, and flags
     * 10-13 (auto heart rate, sport distinguishing, worn on the right).
     */
    public byte[] setWristBandGestureAndLight(SparseBooleanArray array, int backLightStartTime, int backLightEndTime,
                                              int languageType, int wristLightStartTime, int wristLightEndTime) {
        byte[] base = ProcessDataImpl.setWristBandGestureAndLight(array, backLightStartTime, backLightEndTime, languageType);
        byte[] payload = Arrays.copyOf(Arrays.copyOfRange(base, 4, base.length), base.length - 4 + 8);
        int i = base.length - 4;
        payload[i++] = flag(array, 8);
        payload[i++] = flag(array, 9);
        payload[i++] = (byte) wristLightStartTime;
        payload[i++] = (byte) wristLightEndTime;
        payload[i++] = flag(array, 10);
        payload[i++] = flag(array, 11);
        payload[i++] = flag(array, 12);
        payload[i] = flag(array, 13);
        return frame(ProcessDataImpl.form_Header(1, 8), payload);
    }

    /**
     * Heart-rate warning: on/off, upper and lower bound (bpm), how long (s) the rate must stay out
     * of range and how many times the band vibrates.
     */
    public byte[] setHeartRateWarming(boolean open, int high, int low, int duration, int shakeTimes) {
        return frame(ProcessDataImpl.form_Header(5, 4), new byte[]{(byte) (open ? 1 : 0), (byte) high, (byte) low,
                (byte) duration, (byte) shakeTimes});
    }

    /**
     * One sedentary reminder slot: slot, weekday bits (0 = off), start and end hour, interval in
     * minutes, then the step threshold low byte first (the layout readSedentaryReminder answers).
     */
    public byte[] setSedentary(byte slot, byte weekBits, byte startHour, byte endHour, byte interval, int threshold) {
        return frame(ProcessDataImpl.form_Header(1, 6), new byte[]{slot, weekBits, startHour, endHour, interval,
                (byte) (threshold & 0xff), (byte) ((threshold >> 8) & 0xff)});
    }

    /** Long-sit reminder of bands that keep one window: 0 off, 1 on, 2 on but not at noon. */
    public void setLongSitAlarm(Context context, int status, int startHour, int endHour) {
        write(context, frame(ProcessDataImpl.form_Header(1, 13), new byte[]{(byte) status, (byte) startHour, (byte) endHour}));
    }

    /** Asks the band which functions it has (answered like the device information). */
    public byte[] getHardwareFeatures() {
        return ProcessDataImpl.writeWristBandData(true, ProcessDataImpl.form_Header(0, 4), null);
    }

    /** Step lengths (cm) for walking and running. */
    public void setStride(Context context, int walk, int run) {
        write(context, frame(ProcessDataImpl.form_Header(2, 1), new byte[]{(byte) walk, (byte) run}));
    }

    /** The daily step goal (target kind 0), low byte first. */
    public void setStepsTarget(Context context, int steps) {
        write(context, target(0, steps));
    }

    /** The daily calorie goal in kcal (target kind 1), low byte first. */
    public void setKcalTarget(Context context, int kcal) {
        write(context, target(1, kcal));
    }

    /** The user's weight in kg. */
    public void setUserWeight(Context context, int weight) {
        write(context, frame(ProcessDataImpl.form_Header(2, 4), new byte[]{(byte) weight}));
    }

    /** Sport goals of one weekday: day byte, then calorie low, high and sport type per goal. */
    public byte[] setSportGole(ArrayList<Byte> datas) {
        return ProcessDataImpl.setSportGole(datas);
    }

    /**
     * Writes alarm id (the slot readWristBandClock reads): weekday bits (0 = off), hour, minute,
     * then its label in UTF-8 (at most 12 bytes, so the command fits one 20-byte write).
     */
    public void writeAlarmClock(Context context, int id, int weekRepeat, int hour, int minute, String tag) {
        byte[] text = tag == null ? new byte[0] : tag.getBytes(Charset.forName("UTF-8"));
        if (text.length > 12) {
            int end = 12;
            while (end > 0 && (text[end] & 0xC0) == 0x80) {
                end--;
            }
            text = Arrays.copyOf(text, end);
        }
        byte[] payload = Arrays.copyOf(new byte[]{(byte) id, (byte) weekRepeat, (byte) hour, (byte) minute}, 4 + text.length);
        System.arraycopy(text, 0, payload, 4, text.length);
        write(context, frame(ProcessDataImpl.form_Header(1, 4), payload));
    }

    /** Clears alarm id: no weekdays, so it never rings. */
    public void closeAlarm(int id, Context context) {
        write(context, frame(ProcessDataImpl.form_Header(1, 4), new byte[]{(byte) id, 0, 0, 0}));
    }

    private static byte[] target(int kind, int value) {
        return frame(ProcessDataImpl.form_Header(2, 2), new byte[]{(byte) kind, (byte) (value & 0xff), (byte) ((value >> 8) & 0xff)});
    }

    private static byte flag(SparseBooleanArray array, int key) {
        return (byte) (array.get(key) ? 1 : 0);
    }

    private static byte[] frame(byte header, byte[] payload) {
        ArrayList<byte[]> datas = new ArrayList<byte[]>();
        datas.add(payload);
        return ProcessDataImpl.writeWristBandData(true, header, datas);
    }

    private static void write(Context context, byte[] data) {
        BackgroundThreadManager.getInstance().addWriteData(context, data);
    }
}
