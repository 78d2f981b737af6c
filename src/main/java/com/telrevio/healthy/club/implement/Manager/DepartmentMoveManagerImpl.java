/*
 * Moves a member between departments and reloads member lists for that screen. A move names the
 * club, the source and target department ids and the member's uid. The reload passes departmentId
 * and downloadIndex to the shared member-list task with the flag set to true.
 */
package com.telrevio.healthy.club.implement.Manager;

import com.telrevio.healthy.club.Interface.Manager.DepartmentMoveManager;
import com.telrevio.healthy.club.NetworkTask.OkHttpGetDloadClubMemberList;
import com.telrevio.healthy.club.NetworkTask.OkHttpPostDepartmentMoveMember;

public class DepartmentMoveManagerImpl implements DepartmentMoveManager {
    @Override
    public void editMemberDepartment(long clubId, int departmentIdFrom, int departmentIdTo, long uid, OkHttpPostDepartmentMoveMember.DepartmentMoveMemberListner departmentMoveMemberListner) {
        // Both department ids are sent so the task gets the source and the target of the move.
        OkHttpPostDepartmentMoveMember okHttpPostDepartmentMoveMember = new OkHttpPostDepartmentMoveMember(clubId,departmentIdFrom,departmentIdTo,uid,departmentMoveMemberListner);
                okHttpPostDepartmentMoveMember.run();
    }

    @Override
    public void updateMemberListFrmNetwork(long departmentId, long downloadIndex, OkHttpGetDloadClubMemberList.DloadClubMemberListListner dloadClubMemberListListner) {
        OkHttpGetDloadClubMemberList okHttpDloadMemberList = new OkHttpGetDloadClubMemberList(true, departmentId,downloadIndex,dloadClubMemberListListner);
        okHttpDloadMemberList.run();
    }
}
