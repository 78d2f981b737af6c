/*
 * Member list paging from startMID, plus moving a member between departments. editMemberDepartment
 * takes two int positions, depIndex and uidIdx, and a long target, toDM.
 */
package com.telrevio.healthy.club.Interface.Manager;

import com.telrevio.healthy.club.NetworkTask.OkHttpGetDloadClubMemberList;
import com.telrevio.healthy.club.NetworkTask.OkHttpPostDepartmentMoveMember;

public interface DepartmentMoveManager {
    void updateMemberListFrmNetwork(long startMID, long clubID, OkHttpGetDloadClubMemberList.DloadClubMemberListListner listListner);
    void editMemberDepartment(long clubID, int depIndex, int uidIdx, long toDM, OkHttpPostDepartmentMoveMember.DepartmentMoveMemberListner listListner);
}
