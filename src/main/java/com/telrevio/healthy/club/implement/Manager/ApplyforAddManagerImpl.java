/*
 * Sends a request to join a club: sendApplyforAdd wraps the club, department, introduction text,
 * listener and num into one post task and runs it at once. The constructor only stores the given
 * Context.
 */
package com.telrevio.healthy.club.implement.Manager;

import android.content.Context;

import com.telrevio.healthy.club.NetworkTask.OkHttpPostApplyforAdd;

public class ApplyforAddManagerImpl {
    private Context mContext;

    public ApplyforAddManagerImpl(Context context) {
        this.mContext = context;
    }

    public void sendApplyforAdd(long clubID,long department,String introduce, OkHttpPostApplyforAdd.ApplyforAddListner applyforAddListner,int num){
        OkHttpPostApplyforAdd okHttpPostApplyforAdd = new OkHttpPostApplyforAdd(clubID,department,introduce,applyforAddListner,num);
        okHttpPostApplyforAdd.run();
    };
}
