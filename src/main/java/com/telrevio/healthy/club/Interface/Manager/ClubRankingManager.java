/*
 * Club ranking access by plain download or by search with a condition string. Both take a startID
 * for where the page begins, and each reports through its own listener type.
 */
package com.telrevio.healthy.club.Interface.Manager;

import com.telrevio.healthy.club.NetworkTask.OkHttpGetDloadClubRanking;
import com.telrevio.healthy.club.NetworkTask.OkHttpGetSearchClub;

public interface ClubRankingManager {
    void downLoadClubRanking(long startID, OkHttpGetDloadClubRanking.DloadClubRankingListener listener);
    void searchClubRanking(String serachCondition,long startID, OkHttpGetSearchClub.SearchClubRankingListener listener);
}
