/*
 * Requests a club's department list over GET and turns the outcome into a two-way callback. run
 * builds an OkHttpGet for the department-list action with the stored club id and sends it. The
 * reply string goes to DownLoadDepartmentListJsonParse, and the code it returns picks the outcome:
 * 0 means onResponse, and anything else is passed to onFailure. Any exception during parsing
 * becomes ErrorCode_JsonParse_Exception. The listener hears of success without any data.
 */
package com.telrevio.healthy.club.NetworkTask;

import com.telrevio.healthy.club.bean.DepartmentListParams;
import com.telrevio.healthy.club.json.DownLoadDepartmentListJsonParse;
import com.telrevio.healthy.util.LogUtil;

public class OkHttpGetDloadDepartmentList {
    private String  TAG  = "OkHttpGetDloadDepartmentList";

    private long clubId;
    /**
     * May be null; every callback site checks it, so with a null listener the request still fires
     * but no one is told.
     */
    private DloadDepartmentListListener mDloadDepartmentListListener;
    public OkHttpGetDloadDepartmentList(long clubId, DloadDepartmentListListener dloadDepartmentListListener){
        this.clubId = clubId;
        this.mDloadDepartmentListListener = dloadDepartmentListListener;
    }

    public void run(){
        OkHttpGet okHttpGet= new OkHttpGet("social/department/list", new DepartmentListParams(clubId), new OkHttpGet.OkHttpGetListener() {
            @Override
            public void onFailure(int errID) {
                LogUtil.d(TAG,"onFailure");
                if(mDloadDepartmentListListener!=null)
                    mDloadDepartmentListListener.onFailure(errID);
            }

            @Override
            public void onResponse(String response) {
                LogUtil.d(TAG,"onResponse");
                // The listener calls sit inside the try, so an exception thrown by the listener's
                // own onResponse is also caught and reported to onFailure as a parse error.
                try{
                    DownLoadDepartmentListJsonParse downLoadDepartmentListJsonParse= new DownLoadDepartmentListJsonParse();
                    int errorid=downLoadDepartmentListJsonParse.parse(response);
                    LogUtil.d(TAG,"JsonParse parse ok");
                    if(mDloadDepartmentListListener!=null) {
                        if (errorid == 0)
                            mDloadDepartmentListListener.onResponse();
                        else
                            mDloadDepartmentListListener.onFailure(errorid);
                    }
                }catch (Exception e){
                    LogUtil.d(TAG,"JsonParse Exception:"+e.toString());
                    if(mDloadDepartmentListListener!=null) {
                        mDloadDepartmentListListener.onFailure(ClubTaskConstants.ErrorCode_JsonParse_Exception);
                    }
                }
            }
        });
        okHttpGet.sendGet();
    }

    public interface DloadDepartmentListListener{
        void onFailure(int errID);
        void onResponse();
    }
}
