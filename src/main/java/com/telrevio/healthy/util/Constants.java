package com.telrevio.healthy.util;

import com.pelmenex.lib_common.utils.ServerSetting;

/**
 * Stands in for the app's missing constants holder: the server base URLs (each one through the healthy.server
 * setting of ServerSetting.url). The hosts are placeholders of the example domain.
 */
public class Constants {

    /** Home data (sportservice/sport/...), user, family, device and sport services. */
    public static final String COMMON_API1 = ServerSetting.url("http://api1.healthapp.example/");
    /** Uploads, health-1.0 (plans, targets, voice topics) and voice ads. */
    public static final String COMMON_API2 = ServerSetting.url("http://api2.healthapp.example/");
    /** Banner ads and discounts. */
    public static final String COMMON_API3 = ServerSetting.url("http://api3.healthapp.example/");

    /** The old key/value service (Caller.doPost with a Base64 JSON value). */
    public static final String COMMON_URL = COMMON_API1 + "service/service.do";
    public static final String COMMON_URL_TEST_VERSION_USER = COMMON_API1 + "userservice/";
    public static final String COMMON_42_UserService = COMMON_API1 + "userservice/";
    public static final String COMMON_URL_VERSION_USER_FAMILY = COMMON_API1 + "userservice/family/";
    public static final String COMMON_URL_VERSION_SPORT = COMMON_API1 + "sportservice/";
    public static final String COMMON_DEVICE_URL = COMMON_API1 + "deviceservice/";
    public static final String COMMON_URL_WAWA = COMMON_API1 + "appservice/";

    public static final String HearlthService = COMMON_API2 + "health-1.0/";
    public static final String TARGET_RUL = COMMON_API2 + "health-1.0/";

    /** Club and community: the ClubTaskConstants paths (social/...) and the employee info (user/info). */
    public static final String SOCIAL_URL = ServerSetting.url("http://social.healthapp.example/");
    public static final String COMMON_CLUB_URL = SOCIAL_URL;
    public static final String ClubUrl = SOCIAL_URL;

    public static final String DISCUZ_BBS_RUL = ServerSetting.url("http://bbs.healthapp.example/");

    /** Voice assistant: the answer service (form field sentence). */
    public static final String VOICE_HTTP = ServerSetting.url("http://voice.healthapp.example/voice/answer");
    public static final String TEST_VOICE_HTTP = ServerSetting.url("http://voice.healthapp.example/voice/ask");
}
