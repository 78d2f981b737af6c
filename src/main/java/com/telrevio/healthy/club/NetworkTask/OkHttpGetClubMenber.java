/*
 * Downloads organization data for one user id and hands it to DownLoadMemberJsonParse along with
 * the Context given at construction. onResponse fires whenever parse returns without throwing,
 * whatever the body holds. Any exception gives ErrorCode_JsonParse_Exception, and transport
 * failures pass OkHttpGet's code through.
 */
package com.telrevio.healthy.club.NetworkTask;

import android.content.Context;

import com.telrevio.healthy.club.bean.ClubMenberParams;
import com.telrevio.healthy.club.json.DownLoadMemberJsonParse;
import com.telrevio.healthy.util.LogUtil;

public class OkHttpGetClubMenber {
	private DloadClubMemberListner mDloadClubMemberListner = null;
	/**
	 * Read only when run builds ClubMenberParams, so a change made before run alters the request.
	 */
	public long uid;
	private Context context;
	private final String TAG = "OkHttpGetClubMenber";
	public interface DloadClubMemberListner {
		void onFailure(int errID);
		void onResponse();
	}
	public OkHttpGetClubMenber(
			long newuid, DloadClubMemberListner dloadClubMemberListner, Context object) {
		this.uid = newuid;
		mDloadClubMemberListner = dloadClubMemberListner;
		this.context = object;
	}
	public void run() {
		OkHttpGet okHttpGet = new OkHttpGet(ClubTaskConstants.Club_Service_ClubMember,
				new ClubMenberParams(uid),
				new OkHttpGet.OkHttpGetListener() {
					
					@Override
					public void onResponse(String strResponse) {
						try {
							DownLoadMemberJsonParse downLoadMemberJsonParse = 
									new DownLoadMemberJsonParse();
							// The return value of parse is not inspected; only a thrown exception
							// counts as failure.
							downLoadMemberJsonParse.parse(strResponse, context);
							LogUtil.d(TAG, "JsonParse parse ok");
							if (mDloadClubMemberListner != null)
								mDloadClubMemberListner.onResponse();
						} catch (Exception e) {
							LogUtil.d(TAG, "JsonParse Exception:" + e.toString());
							if (mDloadClubMemberListner != null)
								mDloadClubMemberListner.onFailure(ClubTaskConstants.ErrorCode_JsonParse_Exception);
						}
												
					}
					
					@Override
					public void onFailure(int errID) {
						LogUtil.d(TAG, "onFailure");
						if (mDloadClubMemberListner != null)
							mDloadClubMemberListner.onFailure(errID);

					}					
				}		
		);
		okHttpGet.sendGet();

	}

}
