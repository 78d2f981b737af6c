/*
 * Lazy singleton that holds one OkHttpClient and a Handler bound to the main looper. getInstance
 * uses double-checked locking, so concurrent first callers build only one instance.
 */
package com.telrevio.healthy.healthyscheme;

import android.os.Handler;
import android.os.Looper;

import okhttp3.OkHttpClient;

public class OkHttpManager {
	private static OkHttpManager mOkHttpIns = null;
	private OkHttpClient mOKClient;
	private Handler mOKHandler;
	private OkHttpManager(){
		this.mOKClient = new OkHttpClient();
		this.mOKHandler = new Handler(Looper.getMainLooper());
	}
	
	public static OkHttpManager getInstance(){
		if(null == mOkHttpIns){
			synchronized (OkHttpManager.class) {
				if(null == mOkHttpIns){
					mOkHttpIns = new OkHttpManager();
				}
			}
		}
		return mOkHttpIns;
	}
	private void getHttpAsyn(String url){
	}
}
