/*
 * Asks the server how many employees a department of a company has and hands the number to a
 * listener. run sends the company and department ids via OkHttpGet, then reads retCode and count
 * straight from the reply with org.json, and maps every outcome to one of the two listener calls.
 * Unlike the sibling tasks, every callback path here calls the listener without a null check, so a
 * listener is required.
 */
package com.telrevio.healthy.club.NetworkTask;

import com.telrevio.healthy.club.bean.EmployeeCountParam;
import com.telrevio.healthy.util.LogUtil;

import org.json.JSONObject;

public class OkHttpGetEmployofDepartment {
    private final String TAG = "OkHttpGetEmployofDepartment";
    private long companyid;
    private long departmentid;
    private GetEmployofDepartmentListner mGetEmployofDepartmentListner;

    public OkHttpGetEmployofDepartment(long companyid,long departmentid,GetEmployofDepartmentListner mGetEmployofDepartmentListner){
        this.companyid=companyid;
        this.departmentid=departmentid;
        this.mGetEmployofDepartmentListner=mGetEmployofDepartmentListner;
    }
    public void run(){
        OkHttpGet okHttpGet = new OkHttpGet("social/department/count", new EmployeeCountParam(companyid,departmentid), new OkHttpGet.OkHttpGetListener() {
            @Override
            public void onFailure(int errID) {
                // A transport failure is logged and passed on to the listener.
                LogUtil.d(TAG, "onFailure");
                mGetEmployofDepartmentListner.onFailure(errID);
            }

            @Override
            public void onResponse(String response) {
                LogUtil.d(TAG, "onResponse");
                try{
                    LogUtil.i("employ count="+response);
                    // Example: {"retCode":0,"count":12} gives onResponse(12), and {"retCode":5}
                    // gives onFailure(5); retCode 0 with no count makes getInt throw, which lands
                    // in the catch.
                    JSONObject jsonObject=new JSONObject(response);
                    int retcode=jsonObject.getInt("retCode");
                    // "count" is read only when retCode is 0. Any other retCode is passed to
                    // onFailure; a parse exception as ErrorCode_JsonParse_Exception.
                    if(retcode==0){
                        int count=jsonObject.getInt("count");
                        mGetEmployofDepartmentListner.onResponse(count);
                    }else{
                        mGetEmployofDepartmentListner.onFailure(retcode);
                    }
                }catch (Exception e){
                    LogUtil.d(TAG,"JsonParse Exception:"+e.toString());
                    // Also hit when the listener's onResponse throws, since it is called inside
                    // the try.
                    mGetEmployofDepartmentListner.onFailure(ClubTaskConstants.ErrorCode_JsonParse_Exception);
                }
            }
        });
        okHttpGet.sendGet();
    }
    public interface GetEmployofDepartmentListner{
        void onResponse(int count);
        void onFailure(int errID);
    }
}
