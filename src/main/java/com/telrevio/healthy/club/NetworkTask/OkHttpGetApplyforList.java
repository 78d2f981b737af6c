/*
 * Fetches the list of join requests for a club. run sends a GET to the apply-list service with an
 * ApplyListParams built from clubId and uid, then passes the body and clubId to
 * DownLoadApplyListJsonParse. The listener receives no data. It gets onResponse only when parse
 * returns 0; otherwise it gets onFailure with the code parse returned,
 * ErrorCode_JsonParse_Exception if parsing throws, or OkHttpGet's transport error code.
 */
package com.telrevio.healthy.club.NetworkTask;

import com.telrevio.healthy.club.bean.ApplyListParams;
import com.telrevio.healthy.club.json.DownLoadApplyListJsonParse;
import com.telrevio.healthy.util.LogUtil;
import com.socks.library.KLog;

public class OkHttpGetApplyforList {
	private  ApplyforListListner mApplyforListListner = null;
	private long uid;
	private long clubId;
	private String TAG = "OkHttpGetApplyforList";
	public interface ApplyforListListner {
		void onFailure(int errID);
		void onResponse();
	}
	public OkHttpGetApplyforList(long clubId,
			long uid, ApplyforListListner applyforListListner) {
		this.clubId = clubId;
		this.uid = uid;
		mApplyforListListner = applyforListListner;
		
	}
	/**
	 * Returns before the request completes; both listener callbacks run later on OkHttp's callback
	 * thread.
	 */
	public void run() {
		OkHttpGet okHttpGet = new OkHttpGet(ClubTaskConstants.Club_Service_ApplyList,
				new ApplyListParams(clubId, uid),
				new OkHttpGet.OkHttpGetListener() {
					
					@Override
					public void onResponse(String strResponse) {
						LogUtil.d(TAG, "onResponse");
						try {
							KLog.e("申请结果="+strResponse);
							DownLoadApplyListJsonParse downLoadApplyListJsonParse = 
									new DownLoadApplyListJsonParse();
							// A non-zero result is forwarded to onFailure unchanged, so callers
							// can receive server-side codes here as well as the constants from
							// ClubTaskConstants.
							int code = downLoadApplyListJsonParse.parse(strResponse, clubId);
							LogUtil.d(TAG, "JsonParse parse ok");
							if (mApplyforListListner != null) {
								if (code == 0)
									mApplyforListListner.onResponse();
								else
									mApplyforListListner.onFailure(code);
							}
						} catch (Exception e) {
							LogUtil.d(TAG, "JsonParse Exception:" + e.toString());
							if (mApplyforListListner != null)
								mApplyforListListner.onFailure(ClubTaskConstants.ErrorCode_JsonParse_Exception);
						}
												
					}
					
					@Override
					public void onFailure(int errID) {
						LogUtil.d(TAG, "onFailure");
						if (mApplyforListListner != null)
							mApplyforListListner.onFailure(errID);

					}					
				}		
		);
		okHttpGet.sendGet();

	}

}
