/*
 * Backs member management: it reloads a member list, moves a member between departments, and
 * removes a member. Each call builds one network task from its arguments plus the listener and
 * runs it at once, with no shared state. Its move request carries the same fields, in the same
 * order, as DepartmentMoveManagerImpl's.
 */
package com.telrevio.healthy.club.implement.Manager;

import com.telrevio.healthy.club.Interface.Manager.MemberManagerManager;
import com.telrevio.healthy.club.NetworkTask.OkHttpGetDloadClubMemberList;
import com.telrevio.healthy.club.NetworkTask.OkHttpPostDeleteMember;
import com.telrevio.healthy.club.NetworkTask.OkHttpPostDepartmentMoveMember;

public class MemberManagerManagerImpl implements MemberManagerManager {
    @Override
    public void updateMemberListFrmNetwork(long departmentId, long downloadIndex, OkHttpGetDloadClubMemberList.DloadClubMemberListListner dloadClubMemberListListner) {
        OkHttpGetDloadClubMemberList okHttpGetDloadClubMemberList = new OkHttpGetDloadClubMemberList(true,departmentId,downloadIndex,dloadClubMemberListListner);
        okHttpGetDloadClubMemberList.run();
    }

    @Override
    public void editMemberDepartment(long mClubId, int departmentIdFrom, int departmentIdTo, long Uid,OkHttpPostDepartmentMoveMember.DepartmentMoveMemberListner departmentMoveMemberListner) {
                 OkHttpPostDepartmentMoveMember okHttpPostDepartmentMoveMember = new OkHttpPostDepartmentMoveMember(mClubId,departmentIdFrom,departmentIdTo,Uid,departmentMoveMemberListner);
                okHttpPostDepartmentMoveMember.run();
    }

    @Override
    public void deleteMember(long mClubId, long memberUid, int departmentId, OkHttpPostDeleteMember.DeleteMemberListner deleteMemberListner) {
        // Removal needs the member's department id as well as the club and uid, so callers must
        // know which department the member is in.
        OkHttpPostDeleteMember okHttpPostDeleteMember = new OkHttpPostDeleteMember(mClubId,memberUid,departmentId,deleteMemberListner);
                okHttpPostDeleteMember.run();
    }
}
