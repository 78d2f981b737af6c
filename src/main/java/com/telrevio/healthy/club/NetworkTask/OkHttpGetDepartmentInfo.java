/*
 * Looks up a department's name and writes it into a cached club member record. run requests
 * department info using cludId and departmentId; memberId is not sent and is used only to pick the
 * record to edit. On retCode 0 it reads department.department_name, passes it with cludId and
 * memberId to ClubUtil.editMenberInfo, and then calls onResponse.
 */
package com.telrevio.healthy.club.NetworkTask;

import com.telrevio.healthy.club.bean.DepartmentInfoParam;
import com.telrevio.healthy.club.utils.ClubUtil;
import com.telrevio.healthy.util.LogUtil;

import org.json.JSONObject;

public class OkHttpGetDepartmentInfo {
	
    /**
     * Log lines from this class appear under the tag "OkHttpGetUserInfo", not this class's name.
     */
    private final String TAG = "OkHttpGetUserInfo";
    private long cludId;
    private long departmentId;
    private long memberId;
    private GetDepartmentInfoListner mGetDepartmentInfoListner = null;
    
    public interface GetDepartmentInfoListner {
		void onFailure(int errID);
		void onResponse();
	}
    public OkHttpGetDepartmentInfo(long cludId, long departmentId, long memberId, 
    		GetDepartmentInfoListner mGetDepartmentInfoListner) {
    	this.cludId = cludId;
    	this.departmentId = departmentId;
    	this.memberId = memberId;
    	this.mGetDepartmentInfoListner = mGetDepartmentInfoListner;
    }

    public void run() {
		OkHttpGet okHttpGet = new OkHttpGet(ClubTaskConstants.Club_Department_Info,
				new DepartmentInfoParam(cludId, departmentId),
				new OkHttpGet.OkHttpGetListener() {
					
					@Override
					public void onResponse(String strResponse) {
						LogUtil.d(TAG, "onResponse");
						try {
							JSONObject jsonObject = new JSONObject(strResponse);
							int retCode = jsonObject.getInt("retCode");
							// Only retCode 0 updates the member. Other values, and a body that does not
							// parse, go to onFailure. The listener is called without a null check, so it
							// must be non-null.
							if (retCode == 0) {
								// A missing "department" object or "department_name" string throws
								// a JSONException, which the catch reports as
								// ErrorCode_JsonParse_Exception.
								JSONObject department = jsonObject.getJSONObject("department");	
								String department_name = department.getString("department_name");
								// The record is edited before onResponse, so the listener sees the
								// stored name. If the edit throws, the listener gets onFailure
								// instead.
								ClubUtil.editMenberInfo(cludId, memberId, department_name);
								mGetDepartmentInfoListner.onResponse();
							} else {
								mGetDepartmentInfoListner.onFailure(retCode);
							}
						} catch (Exception e) {
							LogUtil.d(TAG, "JsonParse Exception:" + e.toString());
							// An exception from the listener's own onResponse is also caught here,
							// so the listener can receive onFailure after onResponse.
							mGetDepartmentInfoListner.onFailure(ClubTaskConstants.ErrorCode_JsonParse_Exception);
						}						
					}
					
					@Override
					public void onFailure(int errID) {
						LogUtil.d(TAG, "onFailure");
						mGetDepartmentInfoListner.onFailure(errID);
					}					
				}		
		);
		okHttpGet.sendGet();

	}

}
