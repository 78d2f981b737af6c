/*
 * Join-status presenter for a family member. remark is the only request passed on to
 * JoinStatueManager, which receives this presenter as its SyncCallback. fail is the only callback
 * that reaches the view, by handing the error code to showMsg.
 */
package com.telrevio.healthy.activity.account_relating.presenter;

import com.telrevio.healthy.activity.account_relating.contract.FamilyMemberJoinStatueContract;
import com.telrevio.healthy.activity.account_relating.manager.JoinStatueManager;
import com.telrevio.healthy.network.reqpojo.RelationRemark;

public class JoinStatuePresenterImpl implements FamilyMemberJoinStatueContract.JoinStatuePresenter,FamilyMemberJoinStatueContract.SyncCallback {


    private FamilyMemberJoinStatueContract.JoinStatueView view;
    /**
     * The manager is built with this presenter as its callback before the constructor runs, so
     * manager results come back through the SyncCallback methods below.
     */
    private JoinStatueManager manager=new JoinStatueManager(this);
    public JoinStatuePresenterImpl(FamilyMemberJoinStatueContract.JoinStatueView view) {
        this.view = view;
    }

    @Override
    public void apply(long uid, long relative_uid) {

    }

    @Override
    public void agree(long uid, long relative_uid) {

    }

    @Override
    public void refuse(long uid, long relative_uid) {

    }

    @Override
    public void remark(RelationRemark remark, String path) {
        manager.remark(remark,path);
    }

    @Override
    public void applyCallback() {

    }

    @Override
    public void addSuccess() {

    }

    @Override
    public void refuseSuccess() {

    }

    @Override
    public void fail(int code) {
        // The code is passed straight to the view, which chooses the message to show.
        view.showMsg(code);
    }

    @Override
    public void remarkSeccess() {

    }

}
