/*
 * Shows the signed-in user's family members in a swipeable list. A swipe delete drops a relation,
 * a tap opens a detail screen, and the add button opens a search screen. The presenter is created
 * in initData with this activity as its view; it loads members and reports back through showData
 * and showMsg. Both of those rewrite the shared members list that the adapter draws. After each
 * load or successful delete, the relative uids of members with status 2 are posted on the
 * EventBus.
 */
package com.telrevio.healthy.activity.account_relating.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;

import com.telrevio.healthy.R;
import com.telrevio.healthy.activity.account_relating.adapter.MemberAdapter;
import com.telrevio.healthy.activity.account_relating.contract.addFamilyMemberContract;
import com.telrevio.healthy.activity.account_relating.pojo.Member;
import com.telrevio.healthy.activity.account_relating.presenter.AddFamilyMemberPresenterImpl;
import com.telrevio.healthy.activity.common.BaseActivity;
import com.telrevio.healthy.gps_4.eventbus.HomeMoveUpdateHealthyScore;
import com.telrevio.healthy.util.Utils;
import com.telrevio.healthy.widgets.dialog.LoadingDialog;
import com.telrevio.healthy.widgets.iosStyle.SwipeMenu;
import com.telrevio.healthy.widgets.iosStyle.SwipeMenuCreator;
import com.telrevio.healthy.widgets.iosStyle.SwipeMenuItem;
import com.telrevio.healthy.widgets.iosStyle.SwipeMenuListView;
import com.socks.library.KLog;

import de.greenrobot.event.EventBus;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AddFamilyAccountActivity extends BaseActivity implements addFamilyMemberContract.AddFamilyView, View.OnClickListener {
    private Context mContext;
    private addFamilyMemberContract.AddFamilyMemberPresenter presenter;
    Button add;
    SwipeMenuListView listview;
    private List<Member> members = new ArrayList<>();
    private MemberAdapter adapter;
    private LoadingDialog progressDialog;
    /**
     * Member last acted on from the swipe menu; showMsg(0) removes this exact object, so it has to
     * stay set until the presenter answers.
     */
    Member item;

    public int position;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_family_account);
        mContext = this;
        setTitleText(R.string.title_add_account);
        setLeftBackTo();
        initView();
        initData();
    }

    private void initView() {
        add = (Button) findViewById(R.id.add_account);
        listview = (SwipeMenuListView) findViewById(R.id.family_members);
        add.setOnClickListener(this);
        // Each row gets a single red delete button 90 dp wide; as the only menu item it reaches
        // onMenuItemClick as index 0.
        SwipeMenuCreator creator = new SwipeMenuCreator() {
            @Override
            public void create(SwipeMenu menu) {
                SwipeMenuItem deleteItem = new SwipeMenuItem(
                        mContext.getApplicationContext());
                deleteItem.setBackground(new ColorDrawable(Color.rgb(0xF9,
                        0x3F, 0x25)));
                // set item width
                deleteItem.setWidth(Utils.dip2px(mContext, 90));
                // set a icon
                deleteItem.setIcon(R.drawable.ic_delete);
                // add to menu
                menu.addMenuItem(deleteItem);

            }
        };
        // set creator
        listview.setMenuCreator(creator);
        listview.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public void onMenuItemClick(int position, SwipeMenu menu, int index) {
                item = members.get(position);
                switch (index) {
                    case 0:
                        // Status 1 rows send "reject" and status 2 rows send "remove"; any other
                        // status sends nothing. The third argument here is 1, where
                        // DeleteRelationActivity passes 2 for the same call.
                        if (item.getStatue() == 1) {
                            presenter.deleteRelation(item.getUid(), item.getRelative_uid(), 1, "reject");
                        } else if (item.getStatue() == 2) {
                            presenter.deleteRelation(item.getUid(), item.getRelative_uid(), 1, "remove");
                        }
                        break;
                }
            }
        });
        listview.setOnOpenOrCloseListener(new SwipeMenuListView.OpenOrCloseListener() {
            @Override
            public void isOpen(boolean b) {

            }
        });
    }

    private void initData() {
        presenter = new AddFamilyMemberPresenterImpl(this);
        // The adapter wraps the same members list object, so showData refills that list in place
        // instead of replacing it.
        presenter.loadData();
        adapter = new MemberAdapter(mContext, members);
        listview.setAdapter(adapter);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent(mContext, FamilyAccountSettingActivity.class);
                // Member is cast to Serializable for the "msg" extra that
                // FamilyAccountSettingActivity reads back in initView.
                intent.putExtra("msg", ((Serializable) members.get(i)));
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void showData(List<Member> list) {
        members.clear();
        members.addAll(list);
        // The uid broadcast goes out from the freshly copied list before the adapter redraws.
        changeRelationUsers(members);
        adapter.notifyDataSetChanged();

    }

    /**
     * Joins the relative uids of status 2 members with commas and posts them under
     * "updaterelation". For example, relative uids 7 (status 2), 8 (status 1) and 9 (status 2)
     * give "7,9,", trailing comma included. An empty list still posts an empty string, while a
     * null list posts nothing.
     */
    private void changeRelationUsers(List<Member> members) {
        if (members != null) {
            KLog.e("members " + members);
            StringBuilder stringBuilder = new StringBuilder();
            if (members.size() > 0) {
                for (Member member : members) {
                    if (member.getStatue() == 2) {
                        stringBuilder.append(member.getRelative_uid() + ",");
                    }
                }
            }
            EventBus.getDefault().post(new HomeMoveUpdateHealthyScore("updaterelation", stringBuilder.toString()));
        }

    }

    @Override
    public void showMsg(int type) {
        // Code 0 means the delete for item went through, so that member is removed and the uid
        // list is posted again; 10404 empties the list but posts nothing.
        switch (type) {
            case 0:
                members.remove(item);
                changeRelationUsers(members);
                adapter.notifyDataSetChanged();
                break;
            case 10404:
                members.clear();
                adapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }



    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.add_account:
                Intent intent = new Intent(mContext, SearchAccountActivity.class);
                startActivity(intent);
                break;
        }
    }
}
