/*
 * Keeps one process-wide object of user and app settings. It is loaded from storage through
 * V3_UserConfigDAO when first requested and written back when save is called. getInstance(Context)
 * creates the object under a lock, and the no-argument getInstance falls back to the application
 * context from MelsaviaApplication. clear wipes the stored copy and drops the cached object, so
 * the next getInstance reads storage afresh. Between these calls, the getters and setters here
 * only touch in-memory fields.
 */
package com.telrevio.healthy.moldel.version_3.userconfig;

import android.content.Context;

import com.telrevio.healthy.common.MelsaviaApplication;
import com.telrevio.healthy.dao.V3_UserConfigDAO;

public class V3_userConfig {

    private String saveDataDate;
    //穿香网绑定状态
    private int discuzBind;
    private String bbsAccount;// 穿香网用户名

    private boolean isNewProtocol;
    private String wxbindAddress;
    private String icon;
    private String loginName;
    private int isWx;// 是否是微信账号登录
    /**
     * mac defaults to an empty string, unlike fm_mac, which stays null until it is set or read
     * from storage.
     */
    private String mac = "";
    private String fm_mac;
    private boolean isUpdateUnlimited;
    private boolean isUpdate;
    private boolean isRegisterWechat;

    /**
     * The cached singleton is volatile, so a thread that reads it without the lock in
     * getInstance() sees the object only after its constructor has finished.
     */
    private static volatile V3_userConfig instance;
    /**
     * Target weight is kept as text with a default of "50". The default survives only if the
     * storage read leaves this field alone.
     */
    private String tagetWeight = "50";//目标体重
    private int errorIndex;
    private String notificationSync = "";
    private boolean autoWeight = true;

    /**
     * These two values start at 0 and are plain ints that are stored without any range check.
     */
    private int autoHeartStartTime;
    private int autoHeartEndTime;

    public int getAutoHeartStartTime() {
        return autoHeartStartTime;
    }

    public void setAutoHeartStartTime(int autoHeartStartTime) {
        this.autoHeartStartTime = autoHeartStartTime;
    }

    public int getAutoHeartEndTime() {
        return autoHeartEndTime;
    }

    public void setAutoHeartEndTime(int autoHeartEndTime) {
        this.autoHeartEndTime = autoHeartEndTime;
    }

    public boolean isAutoWeight() {
        return autoWeight;
    }

    public void setAutoWeight(boolean autoWeight) {
        this.autoWeight = autoWeight;
    }

    private long statisticsUpTime;

    public long getStatisticsUpTime() {
        return statisticsUpTime;
    }

    public void setStatisticsUpTime(long statisticsUpTime) {
        this.statisticsUpTime = statisticsUpTime;
    }

    private long requestDeviceNameList;

    public long getRequestDeviceNameList() {
        return requestDeviceNameList;
    }

    public void setRequestDeviceNameList(long requestDeviceNameList) {
        this.requestDeviceNameList = requestDeviceNameList;
    }

    public int getErrorIndex() {
        return errorIndex;
    }

    public void setErrorIndex(int errorIndex) {
        this.errorIndex = errorIndex;
    }

    public int getDiscuzBind() {
        return discuzBind;
    }

    public void setDiscuzBind(int discuzBind) {
        this.discuzBind = discuzBind;
    }

    public String getBbsAccount() {
        return bbsAccount;
    }

    public void setBbsAccount(String bbsAccount) {
        this.bbsAccount = bbsAccount;
    }


    private int messageBackgroundSetting;

    public int getMessageBackgroundSetting() {
        return messageBackgroundSetting;
    }

    public void setMessageBackgroundSetting(int messageBackgroundSetting) {
        this.messageBackgroundSetting = messageBackgroundSetting;
    }

    public String getNotificationSync() {
        return notificationSync;
    }

    public void setNotificationSync(String notificationSync) {
        this.notificationSync = notificationSync;
    }

    public boolean isChooseInfo() {
        return isChooseInfo;
    }

    public void setChooseInfo(boolean chooseInfo) {
        isChooseInfo = chooseInfo;
    }

    /**
     * The position of this declaration after its accessors makes no difference in Java. Its true
     * default is already assigned when the constructor body runs the storage read.
     */
    private boolean isChooseInfo = true;


    public boolean getIsRegisterWechat() {
        return isRegisterWechat;
    }

    public void setIsRegisterWechat(boolean isRegisterWechat) {
        this.isRegisterWechat = isRegisterWechat;
    }

    public String getWxbindAddress() {
        return wxbindAddress;
    }

    public void setWxbindAddress(String wxbindAddress) {
        this.wxbindAddress = wxbindAddress;
    }

    public boolean isUpdateUnlimited() {
        return isUpdateUnlimited;
    }

    public void setUpdateUnlimited(boolean updateUnlimited) {
        isUpdateUnlimited = updateUnlimited;
    }

    public boolean isNewProtocol() {
        return isNewProtocol;
    }

    public void setNewProtocol(boolean newProtocol) {
        isNewProtocol = newProtocol;
    }

    public String getFm_mac() {
        return fm_mac;
    }

    public void setFm_mac(String fm_mac) {
        this.fm_mac = fm_mac;
    }

    public String getLastDeviceAddress() {
        return lastDeviceAddress;
    }

    public void setLastDeviceAddress(String lastDeviceAddress) {
        this.lastDeviceAddress = lastDeviceAddress;
    }

    private String lastDeviceAddress;

    private String wechatToken;

    public String getWechatToken() {
        return wechatToken;
    }

    public void setWechatToken(String wechatToken) {
        this.wechatToken = wechatToken;
    }

    private long lastSyncDataTime;

    public long getLastSyncDataTime() {
        return lastSyncDataTime;
    }

    public void setLastSyncDataTime(long lastSyncDataTime) {
        this.lastSyncDataTime = lastSyncDataTime;
    }

    public boolean isLogin() {
        return isLogin;
    }

    public void setLogin(boolean login) {
        isLogin = login;
    }

    /**
     * Starts false, so a fresh object counts as logged out unless the storage read or setLogin
     * changes it.
     */
    private boolean isLogin = false;

    public boolean isShow_flag() {
        return show_flag;
    }

    public void setShow_flag(boolean show_flag) {
        this.show_flag = show_flag;
    }

    public boolean isDisplay_flag() {
        return display_flag;
    }

    public void setDisplay_flag(boolean display_flag) {
        this.display_flag = display_flag;
    }

    public boolean isMessagePush() {
        return messagePush;
    }

    public void setMessagePush(boolean messagePush) {
        this.messagePush = messagePush;
    }

    public String getClubLogoTime() {
        return clubLogoTime;
    }

    public void setClubLogoTime(String clubLogoTime) {
        this.clubLogoTime = clubLogoTime;
    }

    private String clubLogoTime;


    /**
     * These three push and display flags all default to true.
     */
    private boolean messagePush = true;// 是否接收推送消息
    private boolean display_flag = true;// 显示模板的标志
    private boolean show_flag = true;// 推送内容是否显示
    private String heartrateStr;// 心率测量值的保存
    private boolean isUserExist;
    private String ticker;// 通知栏的滚动字段
    private boolean sameDevice;
    private int index;
    private String pullView_timeStamp;
    private String relationUrl;
    private String wechatOpenId;// 用于微信登录
    private int wxLoingOrBind;// 判断是登陆还是绑定
    private String loginType = "";// 用于判断账号和微信登录
    private String date = "";
    private boolean bleFlag = true;
    private boolean adsFlag;
    /**
     * toLogin is public, so code can read and write it directly as well as through isToLogin and
     * setToLogin; it starts false.
     */
    public boolean toLogin = false;// 是否去过登录界面

    /**
     * The field initializers, such as mac = "" and autoWeight = true, run before this body.
     * readUserConfig therefore sees the defaults and may overwrite them with stored values, and
     * any field it does not set keeps its default. Being private, the constructor lets instances
     * come only from getInstance.
     */
    private V3_userConfig(Context context) {
        V3_UserConfigDAO.readUserConfig(context, this);
    }

    public String getSaveDataDate() {
        return saveDataDate;
    }

    public void setSaveDataDate(String saveDataDate) {
        this.saveDataDate = saveDataDate;
    }

    public String getRelationUrl() {
        return relationUrl;
    }

    public void setRelationUrl(String relationUrl) {
        this.relationUrl = relationUrl;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getLoginType() {
        return loginType;
    }

    public boolean isToLogin() {
        return toLogin;
    }

    public void setToLogin(boolean toLogin) {
        this.toLogin = toLogin;
    }

    public void setLoginType(String loginType) {
        this.loginType = loginType;
    }

    public boolean isUpdate() {
        return isUpdate;
    }

    public void setIsUpdate(boolean isUpdate) {
        this.isUpdate = isUpdate;
    }

    public String getLoginName() {
        return loginName;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public boolean isAdsFlag() {
        return adsFlag;
    }

    public void setAdsFlag(boolean adsFlag) {
        this.adsFlag = adsFlag;
    }

    public boolean isBleFlag() {
        return bleFlag;
    }

    public void setBleFlag(boolean bleFlag) {
        this.bleFlag = bleFlag;
    }

    private boolean appFlag = true;
    public boolean isAppFlag() {
        return appFlag;
    }

    public void setAppFlag(boolean appFlag) {
        this.appFlag = appFlag;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getWechatOpenId() {
        return wechatOpenId;
    }

    public void setWechatOpenId(String wechatOpenId) {
        this.wechatOpenId = wechatOpenId;
    }

    public int getWxLoingOrBind() {
        return wxLoingOrBind;
    }

    public void setWxLoingOrBind(int wxLoingOrBind) {
        this.wxLoingOrBind = wxLoingOrBind;
    }

    public int getIsWx() {
        return isWx;
    }

    public void setIsWx(int isWx) {
        this.isWx = isWx;
    }

    public String getTicker() {
        return ticker;
    }

    public void setTicker(String ticker) {
        this.ticker = ticker;
    }

    public String getHeartrateStr() {
        return heartrateStr;
    }

    public void setHeartrateStr(String heartrateStr) {
        this.heartrateStr = heartrateStr;
    }

    /**
     * Writes the same field as setUserExist, so either setter has the same effect.
     */
    public void setIsUserExist(boolean isUserExist) {
        this.isUserExist = isUserExist;
    }

    public String getTagetWeight() {
        return tagetWeight;
    }

    public void setTagetWeight(String tagetWeight) {
        this.tagetWeight = tagetWeight;
    }

    public boolean isUserExist() {
        return isUserExist;
    }

    public void setUserExist(boolean isUserExist) {
        this.isUserExist = isUserExist;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public boolean isSameDevice() {
        return sameDevice;
    }

    public void setSameDevice(boolean sameDevice) {
        this.sameDevice = sameDevice;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getPullView_timeStamp() {
        return pullView_timeStamp;
    }

    public void setPullView_timeStamp(String pullView_timeStamp) {
        this.pullView_timeStamp = pullView_timeStamp;
    }

    /**
     * Synchronized on the class, so concurrent first calls build a single instance. The context is
     * used only on that first build; later calls return the cached object whatever context they
     * pass.
     */
    public static synchronized V3_userConfig getInstance(Context context) {
        if (instance == null) {
            instance = new V3_userConfig(context);
        }
        return instance;
    }

    /**
     * Reads the volatile field without locking. Only when it is null does it defer to the
     * synchronized overload, which checks again before building, using the application context
     * from MelsaviaApplication.
     */
    public static V3_userConfig getInstance() {
        if (instance == null) {
            return V3_userConfig.getInstance(MelsaviaApplication.getContext());
        }
        return instance;
    }

    /**
     * Writes the current in-memory fields through the DAO; calling setters alone does not reach
     * storage.
     */
    public void save(Context context) {
        V3_UserConfigDAO.saveUserConfig(context, this);
    }

    /**
     * Same as save(Context) but with the application context, for callers that have no context of
     * their own.
     */
    public void save() {
        V3_UserConfigDAO.saveUserConfig(MelsaviaApplication.getContext(), this);
    }

    /**
     * Clears storage first, then drops the cached object. The next getInstance builds a fresh one,
     * and its constructor reads the cleared store. References already held by callers still point
     * to the old object and keep its values.
     */
    public void clear(Context context) {
        V3_UserConfigDAO.clearUserConfig(context);
        instance = null;
    }

}
