/*
 * Callbacks for saving a department edit behind a wait dialog, for finishing a list refresh, and
 * for adding a department.
 */
package com.telrevio.healthy.club.Interface.View;

public interface EditDepartmentView {
    void onShowSaveWatingDlg();
    void onSaveDepartmentError();
    void onSaveDepartmentSuccess();
    void onFinishUpdateDepartmentList();

    void addDepartmentSuccess();
    void addDepartmentError();


}
