/*
 * Builds and sends one asynchronous HTTP GET for a club service and reports the outcome through
 * OkHttpGetListener. sendGet first turns the parameter bean into a name-to-string map with
 * bean2Map. It then turns that map into a query string on the base URL plus service path with
 * map2GetParameter, and enqueues the request on a new OkHttpClient. Results arrive on OkHttp's
 * callback thread, not the caller's: onResponse gets the whole body as a string, and onFailure
 * gets ErrorCode_Failt or ErrorCode_Response_Null. The listener may be null; every callback checks
 * it before use.
 */
package com.telrevio.healthy.club.NetworkTask;

import com.telrevio.healthy.util.Constants;
import com.telrevio.healthy.util.LogUtil;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class OkHttpGet {
	private String TAG = "OkHttpGet";
	private  OkHttpGetListener mOkHttpGetListener = null;
	private String clubService;
	private Object parameter;
	

	public interface OkHttpGetListener {
		void onFailure(int errID);
		void onResponse(String strResponse);
	}
	public OkHttpGet(String clubService,
			Object parameter,
			OkHttpGetListener okHttpGetListener) {
		this.clubService = clubService;
		this.parameter = parameter;
		mOkHttpGetListener = okHttpGetListener;
		
	}
	/**
	 * Returns as soon as the call is enqueued, so the listener runs later on a background thread;
	 * callers that update UI must switch threads themselves.
	 */
	public void sendGet() {
		
		String strParameter = map2GetParameter(clubService, bean2Map(parameter));
		LogUtil.d(TAG, "clubService = " + clubService + ",strParameter = " + strParameter);
		OkHttpClient mOkHttpClient= new OkHttpClient();
		final Request request = new Request.Builder()
	    			.url(strParameter)
		    		.build();
		Call call = mOkHttpClient.newCall(request);
		call.enqueue(new Callback() {
			@Override
			public void onFailure(Call call, IOException e) {
				LogUtil.d(TAG, "onFailure");
				if (mOkHttpGetListener != null)
					mOkHttpGetListener.onFailure(ClubTaskConstants.ErrorCode_Failt);
			}

			@Override
			public void onResponse(Call call, Response response)
					throws IOException {
				if (response.body() == null) {
					if (mOkHttpGetListener != null)
						mOkHttpGetListener.onFailure(ClubTaskConstants.ErrorCode_Response_Null);				
				} else {
					LogUtil.d(TAG, "onResponse");
					// Reads the entire body into memory in one string before the listener sees it.
					String strResponse = response.body().string();
					if (strResponse != null) {
						LogUtil.d(TAG, "clubService = " + clubService + ",strResponse = " + strResponse);
						if (mOkHttpGetListener != null)
							mOkHttpGetListener.onResponse(strResponse);
					} else {
						LogUtil.d(TAG, "strResponse = null");
						if (mOkHttpGetListener != null)
							mOkHttpGetListener.onFailure(ClubTaskConstants.ErrorCode_Response_Null);						
					}
				}
			}				
		});

	}	
	/**
	 * Example: for "social/company/list" with a null map the result is SOCIAL_URL +
	 * "social/company/list" with no "?". For a map {uid=5, clubId=7} it is base + path +
	 * "?uid=5&clubId=7", in HashMap iteration order rather than getter order. Keys and values are
	 * appended as they are, with no URL encoding, so they must already be URL-safe.
	 */
	public String map2GetParameter(String clubService, Map<String, String> map) {
		String parameter = null;
		if (clubService.equals(ClubTaskConstants.Club_Employee_Info)) {
			parameter = Constants.ClubUrl + clubService;
		} else {
			parameter = Constants.SOCIAL_URL + clubService;
		}
		if (map != null) {
			parameter += "?";
			StringBuilder sb = new StringBuilder(parameter);
			for (Map.Entry<String, String> entry : map.entrySet()) {
				sb.append(entry.getKey()).append('=').append(entry.getValue()).append('&');
			}
			// Removes the trailing '&'. With an empty but non-null map it removes the '?' instead,
			// giving the same URL as a null map.
			sb.deleteCharAt(sb.length() - 1);
			parameter = sb.toString();
		}
		return parameter;
	}
	/**
	 * Only methods declared on the bean's own class are seen, not inherited ones, and every one
	 * whose name starts with "get" is invoked with no arguments. Example: getClubId() returning 7
	 * becomes the entry "clubId" -> "7", and a null return becomes "". A getter that throws, takes
	 * arguments or is not accessible is skipped after a log line. A null bean yields a null map,
	 * which map2GetParameter treats as no query.
	 */
	public Map<String, String> bean2Map(Object javaBean){
		Map<String, String> result = null;
		if (javaBean != null) {
			result = new HashMap<String, String>();
			Method[] methodes = javaBean.getClass().getDeclaredMethods();
			Method method;
			for(int i=0;i<methodes.length;i++){
				method=methodes[i];
				try {
					if(method.getName().startsWith("get")){
						String field=method.getName();
						// startsWith has already matched, so indexOf("get") is 0 and this strips
						// the first three characters. A method named just "get" leaves an empty
						// string, and charAt(0) then throws; the catch skips that method.
						field=field.substring(field.indexOf("get")+3);
						field=field.toLowerCase().charAt(0)+field.substring(1);					
						Object value = method.invoke(javaBean, (Object[])null);
						result.put(field, (value == null? "" : value.toString()));
					}				
				} catch (Exception e) {
					LogUtil.d(TAG, "bean2Map出错，请检查实体类的get方法是否有误！");
				}
			}
		}
		return result;
	}	


}
