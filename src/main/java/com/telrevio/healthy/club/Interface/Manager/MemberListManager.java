/*
 * A single paged member list load for a club, starting at startMID and reporting through the
 * member list listener.
 */
package com.telrevio.healthy.club.Interface.Manager;

import com.telrevio.healthy.club.NetworkTask.OkHttpGetDloadClubMemberList;

public interface MemberListManager {
    void updateMemberListFrmNetwork(long startMID, long clubID, OkHttpGetDloadClubMemberList.DloadClubMemberListListner listListner);
}
