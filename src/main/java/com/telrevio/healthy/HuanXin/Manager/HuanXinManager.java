/*
 * Wraps the chat SDK in a lazily created singleton. init must come first: it opens HuanXinConfig,
 * then initializes the SDK and its chat options only inside the app's main process, and it
 * remembers success. login either reuses an SDK session that matches the stored user or calls the
 * SDK. On both paths it copies the outcome into HuanXinConfig before notifying the caller's
 * listener. The send methods build text or image messages for a customer-service account, and one
 * of them attaches a "weichat" JSON attribute built from visitor and device details taken from
 * UserConfig.
 */
package com.telrevio.healthy.HuanXin.Manager;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.easemob.EMCallBack;
import com.easemob.chat.EMChat;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMChatOptions;
import com.easemob.chat.EMMessage;
import com.telrevio.healthy.HuanXin.Model.HuanXinLoginListener;
import com.telrevio.healthy.moldel.UserConfig;

import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 
 * 封装了环信的应用管理类，Singleton模式，提供必要的业务处理。
 * <ul>
 * <li>SDK初始化管理
 * <li>会话管理
 * <li>消息管理
 * </ul>
 */
public class HuanXinManager {

	private final String TAG = "HxManager"; // LOG标签

	private static HuanXinManager instance = null;

	// global Application Context
	private Context appContext = null;
	/**
	 * Set to false by init and otherwise changed only through setInChatActivity; this class only
	 * stores it for callers to read.
	 */
	private boolean isInChatActivity; // 标记是否在聊天窗口,true：是,false:否

	/**
	 * Becomes true only after the SDK and its options are set up, so a false return from init
	 * leaves it false and a later init call tries again.
	 */
	private boolean sdkInited = false;
	
	//----------------接收客服的消息 统一用8080接收---------------//
	private String comServiceName = "8080";
	
	//-----------------进入聊天界面加载历史消息条数--------------------//
	private int listoryMsgNum = 5;

	/**
	 * 获单例实例
	 * 
	 * @return instance of HuanXinManager
	 */
	public static synchronized HuanXinManager getInstance() {
		if (instance == null) {
			instance = new HuanXinManager();
		}
		return instance;
	}

	/**
	 * 初始化SDK，必须在做任何其它操作之前调用
	 * 
	 * @param context
	 * @return true: SDK初始化成功。 false: SDK初始化失败。
	 */
	public synchronized boolean init(Context context) {
		// Once set up, later calls ignore the context passed in and skip all setup.
		if (sdkInited)
			return true;
		appContext = context;
		isInChatActivity = false;
		// The config is opened before the process check, so HuanXinConfig works even in processes
		// where init then returns false.
		HuanXinConfig.getInstance().init(appContext);

		// 只在应用主进程中初始化SDK
		int pid = android.os.Process.myPid();
		String processAppName = getAppName(pid);
		// A null name means no running process matched the pid. A name such as "pkg:push" does not
		// equal the package name "pkg", so that process skips SDK setup. The comparison ignores
		// case.
		if (processAppName == null || !processAppName.equalsIgnoreCase(appContext.getPackageName())) {
			return false;
		}
		EMChat.getInstance().init(context);
		// The options are read from the SDK's chat manager, so they are set only after EMChat has
		// been initialized.
		initChatOptions();
		sdkInited = true;
		return true;
	}

	public void setInChatActivity(boolean isIn) {
		isInChatActivity = isIn;
	}

	public boolean getInChatActivity(){
		return isInChatActivity;
	}

	/**
	 * 登陆环信服务其
	 * 
	 * @param name
	 * @param password
	 * @param listener
	 */
	public void login(final String name, final String password,
			final HuanXinLoginListener listener) {
		// If the SDK already holds a session for the user stored in preferences and that user is
		// the name passed in, no network login happens. The name passed in is stored and the
		// call is reported as success.
		if (EMChat.getInstance().isLoggedIn()) {
			String curName = EMChatManager.getInstance().getCurrentUser();
			String fileName = HuanXinConfig.getInstance().getLoginName();
			// If the stored name differs from the SDK user, or another user is requested, the code
			// falls through to a network login even though the SDK reports a session.
			if (curName.equals(fileName) && curName.equals(name)) {
				this.onLoginSuccess(name, password);
				if (listener != null) {
					listener.onSuccess(name, password);
				}
				return;
			}
		}

		// Each SDK callback updates HuanXinConfig before the listener runs, so a listener that
		// reads the config sees the new state.
		EMChatManager.getInstance().login(name, password,
				new EMCallBack() {// 回调
					public void onSuccess() {

						HuanXinManager.this.onLoginSuccess(name, password);
						if (listener != null) {
							listener.onSuccess(name, password);
						}
					}

					public void onProgress(int progress, String status) {
						if (listener != null) {
							listener.onProcess(progress, status);
						}
					}

					public void onError(int code, String message) {
						// A failed login also wipes any user recorded earlier, not just the
						// attempted one.
						HuanXinManager.this.onLoginFailure();
						if (listener != null) {
							listener.onFailure(code, message);
						}
					}
				});

	}

	/**
	 * Reached from both the session-reuse path and the SDK success callback in login.
	 */
	private void onLoginSuccess(String loginName, String loginPassword) {
		HuanXinConfig.getInstance().setIsLogin(true);
		HuanXinConfig.getInstance().setLoginName(loginName);
		// The SDK keeps its own session and nothing reads the password back, so none is kept.
		HuanXinConfig.getInstance().setLoginPassword("");
	}

	/**
	 * Called only from the SDK error callback; it resets the flag, name and password to their
	 * logged-out values.
	 */
	private void onLoginFailure() {
		HuanXinConfig.getInstance().setIsLogin(false);
		HuanXinConfig.getInstance().setLoginName("");
		HuanXinConfig.getInstance().setLoginPassword("");
	}
	
	/**
	 * 注销
	 * 
	 * @param eMCallBack
	 */
	public void logout(final EMCallBack eMCallBack) {

		// Local state is cleared before the SDK logout is requested, so the config reports logged
		// out even while the SDK call is still pending or if it fails.
		HuanXinConfig.getInstance().setIsLogin(false);
		HuanXinConfig.getInstance().setLoginName("");
		HuanXinConfig.getInstance().setLoginPassword("");
		EMChatManager.getInstance().logout(eMCallBack);
	}
	
	/** get the process name of the given pid */
	private String getAppName(int pID) {
		// Scans the running processes for the given pid; it returns null when none matches.
		String processName = null;
		ActivityManager am = (ActivityManager) appContext
				.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningAppProcessInfo> l = am.getRunningAppProcesses();
		Iterator<ActivityManager.RunningAppProcessInfo> i = l.iterator();
		PackageManager pm = appContext.getPackageManager();
		while (i.hasNext()) {
			ActivityManager.RunningAppProcessInfo info = i.next();
			try {
				if (info.pid == pID) {
					// The label lookup's result is discarded. If getApplicationInfo throws, for
					// example because the process name is not an installed package name, the
					// exception is swallowed and the loop moves on, so that process's name is
					// never returned.
					pm.getApplicationLabel(pm
							.getApplicationInfo(info.processName,
									PackageManager.GET_META_DATA));
					processName = info.processName;
					return processName;
				}
			} catch (Exception e) {
			}
		}
		return processName;
	}
	
	public String getCumServiceName (){
		return comServiceName;
	}

//---------------------发送消息 客服----------------------------------//
	/**
	 * 发送文本消息
	 */
	public void sendTextMessageToCumSer(String content,String toChatUsername) {
		//获取发送语句
		EMMessage msg = EMMessage.createTxtSendMessage(content, toChatUsername);
		//发送语句
		EMChatManager.getInstance().sendMessage(msg, null);
	}
	
	
	/*
	 * 给客服发送带用户信息的消息
	 * */
	public void sendTextMessageToCumSer(String content, String userNickname, String toChatUsername) {
		//获取发送语句
		EMMessage msg = EMMessage.createTxtSendMessage(content, toChatUsername);
		//填相关属性
		setUserInfoAttribute(userNickname,msg);
		//发送
		EMChatManager.getInstance().sendMessage(msg, null);
	}
	
	
	//发送描述
	public void sendTextdescriptionToCumSer(String content,String toChatUsername) {
		//获取发送语句
		EMMessage msg = EMMessage.createTxtSendMessage(content, toChatUsername);
		//发送
		EMChatManager.getInstance().sendMessage(msg, null);
		
	}
	
	/**
	 * An empty or null nickname falls back to the SDK's current user name; the same value fills
	 * both userNickname and trueName.
	 */
	private void setUserInfoAttribute(String currentUserNick, EMMessage msg) {
		if(TextUtils.isEmpty(currentUserNick))
			currentUserNick = EMChatManager.getInstance().getCurrentUser();
		
		// Starts from any JSON the message already carries under "weichat", otherwise from an
		// empty object.
		JSONObject weichatJson = getWeichatJSONObject(msg);
	
		try {
			JSONObject visitorJson = new JSONObject();
			visitorJson.put("userNickname", currentUserNick);
			visitorJson.put("trueName", currentUserNick);
			visitorJson.put("qq", "  ");
			visitorJson.put("phone", "111111");
			visitorJson.put("companyName", "  ");
			
			// Joins device name, app version and firmware version from UserConfig into one
			// labelled string.
			String des = "设备名称："+UserConfig.getInstance(appContext).getDerviceName()
					+"  软件版本：" +UserConfig.getInstance(appContext).getAppVision() 
					+"  固件版本："+UserConfig.getInstance(appContext).getFmVersionInfo();
			visitorJson.put("description",des);
			visitorJson.put("email", UserConfig.getInstance(appContext).getEmail());
			// comServiceName ("8080") is written as agentUsername, next to the visitor object.
			weichatJson.put("agentUsername", comServiceName);
			weichatJson.put("visitor", visitorJson);
			// If any put throws, the stack trace is printed and the caller still sends the
			// message, possibly without this attribute.
			msg.setAttribute("weichat", weichatJson);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	

	/**
	 * 发送图片消息
	 */
	public void sendImageMessageToCumSer(String filePath,String toChatUsername) {
		EMMessage msg = EMMessage.createImageSendMessage(filePath, false, toChatUsername);
		// With a null callback, the caller is never told whether the send succeeded.
		EMChatManager.getInstance().sendMessage(msg, null);
	}
	
	
////////////////////////////////会话管理/////////////////////////////////////////
	
	/**
	 * 获取未读消息总数
	 * 
	 * @return
	 */
	public int getUnreadMsgCountTotal() {
		// Returns the SDK's unread count over all conversations, not just the customer-service
		// one.
		return EMChatManager.getInstance().getUnreadMsgsCount();
	}





	/**
	 * Returns the existing "weichat" attribute parsed as JSON, a new empty object when there is
	 * none, or null when the stored string fails to parse.
	 */
	private JSONObject getWeichatJSONObject(EMMessage msg) {
		JSONObject weichatJson = null;
		try{
			String weichatString = msg.getStringAttribute("weichat", null);
			if( weichatString == null)
				weichatJson = new JSONObject();
			else
				weichatJson = new JSONObject(weichatString);
		}catch (JSONException e) {
			e.printStackTrace();
		}
		return weichatJson;
	}
	
	/**
	 * Called from init only, after EMChat has been initialized, and only once, because sdkInited
	 * blocks repeat setup.
	 */
	protected void initChatOptions(){

		// 获取默认配置
		EMChatOptions options = EMChatManager.getInstance().getChatOptions();
		// 不自动接受邀请
		options.setAcceptInvitationAlways(false);

		// 不使用roster
		options.setUseRoster(false);

		// 需要已读回执
		options.setRequireAck(true);

		// 不需要送达回执
		options.setRequireDeliveryAck(false);
		
		// listoryMsgNum is 5, so the SDK loads 5 messages per conversation.
		options.setNumberOfMessagesLoaded(listoryMsgNum);

	}
	
}
