/*
 * Downloads a club's member list and can cache it as TB_ClubMemberList rows. The request carries
 * only clubId. When isSaveTB is set and currentIndex is 0, the club's cached rows are deleted and
 * the last-sync time is recorded before the new rows are saved. With any other index the rows are
 * added to those already cached. The parsed list goes to onResponse whether or not it was saved.
 */
package com.telrevio.healthy.club.NetworkTask;

import com.telrevio.healthy.SQLiteTable.club.TB_ClubMemberList;
import com.telrevio.healthy.club.bean.ClubMemberListParams;
import com.telrevio.healthy.club.json.DownLoadMemberListJsonParse;
import com.telrevio.healthy.club.utils.ClubUtil;
import com.telrevio.healthy.club.utils.HttpTimeUtil;
import com.telrevio.healthy.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class OkHttpGetDloadClubMemberList {
	public static final int Default_Page_Count = 20;    
    private final String TAG = "ClubMemberList";
    private long clubId;
    private long currentIndex;
    private DloadClubMemberListListner mDloadClubMemberListListner;
	private boolean isSaveTB;
	public interface DloadClubMemberListListner {
		void onFailure(int errID);
		void onResponse(List<TB_ClubMemberList> data);
	}
    public OkHttpGetDloadClubMemberList(boolean isSaveTB, long clubId, long currentIndex,
    		DloadClubMemberListListner dloadClubMemberListListner) {
    	this.clubId = clubId;
    	this.currentIndex = currentIndex;
    	this.isSaveTB = isSaveTB;
    	mDloadClubMemberListListner = dloadClubMemberListListner;
    }
    public void run() {
		OkHttpGet okHttpGet = new OkHttpGet(ClubTaskConstants.Club_Service_ClubMemberList,
				new ClubMemberListParams(clubId),
				new OkHttpGet.OkHttpGetListener() {
					
					@Override
					public void onResponse(String strResponse) {
						LogUtil.d(TAG, "onResponse");
						// This empty list is replaced by the result of parse. If parse throws, the
						// listener gets only onFailure, never this list.
						List<TB_ClubMemberList> data = new ArrayList<TB_ClubMemberList>();
						try {
							DownLoadMemberListJsonParse downLoadMemberJsonParse = 
									new DownLoadMemberListJsonParse();
							data = downLoadMemberJsonParse.parse(strResponse);
							LogUtil.d(TAG, "JsonParse parse ok");
							int count;
							if (isSaveTB) {
								// Index 0 marks a full refresh. Deleting first ensures the rows
								// saved just below are not removed with the old ones.
								if (currentIndex == 0) {
									LogUtil.d(TAG, "deleteAll");
									ClubUtil.deleteAllTB_ClubMemberList(clubId);
									// The sync time is recorded before any row is saved, so it is
									// already updated if a save later throws.
									HttpTimeUtil.saveLastTime_ClubMemberList();
								}
								count = data.size();
								if (count > 0) {
									for (int i = 0; i < count; i++) {
										TB_ClubMemberList tb_ClubMemberList = data.get(i);
										// Rows are saved one at a time. If a save throws, the rows
										// written so far stay, and the listener gets onFailure
										// with ErrorCode_JsonParse_Exception.
										tb_ClubMemberList.save();
									}
								}
								
							}
							if (mDloadClubMemberListListner != null)
								mDloadClubMemberListListner.onResponse(data);
						} catch (Exception e) {
							LogUtil.d(TAG, "JsonParse Exception:" + e.toString());
							if (mDloadClubMemberListListner != null)
								mDloadClubMemberListListner.onFailure(ClubTaskConstants.ErrorCode_JsonParse_Exception);
						}
												
					}
					
					@Override
					public void onFailure(int errID) {
						LogUtil.d(TAG, "onFailure");
						if (mDloadClubMemberListListner != null)
							mDloadClubMemberListListner.onFailure(errID);

					}					
				}		
		);
		okHttpGet.sendGet();

    	
    }
}
