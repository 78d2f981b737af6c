/*
 * Asks the server to delete one department of a club and reports the result through
 * DeleteDepartmentListner. run() wraps the club and department ids in DeleteDepartmentParams and
 * sends them through OkHttpPost. It then turns the callback into two outcomes: a response code of
 * 0 becomes onResponse, and a nonzero code or a transport failure becomes onFailure. No local data
 * is changed here.
 */
package com.telrevio.healthy.club.NetworkTask;

import com.telrevio.healthy.club.bean.DeleteDepartmentParams;

public class OkHttpPostDeleteDepartment {
    private final String TAG = "OkHttpPostDeleteDepartment";
    private long clubId;
    private int departmentId;
    private DeleteDepartmentListner mDeleteDepartmentListner;
    public OkHttpPostDeleteDepartment(long clubId, int departmentId, DeleteDepartmentListner deleteDepartmentListner) {
        this.clubId = clubId;
        this.departmentId = departmentId;
        this.mDeleteDepartmentListner = deleteDepartmentListner;
    }

    public interface DeleteDepartmentListner{
        void onFailure(int errID);
        void onResponse();
    }

    public void run(){
        DeleteDepartmentParams deleteDepartmentParams = new DeleteDepartmentParams(clubId,departmentId);

        OkHttpPost okHttpost = new OkHttpPost("social/department/delete", deleteDepartmentParams, new OkHttpPost.OkHttpPostListener() {
            @Override
            public void onFailure(int errID) {
                // If no listener was given, a transport failure is dropped without any callback.
                if(mDeleteDepartmentListner != null){
                    mDeleteDepartmentListner.onFailure(errID);
                }
            }
            @Override
            public void onResponse(int errID) {
                // Only code 0 counts as success; a code of 3, for example, reaches the caller as
                // onFailure(3).
                if(errID == 0){
                    mDeleteDepartmentListner.onResponse();
                }else {
                   mDeleteDepartmentListner.onFailure(errID);
                }
            }
        });
        okHttpost.sendPost();

    }
}
