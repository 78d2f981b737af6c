/*
 * Serves the club ranking screen: one method fetches the ranking from a given index, and the other
 * searches clubs by keyword from a given index. Both create a new task on every call and run it,
 * handing results to the caller's listener.
 */
package com.telrevio.healthy.club.implement.Manager;

import com.telrevio.healthy.club.Interface.Manager.ClubRankingManager;
import com.telrevio.healthy.club.NetworkTask.OkHttpGetDloadClubRanking;
import com.telrevio.healthy.club.NetworkTask.OkHttpGetSearchClub;

public class ClubRankingManagerImpl implements ClubRankingManager {

    @Override
    public void downLoadClubRanking(long currentIndex, OkHttpGetDloadClubRanking.DloadClubRankingListener dloadClubRankingListener) {
        OkHttpGetDloadClubRanking okHttpGetDloadClubRanking = new OkHttpGetDloadClubRanking(currentIndex, dloadClubRankingListener);
        okHttpGetDloadClubRanking.run();
    }

    @Override
    public void searchClubRanking(String keyword, long currentIndex, OkHttpGetSearchClub.SearchClubRankingListener searchClubRankingListener) {
        // The keyword goes to the task exactly as given, with no trimming or empty check here.
        OkHttpGetSearchClub okHttpGetSearchClub = new OkHttpGetSearchClub(keyword, currentIndex ,searchClubRankingListener);
        okHttpGetSearchClub.run();
    }
}
