/*
 * Department list refresh, renaming and adding for one club. Rename picks the department by the
 * int index idx. addDepartment has the same signature as in DepartmentManager, so one class can
 * implement both interfaces.
 */
package com.telrevio.healthy.club.Interface.Manager;

import com.telrevio.healthy.club.NetworkTask.OkHttpGetDloadDepartmentList;
import com.telrevio.healthy.club.NetworkTask.OkHttpPostAddDepartment;
import com.telrevio.healthy.club.NetworkTask.OkHttpPostEditDepartmentName;

public interface EditDepartmentManager {
    void updateDepartmentList(long cid, OkHttpGetDloadDepartmentList.DloadDepartmentListListener listener);
    void editDepartmentName(long cid,int idx,String newName, OkHttpPostEditDepartmentName.EditDepartmentNameListner listListner);
    void addDepartment(long clubID, String newName, OkHttpPostAddDepartment.AddDepartmentListner listListner);
}
