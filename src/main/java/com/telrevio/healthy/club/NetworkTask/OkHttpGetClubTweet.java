/*
 * Loads one page of a club's tweets, five at a time. run picks the service from tweetid: 0 asks
 * the latest-tweets service, and any other value asks the company-tweet service for the page
 * relative to that tweet. On a response, a non-empty list from DownLoadClubTweetJsonParse goes to
 * onResponse. An empty list makes the code re-read the body's retCode and report it through
 * onFailure, so an empty page reaches the caller as onFailure even when retCode is 0.
 */
package com.telrevio.healthy.club.NetworkTask;

import com.telrevio.healthy.club.bean.ClubTweetParams;
import com.telrevio.healthy.club.json.DownLoadClubTweetJsonParse;
import com.telrevio.healthy.moldel.UserConfig;
import com.telrevio.healthy.util.LogUtil;

import java.util.List;

import net.bravevel.app.bean.Tweet;

import org.json.JSONObject;

public class OkHttpGetClubTweet {
	public static final int ClubTweet_PageSize = 5;    
    private final String TAG = "OkHttpGetClubTweet";
    private long clubId;
    private long currentIndex;
    private long tweetid; 
	private ClubTweetListListner mClubTweetListListner;
	public interface ClubTweetListListner {
		void onFailure(int errID);
		void onResponse(List<Tweet> data);
	}
    public OkHttpGetClubTweet(long clubId, long currentIndex, long tweetid,
    		ClubTweetListListner clubTweetListListner) {
    	this.clubId = clubId;
    	this.currentIndex = currentIndex;
    	mClubTweetListListner = clubTweetListListner;
    	this.tweetid = tweetid;
    }
    public void run() {
    	String clubService = null;
    	ClubTweetParams parameter = null;
    	// The two ClubTweetParams constructors take their arguments in different orders: (uid,
    	// clubId, pageSize) for latest, and (clubId, uid, pageSize, tweetid, 2) otherwise. clubId
    	// is cast to int in both, so values outside the int range wrap.
    	if (tweetid == 0) {
    		clubService = ClubTaskConstants.Club_Service_ClubTweet_latest;
    		parameter =  new ClubTweetParams(
    				UserConfig.getInstance().getNewUID(),
    				(int)(clubId), 
    				ClubTweet_PageSize);    		
    	} else {
    		clubService = ClubTaskConstants.Club_Service_ClubTweet_company;
    		parameter =  new ClubTweetParams(
    				(int)(clubId),
    				UserConfig.getInstance().getNewUID(),
    				ClubTweet_PageSize,
    				tweetid,
    				2);
    	}
		final OkHttpGet okHttpGet = new OkHttpGet(clubService,
				parameter,
				new OkHttpGet.OkHttpGetListener() {
					
					@Override
					public void onResponse(String strResponse) {
						try {
							DownLoadClubTweetJsonParse downLoadClubTweetJsonParse = 
									new DownLoadClubTweetJsonParse();
							List<Tweet> data = downLoadClubTweetJsonParse.parse(strResponse);
							// A null list from parse throws here and is reported as
							// ErrorCode_JsonParse_Exception by the catch below.
							if (data.size() > 0) {
								if (mClubTweetListListner != null)
									mClubTweetListListner.onResponse(data);									
							} else {
								// A body without an integer retCode throws here, so an empty page
								// with no retCode is reported as ErrorCode_JsonParse_Exception.
								JSONObject jsonObject = new JSONObject(strResponse);
								int retCode = jsonObject.getInt("retCode");								
								if (mClubTweetListListner != null)
									mClubTweetListListner.onFailure(retCode);
							}
								
						} catch (Exception e) {
							LogUtil.d(TAG, "JsonParse Exception:" + e.toString());
							if (mClubTweetListListner != null)
								mClubTweetListListner.onFailure(ClubTaskConstants.ErrorCode_JsonParse_Exception);
						}
												
					}
					
					@Override
					public void onFailure(int errID) {
						LogUtil.d(TAG, "onFailure");
						if (mClubTweetListListner != null)
							mClubTweetListListner.onFailure(errID);

					}					
				}		
		);
		okHttpGet.sendGet();

    	
    }
}
