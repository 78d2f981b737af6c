/*
 * Manages a club's departments: it lists them, adds one by name, and deletes one by id. Each
 * method wraps its arguments and listener in a new network task and runs it. A caller that wants a
 * fresh list after adding or deleting must call downLoadDepartmentList again itself.
 */
package com.telrevio.healthy.club.implement.Manager;

import com.telrevio.healthy.club.Interface.Manager.DepartmentManager;
import com.telrevio.healthy.club.NetworkTask.OkHttpGetDloadDepartmentList;
import com.telrevio.healthy.club.NetworkTask.OkHttpPostAddDepartment;
import com.telrevio.healthy.club.NetworkTask.OkHttpPostDeleteDepartment;

public class DepartmentManagerImpl implements DepartmentManager {
    @Override
    public void downLoadDepartmentList(long mClubId, OkHttpGetDloadDepartmentList.DloadDepartmentListListener dloadDepartmentListListener) {
       OkHttpGetDloadDepartmentList okHttpGetDloadDepartmentList = new OkHttpGetDloadDepartmentList(mClubId,dloadDepartmentListListener);
               okHttpGetDloadDepartmentList.run();
    }

    @Override
    public void addDepartment(long mClubId, String department, OkHttpPostAddDepartment.AddDepartmentListner addDepartmentListner) {
        OkHttpPostAddDepartment okHttpPostAddDepartment = new OkHttpPostAddDepartment(mClubId,department,addDepartmentListner);
                okHttpPostAddDepartment.run();
    }

    @Override
    public void deleteDepartment(long mClubId, int mDepartmentId, OkHttpPostDeleteDepartment.DeleteDepartmentListner deleteDepartmentListner) {
        // Departments are addressed by an int id here, while clubs use long ids.
        OkHttpPostDeleteDepartment okHttpPostDeleteDepartment = new OkHttpPostDeleteDepartment(mClubId,mDepartmentId,deleteDepartmentListner);
                okHttpPostDeleteDepartment.run();
    }
}
