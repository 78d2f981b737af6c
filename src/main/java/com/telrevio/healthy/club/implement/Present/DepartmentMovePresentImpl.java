/*
 * Moves a club member between departments and refreshes the club's member list, reporting each
 * outcome to ChangeDepartmentView. Moves always use the club ID given at construction, while the
 * cache read and the refresh take their own club ID argument. Both requests go through
 * DepartmentMoveManagerImpl, with listener fields created once and reused across calls.
 */
package com.telrevio.healthy.club.implement.Present;

import com.telrevio.healthy.SQLiteTable.club.TB_ClubDepartmentList;
import com.telrevio.healthy.SQLiteTable.club.TB_ClubMemberList;
import com.telrevio.healthy.club.Interface.Manager.DepartmentMoveManager;
import com.telrevio.healthy.club.Interface.View.ChangeDepartmentView;
import com.telrevio.healthy.club.NetworkTask.OkHttpGetDloadClubMemberList;
import com.telrevio.healthy.club.NetworkTask.OkHttpPostDepartmentMoveMember;
import com.telrevio.healthy.club.implement.Manager.DepartmentMoveManagerImpl;
import com.telrevio.healthy.club.utils.ClubUtil;

import java.util.List;

public class DepartmentMovePresentImpl {
    private DepartmentMoveManager departmentMoveManager;
    private ChangeDepartmentView changeDepartmentView;
    private long clubId;

    public DepartmentMovePresentImpl(long clubId, ChangeDepartmentView changeDepartmentView) {
        this.changeDepartmentView = changeDepartmentView;
        this.clubId = clubId;
        departmentMoveManager = new DepartmentMoveManagerImpl();
    }

    public List<TB_ClubDepartmentList> getCacheData(long clubID) {
        return ClubUtil.getTB_ClubDepartmentListData(clubID);
    }

    public void startEditMemberDepartment(int departmentIdFrom, int departmentIdTo, long uid) {
        // The from and to department IDs and uid are passed through unchanged, together with the
        // clubId fixed at construction.
        departmentMoveManager.editMemberDepartment(clubId, departmentIdFrom, departmentIdTo, uid, mDepartmentMoveMemberListner);
    }
    /**
     * 服务器确认移动成员的结果后, 通知界面
     */
    private OkHttpPostDepartmentMoveMember.DepartmentMoveMemberListner mDepartmentMoveMemberListner = new OkHttpPostDepartmentMoveMember.DepartmentMoveMemberListner() {
        @Override
        public void onFailure(int errID) {
            changeDepartmentView.editMemberDepartment_Error();
        }

        @Override
        public void onResponse() {
            changeDepartmentView.editMemberDepartment_Success();
        }
    };
    /**
     * 请求重新从服务器获取数据并更新
     */
    public void startDownLaodNewDepartmentList(long clubID) {
        // This requests the club member list, not departments; 0 is the same first-page value that
        // MemberListPresentImpl sends on a pull-down refresh.
        departmentMoveManager.updateMemberListFrmNetwork(clubID, 0, mDloadClubMemberListListnerAuto);
    }
    private OkHttpGetDloadClubMemberList.DloadClubMemberListListner mDloadClubMemberListListnerAuto = new OkHttpGetDloadClubMemberList.DloadClubMemberListListner() {
        @Override
        public void onFailure(int errID) {
            changeDepartmentView.updateMemberListFrmNetwork_Error();
        }

        @Override
        public void onResponse(List<TB_ClubMemberList> resultData) {
            changeDepartmentView.updateMemberListFrmNetwork_Success();
        }
    };
}
