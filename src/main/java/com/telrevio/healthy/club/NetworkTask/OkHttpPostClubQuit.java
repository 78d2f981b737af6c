/*
 * Asks the server to take a user out of a club and, once the server accepts, clears this device's
 * record of that membership before telling the caller. The constructor only stores the club,
 * department and user ids, the listener and a Context. run() packs the ids into ClubQuitParams and
 * hands them to OkHttpPost. Its callback either forwards a transport failure or checks the
 * returned code. Only a code of 0 removes the "isClubMember" preference and the TB_ClubMyList rows
 * for this uid.
 */
package com.telrevio.healthy.club.NetworkTask;

import android.content.Context;

import com.telrevio.healthy.SQLiteTable.club.TB_ClubMyList;
import com.telrevio.healthy.club.bean.ClubQuitParams;
import com.telrevio.healthy.util.LogUtil;
import com.telrevio.healthy.util.PrefUtil;
import com.socks.library.KLog;

import org.litepal.crud.DataSupport;

public class OkHttpPostClubQuit {
    private final String TAG = "OkHttpPostClubQuit";

    private long clubId;
    private int departmentId;
    private long uid;
    private ClubQuitListner mClubQuitListner;
    /**
     * Used only on the success path, where PrefUtil.remove needs it.
     */
    private Context context;
    public OkHttpPostClubQuit(long clubId, int departmentId, long uid, ClubQuitListner clubQuitListner, Context context) {
        this.clubId = clubId;
        this.departmentId = departmentId;
        this.uid = uid;

        mClubQuitListner = clubQuitListner;
        this.context = context;
    }

    public interface ClubQuitListner{
        void onFailure(int errID);
        void onResponse();
    }

    /**
     * Each call builds a fresh request from the current field values, so calling it twice sends
     * the quit request twice.
     */
    public void run(){
        ClubQuitParams clubQuitParams = new ClubQuitParams(clubId,departmentId,uid);
        OkHttpPost okHttpPost = new OkHttpPost("social/club/quit",clubQuitParams, new OkHttpPost.OkHttpPostListener() {
            @Override
            public void onFailure(int errID) {
                if(mClubQuitListner != null){
                    mClubQuitListner.onFailure(errID);
                }
            }

            @Override
            public void onResponse(int errID) {
                // Only code 0 counts as success. Any other code goes to onFailure with that code,
                // so the caller gets server rejections and transport failures through the same
                // method.
                if(errID == 0){
                    LogUtil.e("退出俱乐部成功!");


                    PrefUtil.remove(context,"isClubMember");
                    LogUtil.d(TAG,"deleteAll");
                    // The uid is turned into a string to bind the "UID=?" placeholder, so uid 42
                    // binds "42". The returned count of deleted rows is only logged.
                    int deleteAllLine = DataSupport.deleteAll(TB_ClubMyList.class, "UID=?", ""+uid);
                    KLog.i("删除本地保存："+deleteAllLine);

                    // The listener is called only after the preference and the local rows are
                    // gone, so a caller that reloads right away already sees the membership
                    // cleared.
                    mClubQuitListner.onResponse();
                }else{
                    mClubQuitListner.onFailure(errID);
                }
            }

        });
        okHttpPost.sendPost();

    }
}
