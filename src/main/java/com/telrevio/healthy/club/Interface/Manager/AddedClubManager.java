/*
 * Download operations for the added club: the user's club list, the member list of one department,
 * and the club's tweets. Each result comes back only through the listener of the matching network
 * task class.
 */
package com.telrevio.healthy.club.Interface.Manager;

import com.telrevio.healthy.club.NetworkTask.OkHttpGetClubTweet;
import com.telrevio.healthy.club.NetworkTask.OkHttpGetDloadClubMemberList;
import com.telrevio.healthy.club.NetworkTask.OkHttpGetDloadMyClub;

public interface AddedClubManager {
    void downLaodMyClubList(long uid,OkHttpGetDloadMyClub.HttpGetDloadMyClubListener httpListener);
    void downLoadClubMemberList(long cid,long departmentIDx,OkHttpGetDloadClubMemberList.DloadClubMemberListListner listListner);
    void downLoadClubTweets(long uid,long cid,long departmentID,OkHttpGetClubTweet.ClubTweetListListner listListner);
}
