/*
 * Connects a family-member view to AddFamilyMemberManager. Load and delete requests go to the
 * manager, which is built with this presenter as its callback, and the manager's callbacks become
 * view updates: the member list, hiding the loading indicator, or an error code.
 */
package com.telrevio.healthy.activity.account_relating.presenter;

import com.telrevio.healthy.activity.account_relating.contract.addFamilyMemberContract;
import com.telrevio.healthy.activity.account_relating.manager.AddFamilyMemberManager;
import com.telrevio.healthy.activity.account_relating.pojo.Member;

import java.util.List;

public class AddFamilyMemberPresenterImpl implements addFamilyMemberContract.AddFamilyMemberPresenter, addFamilyMemberContract.Callback {

    private addFamilyMemberContract.AddFamilyView view;
    /**
     * The manager is created as a field initializer with this presenter as its Callback, so it
     * already exists when the constructor assigns the view.
     */
    private AddFamilyMemberManager manager=new AddFamilyMemberManager(this);
    public AddFamilyMemberPresenterImpl(addFamilyMemberContract.AddFamilyView view) {
        this.view = view;
    }

    @Override
    public void loadData() {
        // The loading indicator shown here is hidden again by loadDataCallback or fail.
        manager.loadData();
        view.showLoading();
    }

    @Override
    public void loadGuestList() {
        manager.loadGuestList();
    }

    @Override
    public void loadDataCallback(List<Member> list) {
        // Only this callback checks the view for null before updating it.
        if(view!=null){
            view.showData(list);
            view.hideLoading();
        }
    }
    @Override
    public void applyCallback() {

    }

    @Override
    public void fail(int code) {
        view.hideLoading();
        view.showMsg(code);
    }

    @Override
    public void deleteRelation(long uid, long relative_uid, int role, String relation) {
        manager.deleteRelation(uid,relative_uid,role,relation);
    }
}
