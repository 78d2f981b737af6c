/*
 * Creates a department with a given name in a club by posting the club id and name through
 * OkHttpPost, using the action string "social/company/info". Only retCode 0 counts as success; any
 * other code or a transport failure reaches onFailure.
 */
package com.telrevio.healthy.club.NetworkTask;

import com.telrevio.healthy.club.bean.AddDepartmentParams;

public class OkHttpPostAddDepartment {
    private final String TAG =  "OkHttpPostAddDepartment";
    private long clubId;
    private String departmentName;
    private AddDepartmentListner mAddDepartmentListner;

    public OkHttpPostAddDepartment(long clubId, String departmentName, AddDepartmentListner addDepartmentListner) {
        this.clubId = clubId;
        this.departmentName = departmentName;
        this.mAddDepartmentListner = addDepartmentListner;
    }

    public void run(){
        AddDepartmentParams addDepartmentParams=new AddDepartmentParams(clubId,departmentName);
        OkHttpPost okHttpPost=new OkHttpPost("social/company/info", addDepartmentParams, new OkHttpPost.OkHttpPostListener() {
            @Override
            public void onFailure(int errID) {
                if (mAddDepartmentListner!=null)
                    mAddDepartmentListner.onFailure(errID);
            }

            @Override
            public void onResponse(int errID) {
                // For example, retCode 0 gives onResponse and retCode 7 gives onFailure(7); this
                // path needs a non-null listener, because it is not checked.
                if (errID==0)
                    mAddDepartmentListner.onResponse();
                else
                    mAddDepartmentListner.onFailure(errID);
            }
        });
        okHttpPost.sendPost();
    }

    public interface AddDepartmentListner{
        void onFailure(int errID);
        void onResponse();
    }
}
