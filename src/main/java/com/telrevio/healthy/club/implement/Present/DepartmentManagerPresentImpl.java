/*
 * Forwards department-list, add and delete actions for a club to DepartmentManagerImpl and turns
 * each outcome into a call on DepartmentManagerView. Each action has one listener field, created
 * with the presenter and reused by every call, so overlapping requests of the same kind report to
 * the same callbacks. Three entry points download the same department list and differ only in
 * their listener. The plain download shows a wait dialog and reports both outcomes, while the
 * after-add and after-delete refreshes report only success. Cached departments are read through
 * ClubUtil with no network call.
 */
package com.telrevio.healthy.club.implement.Present;

import android.content.Context;

import com.telrevio.healthy.SQLiteTable.club.TB_ClubDepartmentList;
import com.telrevio.healthy.club.Interface.View.DepartmentManagerView;
import com.telrevio.healthy.club.NetworkTask.OkHttpGetDloadDepartmentList;
import com.telrevio.healthy.club.NetworkTask.OkHttpPostAddDepartment;
import com.telrevio.healthy.club.NetworkTask.OkHttpPostDeleteDepartment;
import com.telrevio.healthy.club.implement.Manager.DepartmentManagerImpl;
import com.telrevio.healthy.club.utils.ClubUtil;

import java.util.List;

public class DepartmentManagerPresentImpl {
    private Context mContext;
    private DepartmentManagerView mDepartmentManagerView;
    private DepartmentManagerImpl mDepartmentManagerImpl;

    public DepartmentManagerPresentImpl(Context context, DepartmentManagerView departmentManagerView){
        mContext=context;
        mDepartmentManagerView=departmentManagerView;
        mDepartmentManagerImpl=new DepartmentManagerImpl();
    }

    public List<TB_ClubDepartmentList> getCacheData(long clubID){
        // Reads the stored department rows for clubID directly, without any request.
        return ClubUtil.getTB_ClubDepartmentListData(clubID);
    }

    //增加部门后,先获取部门列表,并刷新列表
    public void startUpdateDepartmentListAfterAdd(long clubID){
        mDepartmentManagerImpl.downLoadDepartmentList(clubID,mDloadDepartmentListListenerAfterAdd);
    }

    private OkHttpGetDloadDepartmentList.DloadDepartmentListListener mDloadDepartmentListListenerAfterAdd=new OkHttpGetDloadDepartmentList.DloadDepartmentListListener() {
        // A failed refresh is dropped: no view method is called, so the list already on screen
        // stays as it was.
        @Override
        public void onFailure(int errID) {

        }

        @Override
        public void onResponse() {
            mDepartmentManagerView.updateDepartmentListAfterAdd();
        }
    };

    //删除部门后,先获取部门列表,并刷新列表
    public void startUpdateDepartmentListAfterDelete(long clubID){
        mDepartmentManagerImpl.downLoadDepartmentList(clubID,mDloadDepartmentListListenerAfterDelete);
    }

    private OkHttpGetDloadDepartmentList.DloadDepartmentListListener mDloadDepartmentListListenerAfterDelete=new OkHttpGetDloadDepartmentList.DloadDepartmentListListener() {
        // As after an add, a failed refresh leaves the view untouched.
        @Override
        public void onFailure(int errID) {

        }

        @Override
        public void onResponse() {
            mDepartmentManagerView.updateDepartmentListAfterDelete();
        }
    };



    public void startDownLaodNewDepartmentList(long clubID){
        // The dialog appears before the request, and both outcomes of mDloadDepartmentListListener
        // call back into the view.
        mDepartmentManagerView.showDoanLoadDepartmentWaitDlg();
        mDepartmentManagerImpl.downLoadDepartmentList(clubID,mDloadDepartmentListListener);
    }

    private OkHttpGetDloadDepartmentList.DloadDepartmentListListener mDloadDepartmentListListener=new OkHttpGetDloadDepartmentList.DloadDepartmentListListener() {
        @Override
        public void onFailure(int errID) {
            mDepartmentManagerView.downLoadDepartmentListError();
        }

        @Override
        public void onResponse() {
            mDepartmentManagerView.downLoadDepartmentListSuccess();
        }
    };



    public void startAddDepartment(long clubID,String departmentName){
        // Unlike delete, no wait dialog is shown first; the view only hears addDepartmentSuccess
        // or addDepartmentError afterwards.
        mDepartmentManagerImpl.addDepartment(clubID,departmentName,mAddDepartmentListner);
    }

    private OkHttpPostAddDepartment.AddDepartmentListner mAddDepartmentListner=new OkHttpPostAddDepartment.AddDepartmentListner() {
        @Override
        public void onFailure(int errID) {
            mDepartmentManagerView.addDepartmentError();
        }

        @Override
        public void onResponse() {
            mDepartmentManagerView.addDepartmentSuccess();
        }
    };


    public void startDeleteDepartment(long clubID,int departmentID){
        // The dialog is shown before the request; the outcome arrives on deleteDepartmentSuccess
        // or deleteDepartmentError.
        mDepartmentManagerView.showDeleteDepartmentWaitDlg();
        mDepartmentManagerImpl.deleteDepartment(clubID,departmentID,mDeleteDepartmentListner);
    }

    private OkHttpPostDeleteDepartment.DeleteDepartmentListner mDeleteDepartmentListner=new OkHttpPostDeleteDepartment.DeleteDepartmentListner() {
        @Override
        public void onFailure(int errID) {
            mDepartmentManagerView.deleteDepartmentError();
        }

        @Override
        public void onResponse() {
            mDepartmentManagerView.deleteDepartmentSuccess();
        }
    };
}
