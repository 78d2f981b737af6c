/*
 * Loads data for a club the user has already joined: the user's club list, a page of the club's
 * members, and a page of its tweets. Each call creates one network task, passes along the caller's
 * listener and runs it, and nothing is cached here.
 */
package com.telrevio.healthy.club.implement.Manager;

import com.telrevio.healthy.club.Interface.Manager.AddedClubManager;
import com.telrevio.healthy.club.NetworkTask.OkHttpGetClubTweet;
import com.telrevio.healthy.club.NetworkTask.OkHttpGetDloadClubMemberList;
import com.telrevio.healthy.club.NetworkTask.OkHttpGetDloadMyClub;

public class AddedClubManagerImpl implements AddedClubManager {
    @Override
    public void downLaodMyClubList(long clubID, OkHttpGetDloadMyClub.HttpGetDloadMyClubListener httpGetDloadMyClubListener) {
        OkHttpGetDloadMyClub okHttpGetDloadMyClub = new OkHttpGetDloadMyClub(clubID,httpGetDloadMyClubListener);
        okHttpGetDloadMyClub.run();
    }

    @Override
    public void downLoadClubMemberList(long clubID, long currentIndex, OkHttpGetDloadClubMemberList.DloadClubMemberListListner dloadClubMemberListListner) {
        // The first argument is true here, while NoAddedClubManagerImpl passes false for clubs
        // that have not been joined.
        OkHttpGetDloadClubMemberList okHttpGetDloadClubMemberList = new OkHttpGetDloadClubMemberList(true, clubID,currentIndex,dloadClubMemberListListner);
        okHttpGetDloadClubMemberList.run();
    }

    @Override
    public void downLoadClubTweets(long clubId, long currentIndex, long UID, OkHttpGetClubTweet.ClubTweetListListner clubTweetListListner) {
        OkHttpGetClubTweet okHttpGetClubTweet = new OkHttpGetClubTweet(clubId,currentIndex,UID,clubTweetListListner);
        okHttpGetClubTweet.run();
    }

}
