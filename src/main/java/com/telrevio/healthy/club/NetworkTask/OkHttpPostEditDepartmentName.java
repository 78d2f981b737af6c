/*
 * Renames a department of a club on the server. The constructor stores the club id, department id,
 * new name and listener. run() builds EditDepartmentNameParams and sends them through OkHttpPost.
 * A response code of 0 becomes onResponse; a nonzero code or a transport failure becomes onFailure
 * with that code.
 */
package com.telrevio.healthy.club.NetworkTask;

import com.telrevio.healthy.club.bean.EditDepartmentNameParams;

public class OkHttpPostEditDepartmentName {
    private long clubId;
    private int departmentId;
    private String departmentName;
    private EditDepartmentNameListner mEditDepartmentNameListner;

    public OkHttpPostEditDepartmentName(long clubId, int departmentId, String departmentName, EditDepartmentNameListner editDepartmentNameListner) {
        this.clubId = clubId;
        this.departmentId = departmentId;
        this.departmentName = departmentName;
        mEditDepartmentNameListner = editDepartmentNameListner;
    }

    public interface EditDepartmentNameListner{
        void onFailure(int errID);
        void onResponse();
    }

    public void run(){
        // The fourth argument is always an empty string here, so every rename sends that field
        // empty. What the field holds is defined by EditDepartmentNameParams.
        EditDepartmentNameParams editDepartmentNameParams = new EditDepartmentNameParams(clubId,departmentId,departmentName,"");
        OkHttpPost okHttpPost = new OkHttpPost("social/department/update",editDepartmentNameParams, new OkHttpPost.OkHttpPostListener() {
            @Override
            public void onFailure(int errID) {
                // If no listener was given, a transport failure is dropped without any callback.
                if(mEditDepartmentNameListner != null){
                    mEditDepartmentNameListner.onFailure(errID);
                }
            }

            @Override
            public void onResponse(int errID) {
                // Only code 0 means the rename was accepted; any other code goes to onFailure
                // unchanged.
                if(errID == 0){
                    mEditDepartmentNameListner.onResponse();
                }else {
                    mEditDepartmentNameListner.onFailure(errID);
                }
            }
        });
        okHttpPost.sendPost();
    }
}
