/*
 * Drives the weight-user picker: on create it registers with EventBus and loads the family members
 * into the view, and on destroy it unregisters. A tap either returns the member to the caller or,
 * in change mode, also stores it as the current weight user and posts WeightUserChangeEvent.
 * Deleting removes the row through the view, and when the deleted member was the current one a
 * replacement is chosen from the remaining rows. Members added elsewhere arrive through
 * FamilyAddEvent while the presenter is registered.
 */
package com.telrevio.healthy.activity.weight.presenter;

import android.content.Context;

import com.telrevio.healthy.SQLiteTable.TB_Family;
import com.telrevio.healthy.activity.weight.WeightUserContract;
import com.telrevio.healthy.activity.weight.common.SimplePresenter;
import com.telrevio.healthy.activity.weight.model.UserDataServer;
import com.telrevio.healthy.activity.weight.model.WeightUserConfig;
import com.telrevio.healthy.activity.weight.view.WeightUserActivity;
import com.telrevio.healthy.moldel.FamilyAddEvent;
import com.telrevio.healthy.moldel.WeightUserChangeEvent;

import de.greenrobot.event.EventBus;

import java.util.List;

public class WeightUserPresenter extends SimplePresenter implements WeightUserContract.Presenter {
    private final WeightUserContract.View mUserView;

    public WeightUserPresenter(Context context, WeightUserContract.View baseView) {
        super(context, baseView);
        mUserView = baseView;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Registration lets FamilyAddEvent reach onEventMainThread; it is undone in onDestroy so
        // the bus stops delivering to this presenter once the screen ends.
        EventBus.getDefault().register(this);
        initData();
    }

    private void initData() {
        List<TB_Family> userList = UserDataServer.getUserList();
        mUserView.updateList(userList);
    }

    @Override
    public void processItemClick(List<TB_Family> dataList, int position, int type) {
        TB_Family tb_family = dataList.get(position);
        // In select-for-result mode WeightUserConfig is left untouched and no change event is
        // posted.
        if (type == WeightUserActivity.TYPE_SELECT_FOR_RESULT) {
            updateUserOnlyUi(position, tb_family);
        } else {
            updateUser(position, tb_family);
        }
    }

    private void updateUserOnlyUi(int position, TB_Family tbFamily) {
        // STATE_UPDATE tells the view to mark this item as current; STATE_REMOVE removes the row.
        mUserView.updatePosition(position, tbFamily, WeightUserContract.View.STATE_UPDATE);
        mUserView.setResultAndFinish(tbFamily);
    }

    private void updateUser(int position, TB_Family tbFamily) {
        // The member is saved before WeightUserChangeEvent is posted, so listeners that read
        // WeightUserConfig see the new user.
        WeightUserConfig.getInstance().setUserData(tbFamily);
        mUserView.updatePosition(position, tbFamily, WeightUserContract.View.STATE_UPDATE);
        EventBus.getDefault().post(new WeightUserChangeEvent());
        mUserView.setResultAndFinish(tbFamily);
    }

    @Override
    public void processItemDelete(List<TB_Family> dataList, int position) {
        TB_Family tb_family = dataList.get(position);
        //删除数据
        if (tb_family.getFamilyUid() == WeightUserConfig.getInstance().getUid()) {
            // This branch runs only for the member whose family uid equals the configured uid, the
            // one that needs a replacement after deletion.
            tb_family.delete();
            mUserView.updatePosition(position, null, WeightUserContract.View.STATE_REMOVE);
            // WeightUserActivity passes the same list that STATE_REMOVE removes from, so size
            // already excludes the deleted row; deleting index 1 of 4 rows leaves 3 to scan.
            int size = dataList.size();
            for (int i = 0; i < size; i++) {
                TB_Family tbFamily = dataList.get(i);
                if (tbFamily.getFamilyUid() == tbFamily.getUid()) {
                    // The first match becomes current; updateUser also finishes the screen, so the
                    // loop returns. If no row matches, the screen stays open with no new current
                    // user.
                    updateUser(i, tbFamily);
                    return;
                }
            }
            return;
        }
        tb_family.delete();
        mUserView.updatePosition(position, null, WeightUserContract.View.STATE_REMOVE);
    }

    public void onEventMainThread(FamilyAddEvent event) {
        int action = event.getAction();
        // Only action 3 adds a row; WeightUserActivity starts the member editor with that same
        // action value.
        if (action == 3) {
            TB_Family tbFamily = event.getTBFamily();
            mUserView.addData(tbFamily);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

}
