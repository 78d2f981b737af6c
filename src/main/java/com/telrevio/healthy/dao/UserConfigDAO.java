/*
 * Saves one UserConfig object to an app-private SharedPreferences file and loads it back, mapping
 * each field to a fixed string key. readUserConfig fills an object the caller passes in, in place,
 * and uses each field's current value as the fallback, so only fields whose keys are present in
 * the file change. saveUserConfig writes the fields in a single editor batch and commits it before
 * returning, clearUserConfig empties the file, and removePre deletes one key by name. The read and
 * save methods work as a pair: a key written with one value type must be read back with the same
 * type and the exact same string, or the value is lost or the read throws. No state is kept
 * between calls apart from the constant file name.
 */
package com.telrevio.healthy.dao;

import android.content.Context;
import android.content.SharedPreferences;

import com.telrevio.healthy.moldel.UserConfig;

/**
 * Has only static members, so it is used without an instance. Each method takes a Context only to
 * reach the preferences file, and any Context of the same app leads to the same file, because the
 * lookup is by name.
 */
public class UserConfigDAO {
	// Name of the SharedPreferences file
	final private static String PREFERENCE_FILE_NAME = "UserConfig_Preferences_pelmenex";

	/**
	 * Despite its name, this does not return the package's default preferences. It opens the file
	 * named by PREFERENCE_FILE_NAME, so code that reads
	 * PreferenceManager.getDefaultSharedPreferences cannot see values kept here. All four public
	 * methods go through this helper, which keeps them on one file.
	 */
	private static SharedPreferences getDefaultSharedPreferences(Context context) {
		// MODE_PRIVATE limits reading and writing of the file to this app. Within one process,
		// Android hands back the same cached SharedPreferences object for a given name. A batch
		// committed by saveUserConfig is therefore visible to a later readUserConfig without
		// reloading from disk.
		return context.getSharedPreferences(PREFERENCE_FILE_NAME, Context.MODE_PRIVATE);
	}

	/**
	 * Loads stored values into bleConfig in place and returns nothing, so the caller keeps using
	 * the object it passed. Each read uses the field's current getter value as its default, so a
	 * missing key leaves that field as it was. For example, after clearUserConfig, a config whose
	 * user name is already "x" still holds "x" when this returns. bleConfig must not be null, or
	 * the first getter call throws. If a key holds a different value type than the getter asks
	 * for, SharedPreferences throws ClassCastException, and fields set before that point stay
	 * changed.
	 */
	public static void readUserConfig(Context context, UserConfig bleConfig) {
		// One lookup serves every read below. The map is loaded once per file name and process, so
		// these reads come from memory rather than from disk.
		SharedPreferences prefs = getDefaultSharedPreferences(context);
		// Each setter runs even when its key is absent, and then receives the value the object
		// already held. Any work a setter does therefore happens on every load, whatever the file
		// contains.
		bleConfig.setReadSportTime(prefs.getString("READ_DATE_TIME", bleConfig.getReadSportTime()));
		// Keys are matched exactly as written, including case, prefix and spelling. Some keys
		// carry the "com.telrevio.healthy." prefix and some do not. Renaming a key on one side only,
		// or on both sides without moving the stored value, makes that field fall back to its
		// current value on existing installs.
		bleConfig.setDerviceName(prefs.getString("dervice_name", bleConfig.getDerviceName()));
		bleConfig.setDerviceTwo(prefs.getString("dervice_two", bleConfig.getDerviceTwo()));
		// The address is copied as stored, with no format or empty-string check here. An empty
		// string saved earlier comes back as an empty string, not as the object's current value,
		// because the key exists.
		bleConfig.setDerviceAddress(prefs.getString("dervice_address", bleConfig.getDerviceAddress()));
		bleConfig.setWeightName(prefs.getString("weight_dervice_name", bleConfig.getWeightName()));
		bleConfig.setPhontoUrl(prefs.getString("com.telrevio.healthy.PHONTO_URL", bleConfig.getPhontoUrl()));
		bleConfig.setWeightAddress(prefs.getString("weight_dervice_address", bleConfig.getWeightAddress()));
		// These three counters are stored as int through putInt in saveUserConfig.
		// SharedPreferences keeps the stored type and does not convert. If either side changes to
		// another numeric type, such as long, getInt throws ClassCastException for entries written
		// by the old code.
		bleConfig.setTemporaryStep(prefs.getInt("temporary_step", bleConfig.getTemporaryStep()));
		bleConfig.setTemporaryDistance(prefs.getInt("temporary_distance", bleConfig.getTemporaryDistance()));
		bleConfig.setTemporaryCalory(prefs.getInt("temporary_calory", bleConfig.getTemporaryCalory()));
		// Read with getLong to match putLong on save. int and long are distinct stored types, so
		// even a small value such as 5 saved with putLong cannot be read back with getInt.
		bleConfig.setSyncTimestep(prefs.getLong("sync_timestep", bleConfig.getSyncTimestep()));
		// A missing boolean key keeps the object's current flag. On a first run, this reports
		// whatever the object held before the call, not false.
		bleConfig.setFirst(prefs.getBoolean("user_isfirst", bleConfig.isFirst()));
		bleConfig.setUserName(prefs.getString("login_username", bleConfig.getUserName()));
		bleConfig.setPassword(prefs.getString("login_password", bleConfig.getPassword()));
		bleConfig.setEmail(prefs.getString("binding_email", bleConfig.getEmail()));
		bleConfig.setPhone(prefs.getString("binding_phone", bleConfig.getPhone()));
		bleConfig.setDailySport(prefs.getString("daily_sport", bleConfig.getDailySport()));
		// The session id is a plain string like the other login values. If saveUserConfig saves it
		// as null, the key is deleted, and this read then leaves the field unchanged instead of
		// setting it to null.
		bleConfig.setSessId(prefs.getString("session_id", bleConfig.getSessId()));
		bleConfig.setConnectOk(prefs.getString("connect_ok_flag", bleConfig.getConnectOk()));
		bleConfig.setFirstLogin(prefs.getBoolean("firstLogin", bleConfig.isFirstLogin()));
		bleConfig.setTaget_step(prefs.getString("target_step_set", bleConfig.getTaget_step()));
		bleConfig.setProgressStatue(prefs.getInt("progressbar_statue", bleConfig.getProgressStatue()));
		// The daily step, calorie and distance totals are kept as strings, unlike the int values
		// under the temporary_ keys above. Moving them to a numeric type needs a migration of
		// existing entries, because getInt on a key that holds a string throws ClassCastException.
		bleConfig.setDailyStep(prefs.getString("dialy_steps", bleConfig.getDailyStep()));
		bleConfig.setDailycalory(prefs.getString("dialy_caloies", bleConfig.getDailycalory()));
		bleConfig.setDailydistance(prefs.getString("dialy_distance", bleConfig.getDailydistance()));
		bleConfig.setDailyTime(prefs.getString("com.telrevio.healthy.DIALY_TIME", bleConfig.getDailyTime()));
		bleConfig.setNewLogin(prefs.getBoolean("com.telrevio.healthy.NEW_LOGIN", bleConfig.isNewLogin()));
		// ----------------------------------------------------------------------------------------------------------weight
		bleConfig.setPreNumberProgressbar(prefs.getFloat("weight_progress_number", bleConfig.getPreNumberProgressbar()));
		// The "_temp" keys are separate entries from their counterparts without the suffix. This
		// class never copies one to the other, so keeping them in step is up to whoever calls the
		// setters.
		bleConfig.setPreNumberProgressTemp(prefs.getFloat("weight_progress_number_temp", bleConfig.getPreNumberProgressTemp()));
		bleConfig.setScaleDate(prefs.getString("weight_scale_date", bleConfig.getScaleDate()));
		bleConfig.setScaleTime(prefs.getString("weight_scale_time", bleConfig.getScaleTime()));
		bleConfig.setScaleDateTemp(prefs.getString("weight_scale_date_temp", bleConfig.getScaleDateTemp()));
		bleConfig.setScaleTimeTemp(prefs.getString("weight_scale_time_temp", bleConfig.getScaleTimeTemp()));
		bleConfig.setTargetWeight(prefs.getString("weight_target_scale", bleConfig.getTargetWeight()));
		// Stored as int, while the entry under weight_target_scale just above holds a string. The
		// two keys need different getters, and neither is derived from the other here.
		bleConfig.setWeightProgressbar(prefs.getInt("weight_target_progress", bleConfig.getWeightProgressbar()));
		// -------------------------------------------------------------------vibration
		bleConfig.setReflush(prefs.getBoolean("com.telrevio.healthy.SPORT_FLUSH_VIEW", bleConfig.isReflush()));
		// Hours and minutes are loaded as raw ints with no range check. A saved hour of 25 or a
		// negative minute comes back exactly as stored, so any validation has to happen before
		// saveUserConfig or after this load.
		bleConfig.setNightHour(prefs.getInt("clock_night_hour", bleConfig.getNightHour()));
		bleConfig.setNightMin(prefs.getInt("clock_night_min", bleConfig.getNightMin()));
		bleConfig.setMorningHour(prefs.getInt("clock_morning_hour", bleConfig.getMorningHour()));
		bleConfig.setMorningMin(prefs.getInt("clock_morning_min", bleConfig.getMorningMin()));
		bleConfig.setOpenOrClose(prefs.getBoolean("clock_open_close", bleConfig.isOpenOrClose()));
		// The repeat days are kept twice: as an int under clock_repeat_week and as a string under
		// clock_repeat_str_week. Each is read and saved on its own, so nothing here makes the two
		// agree.
		bleConfig.setWeek(prefs.getInt("clock_repeat_week", bleConfig.getWeek()));
		bleConfig.setStrweek(prefs.getString("clock_repeat_str_week", bleConfig.getStrweek()));
		bleConfig.setNightSleepTime(prefs.getString("com.telrevio.healthy.CLOCK_NIGHTSLEEP_TIME", bleConfig.getNightSleepTime()));
		bleConfig.setMorningWakeupTime(prefs.getString("com.telrevio.healthy.CLOCK_MORNING_TIME", bleConfig.getMorningWakeupTime()));
		// ------------------------------------------------------sedentaryreminder
		bleConfig.setStartHour(prefs.getInt("sedentary_start_hour", bleConfig.getStartHour()));
		// Start and end hours are loaded independently, with no check that start comes before end.
		// A window such as start 22 and end 6 is returned as stored.
		bleConfig.setEndHour(prefs.getInt("sedentary_end_hour", bleConfig.getEndHour()));
		// As with the alarm days, the sedentary repeat days have an int form and a string form.
		// They sit under two keys that this class does not reconcile.
		bleConfig.setRepeatWeek(prefs.getInt("sedentary_week_int", bleConfig.getRepeatWeek()));
		bleConfig.setStrWeekrepeat(prefs.getString("sedentary_week_string", bleConfig.getStrWeekrepeat()));
		bleConfig.setSendaryOpenorclose(prefs.getBoolean("sedentary_open_or_close", bleConfig.isSendaryOpenorclose()));
		bleConfig.setSedentaryTime(prefs.getString("com.telrevio.healthy.PERSON_SEDENTARY_TIME", bleConfig.getSedentaryTime()));
		// --------------------------------------------------------------------zeroreminder
		bleConfig.setZeroOpenorclose(prefs.getBoolean("zero_open_or_close", bleConfig.isZeroOpenorclose()));
		bleConfig.setFriendName(prefs.getString("zero_friend_name", bleConfig.getFriendName()));
		bleConfig.setFriendnameId(prefs.getString("zero_friend_id", bleConfig.getFriendnameId()));
		bleConfig.setZeroGreetings(prefs.getString("zero_greetings", bleConfig.getZeroGreetings()));
		// ----------------------------------------------------------------------powersaving
		bleConfig.setPhoneNotification(prefs.getBoolean("powersaving_open_or_close", bleConfig.isPhoneNotification()));
		// ----------------------------------------------------------------------autosearching_devices
		bleConfig.setSearching(prefs.getBoolean("searching_devices", bleConfig.isSearching()));
		// ----------------------------------------------------------------------------------------userpage
		bleConfig.setPhotoURL(prefs.getString("com.telrevio.healthy.PERSON_USER_PHOTO", bleConfig.getPhotoURL()));
		bleConfig.setGender(prefs.getString("com.telrevio.healthy.PERSON_USER_GENDER", bleConfig.getGender()));
		// The photo bitmap is stored as a single string value. Its full size goes into the
		// preferences file, which Android loads whole into memory on first access and rewrites
		// whole on each commit.
		bleConfig.setBitmap(prefs.getString("com.telrevio.healthy.PERSON_USER_PHOTO_BITMAP", bleConfig.getBitmap()));
		// ---------------------------------------------------------------------upLoadapp
		bleConfig.setAppVision(prefs.getInt("com.telrevio.healthy.UPLOAD_APP_VISON", bleConfig.getAppVision()));
		bleConfig.setUrl(prefs.getString("com.telrevio.healthy.UPLOAD_APP_URL", bleConfig.getUrl()));
		bleConfig.setVer(prefs.getString("com.telrevio.healthy.UPLOAD_APP_NEW_VERSION", bleConfig.getVer()));
		bleConfig.setUpdateDetail(prefs.getString("com.telrevio.healthy.UPLOAD_APP_UPLOAD_DETIAL", bleConfig.getUpdateDetail()));
		// ------------------------------------------------------------------------------------person
		// ----------------Grade
		bleConfig.setGrade(prefs.getInt("com.telrevio.healthy.PERSON_GRADE_GRADE", bleConfig.getGrade()));
		// Grade and level are ints, while the two values after them are floats. getFloat and
		// getInt are not interchangeable for a stored key.
		bleConfig.setLevel(prefs.getInt("com.telrevio.healthy.PERSON_GRADE_LEVEL", bleConfig.getLevel()));
		bleConfig.setCalorieForUpdate(prefs.getFloat("com.telrevio.healthy.PERSON_GRADE_CALORIEFORUPDATE", bleConfig.getCalorieForUpdate()));
		bleConfig.setUpdateRatio(prefs.getFloat("com.telrevio.healthy.PERSON_GRADE_UPDATERATIO", bleConfig.getUpdateRatio()));
		// ------------------------------------------------------------------------------------person
		// ----------------firstuser
		bleConfig.setNewUID(prefs.getLong("com.telrevio.healthy.NEWUID", bleConfig.getNewUID()));
		bleConfig.setHxPassword(prefs.getString("com.telrevio.healthy.HX_PASSWORD", bleConfig.getHxPassword()));
		// ------------------------------------------------------------------------------------phonestep
		bleConfig.setGsensor(prefs.getBoolean("com.telrevio.healthy.PHOEN_GSENSOR", bleConfig.isGsensor()));
		// ------------------------------------------------------------------------------------connectforflag
		bleConfig.setSpalish(prefs.getBoolean("com.telrevio.healthy.SPALISH_ACTIVITY", bleConfig.isSpalish()));
		bleConfig.setSpalistConnect(prefs.getBoolean("com.telrevio.healthy.SPALISH_CONNECT_DEVICES", bleConfig.isSpalistConnect()));
		// Stored as an int flag, while the two keys before it are booleans. Changing it to a
		// boolean means changing both the read and the write, and handling entries already saved
		// as int.
		bleConfig.setSpalistConnectflag(prefs.getInt("com.telrevio.healthy.SPALISH_CONNECT_DEVICES_SPORTNADHEALTH", bleConfig.getSpalistConnectflag()));
		// -------------------------------------------------------------------------------------messagealert
		bleConfig.setQqPackageName(prefs.getString("com.telrevio.healthy.QQ_INFORMATION_ALERT", bleConfig.getQqPackageName()));
		// The four alert package names and the four open flags below are paired only by their key
		// names. Each one is stored and loaded on its own key.
		bleConfig.setWeiChatPackageName(prefs.getString("com.telrevio.healthy.WEIXING_INFORMATION_ALERT", bleConfig.getWeiChatPackageName()));
		bleConfig.setWeiBoPackageName(prefs.getString("com.telrevio.healthy.WEIBO_INFORMATION_ALERT", bleConfig.getWeiBoPackageName()));
		bleConfig.setDingTalkPackageName(prefs.getString("com.telrevio.healthy.DINGTALK_INFORMATION_ALERT", bleConfig.getDingTalkPackageName()));
		bleConfig.setQqOpen(prefs.getBoolean("com.telrevio.healthy.IS_QQ_OPEN", bleConfig.isQqOpen()));
		bleConfig.setWeiChatOpen(prefs.getBoolean("com.telrevio.healthy.IS_WEIXING_OPEN", bleConfig.isWeiChatOpen()));
		bleConfig.setIsweiBoOpen(prefs.getBoolean("com.telrevio.healthy.IS_WEIBO_OPEN", bleConfig.isweiBoOpen()));
		bleConfig.setDingTalkOpen(prefs.getBoolean("com.telrevio.healthy.IS_DINGTALK_OPEN", bleConfig.isDingTalkOpen()));
		// ---------------------------------------------------------------------------------message---update
		bleConfig.setUpadate(prefs.getBoolean("com.telrevio.healthy.APP_VERSION_UPDATE", bleConfig.isUpadate()));
		// ------------------------------------------------------------------------------getsteptime
		bleConfig.setSwitchPhone(prefs.getLong("com.telrevio.healthy.STEP_MOLDER_SWITCH", bleConfig.getSwitchPhone()));
		// Both switch values are longs, stored with putLong and loaded with getLong. Unlike the
		// int keys nearby, reading them with getInt would throw.
		bleConfig.setSwitchWristband(prefs.getLong("com.telrevio.healthy.STEP_MOLDER_SWITCH_WRISTBAND", bleConfig.getSwitchWristband()));
		// -----------------------------------------------------------------------getdevicessetting
		bleConfig.setGesture(prefs.getBoolean("com.telrevio.healthy.IS_GESTURE_OPEN", bleConfig.isGesture()));
		bleConfig.setLight(prefs.getBoolean("com.telrevio.healthy.IS_LIGTH_OPEN", bleConfig.isLight()));
		bleConfig.setEnglishUnit(prefs.getBoolean("com.telrevio.healthy.IS_ENGLISHUNIT", bleConfig.isEnglishUnit()));
		bleConfig.setIs24Hours(prefs.getBoolean("com.telrevio.healthy.IS_HOURSUNIT", bleConfig.isIs24Hours()));
		bleConfig.setIsInverseColor(prefs.getBoolean("com.telrevio.healthy.IS_INVERSECOLOR", bleConfig.isInverseColor()));
		bleConfig.setIsEnglish(prefs.getBoolean("com.telrevio.healthy.IS_ENGLISH", bleConfig.isEnglish()));
		bleConfig.setIsDisconnectTip(prefs.getBoolean("com.telrevio.healthy.IS_DISCONNECTTIP", bleConfig.isDisconnectTip()));
		// -----------------------------------------------------------------------light----time
		bleConfig.setBackLightStartTime(prefs.getInt("com.telrevio.healthy.BACK_LIGHTSTAR_TTIME", bleConfig.getBackLightStartTime()));
		// The backlight start and end are ints, while the entry under BACK_LIGHT_TTIME is a
		// string. That string is stored separately and is not rebuilt from the two ints here.
		bleConfig.setBackLightEndTime(prefs.getInt("com.telrevio.healthy.BACK_LIGHTEND_TIME", bleConfig.getBackLightEndTime()));
		bleConfig.setBackLightTime(prefs.getString("com.telrevio.healthy.BACK_LIGHT_TTIME", bleConfig.getBackLightTime()));
		// -------------------------------------------------------------------------wearingmanner
		bleConfig.setWearingManner_right(prefs.getBoolean("com.telrevio.healthy.WEARING_MANNER", bleConfig.isWearingManner_right()));
		// This key is loaded here but written later in saveUserConfig, after the login entries.
		// Its position inside a batch has no effect, because each key is stored independently and
		// the batch is committed at once.
		bleConfig.setAutoSleep(prefs.getBoolean("com.telrevio.healthy.AUTO_SLEEP_BUTTON", bleConfig.isAutoSleep()));
		// -----------------------------------------------------------------smsPackageName
		bleConfig.setApkName(prefs.getString("com.telrevio.healthy.SMS_APK_NAME", bleConfig.getApkName()));
		bleConfig.setApkPackage(prefs.getString("com.telrevio.healthy.SMS_APK_PACKAGE_NAME", bleConfig.getApkPackage()));
		// -------------------------------------------------------------phonestepTime
		bleConfig.setPhoneStepTime(prefs.getInt("com.telrevio.healthy.PHONE_STEP_MODEL_PELMENEX", bleConfig.getPhoneStepTime()));
		// ---------------------------------------------------------------QQforLogin
		bleConfig.setQqToken(prefs.getString("com.telrevio.healthy.QQ_LOGIN_TOKEN", bleConfig.getQqToken()));
		bleConfig.setQqOpenId(prefs.getString("com.telrevio.healthy.QQ_LOGIN_OPENID", bleConfig.getQqOpenId()));
		bleConfig.setQQLogin(prefs.getBoolean("com.telrevio.healthy.IS_QQ_LOGIN", bleConfig.isQQLogin()));
		bleConfig.setQqOtherlogin(prefs.getInt("com.telrevio.healthy.QQ_OTHER_LOGIN", bleConfig.getQqOtherlogin()));
		bleConfig.setWechatLogin(prefs.getInt("com.telrevio.healthy.WECHAT_LOGIN", bleConfig.getWechatLogin()));
		bleConfig.setUserInfo(prefs.getString("com.telrevio.healthy.USER_INFO", bleConfig.getUserInfo()));
		// ------------------------------------------------------------------------isRequest
		bleConfig.setIsRequest(prefs.getInt("com.telrevio.healthy.IS_REQUEST", bleConfig.getIsRequest()));
		// --------------------------------------------------------------------------devicesInfo
		bleConfig.setFmVersionInfo(prefs.getString("com.telrevio.healthy.FM_VERSION_INFOMATION", bleConfig.getFmVersionInfo()));
		bleConfig.setDevicesInfo(prefs.getString("com.telrevio.healthy.FM_INFOMATION", bleConfig.getDevicesInfo()));
		// ------------------------------------------------------------power
		bleConfig.setPower(prefs.getString("com.telrevio.healthy.DEVICES_POWER", bleConfig.getPower()));
		// -------------------------------------------------------------ringmodel
		bleConfig.setRingModel(prefs.getInt("com.telrevio.healthy.RING_MODEL", bleConfig.getRingModel()));
		// --------------------------------------------------------------reg_nickname
		bleConfig.setRegNickName(prefs.getString("com.telrevio.healthy.REG_NICKNAME", bleConfig.getRegNickName()));
		// ------------------------------------------------------error
		bleConfig.setMessagePushError(prefs.getString("com.telrevio.healthy.MESSAGE_PUSH_AGAIN_ERROR", bleConfig.getMessagePushError()));
		// --------------------------------------------------------phoneurl
		bleConfig.setPhoneUrl(prefs.getString("com.telrevio.healthy.PHONE_MODEL_URL", bleConfig.getPhoneUrl()));
		bleConfig.setMessageQq(prefs.getString("com.telrevio.healthy.MESSAGE_PUSH_AGAIN_ERROR_QQ", bleConfig.getMessageQq()));
		// These are loaded in the order QQ, wechat, SMS, while saveUserConfig writes QQ, SMS,
		// wechat. The order of calls does not matter; only the key strings must be identical on
		// both sides.
		bleConfig.setMessageWechat(prefs.getString("com.telrevio.healthy.MESSAGE_PUSH_AGAIN_ERROR_WEICHAT", bleConfig.getMessageWechat()));
		bleConfig.setMessageSms(prefs.getString("com.telrevio.healthy.MESSAGE_PUSH_AGAIN_ERROR_SMS", bleConfig.getMessageSms()));
		// ------------------------------------------------------firstweight
		bleConfig.setFirstWeight(prefs.getBoolean("firstweight", bleConfig.isFirstWeight()));
		// ----------------------------------------------------------------SPORTtYPE
		bleConfig.setTypes(prefs.getString("com.telrevio.healthy.SPORT_TYPE_ACTION", bleConfig.getTypes()));
		// ---------------------------------------------------deepstep
		bleConfig.setTotalSleepTime(prefs.getFloat("total_sleep_time", bleConfig.getTotalSleepTime()));
		// Sleep durations are floats, so they keep fractional values such as 7.5, but only with
		// the precision of a 32-bit float.
		bleConfig.setDeepSleepTime(prefs.getFloat("deep_sleep_time", bleConfig.getDeepSleepTime()));
		bleConfig.setJsStr(prefs.getString("com.telrevio.healthy.JAVASCRIPT_TO_WEBVIEW", bleConfig.getJsStr()));
		bleConfig.setWorkType(prefs.getInt("work_type", bleConfig.getWorkType()));
		bleConfig.setBodyType(prefs.getInt("body_type", bleConfig.getBodyType()));
		bleConfig.setBodyHabits(prefs.getInt("body_habits", bleConfig.getBodyHabits()));
		// This target weight is an int under its own key, separate from the string stored under
		// weight_target_scale. The two are saved and loaded independently and can disagree.
		bleConfig.setTargerWeight(prefs.getInt("com.telrevio.healthy.targetWeight", bleConfig.getTargerWeight()));
		bleConfig.setWeight(prefs.getFloat("com.telrevio.healthy.weight", bleConfig.getWeight()));
		bleConfig.setHeight(prefs.getFloat("com.telrevio.healthy.height", bleConfig.getHeight()));
		bleConfig.setSportPurpose(prefs.getInt("com.telrevio.healthy.sportpurpose", bleConfig.getSportPurpose()));
		bleConfig.setBoy(prefs.getBoolean("com.telrevio.healthy.isboy", bleConfig.isBoy()));
		// 历史记录
		bleConfig.setTotalCal(prefs.getFloat("com.telrevio.healthy.totalCal", bleConfig.getTotalCal()));
		// The sleep date, text and rating below are three separate keys, and so are the sport
		// date, text and rating. Removing one of them with removePre leaves the other two in place
		// for the next load.
		bleConfig.setSleepDate(prefs.getString("com.telrevio.healthy.sleepDate", bleConfig.getSleepDate()));
		bleConfig.setSleepString(prefs.getString("com.telrevio.healthy.sleepString", bleConfig.getSleepString()));
		bleConfig.setRating(prefs.getFloat("com.telrevio.healthy.sleepRating", bleConfig.getRating()));
		bleConfig.setSportDate(prefs.getString("com.telrevio.healthy.sportDate", bleConfig.getSportDate()));
		bleConfig.setSportString(prefs.getString("com.telrevio.healthy.sportString", bleConfig.getSportString()));
		bleConfig.setSportRating(prefs.getFloat("com.telrevio.healthy.sportRating", bleConfig.getSportRating()));
		bleConfig.setAge(prefs.getInt("com.telrevio.healthy.age", bleConfig.getAge()));
		bleConfig.setPublishNum(prefs.getInt("com.telrevio.healthy.publishnum", bleConfig.getPublishNum()));
		bleConfig.setCommentNum(prefs.getInt("com.telrevio.healthy.commentnum", bleConfig.getCommentNum()));
		bleConfig.setLikeNum(prefs.getInt("com.telrevio.healthy.likenum", bleConfig.getLikeNum()));
		// The walk plan flag and its date are separate keys. If only one of them was ever stored,
		// the load gives a mixed state, with the missing one kept from the object.
		bleConfig.setWalkPlanCompelete(prefs.getBoolean("walk_plan_compelete", bleConfig.isWalkPlanCompelete()));
		bleConfig.setWalkPlanCompeleteDate(prefs.getString("walk_plan_compelete_date", bleConfig.getWalkPlanCompeleteDate()));
		bleConfig.setAvatarLastModifiTime(prefs.getString("com.telrevio.healthy.AVATAR_LAST_MODIFI_TIME", bleConfig.getAvatarLastModifiTime()));
		
		
		bleConfig.setDisturb(prefs.getBoolean("com.telrevio.healthy.IS_DISTURB", bleConfig.isDisturb()));
		// Read with getLong, like the other time values stored as longs.
		bleConfig.setLastSynchronizedTime(prefs.getLong("com.telrevio.healthy.LAST_SYNCHRONIZED_TIME", bleConfig.getLastSynchronizedTime()));
		
		//语言
		bleConfig.setLanguageType(prefs.getInt("com.telrevio.healthy.LANGUAGE_TYPE", bleConfig.getLanguageType()));
		//手环提醒和震动设置
		bleConfig.setPhoneShakeMode(prefs.getInt("com.telrevio.healthy.PHONE_SHAKE_MODE", bleConfig.getPhoneShakeMode()));
		// Each shake setting is an int pair of mode and count, for example PHONE_SHAKE_MODE and
		// PHONE_SHAKE_NUM for the phone alert. The six pairs are loaded here and saved in the same
		// order in saveUserConfig, with no range check on either value.
		bleConfig.setPhoneShakeNum(prefs.getInt("com.telrevio.healthy.PHONE_SHAKE_NUM", bleConfig.getPhoneShakeNum()));
		bleConfig.setClockShakeMode(prefs.getInt("com.telrevio.healthy.CLOCK_SHAKE_MODE", bleConfig.getClockShakeMode()));
		bleConfig.setClockShakeNum(prefs.getInt("com.telrevio.healthy.CLOCK_SHAKE_NUM", bleConfig.getClockShakeNum()));
		bleConfig.setScheduleShakeMode(prefs.getInt("com.telrevio.healthy.SCHEDULE_SHAKE_MODE", bleConfig.getScheduleShakeMode()));
		bleConfig.setScheduleShakeNum(prefs.getInt("com.telrevio.healthy.SCHEDULE_SHAKE_NUM", bleConfig.getScheduleShakeNum()));
		bleConfig.setSmsShakeMode(prefs.getInt("com.telrevio.healthy.SMS_SHAKE_MODE", bleConfig.getSmsShakeMode()));
		bleConfig.setSmsShakeNum(prefs.getInt("com.telrevio.healthy.SMS_SHAKE_NUM", bleConfig.getSmsShakeNum()));
		bleConfig.setSedentaryShakeMode(prefs.getInt("com.telrevio.healthy.SEDENTARY_SHAKE_MODE", bleConfig.getSedentaryShakeMode()));
		bleConfig.setSedentaryShakeNum(prefs.getInt("com.telrevio.healthy.SEDENTARY_SHAKE_NUM", bleConfig.getSedentaryShakeNum()));
		bleConfig.setHeartWarmingMode(prefs.getInt("com.telrevio.healthy.HEART_WARING_SHAKE_MODE", bleConfig.getHeartWarmingMode()));
		bleConfig.setHeartWarmingNum(prefs.getInt("com.telrevio.healthy.HEART_WARING_SHAKE_NUM", bleConfig.getHeartWarmingNum()));
		
		//sms_open
		bleConfig.setSmsOpen(prefs.getBoolean("sms_open", bleConfig.isSmsOpen()));
		
		//device_model
		bleConfig.setDeviceModel(prefs.getString("device_model", bleConfig.getDeviceModel()));
		
		//抬手亮屏
		bleConfig.setWristLightTime(prefs.getString("wrist_light_time", bleConfig.getWristLightTime()));
		//wrist_light_start_time
		bleConfig.setWristLightStartTime(prefs.getInt("wrist_light_start_time", bleConfig.getWristLightStartTime()));
		//wrist_light_end_time
		bleConfig.setWristLightEndTime(prefs.getInt("wrist_light_end_time", bleConfig.getWristLightEndTime()));
		//auto_heart
		bleConfig.setAutoHeart(prefs.getBoolean("auto_heart", bleConfig.isAutoHeart()));
		//voice_rior
		bleConfig.setVoiceRior(prefs.getBoolean("voice_rior", bleConfig.isVoiceRior()));
		bleConfig.setVoicePush(prefs.getBoolean("voice_push", bleConfig.isVoicePush()));
		bleConfig.setHertWarming(prefs.getBoolean("com.telrevio.healthy.heart_warming", bleConfig.isHertWarming()));
		// The heart range is kept as a string, while its on/off switch is the boolean just above.
		// Any parsing of the range happens outside this class.
		bleConfig.setRange(prefs.getString("com.telrevio.healthy.Heart_Warming_Range", bleConfig.getRange()));
		bleConfig.setScreenOn(prefs.getBoolean("com.telrevio.healthy.screen_on", bleConfig.isScreenOn()));
		
		//自动识别运动
		bleConfig.setAutoDistinguish(prefs.getBoolean("com.telrevio.Auto_autoDistinguish", bleConfig.isAutoDistinguish()));
		// This is the last field read. A new field must be added both here and in saveUserConfig,
		// with the same key and type. If it is added only here, the load always falls back to the
		// current value; if only in the save, it writes an entry that nothing reads.
		bleConfig.setWifi_scale_unit(prefs.getInt("com.telrevio.healthy.weight_wifi_unit", bleConfig.getWifi_scale_unit()));
	}

	/**
	 * Puts every field of bleConfig into one editor and commits the batch before returning.
	 * Another reader of the same preferences sees either all of the batch or none of it. Keys not
	 * written here are left as they are, because the editor is not cleared first. Passing null to
	 * putString removes that key, so a field holding null disappears from the file and the next
	 * readUserConfig keeps the object's current value for it. bleConfig must not be null.
	 */
	public static void saveUserConfig(Context context, UserConfig bleConfig) {
		SharedPreferences prefs = getDefaultSharedPreferences(context);
		// Changes collect in the editor only; readers see nothing until commit is called at the
		// end.
		SharedPreferences.Editor editor = prefs.edit();
		// The order of the puts below does not change the result. If the same key were put twice
		// in one batch, the later put would win.
		editor.putString("READ_DATE_TIME", bleConfig.getReadSportTime());
		editor.putString("dervice_name", bleConfig.getDerviceName());
		editor.putString("dervice_two", bleConfig.getDerviceTwo());
		editor.putString("dervice_address", bleConfig.getDerviceAddress());
		editor.putString("weight_dervice_name", bleConfig.getWeightName());
		editor.putString("weight_dervice_address", bleConfig.getWeightAddress());
		editor.putString("com.telrevio.healthy.PHONTO_URL", bleConfig.getPhontoUrl());
		editor.putInt("temporary_step", bleConfig.getTemporaryStep());
		editor.putInt("temporary_distance", bleConfig.getTemporaryDistance());
		editor.putInt("temporary_calory", bleConfig.getTemporaryCalory());
		editor.putLong("sync_timestep", bleConfig.getSyncTimestep());
		editor.putBoolean("user_isfirst", bleConfig.isFirst());
		editor.putString("login_username", bleConfig.getUserName());
		editor.putString("login_password", bleConfig.getPassword());
		editor.putString("binding_email", bleConfig.getEmail());
		editor.putString("binding_phone", bleConfig.getPhone());
		editor.putString("daily_sport", bleConfig.getDailySport());
		editor.putString("session_id", bleConfig.getSessId());
		editor.putBoolean("firstLogin", bleConfig.isFirstLogin());
		editor.putString("connect_ok_flag", bleConfig.getConnectOk());
		editor.putString("target_step_set", bleConfig.getTaget_step());
		editor.putInt("progressbar_statue", bleConfig.getProgressStatue());
		editor.putString("dialy_steps", bleConfig.getDailyStep());
		editor.putString("dialy_caloies", bleConfig.getDailycalory());
		editor.putString("dialy_distance", bleConfig.getDailydistance());
		editor.putString("com.telrevio.healthy.DIALY_TIME", bleConfig.getDailyTime());
		editor.putBoolean("com.telrevio.healthy.NEW_LOGIN", bleConfig.isNewLogin());
		editor.putFloat("weight_progress_number", bleConfig.getPreNumberProgressbar());
		editor.putFloat("weight_progress_number_temp", bleConfig.getPreNumberProgressTemp());
		editor.putString("weight_scale_date", bleConfig.getScaleDate());
		editor.putString("weight_scale_time", bleConfig.getScaleTime());
		editor.putString("weight_scale_date_temp", bleConfig.getScaleDateTemp());
		editor.putString("weight_scale_time_temp", bleConfig.getScaleTimeTemp());
		editor.putString("weight_target_scale", bleConfig.getTargetWeight());
		editor.putInt("weight_target_progress", bleConfig.getWeightProgressbar());
		editor.putInt("clock_night_hour", bleConfig.getNightHour());
		editor.putInt("clock_night_min", bleConfig.getNightMin());
		editor.putInt("clock_morning_hour", bleConfig.getMorningHour());
		editor.putInt("clock_morning_min", bleConfig.getMorningMin());
		editor.putBoolean("clock_open_close", bleConfig.isOpenOrClose());
		editor.putInt("clock_repeat_week", bleConfig.getWeek());
		editor.putString("clock_repeat_str_week", bleConfig.getStrweek());
		editor.putString("com.telrevio.healthy.CLOCK_NIGHTSLEEP_TIME", bleConfig.getNightSleepTime());
		editor.putString("com.telrevio.healthy.CLOCK_MORNING_TIME", bleConfig.getMorningWakeupTime());
		editor.putInt("sedentary_start_hour", bleConfig.getStartHour());
		editor.putInt("sedentary_end_hour", bleConfig.getEndHour());
		editor.putInt("sedentary_week_int", bleConfig.getRepeatWeek());
		editor.putString("sedentary_week_string", bleConfig.getStrWeekrepeat());
		editor.putBoolean("sedentary_open_or_close", bleConfig.isSendaryOpenorclose());
		editor.putString("com.telrevio.healthy.PERSON_SEDENTARY_TIME", bleConfig.getSedentaryTime());
		editor.putBoolean("zero_open_or_close", bleConfig.isZeroOpenorclose());
		editor.putString("zero_friend_name", bleConfig.getFriendName());
		editor.putString("zero_friend_id", bleConfig.getFriendnameId());
		editor.putString("zero_greetings", bleConfig.getZeroGreetings());
		// The powersaving key holds the flag from isPhoneNotification. The key name and the getter
		// differ, so renaming either one must keep this exact pairing with the matching read in
		// readUserConfig.
		editor.putBoolean("powersaving_open_or_close", bleConfig.isPhoneNotification());
		editor.putBoolean("searching_devices", bleConfig.isSearching());
		editor.putBoolean("com.telrevio.healthy.SPORT_FLUSH_VIEW", bleConfig.isReflush());
		editor.putString("com.telrevio.healthy.PERSON_USER_PHOTO", bleConfig.getPhotoURL());
		editor.putString("com.telrevio.healthy.PERSON_USER_GENDER", bleConfig.getGender());
		editor.putString("com.telrevio.healthy.PERSON_USER_PHOTO_BITMAP", bleConfig.getBitmap());
		editor.putInt("com.telrevio.healthy.UPLOAD_APP_VISON", bleConfig.getAppVision());
		editor.putString("com.telrevio.healthy.UPLOAD_APP_URL", bleConfig.getUrl());
		editor.putString("com.telrevio.healthy.UPLOAD_APP_NEW_VERSION", bleConfig.getVer());
		editor.putString("com.telrevio.healthy.UPLOAD_APP_UPLOAD_DETIAL", bleConfig.getUpdateDetail());
		editor.putInt("com.telrevio.healthy.PERSON_GRADE_GRADE", bleConfig.getGrade());
		editor.putInt("com.telrevio.healthy.PERSON_GRADE_LEVEL", bleConfig.getLevel());
		editor.putFloat("com.telrevio.healthy.PERSON_GRADE_CALORIEFORUPDATE", bleConfig.getCalorieForUpdate());
		editor.putFloat("com.telrevio.healthy.PERSON_GRADE_UPDATERATIO", bleConfig.getUpdateRatio());
		// Written with putLong, and the matching read uses getLong. Switching either side alone
		// would make readUserConfig throw ClassCastException on data saved by the other side.
		editor.putLong("com.telrevio.healthy.NEWUID", bleConfig.getNewUID());
		editor.putString("com.telrevio.healthy.HX_PASSWORD", bleConfig.getHxPassword());
		editor.putBoolean("com.telrevio.healthy.PHOEN_GSENSOR", bleConfig.isGsensor());
		editor.putBoolean("com.telrevio.healthy.SPALISH_ACTIVITY", bleConfig.isSpalish());
		editor.putBoolean("com.telrevio.healthy.SPALISH_CONNECT_DEVICES", bleConfig.isSpalistConnect());
		editor.putInt("com.telrevio.healthy.SPALISH_CONNECT_DEVICES_SPORTNADHEALTH", bleConfig.getSpalistConnectflag());
		editor.putString("com.telrevio.healthy.QQ_INFORMATION_ALERT", bleConfig.getQqPackageName());
		editor.putString("com.telrevio.healthy.WEIXING_INFORMATION_ALERT", bleConfig.getWeiChatPackageName());
		editor.putString("com.telrevio.healthy.WEIBO_INFORMATION_ALERT", bleConfig.getWeiBoPackageName());
		editor.putString("com.telrevio.healthy.DINGTALK_INFORMATION_ALERT", bleConfig.getDingTalkPackageName());
		editor.putBoolean("com.telrevio.healthy.IS_QQ_OPEN", bleConfig.isQqOpen());
		editor.putBoolean("com.telrevio.healthy.IS_WEIXING_OPEN", bleConfig.isWeiChatOpen());
		editor.putBoolean("com.telrevio.healthy.IS_WEIBO_OPEN", bleConfig.isweiBoOpen());
		editor.putBoolean("com.telrevio.healthy.IS_DINGTALK_OPEN", bleConfig.isDingTalkOpen());
		editor.putBoolean("com.telrevio.healthy.APP_VERSION_UPDATE", bleConfig.isUpadate());
		editor.putLong("com.telrevio.healthy.STEP_MOLDER_SWITCH", bleConfig.getSwitchPhone());
		editor.putLong("com.telrevio.healthy.STEP_MOLDER_SWITCH_WRISTBAND", bleConfig.getSwitchWristband());
		editor.putBoolean("com.telrevio.healthy.IS_GESTURE_OPEN", bleConfig.isGesture());
		editor.putBoolean("com.telrevio.healthy.IS_LIGTH_OPEN", bleConfig.isLight());
		editor.putBoolean("com.telrevio.healthy.IS_ENGLISHUNIT", bleConfig.isEnglishUnit());
		editor.putBoolean("com.telrevio.healthy.IS_HOURSUNIT", bleConfig.isIs24Hours());
		editor.putBoolean("com.telrevio.healthy.IS_INVERSECOLOR", bleConfig.isInverseColor());
		editor.putBoolean("com.telrevio.healthy.IS_ENGLISH", bleConfig.isEnglish());
		editor.putBoolean("com.telrevio.healthy.IS_DISCONNECTTIP", bleConfig.isDisconnectTip());
		editor.putInt("com.telrevio.healthy.BACK_LIGHTSTAR_TTIME", bleConfig.getBackLightStartTime());
		editor.putInt("com.telrevio.healthy.BACK_LIGHTEND_TIME", bleConfig.getBackLightEndTime());
		editor.putString("com.telrevio.healthy.BACK_LIGHT_TTIME", bleConfig.getBackLightTime());
		editor.putBoolean("com.telrevio.healthy.WEARING_MANNER", bleConfig.isWearingManner_right());
		editor.putString("com.telrevio.healthy.SMS_APK_NAME", bleConfig.getApkName());
		editor.putString("com.telrevio.healthy.SMS_APK_PACKAGE_NAME", bleConfig.getApkPackage());
		editor.putInt("com.telrevio.healthy.PHONE_STEP_MODEL_PELMENEX", bleConfig.getPhoneStepTime());
		editor.putString("com.telrevio.healthy.QQ_LOGIN_TOKEN", bleConfig.getQqToken());
		editor.putString("com.telrevio.healthy.QQ_LOGIN_OPENID", bleConfig.getQqOpenId());
		editor.putBoolean("com.telrevio.healthy.IS_QQ_LOGIN", bleConfig.isQQLogin());
		editor.putInt("com.telrevio.healthy.QQ_OTHER_LOGIN", bleConfig.getQqOtherlogin());
		editor.putInt("com.telrevio.healthy.WECHAT_LOGIN", bleConfig.getWechatLogin());
		editor.putString("com.telrevio.healthy.USER_INFO", bleConfig.getUserInfo());
		editor.putBoolean("com.telrevio.healthy.AUTO_SLEEP_BUTTON", bleConfig.isAutoSleep());
		editor.putInt("com.telrevio.healthy.IS_REQUEST", bleConfig.getIsRequest());
		editor.putString("com.telrevio.healthy.FM_VERSION_INFOMATION", bleConfig.getFmVersionInfo());
		editor.putString("com.telrevio.healthy.FM_INFOMATION", bleConfig.getDevicesInfo());
		editor.putString("com.telrevio.healthy.DEVICES_POWER", bleConfig.getPower());
		editor.putInt("com.telrevio.healthy.RING_MODEL", bleConfig.getRingModel());
		editor.putString("com.telrevio.healthy.REG_NICKNAME", bleConfig.getRegNickName());
		editor.putString("com.telrevio.healthy.MESSAGE_PUSH_AGAIN_ERROR", bleConfig.getMessagePushError());
		editor.putString("com.telrevio.healthy.MESSAGE_PUSH_AGAIN_ERROR_QQ", bleConfig.getMessageQq());
		editor.putString("com.telrevio.healthy.MESSAGE_PUSH_AGAIN_ERROR_SMS", bleConfig.getMessageSms());
		editor.putString("com.telrevio.healthy.MESSAGE_PUSH_AGAIN_ERROR_WEICHAT", bleConfig.getMessageWechat());
		editor.putString("com.telrevio.healthy.PHONE_MODEL_URL", bleConfig.getPhoneUrl());
		editor.putBoolean("firstweight", bleConfig.isFirstWeight());
		editor.putString("com.telrevio.healthy.SPORT_TYPE_ACTION", bleConfig.getTypes());
		editor.putFloat("total_sleep_time", bleConfig.getTotalSleepTime());
		editor.putFloat("deep_sleep_time", bleConfig.getDeepSleepTime());
		editor.putInt("work_type", bleConfig.getWorkType());
		editor.putInt("body_type", bleConfig.getBodyType());
		editor.putInt("body_habits", bleConfig.getBodyHabits());
		// Weight and height are floats and target weight is an int. Each putter here must keep the
		// type used by the matching getter in readUserConfig.
		editor.putFloat("com.telrevio.healthy.weight", bleConfig.getWeight());
		editor.putFloat("com.telrevio.healthy.height", bleConfig.getHeight());
		editor.putInt("com.telrevio.healthy.targetWeight", bleConfig.getTargerWeight());
		editor.putInt("com.telrevio.healthy.age", bleConfig.getAge());
		editor.putInt("com.telrevio.healthy.publishnum", bleConfig.getPublishNum());
		editor.putInt("com.telrevio.healthy.commentnum", bleConfig.getCommentNum());
		editor.putInt("com.telrevio.healthy.likenum", bleConfig.getLikeNum());
		editor.putInt("com.telrevio.healthy.sportpurpose", bleConfig.getSportPurpose());
		editor.putBoolean("com.telrevio.healthy.isboy", bleConfig.isBoy());
		editor.putFloat("com.telrevio.healthy.totalCal", bleConfig.getTotalCal());
		// The string is stored whole, so its length adds directly to the file that every commit
		// rewrites.
		editor.putString("com.telrevio.healthy.JAVASCRIPT_TO_WEBVIEW", bleConfig.getJsStr());
		// 将 睡眠的评分保存
		editor.putFloat("com.telrevio.healthy.sleepRating", bleConfig.getRating());
		editor.putString("com.telrevio.healthy.sleepString", bleConfig.getSleepString());
		editor.putString("com.telrevio.healthy.sleepDate", bleConfig.getSleepDate());
		editor.putFloat("com.telrevio.healthy.sportRating", bleConfig.getSportRating());
		editor.putString("com.telrevio.healthy.sportString", bleConfig.getSportString());
		editor.putString("com.telrevio.healthy.sportDate", bleConfig.getSportDate());
		// 散步计划是否完成
		editor.putBoolean("walk_plan_compelete", bleConfig.isWalkPlanCompelete());
		editor.putString("walk_plan_compelete_date", bleConfig.getWalkPlanCompeleteDate());
		editor.putString("com.telrevio.healthy.AVATAR_LAST_MODIFI_TIME", bleConfig.getAvatarLastModifiTime());		
		
		editor.putBoolean("com.telrevio.healthy.IS_DISTURB", bleConfig.isDisturb());
		editor.putLong("com.telrevio.healthy.LAST_SYNCHRONIZED_TIME", bleConfig.getLastSynchronizedTime());
		
		//语言
		editor.putInt("com.telrevio.healthy.LANGUAGE_TYPE", bleConfig.getLanguageType());
		//手环提醒和震动设置
		editor.putInt("com.telrevio.healthy.PHONE_SHAKE_MODE", bleConfig.getPhoneShakeMode());
		editor.putInt("com.telrevio.healthy.PHONE_SHAKE_NUM", bleConfig.getPhoneShakeNum());
		editor.putInt("com.telrevio.healthy.CLOCK_SHAKE_MODE", bleConfig.getClockShakeMode());
		editor.putInt("com.telrevio.healthy.CLOCK_SHAKE_NUM", bleConfig.getClockShakeNum());
		editor.putInt("com.telrevio.healthy.SCHEDULE_SHAKE_MODE", bleConfig.getScheduleShakeMode());
		editor.putInt("com.telrevio.healthy.SCHEDULE_SHAKE_NUM", bleConfig.getScheduleShakeNum());
		editor.putInt("com.telrevio.healthy.SMS_SHAKE_MODE", bleConfig.getSmsShakeMode());
		editor.putInt("com.telrevio.healthy.SMS_SHAKE_NUM", bleConfig.getSmsShakeNum());
		editor.putInt("com.telrevio.healthy.SEDENTARY_SHAKE_MODE", bleConfig.getSedentaryShakeMode());
		editor.putInt("com.telrevio.healthy.SEDENTARY_SHAKE_NUM", bleConfig.getSedentaryShakeNum());
		editor.putInt("com.telrevio.healthy.HEART_WARING_SHAKE_MODE", bleConfig.getHeartWarmingMode());
		editor.putInt("com.telrevio.healthy.HEART_WARING_SHAKE_NUM", bleConfig.getHeartWarmingNum());
		
		//sms_open
		editor.putBoolean("sms_open", bleConfig.isSmsOpen());
		
		//device_model
		editor.putString("device_model", bleConfig.getDeviceModel());
		editor.putString("wrist_light_time", bleConfig.getWristLightTime());
		//wrist_light_start_time
		editor.putInt("wrist_light_start_time", bleConfig.getWristLightStartTime());
		//wrist_light_end_time
		editor.putInt("wrist_light_end_time", bleConfig.getWristLightEndTime());
		//auto_heart
		editor.putBoolean("auto_heart", bleConfig.isAutoHeart());
		//voice_rior
		editor.putBoolean("voice_rior", bleConfig.isVoiceRior());
		editor.putBoolean("voice_push", bleConfig.isVoicePush());
		editor.putBoolean("com.telrevio.healthy.heart_warming", bleConfig.isHertWarming());
		editor.putString("com.telrevio.healthy.Heart_Warming_Range", bleConfig.getRange());
		editor.putBoolean("com.telrevio.healthy.screen_on", bleConfig.isScreenOn());
		editor.putBoolean("com.telrevio.Auto_autoDistinguish", bleConfig.isAutoDistinguish());
		editor.putInt("com.telrevio.healthy.weight_wifi_unit", bleConfig.getWifi_scale_unit());
		// commit applies the batch to the in-memory map and writes the file on the calling thread
		// before returning, so the caller waits for the disk write.
		editor.commit();
		
	}

	/**
	 * Removes every key in the file, not only the ones saveUserConfig writes. After this,
	 * readUserConfig changes nothing, because every key is absent and each field falls back to its
	 * current value. Callers that want default values must reset the object themselves.
	 */
	public static void clearUserConfig(Context context) {
		SharedPreferences prefs = getDefaultSharedPreferences(context);
		SharedPreferences.Editor editor = prefs.edit();
		// On commit, a clear in an editor is applied before any puts in the same editor, so a
		// combined clear and put would keep the put values. Here nothing follows it.
		editor.clear();
		// Synchronous, like the commit in saveUserConfig.
		editor.commit();
	}

	/**
	 * Takes the key before the Context, unlike the other methods. The key must be the exact stored
	 * string, including any prefix, such as "session_id" or "com.telrevio.healthy.USER_INFO"; any
	 * other spelling removes nothing.
	 */
	public static void removePre(String pre, Context context) {
		SharedPreferences prefs = getDefaultSharedPreferences(context);
		SharedPreferences.Editor editor = prefs.edit();
		// Removing an absent key does nothing. After a removal, readUserConfig keeps the object's
		// current value for that field instead of a stored one.
		editor.remove(pre).commit();
	}
}
