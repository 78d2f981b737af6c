/*
 * Shows the current user's family list and opens detail, edit or add screens from it. initView
 * attaches a MyAdapter to the shared lists field and then calls initData, which sends two
 * independent requests: one for family link records and one for family members without accounts.
 * Each callback appends to lists and refreshes the adapter, so the order of rows depends on which
 * response arrives first. Tapping a row opens the data screen or the editor depending on its
 * status. The add button logs a usage statistic before opening RelationsActivity.
 */
package com.telrevio.healthy.activity.family;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telrevio.healthy.R;
import com.telrevio.healthy.SQLiteTable.TB_AppStatistics;
import com.telrevio.healthy.activity.account_relating.family.FamilyDataActivity;
import com.telrevio.healthy.activity.account_relating.family.RelationsActivity;
import com.telrevio.healthy.biz.statisticsBiz.UserStatisticsBiz;
import com.telrevio.healthy.homepage_4.base.DBaseActivity;
import com.telrevio.healthy.moldel.UserConfig;
import com.telrevio.healthy.moldel.eventbus.EventbusFinish;
import com.telrevio.healthy.network.apiServer.APIFactory;
import com.telrevio.healthy.network.respPojo.pojo.family.Family;
import com.telrevio.healthy.network.respPojo.pojo.family.FamilyListStatus;
import com.telrevio.healthy.network.respPojo.pojo.family.FamilyNoAccount;
import com.telrevio.healthy.network.respPojo.pojo.family.FamilyNoAccountList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyFamilyActivity extends DBaseActivity {

    private ListView lv_lists;
    MyAdapter myAdapter;
    @BindView(R.id.add_family_activity)
    TextView addFamilyActivity;
    private Context mContext;
    /**
     * Rows for the list. They are filled only by the two callbacks in initData, never cleared
     * here, and read by the adapter and the click handler.
     */
    List<Family> lists = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_family);
        ButterKnife.bind(this);
        mContext = this;
        setLeftBackTo();
        setTitleText("家人");
        initView();
    }

    /**
     * The adapter is set before initData runs, so both callbacks have an adapter to notify.
     */
    private void initView() {
        lv_lists = (ListView) findViewById(R.id.lv_lists);
        myAdapter = new MyAdapter(lists, this, R.layout.item_my_family);
        lv_lists.setAdapter(myAdapter);
        initData();

        lv_lists.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Rows with a non-zero status open FamilyDataActivity under the Data key. Other
                // rows open MyFamilyEditerActivity under the Account key with action 2.
                if (myAdapter.getItem(position).getStatus() != 0) {
                    Intent intent = new Intent(view.getContext(), FamilyDataActivity.class);
                    intent.putExtra(MyFamilyEditerActivity.Data, myAdapter.getItem(position));
                    view.getContext().startActivity(intent);
                } else {
                    Intent intent = new Intent(view.getContext(), MyFamilyEditerActivity.class);
                    intent.putExtra(MyFamilyEditerActivity.Account, myAdapter.getItem(position));
                    intent.putExtra("action", 2);
                    view.getContext().startActivity(intent);
                }
            }
        });

    }

    private void initData() {
        HashMap<String, Object> requestParams = new HashMap<>();
        // Both requests key on the logged-in user's uid.
        requestParams.put("uid", UserConfig.getInstance().getNewUID());
        Call<FamilyListStatus> call = APIFactory.getInstance().getFamilyListStatus(requestParams);
        call.enqueue(new Callback<FamilyListStatus>() {
            @Override
            public void onResponse(Call<FamilyListStatus> call, Response<FamilyListStatus> response) {
                try {
                    FamilyListStatus relatives = response.body();
                    // A null body throws inside the try; the exception is printed and the list is
                    // still refreshed below.
                    if (relatives.getRetCode() == 0) {
                        // For example, a record with uid equal to the current user and status 1 is
                        // kept, one with status 3 is dropped, and a record started by another user
                        // is kept only when its status is 2.
                        for (Family family : relatives.getData()) {
                            // 只显示自己发起的记录（状态3除外）以及所有已关联（状态2）的记录
                            if((UserConfig.getInstance().getNewUID() == family.getUid()  && family.getStatus() !=3) || family.getStatus() == 2 ){
                                lists.add(family);
                            }

                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // This sits outside the try, so the adapter refreshes even when the body is
                // missing or retCode is non-zero.
                myAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(Call<FamilyListStatus> call, Throwable t) {

            }
        });
        HashMap<String, Object> requestParam = new HashMap<>();
        requestParam.put("uid", UserConfig.getInstance().getNewUID());
        Call<FamilyNoAccountList> callNoAccount = APIFactory.getInstance().getFamilyNoAccountList(requestParam);
        callNoAccount.enqueue(new Callback<FamilyNoAccountList>() {
            @Override
            public void onResponse(Call<FamilyNoAccountList> call, Response<FamilyNoAccountList> response) {
                try {
                    FamilyNoAccountList list = response.body();

                    // Unlike the first callback, this one refreshes the adapter only when retCode
                    // is 0.
                    if (list.getRetCode() == 0) {
                        for (FamilyNoAccount account : list.getData()) {
                            // Only ids, relation, height, gender and birthday are copied. Status,
                            // nickname and portrait are not set here.
                            Family family = new Family();
                            family.setUid(account.getUid());
                            family.setFamilyUid(account.getFamilyUid());
                            family.setRelation(account.getRelation());
                            family.setHeight(account.getHeight());
                            family.setGender(account.getGender());
                            family.setBirthday(account.getBirthday());
                            lists.add(family);
                        }
                        myAdapter.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }

            @Override
            public void onFailure(Call<FamilyNoAccountList> call, Throwable t) {

            }
        });
    }

    @OnClick({R.id.add_family_activity})
    public void onClick() {
        // Records one use of the add-family entry as statistic type 4 for the current user, with
        // upload 0, before the next screen opens.
        TB_AppStatistics app = new TB_AppStatistics();
        app.setUid(UserConfig.getInstance().getNewUID());
        app.setCount(UserStatisticsBiz.getInstance().statisticsUseAppCount(UserConfig.getInstance().getNewUID(), 4));
        app.setTime(UserStatisticsBiz.getInstance().getTimeStamp());
        app.setRecordDate(UserStatisticsBiz.getInstance().getStrDate());
        app.setType(4);
        app.setUpload(0);
        app.setToDefault("upload");
        // The conditions repeat the uid, timestamp and type values set on the row, so a matching
        // row is updated instead of a second one being added.
        app.saveOrUpdate("uid=? and time=? and type=?", String.valueOf(UserConfig.getInstance().getNewUID())
                , String.valueOf(UserStatisticsBiz.getInstance().getTimeStamp()), String.valueOf(4));
        Intent intent = new Intent(mContext, RelationsActivity.class);
        startActivity(intent);
    }

    /**
     * Closes this screen when a finish event with action 1 arrives; any other action is ignored.
     */
    public void onEventMainThread(EventbusFinish event) {
        if (event.getAction() == 1) {
            finish();
        }
    }
}
