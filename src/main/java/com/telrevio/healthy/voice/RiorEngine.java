/*
 * Turns a spoken or typed question into answers posted on EventBus as RiorEngineEvents, trying in
 * turn a server request, a few local short phrases and then the iFlytek understander. Text from
 * speech arrives through onVoiceToWord, is rewritten by checkText and sent by getPelmenexAnswer as
 * a form POST; isToXunfei reads the reply, and a code of -1, an empty response or a failed request
 * falls through to peosUnderstand and then understand. The iFlytek result returns through
 * onEventMainThread, which, by analysisLibPriority, posts it directly or hands it to
 * pelmenexUnderstand on a worker thread. The single shared instance keeps per-question state in
 * inputText, understandText, isXfOK and isSend, and each new question overwrites that state.
 */
package com.telrevio.healthy.voice;

import android.content.Context;
import android.net.ConnectivityManager;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.iflytek.cloud.SpeechUtility;
import com.pelmenex.rior.common.CommandInfo;
import com.pelmenex.rior.common.JniTest;
import com.telrevio.healthy.R;
import com.telrevio.healthy.common.FileUtils;
import com.telrevio.healthy.homepage_4.utils.BaseUtils;
import com.telrevio.healthy.moldel.UserConfig;
import com.telrevio.healthy.util.Constants;
import com.telrevio.healthy.util.LogUtil;
import com.telrevio.healthy.util.Util;
import com.telrevio.healthy.voice.events.RiorEngineEvents;
import com.telrevio.healthy.voice.events.VoiceToWordEvents;
import com.telrevio.healthy.voice.events.WordUnderstanderEvents;
import com.telrevio.healthy.voice.file.CheckRobotVoiceLib;
import com.telrevio.healthy.voice.file.RiorUploadUserData;
import com.telrevio.healthy.voice.moldel.OnVoiceToWord;
import com.telrevio.healthy.voice.moldel.VoiceCalorieCode;

import de.greenrobot.event.EventBus;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * Single shared engine, created by initData or getInstance. As WordToVoice.WordSoundBack it
 * receives the playback callback setSoundLinster, which it forwards to the DoctorAnimBack
 * listener.
 */
public class RiorEngine implements WordToVoice.WordSoundBack {
	private static final String TAG = "RiorEngine";

	/**
	 * Result types carried by RiorEngineEvents: 0 to 5 engine status, 10 to 15 iFlytek answers, 59
	 * to 75 local short phrases. The PELMENEX_ codes from 99 up match the server resultCode values.
	 */
	public static final int RIORENGINE_RESULTTYPE_FAIL = 0;// 失败
	public static final int RIORENGINE_RESULTTYPE_WELCOME = 1;// 欢迎
	public static final int RIORENGINE_RESULTTYPE_FUNCTIONLIST = 2;// 功能清单
	public static final int RIORENGINE_RESULTTYPE_NONETWORK = 3;// 无网络
	public static final int RIORENGINE_RESULTTYPE_NOCONNECT = 4;// 未连接
	public static final int RIORENGINE_RESULTTYPE_ERROR_VOICERECORD = 5;// 录音错误

	public static final int RIORENGINE_RESULTTYPE_XF_WEATHER = 10;// 查询天气
	public static final int RIORENGINE_RESULTTYPE_XF_CLOCK = 11;// 查询闹钟
	public static final int RIORENGINE_RESULTTYPE_XF_REMINDTIME = 12;// 什么时间运动
	public static final int RIORENGINE_RESULTTYPE_XF_CLOCKOUT = 13;// 设置闹钟结果
	public static final int RIORENGINE_RESULTTYPE_XF_TEXT = 14;// 文本结果
	public static final int RIORENGINE_RESULTTYPE_XF_REMIND = 15;// 闹钟提醒

	public static final int RIORENGINE_RESULTTYPE_PEOS_FUNTION = 59;// 询问功能
	public static final int RIORENGINE_RESULTTYPE_PEOS_SOUND = 60;// 询问声音
	public static final int RIORENGINE_RESULTTYPE_PEOS_SOUND_XIA0YANG = 61;// 小洋
	public static final int RIORENGINE_RESULTTYPE_PEOS_SOUND_XIAOYAN = 62;// 小燕
	public static final int RIORENGINE_RESULTTYPE_PEOS_SOUND_XIAOQI = 63;// 小奇
	public static final int RIORENGINE_RESULTTYPE_PEOS_SOUND_XIAOYU = 64;// 小宇
	public static final int RIORENGINE_RESULTTYPE_PEOS_SOUND_XIAOFENG = 65;// 小峰
	public static final int RIORENGINE_RESULTTYPE_PEOS_SOUND_XIAOMEI = 66;// 小美
	public static final int RIORENGINE_RESULTTYPE_PEOS_SOUND_XIAORONG = 67;// 小蓉
	public static final int RIORENGINE_RESULTTYPE_PEOS_SOUND_XIAOYUN = 68;// 小云
	public static final int RIORENGINE_RESULTTYPE_PEOS_SOUND_XIAOYING = 69;// 小莹
	public static final int RIORENGINE_RESULTTYPE_PEOS_SOUND_XIAOKUN = 70;// 小坤
	public static final int RIORENGINE_RESULTTYPE_PEOS_SOUND_XIAOQIANG = 71;// 小强
	public static final int RIORENGINE_RESULTTYPE_PEOS_SOUND_LAOSUN = 72;// 老孙
	public static final int RIORENGINE_RESULTTYPE_PEOS_SOUND_NANNAN = 73;// 楠楠
	public static final int RIORENGINE_RESULTTYPE_PEOS_SOUND_LABIIXAOXIN = 74;// 拉比小新
	public static final int RIORENGINE_RESULTTYPE_PEOS_SOUND_XIAOLI = 75;// 小丽

	/**
	 * Values for analysisLibPriority. understand, pelmenexUnderstand and onEventMainThread read it
	 * to choose whether the local lookup or the iFlytek answer is used.
	 */
	public static final int ANALYSIS_LIB_PRIORITY_NULL = 0;// 无限制，谁能解析就用谁的语义库
	public static final int ANALYSIS_LIB_PRIORITY_PELMENEX = 1;// 智因唯的语义优先
	public static final int ANALYSIS_LIB_PRIORITY_XF = 2;// 讯飞的语义优先

	/**
	 * Server result codes. isToXunfei and getFirstAnswer treat 100, 101, 103, 111 and 112 as
	 * needing no reply text and post them with an empty string. 200 is the food-entry code checked
	 * in isToXunfei type 2.
	 */
	public static final int PELMENEX_TODAY_STEPNUM = 100; // 今天步数
	public static final int PELMENEX_TODAY_SLEEP = 102; // 今天睡眠
	public static final int PELMENEX__YESTER_SLEEP = 103; // 昨天睡眠

	public static final int PELMENEX_ELECTRIC = 104; // 电池电量

	public static final int PELMENEX_SET_GOAL = 105;// 设置目标

	public static final int PELMENEX_PUSHVIEW = 106;// 推送界面

	public static final int PELMENEX_YESTER_STEPNUM = 101; // 昨天步数

	public static final int PELMENEX_HISTORY_EXERCISE = 107; // 历史运动
	public static final int PELMENEX_HISTORY_SLEEP = 108; // 历史睡眠
	public static final int PELMENEX_WEIGHT = 109; // 我的体重、理想体重

	public static final int PELMENEX_HEARTRATE = 110; // 实时心率
	public static final int PELMENEX_TODAY_CALORIE = 111; // 今天热量
	public static final int PELMENEX_YESDAY_CALORIE = 112; // 昨天热量
	public static final int PELMENEX_LOSE_WEIGHT = 113; // 减肥

	public static final int PELMENEX_SUB_HEALTH = 116; // 亚健康指数

	public static final int PELMENEX_FOOD_INPUT = 200;// 饮食录入

	public static final int PELMENEX_YESTER_CALORIE = 120; // 昨天消耗热量
	public static final int PELMENEX_YESTER_REMIND = 121; // 运动提醒

	public static final int PELMENEX_YWEATHER = 99;// 查询天气

	/**
	 * Holds the application context, because both factory methods pass
	 * context.getApplicationContext().
	 */
	private Context mContext;
	private JniTest jniTest;
	/**
	 * Command code to reply text, searched by getRiorResult. A code with no entry here adds
	 * nothing to the local result.
	 */
	private Map<Integer, String> riorResultMap;
	private WordToVoice wordToVoice;
	/**
	 * Set by initData or getInstance and cleared by destory. The worker thread in
	 * pelmenexUnderstand calls getRiorResult through this field.
	 */
	private static RiorEngine riorEngine;
	private RiorEngineEvents waveRiorEngineEvents;

	/**
	 * Reset to false by understand and set to true in onEventMainThread once iFlytek returns a
	 * non-failure result. getRiorResult reads it to decide whether to widen the command count.
	 */
	private boolean isXfOK = false;// 讯飞语义是否有结果
	private boolean isNetworkConnected = false;// 是否连接着网络
	/**
	 * The question echoed in posted events. checkText replaces it with the corrected sentence, and
	 * understand overwrites it with the text sent to iFlytek.
	 */
	private String inputText;// 转文字的结果
	private String understandText;// 经过处理的文本,传给语义理解的文本
	private CommandInfo info;
	/**
	 * Start time for the elapsed-time figure computed in onEventMainThread. It is set when speech
	 * text arrives and again when iFlytek is started.
	 */
	long testStartTim;// 测试时间所用的变量

	// 语义分析库优先级
	private int analysisLibPriority = ANALYSIS_LIB_PRIORITY_NULL;

	private String pathBin;// 机器人的库目录路径

	/**
	 * @see 解读机器人
	 */
	private WordUnderstander wordUnderstander;

	/**
	 * Per-user store used for the first-load flag and for saveUserdataToBuffer. destory releases
	 * it.
	 */
	RiorUploadUserData userData;// 存储用户数据

	private String curCity = "深圳";// 当前城市定位在深圳
	/**
	 * Optional listener told when speech stops or when a playback callback arrives. It may be
	 * null, and every use checks for that.
	 */
	public DoctorAnimBack mAnimBack;

	/**
	 * 语音转文本的回调：优化文本后交给服务器语义分析
	 */
	public OnVoiceToWord onVoiceToWord = new OnVoiceToWord() {
		// Empty or null speech text is only logged. Otherwise the corrected text is stored in
		// understandText and sent to the server, so the iFlytek fallback later works on the same
		// corrected sentence.
		@Override
		public void onReply(VoiceToWordEvents events) {
			LogUtil.d(TAG, "语音转文本  VoiceToWordEvents");
			testStartTim = System.nanoTime();
			String text = events.getText();
			if (TextUtils.isEmpty(text)) {
				LogUtil.d(TAG, "语音转文本进入onEventMainThread，字符串为空");
			} else {
				understandText = checkText(text);
				getPelmenexAnswer(understandText);
			}
		}
	};

	/**
	 * Builds the speech, understanding and user-data helpers, reads the network state once, and
	 * registers on EventBus last, so that onEventMainThread receives WordUnderstanderEvents only
	 * after every field it uses is set.
	 */
	private RiorEngine(Context context) {
		this.mContext = context;
		riorResultMap = new HashMap<Integer, String>();
		wordToVoice = new WordToVoice(mContext);
		wordToVoice.setSoundBack(this);
		wordUnderstander = new WordUnderstander(mContext);
		userData = RiorUploadUserData.getInstance(mContext);
		getNetworkConnectState();

		EventBus.getDefault().register(this);
	}


	/*************************************************
	 * 
	 *  函数： public static void initData(Content context)
	 *  功能： 文件系统初始化
	 *  参数： 
	 *	@param context 上下文
	 *
	 ************************************************/
	public static void initData(Context context) {
		// Runs only when no instance exists yet. The iFlytek utility and the save directory are
		// set up before the constructor builds the speech objects. The directory is made only when
		// the save location exists and the directory does not.
		if (riorEngine == null) {
			SpeechUtility.createUtility(context,
					"appid=YOUR_APP_ID");
			// 根据文件目录是否存在创建目录
			 if (FileUtils.checkSaveLocationExists() &&
			 !(FileUtils.checkFileExists("Melsavia"))) {
			 FileUtils.createDirectory("Melsavia");
			 }
			riorEngine = new RiorEngine(context.getApplicationContext());
		}
	}
	/**
	 * Lazy creation under the class lock. The application context is stored, so the singleton does
	 * not keep an Activity alive.
	 */
	public static synchronized RiorEngine getInstance(Context context) {
		if (riorEngine == null) {
			riorEngine = new RiorEngine(context.getApplicationContext());
		}
		return riorEngine;
	}

	public void updateVoiceUserData() {
	}

	public void writeVoiceUserData2SD() {
	}

	public RiorEngineEvents getWaveRiorEngineEvents() {
		return waveRiorEngineEvents;
	}

	public void setWaveRiorEngineEvents(RiorEngineEvents waveRiorEngineEvents) {
		this.waveRiorEngineEvents = waveRiorEngineEvents;
	}

	/**
	 * Returns true at most once: when the stored flag is 1 it is cleared at once, so the next call
	 * returns false.
	 */
	public boolean isFirstLoadRobot() {
		boolean bRead = false;
		if (1 == userData.getIsFirstLoadRobot()) {
			bRead = true;
			userData.setFirstToFalseFlag();
		}
		return bRead;
	}

	public boolean isPromptNewFuction(){
		return CheckRobotVoiceLib.isPromptNewFuction(mContext);
	}
	
	public void setNoPromptNewFuction(){
		CheckRobotVoiceLib.setNoPromptNewFuction(mContext);
	}
	/**
	 * Clears the singleton so the next getInstance builds a fresh engine, releases the speech and
	 * user-data helpers, and unregisters from EventBus. This instance should not be used
	 * afterwards.
	 */
	public void destory() {
		riorEngine = null;
		jniTest = null;
		wordToVoice.destory();
		wordUnderstander.destroy();
		userData.destroy();

		EventBus.getDefault().unregister(this);
	}

	/**
	 * nextInt(10) yields 0 to 9, and each value has a case, so one of the ten fallback replies is
	 * always picked with equal chance and the result is never left empty.
	 */
	private String getNoUnderstandText() {
		String returnText = "";
		Random mRandom = new Random();
		int noUnderstandCount = mRandom.nextInt(10);
		switch (noUnderstandCount) {
		case 0:
			returnText = mContext.getString(R.string.robot_analysis_libs_fail0);
			break;
		case 1:
			returnText = mContext.getString(R.string.robot_analysis_libs_fail1);
			break;
		case 2:
			returnText = mContext.getString(R.string.robot_analysis_libs_fail2);
			break;
		case 3:
			returnText = mContext.getString(R.string.robot_analysis_libs_fail3);
			break;
		case 4:
			returnText = mContext.getString(R.string.robot_analysis_libs_fail4);
			break;
		case 5:
			returnText = mContext.getString(R.string.robot_analysis_libs_fail5);
			break;
		case 6:
			returnText = mContext.getString(R.string.robot_analysis_libs_fail6);
			break;
		case 7:
			returnText = mContext.getString(R.string.robot_analysis_libs_fail7);
			break;
		case 8:
			returnText = mContext.getString(R.string.robot_analysis_libs_fail8);
			break;
		case 9:
			returnText = mContext.getString(R.string.robot_analysis_libs_fail9);
			break;
		}
		return returnText;
	}

	/**
	 * 
	 * 说 明: 获取网络状态 返 回 值: @return true为有网络,false为无网络
	 */
	public boolean getNetworkConnectState() {
		// No active network counts as disconnected. Otherwise the network's isAvailable value is
		// used.
		ConnectivityManager cm = (ConnectivityManager) mContext
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// The result is cached in isNetworkConnected, which understand and pelmenexUnderstand read.
		if (cm.getActiveNetworkInfo() != null) {
			isNetworkConnected = cm.getActiveNetworkInfo().isAvailable();
		} else {
			isNetworkConnected = false;
		}
		return isNetworkConnected;
	}

	/**
	 * 功能：获取机器人的语义解析结果 参数：@param resultText 语义的结果 @param resultType 语义的类型 返回值：
	 * void
	 */
	private void getRiorResult(String text, ArrayList<String> resultText,
			ArrayList<Integer> resultType) {
		// Reads the command codes from a fresh CommandInfo and, for each of the first len codes,
		// appends " " plus the mapped text to resultText and the code to resultType, so index i in
		// both lists belongs together. Example: codes {105, 7} with only 105 mapped give one
		// entry, " text" with type 105. The text argument is not read here.
		info = new CommandInfo();
		long tim = System.nanoTime();
		tim = System.nanoTime() - tim;
		if (info != null) {
			int[] pCmd = info.getCmd();
			int len = info.getValidTotal();

			// With no valid commands and no iFlytek answer, the full command total is used
			// instead, so a local reply can still be found.
			if (len == 0 && !isXfOK) {
				len = info.getTotal();
			}
			
			for (int i = 0; i < len; i++) {
				int key = pCmd[i];
				// Linear scan of the map. equals compares the boxed Integer key with the int code,
				// so a match needs the same numeric value.
				for (Map.Entry<Integer, String> ent : riorResultMap.entrySet()) {
					if (ent.getKey().equals(key)) {
						String cmdBuf = ent.getValue();
						resultText.add(" " + cmdBuf);
						resultType.add(key);
						LogUtil.d(TAG, i + ":" + key + "," + cmdBuf);
						break;
					}
				}
			}
		}
	}

	/**
	 * 功能：文字语义分析： 参数：@param text 需要分析的文本 返回值： void
	 */
	public void textAnalysis(String text) {
		// Typed text goes straight to the server without the checkText corrections that speech
		// text receives.
		getPelmenexAnswer(text);
	}

	/**
	 * 功能：文字转语音 参数：@param text 需要播放的文本 返回值： void
	 */
	public void wordToVoice(String text) {
		LogUtil.d(TAG,"播放的内容: "+text);
		// text must not be null. Blank or whitespace-only text is not spoken at all.
		if (!"".equals(text.trim())) {
			wordToVoice.startWord(text);
		}
	}

	/**
	 * 功能：文字转语音停止 返回值： void
	 */
	public void stopWordToVoice() {
		// The animation listener is told before playback stops, so the UI can stop its speaking
		// animation.
		if(mAnimBack!=null){
		mAnimBack.doctorAnimLinster();
		}
		wordToVoice.stopWordToVoice();
	}

	/**
	 * 功能：保存问答的历史数据 参数：@param understandText 问答的回答 @param dataType
	 * 需要存放的类型 返回值： void
	 */
	public void saveUserdataToBuffer(String understandText, int dataType) {
		// dataType is stored as its decimal string, for example 105 becomes "105".
		userData.pushBack(understandText, String.valueOf(dataType), 2);
	}

	public void setAnalysisLibPriority(int priority) {
	}

	public int getAnalysisLibPriority() {
		return analysisLibPriority;
	}

	/**
	 * 功能：peos自己的词汇的语音分析 参数：@param text 需要分析的文本 返回值：boolean true 不能解析 false
	 * 能解析
	 */
	private boolean peosUnderstand(String text) {
		// Handles only texts of at most three characters. The function keyword is checked before
		// the sound keyword. A sound question posts one event with 16 entries: the prompt with
		// type 60, then the fifteen voices with types 61 to 75 in order. Returns false once
		// something is posted, which stops the caller from going on to understand. isSend is left
		// as it is.
		boolean isNeedNext = true;
		// Example: a three-character sentence containing the function keyword is answered here,
		// and a four-character one goes on to understand.
		if (text.length() <= 3) {
			if (text.indexOf("功能") > -1) {// 询问是否还有功能
				isNeedNext = false;
				ArrayList<String> resultText = new ArrayList<String>();
				resultText.add(" "
						+ mContext.getString(R.string.robot_listview_speedprompt));
				ArrayList<Integer> resultType = new ArrayList<Integer>();
				resultType.add(RIORENGINE_RESULTTYPE_PEOS_FUNTION);
				RiorEngineEvents peos = new RiorEngineEvents(text, resultText,
						resultType);
				EventBus.getDefault().post(peos);
			} else if (text.indexOf("声音") > -1) {// 询问切换声音
				isNeedNext = false;
				ArrayList<String> resultText = new ArrayList<String>();
				resultText.add(" " + mContext.getString(R.string.robot_peos_sound));
				ArrayList<Integer> resultType = new ArrayList<Integer>();
				resultType.add(RIORENGINE_RESULTTYPE_PEOS_SOUND);
				resultText.add(" " + mContext.getString(R.string.robot_peos_sound1));
				resultType.add(RIORENGINE_RESULTTYPE_PEOS_SOUND_XIA0YANG);
				resultText.add(" " + mContext.getString(R.string.robot_peos_sound2));
				resultType.add(RIORENGINE_RESULTTYPE_PEOS_SOUND_XIAOYAN);
				resultText.add(" " + mContext.getString(R.string.robot_peos_sound3));
				resultType.add(RIORENGINE_RESULTTYPE_PEOS_SOUND_XIAOQI);
				resultText.add(" " + mContext.getString(R.string.robot_peos_sound4));
				resultType.add(RIORENGINE_RESULTTYPE_PEOS_SOUND_XIAOYU);
				resultText.add(" " + mContext.getString(R.string.robot_peos_sound5));
				resultType.add(RIORENGINE_RESULTTYPE_PEOS_SOUND_XIAOFENG);
				resultText.add(" " + mContext.getString(R.string.robot_peos_sound6));
				resultType.add(RIORENGINE_RESULTTYPE_PEOS_SOUND_XIAOMEI);
				resultText.add(" " + mContext.getString(R.string.robot_peos_sound7));
				resultType.add(RIORENGINE_RESULTTYPE_PEOS_SOUND_XIAORONG);
				resultText.add(" " + mContext.getString(R.string.robot_peos_sound8));
				resultType.add(RIORENGINE_RESULTTYPE_PEOS_SOUND_XIAOYUN);
				resultText.add(" " + mContext.getString(R.string.robot_peos_sound9));
				resultType.add(RIORENGINE_RESULTTYPE_PEOS_SOUND_XIAOYING);
				resultText.add(" " + mContext.getString(R.string.robot_peos_sound10));
				resultType.add(RIORENGINE_RESULTTYPE_PEOS_SOUND_XIAOKUN);
				resultText.add(" " + mContext.getString(R.string.robot_peos_sound11));
				resultType.add(RIORENGINE_RESULTTYPE_PEOS_SOUND_XIAOQIANG);
				resultText.add(" " + mContext.getString(R.string.robot_peos_sound12));
				resultType.add(RIORENGINE_RESULTTYPE_PEOS_SOUND_LAOSUN);
				resultText.add(" " + mContext.getString(R.string.robot_peos_sound13));
				resultType.add(RIORENGINE_RESULTTYPE_PEOS_SOUND_NANNAN);
				resultText.add(" " + mContext.getString(R.string.robot_peos_sound14));
				resultType.add(RIORENGINE_RESULTTYPE_PEOS_SOUND_LABIIXAOXIN);
				resultText.add(" " + mContext.getString(R.string.robot_peos_sound15));
				resultType.add(RIORENGINE_RESULTTYPE_PEOS_SOUND_XIAOLI);
				RiorEngineEvents peos = new RiorEngineEvents(text, resultText,
						resultType);
				EventBus.getDefault().post(peos);
			}
		}
		return isNeedNext;
	}

	/**
	 * 功能：设置播放的发音人 参数：@param key 发音人的代码 返回值： void
	 */
	public void setIFlySound(int key) {
		// key is passed unchanged to WordToVoice, so the voice codes are whatever that class
		// accepts.
		wordToVoice.setSound(key);
	}

	/**
	 * 功能： 进行语音语义分析 参数：@param text 需要分析的文本 返回值： void
	 */
	private void understand(String text) {
		// Resets the per-question state before iFlytek is started. understandText is saved here
		// for the later onEventMainThread fallbacks.
		inputText = text;
		isXfOK = false;
		understandText = text;
		getNetworkConnectState();
		
		// iFlytek is asked only when the priority is not PELMENEX and a network is present. Otherwise
		// this call posts nothing.
		if (analysisLibPriority != ANALYSIS_LIB_PRIORITY_PELMENEX && isNetworkConnected){
			// 讯飞的优先
			testStartTim = System.nanoTime();
			wordUnderstander.startUnderstand(text);
		}
	}

	/**
	 * 功能：智因唯的语音语义处理
	 * 参数：@param text 需要分析的文本 
	 * 返回值：void
	 */
	private void pelmenexUnderstand(final String text,final String iflyText,final int iflyType){
		// question is captured now, because inputText may be changed by the time the worker thread
		// posts. The lookup runs off the calling thread. iflyText and iflyType carry an iFlytek
		// answer, with type 0 meaning there is none.
		final String question = inputText;
		new Thread(){
			public void run(){
				ArrayList<String> resultText = new ArrayList<String>();
				ArrayList<Integer> resultType = new ArrayList<Integer>();
				// Called through the static instance. The lists stay empty when no command code is
				// mapped.
				riorEngine.getRiorResult(text, resultText, resultType);
				if (null == resultText || null == resultType
						|| 0 == resultText.size()) {
					// With PELMENEX priority and a network, the text is handed to iFlytek and nothing
					// is posted here. The iFlytek event produces the answer later.
					if (analysisLibPriority == ANALYSIS_LIB_PRIORITY_PELMENEX && isNetworkConnected) {// 1.智因唯的优先
						wordUnderstander.startUnderstand(text);
						return;
					} else {
						// A non-zero iflyType means iFlytek had an answer. iflyText already carries its
						// leading space.
						if (iflyType!=0) {
							// 2.1 讯飞语义有结果，用讯飞的结果
							resultText.add(iflyText);
							// The iFlytek code becomes the result type, so the app layer reacts to
							// it as to any other answer type.
							resultType.add(iflyType);
						} else {
							// 2.2 都没有结果
							resultText.add(getNoUnderstandText());
							resultType.add(RIORENGINE_RESULTTYPE_FAIL);
						}
					}

				}
				// 数据给应用层
				synchronized (RiorEngine.this) {
					// Same lock as the flag set in getPelmenexAnswer. Only the first post after a
					// request goes out, and clearing the flag blocks any later duplicate.
					if (isSend) {
						EventBus.getDefault().post(
								new RiorEngineEvents(question, resultText, resultType));
						isSend = false;
						LogUtil.d(TAG,"EventBus RiorEngineEvents 发送:"+question+",resultText:"+resultText);
					}
				}
			}
		}.start();
	}
	

	/**
	 * 功能：属于谁语义库处理的最优化 参数：@param text 需要分析的文本 返回值： String
	 */
	private String checkText(String text) {
		// Rewrites common speech-recognition mishearings into the keywords the server expects and
		// returns the rewritten sentence. Steps 1 to 3 are exclusive: a weather match skips steps
		// 2 and 3, and a step-count or battery match skips step 4. Step 5 runs only after a
		// battery match, and step 6 always runs. Steps 2 and 3 search the original text, while
		// steps 4 to 6 work on inputText as already rewritten.
		String outText = text;
		// Steps 4 to 6 read inputText, so it holds this sentence and not the previous question.
		inputText = text;
		boolean isGoNextCheck = true;
		boolean isCorrecttShouhuanKeyword = false;
		long tim = System.nanoTime();
		
		// 1.是否是天气的关键字
		if (text.indexOf("天气") > -1) {
			// 1.1有关键字，但没有关键字时间，默认当天类型
			isGoNextCheck = false;
			if (text.indexOf("今天") < 0 && text.indexOf("明天") < 0
					&& text.indexOf("后天") < 0) {
				StringBuffer str = new StringBuffer(outText);
				// The day word is inserted just before the first occurrence of the weather
				// keyword, so the server always sees a day.
				str.insert(str.indexOf("天气"), "今天");
				outText = str.toString();
				LogUtil.d(TAG, "天气时间检测：" + outText);
			}
		}
		// 2.是否是步数的关键字
		if (isGoNextCheck && text.indexOf("步数") < 0) {
			// Runs only when step 1 did not match and the text lacks the step keyword. The flag is
			// cleared first and set back to true only when no look-alike word is found, so a
			// replacement ends the step chain.
			isGoNextCheck = false;
			// 2.1有没有同义词替换的关键字
			if (text.indexOf("部署") > -1) {
				StringBuffer str = new StringBuffer(text);
				int i = str.indexOf("部署");// 查找关键字的起始位置
				// Replaces the two characters starting at i. Example: with the look-alike at index
				// 2, characters 2 and 3 become the keyword, and the length does not change.
				str.replace(i, i + 2, "步数");
				outText = str.toString();
				inputText = outText;
				LogUtil.d(TAG, "部署:" + outText);
			} else if (text.indexOf("不输") > -1) {
				StringBuffer str = new StringBuffer(text);
				int i = str.indexOf("不输");// 查找关键字的起始位置
				str.replace(i, i + 2, "步数");
				outText = str.toString();
				inputText = outText;
				LogUtil.d(TAG, "不输:" + outText);
			} else if (text.indexOf("不舒服") > -1) {
				StringBuffer str = new StringBuffer(text);
				int i = str.indexOf("不舒服");// 查找关键字的起始位置
				// This look-alike has three characters but its replacement has two, so the
				// sentence becomes one character shorter.
				str.replace(i, i + 3, "步数");
				outText = str.toString();
				inputText = outText;
				LogUtil.d(TAG, "不舒服:" + outText);
			} else if (text.indexOf("不熟") > -1) {
				StringBuffer str = new StringBuffer(text);
				int i = str.indexOf("不熟");// 查找关键字的起始位置
				str.replace(i, i + 2, "步数");
				outText = str.toString();
				inputText = outText;
				LogUtil.d(TAG, "不熟:" + outText);
			} else if (text.indexOf("不说") > -1) {
				StringBuffer str = new StringBuffer(text);
				int i = str.indexOf("不说");// 查找关键字的起始位置
				str.replace(i, i + 2, "步数");
				outText = str.toString();
				inputText = outText;
				LogUtil.d(TAG, "不说:" + outText);
			} else if (text.indexOf("补数") > -1) {
				StringBuffer str = new StringBuffer(text);
				int i = str.indexOf("补数");// 查找关键字的起始位置
				str.replace(i, i + 2, "步数");
				outText = str.toString();
				inputText = outText;
				LogUtil.d(TAG, "补数:" + outText);
			} else {
				isGoNextCheck = true;
			}
		}
		// 3.是否是关于电量的同义词关键字
		if (isGoNextCheck) {
			isGoNextCheck = false;
			// 3.1有没有同义词替换的关键字
			if (text.indexOf("电量") < 0) {
				// The homophone is looked up and replaced in text, and the result is stored in
				// inputText. A match also enables the wristband check in step 5.
				if (text.indexOf("点亮") > -1) {
					StringBuffer str = new StringBuffer(text);
					int i = str.indexOf("点亮");// 查找关键字的起始位置
					str.replace(i, i + 2, "电量");
					outText = str.toString();
					inputText = outText;
					
					isCorrecttShouhuanKeyword = true;
					LogUtil.d(TAG, "点亮:" + outText);
				} else if (text.indexOf("掂量") > -1) {
					StringBuffer str = new StringBuffer(text);
					int i = str.indexOf("掂量");// 查找关键字的起始位置
					str.replace(i, i + 2, "电量");
					outText = str.toString();
					inputText = outText;
					
					isCorrecttShouhuanKeyword = true;
					LogUtil.d(TAG, "掂量:" + outText);
				} else if (text.indexOf("冰凉") > -1) {
					StringBuffer str = new StringBuffer(text);
					int i = str.indexOf("冰凉");// 查找关键字的起始位置
					str.replace(i, i + 2, "电量");
					outText = str.toString();
					inputText = outText;
					
					isCorrecttShouhuanKeyword = true;
					LogUtil.d(TAG, "冰凉:" + outText);
				} else if (text.indexOf("垫垫") > -1) {
					StringBuffer str = new StringBuffer(text);
					int i = str.indexOf("垫垫");// 查找关键字的起始位置
					str.replace(i, i + 2, "电量");
					outText = str.toString();
					inputText = outText;
					
					isCorrecttShouhuanKeyword = true;
					LogUtil.d(TAG, "垫垫:" + outText);
				} else if (text.indexOf("顶梁") > -1) {
					StringBuffer str = new StringBuffer(text);
					int i = str.indexOf("顶梁");// 查找关键字的起始位置
					str.replace(i, i + 2, "电量");
					outText = str.toString();
					inputText = outText;
					
					isCorrecttShouhuanKeyword = true;
					LogUtil.d(TAG, "顶梁:" + outText);
				} else {
					isGoNextCheck = true;
				}
			}else{
				// The battery keyword is already present: nothing is rewritten, step 4 is skipped,
				// and the wristband check in step 5 is turned on.
				isCorrecttShouhuanKeyword = true;
			}
		}
		// 4.是否是关于闹钟的关键字是否正确
		if (isGoNextCheck) {
			// Alarm corrections apply only when the sentence contains the alarm keyword. Only the
			// first look-alike found is replaced.
			if (!TextUtils.isEmpty(inputText)){
			if (inputText.indexOf("闹钟") > -1) {
				if (inputText.indexOf("是指") > -1) {
					StringBuffer str = new StringBuffer(inputText);
					int i = str.indexOf("是指");// 查找关键字的起始位置
					str.replace(i, i + 2, "设置");
					outText = str.toString();
					inputText = outText;
					LogUtil.d(TAG, "是指:" + outText);
				} else if (inputText.indexOf("狮子") > -1) {
					StringBuffer str = new StringBuffer(inputText);
					int i = str.indexOf("狮子");// 查找关键字的起始位置
					str.replace(i, i + 2, "设置");
					outText = str.toString();
					inputText = outText;
					LogUtil.d(TAG, "狮子:" + outText);
				}
			}
			}
		}
		// 5.是否是关于手环的关键字是否正确
		if(isCorrecttShouhuanKeyword&&!TextUtils.isEmpty(inputText)){
			if (inputText.indexOf("手环") < 0) {// 没有手环两个字的表述
				if (inputText.indexOf("手腕") > -1) {
					StringBuffer str = new StringBuffer(inputText);
					int i = str.indexOf("手腕");// 查找关键字的起始位置
					str.replace(i, i + 2, "手环");
					outText = str.toString();
					inputText = outText;
					LogUtil.d(TAG, "手腕:" + outText);
				} else if (inputText.indexOf("手还") > -1) {
					StringBuffer str = new StringBuffer(inputText);
					int i = str.indexOf("手还");// 查找关键字的起始位置
					str.replace(i, i + 2, "手环");
					outText = str.toString();
					inputText = outText;
					LogUtil.d(TAG, "手还:" + outText);
				} else if (inputText.indexOf("搜房") > -1) {
					StringBuffer str = new StringBuffer(inputText);
					int i = str.indexOf("搜房");// 查找关键字的起始位置
					str.replace(i, i + 2, "手环");
					outText = str.toString();
					inputText = outText;
					LogUtil.d(TAG, "搜房:" + outText);
				} else if (inputText.indexOf("少管") > -1) {
					StringBuffer str = new StringBuffer(inputText);
					int i = str.indexOf("少管");// 查找关键字的起始位置
					str.replace(i, i + 2, "手环");
					outText = str.toString();
					inputText = outText;
					LogUtil.d(TAG, "少管:" + outText);
				}
			}
		}
		// 6.是否是关于显示的关键字是否正确
		if(!TextUtils.isEmpty(inputText)){
			if (inputText.indexOf("显示") < 0) {// 没有显示两个字的表述
				if (inputText.indexOf("先是") > -1) {
					StringBuffer str = new StringBuffer(inputText);
					int i = str.indexOf("先是");// 查找关键字的起始位置
					str.replace(i, i + 2, "显示");
					outText = str.toString();
					inputText = outText;
					LogUtil.d(TAG, "显示:" + outText);
				} else if (inputText.indexOf("限时") > -1) {
					StringBuffer str = new StringBuffer(inputText);
					int i = str.indexOf("限时");// 查找关键字的起始位置
					str.replace(i, i + 2, "显示");
					outText = str.toString();
					inputText = outText;
					LogUtil.d(TAG, "限时:" + outText);
				} else if (inputText.indexOf("闲事") > -1) {
					StringBuffer str = new StringBuffer(inputText);
					int i = str.indexOf("闲事");// 查找关键字的起始位置
					str.replace(i, i + 2, "显示");
					outText = str.toString();
					inputText = outText;
					LogUtil.d(TAG, "闲事:" + outText);
				} else if (inputText.indexOf("现实") > -1) {
					StringBuffer str = new StringBuffer(inputText);
					int i = str.indexOf("现实");// 查找关键字的起始位置
					str.replace(i, i + 2, "显示");
					outText = str.toString();
					inputText = outText;
					LogUtil.d(TAG, "现实:" + outText);
				} else if (inputText.indexOf("先吃") > -1) {
					StringBuffer str = new StringBuffer(inputText);
					int i = str.indexOf("先吃");// 查找关键字的起始位置
					str.replace(i, i + 2, "显示");
					outText = str.toString();
					inputText = outText;
					LogUtil.d(TAG, "先吃:" + outText);
				} else if (inputText.indexOf("寝室") > -1) {
					StringBuffer str = new StringBuffer(inputText);
					int i = str.indexOf("寝室");// 查找关键字的起始位置
					str.replace(i, i + 2, "显示");
					outText = str.toString();
					inputText = outText;
					LogUtil.d(TAG, "寝室:" + outText);
				}
			}
		}
		tim = System.nanoTime() - tim;
		
		LogUtil.d(TAG,"时间测试:语音文本优化："+String.valueOf(TimeUnit.NANOSECONDS.toMillis(tim))+" ms");
		return outText;
	}

	/**
	 * 功能：语义分析结果监听，根据语义库优先级决定结果的来源
	 * 
	 * @param events
	 */
	public void onEventMainThread(WordUnderstanderEvents events) {
		// EventBus calls this on the main thread because of the method name. A result code other
		// than WORDUNDERSTANDER_FAIL is posted as the answer type, with the message prefixed by a
		// space to match the local results.
		LogUtil.d(TAG, "语义分析成功1");
		int isUnderstand = events.getIsUnderstand();// 0分析错误，反之正确
		
		long tim = System.nanoTime();
		tim = System.nanoTime()-testStartTim;
		// PELMENEX priority: an iFlytek failure ends with a random not-understood reply, not a local
		// lookup.
		if (analysisLibPriority == ANALYSIS_LIB_PRIORITY_PELMENEX) {// 1.智因唯库优先
			if (isUnderstand == WordUnderstanderEvents.WORDUNDERSTANDER_FAIL) {
				ArrayList<String> resultText = new ArrayList<String>();
				resultText.add(getNoUnderstandText());
				ArrayList<Integer> resultType = new ArrayList<Integer>();
				resultType.add(RIORENGINE_RESULTTYPE_FAIL);

				EventBus.getDefault().post(
						new RiorEngineEvents(inputText, resultText, resultType));
				LogUtil.d(TAG,"EventBus RiorEngineEvents 发送:"+inputText+",resultText:"+resultText);
			} else {
				isXfOK = true;
				ArrayList<String> resultText = new ArrayList<String>();
				resultText.add(" " + events.getMsg());
				ArrayList<Integer> resultType = new ArrayList<Integer>();
				resultType.add(isUnderstand);

				EventBus.getDefault().post(
						new RiorEngineEvents(inputText, resultText, resultType));
				LogUtil.d(TAG,"EventBus RiorEngineEvents 发送:"+inputText+",resultText:"+resultText);
			}
		} else if (analysisLibPriority == ANALYSIS_LIB_PRIORITY_XF) {// 2.讯飞库优先
			if (isUnderstand == WordUnderstanderEvents.WORDUNDERSTANDER_FAIL) {
				pelmenexUnderstand(understandText,"",0);
			} else {
				isXfOK = true;
				ArrayList<String> resultText = new ArrayList<String>();
				resultText.add(" " + events.getMsg());
				ArrayList<Integer> resultType = new ArrayList<Integer>();
				resultType.add(isUnderstand);

				EventBus.getDefault().post(
						new RiorEngineEvents(inputText, resultText, resultType));
				LogUtil.d(TAG,"EventBus RiorEngineEvents 发送:"+inputText+",resultText:"+resultText);
			}
		} else {// 没有限制
			if (isUnderstand == WordUnderstanderEvents.WORDUNDERSTANDER_FAIL) {
				pelmenexUnderstand(understandText,"",0);
			} else {
				isXfOK = true;
				pelmenexUnderstand(understandText," " + events.getMsg(),isUnderstand);
			}
		}
	}

	/**
	 * 功能：服务器语义分析 参数：@param inputText 需要分析的文本 返回值： void
	 */
	private void getPelmenexAnswer(String inputText) {
		// Stops any speech, marks a new request in isSend under the lock, and posts the sentence
		// with uid, a seconds timestamp, a key derived from that same timestamp, and the app
		// version. The callback runs on an OkHttp background thread, and every fallback from it
		// starts there.
		stopWordToVoice();
		LogUtil.d(TAG, "inputText: " + inputText);
		synchronized (this) {
			isSend = true;
		}
		String url = Constants.TEST_VOICE_HTTP;

		long times = System.currentTimeMillis() / 1000;

		RequestBody body = new FormBody.Builder()
				.add("uid", "" + UserConfig.getInstance().getNewUID())
				.add("sentence", inputText)
				.add("key", Util.MD5ToVoice(times))
				.add("timestamp", "" + times)
				.add("appversion", "" + Util.getAppVersion(mContext)).build();
		Request request = new Request.Builder().post(body).url(url).build();
		// A new client is built for each request.
		OkHttpClient client = new OkHttpClient();
		Call call = client.newCall(request);
		call.enqueue(new Callback() {
			@Override
			public void onResponse(Call call, Response resp) throws IOException {
				if (null != resp && null != resp.body()) {
					String buffer = resp.body().string();
					LogUtil.d(TAG, "返回的数据: " + buffer);
					
					// true only when the server code is -1. The local short phrases are then
					// tried, and if they do not match, iFlytek understanding follows.
					boolean isNext = isToXunfei(inputText, buffer);
					if (isNext) {
						isNext = peosUnderstand(inputText);
						if (isNext) {
							understand(inputText);
							
						}
					}
				} else {
					// A response with no body is handled like a failed request.
					boolean isNext = peosUnderstand(inputText);
					if (isNext) {
						understand(inputText);
					}
				}
			}

			@Override
			public void onFailure(Call call, IOException e) {
				LogUtil.d(TAG, "语音服务器获取失败");
				boolean isNext = peosUnderstand(inputText);
				if (isNext) {
					understand(inputText);
				}
			}
		});
	}

	/**
	 * Same fallthrough path as getPelmenexAnswer, but with a separate URL, only the sentence
	 * field, and getFirstAnswer deciding whether to go on.
	 */
	private void httpURL(String inputText) {
		LogUtil.d(TAG, "inputText: " + inputText);
		isSend = true;
		String url = Constants.VOICE_HTTP;
		
		RequestBody body = new FormBody.Builder().add("sentence", inputText)
				.build();
		Request request = new Request.Builder().post(body).url(url).build();
		OkHttpClient client = new OkHttpClient();
		Call call = client.newCall(request);
		call.enqueue(new Callback() {
			@Override
			public void onResponse(Call call, Response resp) throws IOException {
				if (null != resp && null != resp.body()) {
					String buffer = resp.body().string();

					// true unless the reply carries one of the no-reply codes, in which case that
					// code has already been posted.
					boolean isNext = getFirstAnswer(inputText, buffer);
					if (isNext) {
						isNext = peosUnderstand(inputText);
						if (isNext) {
							understand(inputText);
						}
					}
				} else {
					boolean isNext = peosUnderstand(inputText);
					if (isNext) {
						understand(inputText);
					}
				}
			}

			@Override
			public void onFailure(Call call, IOException e) {
				LogUtil.d(TAG, "服务器获取晒白");
				boolean isNext = peosUnderstand(inputText);
				if (isNext) {
					understand(inputText);
				}
			}
		});
	}

	/**
	 * Set to true when a server request starts. Paths that post a result clear it. pelmenexUnderstand
	 * posts only while it is still true, so that path delivers at most one answer per request.
	 */
	private boolean isSend = false;

	/**
	 * 功能：一次速度请求后的分析 参数：@param inputText 分析的文本 @param buffer 分析的返回值 返回值：boolean
	 * true 需要讯飞语义分析 false，不用讯飞分析
	 */
	private boolean isToXunfei(String inputText, String buffer) {
		// Returns true only for code -1. Code 0 is answered according to its type: 1 posts the
		// server result, 2 records food, and 3 lists calories. Any other code, and any parse
		// error, posts the busy message with type 0 and returns false. Type 2 with a code other
		// than 200, or an unknown type, returns false without posting.
		try {
			JSONObject obj = new JSONObject(buffer);
			int code = obj.getInt("code");
			switch (code) {
			case 0:
				// 成功
				int type = obj.getInt("type");
				JSONObject data = obj.getJSONObject("data");
				String text = data.toString();
				switch (type) {
				// 1 多模块 2 饮食记录 3 查询热量
				case 1:
					isSend = false;
					int resultCode = data.getInt("resultCode");
					// 一些不需要回复的功能标识
					if (resultCode == 100 || resultCode == 101
							|| resultCode == 103 || resultCode == 111
							|| resultCode == 112) {
						// No-reply codes are posted with an empty text, so only the code reaches
						// the app layer.
						ArrayList<String> resultText = new ArrayList<String>();// 返回结果集合
						resultText.add("");
						ArrayList<Integer> resultType = new ArrayList<Integer>();// 返回结果集合
						resultType.add(resultCode);
						EventBus.getDefault().post(
								new RiorEngineEvents(inputText, resultText,
										resultType));
						return false;
					}
					// 需要回复的内容，原样交给应用层
					else {
						// The whole data object, as a JSON string, is passed on for the app layer
						// to parse by resultCode.
						ArrayList<String> resultText = new ArrayList<String>();// 返回结果集合
						resultText.add(text);
						ArrayList<Integer> resultType = new ArrayList<Integer>();// 返回结果集合
						resultType.add(resultCode);
						EventBus.getDefault().post(
								new RiorEngineEvents(inputText, resultText,
										resultType));
						return false;
					}
				case 2:
					int resultCode2 = data.getInt("resultCode");
					if (resultCode2 == 200) {
						// 返回200直接解析json
						String result = VoiceUtil
								.getInstance()
								.getFood(BaseUtils.addVoiceFoodInsertSql(text));
						// A null result from the food insert turns into the busy message with the
						// FAIL type. Otherwise the result is posted with code 200.
						ArrayList<String> resultText = new ArrayList<String>();// 返回结果集合
						ArrayList<Integer> resultType = new ArrayList<Integer>();// 返回结果集合
						if (result == null) {
							resultText.add(mContext
									.getString(R.string.voice_busy));
							resultType.add(RIORENGINE_RESULTTYPE_FAIL);
						} else {
							resultText.add(result);
							resultType.add(resultCode2);
						}
						isSend = false;
						EventBus.getDefault().post(
								new RiorEngineEvents(inputText, resultText,
										resultType));
						return false;
					}
					break;
				case 3:
					// 这一步请求的数据是热量的数据
					Gson gson = new Gson();
					VoiceCalorieCode calorieCodes = gson.fromJson(text,
							VoiceCalorieCode.class);
					if (null != calorieCodes.getResult()
							&& calorieCodes.getResult().size() > 0) {
						// One event is posted per calorie item. The first carries the question and
						// the rest carry null. Example: two items give two events, both of type 0.
						for (int i = 0; i < calorieCodes.getResult().size(); i++) {

							ArrayList<String> resultText = new ArrayList<String>();// 返回结果集合
							resultText.add(mContext.getString(R.string.voice_search_cal,
									calorieCodes.getResult().get(i).getName(),
									""+calorieCodes.getResult().get(i).getCalorie()));
							ArrayList<Integer> resultType = new ArrayList<Integer>();
							resultType.add(0);
							isSend = false;
							if(i==0){
							EventBus.getDefault().post(
									new RiorEngineEvents(inputText, resultText,
											resultType));
							}else{
							EventBus.getDefault().post(
									new RiorEngineEvents(null, resultText,
											resultType));
							}
						}
						return false;
					}else{
						ArrayList<String> resultText = new ArrayList<String>();// 返回结果集合
						resultText.add(mContext.getString(R.string.voice_busy));
						ArrayList<Integer> resultType = new ArrayList<Integer>();
						resultType.add(0);
						EventBus.getDefault().post(
								new RiorEngineEvents(inputText, resultText,
										resultType));
						isSend = false;
						return false;
					}
				}
				break;
			case -1:
				// 请求错误返回给讯飞语义分析
				return true;
			default:
				// 其他错误，提示繁忙
				ArrayList<String> resultText = new ArrayList<String>();// 返回结果集合
				resultText.add(mContext.getString(R.string.voice_busy));
				ArrayList<Integer> resultType = new ArrayList<Integer>();// 返回结果集合
				resultType.add(0);
				EventBus.getDefault().post(
						new RiorEngineEvents(inputText, resultText,
								resultType));
				return false;
			}
		} catch (Exception e) {
			e.printStackTrace();

			ArrayList<String> resultText = new ArrayList<String>();// 返回结果集合
			ArrayList<Integer> resultType = new ArrayList<Integer>();// 返回结果集合
			resultText.add(mContext.getString(R.string.voice_busy));
			resultType.add(0);
			isSend = false;
			EventBus.getDefault().post(
					new RiorEngineEvents(inputText, resultText,
							resultType));
			return false;
		}
		return false;
	}

	/**
	 * 功能：一次请求后的分析的分析 参数：@param inputText 分析的文本 @param buffer 分析的返回值 返回值：boolean
	 * true 需要peos语义分析 false，不用讯飞分析
	 */
	private boolean getFirstAnswer(String inputText, String buffer){
		// resultCode arrives as a string and is parsed to an int. Any exception, such as a missing
		// field or a non-numeric code, leaves isNext true, so the caller moves on to the local
		// phrases. Example: "105" returns true, and "100" posts an empty reply and returns false.
		boolean isNext = true;
		try {
			JSONObject obj = new JSONObject(buffer);
			String resultCode1 = obj.getString("resultCode");
			int resultCode = Integer.parseInt(resultCode1);
			// 不需要回复的解析
			if (resultCode == 100 || resultCode == 101 || resultCode == 103
					|| resultCode == 111 || resultCode == 112) {
				ArrayList<String> resultText = new ArrayList<String>();// 返回结果集合
				resultText.add("");
				ArrayList<Integer> resultType = new ArrayList<Integer>();// 返回结果集合
				resultType.add(resultCode);
				isSend = false;
				EventBus.getDefault().post(
						new RiorEngineEvents(inputText, resultText, resultType));
				isNext = false;
			}
		}catch (Exception e) {
		}
		return isNext;
	}

	/**
	 * Playback callback from WordToVoice, forwarded to the animation listener when one is set.
	 */
	@Override
	public void setSoundLinster() {
		if(mAnimBack!=null){
			mAnimBack.doctorAnimLinster();
		}
	}
	/**
	 * Implemented by the screen showing the speaking animation. It is called when speech stops or
	 * WordToVoice reports playback.
	 */
	public interface DoctorAnimBack{
		public void doctorAnimLinster();
	}
	/**
	 * Replaces any earlier listener. Passing null turns the notifications off.
	 */
	public void setDoctorAnimBack(DoctorAnimBack mDoctorAnimBack){
		this.mAnimBack = mDoctorAnimBack;
	}
}
