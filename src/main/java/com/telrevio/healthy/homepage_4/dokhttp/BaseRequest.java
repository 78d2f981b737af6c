/*
 * Collects string constants for HTTP requests: base URLs, relative endpoint paths and the
 * parameter key names used in request maps. Base URLs come either from Constants or from fixed
 * hosts passed through ServerSetting.url. All of them are static finals, so they are resolved once
 * when the class initializes and later server changes do not alter them. Endpoint paths are
 * relative fragments that callers join to a base URL, and some of them already carry a uid query
 * key.
 */
package com.telrevio.healthy.homepage_4.dokhttp;

import com.pelmenex.lib_common.utils.ServerSetting;
import com.telrevio.healthy.util.Constants;

/**
 * Http Request Key
 * Constant
 */
public class BaseRequest {

    /**
     * Plan_Search_URL below is joined to this with no separator, so the base must end in a slash
     * for the path to be well formed. This field must also stay declared above any field that uses
     * it, because a forward reference in a static initializer does not compile.
     */
    public static final String BaseURL_UPLOAD = Constants.COMMON_API2;

    public static final String Plan_Search_URL = BaseURL_UPLOAD + "health-1.0/getPreSolutionLikeWord.do";

    // Category
    public static final String PAGE = "page";
    public static final String MEALID = "mealId";
    public static final String WEIGHT = "weight";

    //Search Category
    public static final String UID = "uid";
    public static final String URL = "url";
    public static final String STATUS = "status";
    public static final String UNIT = "unit";
    public static final String FILE = "file";
    public static final String DS = "ds";
    public static final String ST = "st";

    /**
     * A second base, taken from Constants.COMMON_API1 and independent of BaseURL_UPLOAD.
     */
    public static final String Base_URL_HOME = Constants.COMMON_API1;

    public static final String Test_Base_URL = ServerSetting.url("http://192.168.0.14:8080/");
    public static final String Home_Data_UD = "sportservice/sport/";
    /**
     * Upload paths end in "?uid=", so the user id value is appended straight after them, and any
     * further parameters need a leading "&".
     */
    public static final String Home_STEP_U = "walking/upload?uid=";
    public static final String Home_SPORT_U = "sports/upload?uid=";
    public static final String Home_Diet_U = "diet/upload?uid=";
    public static final String Home_Diet_U1 = "dietMeal/upload?uid=";
    public static final String Home_WEIGHT_U = "weight/data/upload?uid=";
    public static final String Home_Sleep_U = "sleep/upload?uid=";
    public static final String Home_HEART_U = "heartrate/upload?uid=";
    public static final String Home_HEART_H_U = "heartrateHours/upload?uid=";
    public static final String Home_DRANK_U = "drink/upload?uid=";
    public static final String Home_GPS_U = "gpssport/upload?uid=";
    public static final String Home_Target_U = "targetHistory/upload?uid=";


    /**
     * Unlike the upload paths, download paths carry no query string or uid.
     */
    public static final String Home_STEP_D = "walking/download";
    /**
     * Delete paths follow the upload form and also end in "?uid=".
     */
    public static final String Home_SPORT_Del = "sports/delete?uid=";
    public static final String Home_Diet_DEL = "dietMeal/delete?uid=";
    public static final String Home_SPORT_D = "sports/download";
    public static final String Home_Diet_D = "diet/download";
    public static final String Home_Diet_D1 = "dietMeal/download";
    public static final String Home_WEIGHT_D = "weight/download";
    public static final String Home_Sleep_D = "sleep/download";
    public static final String Home_HEART_D = "heartrate/download";
    public static final String Home_HEART_H_D = "heartrateHours/download";
    public static final String Home_DRANK_D = "drink/download";
    public static final String Home_GPS_D = "gpssport/download";
    public static final String Home_Target_D = "targetHistory/download";

    //上传GPS数据
    public static final String GPS_UPLOAD = "fileservice/upload_gps_data";


    //Search Category
    public static final String WORD = "word";
    public static final String RETCODE = "retCode";

    // Search Request Base URL
    public static final String SPORTBASEURL1 = ServerSetting.url("http://devapi.healthvendor.example:9090/health/");
    /**
     * SPORTBASEURL1 and FoodBaseURL1 resolve to the same URL, as do SPORTBASEURL and FoodBaseURL.
     * Editing one member of a pair does not change the other.
     */
    public static final String SPORTBASEURL = ServerSetting.url("http://devapi.healthvendor.example:9090/solrj/");
    public static final String FoodBaseURL1 = ServerSetting.url("http://devapi.healthvendor.example:9090/health/");
    public static final String FoodBaseURL = ServerSetting.url("http://devapi.healthvendor.example:9090/solrj/");


    /**
     * /////////////////////////////////  Sport Http Request Key  //////////////////////////////////
     */
    public static final String SPORT_CODE = "sportCode";
    public static final String UPLOAD_TIME = "upload_time";
    public static final String DURATION = "duration";
    public static final String SPORT_UNIT = "sportUnit";
    public static final String Content = "content";
    public static final String KEYWORD = "keyword";
    /**
     * Keyword search paths such as this one have no "sport/" prefix, unlike the record, collection
     * and type paths that follow.
     */
    public static final String SPORT_SEARCH = "sportsearchbykeyword";
    public static final String SPORT_RECORD = "sport/saveSportUserRecord";
    public static final String SPORT_COLLECT = "sport/savemycollectsport";
    public static final String SPORT_TYPE_COMMON = "sport/getcommonsport";
    public static final String SPORT_TYPE_USUALLY = "sport/getsportuserrecord";
    public static final String SPORT_TYPE_COLLECT = "sport/getmycollectsport";
    public static final String GET_BY_SPORTCODE = "sport/getbysportcode";


    /**
     * /////////////////////////////////  Food Http Request Key  //////////////////////////////////
     */
    public static final String Food_Search = "cookbooksearchbykeyword";
    public static final String Food_Record = "cookbook/saveCookbookUserRecord";
    public static final String Food_Collection = "cookbook/savemycollectcookbook";
    public static final String Food_Weight = "foodEstimate";
    //Search Category
    public static final String Food_Type_Suggest = "cookbook/getcookbookuserrecord";
    /**
     * Same path as Food_Type_Suggest, so requests built from either reach one endpoint.
     */
    public static final String Food_Type_Last = "cookbook/getcookbookuserrecord";
    public static final String Food_Type_Collection = "cookbook/getmycollectcookbook";
    public static final String CATEGORYNAME = "categoryName";
    public static final String MEALCAT = "mealCat";


}
