/*
 * Department administration for one club: download the list, delete a department and add one by
 * name. Delete picks the department by an int index, not by a long id, and reports through its own
 * listener type.
 */
package com.telrevio.healthy.club.Interface.Manager;

import com.telrevio.healthy.club.NetworkTask.OkHttpGetDloadDepartmentList;
import com.telrevio.healthy.club.NetworkTask.OkHttpPostAddDepartment;
import com.telrevio.healthy.club.NetworkTask.OkHttpPostDeleteDepartment;

public interface DepartmentManager {
    void downLoadDepartmentList(long cid, OkHttpGetDloadDepartmentList.DloadDepartmentListListener listListener);
    void deleteDepartment(long clubID, int depIndex, OkHttpPostDeleteDepartment.DeleteDepartmentListner listListner);
    void addDepartment(long clubID, String newName, OkHttpPostAddDepartment.AddDepartmentListner listListner);
}
