/*
 * Fetches a page of club members for the member ranking view, starting at currentIndex. It uses
 * the same member-list task and true flag as the other paged member screens, and results arrive
 * through the listener.
 */
package com.telrevio.healthy.club.implement.Manager;

import com.telrevio.healthy.club.Interface.Manager.MemberRankingManager;
import com.telrevio.healthy.club.NetworkTask.OkHttpGetDloadClubMemberList;

public class MemberRankingManagerImpl implements MemberRankingManager {
    @Override
    public void updateMemberListFrmNetwork(long clubId, long currentIndex, OkHttpGetDloadClubMemberList.DloadClubMemberListListner dloadClubMemberListListner) {

        OkHttpGetDloadClubMemberList okHttpDloadClubMemberList =
                new OkHttpGetDloadClubMemberList(true, clubId,currentIndex,dloadClubMemberListListner);
        okHttpDloadClubMemberList.run();
    }
}
