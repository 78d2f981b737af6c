/*
 * Department screen callbacks grouped by action. Download, delete and add each report success or
 * error. Delete and add also have their own updateDepartmentListAfter callback, and download and
 * delete each have a wait dialog.
 */
package com.telrevio.healthy.club.Interface.View;

public interface DepartmentManagerView {
    void showDoanLoadDepartmentWaitDlg();
    void downLoadDepartmentListSuccess();
    void downLoadDepartmentListError();

    void showDeleteDepartmentWaitDlg();
    void deleteDepartmentSuccess();
    void deleteDepartmentError();
    void updateDepartmentListAfterDelete();

    void addDepartmentSuccess();
    void addDepartmentError();
    void updateDepartmentListAfterAdd();
}
