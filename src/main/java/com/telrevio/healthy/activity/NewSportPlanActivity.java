/*
 * Lets the user choose which sport types to track as goals. The selectable types come from the
 * device's type list stored in UserConfig, and types that already have a saved goal row start out
 * selected. While that list is empty a loading dialog shows; a SportUpdateEvent from EventBus
 * rebuilds the list and dismisses the dialog. The add button deletes all of the user's sport-goal
 * rows and saves one row per selected type, with calorie goals taken from body weight. If a band
 * is connected, it then queues a BLE command with the sport types, and the screen closes either
 * way.
 */
package com.telrevio.healthy.activity;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.lantano.DBaseRecyclerViewAdapter;
import com.telrevio.healthy.R;
import com.telrevio.healthy.SQLiteTable.TB_personal;
import com.telrevio.healthy.SQLiteTable.TB_v3_goal_sport_group;
import com.telrevio.healthy.activity.common.BaseActivity;
import com.telrevio.healthy.adapter.AddSportTypeAdapter;
import com.telrevio.healthy.biz.V3SportDataBiz.V3_sport_goalSportGroup_biz;
import com.telrevio.healthy.biz.editprofileBiz.EditProfileBiz;
import com.telrevio.healthy.moldel.AddSportTypeData;
import com.telrevio.healthy.moldel.UserConfig;
import com.telrevio.healthy.moldel.eventbus.SportUpdateEvent;
import com.telrevio.healthy.moldel.version_3.SportType;
import com.telrevio.healthy.moldel.version_3.userconfig.V3_userConfig;
import com.telrevio.healthy.util.BluetoothUtil;
import com.telrevio.healthy.util.LogUtil;
import com.telrevio.healthy.util.Utils;
import com.telrevio.healthy.view.GridSpacingItemDecoration;
import com.telrevio.healthy.widgets.dialog.LoadingDialog;
import com.melsavia.blemidautumn.bluetooth.SuperBleSDK;
import com.melsavia.blemidautumn.task.BackgroundThreadManager;
import com.melsavia.blemidautumn.task.BleWriteDataTask;

import de.greenrobot.event.EventBus;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class NewSportPlanActivity extends BaseActivity {
    private Context mContext;
    private Button addSportBtn;
    private RecyclerView addSportTypeRv;
    private byte bt = (byte) 0x80;
    private DecimalFormat df = new DecimalFormat("0");
    private int count = 0;
    private TextView topTv;
    private LoadingDialog mLoadingDialog;
    /**
     * Static, so a limit parsed from the device persists across instances; it stays 5 until
     * getSportType first reads a SportType.
     */
    private static int SPORT_COUNT_LIMIT = 5;
    private TB_v3_goal_sport_group entity;
    private Resources resources;
    private AddSportTypeAdapter addSportTypeAdapter;
    private ArrayList<AddSportTypeData> sportTypeList = new ArrayList<>();
    private V3_sport_goalSportGroup_biz v3_sport_goalSportGroup_biz = new V3_sport_goalSportGroup_biz();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before the list is built so a later SportUpdateEvent reaches
        // onEventMainThread; onDestroy unregisters.
        EventBus.getDefault().register(this);
        // The launching intent must carry extras, or getExtras returns null and this throws; the
        // entity is only logged.
        entity = (TB_v3_goal_sport_group) getIntent().getExtras().getSerializable("sportplan");
        LogUtil.i("entity = " + entity);
        setContentView(R.layout.new_sport_plan);
        setLeftBackTo();
        mContext = this;
        resources = mContext.getResources();
        setTitleText(R.string.sport_select);
        initView();
        initData();
    }

    private void initData() {
        // getSportType also updates SPORT_COUNT_LIMIT and topTv, so it must run after initView and
        // before the adapter is given the limit.
        sportTypeList = getSportType();
        // Empty when the stored types cannot be parsed or list none; the dialog stays up until a
        // SportUpdateEvent arrives.
        if (sportTypeList.size() == 0) {
            mLoadingDialog = new LoadingDialog(this);
            mLoadingDialog.setMessage(R.string.sport_loading_msg);
            mLoadingDialog.show();
        }
        addSportTypeRv.setLayoutManager(new GridLayoutManager(this, 4));

        addSportTypeAdapter = new AddSportTypeAdapter(sportTypeList, mContext, SPORT_COUNT_LIMIT);
        addSportTypeRv.setAdapter(addSportTypeAdapter);
        // Spacing uses the same column count (4) as the grid layout manager.
        addSportTypeRv.addItemDecoration(new GridSpacingItemDecoration(4, 54, false));
        addSportTypeAdapter.setOnClickItemListsner(new DBaseRecyclerViewAdapter.OnClickItemListsner() {
            @Override
            public void onClick(int poisiton) {
            }
        });
        addSportBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Every row for the user is deleted first, so deselected types disappear and kept
                // types are re-saved with fresh default settings.
                v3_sport_goalSportGroup_biz.deleteAllByUid(UserConfig.getInstance(mContext).getNewUID());
                for (AddSportTypeData data : sportTypeList) {
                    if (data.isSelect) {
                        TB_v3_goal_sport_group sportPlan = new TB_v3_goal_sport_group();
                        sportPlan.setUid(UserConfig.getInstance(mContext).getNewUID());
                        sportPlan.set_uploaded(0);
                        sportPlan.setClock_time(86401);
                        sportPlan.setClock_switch(0);
                        sportPlan.setSport_type(data.sportyType);
                        sportPlan.setGoal_id(System.currentTimeMillis());
                        // Type 1 and time-based types get a count of 10000; every other type gets
                        // a duration of 100 instead.
                        if (data.sportyType == 1) {
                            sportPlan.setCount(10000);
                        } else if (Utils.isTime(data.sportyType)) {
                            sportPlan.setCount(10000);
                        } else {
                            sportPlan.setDuration(100);
                        }
                        sportPlan.setWeek_repeat(-1);

                        // The profile is queried once per selected type; its weight drives the
                        // calorie goal.
                        TB_personal personal = EditProfileBiz.getInstance().queryPersonalByuid(UserConfig.getInstance().getNewUID());
                        double weight = personal.getWeight();
                        // Both inner branches compute the same value, so any type but 1 gets
                        // floor(getCal(type) × weight × 1.6666666666666667); if getCal gave 3 and
                        // weight were 60, goal is floor(300.0) = 300, while type 1 always gets
                        // 10000.
                        double goal = data.sportyType == 1 ? 10000 : (Utils.isTime(data.sportyType) ?
                                Math.floor(Utils.getCal(data.sportyType) * weight * 1.6666666666666667) :
                                Math.floor(Utils.getCal(data.sportyType) * weight * 1.6666666666666667));
                        // The overall goal is seven days of the daily goal, for example 300 × 7 =
                        // 2100, and each weekday gets the daily value.
                        sportPlan.setGoal_calorie(goal * 7.0);
                        sportPlan.setSun_goal_cal(goal);
                        sportPlan.setMon_goal_cal(goal);
                        sportPlan.setTue_goal_cal(goal);
                        sportPlan.setWed_goal_cal(goal);
                        sportPlan.setThurs_goal_cal(goal);
                        sportPlan.setFri_goal_cal(goal);
                        sportPlan.setSat_goal_cal(goal);

                        sportPlan.save();
                    }
                }
                // push the new sport types to the connected band
                if (BluetoothUtil.isConnected()) {
                    // The config flag is cleared and saved before the command is built and queued.
                    V3_userConfig.getInstance(mContext).setSameDevice(false);
                    V3_userConfig.getInstance(mContext).save(mContext);
                    // The SDK builds the command bytes, and the write runs as a queued task on the
                    // background thread manager, not on the UI thread.
                    byte[] data = SuperBleSDK.getSDKSendBluetoothCmdImpl(mContext).getSportType();
                    BleWriteDataTask task = new BleWriteDataTask(mContext, data);
                    BackgroundThreadManager.getInstance().addTask(task);
                }
                // Runs whether or not a band is connected; the selection is already saved either
                // way.
                finish();

            }
        });
    }

    private void initView() {
        addSportBtn = (Button) findViewById(R.id.add_sport_btn);
        addSportTypeRv = (RecyclerView) findViewById(R.id.add_sport_type);
        topTv = (TextView) findViewById(R.id.top_tv);
    }

    private ArrayList<AddSportTypeData> getSportType() {
        // A null parse result leaves the list empty and the limit unchanged.
        SportType sportId = SportType.toParse(UserConfig.getInstance(mContext).getTypes());
        ArrayList<Integer> list = Utils.sportList;
        ArrayList<AddSportTypeData> newList = new ArrayList<>();

        List<Integer> typeList = v3_sport_goalSportGroup_biz.query_sport_types("" + UserConfig.getInstance(mContext).getNewUID());
        if (sportId != null) {
            int[] types = sportId.getTypes();
            if (types.length > 0) {
                for (int type : types) {
                    // Only types also present in Utils.sportList are offered; type 1 is skipped
                    // here and appended once after the loop.
                    if (list.contains(type)) {
                        if (type == 1) {
                            continue;
                        }
                        // Type 131 is hidden on the device models that isCanSwimming rejects.
                        if (type == 131) {
                            if (!isCanSwimming()) {
                                continue;
                            }
                        }

                        AddSportTypeData addSportTypeData = new AddSportTypeData();
                        addSportTypeData.sportyType = type;
                        // Preselected when the user already has a saved goal row for this type.
                        addSportTypeData.isSelect = typeList.contains(addSportTypeData.sportyType);
                        newList.add(addSportTypeData);
                    }
                }
                // the all-day sport type (1) is always present and selected
                newList.add(new AddSportTypeData(1, true));
            }

        }

        if (sportId != null) {
            // The device's maximum replaces the limit, and the tip text is formatted with
            // whichever limit is current.
            SPORT_COUNT_LIMIT = sportId.getMaxSuport();
        }
        topTv.setText(getString(R.string.add_sport_tip, SPORT_COUNT_LIMIT));

        return newList;
    }

    private boolean isCanSwimming() {
        UserConfig con = UserConfig.getInstance();
        String device = con.getDeviceModel();
        // Only these three models return false; any other model, including a null one, returns
        // true.
        if ("I6HR".equals(device) || "I6H9".equals(device) || "I6NH".equals(device)) {
            return false;
        }

        return true;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing here stops an open dialog from outliving the activity's window.
        if (mLoadingDialog != null) mLoadingDialog.dismiss();
        EventBus.getDefault().unregister(this);
    }

    public void onEventMainThread(SportUpdateEvent event) {
        if (mLoadingDialog != null) mLoadingDialog.dismiss();
        // Refills the list in place instead of reassigning the field, so it still refers to the
        // list passed to the adapter in initData.
        sportTypeList.clear();
        sportTypeList.addAll(getSportType());
        // getSportType may have changed the limit, so the adapter gets the new value before it
        // redraws.
        addSportTypeAdapter.setMaxSport(SPORT_COUNT_LIMIT);
        addSportTypeAdapter.notifyDataSetChanged();
    }

}
