/*
 * Success and error callbacks for loading the member list and for moving a member to another
 * department.
 */
package com.telrevio.healthy.club.Interface.View;

public interface ChangeDepartmentView {
    void updateMemberListFrmNetwork_Success();
    void updateMemberListFrmNetwork_Error();

    void editMemberDepartment_Success();
    void editMemberDepartment_Error();
}
