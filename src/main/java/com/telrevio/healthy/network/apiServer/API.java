/*
 * Declares the HTTP endpoints as a Retrofit interface. Each method returns a Call that does
 * nothing until it is executed or enqueued, and a Call runs only once, so a retry needs clone().
 * Paths without a leading slash are resolved against the base URL, whose path must end in a slash,
 * or its last segment gets replaced. @Query values are appended to the URL and @Path values are
 * URL-encoded into the path. A boxed parameter such as Long may be null, which makes Retrofit omit
 * that query parameter; primitive ones are always sent.
 */
package com.telrevio.healthy.network.apiServer;

import com.telrevio.healthy.activity.account_relating.pojo.FamilyApplyResponseWrapper;
import com.telrevio.healthy.activity.myrecord.SepicalAnswerData;
import com.telrevio.healthy.activity.myrecord.SepicalPostData;
import com.telrevio.healthy.activity.weight.model.UploadWeight;
import com.telrevio.healthy.club.bean.AddDepartmentParams;
import com.telrevio.healthy.club.bean.AgreeAddapplyForParams;
import com.telrevio.healthy.club.bean.ApplyforAddParams;
import com.telrevio.healthy.club.bean.ClubQuitParams;
import com.telrevio.healthy.club.bean.DeleteDepartmentParams;
import com.telrevio.healthy.club.bean.DeleteMemberParams;
import com.telrevio.healthy.club.bean.EditClubInfoParams;
import com.telrevio.healthy.club.bean.EditClubInfoParams2;
import com.telrevio.healthy.club.bean.EditDepartmentNameParams;
import com.telrevio.healthy.club.bean.MoveMemberDepartmentParams;
import com.telrevio.healthy.club.bean.RefuseAddapplyForParams;
import com.telrevio.healthy.homepage_4.entity.transfor.T_Weight;
import com.telrevio.healthy.moldel.version_3.FindPassword;
import com.telrevio.healthy.moldel.version_3.WxBindDeviceRequest;
import com.telrevio.healthy.moldel.version_3.uploadModel.Upgrade;
import com.telrevio.healthy.moldel.version_3.uploadModel.UploadSprotSteps;
import com.telrevio.healthy.moldel.version_3.uploadModel.WxBindRequest;
import com.telrevio.healthy.network.reqpojo.AccountProfile;
import com.telrevio.healthy.network.reqpojo.BaiduChannelId;
import com.telrevio.healthy.network.reqpojo.EdtProfile;
import com.telrevio.healthy.network.reqpojo.RelationApplyPojo;
import com.telrevio.healthy.network.reqpojo.RelationRemark;
import com.telrevio.healthy.network.reqpojo.ScaleObsoleteReq;
import com.telrevio.healthy.network.reqpojo.WifiScaleReq;
import com.telrevio.healthy.network.reqpojo.appversion.AppInfo;
import com.telrevio.healthy.network.reqpojo.appversion.AppUser;
import com.telrevio.healthy.network.reqpojo.device.BindDevice;
import com.telrevio.healthy.network.reqpojo.device.DownloadDeviceSetting;
import com.telrevio.healthy.network.reqpojo.device.FwUpdate;
import com.telrevio.healthy.network.reqpojo.scale.ScaleCleanWifi;
import com.telrevio.healthy.network.reqpojo.user.FoundPassword;
import com.telrevio.healthy.network.reqpojo.user.LoginReqPojo;
import com.telrevio.healthy.network.reqpojo.user.RegisterReqPojo;
import com.telrevio.healthy.network.respPojo.pojo.appversion.AppResp;
import com.telrevio.healthy.network.respPojo.pojo.bbs.BBSAccount;
import com.telrevio.healthy.network.respPojo.pojo.bbs.BBsResponse;
import com.telrevio.healthy.network.respPojo.pojo.bbs.DiscuzUser;
import com.telrevio.healthy.network.respPojo.pojo.family.FamilyAccountPojo;
import com.telrevio.healthy.network.respPojo.pojo.family.FamilyAddRequest;
import com.telrevio.healthy.network.respPojo.pojo.family.FamilyAuthorityRequest;
import com.telrevio.healthy.network.respPojo.pojo.family.FamilyDataResp;
import com.telrevio.healthy.network.respPojo.pojo.family.FamilyDeleteRequest;
import com.telrevio.healthy.network.respPojo.pojo.family.FamilyListPojo;
import com.telrevio.healthy.network.respPojo.pojo.family.FamilyListStatus;
import com.telrevio.healthy.network.respPojo.pojo.family.FamilyNoAccountAddRequest;
import com.telrevio.healthy.network.respPojo.pojo.family.FamilyNoAccountDelRequest;
import com.telrevio.healthy.network.respPojo.pojo.family.FamilyNoAccountList;
import com.telrevio.healthy.network.respPojo.pojo.family.FamilyShowDataRequest;
import com.telrevio.healthy.network.respPojo.returnmessage.AllUserInfoRetCode;
import com.telrevio.healthy.network.respPojo.returnmessage.NewEditProfileMessage;
import com.telrevio.healthy.network.respPojo.returnmessage.RetCode;
import com.telrevio.healthy.network.respPojo.returnmessage.RetcodeMessage;
import com.telrevio.healthy.network.respPojo.returnmessage.WeightMessage;
import com.telrevio.healthy.network.respPojo.returnmessage.WifiScale.ScaleDataResp;
import com.telrevio.healthy.network.respPojo.returnmessage.WifiScale.WifiScaleResp;
import com.telrevio.healthy.network.respPojo.returnmessage.WxBindReturnMessage;
import com.telrevio.healthy.network.respPojo.returnmessage.ad.ADClickMessage;
import com.telrevio.healthy.network.respPojo.returnmessage.ad.AdReturnMessage;
import com.telrevio.healthy.network.respPojo.returnmessage.ad.DiscountsReturnMessage;
import com.telrevio.healthy.network.respPojo.returnmessage.device.BraceletNameList;
import com.telrevio.healthy.network.respPojo.returnmessage.device.DeviceListReturnMessage;
import com.telrevio.healthy.network.respPojo.returnmessage.device.FwUpdateReturnMessage;
import com.telrevio.healthy.network.respPojo.returnmessage.device.SearchDetailMessage;
import com.telrevio.healthy.network.respPojo.returnmessage.device.SearchListMessage;
import com.telrevio.healthy.network.respPojo.returnmessage.relation.RelationListReturnMessage;
import com.telrevio.healthy.network.respPojo.returnmessage.relation.SearchReturnMessage;
import com.telrevio.healthy.network.respPojo.returnmessage.user.AccountProfileMessage;
import com.telrevio.healthy.network.respPojo.returnmessage.user.FamilyReturnMessage;
import com.telrevio.healthy.network.respPojo.returnmessage.user.LoginRespMessage;
import com.telrevio.healthy.network.respPojo.returnmessage.user.RegisterReturnMessage;
import com.telrevio.healthy.network.respPojo.returnmessage.user.WeChatIdReturnMessage;
import com.telrevio.healthy.voice.moldel.AdvertiseRetCode;
import com.telrevio.healthy.voice.moldel.GetGoalTar;
import com.telrevio.healthy.voice.moldel.HealthAnswerWhere;
import com.telrevio.healthy.voice.moldel.HealthListdd;
import com.telrevio.healthy.voice.moldel.HealthyTarget;
import com.telrevio.healthy.voice.moldel.LotteryRetCode;
import com.telrevio.healthy.voice.moldel.PushMsg2Data;
import com.telrevio.healthy.voice.moldel.PushMsgData;
import com.telrevio.healthy.voice.moldel.PushSend;
import com.telrevio.healthy.voice.moldel.RelationingRetCode;
import com.telrevio.healthy.voice.moldel.StockRetCode;
import com.telrevio.healthy.voice.moldel.SubmitAnswer;
import com.telrevio.healthy.voice.moldel.SubmitArrayAnswer;
import com.telrevio.healthy.voice.moldel.SubscribeSend;
import com.telrevio.healthy.voice.moldel.TopicMessage;
import com.telrevio.healthy.voice.moldel.TopicMsgRetCode;
import com.telrevio.healthy.voice.moldel.TopicRetCode;

import java.util.List;

import net.bravevel.app.bean.CategoryList;
import net.bravevel.app.bean.TopicRead;
import net.bravevel.app.bean.TopicsList;
import net.bravevel.app.bean.TweetCount;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The app's REST API: every path, relative to the base URL that APIFactory gives (util.Constants).
 * JSON bodies are Gson's form of the request beans; uids and filters go in the query string.
 */
public interface API {

    // ---- user service (COMMON_URL_TEST_VERSION_USER, COMMON_42_UserService) ----
    @POST("user/register")
    Call<RegisterReturnMessage> postRegister(@Body RegisterReqPojo body);

    /**
     * Sends the same LoginReqPojo type that postLoginAouth sends; the two differ only in the path
     * segment after user/login.
     */
    @POST("user/login")
    Call<LoginRespMessage> postLogin(@Body LoginReqPojo body);

    /** path: wechat or qq. */
    @POST("user/login/{path}")
    Call<LoginRespMessage> postLoginAouth(@Path("path") String path, @Body LoginReqPojo body);

    /**
     * Sends FindPassword, which extends Result; its phone is a long, so it is always written, as 0
     * when unset.
     */
    @POST("user/retrievepassword/phone")
    Call<RetcodeMessage> postPhoneFoundPasswordRetrievepassword(@Body FindPassword body);

    /** path: the account's e-mail address; the password goes to it by mail. */
    @POST("user/retrievepassword/{path}")
    Call<RetcodeMessage> postRetrievepassword(@Path("path") String path);

    /**
     * Takes FoundPassword from reqpojo.user, not the FindPassword bean used for the phone reset
     * above.
     */
    @POST("user/password/modify")
    Call<RetcodeMessage> postRestPassword(@Body FoundPassword body);

    /**
     * phone is a boxed Long, so passing null drops the phone parameter from the query rather than
     * sending it empty.
     */
    @GET("user/exists/phone")
    Call<RetcodeMessage> phoneExists(@Query("phone") Long phone);

    /**
     * email is URL-encoded as a query value, and a null email leaves the parameter out.
     */
    @GET("user/exists/email")
    Call<RetcodeMessage> emailExists(@Query("email") String email);

    /**
     * Writes the profile through EdtProfile, while getProfile below answers with
     * NewEditProfileMessage; request and response use separate types.
     */
    @POST("user/profile/edit")
    Call<RetcodeMessage> postEditProfile(@Body EdtProfile body);

    @GET("user/profile")
    Call<NewEditProfileMessage> getProfile(@Query("uid") Long uid);

    /**
     * Takes the same uid query as getProfile but answers with AllUserInfoRetCode.
     */
    @GET("user/allinfo")
    Call<AllUserInfoRetCode> getAllUserInfo(@Query("uid") Long uid);

    /**
     * user/account serves both a GET, with uid in the query, and the POST below, with an
     * AccountProfile body; only the HTTP method tells them apart.
     */
    @GET("user/account")
    Call<AccountProfileMessage> getNickNameProfile(@Query("uid") Long uid);

    @POST("user/account")
    Call<RetcodeMessage> postNickNameProfile(@Body AccountProfile body);

    /**
     * uid is a primitive long here, so it is always sent, 0 included.
     */
    @GET("user/wechat/openid")
    Call<WeChatIdReturnMessage> getWechatOpenid(@Query("uid") long uid);

    /**
     * type is a boxed Integer; null leaves it out of the query, and only word is sent.
     */
    @GET("user/search")
    Call<SearchReturnMessage> searchRelationUser(@Query("word") String word, @Query("type") Integer type);

    /** path: host (the relations I asked for) or guest (the relations asked of me). */
    @GET("relation/{path}/list")
    Call<RelationListReturnMessage> guestList(@Path("path") String path, @Query("uid") Long uid);

    /**
     * Takes the same path placeholder as guestList, URL-encoded into the middle segment of
     * relation/{path}/remark.
     */
    @POST("relation/{path}/remark")
    Call<RetcodeMessage> postUpdataRelativeInfo(@Path("path") String path, @Body RelationRemark body);

    @GET("relation/relationing")
    Call<RelationingRetCode> getRelationingData(@Query("uid") long uid);

    /**
     * GET with a primitive uid, answered with BBsResponse, whereas the two bbs POSTs below answer
     * with RetCode.
     */
    @GET("bbs/bind")
    Call<BBsResponse> getBBsBind(@Query("uid") long uid);

    @POST("bbs/account")
    Call<RetCode> postBBsAccount(@Body BBSAccount body);

    /** DISCUZ_BBS_RUL */
    @POST("bbs/register")
    Call<RetCode> postBBsRegister(@Body DiscuzUser body);

    // ---- family (COMMON_URL_VERSION_USER_FAMILY) ----
    @POST("relation/apply")
    Call<FamilyApplyResponseWrapper> postRelationAdd(@Body RelationApplyPojo body);

    /**
     * This group's paths are short words such as account, list and data, so they reach the family
     * endpoints only through that service's base URL; against any other base they resolve to
     * unrelated paths.
     */
    @GET("account")
    Call<FamilyAccountPojo> getAccountDetail(@Query("uid") Long uid);

    @GET("list")
    Call<FamilyListPojo> getFamilyListPojo(@Query("uid") Long uid);

    /**
     * Shares the uid query with list but answers with FamilyListStatus.
     */
    @GET("list/status")
    Call<FamilyListStatus> getFamilyListStatus(@Query("uid") Long uid);

    /**
     * A POST that fetches data: the selection travels in the FamilyShowDataRequest body rather
     * than in the query.
     */
    @POST("data")
    Call<FamilyDataResp> postFamilyShowData(@Body FamilyShowDataRequest body);

    @GET("noaccount/list")
    Call<FamilyNoAccountList> getFamilyNoAccountList(@Query("uid") Long uid);

    /**
     * add, delete, authority and channelid all answer with FamilyReturnMessage, so callers read
     * the same result shape for each.
     */
    @POST("add")
    Call<FamilyReturnMessage> postFamilyAdd(@Body FamilyAddRequest body);

    @POST("delete")
    Call<FamilyReturnMessage> postFamilyDelete(@Body FamilyDeleteRequest body);

    @POST("authority")
    Call<FamilyReturnMessage> postFamilyauthority(@Body FamilyAuthorityRequest body);

    @POST("channelid")
    Call<FamilyReturnMessage> postChanelId(@Body BaiduChannelId body);

    @POST("noaccount/add")
    Call<FamilyReturnMessage> postFamilyNoAccountAdd(@Body FamilyNoAccountAddRequest body);

    /**
     * Takes the same FamilyNoAccountAddRequest type as noaccount/add; only the path differs.
     */
    @POST("noaccount/edit")
    Call<FamilyReturnMessage> postFamilyNoAccountEdit(@Body FamilyNoAccountAddRequest body);

    /**
     * Deleting uses its own FamilyNoAccountDelRequest bean.
     */
    @POST("noaccount/delete")
    Call<FamilyReturnMessage> postFamilyNoAccountDelete(@Body FamilyNoAccountDelRequest body);

    // ---- device service (COMMON_DEVICE_URL) ----
    /** path: bind or unbind. */
    @POST("device/{path}")
    Call<RetcodeMessage> postBindOrUnBindDevice(@Path("path") String path, @Body BindDevice body);

    /**
     * A null uid is left out of the query.
     */
    @GET("device/list")
    Call<DeviceListReturnMessage> getDeviceList(@Query("uid") Long uid);

    /**
     * batch_number is a primitive int, so it is always sent, 0 included.
     */
    @GET("device/alias")
    Call<BraceletNameList> downloadAlias(@Query("batch_number") int batchNumber);

    /**
     * All four values go in the query: the two ints are always sent, and model or version is
     * dropped when null.
     */
    @GET("device/setting")
    Call<DownloadDeviceSetting> getDeviceSetting(@Query("app") int app, @Query("app_platform") int appPlatform,
                                                 @Query("model") String model, @Query("version") String version);

    /**
     * Posts FwUpdate to firmware/update and answers with FwUpdateReturnMessage.
     */
    @POST("firmware/update")
    Call<FwUpdateReturnMessage> postFwUpdate(@Body FwUpdate body);

    /**
     * Retrofit writes the Upgrade bean through its converter; the toJson it inherits from Result
     * is not called on this path.
     */
    @POST("upgrade/upload")
    Call<RetCode> postUpgradeInfo(@Body Upgrade body);

    /**
     * Posts AppInfo and answers with AppResp.
     */
    @POST("app/version")
    Call<AppResp> postAppVersionAndPhone(@Body AppInfo body);

    /**
     * wechat/bind, wechat/steps and wechat/device each take their own request bean.
     */
    @POST("wechat/bind")
    Call<RetcodeMessage> postBindWx(@Body WxBindRequest body);

    /**
     * Posts UploadSprotSteps and answers with RetcodeMessage, as wechat/bind does.
     */
    @POST("wechat/steps")
    Call<RetcodeMessage> postBindWxStep(@Body UploadSprotSteps body);

    /**
     * Answers with WxBindReturnMessage rather than RetcodeMessage.
     */
    @POST("wechat/device")
    Call<WxBindReturnMessage> postBindWxDevice(@Body WxBindDeviceRequest body);

    /**
     * Mixes two channels: uid and scaleid go in the query string, while ScaleCleanWifi goes as the
     * JSON body.
     */
    @POST("scale/cleanwifi")
    Call<RetCode> postCleanWifi(@Query("uid") long uid, @Query("scaleid") String scaleid, @Body ScaleCleanWifi body);

    /**
     * Takes ScaleCleanWifi again as the body; unit and scaleid go in the query, and unit, a
     * primitive int, is always sent.
     */
    @POST("scale/unit")
    Call<RetCode> scaleSetUnit(@Query("unit") int unit, @Query("scaleid") String scaleid, @Body ScaleCleanWifi body);

    /**
     * Sends only the body, with no query parameters.
     */
    @POST("scale/unbind")
    Call<RetCode> unBindScale(@Body ScaleCleanWifi body);

    // ---- sport service (COMMON_URL_VERSION_SPORT): weight and the Wi-Fi scale ----
    @POST("weight/upload")
    Call<RetcodeMessage> postMyWeightData(@Query("uid") long uid, @Body List<UploadWeight> body);

    /**
     * Unlike postMyWeightData, no uid goes in the query, so only the UploadWeight records in the
     * JSON array reach the server.
     */
    @POST("weight/family/upload")
    Call<RetcodeMessage> postFamilyWeightData(@Body List<UploadWeight> body);

    /**
     * Takes the same body shape as the two uploads above, a JSON array of UploadWeight; an empty
     * list is sent as [].
     */
    @POST("weight/noaccount/upload")
    Call<RetcodeMessage> postNoAccountFamilyWeightData(@Body List<UploadWeight> body);

    /** st, et: start and end of the period, in milliseconds. */
    @GET("weight/download")
    Call<WeightMessage> getMyWeightDataByDate(@Query("uid") long uid, @Query("st") long st, @Query("et") long et);

    /** The home data path (homepage_4 BaseRequest Home_WEIGHT_U). */
    @POST("sport/weight/data/upload")
    Call<RetCode> postWeightProfile(@Query("uid") long uid, @Body List<T_Weight> body);

    /** The home data path (BaseRequest Home_WEIGHT_D): ds records from st on. */
    @GET("sport/weight/download")
    Call<ScaleDataResp> getScaleWeight(@Query("uid") long uid, @Query("ds") int ds, @Query("st") String st);

    /**
     * weightDate is a primitive long and always sent, while scaleid is dropped when null.
     */
    @GET("scale/data")
    Call<WifiScaleResp> getWifiScaleData(@Query("uid") long uid, @Query("weightDate") long weightDate, @Query("scaleid") String scaleid);

    /**
     * archive and obsolete take different beans, WifiScaleReq and ScaleObsoleteReq, and both
     * answer with RetCode.
     */
    @POST("scale/archive")
    Call<RetCode> postArchiveData(@Body WifiScaleReq body);

    @POST("scale/obsolete")
    Call<RetCode> postObsoleteData(@Body ScaleObsoleteReq body);

    // ---- club and community (COMMON_CLUB_URL): the paths of APIFactory's CLUB_ keys ----
    @POST(APIFactory.CLUB_Club_EditInfo)
    Call<RetcodeMessage> postClubEditClubInfo(@Body EditClubInfoParams body);

    /**
     * A literal path, while postClubEditClubInfo above takes its path from an APIFactory constant;
     * the two post different beans.
     */
    @POST("social/company/update2")
    Call<RetcodeMessage> postClubEditClubInfo2(@Body EditClubInfoParams2 body);

    /**
     * Annotation values must be compile-time constants, so every APIFactory.CLUB_ field used here
     * has to stay a static final String set from a constant expression, or this interface won't
     * compile.
     */
    @POST(APIFactory.CLUB_APPLYFOR_ADD)
    Call<RetcodeMessage> postClubApplyforAdd(@Body ApplyforAddParams body);

    /**
     * Sends the same ApplyforAddParams type as postClubApplyforAdd, only to the
     * CLUB_APPLYFOR_ADD_New path.
     */
    @POST(APIFactory.CLUB_APPLYFOR_ADD_New)
    Call<RetcodeMessage> postClubApplyforNewAdd(@Body ApplyforAddParams body);

    /**
     * Adding a department uses a literal social/ path, while editing and deleting one use
     * APIFactory constants.
     */
    @POST("social/department/add")
    Call<RetcodeMessage> postClubAddDepartment(@Body AddDepartmentParams body);

    @POST(APIFactory.CLUB_Department_Edit)
    Call<RetcodeMessage> postClubEditDepartmentName(@Body EditDepartmentNameParams body);

    @POST(APIFactory.CLUB_Department_Delete)
    Call<RetcodeMessage> postClubDeleteDepartment(@Body DeleteDepartmentParams body);

    @POST("social/department/move")
    Call<RetcodeMessage> postClubMoveMemberToDepartment(@Body MoveMemberDepartmentParams body);

    /**
     * Agreeing here and refusing below take separate beans, AgreeAddapplyForParams and
     * RefuseAddapplyForParams.
     */
    @POST(APIFactory.CLUB_AddApplyFor_Agree)
    Call<RetcodeMessage> postClubAddApplyForAgree(@Body AgreeAddapplyForParams body);

    @POST(APIFactory.CLUB_AddApplyFor_Refuse)
    Call<RetcodeMessage> postClubAddApplyForRefusee(@Body RefuseAddapplyForParams body);

    @POST(APIFactory.CLUB_DeleteMember)
    Call<RetcodeMessage> postClubDeleteMember(@Body DeleteMemberParams body);

    @POST(APIFactory.CLUB_Quit)
    Call<RetcodeMessage> postClubQuit(@Body ClubQuitParams body);

    /**
     * Takes no parameters and answers with CategoryList from net.bravevel.app.bean.
     */
    @GET("social/tweet/category")
    Call<CategoryList> getCategoryList();

    /**
     * categoryid is boxed, so null leaves the parameter out.
     */
    @GET("social/tweet/topic")
    Call<TopicsList> getTopicList(@Query("categoryid") Integer categoryid);

    /**
     * Both filters are boxed Integers, and each one passed as null is left out, so any subset of
     * the two can be sent.
     */
    @GET("social/tweet/count")
    Call<TweetCount> getTweetCount(@Query("category") Integer category, @Query("topic") Integer topic);

    /**
     * Posts TopicRead as the body and answers with RetCode.
     */
    @POST("social/tweet/topic/read")
    Call<RetCode> postTopicRead(@Body TopicRead body);

    // ---- health-1.0 (TARGET_RUL, HearlthService): targets, questionnaires, voice topics ----
    @POST("target/updateTarget")
    Call<RetcodeMessage> postHealthTarget(@Body HealthyTarget body);

    /**
     * Reads back with a boxed uid query, while postHealthTarget above writes through a
     * HealthyTarget body.
     */
    @GET("target/getTarget")
    Call<GetGoalTar> getMyTarget(@Query("uid") Long uid);

    /**
     * paper/all takes no filter, while paper/list takes a boxed type that is left out when null;
     * both answer with HealthListdd.
     */
    @GET("paper/all")
    Call<HealthListdd> getHealthPaperAll();

    @GET("paper/list")
    Call<HealthListdd> getHealthPaper(@Query("type") Integer type);

    /**
     * paper/answer posts one SubmitAnswer and paper/answers a SubmitArrayAnswer; both answer with
     * RetcodeMessage.
     */
    @POST("paper/answer")
    Call<RetcodeMessage> postHealthAnswer(@Body SubmitAnswer body);

    @POST("paper/answers")
    Call<RetcodeMessage> postMustAnswers(@Body SubmitArrayAnswer body);

    @GET("paper/answer/list")
    Call<HealthAnswerWhere> getAnswerList(@Query("uid") Long uid);

    /**
     * A POST that answers with SepicalAnswerData built from a SepicalPostData body.
     */
    @POST("paper/getSpecial")
    Call<SepicalAnswerData> postSpecial(@Body SepicalPostData body);

    /**
     * The stock and lottery lists are GETs with no parameters.
     */
    @GET("voice/stock/list")
    Call<StockRetCode> getStockList();

    @GET("voice/lottery/list")
    Call<LotteryRetCode> getLotteryList();

    @POST("voice/subscribe")
    Call<RetCode> postSubscribe(@Body SubscribeSend body);

    @POST("voice/topic")
    Call<RetCode> postTopicMsg(@Body TopicMessage body);

    /**
     * voice/topic is both the POST above, with a TopicMessage body, and this GET, with uid and
     * topic in the query.
     */
    @GET("voice/topic")
    Call<TopicRetCode> getTopicData(@Query("uid") long uid, @Query("topic") int topic);

    /**
     * Takes the same two primitive query values as getTopicData but answers with TopicMsgRetCode.
     */
    @GET("voice/topic/msg")
    Call<TopicMsgRetCode> getTopicMsg(@Query("uid") long uid, @Query("topic") int topic);

    /**
     * almanac and news take no parameter, and weatheralarm adds city, which is dropped when null;
     * all three answer with PushMsgData.
     */
    @GET("voice/push/almanac")
    Call<PushMsgData> getAlmanacMsg();

    @GET("voice/push/news")
    Call<PushMsgData> getNewsMsg();

    @GET("voice/push/weatheralarm")
    Call<PushMsgData> getWeatheralarmMsg(@Query("city") String city);

    /**
     * Despite the get prefix, lottery, stock and horoscope are POSTs with a PushSend body, and
     * they answer with PushMsg2Data rather than PushMsgData.
     */
    @POST("voice/push/lottery")
    Call<PushMsg2Data> getLotteryMsg(@Body PushSend body);

    @POST("voice/push/stock")
    Call<PushMsg2Data> getStockMsg(@Body PushSend body);

    @POST("voice/push/horoscope")
    Call<PushMsg2Data> getHoroscopeMsg(@Body PushSend body);

    /**
     * Both uids are Strings here, unlike the long uids elsewhere, and each is dropped from the
     * query when null.
     */
    @GET("market/sync")
    Call<RetcodeMessage> syncMarketData(@Query("myuid") String myuid, @Query("srcuid") String srcuid);

    /** COMMON_API2 */
    @GET("voice/ad")
    Call<AdvertiseRetCode> getVoiceAd();

    // ---- app service (COMMON_URL_WAWA) and ads (COMMON_API3) ----
    @GET("ad/click")
    Call<ADClickMessage> getADMessage();

    /** path: the statistics entry (the screen or action counted). */
    @POST("statistics/{path}")
    Call<RetCode> appStatistics(@Path("path") String path, @Body AppUser body);

    /**
     * key here and code below go in the query, and each is dropped when null.
     */
    @GET("faq/search")
    Call<SearchListMessage> getSearchList(@Query("key") String key);

    @GET("faq/detail")
    Call<SearchDetailMessage> getSearchDetail(@Query("code") String code);

    /**
     * Takes no parameters and answers with AdReturnMessage.
     */
    @GET("ads/list")
    Call<AdReturnMessage> adsList();

    /**
     * registerDate is a String sent as given after query encoding, so its format is whatever the
     * caller builds.
     */
    @GET("ads/discounts")
    Call<DiscountsReturnMessage> discounts(@Query("registerDate") String registerDate);
}
