/*
 * Keeps one shared, in-memory set of the user's account, device and reminder settings for the
 * whole app, loaded from and written back through UserConfigDAO. The single object is built lazily
 * by getInstance(Context), whose private constructor lets UserConfigDAO.readUserConfig fill the
 * fields after their declared defaults are in place; getInstance() reaches the same path using
 * MelsaviaApplication's context. Callers change fields through setters, some of which return this
 * for chaining, and the class itself hands values to the DAO's save only in save(Context).
 * clear(Context) wipes the stored values and drops the object, so the next getInstance call builds
 * and reloads a new one. Apart from the avatar time, daily step and phone notification accessors,
 * getters and setters read and write fields with no checks.
 */
package com.telrevio.healthy.moldel;

import android.content.Context;
import android.text.TextUtils;

import com.telrevio.healthy.common.MelsaviaApplication;
import com.telrevio.healthy.dao.UserConfigDAO;

/**
 * Setters that return UserConfig allow chained calls such as
 * getInstance().setBodyType(1).setBodyHabits(2) followed by save(context), while the void setters
 * cannot be chained. Related-looking fields are stored separately: backLightStartTime and
 * backLightEndTime beside backLightTime, gender beside isBoy, targetWeight beside targerWeight. No
 * method here copies one into the other.
 */
public class UserConfig {
    /**
     * deepSleepTime, totalSleepTime, types and bodyHabits are public and unchecked, so code can
     * assign them directly as well as through their getters and setters. Both paths touch the same
     * field.
     */
    public float deepSleepTime;
    public float totalSleepTime;
    public String types;
    /**
     * Starts at 2 before the constructor's DAO read, and keeps that value if the read leaves it
     * alone. setBodyHabits returns this so it can be chained with setBodyType, whose field also
     * defaults to 2.
     */
    public int bodyHabits = 2;
    /**
     * Marked volatile so that a write by getInstance(Context), setInstance or clear is visible to
     * the lock-free null check in getInstance(). It holds null until the first getInstance call,
     * and again right after clear.
     */
    private static volatile UserConfig instance;
    private String derviceName;
    private String derviceTwo;
    private String derviceAddress;
    private long switchPhone;
    /**
     * Starts as an empty string rather than null, so getDeviceModel returns "" until something
     * sets it. setDeviceModel stores whatever it is given, null included.
     */
    private String deviceModel = "";
    private String readSportTime;
    private boolean reflush;
    /**
     * The capital initial is the field's real name. In setBind the lower-case bind is the
     * parameter and Bind is this field, so code in this class must write Bind to change the stored
     * state.
     */
    private boolean Bind;//绑定状态
    private boolean searching;//搜索设备
    private boolean phoneNotification;
    /**
     * Defaults to "male", while isBoy below defaults to false. The two are independent fields:
     * setGender never updates isBoy, and setBoy never updates gender.
     */
    private String gender = "male";
    private String phone;
    private String password;
    /**
     * week and repeatWeek both start at 255 and are plain ints with no range check. The String
     * forms strweek and strWeekrepeat start null and are set through their own setters, and
     * nothing here derives one form from the other.
     */
    private int week = 255;
    private int startHour;
    private int endHour;
    private int nightHour;
    private int nightMin;
    private int morningHour;
    private int morningMin;
    private int repeatWeek = 255;
    private boolean openOrClose;
    private boolean sendaryOpenorclose;
    private boolean zeroOpenorclose = false;
    private String strweek;
    private String strWeekrepeat;
    private String sedentaryTime;
    /**
     * Has no initializer, so before the DAO read or setLanguageType it holds 0. By the note beside
     * it, that means Chinese rather than the follow-system value 2.
     */
    private int languageType;//保存是外部语言选择：1是英文,0是中文，2是跟随系统
    private String dingTalkPackageName;//钉钉包名
    private boolean isDingTalkOpen;
    private boolean isQQLogin;
    /**
     * qqOtherlogin and wechatLogin start at 0, so before any assignment they do not hold the
     * released value 2 noted beside them. isQQLogin is a separate boolean that their setters leave
     * alone.
     */
    private int qqOtherlogin;//QQ 第三方登录：2 已解除
    private int wechatLogin;//微信第三方登录：2 已解除
    private String userInfo;//体重秤用户资料 (JSON)
    private String solutionid;
    private String sportDate;
    private String weightName;
    private String weightAddress;
    private String sportString;
    private float rating;
    private String friendName;
    private String friendnameId;
    /**
     * zeroGreetings starts as "hello" and zeroOpenorclose as false. setZeroGreetings accepts any
     * string, null and empty included.
     */
    private String zeroGreetings = "hello";
    private String sleepDate;
    private String sleepString;
    private float preNumberProgressbar;
    /**
     * targetWeight is a String starting null, while targerWeight below is an int starting at 50.
     * They are separate fields with separate accessors, so writing one leaves the other unchanged.
     */
    private String targetWeight;
    private int weightProgressbar;
    private String scaleDateTemp;
    private String scaleTimeTemp;
    private String scaleDate;
    private String scaleTime;
    private String phoneUrl;
    private float preNumberProgressTemp;
    private String regNickName;
    private float totalCal;
    private boolean isBoy;
    private int sportPurpose;
    private int targerWeight = 50;
    private float weight;
    private float height;
    private int age;
    private int ringModel;
    private String devicesInfo;
    private long newUID;
    /**
     * Starts true, so isIs24Hours reports true until the DAO read or setIs24Hours changes it.
     */
    private boolean is24Hours = true;
    private String fmVersionInfo;
    private int phoneStepTime;
    private int isRequest;
    private String apkName;
    private String apkPackage;
    private boolean light;
    private float updateRatio;
    private boolean isUpadate;
    /**
     * workType and bodyType both default to 2. setBodyType returns this while setWorkType returns
     * nothing, so only the first can be chained.
     */
    private int workType = 2;
    private int bodyType = 2;
    private String url;
    private String ver;
    private String updateDetail;
    private String jsStr;
    private boolean firstLogin;
    private String taget_step;
    private String connectOk;
    private int progressStatue;
    private String phontoUrl;

    /**
     * Returns the avatar change stamp, creating one when first needed. When the field is null or
     * empty it is filled and stored, so later calls return the same value until
     * setAvatarLastModifiTime replaces it. Passing null or "" to that setter makes the next call
     * here generate a fresh stamp from the current clock.
     */
    public String getAvatarLastModifiTime() {
        // The generated value is whole days since the epoch, as text. System.currentTimeMillis()
        // is a long, 1000 * 60 * 60 * 24 is the int 86,400,000, and the long division drops the
        // remainder. For 1,000,000,000,000 ms this gives 11574, losing 6,400,000 ms, and stores
        // "11574". Because whole days are counted from the epoch, the stamp changes at UTC
        // midnight, not local midnight.
        if (TextUtils.isEmpty(avatarLastModifiTime)) {
            //默认取自1970年起的天数
            avatarLastModifiTime = System.currentTimeMillis() / (1000 * 60 * 60 * 24) + "";
        }
        return avatarLastModifiTime;
    }

    /**
     * Set to the clock reading taken when the object is built, which happens before the
     * constructor's DAO read. If the read does not set it, it reports the creation time rather
     * than 0.
     */
    private long lastSynchronizedTime = System.currentTimeMillis();

    public long getLastSynchronizedTime() {
        return lastSynchronizedTime;
    }

    public void setLastSynchronizedTime(long lastSynchronizedTime) {
        this.lastSynchronizedTime = lastSynchronizedTime;
    }

    public void setAvatarLastModifiTime(String avatarLastModifiTime) {
        this.avatarLastModifiTime = avatarLastModifiTime;
    }

    /**
     * Starts null. getAvatarLastModifiTime fills it lazily, so code in this class reading the
     * field directly can see null or "" where the getter would return a day count.
     */
    private String avatarLastModifiTime;//头像修改时期
    private String sessId;
    private String userName;
    private String email;
    private boolean isFirst;
    private long syncTimestep;
    private int temporaryStep;
    private int temporaryDistance;
    private int temporaryCalory;
    private String power;//设备电量
    private String bitmap;
    private boolean hasPlan;

    private String dailySport;
    private String dailyTime;
    private String dailyStep; //每日走动步数
    private String dailydistance; //每日运动距离
    private String dailycalory;

    public float getCalorieForUpdate() {
        return calorieForUpdate;
    }

    public void setCalorieForUpdate(float calorieForUpdate) {
        this.calorieForUpdate = calorieForUpdate;
    }

    /**
     * calorieForUpdate is a float starting at 0, separate from the float totalCal and the String
     * dailycalory. None of the accessors here copies one into another.
     */
    private float calorieForUpdate;
    private String morningWakeupTime;
    private String nightSleepTime;
    private String photoURL; //用户个人介绍图片链接

    private String hxPassword;
    private String qqToken;
    private String qqOpenId;
    private long switchWristband;
    private int grade;
    private int level;
    private boolean isGsensor;
    private boolean spalish;
    private boolean smsOpen;
    /**
     * The package names for QQ, WeChat and Weibo start null and each has its own setter. Their
     * on/off flags have different defaults: qqOpen and isweiBoOpen start false, weiChatOpen starts
     * true. Only the Weibo and DingTalk setters return this.
     */
    private String qqPackageName;
    private String weiChatPackageName;
    private boolean qqOpen;
    private boolean weiChatOpen = true;
    /**
     * spalistConnectflag is an int starting at 1, while spalistConnect is a boolean starting
     * false. They are kept apart, each with its own getter and setter.
     */
    private int spalistConnectflag = 1;
    private boolean spalistConnect;
    private String weiBoPackageName;
    private boolean isweiBoOpen;
    private boolean voiceRior;
    private boolean voicePush;

    private boolean isNewLogin = false;
    private boolean isEnglishUnit;
    private String commonUrl;
    private int publishNum;
    private int commentNum;
    private int likeNum;
    private boolean isWalkPlanCompelete = false;
    private String walkPlanCompeleteDate;

    /**
     * autoSleep, autoHeart and gesture start true, so a fresh object reports these on until the
     * DAO read or a setter turns them off.
     */
    private boolean autoSleep = true;
    private boolean autoHeart = true;//自动心率检测
    private float sportRating;//运动评分
    private boolean gesture = true;
    private boolean isFirstWeight = true;
    /**
     * The four message strings start as empty strings, not null, so their getters return "" before
     * any write. Their setters store null as given.
     */
    private String messagePushError = "";
    private String messageQq = "";
    private String messageWechat = "";
    private String messageSms = "";
    private int appVision = 37;
    private boolean screenOn;
    private boolean autoDistinguish = true;
    /**
     * The heart-rate range is held as one string with a hyphen between its two bounds, default
     * "80-112". setRange stores any text, unparsed and unchecked, so getting numbers from it means
     * splitting the string.
     */
    private String range = "80-112";//设置心跳范围
    /**
     * backLightStartTime (18) and backLightEndTime (6) are kept apart from the backLightTime
     * string, whose default "18:00-06:00" shows the same window. The setters do not touch each
     * other, so after setBackLightStartTime(20) the string still reads "18:00-06:00". In the
     * default, start is later than end, so the window runs past midnight.
     */
    private int backLightStartTime = 18;//背光开始时间
    private int backLightEndTime = 6;//背光结束时间
    /**
     * wristLightStartTime and wristLightEndTime both start at 0, while wristLightTime starts as
     * "00:00-24:00". So an int pair with equal start and end sits beside a full-day string, and no
     * method here converts between them.
     */
    private int wristLightStartTime = 0;//抬腕亮屏开始时间
    private int wristLightEndTime = 0;//抬腕亮屏结束时间
    private boolean isInverseColor = true;//背光取色 true：反色  false:同色
    private boolean isEnglish = true;//true:英文
    private boolean isDisconnectTip = false;//true：断开连接时提醒手环与APP的连接状态

    public String getNightSleepTime() {
        return nightSleepTime;
    }

    public void setNightSleepTime(String nightSleepTime) {
        this.nightSleepTime = nightSleepTime;
    }

    public String getMorningWakeupTime() {
        return morningWakeupTime;
    }

    public void setMorningWakeupTime(String morningWakeupTime) {
        this.morningWakeupTime = morningWakeupTime;
    }

    public String getBackLightTime() {
        return backLightTime;
    }

    public UserConfig setBackLightTime(String backLightTime) {
        this.backLightTime = backLightTime;
        return this;
    }

    private String backLightTime = "18:00-06:00";//背光时间
    private String wristLightTime = "00:00-24:00";//抬腕开屏时间

    public int getBackLightStartTime() {
        return backLightStartTime;
    }

    public UserConfig setBackLightStartTime(int backLightStartTime) {
        this.backLightStartTime = backLightStartTime;
        return this;
    }

    public int getBackLightEndTime() {
        return backLightEndTime;
    }

    public UserConfig setBackLightEndTime(int backLightEndTime) {
        this.backLightEndTime = backLightEndTime;
        return this;
    }

    public boolean isInverseColor() {
        return isInverseColor;
    }

    public UserConfig setIsInverseColor(boolean inverseColor) {
        isInverseColor = inverseColor;
        return this;
    }

    public boolean isEnglish() {
        return isEnglish;
    }

    public UserConfig setIsEnglish(boolean english) {
        isEnglish = english;
        return this;
    }

    public boolean isDisconnectTip() {
        return isDisconnectTip;
    }

    public UserConfig setIsDisconnectTip(boolean disconnectTip) {
        isDisconnectTip = disconnectTip;
        return this;
    }

    public String getTypes() {
        return types;
    }

    public void setTypes(String types) {
        this.types = types;
    }

    public int getBodyType() {
        return bodyType;
    }

    public UserConfig setBodyType(int bodyType) {
        this.bodyType = bodyType;
        return this;
    }

    public int getBodyHabits() {
        return bodyHabits;
    }

    public UserConfig setBodyHabits(int bodyHabits) {
        this.bodyHabits = bodyHabits;
        return this;
    }

    public boolean isHasPlan() {
        return hasPlan;
    }

    public void setHasPlan(boolean hasPlan) {
        this.hasPlan = hasPlan;
    }

    /**
     * heartWarmingMode defaults to 5 and heartWarmingNum to 6, declared next to their accessors,
     * and both setters accept any int. hertWarming, declared below, starts false.
     */
    public int getHeartWarmingMode() {
        return heartWarmingMode;
    }

    public void setHeartWarmingMode(int heartWarmingMode) {
        this.heartWarmingMode = heartWarmingMode;
    }

    private int heartWarmingMode = 5;//心率警报模式

    public int getHeartWarmingNum() {
        return heartWarmingNum;
    }

    public void setHeartWarmingNum(int heartWarmingNum) {
        this.heartWarmingNum = heartWarmingNum;
    }

    private int heartWarmingNum = 6;//心率警报次数

    public boolean isScreenOn() {
        return screenOn;
    }

    public void setScreenOn(boolean screenOn) {
        this.screenOn = screenOn;
    }

    public String getRange() {
        return range;
    }

    public void setRange(String range) {
        this.range = range;
    }

    public boolean isHertWarming() {
        return hertWarming;
    }

    public void setHertWarming(boolean hertWarming) {
        this.hertWarming = hertWarming;
    }

    private boolean hertWarming = false;

    public boolean isNewLogin() {
        return isNewLogin;
    }

    public void setNewLogin(boolean newLogin) {
        isNewLogin = newLogin;
    }

    /**
     * sedentaryShakeMode defaults to 7 and sedentaryShakeNum to 6. Both fields are declared after
     * their accessors, which Java allows, and the setters store any int.
     */
    public int getSedentaryShakeMode() {
        return sedentaryShakeMode;
    }

    public void setSedentaryShakeMode(int sedentaryShakeMode) {
        this.sedentaryShakeMode = sedentaryShakeMode;
    }

    public boolean isAutoDistinguish() {
        return autoDistinguish;
    }

    public void setAutoDistinguish(boolean autoDistinguish) {
        this.autoDistinguish = autoDistinguish;
    }

    public int getSedentaryShakeNum() {
        return sedentaryShakeNum;
    }

    public void setSedentaryShakeNum(int sedentaryShakeNum) {
        this.sedentaryShakeNum = sedentaryShakeNum;
    }

    private int sedentaryShakeNum = 6;
    private int sedentaryShakeMode = 7;

    public int getWristLightStartTime() {
        return wristLightStartTime;
    }

    public void setWristLightStartTime(int wristLightStartTime) {
        this.wristLightStartTime = wristLightStartTime;
    }

    public int getWristLightEndTime() {
        return wristLightEndTime;
    }

    public void setWristLightEndTime(int wristLightEndTime) {
        this.wristLightEndTime = wristLightEndTime;
    }

    public String getWristLightTime() {
        return wristLightTime;
    }

    public void setWristLightTime(String wristLightTime) {
        this.wristLightTime = wristLightTime;
    }

    //--------------提醒-----------
    private int phoneShakeMode = 11;
    /**
     * Each reminder kind (phone, clock, schedule and SMS) has its own mode and count pair with its
     * own default. Every setter below stores the value as given, with no range check. Only
     * smsShakeNum starts at 3; the other counts start at 6.
     */
    private int phoneShakeNum = 6;
    private int clockShakeMode = 8;
    private int clockShakeNum = 6;
    private int scheduleShakeMode = 12;
    private int scheduleShakeNum = 6;
    private int smsShakeMode = 4;
    private int smsShakeNum = 3;

    /**
     * The field behind this flag, declared further down, starts true. A fresh object therefore
     * reports true here before the DAO read or setDisturb changes it.
     */
    public boolean isDisturb() {
        return isDisturb;
    }

    public void setDisturb(boolean disturb) {
        isDisturb = disturb;
    }

    //免打扰
    private boolean isDisturb = true;

    public int getPhoneShakeMode() {
        return phoneShakeMode;
    }

    public void setPhoneShakeMode(int phoneShakeMode) {
        this.phoneShakeMode = phoneShakeMode;
    }

    public int getPhoneShakeNum() {
        return phoneShakeNum;
    }

    public void setPhoneShakeNum(int phoneShakeNum) {
        this.phoneShakeNum = phoneShakeNum;
    }

    public int getClockShakeMode() {
        return clockShakeMode;
    }

    public void setClockShakeMode(int clockShakeMode) {
        this.clockShakeMode = clockShakeMode;
    }

    public int getClockShakeNum() {
        return clockShakeNum;
    }

    public void setClockShakeNum(int clockShakeNum) {
        this.clockShakeNum = clockShakeNum;
    }

    public int getScheduleShakeMode() {
        return scheduleShakeMode;
    }

    public void setScheduleShakeMode(int scheduleShakeMode) {
        this.scheduleShakeMode = scheduleShakeMode;
    }

    public int getScheduleShakeNum() {
        return scheduleShakeNum;
    }

    public void setScheduleShakeNum(int scheduleShakeNum) {
        this.scheduleShakeNum = scheduleShakeNum;
    }

    public int getSmsShakeMode() {
        return smsShakeMode;
    }

    public void setSmsShakeMode(int smsShakeMode) {
        this.smsShakeMode = smsShakeMode;
    }

    public int getSmsShakeNum() {
        return smsShakeNum;
    }

    public void setSmsShakeNum(int smsShakeNum) {
        this.smsShakeNum = smsShakeNum;
    }

    public int getLanguageType() {
        return languageType;
    }

    public void setLanguageType(int languageType) {
        this.languageType = languageType;
    }

    /**
     * This path reads the static field without locking. Only while it is still null does it fall
     * back to the synchronized overload, passing the context held by MelsaviaApplication.
     */
    public static UserConfig getInstance() {
        if (null == instance) {
            return getInstance(MelsaviaApplication.getContext());
        }
        return instance;
    }

    /**
     * Replaces the shared object directly, skipping the constructor's DAO read. Passing null makes
     * the next getInstance call build a new object and reload it through UserConfigDAO.
     */
    public static void setInstance(UserConfig instance) {
        UserConfig.instance = instance;
    }

    public boolean isWalkPlanCompelete() {
        return isWalkPlanCompelete;
    }

    /**
     * The completion flag and its date are separate fields. setWalkPlanCompelete does not stamp
     * walkPlanCompeleteDate, so the date stays whatever was last set through its own setter.
     */
    public UserConfig setWalkPlanCompelete(boolean walkPlanCompelete) {
        isWalkPlanCompelete = walkPlanCompelete;
        return this;
    }

    public String getWalkPlanCompeleteDate() {
        return this.walkPlanCompeleteDate;
    }

    public UserConfig setWalkPlanCompeleteDate(String walkPlanCompeleteDate) {
        this.walkPlanCompeleteDate = walkPlanCompeleteDate;
        return this;
    }

    public int getLikeNum() {
        return likeNum;
    }

    public UserConfig setLikeNum(int likeNum) {
        this.likeNum = likeNum;
        return this;
    }

    public boolean isAutoHeart() {
        return autoHeart;
    }

    public void setAutoHeart(boolean autoHeart) {
        this.autoHeart = autoHeart;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public UserConfig setCommentNum(int commentNum) {
        this.commentNum = commentNum;
        return this;
    }

    public int getPublishNum() {
        return publishNum;
    }

    public UserConfig setPublishNum(int publishNum) {
        this.publishNum = publishNum;
        return this;
    }

    public String getCommonUrl() {
        return commonUrl;
    }

    public UserConfig setCommonUrl(String commonUrl) {
        this.commonUrl = commonUrl;
        return this;
    }

    public String getPhontoUrl() {
        return phontoUrl;
    }

    public UserConfig setPhontoUrl(String phontoUrl) {
        this.phontoUrl = phontoUrl;
        return this;
    }

    public float getSportRating() {
        return sportRating;
    }

    public void setSportRating(float sportRating) {
        this.sportRating = sportRating;
    }

    public String getSportDate() {
        return sportDate;
    }

    public void setSportDate(String sportDate) {
        this.sportDate = sportDate;
    }

    public String getSportString() {
        return sportString;
    }

    public void setSportString(String sportString) {
        this.sportString = sportString;
    }

    public float getRating() {
        return rating;
    }

    public void setRating(float rating) {
        this.rating = rating;
    }

    public String getSleepDate() {
        return sleepDate;
    }

    public void setSleepDate(String sleepDate) {
        this.sleepDate = sleepDate;
    }

    public String getSleepString() {
        return sleepString;
    }

    public void setSleepString(String sleepString) {
        this.sleepString = sleepString;
    }

    public float getTotalCal() {
        return totalCal;
    }

    public void setTotalCal(float totalCal) {
        this.totalCal = totalCal;
    }

    public boolean isBoy() {
        return isBoy;
    }

    public void setBoy(boolean boy) {
        isBoy = boy;
    }

    public int getSportPurpose() {
        return sportPurpose;
    }

    public void setSportPurpose(int sportPurpose) {
        this.sportPurpose = sportPurpose;
    }

    public int getTargerWeight() {
        return targerWeight;
    }

    public void setTargerWeight(int targerWeight) {
        this.targerWeight = targerWeight;
    }

    public float getWeight() {
        return weight;
    }

    public void setWeight(float weight) {
        this.weight = weight;
    }

    public float getHeight() {
        return height;
    }

    public void setHeight(float height) {
        this.height = height;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public int getWorkType() {
        return workType;
    }

    public void setWorkType(int workType) {
        this.workType = workType;
    }

    public float getDeepSleepTime() {
        return deepSleepTime;
    }

    public void setDeepSleepTime(float deepSleepTime) {
        this.deepSleepTime = deepSleepTime;
    }

    public float getTotalSleepTime() {
        return totalSleepTime;
    }

    public void setTotalSleepTime(float totalSleepTime) {
        this.totalSleepTime = totalSleepTime;
    }

    public String getJsStr() {
        return jsStr;
    }

    public void setJsStr(String jsStr) {
        this.jsStr = jsStr;
    }

    public boolean isFirstWeight() {
        return isFirstWeight;
    }

    public void setFirstWeight(boolean firstWeight) {
        isFirstWeight = firstWeight;
    }

    public String getMessageQq() {
        return messageQq;
    }

    public String getPhoneUrl() {
        return phoneUrl;
    }

    public void setPhoneUrl(String phoneUrl) {
        this.phoneUrl = phoneUrl;
    }

    public void setMessageQq(String messageQq) {
        this.messageQq = messageQq;
    }

    public String getMessageWechat() {
        return messageWechat;
    }

    public void setMessageWechat(String messageWechat) {
        this.messageWechat = messageWechat;
    }

    public String getMessageSms() {
        return messageSms;
    }

    public void setMessageSms(String messageSms) {
        this.messageSms = messageSms;
    }

    public String getMessagePushError() {
        return messagePushError;
    }

    public void setMessagePushError(String messagePushError) {
        this.messagePushError = messagePushError;
    }

    public String getRegNickName() {
        return regNickName;
    }

    public void setRegNickName(String regNickName) {
        this.regNickName = regNickName;
    }

    public int getRingModel() {
        return ringModel;
    }

    public void setRingModel(int ringModel) {
        this.ringModel = ringModel;
    }

    public boolean isAutoSleep() {
        return autoSleep;
    }

    public void setAutoSleep(boolean autoSleep) {
        this.autoSleep = autoSleep;
    }

    public String getPower() {
        return power;
    }

    public void setPower(String power) {
        this.power = power;
    }

    public String getDevicesInfo() {
        return devicesInfo;
    }

    public void setDevicesInfo(String devicesInfo) {
        this.devicesInfo = devicesInfo;
    }

    public long getNewUID() {
        return newUID;
    }

    public void setNewUID(long newUID) {
        this.newUID = newUID;
    }

    public boolean isIs24Hours() {
        return is24Hours;
    }

    public void setIs24Hours(boolean is24Hours) {
        this.is24Hours = is24Hours;
    }

    public boolean isEnglishUnit() {
        return isEnglishUnit;
    }

    public void setEnglishUnit(boolean englishUnit) {
        isEnglishUnit = englishUnit;
    }

    public String getFmVersionInfo() {
        return fmVersionInfo;
    }

    public void setFmVersionInfo(String fmVersionInfo) {
        this.fmVersionInfo = fmVersionInfo;
    }

    public int getPhoneStepTime() {
        return phoneStepTime;
    }

    public void setPhoneStepTime(int phoneStepTime) {
        this.phoneStepTime = phoneStepTime;
    }

    public int getIsRequest() {
        return isRequest;
    }

    public void setIsRequest(int isRequest) {
        this.isRequest = isRequest;
    }

    public String getApkName() {
        return apkName;
    }

    public void setApkName(String apkName) {
        this.apkName = apkName;
    }

    public String getApkPackage() {
        return apkPackage;
    }

    public void setApkPackage(String apkPackage) {
        this.apkPackage = apkPackage;
    }

    public boolean isGesture() {
        return gesture;
    }

    public void setGesture(boolean gesture) {
        this.gesture = gesture;
    }

    public boolean isLight() {
        return light;
    }

    public void setLight(boolean light) {
        this.light = light;
    }

    public boolean isSmsOpen() {
        return smsOpen;
    }

    public void setSmsOpen(boolean smsOpen) {
        this.smsOpen = smsOpen;
    }

    public String getDingTalkPackageName() {
        return dingTalkPackageName;
    }

    public UserConfig setDingTalkPackageName(String dingTalkPackageName) {
        this.dingTalkPackageName = dingTalkPackageName;
        return this;
    }

    public String getWeiBoPackageName() {
        return weiBoPackageName;
    }

    public UserConfig setWeiBoPackageName(String weiBoPackageName) {
        this.weiBoPackageName = weiBoPackageName;
        return this;
    }

    public boolean isweiBoOpen() {
        return isweiBoOpen;
    }

    public UserConfig setIsweiBoOpen(boolean weiBoOpen) {
        isweiBoOpen = weiBoOpen;
        return this;
    }

    public boolean isDingTalkOpen() {
        return isDingTalkOpen;
    }

    public UserConfig setDingTalkOpen(boolean dingTalkOpen) {
        isDingTalkOpen = dingTalkOpen;
        return this;
    }

    public String getHxPassword() {
        return hxPassword;
    }

    public void setHxPassword(String hxPassword) {
        this.hxPassword = hxPassword;
    }

    public String getQqToken() {
        return qqToken;
    }

    public void setQqToken(String qqToken) {
        this.qqToken = qqToken;
    }

    public String getQqOpenId() {
        return qqOpenId;
    }

    public void setQqOpenId(String qqOpenId) {
        this.qqOpenId = qqOpenId;
    }

    public long getSwitchWristband() {
        return switchWristband;
    }

    public void setSwitchWristband(long switchWristband) {
        this.switchWristband = switchWristband;
    }

    public int getGrade() {
        return grade;
    }

    public long getSwitchPhone() {
        return switchPhone;
    }

    public void setSwitchPhone(long switchPhone) {
        this.switchPhone = switchPhone;
    }

    public void setGrade(int grade) {
        this.grade = grade;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public float getUpdateRatio() {
        return updateRatio;
    }

    public void setUpdateRatio(float updateRatio) {
        this.updateRatio = updateRatio;
    }

    public boolean isUpadate() {
        return isUpadate;
    }

    public void setUpadate(boolean upadate) {
        isUpadate = upadate;
    }

    public int getSpalistConnectflag() {
        return spalistConnectflag;
    }

    public void setSpalistConnectflag(int spalistConnectflag) {
        this.spalistConnectflag = spalistConnectflag;
    }

    public boolean isSpalistConnect() {
        return spalistConnect;
    }

    public String getQqPackageName() {
        return qqPackageName;
    }

    public void setQqPackageName(String qqPackageName) {
        this.qqPackageName = qqPackageName;
    }

    public String getWeiChatPackageName() {
        return weiChatPackageName;
    }

    public void setWeiChatPackageName(String weiChatPackageName) {
        this.weiChatPackageName = weiChatPackageName;
    }

    public boolean isQqOpen() {
        return qqOpen;
    }

    public void setQqOpen(boolean qqOpen) {
        this.qqOpen = qqOpen;
    }

    public boolean isWeiChatOpen() {
        return weiChatOpen;
    }

    public void setWeiChatOpen(boolean weiChatOpen) {
        this.weiChatOpen = weiChatOpen;
    }

    public void setSpalistConnect(boolean spalistConnect) {
        this.spalistConnect = spalistConnect;
    }

    public boolean isGsensor() {
        return isGsensor;
    }

    public void setGsensor(boolean gsensor) {
        isGsensor = gsensor;
    }

    public boolean isSpalish() {
        return spalish;
    }

    public void setSpalish(boolean spalish) {
        this.spalish = spalish;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getVer() {
        return ver;
    }

    public void setVer(String ver) {
        this.ver = ver;
    }

    public String getUpdateDetail() {
        return updateDetail;
    }

    public void setUpdateDetail(String updateDetail) {
        this.updateDetail = updateDetail;
    }

    public int getAppVision() {
        return appVision;
    }

    public void setAppVision(int appVision) {
        this.appVision = appVision;
    }

    public String getSedentaryTime() {
        return sedentaryTime;
    }

    public void setSedentaryTime(String sedentaryTime) {
        this.sedentaryTime = sedentaryTime;
    }

    public String getBitmap() {
        return bitmap;
    }

    public void setBitmap(String bitmap) {
        this.bitmap = bitmap;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getPhotoURL() {
        return photoURL;
    }

    public void setPhotoURL(String photoURL) {
        this.photoURL = photoURL;
    }

    public boolean isReflush() {
        return reflush;
    }

    public void setReflush(boolean reflush) {
        this.reflush = reflush;
    }


    public String getDailyTime() {
        return dailyTime;
    }

    public void setDailyTime(String dailyTime) {
        this.dailyTime = dailyTime;
    }

    public boolean isBind() {
        return Bind;
    }

    public void setBind(boolean bind) {
        Bind = bind;
    }

    public boolean isSearching() {
        return searching;
    }

    public void setSearching(boolean searching) {
        this.searching = searching;
    }

    public boolean isPhoneNotification() {
        return phoneNotification;
    }

    /**
     * Also copies the flag into the static MelsaviaApplication.phoneAlert before storing it here.
     * This is the only place in the class that keeps the two in step; changing the field any other
     * way leaves the static as it was.
     */
    public void setPhoneNotification(boolean phoneNotification) {
        MelsaviaApplication.phoneAlert = phoneNotification;
        this.phoneNotification = phoneNotification;
    }

    public int getStartHour() {
        return startHour;
    }

    public void setStartHour(int startHour) {
        this.startHour = startHour;
    }

    public int getEndHour() {
        return endHour;
    }

    public void setEndHour(int endHour) {
        this.endHour = endHour;
    }

    public int getRepeatWeek() {
        return repeatWeek;
    }

    public void setRepeatWeek(int repeatWeek) {
        this.repeatWeek = repeatWeek;
    }

    public String getStrWeekrepeat() {
        return strWeekrepeat;
    }

    public void setStrWeekrepeat(String strWeekrepeat) {
        this.strWeekrepeat = strWeekrepeat;
    }

    public boolean isSendaryOpenorclose() {
        return sendaryOpenorclose;
    }

    public void setSendaryOpenorclose(boolean sendaryOpenorclose) {
        this.sendaryOpenorclose = sendaryOpenorclose;
    }

    public boolean isZeroOpenorclose() {
        return zeroOpenorclose;
    }

    public void setZeroOpenorclose(boolean zeroOpenorclose) {
        this.zeroOpenorclose = zeroOpenorclose;
    }

    public String getFriendName() {
        return friendName;
    }

    public void setFriendName(String friendName) {
        this.friendName = friendName;
    }

    public String getFriendnameId() {
        return friendnameId;
    }

    public void setFriendnameId(String friendnameId) {
        this.friendnameId = friendnameId;
    }

    public String getZeroGreetings() {
        return zeroGreetings;
    }

    public void setZeroGreetings(String zeroGreetings) {
        this.zeroGreetings = zeroGreetings;
    }

    public String getStrweek() {
        return strweek;
    }

    public void setStrweek(String strweek) {
        this.strweek = strweek;
    }

    public int getWeek() {
        return week;
    }

    public void setWeek(int week) {
        this.week = week;
    }

    public int getNightHour() {
        return nightHour;
    }

    public void setNightHour(int nightHour) {
        this.nightHour = nightHour;
    }

    public int getNightMin() {
        return nightMin;
    }

    public void setNightMin(int nightMin) {
        this.nightMin = nightMin;
    }

    public int getMorningHour() {
        return morningHour;
    }

    public void setMorningHour(int morningHour) {
        this.morningHour = morningHour;
    }

    public int getMorningMin() {
        return morningMin;
    }

    public void setMorningMin(int morningMin) {
        this.morningMin = morningMin;
    }

    public boolean isOpenOrClose() {
        return openOrClose;
    }

    public void setOpenOrClose(boolean openOrClose) {
        this.openOrClose = openOrClose;
    }

    public String getTargetWeight() {
        return targetWeight;
    }

    public void setTargetWeight(String targetWeight) {
        this.targetWeight = targetWeight;
    }

    public int getWeightProgressbar() {
        return weightProgressbar;
    }

    public void setWeightProgressbar(int weightProgressbar) {
        this.weightProgressbar = weightProgressbar;
    }

    public String getScaleDateTemp() {
        return scaleDateTemp;
    }

    public void setScaleDateTemp(String scaleDateTemp) {
        this.scaleDateTemp = scaleDateTemp;
    }

    public String getScaleTimeTemp() {
        return scaleTimeTemp;
    }

    public void setScaleTimeTemp(String scaleTimeTemp) {
        this.scaleTimeTemp = scaleTimeTemp;
    }

    public String getScaleDate() {
        return scaleDate;
    }

    public void setScaleDate(String scaleDate) {
        this.scaleDate = scaleDate;
    }

    public String getScaleTime() {
        return scaleTime;
    }

    public void setScaleTime(String scaleTime) {
        this.scaleTime = scaleTime;
    }

    public float getPreNumberProgressTemp() {
        return preNumberProgressTemp;
    }

    public void setPreNumberProgressTemp(float preNumberProgressTemp) {
        this.preNumberProgressTemp = preNumberProgressTemp;
    }

    public float getPreNumberProgressbar() {
        return preNumberProgressbar;
    }

    public void setPreNumberProgressbar(float preNumberProgressbar) {
        this.preNumberProgressbar = preNumberProgressbar;
    }

    public String getWeightAddress() {
        return weightAddress;
    }

    public void setWeightAddress(String weightAddress) {
        this.weightAddress = weightAddress;
    }

    public String getWeightName() {
        return weightName;
    }

    public void setWeightName(String weightName) {
        this.weightName = weightName;
    }

    public String getDailyStep() {
        // This getter always returns a non-null value: a null field is replaced by "0", and that
        // "0" is written back to the field.
        if (dailyStep == null) {
            dailyStep = "0";
        }
        return dailyStep;
    }

    public void setDailyStep(String dailyStep) {
        // Follows the getter's rule, so null is stored as "0". Any other string is stored
        // unchanged, empty or non-numeric included. For example, setDailyStep(null) then
        // getDailyStep() gives "0", while setDailyStep("") gives "".
        if (dailyStep == null) {
            this.dailyStep = "0";
        } else {
            this.dailyStep = dailyStep;
        }
    }

    /**
     * Unlike dailyStep, dailydistance and dailycalory get no null default here. Their getters
     * return null until something sets them.
     */
    public String getDailydistance() {
        return dailydistance;
    }

    public void setDailydistance(String dailydistance) {
        this.dailydistance = dailydistance;
    }

    public String getDailycalory() {
        return dailycalory;
    }

    public void setDailycalory(String dailycalory) {
        this.dailycalory = dailycalory;
    }


    public String getConnectOk() {
        return connectOk;
    }

    public void setConnectOk(String connectOk) {
        this.connectOk = connectOk;
    }

    public int getProgressStatue() {
        return progressStatue;
    }

    public void setProgressStatue(int progressStatue) {
        this.progressStatue = progressStatue;
    }

    public String getTaget_step() {
        return taget_step;
    }

    public void setTaget_step(String taget_step) {
        this.taget_step = taget_step;
    }

    public boolean isFirstLogin() {
        return firstLogin;
    }

    public void setFirstLogin(boolean firstLogin) {
        this.firstLogin = firstLogin;
    }

    /**
     * @return sess id
     */
    public String getSessId() {
        return sessId;
    }

    /**
     * 设置SESSION ID
     *
     * @param sessId 新的 session ID
     */
    public void setSessId(String sessId) {
        this.sessId = sessId;
    }

    /**
     * 获取今日运动步数时间
     *
     * @return dailySport
     */
    public String getDailySport() {
        return dailySport;
    }

    public void setDailySport(String dailySport) {
        this.dailySport = dailySport;
    }

    /**
     * 获取用户绑定时用的名字，可以是手机号，邮箱号，自定义号
     *
     * @return userName
     */
    public String getUserName() {
        return userName;
    }

    /**
     * 设置用户绑定名字
     *
     * @param userName 用户绑定时用的名字
     */
    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * 获取用户绑定时的明文密码
     *
     * @return password
     */
    public String getPassword() {
        return password;
    }

    /**
     * 设置用户绑定时的明文密码
     *
     * @param password 用户绑定时的明文密码
     */
    public void setPassword(String password) {
        this.password = password;
    }

    /**
     * 获取用户绑定时的邮箱账号
     *
     * @return email
     */
    public String getEmail() {
        return email;
    }

    /**
     * 设置用户绑定时的邮箱账号
     *
     * @param email 用户绑定时的邮箱账号
     */
    public void setEmail(String email) {
        this.email = email;
    }

    /**
     * 获取用户绑定时的手机号码
     *
     * @return phone
     */
    public String getPhone() {
        return phone;
    }

    /**
     * 设置用户绑定时手机号码
     *
     * @param phone 用户绑定时手机号码
     */
    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * isFirst, firstLogin and isFirstWeight are three separate flags. isFirst and firstLogin start
     * false, while isFirstWeight starts true.
     */
    public boolean isFirst() {
        return isFirst;
    }

    public void setFirst(boolean first) {
        isFirst = first;
    }

    /**
     * syncTimestep starts at 0, unlike lastSynchronizedTime, which starts at the creation time.
     * The two longs have separate accessors, and neither setter updates the other.
     */
    public long getSyncTimestep() {
        return syncTimestep;
    }

    public void setSyncTimestep(long syncTimestep) {
        this.syncTimestep = syncTimestep;
    }

    /**
     * temporaryStep, temporaryDistance and temporaryCalory are ints starting at 0. They are held
     * apart from the String fields dailyStep, dailydistance and dailycalory.
     */
    public int getTemporaryStep() {
        return temporaryStep;
    }

    public void setTemporaryStep(int temporaryStep) {
        this.temporaryStep = temporaryStep;
    }

    public int getTemporaryDistance() {
        return temporaryDistance;
    }

    public void setTemporaryDistance(int temporaryDistance) {
        this.temporaryDistance = temporaryDistance;
    }

    public int getTemporaryCalory() {
        return temporaryCalory;
    }

    public void setTemporaryCalory(int temporaryCalory) {
        this.temporaryCalory = temporaryCalory;
    }

    public String getReadSportTime() {
        return readSportTime;
    }

    public void setReadSportTime(String readSportTime) {
        this.readSportTime = readSportTime;
    }

    public String getDerviceName() {
        return derviceName;
    }

    public void setDerviceName(String derviceName) {
        this.derviceName = derviceName;
    }

    public String getDerviceTwo() {
        return derviceTwo;
    }

    public void setDerviceTwo(String derviceTwo) {
        this.derviceTwo = derviceTwo;
    }

    public String getDerviceAddress() {
        return derviceAddress;
    }

    public void setDerviceAddress(String derviceAddress) {
        this.derviceAddress = derviceAddress;
    }

    /**
     * Creates the shared object on the first call only. The method is static synchronized, so two
     * threads that both arrive while instance is null run one after the other, and the second
     * finds the object the first stored. The context is used only for that first load; later calls
     * ignore it and return the existing object.
     */
    public static synchronized UserConfig getInstance(Context context) {
        if (null == instance) {
            // The field is assigned only after the constructor, including its DAO read, has
            // returned. Because the field is volatile, a thread that reads it in getInstance()
            // sees the loaded object.
            instance = new UserConfig(context);
        }
        return instance;
    }

    /**
     * Private, so the shared object comes only from getInstance(Context). Field initializers run
     * before this body, so all the declared defaults are in place when
     * UserConfigDAO.readUserConfig receives this object. Any field the read does not set keeps its
     * default.
     */
    private UserConfig(Context context) {
        UserConfigDAO.readUserConfig(context, this);
    }

    /**
     * Hands the whole object to UserConfigDAO.saveUserConfig. Setters change only this object, and
     * this method is the class's one path to the DAO's save. The application context is passed on
     * whatever context the caller supplies, for example an Activity.
     */
    public void save(Context context) {
        UserConfigDAO.saveUserConfig(context.getApplicationContext(), this);
    }

    /**
     * Clears what UserConfigDAO holds, then nulls the shared reference, in that order. The next
     * getInstance call therefore builds a new object whose constructor reads the cleared store.
     * The object this was called on is not reset, so code still holding it keeps seeing the old
     * values. Unlike save, this passes the context as given.
     */
    public void clear(Context context) {
        UserConfigDAO.clearUserConfig(context);
        instance = null;
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public boolean isVoiceRior() {
        return voiceRior;
    }

    public void setVoiceRior(boolean voiceRior) {
        this.voiceRior = voiceRior;
    }

    public boolean isVoicePush() {
        return voicePush;
    }

    public void setVoicePush(boolean voicePush) {
        this.voicePush = voicePush;
    }

    private boolean wearingManner_right = false;//佩戴方式:右手

    public boolean isWearingManner_right() {
        return wearingManner_right;
    }

    public void setWearingManner_right(boolean wearingManner_right) {
        this.wearingManner_right = wearingManner_right;
    }

    /**
     * Starts at 1, kg by the note beside it. setWifi_scale_unit stores any int, so values other
     * than the two listed can be stored.
     */
    private int wifi_scale_unit = 1;//epc秤 单位公英制切换 1-kg 2-lb

    public int getWifi_scale_unit() {
        return wifi_scale_unit;
    }

    public void setWifi_scale_unit(int wifi_scale_unit) {
        this.wifi_scale_unit = wifi_scale_unit;
    }

    public boolean isQQLogin() {
        return isQQLogin;
    }

    public void setQQLogin(boolean QQLogin) {
        isQQLogin = QQLogin;
    }

    public int getQqOtherlogin() {
        return qqOtherlogin;
    }

    public void setQqOtherlogin(int qqOtherlogin) {
        this.qqOtherlogin = qqOtherlogin;
    }

    public int getWechatLogin() {
        return wechatLogin;
    }

    public void setWechatLogin(int wechatLogin) {
        this.wechatLogin = wechatLogin;
    }

    /**
     * Kept as a raw string. Nothing here parses or checks it, so setUserInfo accepts text that is
     * not JSON, and null.
     */
    public String getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(String userInfo) {
        this.userInfo = userInfo;
    }
}
