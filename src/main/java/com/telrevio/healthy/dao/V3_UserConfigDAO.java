/*
 * Copies every field of a V3_userConfig to and from one private SharedPreferences file under fixed
 * keys. readUserConfig passes each field's current value as the default, so keys absent from the
 * file leave that field as it is. saveUserConfig writes all fields in one editor and commits;
 * clearUserConfig empties the file. Each field must use the same key and the same value type in
 * read and save: a key changed in one method loses that value, and a type mismatch makes the typed
 * getter throw ClassCastException when that key is read.
 */
package com.telrevio.healthy.dao;

import android.content.Context;
import android.content.SharedPreferences;

import com.telrevio.healthy.moldel.version_3.userconfig.V3_userConfig;

public class V3_UserConfigDAO {
    /**
     * Shared by all three methods through getDefaultSharedPreferences; renaming it leaves earlier
     * saved values in a file that is no longer read.
     */
    private static final String PREFERENCE_FILE_NAME = "V3_UserConfig_Preferences_pelmenex";
    /**
     * MODE_PRIVATE limits the file to this app; the same name always returns the same preferences
     * instance within the process.
     */
    private static SharedPreferences getDefaultSharedPreferences(Context context) {
        return context.getSharedPreferences(
                PREFERENCE_FILE_NAME, Context.MODE_PRIVATE);
    }
    /**
     * Mutates the passed object in place and returns nothing. Example: if the index key is absent
     * and getIndex() returns 5, setIndex(5) is called and the field stays 5.
     */
    public static void readUserConfig(Context context, V3_userConfig userConfig) {
        SharedPreferences mDataHolder = getDefaultSharedPreferences(context);
        // String fields use getString; if the stored value is null or absent, the field's current
        // value is kept as the default.
        userConfig.setPullView_timeStamp(mDataHolder.getString("com.telrevio.healthy.lingyi.v3.PULLVIEW_LAST_TIMESTAMP", userConfig.getPullView_timeStamp()));
        // Read with getInt because saveUserConfig writes this key with putInt; the types of each
        // read and write pair must match.
        userConfig.setIndex(mDataHolder.getInt("com.telrevio.healthy.DATA_0X28_INDEX", userConfig.getIndex()));
        userConfig.setSameDevice(mDataHolder.getBoolean("com.telrevio.healthy.IS_SAME_DEVICE", userConfig.isSameDevice()));
        userConfig.setMac(mDataHolder.getString("com.telrevio.healthy.DEVICE_MAC", userConfig.getMac()));
        userConfig.setUserExist(mDataHolder.getBoolean("com.telrevio.healthy.USER_EXIST", userConfig.isUserExist()));
        userConfig.setTagetWeight(mDataHolder.getString("com.telrevio.healthy.TAGET_WEIGHT", userConfig.getTagetWeight()));
        userConfig.setHeartrateStr(mDataHolder.getString("com.telrevio.healthy.HEARTRATE_PARAMS_JSON", userConfig.getHeartrateStr()));
        // Both WeChat-related login values are ints, matched by putInt in saveUserConfig.
        userConfig.setIsWx(mDataHolder.getInt("com.telrevio.healthy.WX_LOGIN_ACTION", userConfig.getIsWx()));
        userConfig.setTicker(mDataHolder.getString("com.telrevio.healthy.TICKER_URL", userConfig.getTicker()));
        userConfig.setWxLoingOrBind(mDataHolder.getInt("com.telrevio.healthy.WX_BIND_OR_LOGIN", userConfig.getWxLoingOrBind()));
        userConfig.setWechatOpenId(mDataHolder.getString("com.telrevio.healthy.WX_OPEND_ID", userConfig.getWechatOpenId()));
        userConfig.setDate(mDataHolder.getString("com.telrevio.healthy.DATE_SOFT_PUSH", userConfig.getDate()));
        userConfig.setBleFlag(mDataHolder.getBoolean("com.telrevio.healthy.DEV_BLE_LOG", userConfig.isBleFlag()));
        userConfig.setAppFlag(mDataHolder.getBoolean("com.telrevio.healthy.DEV_APP_LOG", userConfig.isAppFlag()));
        userConfig.setAdsFlag(mDataHolder.getBoolean("com.telrevio.healthy.ADS_URL_CHANGE", userConfig.isAdsFlag()));
        userConfig.setFm_mac(mDataHolder.getString("com.telrevio.healthy.FM_UPDATE_MAC", userConfig.getFm_mac()));
        userConfig.setLoginName(mDataHolder.getString("com.telrevio.healthy.LOGIN_NAME", userConfig.getLoginName()));
        // Stored under "IS_UPDATE" but read and written through isUpdate and setIsUpdate.
        userConfig.setIsUpdate(mDataHolder.getBoolean("com.telrevio.healthy.IS_UPDATE", userConfig.isUpdate()));
        userConfig.setLoginType(mDataHolder.getString("com.telrevio.healthy.LOGIN_TYPE", userConfig.getLoginType()));
        userConfig.setToLogin(mDataHolder.getBoolean("com.telrevio.healthy.TO_LOGIN", userConfig.isToLogin()));
        userConfig.setSaveDataDate(mDataHolder.getString("com.telrevio.healthy.CONTROLLOR_SAVE_ONECE", userConfig.getSaveDataDate()));
        userConfig.setIcon(mDataHolder.getString("com.telrevio.healthy.ICON_SERVICE", userConfig.getIcon()));
        userConfig.setRelationUrl(mDataHolder.getString("com.telrevio.healthy.RELATION_RUL", userConfig.getRelationUrl()));
        userConfig.setClubLogoTime(mDataHolder.getString("com.telrevio.healthy.CLUB_LOGO_SAVE_TIME", userConfig.getClubLogoTime()));
        userConfig.setMessagePush(mDataHolder.getBoolean("com.telrevio.healthy.Message_Push", userConfig.isMessagePush()));
        userConfig.setDisplay_flag(mDataHolder.getBoolean("com.telrevio.healthy.Help_Web_Display", userConfig.isDisplay_flag()));
        userConfig.setShow_flag(mDataHolder.getBoolean("com.telrevio.healthy.ShowNotification", userConfig.isShow_flag()));
        userConfig.setLogin(mDataHolder.getBoolean("com.telrevio.healthy.is_login", userConfig.isLogin()));
        // Keys from here on have no package prefix; the strings must stay identical to those in
        // saveUserConfig.
        userConfig.setLastSyncDataTime(mDataHolder.getLong("last_sync_data_time", userConfig.getLastSyncDataTime()));
        userConfig.setLastDeviceAddress(mDataHolder.getString("last_device_address", userConfig.getLastDeviceAddress()));
        userConfig.setNewProtocol(mDataHolder.getBoolean("new_protocol", userConfig.isNewProtocol()));
        userConfig.setUpdateUnlimited(mDataHolder.getBoolean("update_unlimited", userConfig.isUpdateUnlimited()));
        userConfig.setWxbindAddress(mDataHolder.getString("wxbind_device_address", userConfig.getWxbindAddress()));
        userConfig.setWechatToken(mDataHolder.getString("wechat_token", userConfig.getWechatToken()));
        userConfig.setIsRegisterWechat( mDataHolder.getBoolean("is_register_wechat", userConfig.getIsRegisterWechat()));
        userConfig.setChooseInfo(mDataHolder.getBoolean("is_choose_info", userConfig.isChooseInfo()));
        userConfig.setNotificationSync(mDataHolder.getString("notification_sync", userConfig.getNotificationSync()));
        userConfig.setMessageBackgroundSetting(mDataHolder.getInt("Message_Push_Background_Setting", userConfig.getMessageBackgroundSetting()));
        // Keys from here on use a different prefix from the earlier ones; they are matched exactly
        // in saveUserConfig.
        userConfig.setDiscuzBind(mDataHolder.getInt("com.kunetk.health.BindBBS", userConfig.getDiscuzBind()));
        userConfig.setBbsAccount(mDataHolder.getString("com.kunetk.health.BindBBS_Account", userConfig.getBbsAccount()));
        userConfig.setErrorIndex(mDataHolder.getInt("com.kunetk.health.Home_View_Error_Tag", userConfig.getErrorIndex()));
        // Both this value and the next are longs, matched by putLong in saveUserConfig.
        userConfig.setRequestDeviceNameList(mDataHolder.getLong("com.kunetk.health.Request_Device_List", userConfig.getRequestDeviceNameList()));
        userConfig.setStatisticsUpTime(mDataHolder.getLong("com.kunetk.health.StatisticsBiz_Upload_Time", userConfig.getStatisticsUpTime()));
        userConfig.setAutoWeight(mDataHolder.getBoolean("com.kunetk.health.App_AutoWeight", userConfig.isAutoWeight()));
        // Both auto-heart times are ints; the pair is written with putInt in the same order in
        // saveUserConfig.
        userConfig.setAutoHeartStartTime(mDataHolder.getInt("com.kunetk.health.App_AutoHeartStartTime", userConfig.getAutoHeartStartTime()));
        userConfig.setAutoHeartEndTime(mDataHolder.getInt("com.kunetk.health.App_AutoHeartEndTime", userConfig.getAutoHeartEndTime()));
    }
    /**
     * Writes each field under the same key and type read by readUserConfig. A null string passed
     * to putString removes that key, so a later read keeps the in-memory value instead of
     * restoring null.
     */
    public static void saveUserConfig(final Context context, V3_userConfig userConfig) {
        SharedPreferences.Editor editor = getDefaultSharedPreferences(context).edit();
        // Every field is staged in this one editor, so nothing is written until commit below.
        editor.putString("com.telrevio.healthy.lingyi.v3.PULLVIEW_LAST_TIMESTAMP", userConfig.getPullView_timeStamp());
        editor.putInt("com.telrevio.healthy.DATA_0X28_INDEX", userConfig.getIndex());
        editor.putBoolean("com.telrevio.healthy.IS_SAME_DEVICE", userConfig.isSameDevice());
        editor.putString("com.telrevio.healthy.DEVICE_MAC", userConfig.getMac());
        editor.putBoolean("com.telrevio.healthy.USER_EXIST", userConfig.isUserExist());
        editor.putString("com.telrevio.healthy.TAGET_WEIGHT", userConfig.getTagetWeight());
        editor.putString("com.telrevio.healthy.HEARTRATE_PARAMS_JSON", userConfig.getHeartrateStr());
        editor.putInt("com.telrevio.healthy.WX_LOGIN_ACTION", userConfig.getIsWx());
        editor.putString("com.telrevio.healthy.TICKER_URL", userConfig.getTicker());
        editor.putInt("com.telrevio.healthy.WX_BIND_OR_LOGIN", userConfig.getWxLoingOrBind());
        editor.putString("com.telrevio.healthy.WX_OPEND_ID", userConfig.getWechatOpenId());
        editor.putString("com.telrevio.healthy.DATE_SOFT_PUSH", userConfig.getDate());
        editor.putBoolean("com.telrevio.healthy.DEV_BLE_LOG", userConfig.isBleFlag());
        editor.putBoolean("com.telrevio.healthy.DEV_APP_LOG", userConfig.isAppFlag());
        editor.putBoolean("com.telrevio.healthy.ADS_URL_CHANGE", userConfig.isAdsFlag());
        editor.putString("com.telrevio.healthy.FM_UPDATE_MAC", userConfig.getFm_mac());
        editor.putString("com.telrevio.healthy.LOGIN_NAME", userConfig.getLoginName());
        editor.putBoolean("com.telrevio.healthy.IS_UPDATE", userConfig.isUpdate());
        editor.putString("com.telrevio.healthy.LOGIN_TYPE", userConfig.getLoginType());
        editor.putBoolean("com.telrevio.healthy.TO_LOGIN", userConfig.isToLogin());
        editor.putString("com.telrevio.healthy.CONTROLLOR_SAVE_ONECE", userConfig.getSaveDataDate());
        editor.putString("com.telrevio.healthy.ICON_SERVICE", userConfig.getIcon());
        editor.putString("com.telrevio.healthy.RELATION_RUL", userConfig.getRelationUrl());
        editor.putString("com.telrevio.healthy.CLUB_LOGO_SAVE_TIME", userConfig.getClubLogoTime());
        editor.putBoolean("com.telrevio.healthy.Message_Push", userConfig.isMessagePush());
        editor.putBoolean("com.telrevio.healthy.Help_Web_Display", userConfig.isDisplay_flag());
        editor.putBoolean("com.telrevio.healthy.ShowNotification", userConfig.isShow_flag());
        editor.putBoolean("com.telrevio.healthy.is_login", userConfig.isLogin());
        // Long values go through putLong so getLong in readUserConfig can read them back.
        editor.putLong("last_sync_data_time", userConfig.getLastSyncDataTime());
        editor.putString("last_device_address", userConfig.getLastDeviceAddress());
        editor.putBoolean("new_protocol", userConfig.isNewProtocol());
        editor.putBoolean("update_unlimited", userConfig.isUpdateUnlimited());
        editor.putString("wxbind_device_address",userConfig.getWxbindAddress());
        editor.putString("wechat_token", userConfig.getWechatToken());
        editor.putBoolean("is_register_wechat",userConfig.getIsRegisterWechat());
        editor.putBoolean("is_choose_info",userConfig.isChooseInfo());
        editor.putString("notification_sync",userConfig.getNotificationSync());
        editor.putInt("Message_Push_Background_Setting",userConfig.getMessageBackgroundSetting());
        // These keys share the different prefix used in readUserConfig; a typo in either method
        // splits the field across two keys.
        editor.putInt("com.kunetk.health.BindBBS",userConfig.getDiscuzBind());
        editor.putString("com.kunetk.health.BindBBS_Account",userConfig.getBbsAccount());
        editor.putInt("com.kunetk.health.Home_View_Error_Tag",userConfig.getErrorIndex());
        editor.putLong("com.kunetk.health.Request_Device_List", userConfig.getRequestDeviceNameList());
        editor.putLong("com.kunetk.health.StatisticsBiz_Upload_Time", userConfig.getStatisticsUpTime());
        editor.putBoolean("com.kunetk.health.App_AutoWeight",userConfig.isAutoWeight());
        editor.putInt("com.kunetk.health.App_AutoHeartStartTime",userConfig.getAutoHeartStartTime());
        editor.putInt("com.kunetk.health.App_AutoHeartEndTime",userConfig.getAutoHeartEndTime());
        // commit writes synchronously on the calling thread before returning, so a readUserConfig
        // right after sees these values; its boolean result is not checked.
        editor.commit();
    }
    /**
     * Removes every key in the file; a following readUserConfig then leaves all fields at their
     * in-memory values.
     */
    public static void clearUserConfig(final Context context) {
        SharedPreferences.Editor editor = getDefaultSharedPreferences(context).edit();
        editor.clear();
        // commit makes the clear take effect before this method returns.
        editor.commit();
    }
}
