/*
 * Renames a department, adds a department and refreshes the department list for
 * EditDepartmentView, each through EditDepartmentManagerImpl with a listener field created once
 * per presenter. Saving and adding both show the same waiting dialog before their request and
 * report success and error separately. The list refresh reports only that it ended, not its
 * result.
 */
package com.telrevio.healthy.club.implement.Present;

import android.content.Context;

import com.telrevio.healthy.club.Interface.Manager.EditDepartmentManager;
import com.telrevio.healthy.club.Interface.View.EditDepartmentView;
import com.telrevio.healthy.club.NetworkTask.OkHttpGetDloadDepartmentList;
import com.telrevio.healthy.club.NetworkTask.OkHttpPostAddDepartment;
import com.telrevio.healthy.club.NetworkTask.OkHttpPostEditDepartmentName;
import com.telrevio.healthy.club.implement.Manager.EditDepartmentManagerImpl;

public class EditDepartmentPresentImpl {
    private Context mContext;
    private EditDepartmentView mEditDepartmentView;
    private EditDepartmentManager mEditDepartmentManager;

    public EditDepartmentPresentImpl(Context context,EditDepartmentView editDepartmentView){
        mContext=context;
        mEditDepartmentView=editDepartmentView;
        mEditDepartmentManager=new EditDepartmentManagerImpl();
    }

    public void startSaveDepartmentName(long clubId,int departmentId,String departmentName){
        // The dialog comes first, and both branches of mEditDepartmentNameListner call the view
        // with the result.
        mEditDepartmentView.onShowSaveWatingDlg();
        mEditDepartmentManager.editDepartmentName(clubId,departmentId,departmentName,mEditDepartmentNameListner);
    }

    private OkHttpPostEditDepartmentName.EditDepartmentNameListner mEditDepartmentNameListner=new OkHttpPostEditDepartmentName.EditDepartmentNameListner() {
        @Override
        public void onFailure(int errID) {
            mEditDepartmentView.onSaveDepartmentError();
        }

        @Override
        public void onResponse() {
            mEditDepartmentView.onSaveDepartmentSuccess();
        }
    };

    public void startUpdateDepartmentList(long clubId){
        mEditDepartmentManager.updateDepartmentList(clubId,mDloadDepartmentListListener);
    }

    private OkHttpGetDloadDepartmentList.DloadDepartmentListListener mDloadDepartmentListListener=new OkHttpGetDloadDepartmentList.DloadDepartmentListListener() {
        // Failure and success both call onFinishUpdateDepartmentList, so the view cannot tell
        // whether the list was refreshed, only that the request ended.
        @Override
        public void onFailure(int errID) {
            mEditDepartmentView.onFinishUpdateDepartmentList();
        }

        @Override
        public void onResponse() {
            mEditDepartmentView.onFinishUpdateDepartmentList();
        }
    };

    public void startAddDepartment(long clubID,String departmentName){
        // Same wait dialog as a rename, but the outcome arrives on addDepartmentSuccess or
        // addDepartmentError instead.
        mEditDepartmentView.onShowSaveWatingDlg();
        mEditDepartmentManager.addDepartment(clubID,departmentName,mAddDepartmentListner);
    }

    private OkHttpPostAddDepartment.AddDepartmentListner mAddDepartmentListner=new OkHttpPostAddDepartment.AddDepartmentListner() {
        @Override
        public void onFailure(int errID) {
            mEditDepartmentView.addDepartmentError();
        }

        @Override
        public void onResponse() {
            mEditDepartmentView.addDepartmentSuccess();
        }
    };
}
