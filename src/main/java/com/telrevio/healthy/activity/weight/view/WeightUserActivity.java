/*
 * Screen for choosing the weight user among family members. The launch intent's "type" extra
 * chooses between returning a choice and changing the current user, and that mode goes to both the
 * adapter and the presenter. Taps, deletes and new members go to WeightUserPresenter, which
 * answers through updateList, updatePosition and addData. setResultAndFinish returns the chosen
 * member under "data" and closes the screen. The add button opens MyFamilyEditerActivity, and the
 * new member comes back through the presenter's event handling.
 */
package com.telrevio.healthy.activity.weight.view;

import android.content.Intent;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;

import com.telrevio.healthy.R;
import com.telrevio.healthy.SQLiteTable.TB_Family;
import com.telrevio.healthy.activity.family.MyFamilyEditerActivity;
import com.telrevio.healthy.activity.weight.WeightUserContract;
import com.telrevio.healthy.activity.weight.adapter.WeightUserAdapter;
import com.telrevio.healthy.activity.weight.common.BaseMvpActivity;
import com.telrevio.healthy.activity.weight.common.BasePresenter;
import com.telrevio.healthy.activity.weight.presenter.WeightUserPresenter;
import com.telrevio.healthy.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity：用户界面
 */

public class WeightUserActivity extends BaseMvpActivity implements WeightUserContract.View {


    public static final String TYPE = "type";
    /**
     * Set by WeightAllDataPresenter when it opens this screen to pick the user of one record.
     */
    public static final int TYPE_SELECT_FOR_RESULT = 2;
    /**
     * Default mode when the intent has no "type" extra; in this mode a tap also makes the member
     * the current weight user.
     */
    public static final int TYPE_SELECT_FOR_CHANGE = 1;
    public static final int REQUEST_SELECT_USER = 123;
    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    @BindView(R.id.bt_add_user)
    Button mBtAddUser;
    private List<TB_Family> mDataList = new ArrayList<>();
    private WeightUserAdapter mUserAdapter;
    private int mType;
    private WeightUserContract.Presenter mUserPresenter;

    @Override
    public void initView() {
        Intent intent = getIntent();
        if (intent != null) {
            // Read before the adapter is built, so setType below receives the final mode.
            mType = intent.getIntExtra(TYPE, TYPE_SELECT_FOR_CHANGE);
        }
        setContentView(R.layout.activity_weight_user);
        setTitleText(R.string.weight_user);
        setLeftBackTo();
        //初始化RecycleView
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecycler.setLayoutManager(layoutManager);
        mUserAdapter = new WeightUserAdapter(mDataList);
        mRecycler.setAdapter(mUserAdapter);
        mRecycler.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        mUserAdapter.setType(mType);
    }

    @Override
    public void initListener() {
        //用户选择监听
        mUserAdapter.setOnItemClickListener(new WeightUserAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(WeightUserAdapter adapter, int position) {
                // mDataList is passed along, so the presenter indexes the same list the adapter
                // shows.
                mUserPresenter.processItemClick(mDataList, position,mType);
            }
        });
        //删除当前item用户
        mUserAdapter.setOnMenuClickListener(new WeightUserAdapter.OnMenuClickListener() {
            @Override
            public void onMenuClick(int position) {
                // The presenter removes the row through updatePosition with STATE_REMOVE.
                mUserPresenter.processItemDelete(mDataList, position);
            }
        });
        //添加家庭列表数据
        mBtAddUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(WeightUserActivity.this, MyFamilyEditerActivity.class);
                // The presenter adds a row only for a FamilyAddEvent with action 3, matching this
                // extra.
                intent.putExtra("action", 3);
                startActivity(intent);
            }
        });
    }

    @Nullable
    @Override
    protected BasePresenter getPresenter() {
        mUserPresenter = new WeightUserPresenter(this, this);

        return mUserPresenter;
    }

    @Override
    public void updateList(List<TB_Family> userList) {
        // Appends, so userList must not be null; the presenter calls this once from its onCreate.
        mDataList.addAll(userList);
        mUserAdapter.notifyDataSetChanged();
    }

    @Override
    public void updatePosition(int position, TB_Family tbFamily,int state) {
        // STATE_UPDATE marks tbFamily as current and redraws all rows. STATE_REMOVE removes the row
        // at position. Other values are ignored.
        switch (state){
            //更新UI
            case STATE_UPDATE:
                LogUtil.d_no("position : " + position);
                // Every row is rebound because the row marked before also has to change.
                mUserAdapter.setCurrItem(tbFamily);
                mUserAdapter.notifyDataSetChanged();
                break;
            //删除
            case STATE_REMOVE:
                // The row leaves mDataList first, so the presenter's scan right after a delete
                // sees the shortened list; notifyItemRemoved then updates only that position.
                mDataList.remove(position);
                mUserAdapter.notifyItemRemoved(position);
                break;
        }
    }

    @Override
    public void addData(TB_Family tbFamily) {
        mUserAdapter.addData(tbFamily);
    }

    @Override
    public void setResultAndFinish(TB_Family tbFamily) {
        Intent intent = new Intent();
        // WeightAllDataPresenter.onActivityResult checks for RESULT_OK and reads "data"; the
        // result is set in both modes.
        intent.putExtra("data",tbFamily);
        setResult(RESULT_OK,intent);
        finish();
    }
}
