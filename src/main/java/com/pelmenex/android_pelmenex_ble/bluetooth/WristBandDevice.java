/*
 * A single shared object through which callers reach the band. Most methods pass straight to
 * static methods of ProcessDataImpl and return the byte arrays those produce, so the caller
 * decides when to write them. The on-event methods are called by BleService. Each one first
 * notifies a listener if one is set, then posts a Message to the CallbackHandler if one is set;
 * the Message carries a numeric what code and an Object[] payload. Scan and connection calls go to
 * the AndroidBle singleton. Set the handler and listeners before events start, because events that
 * arrive while they are null are not delivered to them.
 */
package com.pelmenex.android_pelmenex_ble.bluetooth;

import android.content.Context;
import android.os.Message;
import android.util.SparseBooleanArray;

import com.pelmenex.android_pelmenex_ble.bluetooth2.AndroidBle;
import com.pelmenex.android_pelmenex_ble.model.WristBand;

import java.util.ArrayList;
import java.util.Map;

public class WristBandDevice {
    private final String TAG = getClass().getSimpleName();
    /**
     * Public and mutable, starting at 0. This class only stores and returns it through its getter
     * and setter, and reads it nowhere else.
     */
    public int BLUETOOTH_LIB_VERSION = 0;
    /**
     * Both getInstance overloads share this field, so whichever overload runs first creates the
     * object and the other returns that same object.
     */
    private static WristBandDevice instance;

    public int getBLUETOOTH_LIB_VERSION() {
        return BLUETOOTH_LIB_VERSION;
    }

    public static WristBandDevice getInstance() {
        // The outer null check skips locking once the object exists. The inner check, made while
        // holding the class lock, stops two threads that both saw null from each creating an
        // object.
        if (instance == null) {
            synchronized (WristBandDevice.class) {
                if (instance == null)
                    instance = new WristBandDevice();
            }
        }
        return instance;
    }

    @Deprecated
    public static WristBandDevice getInstance(Context context) {
        // This overload locks like the other one. The context is touched only when no instance exists yet,
        // and then it must be non-null; the constructor ignores it either way.
        if (instance == null) {
            synchronized (WristBandDevice.class) {
                if (instance == null)
                    instance = new WristBandDevice(context.getApplicationContext());
            }
        }
        return instance;
    }
    /**
     * Both constructors are empty, so no state in this class depends on the Context.
     */
    private WristBandDevice(Context context) {
    }
    private WristBandDevice() {
    }
    public String isDevNameNULl(byte[] scanRecord) {
        return ProcessDataImpl.isDevNameNULl(scanRecord);
    }
    public String bytesToString(byte[] data) {
        return ProcessDataImpl.bytesToString(data);
    }
    public void setBLUETOOTH_LIB_VERSION(int bLUETOOTH_LIB_VERSION) {
        BLUETOOTH_LIB_VERSION = bLUETOOTH_LIB_VERSION;
    }

    public void writeWristBandFontLibrary(Context context,int trickLibType,String displayName) {
         ProcessDataImpl.writeWristBandFontLibrary(context,trickLibType,displayName);
    }

    public byte[] romete(byte[] data,int type) {
        return ProcessDataImpl.romete(data,type);
    }

    public byte[] inputBuf(byte[] displayNameByte){
        return ProcessDataImpl.inputBuf(displayNameByte);
    }
    public int displayNameLength(String displayName){
        return ProcessDataImpl.displayNameLength(displayName);
    }

    public byte[] setWristBandBle(int Peer_HandShake, int Conn_Params_Flag, int Conn_Interval_Min, int Conn_Interval_Max, int Conn_Sla_latency, int Conn_Sup_Timeout) {
        return ProcessDataImpl.setWristBandBle(Peer_HandShake,Conn_Params_Flag,Conn_Interval_Min,Conn_Interval_Max,Conn_Sla_latency,Conn_Sup_Timeout);
    }
    public byte[] readWristBandBle(){
        return ProcessDataImpl.readWristBandBle();
    }
    public byte[] setWristBandRestart(){
        return ProcessDataImpl.setWristBandRestart();
    }
    public byte[] setWristBandSelfie(boolean selfieFlag){
        return ProcessDataImpl.setWristBandSelfie(selfieFlag);
    }
    public  byte[] setWristBand_3BVersion_Dialydata(int sportsType, boolean isAdd, int sportsStatus){
        return ProcessDataImpl.setWristBand_3BVersion_Dialydata(sportsType, isAdd,sportsStatus);
    }
    public  byte[] setWristBand_SleepData_Dialydata(int sportsType, boolean addSleep,int timeType) {
        return ProcessDataImpl.setWristBand_SleepData_Dialydata(sportsType, addSleep,timeType);
    }
    public  byte[] setWristBand_SportData_DialydataCurr(int sportsType) {
        return ProcessDataImpl.setWristBand_SportData_DialydataCurr(sportsType);
    }
    public byte[] setWristBand_3BVersion_DialydataCurr(int nature){
        return ProcessDataImpl.setWristBand_3BVersion_DialydataCurr(nature);
    }
    public byte[] get3VersionSupportSports(){
        return ProcessDataImpl.get3VersionSupportSports();
    }
    public byte[] setSportGole(ArrayList<Byte> arraySportType){
        return ProcessDataImpl.setSportGole(arraySportType);
    }
    public byte[] getSportGoles(int sportType){
        return ProcessDataImpl.getSportGoles(sportType);
    }

    /**
     * 发送翻腕亮屏 来电提醒
     * @param toggle 开关
     * @param startTime 时间
     * @param endTime 时间
     * @return byte[] 返回发送数组
     */
    public byte[] setWristBandGestureAndLight(SparseBooleanArray toggle, int startTime, int endTime, int languageType){
         return ProcessDataImpl.setWristBandGestureAndLight(toggle,startTime,endTime,languageType);
    }

    public byte[] setPhoneStatue(int type,int shakeModeIndex,int num,ArrayList<Map<String, Integer>> model) {
        return ProcessDataImpl.setPhoneStatue(type,shakeModeIndex,num,model);
    }

    public byte[] setHeartRate_params(int strength,int min,int type) {
        return ProcessDataImpl.setHeartRate_params(strength,min,type);
    }

    public byte[] syncHeartRateData(int index){
        return ProcessDataImpl.syncHeartRateData(index);
    }

    /**
     * 智能心率测量小时数据
     */
    public byte[] syncHeartRateHoursData(int flag){
        return ProcessDataImpl.syncHeartRateHoursData(flag);
    }

    public byte[] getDeviceStateDate(){
        return ProcessDataImpl.getDeviceStateDate();
    }

    /**
     * Only openOrcloseHeartRate and setHeartrate_flag write this flag; nothing in this class reads
     * it.
     */
    private boolean heartrate_flag = false;
    public byte[] openOrcloseHeartRate(int state) {
        // State 0 sets the flag and state 2 clears it. Any other state, for example 1, leaves it
        // as it was. The command bytes are built in every case.
        if(state == 0) {
            setHeartrate_flag(true);
        }else if(state==2) {
            setHeartrate_flag(false);
        }
        return ProcessDataImpl.openOrcloseHeartRate(state);
    }

    public byte[] setiwownlib(byte version){
        return ProcessDataImpl.setiwownlib(version);
    }

    /**
     * 获取电量信息
     */
    public byte[] getPower() {
        return ProcessDataImpl.getPower();
    }

    /**
     * 读取固件版本
     */
    public byte[] getFmVersionInfo() {
        return ProcessDataImpl.getFmVersionInfo();
    }

    public byte[] getFmRestart() {
        return ProcessDataImpl.getFmRestart();
    }

    public  byte[]  readWristBandTime(){
        return ProcessDataImpl.readWristBandTime();
    }
    /**
     * 读取久坐提醒
     */
    public byte[] readSedentaryReminder() {
        return ProcessDataImpl.readSedentaryReminder();
    }
    public byte[] readSportSyncInfo() {
        return ProcessDataImpl.readSportSyncInfo();
    }
    /**
     * 读取手环闹钟
     */
    public byte[] readWristBandClock(int nature) {
        return ProcessDataImpl.readWristBandClock(nature);
    }

    /**
     * 更新用户资料
     */
    public byte[] writeWristBandUserNew(int height,int weight,String userGender, String birthday,int userWristBandGoal){
        return ProcessDataImpl.writeWristBandUserNew(height,weight,userGender, birthday, userWristBandGoal);
    }

    public byte[] writeWristBandDateNew(){
        return ProcessDataImpl.writeWristBandDateNew();
    }

    public void saveHeartSleepLog(byte[] heartSleep) { ProcessDataImpl.saveHeartSleepLog(heartSleep); }

    public byte[] writeWristDialy(){
        return ProcessDataImpl.writeWristDialy();
    }

    /**
     * 读取版本号
     */
    public byte[] writeVersion(){
        return ProcessDataImpl.writeVersion();
    }

    public byte[] writeWristBandMintunue(){
        return ProcessDataImpl.writeWristBandMintunue();
    }

    public byte[] updateDevice(){
        return ProcessDataImpl.updateDevice();
    }

    public byte[] readDialyData(){
        return ProcessDataImpl.readDialyData();
    }

    public byte[] unbindWristband(){
        return ProcessDataImpl.unbindWristband();
    }

    public byte[] writeWristBandData(boolean toWristband,byte header,ArrayList<byte[]> data){
        return ProcessDataImpl.writeWristBandData(toWristband, header, data);
    }

    public byte[] writeWristBandDataByte(boolean toWristband,byte header,ArrayList<Byte> data){
        return ProcessDataImpl.writeWristBandDataByte(toWristband, header, data);
    }
    /**
     *写数据的头：高4位为组号，低4位为命令号
     */
    public byte form_Header(int group,int id){
        // Only the low four bits of id survive. For example, group 3 and id 0x15 give 0x30 | 0x05
        // = 0x35. A group from 8 to 15 sets the top bit, so the result is a negative byte; group
        // 15 with id 5 gives 0xF5, which is -11.
        byte header= (byte) id;
        // Masking the group with 0x0f after the byte cast removes sign extension, so group values
        // from 8 to 15 still produce a clean high nibble.
        header=(byte)((header &0x0f)|((byte)group & 0x0f)<<4);
        return  header;
    }

    public void writePowerToDevice(Context context) {
        ProcessDataImpl.writePowerToDevice(context);
    }

    public byte[] writeWeather(int unitType,int temperature,int weather,int pm){
        return ProcessDataImpl.writeWeather(unitType,temperature,weather,pm);
    }

    public byte[] writeHeartData(int heart_rate){
        return ProcessDataImpl.writeHeartData(heart_rate);
    }
    public int getMemParamsSPI(){
        return ProcessDataImpl.getMemParamsSPI();
    }

    public void setHeartrate_flag(boolean heartrate_flag) {
        this.heartrate_flag = heartrate_flag;
    }

    /**
     * These three fields are filled only by the setters below and may stay null. Every event path
     * checks for null before using them.
     */
    private CallbackHandler callbackHandler;
    private IBleScanListener scanListener;
    private IBleConnectStatueListener connectListener;

    /**
     * The handler that gets the band's events (scan results, connection, replies) from the SDK's
     * BleService.
     */
    public void setCallbackHandler(CallbackHandler callbackHandler) {
        this.callbackHandler = callbackHandler;
    }

    public void setBleConnectAndScanListener(IBleScanListener scanListener, IBleConnectStatueListener connectListener) {
        this.scanListener = scanListener;
        this.connectListener = connectListener;
    }

    /** Called by BleService: a band found (what 1). */
    public void onWristBandFound(WristBand dev) {
        // The listener is called synchronously on the caller's thread before the message is
        // queued. The handler therefore sees the event later, on its own looper thread.
        if (scanListener != null) {
            scanListener.onWristBandFindNewAgreement(dev);
        }
        // The payload is a one-element array holding the found WristBand, so handlers read
        // ((Object[]) msg.obj)[0].
        send(1, new Object[]{dev});
    }

    /** Called by BleService: connected or not (what 3). */
    public void onConnectStatue(boolean isConnect) {
        if (connectListener != null) {
            connectListener.connectStatue(isConnect);
        }
        send(3, new Object[]{isConnect});
    }

    /** Called by BleService: the write characteristic is ready (what 2). */
    public void onWriteCharacteristicFound() {
        if (connectListener != null) {
            connectListener.onCharacteristicWriteData();
        }
        // Unlike the other events, this one posts msg.obj as null, so handlers for what 2 must not
        // index into it.
        send(2, null);
    }

    /** Called by BleService: a complete reply of the band (what 4, {type, frame}). */
    public void onDataArrived(byte[] datas) {
        // Only frames longer than three bytes are posted, and their third byte (index 2) goes
        // first in the payload as the type. A four-byte frame posts {datas[2], datas}; shorter or
        // null frames produce no message. No listener is called on this path.
        if (datas != null && datas.length > 3) {
            send(4, new Object[]{datas[2], datas});
        }
    }

    /**
     * Message.obtain takes a message from Android's shared pool instead of allocating one. When no
     * handler is set, the event is dropped and nothing is queued for later.
     */
    private void send(int what, Object[] obj) {
        if (callbackHandler != null) {
            Message msg = Message.obtain();
            msg.what = what;
            msg.obj = obj;
            callbackHandler.sendMessage(msg);
        }
    }

    public void startLeScan() {
        // Each control method fetches AndroidBle again on every call and treats a null instance as
        // nothing to do. The void methods just return, the boolean ones return false, and
        // getLeDevice returns null.
        AndroidBle ble = AndroidBle.getInstance();
        if (ble != null) ble.startScan();
    }

    public void stopLeScan() {
        AndroidBle ble = AndroidBle.getInstance();
        if (ble != null) ble.stopScan();
    }

    public boolean isScanning() {
        AndroidBle ble = AndroidBle.getInstance();
        return ble != null && ble.isScanning();
    }

    public boolean isConnected() {
        AndroidBle ble = AndroidBle.getInstance();
        return ble != null && ble.isConnected();
    }

    public boolean connect() {
        AndroidBle ble = AndroidBle.getInstance();
        // A false result covers two cases: there is no AndroidBle instance, or its connect call
        // returned false.
        return ble != null && ble.connect();
    }

    public void disconnect() {
        AndroidBle ble = AndroidBle.getInstance();
        if (ble != null) ble.disconnect();
    }

    public WristBand getLeDevice() {
        AndroidBle ble = AndroidBle.getInstance();
        return ble == null ? null : ble.getWristBand();
    }

    public void setLeDevice(WristBand dev) {
        AndroidBle ble = AndroidBle.getInstance();
        // When there is no AndroidBle instance, the device is not stored anywhere, so a later
        // getLeDevice returns null.
        if (ble != null) ble.setWristBand(dev);
    }
}
