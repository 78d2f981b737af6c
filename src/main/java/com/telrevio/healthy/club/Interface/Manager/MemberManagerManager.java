/*
 * Member administration: paged list loading, deleting a member by id and index, and moving a
 * member to another department. The list load and the department move share their signatures with
 * DepartmentMoveManager, so one implementation can serve both interfaces.
 */
package com.telrevio.healthy.club.Interface.Manager;

import com.telrevio.healthy.club.NetworkTask.OkHttpGetDloadClubMemberList;
import com.telrevio.healthy.club.NetworkTask.OkHttpPostDeleteMember;
import com.telrevio.healthy.club.NetworkTask.OkHttpPostDepartmentMoveMember;

public interface MemberManagerManager {
    void updateMemberListFrmNetwork(long startMID, long clubID, OkHttpGetDloadClubMemberList.DloadClubMemberListListner listListner);
    void deleteMember(long mid, long clubID, int idx, OkHttpPostDeleteMember.DeleteMemberListner listListner);
    void editMemberDepartment(long clubID, int depIndex, int uidIdx, long toDM, OkHttpPostDepartmentMoveMember.DepartmentMoveMemberListner listListner);
}
