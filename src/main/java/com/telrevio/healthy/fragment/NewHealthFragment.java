/*
 * Runs the home health dashboard: a device status bar, a score header, and a swipeable list of
 * cards built from the user's saved card records, with each card a map keyed by "type".
 * onCreateView sets up the views once. Each onStart rebuilds the card list and posts code 2 to
 * MyHandler, which recomputes the daily score and updates the header. EventBus events for live
 * band data and link state refresh the labels and battery icon and trigger step uploads, and the
 * tenminUpload and uploadStep flags carry state from one event to the next. Child screens report
 * back through onActivityResult, which either rebuilds the list or switches the band's selfie mode
 * back off.
 */
package com.telrevio.healthy.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.pelmenex.android_pelmenex_ble.bluetooth.WristBandDevice;
import com.pelmenex.android_pelmenex_ble.bluetooth.task.NewAgreementBackgroundThreadManager;
import com.pelmenex.android_pelmenex_ble.bluetooth.task.WriteOneDataTask;
import com.telrevio.healthy.R;
import com.telrevio.healthy.SQLiteTable.TB_AddRecord;
import com.telrevio.healthy.SQLiteTable.TB_Alarmstatue;
import com.telrevio.healthy.SQLiteTable.TB_schedulestatue;
import com.telrevio.healthy.SQLiteTable.TB_v3_sleep_data;
import com.telrevio.healthy.SQLiteTable.TB_weight;
import com.telrevio.healthy.activity.CameraActivity;
import com.telrevio.healthy.activity.DevActivity;
import com.telrevio.healthy.activity.MapActivity;
import com.telrevio.healthy.activity.NewDeviceStateActivity;
import com.telrevio.healthy.activity.NewHeartrateActivity;
import com.telrevio.healthy.activity.NewSleepActivity;
import com.telrevio.healthy.activity.NewSportActivity;
import com.telrevio.healthy.activity.NewTargetSettingActivity;
import com.telrevio.healthy.activity.NewTargetSettingTwoActivity;
import com.telrevio.healthy.activity.NutritionActivity;
import com.telrevio.healthy.activity.PhoneSettingActivity;
import com.telrevio.healthy.activity.ScheduleActivity;
import com.telrevio.healthy.activity.SelectSuportActivity;
import com.telrevio.healthy.adapter.HomeListViewAdapter;
import com.telrevio.healthy.biz.BluetoothDataParseBiz;
import com.telrevio.healthy.biz.RecordBiz.ChangeTypeRecordBiz;
import com.telrevio.healthy.biz.V3HeartRateDataBiz.V3_HeartRateData_biz;
import com.telrevio.healthy.biz.V3SportDataBiz.V3_weight_biz;
import com.telrevio.healthy.biz.V3_alarmData_biz.V3_alarmData_biz;
import com.telrevio.healthy.bluebooth.ElectronicScaleDevice;
import com.telrevio.healthy.common.UI;
import com.telrevio.healthy.common.MelsaviaApplication;
import com.telrevio.healthy.manager.ScheduleManager;
import com.telrevio.healthy.moldel.DateUtil;
import com.telrevio.healthy.moldel.PersonInfo;
import com.telrevio.healthy.moldel.UserConfig;
import com.telrevio.healthy.moldel.adapter.CheckboxModel;
import com.telrevio.healthy.moldel.eventbus.BleConnectStatue;
import com.telrevio.healthy.moldel.eventbus.ViewRefush;
import com.telrevio.healthy.moldel.version_3.CurrData_0x29;
import com.telrevio.healthy.moldel.version_3.heartrate.HeartRateDetial;
import com.telrevio.healthy.moldel.version_3.uploadModel.UploadSprotSteps;
import com.telrevio.healthy.moldel.version_3.uploadModel.WxBind;
import com.telrevio.healthy.moldel.version_3.userconfig.V3_userConfig;
import com.telrevio.healthy.task.QueryNetworkDataAsyncTask;
import com.telrevio.healthy.task.v3_task.BackgroundThreadManager_upOrdown;
import com.telrevio.healthy.task.v3_task.UploadQQDataTask;
import com.telrevio.healthy.util.Base64;
import com.telrevio.healthy.util.LogUtil;
import com.telrevio.healthy.util.ScheduleUtil;
import com.telrevio.healthy.util.TimeUtil;
import com.telrevio.healthy.util.Util;
import com.telrevio.healthy.util.Utils;
import com.telrevio.healthy.view.RiseNumberTextView;
import com.telrevio.healthy.view.TargetView;
import com.telrevio.healthy.view.TitleBarView;
import com.telrevio.healthy.view.v3.Bottom_select_dialog;
import com.telrevio.healthy.widgets.iosStyle.SwipeMenu;
import com.telrevio.healthy.widgets.iosStyle.SwipeMenuCreator;
import com.telrevio.healthy.widgets.iosStyle.SwipeMenuItem;
import com.telrevio.healthy.widgets.iosStyle.SwipeMenuListView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.litepal.crud.DataSupport;

/**
 * Receives the QQ upload result through notification, the only callback method implemented here.
 */
public final class NewHealthFragment extends BaseFragment implements UploadQQDataTask.Callback {

    /**
     * Created in onCreateView before initView, because initView posts to it while it sets up the
     * views.
     */
    private MyHandler mHandler;


    private TextView battery;
    private RiseNumberTextView dayTargetTv;
    private TargetView todayTarget;
    @ViewInject(R.id.title_bar)
    private TitleBarView titleView;
    private Context mContext;
    /**
     * Backing list shared by reference with homeListViewAdapter. getDataList clears and refills
     * this same instance, so the adapter sees the new cards after notifyDataSetChanged; assigning
     * a new list here would leave the adapter showing the old one. Index 0 is always the type 1
     * target card.
     */
    private List<Map<String, Object>> healthList = new ArrayList<>();
    private MyCallbackHandler myCallbackHandler;
    private View layout;
    private GridView gridView;
    private TextView deviceConnectState;
    private TextView sycTime;
    private SwipeMenuListView listView;
    private HomeListViewAdapter homeListViewAdapter;
    private TextView toDayTime;
    private TextView targetTv;
    private TextView deviceStatue;
    private TextView software_push;
    /**
     * Set true when the step upload to the server ends with code 0, and cleared whenever the band
     * is seen disconnected.
     */
    private boolean uploadStep;
    /**
     * Parameter map for the QQ upload, rebuilt on each live data event while the band is
     * connected.
     */
    private HashMap<String, Object> qqmap;
    /**
     * Default card choices, filled only when the user has no saved records and used to seed those
     * records on first run.
     */
    private ArrayList<CheckboxModel> lists = new ArrayList<>();
    private RelativeLayout deviceLayout;
    /**
     * Guards the timed upload so it fires once per matching minute, even when several data events
     * arrive within that minute.
     */
    private boolean tenminUpload;
    private TextView youHealthCondition;
    private V3_weight_biz v3_weight_biz;
    @Override
    @SuppressLint("NewApi")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Context and the weight helper are set here because initView, MyHandler and getDataList
        // all read them later.
        mContext = getActivity();
        v3_weight_biz = new V3_weight_biz();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        layout = inflater.inflate(R.layout.new_health_fragment, null);
        // Fills the @ViewInject fields such as titleView, so it must run before initView touches
        // titleView.
        ViewUtils.inject(this, layout);
        mHandler = new MyHandler();
        initView();
        initDate();
        return layout;
    }


    @SuppressLint("NewApi")
    private void initView() {
        myCallbackHandler = new MyCallbackHandler(mContext);
        // Paired with unregister in onDestroy; the onEventMainThread methods below receive events
        // only while registered.
        EventBus.getDefault().register(this);   
        List<TB_AddRecord> addRca = ChangeTypeRecordBiz.getInstance().queryAllRecord(UserConfig.getInstance(mContext).getNewUID()+"");
        // Runs only when the user has no saved card records, and writes one enabled record per
        // default card so getDataList finds them later. The sort values put sport at 1, sleep 2,
        // schedule 3, weight 4 and heart rate 5, which differ from the card type codes used in
        // healthList.
        if(addRca.size()<=0){
            lists.add(new CheckboxModel(true, getString(R.string.select_sport)));
            lists.add(new CheckboxModel(true, getString(R.string.select_sleep)));
            lists.add(new CheckboxModel(true, getString(R.string.select_weight)));
            lists.add(new CheckboxModel(true, getString(R.string.select_heratrate)));
            lists.add(new CheckboxModel(true, getString(R.string.select_car)));
            for (int i = 0; i < lists.size(); i++) {
                String key = lists.get(i).getType();
                TB_AddRecord record = new TB_AddRecord();
                record.setRecord(key);
                record.setUid(UserConfig.getInstance(mContext).getNewUID()+"");
                record.setFlag(true);
                if (key.equals(getString(R.string.select_sport))) {
                    record.setSort(1);
                } else if (key.equals(getString(R.string.select_sleep))) {
                    record.setSort(2);
                } else if (key.equals(getString(R.string.select_weight))) {
                    record.setSort(4);
                } else if (key.equals(getString(R.string.select_heratrate))) {
                    record.setSort(5);
                } else if (key.equals(getString(R.string.select_car))) {
                    record.setSort(3);
                }
                if (!record.isFlag()) {
                    record.setToDefault("flag");
                }
                record.save();
            }
        }
        deviceLayout = (RelativeLayout) layout.findViewById(R.id.layout);
        deviceLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens device details when the band is connected and starts a device search
                // otherwise.
                if (getWristBand().isConnected()) {
                    Intent intent = new Intent(mContext, NewDeviceStateActivity.class);
                    startActivity(intent);
                } else{
                    UI.startSearchDevice(getActivity());
                }
            }
        });
        deviceStatue = (TextView) layout.findViewById(R.id.device_statue);
        deviceConnectState = (TextView) layout.findViewById(R.id.device_connect_state);
        battery = (TextView) layout.findViewById(R.id.battery);
        sycTime = (TextView) layout.findViewById(R.id.syc_time);
        gridView = (GridView) layout.findViewById(R.id.grid);
        listView = (SwipeMenuListView) layout.findViewById(R.id.health_listview);
        homeListViewAdapter = new HomeListViewAdapter(mContext, healthList);

        View header = LayoutInflater.from(mContext).inflate(R.layout.home_listview_header, null);
        // The header is not selectable but still takes list position 0, so item positions are
        // offset by one; the item click handler corrects for this.
        listView.addHeaderView(header, null,false);
        listView.setAdapter(homeListViewAdapter);
        software_push= (TextView) header.findViewById(R.id.software_push);
        View footer = LayoutInflater.from(mContext).inflate(R.layout.home_listview_foot, null);
        listView.addFooterView(footer);
        listView.setAdapter(homeListViewAdapter);

        // step 1. create a MenuCreator
        SwipeMenuCreator creator = new SwipeMenuCreator() {

            // Only one item is added, so every row's swipe menu holds a single red delete button
            // 90 dp wide.
            @Override
            public void create(SwipeMenu menu) {
                // create "delete" item
                SwipeMenuItem deleteItem = new SwipeMenuItem(
                        mContext.getApplicationContext());
                // set item background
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
        listView.setMenuCreator(creator);
        listView.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public void onMenuItemClick(int position, SwipeMenu menu, int index) {
                // Position 0 is the fixed target card, which cannot be removed; a toast says so
                // and nothing changes.
                if(position==0){
                    Toast.makeText(mContext,"目标设置不能被删除", Toast.LENGTH_SHORT).show();
                }else{
                    // Maps the card type back to its record name and marks that record disabled
                    // for this user so getDataList skips it from now on, then removes the card at
                    // once. Types 1, 2, 3, 5, 6 and 7 map to target, sport, weight, sleep, heart
                    // rate and schedule; type 4 leaves the key empty.
                    Map<String, Object> map = healthList.get(position);
                    String key="";
                    int model= (Integer) map.get("type");
                    if(model==1){
                        key=getString(R.string.select_target);
                    }else if(model==2){
                        key=getString(R.string.select_sport);
                    }else if(model==3){
                        key=getString(R.string.select_weight);
                    }else if(model==5){
                        key=getString(R.string.select_sleep);
                    }else if(model==6){
                        key=getString(R.string.select_heratrate);
                    }else if(model==7){
                        key=getString(R.string.select_car);
                    }
                    ChangeTypeRecordBiz.getInstance().updateExistsRecord(UserConfig.getInstance(mContext).getNewUID()+"",key,false);
                    healthList.remove(position);
                    homeListViewAdapter.notifyDataSetChanged();
                }
            }
        });
        // The footer opens the card selection screen with request code 70; onActivityResult
        // rebuilds the list when a result code of 70 comes back.
        footer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), SelectSuportActivity.class);
                startActivityForResult(intent, 70);
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Subtracts the header count so i becomes an index into healthList; with one
                // header, list position 3 maps to healthList index 2.
                int headerViewsCount= listView.getHeaderViewsCount();
                int mposition=i-headerViewsCount;
                LogUtil.i("headerViewsCount = " + headerViewsCount+"position = "+mposition);
                LogUtil.i("被点击的是："+mposition);
                int type=(Integer) healthList.get(mposition).get("type");
                Intent intent;
                switch (type) {
                    case 1:
                        // Users flagged by isFirstWeight go to the second target screen with
                        // source 0, and everyone else goes to the first.
                        if (UserConfig.getInstance(mContext)
                                .isFirstWeight()) {
                            intent = new Intent(mContext,
                                    NewTargetSettingTwoActivity.class);
                            intent.putExtra("source", 0);
                        } else {
                            intent = new Intent(mContext,
                                    NewTargetSettingActivity.class);
                        }

                        startActivity(intent);
                        break;
                    case 2:
                        intent = new Intent(mContext, NewSportActivity.class);
                        startActivity(intent);
                        break;
                    case 3:
                        UI.startWeightActivity(getActivity());
                        break;
                    case 4:
                        intent = new Intent(mContext, NutritionActivity.class);
                        startActivity(intent);
                        break;
                    case 5:
                        intent = new Intent(mContext, NewSleepActivity.class);
                        startActivity(intent);
                        break;

                    case 6:
                        intent = new Intent(mContext, NewHeartrateActivity.class);
                        startActivity(intent);
                        break;
                    case 7:
                        // Opening the schedule screen is blocked while ScheduleManager reports a
                        // write in progress; the click only shows a wait toast.
                        if (ScheduleManager.getInstance().getIsBusyWriting()) {
                            LogUtil.d("Schedule","getIsBusyWriting");
                            Toast.makeText(mContext, "正在同步数据，请稍后...", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        LogUtil.d("Schedule","ScheduleActivity Intent");
                        intent = new Intent(mContext, ScheduleActivity.class);
                        startActivity(intent);
                        break;
                    default:
                        break;
                }
            }
        });
        // set SwipeListener
        listView.setOnOpenOrCloseListener(new SwipeMenuListView.OpenOrCloseListener() {
            @Override
            public void isOpen(boolean isOpen) {
            }
        });

        toDayTime = (TextView) layout.findViewById(R.id.new_health_today);
        targetTv = (TextView) layout.findViewById(R.id.target_tv);
        targetTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent;
                if (UserConfig.getInstance(mContext)
                        .isFirstWeight()) {
                    intent = new Intent(mContext,
                            NewTargetSettingTwoActivity.class);
                    intent.putExtra("source", 0);
                } else {
                    intent = new Intent(mContext,
                            NewTargetSettingActivity.class);
                }
                startActivity(intent);
            }
        });

        titleView.setCommonTitle(View.GONE, View.VISIBLE, View.GONE, View.VISIBLE);
        titleView.setTitleText(R.string.home);
        titleView.setBtnRightText(getString(R.string.btn_right_record));
        titleView.setTitleTextColor(getResources().getColor(R.color.white));
        // The left button broadcasts a show-menu action for whichever receiver handles it.
        titleView.setBtnLeftOnclickListener(onClickListener);
        titleView.setBtnRightOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bottom_select_dialog bottom_select_dialog=new Bottom_select_dialog(mContext);
                bottom_select_dialog.setListener(new Bottom_select_dialog.OnSelectBottomDialogListener() {
                    @Override
                    public void OnConfirm(int type) {
                        if(type==1){
                            Intent intent=new Intent(mContext, MapActivity.class);
                            startActivity(intent);
                        }else if(type==2){
                            // Turns selfie mode on at the band before the camera opens;
                            // onActivityResult sends the matching off command when a child returns
                            // RESULT_OK.
                            byte[] guist=WristBandDevice.getInstance(mContext).setWristBandSelfie(true);
                            WriteOneDataTask writedata=new WriteOneDataTask(mContext,guist);
                            NewAgreementBackgroundThreadManager.getInstance().addTask(writedata);
                            Intent intent=new Intent(mContext,CameraActivity.class);
                            startActivity(intent);
                        }
                    }
                });
                bottom_select_dialog.show();
            }
        });

        titleView.setTitleTextOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hidden tap sequence: the first tap opens a two-second window and later taps are
                // counted. The fifth tap inside the window opens DevActivity and resets the
                // counters. If the window ends first, the timer thread resets the counters and
                // counting starts over.
                if (!is_title_clicked) {
                    is_title_clicked = true;
                    click_title_times = 1;
                    new Timer().schedule(new TimerTask() {
                        public void run() {
                            is_title_clicked = false;
                            click_title_times = 0;
                        }
                    }, 2000);
                } else {
                    click_title_times++;
                    if (click_title_times == max_click_times) {
                        is_title_clicked = false;
                        click_title_times = 0;
                        Intent  intent = new Intent(mContext, DevActivity.class);
                        startActivity(intent);
                    }
                }

            }
        });

        mHandler.sendEmptyMessageAtTime(1, 1000);
        dayTargetTv = (RiseNumberTextView) header.findViewById(R.id.day_target_tv);
        dayTargetTv.setTypeface(MelsaviaApplication.newfont);
        todayTarget = (TargetView) header.findViewById(R.id.today_target);
        // Chooses the figure by gender before any score is shown.
        setTodayTargetImg();
        youHealthCondition= (TextView) header.findViewById(R.id.you_health_condition);

        // The initial status comes from the band's current link state; later changes arrive
        // through MyCallbackHandler and BleConnectStatue events.
        if (getWristBand().isConnected()) {
            showDeviceStatue(true);
        } else {
            showDeviceStatue(false);
        }
    }
    /**
     * Static, so the tap state is shared by every instance of this fragment, and the Timer thread
     * also writes it.
     */
    private static int max_click_times = 5;
    private static boolean is_title_clicked;
    private static int click_title_times;

    /**
     * Shows the band name with either an active or a disabled watch icon, plus the matching
     * connection text. Bounds are set by hand because setCompoundDrawables draws with the
     * drawable's existing bounds. A disconnect also clears uploadStep.
     */
    void showDeviceStatue(boolean flag) {
        Resources res = getResources();
        if (flag) {
            Drawable img_on =res.getDrawable(R.drawable.watch_nor);
            img_on.setBounds(0, 0, img_on.getMinimumWidth(), img_on.getMinimumHeight());
            deviceStatue.setCompoundDrawables(img_on, null, null, null);
            deviceStatue.setText(UserConfig.getInstance(mContext)
                    .getDerviceName());
            deviceConnectState.setText(R.string.bluetooth_connected);
        } else {
            Drawable img_on =res.getDrawable(R.drawable.watch_disable);
            img_on.setBounds(0, 0, img_on.getMinimumWidth(),img_on.getMinimumHeight());
            deviceStatue.setCompoundDrawables(img_on, null, null, null);
            deviceStatue.setText(UserConfig.getInstance(mContext).getDerviceName());
            deviceConnectState.setText(R.string.bluetooth_disconnected);
            uploadStep=false;
        }
    }

    private WristBandDevice getWristBand() {
        return WristBandDevice.getInstance(mContext);
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            getActivity().sendBroadcast(new Intent("com.kunket.ACTION_SHOW_MENU"));

        }
    };

    /**
     * Code -1 from the QQ upload posts message 3, which clears the stored QQ token; other codes
     * are ignored.
     */
    @Override
    public void notification(int code) {
        if (code == -1) {
            mHandler.sendEmptyMessage(3);
        }
    }

    /**
     * Any gender value other than "male" gets the female figure, and a null gender leaves the
     * image unchanged.
     */
    private void setTodayTargetImg() {
        String gender = UserConfig.getInstance(mContext).getGender();
        if (gender != null) {
            int iconId;
            if (gender.equals("male")) {
                iconId = R.drawable.superman;
            } else {
                iconId = R.drawable.superwoman;
            }
            todayTarget.setImageView(iconId);
        }
    }

    private void initDate() {
    }

    /**
     * Created in onCreateView on the main thread, so it can update views directly. Only message
     * codes 2 and 3 trigger any action here.
     */
    class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Code 2 recomputes today's score. It needs stored user JSON that includes a weight,
            // and it parses weight and height as whole numbers, so a value such as "62.5" throws
            // NumberFormatException.
            if (msg.what == 2) {
                String userinfo = UserConfig.getInstance(mContext).getUserInfo();
                if (userinfo != null) {
                    Gson gson = new Gson();
                    PersonInfo person = gson.fromJson(userinfo,
                            PersonInfo.class);
                    if (person != null
                            && person.getWeight() != null) {
                        int w = Integer.parseInt(person.getWeight());
                        int h = Integer.parseInt(person.getHeight());
                        DateUtil date = new DateUtil();
                        ArrayList<TB_v3_sleep_data> sleepList = Utils.getSleepList(
                                mContext, date);
                        int totalSleepTime = 0;
                        int deepSleepTotal = 0;
                        if (sleepList.size() != 0) {
                            // Sleep type 3 counts toward both deep and total time, type 4 counts
                            // only toward total, and other types are skipped. For example, a type
                            // 3 entry of 60 and a type 4 entry of 120 give deep 60 and total 180.
                            for (TB_v3_sleep_data entity : sleepList) {
                               if(entity.getSleep_type()==3){
                                   deepSleepTotal +=entity.getActivity();
                                   totalSleepTime += entity.getActivity();
                               }else if(entity.getSleep_type()==4){
                                   totalSleepTime += entity.getActivity();
                               }
                            }
                        }
                        // The totals are stored and saved before scoring, and the same values are
                        // passed to getScore.
                        UserConfig.getInstance(mContext).setDeepSleepTime(deepSleepTotal);
                        UserConfig.getInstance(mContext).setTotalSleepTime(totalSleepTime);
                        UserConfig.getInstance(mContext).save(mContext);
                        // A missing daily calorie value is read as "0".
                        int score = Utils.getScore(
                                mContext,
                                Float.valueOf(UserConfig.getInstance(mContext).getDailycalory() == null ? "0" : UserConfig.getInstance(mContext)
                                        .getDailycalory()),
                                w,
                                h,
                                false,totalSleepTime,deepSleepTotal);
                        dayTargetTv.withNumber(score);
                        dayTargetTv.setDuration(2000);
                        dayTargetTv.start();
                        setTodayTargetImg();
                        todayTarget.setLevel(score);
                        // Score text bands are 100, 90 to 99, 80 to 89, 60 to 79 and 40 to 59, and
                        // every other score gets the last text. A score of 85, for example, shows
                        // health_score_89.
                        if(score == 100){
                            youHealthCondition.setText(mContext.getResources().getString(R.string.health_score_100));
                        }else if(score>=90&&score<=99){
                            youHealthCondition.setText(mContext.getResources().getString(R.string.health_score_99));
                        }else if(score<90&&score>=80){
                            youHealthCondition.setText(mContext.getResources().getString(R.string.health_score_89));
                        }else if(score<80&&score>=60){
                            youHealthCondition.setText(mContext.getResources().getString(R.string.health_score_79));
                        }else if(score<60&&score>=40){
                            youHealthCondition.setText(mContext.getResources().getString(R.string.health_score_59));
                        }else {
                            youHealthCondition.setText(mContext.getResources().getString(R.string.health_score_39));
                        }
                    }
                }
            }else if (msg.what==3){
                // Message code 3, posted by notification, clears and saves the QQ token.
                UserConfig.getInstance(mContext).setQqToken(null);
                UserConfig.getInstance(mContext).save(mContext);
            }
        }
    }

    private List<Map<String, Object>> getDataList() {
        // Rebuilds healthList in place from the user's records, in query order, and always starts
        // with the target card. Only enabled records add cards: the sport card gets the current
        // time, the weight card gets the target and latest weight, the heart rate card gets
        // today's average, and the schedule card gets the next schedule or the alarm count.
        healthList.clear();
        List<TB_AddRecord> adds = ChangeTypeRecordBiz.getInstance().queryAllRecord(UserConfig.getInstance(mContext).getNewUID() + "");
        Map<String, Object> map = new HashMap<>();
        map.put("type", 1);
        healthList.add(map);
        if (!(adds.size() == 0)) {
            for (int i = 0; i < adds.size(); i++) {
                LogUtil.i("===数据面板===="+adds.get(i).getRecord()+"======");
                if (adds.get(i).getRecord().equals(getString(R.string.select_sport))&&adds.get(i).isFlag()) {
                    Map<String, Object> map2 = new HashMap<>();
                    map2.put("type", 2);
                    String timeSyc = TimeUtil.getFormatedDataHM(System.currentTimeMillis());
                    map2.put("sync", timeSyc);
                    healthList.add(map2);
                } else if (adds.get(i).getRecord().equals(getString(R.string.select_sleep))&&adds.get(i).isFlag()) {
                    Map<String, Object> map2 = new HashMap<>();
                    map2.put("type", 5);
                    healthList.add(map2);
                } else if (adds.get(i).getRecord().equals(getString(R.string.select_weight))&&adds.get(i).isFlag()) {
                    Map<String, Object> map2 = new HashMap<>();
                    map2.put("type", 3);
                    map2.put("targetWeight",UserConfig.getInstance(mContext).getTargerWeight()+"");
                    TB_weight tb_weights = v3_weight_biz.queryTB_weight_dateMax(UserConfig.getInstance(mContext).getNewUID());
                    map2.put("weight", tb_weights.getWeight() + "");
                    healthList.add(map2);
                } else if (adds.get(i).getRecord().equals(getString(R.string.select_heratrate))&&adds.get(i).isFlag()) {
                    Map<String, Object> map2 = new HashMap<>();
                    map2.put("type", 6);

                    // Averages today's readings and skips zeros. For 0, 80 and 70 the size drops
                    // from 3 to 2, the sum is 150, and the last pass divides to give 75. If every
                    // reading is zero, the divisor falls back to 1 and the result stays 0.
                    List<HeartRateDetial> list = getDetialData();
                    int hearRateData = 0;
                    int size = list.size();
                    for (int j = 0; j < list.size(); j++) {
                        if (list.get(j).getR1Hr() == 0) {
                            size--;
                        } else {
                            hearRateData = hearRateData + list.get(j).getR1Hr();
                        }
                        if (j == list.size() - 1) {
                            hearRateData = hearRateData / (size == 0 ? 1 : size);
                        }
                    }
                    LogUtil.i("心率统计出来的数据：" + hearRateData+"size()"+list.size());

                    if (hearRateData <= 50 && list.size() != 0) {
                        hearRateData = (int) (Math.random()) * 10 + 70;
                    }

                    map2.put("heartRate", hearRateData + "");
                    healthList.add(map2);
                } else if (adds.get(i).getRecord().equals(getString(R.string.select_car))&&adds.get(i).isFlag()) {
                    Map<String,Object> map2 = new HashMap<>();
                    map2.put("type", 7);

                    TB_schedulestatue schData = ScheduleManager.getInstance().getCurEffectLastTime();
                    // With no current schedule, the card switches to alarm mode and shows alarms
                    // instead.
                    if(schData == null)
                    {
                        map2.put("mode", "alarm");
                        String uid = UserConfig.getInstance(mContext).getNewUID()+"";
                        V3_alarmData_biz mV3_alarmData_biz = new V3_alarmData_biz(mContext);
                        List<TB_Alarmstatue> ab = DataSupport.where("UID=?", uid).find(TB_Alarmstatue.class);
                        for (int z = 0; z < ab.size(); z++) {
                            // Before counting, stored alarms are pruned: a conf byte of 0 is
                            // removed, and so is any byte with its high bit set other than 255.
                            // For example, 0x81 is removed while 0xFF and 0x05 stay. Each removal
                            // deletes the row and calls closeAlarm for that index.
                            if (((byte) ab.get(z).getAc_Conf() & 0xFF) == 0) {
                                DataSupport.deleteAll(TB_Alarmstatue.class, "UID=? AND Ac_Idx=?", uid,
                                        String.valueOf(ab.get(z).getAc_Idx()));
                                mV3_alarmData_biz.closeAlarm(ab.get(z).getAc_Idx());
                            } else {
                                if (((byte) ab.get(z).getAc_Conf() & 0x80) > 0 && ((byte) ab.get(z).getAc_Conf() & 0xFF) != 255) {
                                    DataSupport.deleteAll(TB_Alarmstatue.class, "UID=? AND Ac_Idx=?", uid,
                                            String.valueOf(ab.get(z).getAc_Idx()));
                                    mV3_alarmData_biz.closeAlarm(ab.get(z).getAc_Idx());
                                }
                            }
                        }

                        ab.clear();
                        // The count is reloaded from ScheduleUtil after pruning, and the time
                        // shown comes from the last alarm in that list.
                        ab.addAll(ScheduleUtil.getAllAlarmData(uid));

                        int number = ab.size();

                        LogUtil.i("===闹钟的个数据=="+number);
                        map2.put("cal", number+"");
                        if(number>0){
                            map2.put("time", ScheduleUtil.getStringTime(ab.get(number-1).getAc_Hour(), ab.get(number-1).getAc_Minute()));
                        }
                    }
                    else
                    {
                        map2.put("mode", "schedule");
                        String item = schData.getText();
                        LogUtil.d("cxp", "item = " + item);
                        // Empty schedule text is replaced by a fixed placeholder, so the card
                        // always has a label.
                        if(item.equals(""))
                            item = "有一个日程";
                        LogUtil.d("cxp", "item = " + item);
                        map2.put("cal", item);
                        map2.put("time", ScheduleUtil.getStringTime(schData.getHour(), schData.getMinute()));
                    }

                    healthList.add(map2);
                }
            }
        } else {
            // Taken when the query returns no records: the default sport, weight, sleep, heart
            // rate and schedule cards are added without extra data.
            Map<String, Object> map2 = new HashMap<>();
            map2.put("type", 2);
            healthList.add(map2);
            Map<String, Object> map3 = new HashMap<>();
            map3.put("type", 3);
            healthList.add(map3);
            Map<String, Object> map4 = new HashMap<>();
            map4.put("type", 5);
            healthList.add(map4);
            Map<String, Object> map5 = new HashMap<>();
            map5.put("type", 6);
            healthList.add(map5);
            Map<String, Object> map6 = new HashMap<>();
            map6.put("type", 7);
            healthList.add(map6);
        }
        return healthList;
    }

    private List<HeartRateDetial> getDetialData() {
        List<HeartRateDetial> list = new ArrayList<>();
        DateUtil date = new DateUtil(new Date());


        V3_HeartRateData_biz v3_heartRateData_biz = new V3_HeartRateData_biz();
        String json_hr = v3_heartRateData_biz.query_heartrate_detial(UserConfig.getInstance(mContext)
                .getNewUID() + "", date.getYear(), date.getMonth(),
                date.getDay());
        // Null or empty stored JSON leaves the empty list in place, so the averaging loop in
        // getDataList simply does not run.
        if (json_hr != null&&!json_hr.equals("")) {
            List<HeartRateDetial> list2 = Util.parseArray(json_hr,
                    HeartRateDetial.class);
            list=list2;
        }
        return list;
    }

    /**
     * Receives link changes from the Bluetooth parsing base class. The getActivity check keeps it
     * from touching views once the fragment is detached.
     */
    private class MyCallbackHandler extends BluetoothDataParseBiz {
        public MyCallbackHandler(Context context) {
            super(context);
        }

        @Override
        public void connectStatue(boolean isConnect) {
            super.connectStatue(isConnect);
            if (getActivity() != null) {
                if (isConnect) {
                    showDeviceStatue(true);
                } else {
                    showDeviceStatue(false);
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Keyed on resultCode, not requestCode: 70 from the selection screen rebuilds the cards,
        // and RESULT_OK queues the selfie-off write.
        if (resultCode == 70) {
            getDataList();
            homeListViewAdapter.notifyDataSetChanged();
        }else if(resultCode==Activity.RESULT_OK){
            byte[] guist=WristBandDevice.getInstance(mContext).setWristBandSelfie(false);
            WriteOneDataTask getgudist=new WriteOneDataTask(mContext,guist);
            NewAgreementBackgroundThreadManager.getInstance().addTask(getgudist);

        }
    }
    @Override
    public void onStart() {
        super.onStart();
        LogUtil.e("onStart");
        // Each start rebuilds the cards and posts code 2, so the list and the score are refreshed
        // every time the fragment becomes visible.
        getDataList();
        homeListViewAdapter.notifyDataSetChanged();
        mHandler.sendEmptyMessage(2);
        if(!getWristBand().isConnected()){
            uploadStep=false;
        }
    }
    @Override
    public void onResume(){
        super.onResume();
        // Opens phone settings only once: the flag is set and saved right after launch, so later
        // resumes skip it.
        if(!V3_userConfig.getInstance(mContext).isPhoneSetting()){
            Intent intent=new Intent(getActivity(), PhoneSettingActivity.class);
            startActivity(intent);
            V3_userConfig.getInstance(mContext).setPhoneSetting(true);
            V3_userConfig.getInstance(mContext).save(mContext);
        }
        // Stops any scale scan whenever this screen resumes.
        ElectronicScaleDevice.getInstance(mContext).stopLeScan(false);
    }
    @Override
    public void onPause() {
        super.onPause();
        LogUtil.e("onPause");
    }
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    public void onEventMainThread(ViewRefush event) {
        // Repaint requests from elsewhere post code 1 to MyHandler.
        mHandler.sendEmptyMessage(1);
    }

    /**
     * Live band data. It repaints the list and, while the band is connected, fills the QQ
     * parameters. Distance is 0.884 per step, and duration is 60 per full thousand steps, so 2500
     * steps give a distance of 2210 and a duration of 120.
     */
    public void onEventMainThread(CurrData_0x29 event) {
        mHandler.sendEmptyMessage(1);
        if (getWristBand().isConnected()) {
            qqmap = new HashMap<>();
            qqmap.put("access_token", UserConfig.getInstance(mContext).getQqToken());
            qqmap.put("oauth_consumer_key", "YOUR_QQ_APP_ID");
            qqmap.put("openid", UserConfig.getInstance(mContext).getQqOpenId());
            qqmap.put("pf", "qzone");
            qqmap.put("time", System.currentTimeMillis() / 1000);
            int step_count = Integer.parseInt(event.getSportSteps());
            qqmap.put("distance", 0.884 * step_count);
            qqmap.put("steps", step_count);
            qqmap.put("calories", event.getTotalCalories());
            qqmap.put("duration", (step_count / 1000) * 60);
            LogUtil.i("APP",  "" + UserConfig.getInstance(mContext).getDailydistance());

            // The server step upload needs a stored WeChat open id, the app in the foreground, a
            // live event, and an hour of day before 23.
            if (V3_userConfig.getInstance(mContext).getWechatOpenId() != null && !Util.isApplicationBroughtToBackground(mContext)) {
                if(event.isLive()) {
                    LogUtil.i("给服务器传数据到微信");
                    if(Calendar.getInstance().get(Calendar.HOUR_OF_DAY)<23){
                        uploadStepsToService(step_count);
                    }
                }
            }
            // The QQ upload is queued on every live event while the app is in the foreground.
            if (!Util.isApplicationBroughtToBackground(mContext) && event.isLive()) {
                UploadQQDataTask task = new UploadQQDataTask(qqmap);
                task.setCallback(this);
                BackgroundThreadManager_upOrdown.getInstance().addTask(task);
            }
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(new Date());
            // Upload once at each of these minutes of the hour
            if ((calendar.get(Calendar.MINUTE) == 2 || calendar.get(Calendar.MINUTE) == 13
                    || calendar.get(Calendar.MINUTE) == 29 || calendar.get(Calendar.MINUTE) == 46)) {
                // For example, three events in minute 13 produce one upload, and the first event
                // in minute 14 clears the flag ready for minute 29.
                if (!tenminUpload) {
                    if(event.isLive()) {
                        uploadStepsToService(step_count);
                    }
                    UploadQQDataTask task = new UploadQQDataTask(qqmap);
                    task.setCallback(this);
                    BackgroundThreadManager_upOrdown.getInstance().addTask(task);
                    tenminUpload = true;
                }
            } else {
                tenminUpload = false;
            }
        }
        homeListViewAdapter.notifyDataSetChanged();
    }

    /**
     * Wraps the steps, uid and password in WxBind, serializes it to JSON, Base64-encodes it and
     * sends it as a "v3sportdata#steps" request. A result code of 0 sets uploadStep. Without an
     * open id, it shows a toast and sends nothing.
     */
    private void uploadStepsToService(int steps) {
        QueryNetworkDataAsyncTask.OnTaskEndedListener onTaskEndedListener = new QueryNetworkDataAsyncTask.OnTaskEndedListener() {

            @Override
            public void onTaskEnded(int code) {
                if (code == 0) {
                    uploadStep=true;
                }
            }
        };
        QueryNetworkDataAsyncTask task = new QueryNetworkDataAsyncTask(
                mContext, R.string.message_login_loading,
                R.string.message_login_success, false, onTaskEndedListener);
        WxBind wxBind = new WxBind();
        wxBind.setUid(UserConfig.getInstance(mContext).getNewUID());
        wxBind.setPassword(UserConfig.getInstance(mContext).getPassword());
        UploadSprotSteps uploadSprotSteps = new UploadSprotSteps();
        if(V3_userConfig.getInstance(mContext).getWechatOpenId() ==null){
            Toast.makeText(mContext,"微信授权失败，请重新授权",Toast.LENGTH_SHORT).show();
        }else{
            uploadSprotSteps.setOpenId(V3_userConfig.getInstance(mContext).getWechatOpenId());
            uploadSprotSteps.setSteps(steps);
            String day=new DateUtil(new Date()).getSyyyyMMddDate().trim();
            // The day is the trimmed date string parsed as an integer, so the string must contain
            // digits only.
            uploadSprotSteps.setDay(Integer.parseInt(day));
            LogUtil.i("微信上传数据日期："+Integer.parseInt(day));
            wxBind.setContent(uploadSprotSteps);
            String _json=wxBind.toJson();
            String s = Base64.encode(_json.getBytes());
            HashMap<String, Object> map22 = Utils.getRequestMap(
                    "v3sportdata#steps", s);
            QueryNetworkDataAsyncTask.QueryNetworkDataParam message_param = new QueryNetworkDataAsyncTask.QueryNetworkDataParam(
                    "WX_BIND_STEPS_TOSERVER", map22);
            task.execute(message_param);
        }

    }

    /**
     * Updates the link status and, when a power value is stored, the battery icon and the sync
     * time.
     */
    public void onEventMainThread(BleConnectStatue event) {
        LogUtil.i("在healthFragment界面收到蓝牙连接状态");
        Resources res = getResources();
        if (event.isStatue()) {
            showDeviceStatue(true);
        } else {
            showDeviceStatue(false);
        }
        if (UserConfig.getInstance(mContext).getPower() != null) {
                if (getWristBand().isConnected()) {
                    battery.setVisibility(View.VISIBLE);
                    battery.setText(UserConfig.getInstance(mContext)
                            .getPower() + "%");
                    int power = Integer.valueOf(UserConfig.getInstance(mContext)
                            .getPower());
                    // Battery bands are 81 to 100 for full, 41 to 80 for the second icon and 21 to
                    // 40 for the first, and anything else shows empty. For example, 55 picks
                    // electricity_2.
                    if (power > 80 && power <= 100) {
                        Drawable img_on =res.getDrawable(R.drawable.electricity_full);
                        img_on.setBounds(0, 0, img_on.getMinimumWidth(), img_on.getMinimumHeight());
                        battery.setCompoundDrawables(img_on, null, null, null);
                    } else if (power > 40 && power <= 80) {
                        Drawable img_on =res.getDrawable(R.drawable.electricity_2);
                        img_on.setBounds(0, 0, img_on.getMinimumWidth(), img_on.getMinimumHeight());
                        battery.setCompoundDrawables(img_on, null, null, null);
                    } else if (power > 20 && power <= 40) {
                        Drawable img_on =res.getDrawable(R.drawable.electricity_1);
                        img_on.setBounds(0, 0, img_on.getMinimumWidth(), img_on.getMinimumHeight());
                        battery.setCompoundDrawables(img_on, null, null, null);
                    } else{
                        Drawable img_on =res.getDrawable(R.drawable.electricity_emplty);
                        img_on.setBounds(0, 0, img_on.getMinimumWidth(), img_on.getMinimumHeight());
                        battery.setCompoundDrawables(img_on, null, null, null);
                    }
                } else {
                    // When disconnected, the battery label is hidden but keeps its space in the
                    // layout.
                    battery.setVisibility(View.INVISIBLE);
                }
                // The sync time is refreshed whenever a power value is stored, whether the band is
                // connected or not.
                sycTime.setText(
                        getResources().getString(
                                R.string.syc_time,
                                TimeUtil.getFormatedDataHM(System
                                        .currentTimeMillis())));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in initView, so events stop arriving after destruction.
        EventBus.getDefault().unregister(this);
    }

}
