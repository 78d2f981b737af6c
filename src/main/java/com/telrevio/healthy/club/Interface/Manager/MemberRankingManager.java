/*
 * Member ranking reuses the paged member list load, with the same signature as the one in
 * MemberListManager.
 */
package com.telrevio.healthy.club.Interface.Manager;

import com.telrevio.healthy.club.NetworkTask.OkHttpGetDloadClubMemberList;

public interface MemberRankingManager {
    void updateMemberListFrmNetwork(long startMID, long clubID, OkHttpGetDloadClubMemberList.DloadClubMemberListListner listListner);
}
