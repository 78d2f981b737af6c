/*
 * Gathers the app's HTTP endpoints behind one lazily created shared instance. Each method picks a
 * base URL from Constants, gets an API service for it (usually through RetrofitUtils, twice
 * through a Retrofit built inline), and returns a Retrofit Call that has not run yet; the caller
 * must execute or enqueue it. Many methods take a Map of arguments and read fixed keys from it
 * ("body", "path", "uid" and a few others), casting each value to the type the service method
 * expects. The dispatch methods switch on a string or int type code declared at the end of the
 * class to choose one of several endpoints that share a response type. Nothing is sent here, and
 * the single instance is the only state kept.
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
import com.telrevio.healthy.network.utils.HttpLogUtils;
import com.telrevio.healthy.network.utils.RetrofitUtils;
import com.telrevio.healthy.util.Constants;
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
import java.util.Map;

import net.bravevel.app.bean.CategoryList;
import net.bravevel.app.bean.TopicRead;
import net.bravevel.app.bean.TopicsList;
import net.bravevel.app.bean.TweetCount;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Stateless apart from the shared instance: every method builds or fetches its service object on
 * each call and holds no reference to it afterwards, so calls do not depend on each other's order.
 */
public class APIFactory {
    /**
     * Created on the first getInstance call and reused from then on; never reset.
     */
    private static APIFactory instance;

    /**
     * Returns the shared factory, creating it on the first call; later calls return that same
     * object.
     */
    public static APIFactory getInstance() {
        // The first caller to find the field null creates the instance; every later call skips
        // creation because the field is then set.
        if (instance == null) {
            instance = new APIFactory();
        }
        return instance;
    }

    /**
     * Sends club write requests: apitype picks the endpoint, and params must hold the matching
     * request object under "body". For example, apitype CLUB_Quit casts "body" to ClubQuitParams
     * and returns postClubQuit on the club base URL. If "body" holds a different type, the cast
     * throws ClassCastException.
     */
    public Call<RetcodeMessage> getRestPost(String apitype, Map<String, Object> params){
        // Every club request in this method goes to the COMMON_CLUB_URL base, whichever case is
        // chosen below.
        API apiService=RetrofitUtils.createApiVersionUser(Constants.COMMON_CLUB_URL);
        Call<RetcodeMessage> call = null;
        // A Java switch on a String calls hashCode and equals on apitype, so a null apitype throws
        // NullPointerException before any case is tested. The case labels must stay compile-time
        // constants, which the static final String fields at the end of the class are.
        switch (apitype){
            case CLUB_Club_EditInfo:
                call=apiService.postClubEditClubInfo((EditClubInfoParams)params.get("body"));
                break;
            case CLUB_Club_EditInfo2:
                call=apiService.postClubEditClubInfo2((EditClubInfoParams2)params.get("body"));
                break;
            case CLUB_APPLYFOR_ADD:
                call=apiService.postClubApplyforAdd((ApplyforAddParams)params.get("body"));
                break;
            // Same ApplyforAddParams body as the first apply case, but sent through
            // postClubApplyforNewAdd, the endpoint used for a resubmitted application.
            case CLUB_APPLYFOR_ADD_New:
                call=apiService.postClubApplyforNewAdd((ApplyforAddParams)params.get("body"));
                break;
            case CLUB_Department_Add:
                call=apiService.postClubAddDepartment((AddDepartmentParams)params.get("body"));
                break;
            case CLUB_Department_Edit:
                call=apiService.postClubEditDepartmentName((EditDepartmentNameParams)params.get("body"));
                break;
            case CLUB_Department_Delete:
                call=apiService.postClubDeleteDepartment((DeleteDepartmentParams)params.get("body"));
                break;
            case CLUB_Department_MoveMember:
                call=apiService.postClubMoveMemberToDepartment((MoveMemberDepartmentParams)params.get("body"));
                break;
            case CLUB_AddApplyFor_Agree:
                call=apiService.postClubAddApplyForAgree((AgreeAddapplyForParams)params.get("body"));
                break;
            case CLUB_AddApplyFor_Refuse:
                call=apiService.postClubAddApplyForRefusee((RefuseAddapplyForParams)params.get("body"));
                break;
            case CLUB_DeleteMember:
                call=apiService.postClubDeleteMember((DeleteMemberParams)params.get("body"));
                break;
            case CLUB_Quit:
                call=apiService.postClubQuit((ClubQuitParams)params.get("body"));
                break;
        }
        // An apitype that matches no case leaves call null, so callers must check for null before
        // executing the result.
        return call;
    }

    /**
     * Sends user-account requests to the COMMON_URL_TEST_VERSION_USER base. Depending on apitype
     * it reads "path", "body" or both from params. Like getRestPost, it returns null for an
     * apitype without a case that assigns call.
     */
    public Call<RetcodeMessage> restPostAPI(String apitype, Map<String, Object> params){
        API apiService=RetrofitUtils.createApiVersionUser(Constants.COMMON_URL_TEST_VERSION_USER);
        Call<RetcodeMessage> call = null;
        switch (apitype){
            case RELATION_ADD:
                break;
            case RELATION_APPLY:
                break;
            case RELATION_REMARK:
                // Needs both a String under "path" and a RelationRemark under "body"; either one
                // missing passes null to the service method.
                call=apiService.postUpdataRelativeInfo((String)params.get("path"),(RelationRemark)params.get("body"));
                break;
            case EDITPROFILE:
                call=apiService.postEditProfile((EdtProfile)params.get("body"));
                break;
            case RETRIEVEPASSWORD_PHONEFOUNDPASSWORD:
                call=apiService.postPhoneFoundPasswordRetrievepassword((FindPassword)params.get("body"));
                break;
            case RETRIEVEPASSWORD:
                // This endpoint takes only the "path" value; any "body" entry is ignored.
                call=apiService.postRetrievepassword((String)params.get("path"));
                break;
            case RELATION_REMOVE:
                break;
            case PHONE_EXISTS:
                // "body" must hold a Long here, not an Integer or a String. A phone number boxed
                // as Integer would fail the cast with ClassCastException.
                call=apiService.phoneExists((Long)params.get("body"));
                break;
            case EMAIL_EXISTS:
                // Unlike PHONE_EXISTS, the value under "body" is cast to String.
                call=apiService.emailExists((String) params.get("body"));
                break;
            case MODIFY_PASSWORD:
                call=apiService.postRestPassword((FoundPassword) params.get("body"));
                break;
        }
        // Null when apitype has no case that sets call; otherwise the unexecuted request for the
        // chosen endpoint.
        return call;
    }

    /**
     * Posts the RelationApplyPojo found under "body" to the family base URL and returns a Call
     * typed to FamilyApplyResponseWrapper, not RetcodeMessage.
     */
    public Call<FamilyApplyResponseWrapper> postFamilyApply(Map<String, Object> params){
        API apiService=RetrofitUtils.createApiVersionUser(Constants.COMMON_URL_VERSION_USER_FAMILY);
        return apiService.postRelationAdd((RelationApplyPojo) params.get("body"));
    }

    /**
     * Reads "uid" as a Long; a uid stored as an Integer in the map fails the cast.
     */
    public Call<FamilyAccountPojo> getAccountInfo(Map<String, Object> params){
        API apiService=RetrofitUtils.createApiVersionUser(Constants.COMMON_URL_VERSION_USER_FAMILY);
        return apiService.getAccountDetail((Long)params.get("uid"));
    }

    /**
     * Same "uid" rule as getAccountInfo, against the family base URL.
     */
    public Call<FamilyListPojo> getFamilyListProfile(Map<String, Object> params){
        API apiService=RetrofitUtils.createApiVersionUser(Constants.COMMON_URL_VERSION_USER_FAMILY);
        return apiService.getFamilyListPojo((Long)params.get("uid"));
    }

    /**
     * Same Long "uid" lookup; only the service method and the response type FamilyListStatus
     * differ from the neighbouring getters.
     */
    public Call<FamilyListStatus> getFamilyListStatus(Map<String, Object> params){
        API apiService=RetrofitUtils.createApiVersionUser(Constants.COMMON_URL_VERSION_USER_FAMILY);
        return apiService.getFamilyListStatus((Long)params.get("uid"));
    }

    /**
     * Despite the get prefix this posts: the FamilyShowDataRequest under "body" is sent through
     * postFamilyShowData.
     */
    public Call<FamilyDataResp> getFamilyShowData(Map<String, Object> params){
        API apiService=RetrofitUtils.createApiVersionUser(Constants.COMMON_URL_VERSION_USER_FAMILY);
        return apiService.postFamilyShowData((FamilyShowDataRequest) params.get("body"));
    }

    /**
     * Lists family entries without accounts for the Long under "uid".
     */
    public Call<FamilyNoAccountList> getFamilyNoAccountList(Map<String, Object> params){
        API apiService=RetrofitUtils.createApiVersionUser(Constants.COMMON_URL_VERSION_USER_FAMILY);
        return apiService.getFamilyNoAccountList((Long)params.get("uid"));
    }

    /**
     * Dispatches the family write operations, all of which answer with FamilyReturnMessage. params
     * must carry the request type that matches apitype under "body"; an unknown apitype returns
     * null.
     */
    public Call<FamilyReturnMessage> familyPost(String apitype, Map<String, Object> params){
        API apiService=RetrofitUtils.createApiVersionUser(Constants.COMMON_URL_VERSION_USER_FAMILY);
        Call<FamilyReturnMessage> call = null;
        switch (apitype){
            case deleteFamily:
                call=apiService.postFamilyDelete((FamilyDeleteRequest) params.get("body"));
                break;
            case authorityFamily:
                call=apiService.postFamilyauthority((FamilyAuthorityRequest) params.get("body"));
                break;
            case RELATION_CHANNELID:
                call=apiService.postChanelId((BaiduChannelId) params.get("body"));
                break;
            // Qualifying the constant with the class name does not change the match; it is the
            // same addFamily field as an unqualified label.
            case APIFactory.addFamily:
                call=apiService.postFamilyAdd((FamilyAddRequest) params.get("body"));
                break;
            case addFamilyNoAccount:
                call=apiService.postFamilyNoAccountAdd((FamilyNoAccountAddRequest) params.get("body"));
                break;
            case editFamilyNoAccount:
                // Editing reuses the add request type FamilyNoAccountAddRequest; only the service
                // method differs from the add case.
                call=apiService.postFamilyNoAccountEdit((FamilyNoAccountAddRequest) params.get("body"));
                break;
            case deleteFamilyNoAccount:
                call=apiService.postFamilyNoAccountDelete((FamilyNoAccountDelRequest) params.get("body"));
                break;
        }
        return call;
    }

    /**
     * Posts the RegisterReqPojo under "body" to the user base URL.
     */
    public Call<RegisterReturnMessage> postRegister(Map<String, Object> params){
        API apiService=RetrofitUtils.createApiVersionUser(Constants.COMMON_URL_TEST_VERSION_USER);
        return apiService.postRegister((RegisterReqPojo) params.get("body"));
    }

    /**
     * Both login variants answer with LoginRespMessage. LOGIN sends only the body, while
     * LOGIN_LOGINING also needs a String under "path", which goes to postLoginAouth. Any other
     * apiType returns null.
     */
    public Call<LoginRespMessage> postLogin(String apiType, Map<String, Object> params){
        API apiService=RetrofitUtils.createApiVersionUser(Constants.COMMON_URL_TEST_VERSION_USER);
        Call<LoginRespMessage> call = null;
        switch (apiType){
            case LOGIN:
                call = apiService.postLogin((LoginReqPojo) params.get("body"));
                break;
            case LOGIN_LOGINING:
                call = apiService.postLoginAouth((String)params.get("path"),(LoginReqPojo) params.get("body"));
                break;
        }
        return call;
    }
    //绑定或解绑设备
    public Call<RetcodeMessage> postDevice(Map<String, Object> params){
        // Whether this binds or unbinds depends only on the "path" string passed through; the
        // BindDevice body is the same type in both cases.
        API apiService=RetrofitUtils.createApiVersionUser(Constants.COMMON_DEVICE_URL);
        return apiService.postBindOrUnBindDevice((String)params.get("path"),(BindDevice)params.get("body"));
    }

    /**
     * Device list for the Long under "uid", from the device base URL.
     */
    public Call<DeviceListReturnMessage> getDeviceList(Map<String, Object> params){
        API apiService=RetrofitUtils.createApiVersionUser(Constants.COMMON_DEVICE_URL);
        return apiService.getDeviceList((Long)params.get("uid"));
    }
    //下载设备名字映射
    public Call<BraceletNameList> downloadAlias(int batch_number){
        // Takes batch_number directly as an int instead of through a params map.
        API apiService=RetrofitUtils.createApiVersionUser(Constants.COMMON_DEVICE_URL);
        return apiService.downloadAlias(batch_number);
    }
    //固件升级
    public Call<FwUpdateReturnMessage> postFwUpgrade(Map<String, Object> params){
        // Sends the FwUpdate under "body"; the answer FwUpdateReturnMessage is typed separately
        // from the RetCode returned by postUpgradeInfo.
        API apiService=RetrofitUtils.createApiVersionUser(Constants.COMMON_DEVICE_URL);
        return apiService.postFwUpdate((FwUpdate) params.get("body"));
    }
    //上传升级信息
    public Call<RetCode> postUpgradeInfo(Map<String, Object> params){
        // Reports an Upgrade record to the device base URL and answers with RetCode.
        API apiService=RetrofitUtils.createApiVersionUser(Constants.COMMON_DEVICE_URL);
        return apiService.postUpgradeInfo((Upgrade) params.get("body"));
    }
    //绑定微信和同步微信步数
    public Call<RetcodeMessage> postWx(String apiType, Map<String, Object> params){
        // WEIXIN expects a WxBindRequest under "body" and WEIXIN_STEP an UploadSprotSteps.
        // WEIXIN_DEVICE, like any unmatched apiType, leaves the returned Call null; device binding
        // goes through postWxBind.
        API apiService=RetrofitUtils.createApiVersionUser(Constants.COMMON_DEVICE_URL);
        Call<RetcodeMessage> call = null;
        switch (apiType){
            case WEIXIN:
                call = apiService.postBindWx((WxBindRequest) params.get("body"));
                break;
            case WEIXIN_STEP:
                call = apiService.postBindWxStep((UploadSprotSteps) params.get("body"));
                break;
            case WEIXIN_DEVICE:
                break;
        }
        return call;
    }

    /**
     * Always posts the WxBindDeviceRequest under "body", whatever apiType holds.
     */
    public Call<WxBindReturnMessage> postWxBind(String apiType, Map<String, Object> params){
        API apiService=RetrofitUtils.createApiVersionUser(Constants.COMMON_DEVICE_URL);
        return apiService.postBindWxDevice((WxBindDeviceRequest) params.get("body"));
    }

    public Call<NewEditProfileMessage> getEditProfile(Map<String, Object> params){
        // The profile reads and writes from here to setAccountProfile use the
        // COMMON_42_UserService base.
        API apiService=RetrofitUtils.createApiVersionUser(Constants.COMMON_42_UserService);
        return apiService.getProfile((Long)params.get("uid"));
    }

    public Call<AllUserInfoRetCode> getAllUserData(Map<String, Object> params){
        API apiService=RetrofitUtils.createApiVersionUser(Constants.COMMON_42_UserService);
        // Same Long "uid" lookup as getEditProfile; only the endpoint and response type differ.
        return apiService.getAllUserInfo((Long)params.get("uid"));
    }

    public Call<AccountProfileMessage> getAccountNick(Map<String, Object> params){
        API apiService=RetrofitUtils.createApiVersionUser(Constants.COMMON_42_UserService);
        // Fetches the account's nickname profile for the Long under "uid".
        return apiService.getNickNameProfile((Long)params.get("uid"));
    }

    /**
     * Calls the same postEditProfile with an EdtProfile as restPostAPI's EDITPROFILE case, but
     * against the COMMON_42_UserService base instead of COMMON_URL_TEST_VERSION_USER, so the two
     * can reach different servers.
     */
    public Call<RetcodeMessage> setEditProfile(Map<String, Object> params){
        API apiService=RetrofitUtils.createApiVersionUser(Constants.COMMON_42_UserService);
        return apiService.postEditProfile((EdtProfile) params.get("body"));
    }

    public Call<RetcodeMessage> setAccountProfile(Map<String, Object> params){
        API apiService=RetrofitUtils.createApiVersionUser(Constants.COMMON_42_UserService);
        // Writes the AccountProfile under "body" through postNickNameProfile.
        return apiService.postNickNameProfile((AccountProfile) params.get("body"));
    }

    public Call<SearchReturnMessage> getSearchRelationUser(Map<String, Object> params){
        API apiService=RetrofitUtils.createApiVersionUser(Constants.COMMON_URL_TEST_VERSION_USER);
        // Reads two keys: "word" as a String and "type" as an Integer; a Long stored under "type"
        // fails the cast.
        return apiService.searchRelationUser((String)params.get("word"),(Integer)params.get("type"));
    }

    public Call<RelationListReturnMessage> getGuestList(Map<String, Object> params){
        API apiService=RetrofitUtils.createApiVersionUser(Constants.COMMON_URL_TEST_VERSION_USER);
        // Needs a String under "path" and a Long under "uid".
        return apiService.guestList((String) params.get("path"),(Long)params.get("uid"));
    }

    public Call<CategoryList> getCategoryList(){
        // Category and topic calls go to the club base URL, with response types from the
        // net.bravevel bean package.
        API apiService=RetrofitUtils.createApiVersionUser(Constants.COMMON_CLUB_URL);
        return apiService.getCategoryList();
    }

    public Call<TopicsList> getTopicList(Map<String, Object> params){
        API apiService=RetrofitUtils.createApiVersionUser(Constants.COMMON_CLUB_URL);
        // "categoryid" must be an Integer.
        return apiService.getTopicList((Integer)params.get("categoryid"));
    }

    public Call<TweetCount> getTweetCount(Map<String, Object> params){
        API apiService=RetrofitUtils.createApiVersionUser(Constants.COMMON_CLUB_URL);
        // Both "category" and "topic" are cast to Integer.
        return apiService.getTweetCount((Integer)params.get("category"),(Integer)params.get("topic"));
    }

    public Call<RetCode> postTopicRead(Map<String, Object> params){
        API apiService=RetrofitUtils.createApiVersionUser(Constants.COMMON_CLUB_URL);
        // Posts the TopicRead under "body" and answers with RetCode.
        return apiService.postTopicRead((TopicRead) params.get("body"));
    }

    public Call<RetcodeMessage> postTarget(Map<String, Object> params){
        // The target and questionnaire calls from here to getSpecialList get their service from
        // createApiVersionHealth, on the TARGET_RUL base.
        API apiService=RetrofitUtils.createApiVersionHealth(Constants.TARGET_RUL);
        return apiService.postHealthTarget((HealthyTarget) params.get("body"));
    }

    public Call<GetGoalTar> getTarget(Map<String, Object> params){
        API apiService=RetrofitUtils.createApiVersionHealth(Constants.TARGET_RUL);
        // Fetches the saved target for the Long under "uid".
        return apiService.getMyTarget((Long)params.get("uid"));
    }

    /**
     * Fetches every paper with no filter; getHealthPapers below filters by an Integer type.
     */
    public Call<HealthListdd> getHealthPapersAll(){
        API apiService=RetrofitUtils.createApiVersionHealth(Constants.TARGET_RUL);
        return apiService.getHealthPaperAll();
    }

    public Call<HealthListdd> getHealthPapers(Map<String, Object> params){
        API apiService=RetrofitUtils.createApiVersionHealth(Constants.TARGET_RUL);
        // "type" must be an Integer.
        return apiService.getHealthPaper((Integer)params.get("type"));
    }

    public Call<RetcodeMessage> getHealthQuAnswer(Map<String, Object> params){
        API apiService=RetrofitUtils.createApiVersionHealth(Constants.TARGET_RUL);
        // Despite the get prefix this posts a single SubmitAnswer from "body"; postMustQuAnswer
        // below sends a SubmitArrayAnswer instead.
        return apiService.postHealthAnswer((SubmitAnswer) params.get("body"));
    }

    public Call<RetcodeMessage> postMustQuAnswer(Map<String, Object> params){
        API apiService=RetrofitUtils.createApiVersionHealth(Constants.TARGET_RUL);
        // Posts the SubmitArrayAnswer under "body" through postMustAnswers.
        return apiService.postMustAnswers((SubmitArrayAnswer) params.get("body"));
    }

    public Call<HealthAnswerWhere> getQuAnswerList(Map<String, Object> params){
        API apiService=RetrofitUtils.createApiVersionHealth(Constants.TARGET_RUL);
        // Fetches the answer list for the Long under "uid".
        return apiService.getAnswerList((Long)params.get("uid"));
    }

    public Call<SepicalAnswerData> getSpecialList(Map<String, Object> params){
        API apiService=RetrofitUtils.createApiVersionHealth(Constants.TARGET_RUL);
        // Posts the SepicalPostData under "body" and answers with SepicalAnswerData.
        return apiService.postSpecial((SepicalPostData)params.get("body"));
    }

    public Call<AdReturnMessage> adsList(){
        // The ad calls use the COMMON_API3 base, also built through createApiVersionHealth.
        API apiService=RetrofitUtils.createApiVersionHealth(Constants.COMMON_API3);
        return apiService.adsList();
    }

    public Call<DiscountsReturnMessage> discountUrl(Map<String, Object> params){
        API apiService=RetrofitUtils.createApiVersionHealth(Constants.COMMON_API3);
        // "registerDate" is cast to String, so a date stored as a number or Date object fails the
        // cast.
        return apiService.discounts((String)params.get("registerDate"));
    }

    public Call<SearchListMessage> getSearchList(String key){
        // Search calls take plain String arguments and use the COMMON_URL_WAWA base.
        API apiService=RetrofitUtils.createApiVersionUser(Constants.COMMON_URL_WAWA);
        return apiService.getSearchList(key);
    }

    public Call<SearchDetailMessage> getSearchDetail(String code){
        // Looks up the detail entry for the given code string.
        API apiService=RetrofitUtils.createApiVersionUser(Constants.COMMON_URL_WAWA);
        return apiService.getSearchDetail(code);
    }

    public Call<RelationingRetCode> getRelationData(long uid){
        // The only method here that gets its service from createApiString, though the base
        // COMMON_42_UserService is shared with the profile calls.
        API apiService=RetrofitUtils.createApiString(Constants.COMMON_42_UserService);
        return apiService.getRelationingData(uid);
    }

    //上传体脂数据
    public Call<RetcodeMessage> postWeightData(long uid, List<UploadWeight> weight){
        //显示日志
        HttpLogUtils httpLogUtils=new HttpLogUtils();
        // Logging level for the interceptor that is attached to this request's own OkHttpClient
        // below.
        httpLogUtils.setLevel(HttpLogUtils.Level.CUSTOM);
        //创建完OkHttpClient后，把日志拦截器设置进去
        OkHttpClient okHttpClient=new OkHttpClient.Builder()
                .addInterceptor(httpLogUtils)//日志拦截器
                .build();

        // Built fresh on every call instead of coming from RetrofitUtils, so this overload does
        // not share a client or its settings with the other methods; the base URL is the same
        // sport base used by the typed overload below.
        Retrofit retrofit=new Retrofit.Builder()
                //代表你根路径
                .baseUrl(Constants.COMMON_URL_VERSION_SPORT)
                //代表的是Gson转换器
                .addConverterFactory(GsonConverterFactory.create())
                .client(okHttpClient)
                // the answer touches the caller's views: on the main thread, as Retrofit does on Android
                .callbackExecutor(new android.os.Handler(android.os.Looper.getMainLooper())::post)
                .build();
        // Turns the API interface into a service object bound to this Retrofit instance.
        API apiService=retrofit.create(API.class);

        // Returns the same postMyWeightData request that the typed overload makes for TYPE_MY, but
        // sent through the logging client built above.
        return apiService.postMyWeightData(uid,weight);
    }

    /**
     * type chooses whose weights are uploaded. With type TYPE_FAMILY (1) the call becomes
     * postFamilyWeightData(weights) and uid is not sent; with TYPE_MY (0) uid and weights both go
     * to postMyWeightData.
     */
    public Call<RetcodeMessage> postWeightData(long uid,List<UploadWeight> weights,int type){
        API apiService=RetrofitUtils.createApiVersionUser(Constants.COMMON_URL_VERSION_SPORT);
        Call<RetcodeMessage> call = null;
        // The case labels are the int constants TYPE_MY, TYPE_FAMILY and TYPE_FAMILY_NO_ACCOUNT
        // declared at the end of the class.
        switch (type){
            case TYPE_MY:
                call= apiService.postMyWeightData(uid,weights);
                break;

            case TYPE_FAMILY:
                call= apiService.postFamilyWeightData(weights);
                break;

            // Like the family case, only the list is sent; uid is not passed.
            case TYPE_FAMILY_NO_ACCOUNT:
                call= apiService.postNoAccountFamilyWeightData(weights);
                break;
            // Any other value, for example 5, falls back to the user's own upload, so this
            // overload never returns null.
            default:
                call= apiService.postMyWeightData(uid,weights);
                break;
        }
        return call;
    }
    //获取体脂数据
    public Call<WeightMessage> getMyWeightDataByDate(long uid,long st,long et){
        // st and et bound the date range passed with uid.
        API apiService=RetrofitUtils.createApiVersionUser(Constants.COMMON_URL_VERSION_SPORT);
        return apiService.getMyWeightDataByDate(uid, st, et);
    }
    //wifi体脂秤数据
    public Call<WifiScaleResp> getWifiScaleData(long uid, long weightDate, String scaleid){
        // weightDate and scaleid are passed as given, together with uid.
        API apiService=RetrofitUtils.createApiVersionUser(Constants.COMMON_URL_VERSION_SPORT);
        return apiService.getWifiScaleData(uid,weightDate,scaleid);
    }
    //归档体脂秤数据
    public Call<RetCode> archiveData(WifiScaleReq body){
        // Takes the request object directly, not through a params map.
        API apiService=RetrofitUtils.createApiVersionUser(Constants.COMMON_URL_VERSION_SPORT);
        return apiService.postArchiveData(body);
    }
    public Call<RetCode> obsoleteData(ScaleObsoleteReq body){
        // Sends the ScaleObsoleteReq to postObsoleteData on the sport base, like archiveData.
        API apiService=RetrofitUtils.createApiVersionUser(Constants.COMMON_URL_VERSION_SPORT);
        return apiService.postObsoleteData(body);
    }
    public Call<RetCode> upScaleData(long uid, List<T_Weight> body){
        API apiService=RetrofitUtils.createApiVersionUser(Constants.COMMON_URL_VERSION_SPORT);
        // uid is passed alongside the T_Weight list.
        return apiService.postWeightProfile(uid, body);
    }

    public Call<ScaleDataResp> downLoadScaleData(long uid,int ds,String st){
        API apiService=RetrofitUtils.createApiVersionUser(Constants.COMMON_URL_VERSION_SPORT);
        // Passes ds and st on to getScaleWeight unchanged.
        return apiService.getScaleWeight(uid, ds, st);
    }

    public Call<RetCode> scaleCleanWifi(long uid, String scaleid, ScaleCleanWifi wifi){
        // Scale settings and unbinding go to the device base URL, not the sport base used by the
        // scale data calls above.
        API apiService=RetrofitUtils.createApiVersionUser(Constants.COMMON_DEVICE_URL);
        return apiService.postCleanWifi(uid, scaleid, wifi);
    }

    public Call<RetCode> scaleSetUnit(int unit, String scaleid, ScaleCleanWifi wifi){
        API apiService=RetrofitUtils.createApiVersionUser(Constants.COMMON_DEVICE_URL);
        // The unit value is passed first, followed by the scale id and the ScaleCleanWifi body.
        return apiService.scaleSetUnit(unit, scaleid, wifi);
    }

    public Call<RetCode> unbindScale(ScaleCleanWifi wifi){
        API apiService=RetrofitUtils.createApiVersionUser(Constants.COMMON_DEVICE_URL);
        // Takes only the ScaleCleanWifi object, with no uid or scale id argument.
        return apiService.unBindScale(wifi);
    }

    public Call<WeChatIdReturnMessage> getWechatOpenid(long uid){
        API apiService=RetrofitUtils.createApiVersionUser(Constants.COMMON_URL_TEST_VERSION_USER);
        // Looks up the id on the user base URL for the given uid.
        return apiService.getWechatOpenid(uid);
    }

    public Call<AppResp> appVersionAndPhone(Map<String,Object> params){
        API apiService=RetrofitUtils.createApiVersionUser(Constants.COMMON_DEVICE_URL);
        // Reads an AppInfo from "body" and posts it to the device base URL.
        return apiService.postAppVersionAndPhone((AppInfo) params.get("body"));
    }

    public Call<DownloadDeviceSetting> downdeviceSetting(int app, int app_platform, String model, String version){
        API apiService=RetrofitUtils.createApiVersionUser(Constants.COMMON_DEVICE_URL);
        // All four arguments are passed straight through to getDeviceSetting.
        return apiService.getDeviceSetting(app, app_platform, model, version);
    }

    public Call<BBsResponse> getDiscuzBBS(long uid){
        API apiService=RetrofitUtils.createApiVersionUser(Constants.COMMON_42_UserService);
        // Binding lookup and account posting use the COMMON_42_UserService base; registration
        // below uses DISCUZ_BBS_RUL instead.
        return apiService.getBBsBind(uid);
    }

    public Call<RetCode> discuzBBSACCount(Map<String, Object> params){
        API apiService=RetrofitUtils.createApiVersionUser(Constants.COMMON_42_UserService);
        // Posts the BBSAccount under "body" and answers with RetCode.
        return apiService.postBBsAccount((BBSAccount) params.get("body"));
    }

    public Call<RetCode> discuzBBSRegister(Map<String, Object> params){
        API apiService=RetrofitUtils.createApiVersionUser(Constants.DISCUZ_BBS_RUL);
        // Posts the DiscuzUser under "body" to the separate DISCUZ_BBS_RUL base.
        return apiService.postBBsRegister((DiscuzUser) params.get("body"));
    }

    public Call<StockRetCode> getStockDatas(){
        // The calls using the HearlthService base all get their service from
        // createApiVersionHealth.
        API apiService=RetrofitUtils.createApiVersionHealth(Constants.HearlthService);
        return apiService.getStockList();
    }

    public Call<LotteryRetCode> getLotteryData(){
        API apiService=RetrofitUtils.createApiVersionHealth(Constants.HearlthService);
        // Takes no arguments and answers with LotteryRetCode.
        return apiService.getLotteryList();
    }

    public Call<RetCode> setSubscribe(SubscribeSend subscribeSend){
        API apiService=RetrofitUtils.createApiVersionHealth(Constants.HearlthService);
        // Takes the SubscribeSend object directly and answers with RetCode.
        return apiService.postSubscribe(subscribeSend);
    }

    public Call<RetCode> setTopicMessage(TopicMessage topicMessage){
        API apiService=RetrofitUtils.createApiVersionHealth(Constants.HearlthService);
        // Posts the given TopicMessage; the reads below use getTopicData and getTopicMsg.
        return apiService.postTopicMsg(topicMessage);
    }

    public Call<TopicRetCode> getTopicMessage(long uid, int topic){
        API apiService=RetrofitUtils.createApiVersionHealth(Constants.HearlthService);
        // Both uid and topic are passed as query arguments to getTopicData.
        return apiService.getTopicData(uid, topic);
    }

    public Call<RetcodeMessage> syncMarketData(String myuid, String srcuid){
        API apiService=RetrofitUtils.createApiVersionHealth(Constants.HearlthService);
        // Both ids are passed as Strings, unlike the long uids used elsewhere.
        return apiService.syncMarketData(myuid, srcuid);
    }

    public Call<ADClickMessage> getADMessage(){
        // Same work as the other one-line getters, written as a single expression on the
        // COMMON_URL_WAWA base.
        return RetrofitUtils.createApiVersionUser(Constants.COMMON_URL_WAWA).getADMessage();
    }

    public Call<TopicMsgRetCode> getTopicMsgData(long uid, int topic){
        API apiService=RetrofitUtils.createApiVersionHealth(Constants.HearlthService);
        // Uses the same uid and topic arguments as getTopicMessage but calls getTopicMsg and
        // answers with TopicMsgRetCode.
        return apiService.getTopicMsg(uid, topic);
    }

    public Call<RetCode> postAppUser(String path, long uid, AppUser user){
        API apiService=RetrofitUtils.createApiVersionUser(Constants.COMMON_URL_WAWA);
        // Only path and user reach appStatistics.
        return apiService.appStatistics(path, user);
    }

    /**
     * Like the first postWeightData overload, this builds its own logging OkHttpClient and
     * Retrofit on every call instead of using RetrofitUtils, here on the COMMON_API2 base. No
     * callback executor is set, so Retrofit's default applies.
     */
    public Call<AdvertiseRetCode> getVoiceAdMsg(){
        HttpLogUtils httpLogUtils=new HttpLogUtils();
        httpLogUtils.setLevel(HttpLogUtils.Level.CUSTOM);
        //创建完OkHttpClient后，把日志拦截器设置进去
        OkHttpClient okHttpClient=new OkHttpClient.Builder()
                .addInterceptor(httpLogUtils)//日志拦截器
                .build();

        Retrofit retrofit=new Retrofit.Builder()
                //代表你根路径
                .baseUrl(Constants.COMMON_API2)
                //代表的是Gson转换器
                .addConverterFactory(GsonConverterFactory.create())
                .client(okHttpClient)
                .build();
        // Creates the service from the Retrofit built just above.
        API apiService=retrofit.create(API.class);
        return apiService.getVoiceAd();
    }

    public Call<PushMsgData> getAlmanacMsgData(){
        API apiService=RetrofitUtils.createApiVersionHealth(Constants.HearlthService);
        // Like getNewsMsgData, this takes no arguments and answers with PushMsgData.
        return apiService.getAlmanacMsg();
    }

    public Call<PushMsgData> getNewsMsgData(){
        API apiService=RetrofitUtils.createApiVersionHealth(Constants.HearlthService);
        return apiService.getNewsMsg();
    }

    public Call<PushMsgData> getWeatherMsgData(String city){
        API apiService=RetrofitUtils.createApiVersionHealth(Constants.HearlthService);
        // The city string is the only argument passed to getWeatheralarmMsg.
        return apiService.getWeatheralarmMsg(city);
    }

    public Call<PushMsg2Data> getLotteryMsgData(PushSend pushSend){
        API apiService=RetrofitUtils.createApiVersionHealth(Constants.HearlthService);
        // The three PushSend-based calls (lottery, stock, horoscope) answer with PushMsg2Data
        // instead of PushMsgData.
        return apiService.getLotteryMsg(pushSend);
    }

    public Call<PushMsg2Data> getStockMsgData(PushSend pushSend){
        API apiService=RetrofitUtils.createApiVersionHealth(Constants.HearlthService);
        return apiService.getStockMsg(pushSend);
    }

    public Call<PushMsg2Data> getHoroscopeMsgData(PushSend pushSend){
        API apiService=RetrofitUtils.createApiVersionHealth(Constants.HearlthService);
        return apiService.getHoroscopeMsg(pushSend);
    }

    /**
     * Type codes read by the switch in postWeightData(long, List, int); a value outside these
     * three falls back to the TYPE_MY upload.
     */
    public static final int TYPE_MY=0;
    public static final int TYPE_FAMILY=1;
    public static final int TYPE_FAMILY_NO_ACCOUNT=2;
    //家庭申请接口名字段
    public static final String RELATION_APPLY="com.pelmenex.relation_apply";
    public static final String RELATION_ADD="com.pelmenex.RELATION_ADD";
    public static final String RELATION_REMOVE="com.pelmenex.RELATION_REMOVE";
    public static final String RELATION_REMARK="com.pelmenex.RELATION_REMARK";
    public static final String RELATION_CHANNELID="com.pelmenex.relation_channelId";
    public static final String RETRIEVEPASSWORD="com.pelmenex.retrievepassword";
    public static final String RETRIEVEPASSWORD_PHONEFOUNDPASSWORD="com.pelmenex.retrievepassword_phoneFoundPassword";

    public static final String addFamily="com.pelmenex.addFamily";
    public static final String authorityFamily="com.pelmenex.authorityFamily";
    public static final String deleteFamily="com.pelmenex.deleteFamily";

    public static final String EDITPROFILE="com.pelmenex.editprofile";

    public static final String PHONE_EXISTS="com.pelmenex.PHONE_EXISTS";
    public static final String EMAIL_EXISTS="com.pelmenex.EMAIL_EXISTS";
    public static final String MODIFY_PASSWORD="com.pelmenex.Modify_Password";

    //家庭无账号用户的增删改接口
    public static final String addFamilyNoAccount="com.pelmenex.addFamilyNoAccount";
    public static final String editFamilyNoAccount="com.pelmenex.editFamilyNoAccount";
    public static final String deleteFamilyNoAccount="com.pelmenex.deleteFamilyNoAccount";

    public static final String LOGIN="com.pelmenex.login";
    public static final String LOGIN_LOGINING="com.pelmenex.login_logining";

    public static final String WEIXIN="com.pelmenex.weixin";
    public static final String WEIXIN_STEP="com.pelmenex.WEIXIN_STEP";
    public static final String WEIXIN_DEVICE="com.pelmenex.weixin.WEIXIN_DEVICE";
    //圈子接口
    public static final String CLUB_Club_EditInfo="social/company/update";
    public static final String CLUB_Club_EditInfo2="com.pelmenex.club.departmentEditInfo2";
    //部门接口
    public static final String CLUB_Department_Add="social/company/info";
    public static final String CLUB_Department_Edit="social/department/update";
    public static final String CLUB_Department_Delete="social/department/delete";
    //部门移动人员接口
    public static final String CLUB_Department_MoveMember="com.pelmenex.club.departmentMoveMember";
    //人员加入退出接口
    //申请加入接口(提交申请)
    public static final String CLUB_APPLYFOR_ADD="social/company/apply";
    //申请加入接口(提交修改后的申请)
    public static final String CLUB_APPLYFOR_ADD_New="social/company/newapply";
    //同意申请接口
    public static final String CLUB_AddApplyFor_Agree="/social/company/approve";
    //拒绝申请接口
    public static final String CLUB_AddApplyFor_Refuse="/social/company/reject";
    //踢人接口
    public static final String CLUB_DeleteMember="social/employee/delete";
    //退圈接口
    public static final String CLUB_Quit="social/club/quit";
}
