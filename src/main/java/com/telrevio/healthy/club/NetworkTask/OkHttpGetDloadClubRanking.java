/*
 * Downloads the club ranking list and leaves storing it to DownLoadMyClubRankingJsonParse; the
 * listener learns only success or an error code. currentIndex matters only as a flag: 0 passes
 * true to parse, and any other value passes false.
 */
package com.telrevio.healthy.club.NetworkTask;

import com.telrevio.healthy.club.json.DownLoadMyClubRankingJsonParse;
import com.telrevio.healthy.util.LogUtil;

public class OkHttpGetDloadClubRanking {
	public static final int Default_Page_Count = 20;    
    private final String TAG = "OkHttpGetDloadClubRanking";
    private long currentIndex;
    private DloadClubRankingListener mDloadClubRankingListener;
	public interface DloadClubRankingListener {
		void onFailure(int errID);
		void onResponse();
	}
    public OkHttpGetDloadClubRanking(long currentIndex,
    		DloadClubRankingListener dloadClubRankingListener) {
    	this.currentIndex = currentIndex;
    	mDloadClubRankingListener = dloadClubRankingListener;
    }
    public void run() {
		OkHttpGet okHttpGet = new OkHttpGet(ClubTaskConstants.Club_Service_ClubRanking,
				null,
				new OkHttpGet.OkHttpGetListener() {
					
					@Override
					public void onResponse(String strResponse) {
						LogUtil.d(TAG, "onResponse");
						try {
							LogUtil.e("club ranking="+strResponse);
							DownLoadMyClubRankingJsonParse downLoadMyClubRankingJsonParse = 
									new DownLoadMyClubRankingJsonParse();
							// Example: currentIndex 0 passes true, and 20 passes false.
							int code = downLoadMyClubRankingJsonParse.parse(strResponse, currentIndex == 0 ? true : false);
							LogUtil.d(TAG, "JsonParse parse ok");
							if (mDloadClubRankingListener != null) {
								// Only a parse result of 0 counts as success; any other value goes
								// to onFailure unchanged.
								if (code == 0)
									mDloadClubRankingListener.onResponse();
								else
									mDloadClubRankingListener.onFailure(code);
							}
						} catch (Exception e) {
							LogUtil.d(TAG, "JsonParse Exception:" + e.toString());
							if (mDloadClubRankingListener != null)
								mDloadClubRankingListener.onFailure(ClubTaskConstants.ErrorCode_JsonParse_Exception);
						}
												
					}
					
					@Override
					public void onFailure(int errID) {
						LogUtil.d(TAG, "onFailure");
						if (mDloadClubRankingListener != null)
							mDloadClubRankingListener.onFailure(errID);

					}					
				}		
		);
		okHttpGet.sendGet();

    	
    }
}
