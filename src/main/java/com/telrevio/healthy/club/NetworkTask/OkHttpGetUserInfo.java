/*
 * Loads a user's nickname and portrait URL over GET for a given uid. run sends only the uid, via
 * EmployeInfoParam, and reads retCode from the reply with org.json; on 0 it hands the two strings
 * to onResponse. A transport failure's code, a non-zero retCode, or any exception while reading
 * the reply reaches onFailure instead.
 */
package com.telrevio.healthy.club.NetworkTask;

import com.telrevio.healthy.club.bean.EmployeInfoParam;
import com.telrevio.healthy.util.LogUtil;

import org.json.JSONObject;

public class OkHttpGetUserInfo {
    private final String TAG = "OkHttpGetUserInfo";
    private long uid;
    private long cludId;

    /**
     * Checked for null on the transport-failure and exception paths.
     */
    private GetUserInfoListListner mGetUserInfoListListner;

    public OkHttpGetUserInfo(long uid,long cludId,GetUserInfoListListner mGetUserInfoListListner){
        this.uid=uid;
        this.cludId=cludId;
        this.mGetUserInfoListListner=mGetUserInfoListListner;
    }

    public void run(){
        OkHttpGet okHttpGet = new OkHttpGet("user/info", new EmployeInfoParam(uid), new OkHttpGet.OkHttpGetListener() {
            @Override
            public void onFailure(int errID) {
                LogUtil.d(TAG, "onFailure");
                if(mGetUserInfoListListner!=null)
                    mGetUserInfoListListner.onFailure(errID);
            }

            @Override
            public void onResponse(String response) {
                LogUtil.d(TAG, "onResponse");
                try{
                    LogUtil.e("employee Info="+response);
                   // Example: {"retCode":0,"nickname":"nick","portrait_url":"p.png"} gives
                   // onResponse("nick","p.png"); with retCode 0 but no portrait_url, getString
                   // throws and onFailure gets ErrorCode_JsonParse_Exception.
                   JSONObject jsonObject=new JSONObject(response);
                    int errID=jsonObject.getInt("retCode");
                    // Both fields are read only when retCode is 0; any other retCode is
                    // reported as is, whether or not the fields are present.
                    // The listener is used here without a null check, so callers must supply one.
                    if(errID==0) {
                        String nickName=jsonObject.getString("nickname");
                        String portraitUrl=jsonObject.getString("portrait_url");
                        mGetUserInfoListListner.onResponse(nickName,portraitUrl);
                    } else
                        mGetUserInfoListListner.onFailure(errID);
                }catch (Exception e){
                    // An exception thrown by the listener's own onResponse also ends up here, so
                    // the listener can get onFailure after its onResponse has already started.
                    LogUtil.d(TAG,"JsonParse Exception:"+e.toString());
                    if(mGetUserInfoListListner!=null) {
                        mGetUserInfoListListner.onFailure(ClubTaskConstants.ErrorCode_JsonParse_Exception);
                    }
                }
            }
        });
        okHttpGet.sendGet();
    }

    public interface GetUserInfoListListner{
        void onResponse(String nikeName,String portraitURl);
        void onFailure(int errID);
    }
}
