/*
 * Reloads a club's member list from the network, starting at downloadIndex, by creating a
 * member-list task with the flag set to true and running it. The listener receives the result.
 */
package com.telrevio.healthy.club.implement.Manager;

import com.telrevio.healthy.club.Interface.Manager.MemberListManager;
import com.telrevio.healthy.club.NetworkTask.OkHttpGetDloadClubMemberList;

public class MemberListManagerImpl implements MemberListManager {
    @Override
    public void updateMemberListFrmNetwork(long clubId, long downloadIndex, OkHttpGetDloadClubMemberList.DloadClubMemberListListner dloadClubMemberListListner) {
        OkHttpGetDloadClubMemberList okHttpDloadMemberList = new OkHttpGetDloadClubMemberList(true, clubId,downloadIndex,dloadClubMemberListListner);
        okHttpDloadMemberList.run();
    }
}
