/*
 * Presenter that sends a request to join a club. It shows the view's wait dialog and hands the
 * club id, user id, reason and type to an ApplyforAddManagerImpl. The listener then closes the
 * dialog, either with the error id or by finishing the view.
 */
package com.telrevio.healthy.club.implement.Present;

import android.content.Context;

import com.telrevio.healthy.club.Interface.View.ApplyforAddView;
import com.telrevio.healthy.club.NetworkTask.OkHttpPostApplyforAdd;
import com.telrevio.healthy.club.implement.Manager.ApplyforAddManagerImpl;

public class ApplyforAddPresentImpl {
    private ApplyforAddView mApplyforAddView;
    private ApplyforAddManagerImpl mApplyforAddManagerImpl;

    public ApplyforAddPresentImpl(Context context, ApplyforAddView applyforAddView) {
        mApplyforAddView = applyforAddView;
        mApplyforAddManagerImpl = new ApplyforAddManagerImpl(context);
    }

    ////////////////////////////////////////////////////////////////发送申请加入请求
    public void sendApplyforAdd(long clubID, long uid,String reason, int type) {
        // Shown before the request is sent, so the dialog is already open when either listener
        // path hides it.
        mApplyforAddView.showWaitDlg();
        mApplyforAddManagerImpl.sendApplyforAdd(clubID, uid,reason, mApplyforAddListner, type);
    }

    private OkHttpPostApplyforAdd.ApplyforAddListner mApplyforAddListner = new OkHttpPostApplyforAdd.ApplyforAddListner() {
        @Override
        public void onFailure(int errID) {
            mApplyforAddView.hideWaitDlgAndErr(errID);
        }

        @Override
        public void onResponse() {
            mApplyforAddView.hideWaitDlgAndFinish();
        }
    };

}
