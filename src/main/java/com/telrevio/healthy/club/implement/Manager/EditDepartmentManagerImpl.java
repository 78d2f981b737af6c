/*
 * Supports a department editing screen: it renames a department, reloads the club's department
 * list, and adds a department. It builds the same list and add tasks as DepartmentManagerImpl, so
 * both paths send identical requests for the same arguments. Every method creates a new task, runs
 * it, and reports only through the listener.
 */
package com.telrevio.healthy.club.implement.Manager;

import com.telrevio.healthy.club.Interface.Manager.EditDepartmentManager;
import com.telrevio.healthy.club.NetworkTask.OkHttpGetDloadDepartmentList;
import com.telrevio.healthy.club.NetworkTask.OkHttpPostAddDepartment;
import com.telrevio.healthy.club.NetworkTask.OkHttpPostEditDepartmentName;

public class EditDepartmentManagerImpl implements EditDepartmentManager {
    @Override
    public void editDepartmentName(long mClubId, int mDepartmentId,String newName, OkHttpPostEditDepartmentName.EditDepartmentNameListner editDepartmentNameListner) {
        // The new name is passed as given, and no length or blank check happens before the
        // request.
        OkHttpPostEditDepartmentName okHttpPostEditDepartmentName = new OkHttpPostEditDepartmentName(mClubId,mDepartmentId,newName,editDepartmentNameListner);
                okHttpPostEditDepartmentName.run();
    }

    @Override
    public void updateDepartmentList(long mClubId, OkHttpGetDloadDepartmentList.DloadDepartmentListListener dloadDepartmentListListner) {
        OkHttpGetDloadDepartmentList okHttpGetDloadDepartmentList = new OkHttpGetDloadDepartmentList(mClubId,dloadDepartmentListListner);
        okHttpGetDloadDepartmentList.run();
    }

    @Override
    public void addDepartment(long mClubId, String department, OkHttpPostAddDepartment.AddDepartmentListner addDepartmentListner) {
        OkHttpPostAddDepartment okHttpPostAddDepartment = new OkHttpPostAddDepartment(mClubId,department,addDepartmentListner);
        okHttpPostAddDepartment.run();
    }
}
