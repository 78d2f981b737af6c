package com.telrevio.healthy.util;

import com.pelmenex.lib_common.utils.ServerSetting;

import java.util.UUID;

/**
 * Server addresses, BLE UUIDs and debug switches of the telrevio screens. Every server URL goes
 * through ServerSetting.url, so the healthy.server setting points them all at one server.
 */
public class Constants {

    /** Old key/value POST service (GradeTask, LoadPhoneModelTask, UploadUserqqPhotoTask). */
    public static final String COMMON_URL = ServerSetting.url("https://api.vendor.example/service/service.do");

    /** Retrofit base URLs of the main API (APIFactory). */
    public static final String COMMON_URL_TEST_VERSION_USER = ServerSetting.url("https://api.vendor.example/venus/userservice/");
    public static final String COMMON_URL_VERSION_USER_FAMILY = ServerSetting.url("https://api.vendor.example/venus/userservice/family/");
    public static final String COMMON_42_UserService = ServerSetting.url("https://api.vendor.example/venus/userservice/v42/");
    public static final String COMMON_DEVICE_URL = ServerSetting.url("https://api.vendor.example/venus/deviceservice/");
    public static final String COMMON_URL_VERSION_SPORT = ServerSetting.url("https://api.vendor.example/venus/sportservice/");
    public static final String COMMON_CLUB_URL = ServerSetting.url("https://api.vendor.example/venus/clubservice/");
    public static final String COMMON_URL_WAWA = ServerSetting.url("https://api.vendor.example/venus/faqservice/");
    public static final String DISCUZ_BBS_RUL = ServerSetting.url("https://api.vendor.example/venus/bbsservice/");
    /** Health server (plans, targets, subscriptions). */
    public static final String TARGET_RUL = ServerSetting.url("https://devapi.healthvendor.example:9090/health/");
    public static final String HearlthService = ServerSetting.url("https://devapi.healthvendor.example:9090/health/");
    /** Home data server (BaseRequest) and upload gateway. */
    public static final String COMMON_API1 = ServerSetting.url("https://api4.vendor.example/venus/");
    public static final String COMMON_API2 = ServerSetting.url("https://api3.healthvendor.example/gateway/");
    /** Ads and discounts. */
    public static final String COMMON_API3 = ServerSetting.url("https://api.vendor.example/venus/adservice/");

    public static final String DOWN_PROGRAM = TARGET_RUL + "scheme/getScheme";
    public static final String TARGET_GET = TARGET_RUL + "target/getTarget";
    public static final String TARGET_UPDATE = TARGET_RUL + "target/updateTarget";
    public static final String GET_EAT_PLAN = TARGET_RUL + "plan/getEatPlan";
    public static final String USER_SPECIAL = TARGET_RUL + "paper/getSpecial";
    public static final String USER_MSG_UPDATE = TARGET_RUL + "user/updateUserMsg";
    public static final String GET_TARGET_STEP = TARGET_RUL + "target/getTargetStep";
    public static final String GET_MODE_LIST1 = COMMON_DEVICE_URL + "mode/list1";
    public static final String GET_MODE_LIST2 = COMMON_DEVICE_URL + "mode/list2";
    public static final String S2_Mac_Band = COMMON_DEVICE_URL + "scale/macBand";
    public static final String GET_Weather_4_City_Id = COMMON_API1 + "weatherservice/weather/city";
    public static final String GET_Weather_4_GPS = COMMON_API1 + "weatherservice/weather/gps";
    public static final String Mi_Push_URL = COMMON_URL_TEST_VERSION_USER + "push/alias";
    public static final String UPGRADE_UPLOAD = COMMON_DEVICE_URL + "upgrade/upload";
    public static final String UPGRADE_DOWNLOAD = COMMON_DEVICE_URL + "upgrade/download";
    public static final String LOG_COMMON_URL = COMMON_API2 + "fileupload_2a2b";
    public static final String LOG_TODAY_COMMON_URL = COMMON_API2 + "fileupload_today";

    /** Voice server. */
    public static final String VOICE_HTTP = ServerSetting.url("https://api.vendor.example/voiceservice/understand");
    public static final String TEST_VOICE_HTTP = ServerSetting.url("https://api.vendor.example/voiceservice/test/understand");
    public static final String VOICE_UP_TXT = ServerSetting.url("https://api.vendor.example/voiceservice/uploadUserData");

    /** Club and social (OkHttpGet appends the service name). */
    public static final String ClubUrl = ServerSetting.url("https://api.vendor.example/clubservice/");
    public static final String SOCIAL_URL = ServerSetting.url("https://api.vendor.example/socialservice/");
    public static final String PICTURE_COMMON_URL = ServerSetting.url("https://files.example/fileservice/");
    public static final String TWEET_PIC_PRE_URL = ServerSetting.url("https://files.example/fileservice/tweet/");
    public static final String AD_Found_Url = ServerSetting.url("https://files.example/fileservice/ad/found.png");

    /** DFU service that a band in update mode advertises. */
    public static final UUID UPDATE_SERVICE_MAIN_ = UUID.fromString("00001530-1212-efde-1523-785feabcd123");

    /** Old BLE scale (ElectronicScaleDevice): service fff0, user info written to fff1, weight notified on fff4. */
    public static final UUID BAND_CHARACTERISTIC_SCALE_SERVICE_MAIN = UUID.fromString("0000fff0-0000-1000-8000-00805f9b34fb");
    public static final UUID BAND_CHARACTERISTIC_SCALE_SETTING = UUID.fromString("0000fff1-0000-1000-8000-00805f9b34fb");
    public static final UUID BAND_CHARACTERISTIC_SCALE_DATA = UUID.fromString("0000fff4-0000-1000-8000-00805f9b34fb");
    /** Client characteristic configuration descriptor. */
    public static final UUID BAND_DES_UUID = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    public static final UUID CHARACTERISTIC_UPDATE_NOTIFICATION_DESCRIPTOR_UUID = BAND_DES_UUID;

    /** The newer scale (WeightAndroidBle, ScalesHelper) and the band's main service. */
    public static class WEIGHT_UUID {
        public static final UUID BAND_SERVICE_SCALE_MAIN_NEW = UUID.fromString("0000ffb0-0000-1000-8000-00805f9b34fb");
        public static final UUID BAND_CHARACTERISTIC_SCALE_NEW_WRITE = UUID.fromString("0000ffb1-0000-1000-8000-00805f9b34fb");
        public static final UUID BAND_CHARACTERISTIC_SCALE_NEW_INDICATE = UUID.fromString("0000ffb2-0000-1000-8000-00805f9b34fb");
        public static final UUID BAND_SERVICE_MAIN_NEW = UUID.fromString("0000ff20-0000-1000-8000-00805f9b34fb");
        public static final UUID BAND_CHARACTERISTIC_NEW_INDICATE = UUID.fromString("0000ff22-0000-1000-8000-00805f9b34fb");
    }

    /** Developer switches (DevActivity). */
    public static class Debug {
        public static boolean DEBUG = false;
        public static boolean flag = false;
        /** 1 or 2 let a firmware update run whatever the version check says (HardwareUpdateActivity). */
        public static int update_unlimited = 0;
        /** Folder of the band and app logs under external storage (UploadLogService uploads them). */
        public static String Log_Dir = "Melsavia/";
    }
}
