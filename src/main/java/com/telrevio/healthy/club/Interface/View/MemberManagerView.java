/*
 * Member management callbacks: list load, department move and delete each report success or error.
 * The pull-down refresh and pull-up paging pair also has its own callback for no more data.
 */
package com.telrevio.healthy.club.Interface.View;

public interface MemberManagerView {
    void updateMemberListFrmNetwork_Success();
    void updateMemberListFrmNetwork_Error();

    void editMemberDepartment_Success();
    void editMemberDepartment_Error();

    void deleteMember_Success();
    void deleteMember_Error();
    void downPullUpdateData_Success();
    void downPullUpdateData_Error();
    void upPullDLoadData_Success();
    void upPullDLoadData_Error();
    void upPullDLoadData_NoMoreData();
}
