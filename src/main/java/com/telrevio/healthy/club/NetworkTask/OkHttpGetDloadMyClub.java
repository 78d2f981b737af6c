/*
 * Fetches company info for a given company id over GET and reports only whether the reply could be
 * parsed. run sends the request through OkHttpGet, and a transport failure's code is forwarded as
 * is. A reply is handed to DownLoadMyClubListJsonParse, and success is signalled with no data.
 */
package com.telrevio.healthy.club.NetworkTask;

import com.telrevio.healthy.club.bean.MyClubParams;
import com.telrevio.healthy.club.json.DownLoadMyClubListJsonParse;
import com.telrevio.healthy.util.LogUtil;

public class OkHttpGetDloadMyClub {
    private final String TAG  = "OkHttpGetDloadMyClub";

    private HttpGetDloadMyClubListener mHttpGetDloadMyClubListener;
    private long companyid;

    public OkHttpGetDloadMyClub(long companyid, HttpGetDloadMyClubListener httpGetDloadMyClubListener){
        mHttpGetDloadMyClubListener=httpGetDloadMyClubListener;
        this.companyid=companyid;
    }

    public void run(){
        OkHttpGet okHttpGet= new OkHttpGet("social/company/info", new MyClubParams(companyid), new OkHttpGet.OkHttpGetListener() {
            @Override
            public void onFailure(int errID) {
                LogUtil.d(TAG,"onFailure");
                if(mHttpGetDloadMyClubListener!=null)
                    mHttpGetDloadMyClubListener.onFailure(errID);
            }

            @Override
            public void onResponse(String response) {
                LogUtil.d(TAG,"onResponse");
                try{
                    DownLoadMyClubListJsonParse downLoadMyClubListJsonParse= new DownLoadMyClubListJsonParse();
                    // The value returned by parse is not looked at, so any reply that parses
                    // without throwing counts as success, whatever code the server sent.
                    downLoadMyClubListJsonParse.parse(response);
                    LogUtil.d(TAG,"JsonParse parse ok");
                    if(mHttpGetDloadMyClubListener!=null)
                        mHttpGetDloadMyClubListener.onResponse();
                }catch (Exception e){
                    // Reached for a malformed reply, and also when the listener's onResponse
                    // throws, since that call is inside the try.
                    LogUtil.d(TAG,"JsonParse Exception:"+e.toString());
                    if(mHttpGetDloadMyClubListener!=null) {

                        mHttpGetDloadMyClubListener.onFailure(ClubTaskConstants.ErrorCode_JsonParse_Exception);
                    }
                }
            }
        });
        okHttpGet.sendGet();
    }

    public interface HttpGetDloadMyClubListener {
        void onFailure(int errID);
        void onResponse();
    }

}
