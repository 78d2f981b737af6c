/*
 * Lists guests in relation with the user and deletes the relation of whichever row is tapped. The
 * presenter loads them via loadGuestList and fills members through showData. It answers each
 * delete through showMsg(int), which removes the row remembered in position. The SearchView and
 * DeleteMemberAdapter.Listener callbacks implemented here are all empty.
 */
package com.telrevio.healthy.activity.account_relating.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.telrevio.healthy.R;
import com.telrevio.healthy.activity.account_relating.adapter.DeleteMemberAdapter;
import com.telrevio.healthy.activity.account_relating.contract.SearchMemberContract;
import com.telrevio.healthy.activity.account_relating.contract.addFamilyMemberContract;
import com.telrevio.healthy.activity.account_relating.pojo.FamilyApplyResponseWrapper;
import com.telrevio.healthy.activity.account_relating.pojo.Member;
import com.telrevio.healthy.activity.account_relating.pojo.MemberProfile;
import com.telrevio.healthy.activity.account_relating.presenter.AddFamilyMemberPresenterImpl;
import com.telrevio.healthy.activity.common.BaseActivity;
import com.telrevio.healthy.homepage_4.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class DeleteRelationActivity extends BaseActivity implements DeleteMemberAdapter.Listener, addFamilyMemberContract.AddFamilyView,SearchMemberContract.SearchView {
    private Context mContext;
    ListView listview;
    private List<Member> members = new ArrayList<>();
    private DeleteMemberAdapter adapter;
    private TextView noData;
    private addFamilyMemberContract.AddFamilyMemberPresenter presenter;
    /**
     * 10000 means no row has been tapped yet; showMsg removes a row only after a tap has replaced
     * it.
     */
    private int position = 10000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_delete_relation);
        mContext = this;
        setLeftBackTo();
        setTitleText(getString(R.string.relation_chmod));
        initView();
        initData();
    }


    private void initData() {
        // noData is looked up here, so showMsg(10404) depends on initData having run.
        noData = (TextView) findViewById(R.id.delete_no_data_msg);
        presenter = new AddFamilyMemberPresenterImpl(this);
        presenter.loadGuestList();
        adapter = new DeleteMemberAdapter(mContext, members, this);
        listview.setAdapter(adapter);
        adapter.notifyDataSetChanged();

    }

    public void initView() {
        listview = (ListView) findViewById(R.id.delete_relation);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, final int i, long l) {
                // The row index is stored for showMsg, which arrives after the presenter's reply.
                // Status 1 sends "reject" and status 2 sends "remove", with 2 as the third
                // argument where AddFamilyAccountActivity passes 1.
                position = i;
                if (members.get(i).getStatue() == 1) {
                    presenter.deleteRelation(members.get(i).getUid(), members.get(i).getRelative_uid(),2, "reject");
                } else if (members.get(i).getStatue() == 2) {
                    presenter.deleteRelation(members.get(i).getUid(), members.get(i).getRelative_uid(),2, "remove");
                }

            }
        });
    }




    @Override
    public void onClick() {

    }

    @Override
    public void showData(List<Member> list) {
        members.clear();
        members.addAll(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showProgressBar() {

    }

    @Override
    public void dismissProgressBar() {

    }

    @Override
    public void loadData(List<MemberProfile> list) {

    }

    @Override
    public void showMsg(int errorCode, FamilyApplyResponseWrapper retMag) {

    }

    @Override
    public void callbackData() {

    }

    @Override
    public void showMsg(int type) {
        switch (type) {
            case 0:
            case 10003:
                // Codes 0 and 10003 both mean the delete took effect. The size check skips removal
                // when the list has shrunk; for example, position 4 with 3 members left just
                // redraws and still shows the success toast.
                if (position!=10000&&members.size()>position){
                    members.remove(position);
                }
                adapter.notifyDataSetChanged();
                ToastUtil.showToast(getString(R.string.relation_delete_success));
                break;
            case 10404:
                noData.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }
}
