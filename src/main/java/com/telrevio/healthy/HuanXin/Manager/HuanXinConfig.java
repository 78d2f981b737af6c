/*
 * Keeps the chat login state (a logged-in flag, a user name and a password) in a private
 * SharedPreferences file behind a lazily created singleton. init(Context) must run before any
 * getter or setter, because it opens the file and creates the one editor that every setter shares.
 * The flag is stored as the string "1" or "0", not as a boolean.
 */
package com.telrevio.healthy.HuanXin.Manager;

import android.content.Context;
import android.content.SharedPreferences;

public class HuanXinConfig {
	private static HuanXinConfig instance = null;
	private Context mContext;
	private static final String huanXinConfigName = "huanxinfile";
	private static final String keyIsLogin = "islogin";
	private static final String keyLoginName = "name";
	private static final String keyLoginPassword = "password";
	private SharedPreferences huanXinFile;
	private SharedPreferences.Editor huanxinFileEditor;

	public static synchronized HuanXinConfig getInstance() {
		if (instance == null) {
			instance = new HuanXinConfig();
		}
		return instance;
	}

	private HuanXinConfig() {
		super();
	}

	public void init(Context context) {
		mContext = context;
		huanXinFile = mContext.getSharedPreferences(huanXinConfigName,
				Context.MODE_PRIVATE);
		huanxinFileEditor = huanXinFile.edit();
	}

	public boolean getIsLogin() {

		boolean isLogin = false;
		// Any stored value other than "1" reads as false, including a missing key, which falls
		// back to "0".
		String temp = huanXinFile.getString(keyIsLogin, "0");	
		if (temp.equals("1") ) {
			isLogin = true;
		}
		return isLogin;
	}

	public void setIsLogin(boolean isLogin) {
		String temp = "0";
		if (isLogin) {
			temp = "1";
		} 
		huanxinFileEditor.putString(keyIsLogin, temp );
		// commit() writes synchronously, so the value is on disk when the setter returns.
		huanxinFileEditor.commit();
	}

	public String getLoginName() {
		String loginName = huanXinFile.getString(keyLoginName, "");
		
		return loginName;
	}

	public void setLoginName(String loginName) {
		huanxinFileEditor.putString(keyLoginName, loginName);
		huanxinFileEditor.commit();
	}
	
	public String getLoginPassword() {
		String loginPassWord = huanXinFile.getString(keyLoginPassword, "");
		
		return loginPassWord;
	}

	public void setLoginPassword(String loginPassWord) {
		huanxinFileEditor.putString(keyLoginPassword, loginPassWord);
		huanxinFileEditor.commit();
	}
	
}
