/*
 * Runs the home screen of the health app: a header with today's steps, distance and calories, a
 * two-column grid of health data cards, a rotating error banner, a pull-to-refresh that syncs the
 * bound band, and handling for scanned QR codes. The presenter fills the grid through
 * showHomeHealthyData and showWeather and receives the card order back after a drag. EventBus
 * events (sync progress, connection, bind status, band counts, per-type update requests) either
 * call the presenter or queue numbered messages on mHandler, which does the deferred work: message
 * 1 refreshes the home page, 10 recalculates steps, 15 redraws the bind badge, and 123 to 126 act
 * on a scan. setPresenter must run before onCreateView, because initView and initAction both use
 * mPresenter. EventBus and the local broadcast receivers are registered while the view is built
 * and released in onDestroyView.
 */
package com.telrevio.healthy.homepage_4.task_home;

import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.ItemTouchHelper;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dinuscxj.refresh.RecyclerRefreshLayout;
import com.lantano.DBaseRecyclerViewAdapter;
import com.lantano.OnRecyclerItemClickListener;
import com.google.gson.Gson;
import com.telrevio.healthy.R;
import com.telrevio.healthy.SQLiteTable.club.TB_ClubMyList;
import com.telrevio.healthy.SQLiteTable.react_native_tb.rn_drink_data;
import com.telrevio.healthy.SQLiteTable.weight.TB_Weight;
import com.telrevio.healthy.activity.HealthPeronerActivity;
import com.telrevio.healthy.activity.MessagePushActivity;
import com.telrevio.healthy.activity.account_relating.activity.AddFamilyAccountActivity;
import com.telrevio.healthy.activity.device.DeviceActivity;
import com.telrevio.healthy.activity.device.NewHardwareUpdateActivity1;
import com.telrevio.healthy.activity.device.ScheduleActivity;
import com.telrevio.healthy.activity.my.DeviceList2Activity;
import com.telrevio.healthy.activity.weight.model.WeightDataServer;
import com.telrevio.healthy.activity.weight.model.WeightUserConfig;
import com.telrevio.healthy.baiduPush.pojo.PassthroughPojo;
import com.telrevio.healthy.club.NetworkTask.OkHttpPostApplyforAdd;
import com.telrevio.healthy.club.utils.ClubUtil;
import com.telrevio.healthy.club.utils.WeakHandler;
import com.telrevio.healthy.club.view.MessageDialog;
import com.telrevio.healthy.common.BaseUiListener;
import com.telrevio.healthy.common.UI;
import com.telrevio.healthy.common.MelsaviaApplication;
import com.telrevio.healthy.gps_4.eventbus.DeviceBindStatus;
import com.telrevio.healthy.gps_4.eventbus.HomeMoveUpdateHealthyScore;
import com.telrevio.healthy.gps_4.utils.DoubleUtils;
import com.telrevio.healthy.gps_new.GpsDetailActivity;
import com.telrevio.healthy.gps_new.util.GpsUtil;
import com.telrevio.healthy.homepage_4.DataSelectActivity;
import com.telrevio.healthy.homepage_4.ToastUtil;
import com.telrevio.healthy.homepage_4.adapter.HomeHealthyDataAdapter2;
import com.telrevio.healthy.homepage_4.base.DBaseFragment;
import com.telrevio.healthy.homepage_4.customview.DCoordinatorLayout;
import com.telrevio.healthy.homepage_4.customview.DFlingRecyclerView;
import com.telrevio.healthy.homepage_4.customview.DividerGridItemDecoration;
import com.telrevio.healthy.homepage_4.customview.DragDistanceConverterEg;
import com.telrevio.healthy.homepage_4.customview.HomeRefreshHeaderView;
import com.telrevio.healthy.homepage_4.entity.HealthyShowData;
import com.telrevio.healthy.homepage_4.entity.StepBean;
import com.telrevio.healthy.homepage_4.entity.TabUsers;
import com.telrevio.healthy.homepage_4.entity.WaertherBean;
import com.telrevio.healthy.homepage_4.task_healthy_data.sleep.OldVersionSleepDataQQUtils;
import com.telrevio.healthy.homepage_4.utils.AppBarStateChangeListener;
import com.telrevio.healthy.homepage_4.utils.BaseUtils;
import com.telrevio.healthy.homepage_4.utils.TB_Home_Data_Utils;
import com.telrevio.healthy.homepage_4.utils.VibratorUtil;
import com.telrevio.healthy.homepage_4.video.DensityUtil;
import com.telrevio.healthy.homepage_4.weather.WeatherListActivity;
import com.telrevio.healthy.manager.ScheduleManager;
import com.telrevio.healthy.moldel.DateUtil;
import com.telrevio.healthy.moldel.FMdeviceInfo;
import com.telrevio.healthy.moldel.Qrcode.ClubQrcode;
import com.telrevio.healthy.moldel.SyncData;
import com.telrevio.healthy.moldel.UserConfig;
import com.telrevio.healthy.moldel.eventbus.BleConnectStatue;
import com.telrevio.healthy.moldel.eventbus.SyncDataEvent;
import com.telrevio.healthy.moldel.eventbus.UnitEvent;
import com.telrevio.healthy.moldel.version_3.CurrData_0x29;
import com.telrevio.healthy.moldel.version_3.userconfig.V3_userConfig;
import com.telrevio.healthy.network.apiServer.APIFactory;
import com.telrevio.healthy.network.reqpojo.appversion.AppInfo;
import com.telrevio.healthy.network.respPojo.pojo.appversion.AppResp;
import com.telrevio.healthy.reactnative.PelmenexHeartrateActivity;
import com.telrevio.healthy.reactnative.PelmenexSleepActivity;
import com.telrevio.healthy.reactnative.PelmenexSportActivity;
import com.telrevio.healthy.reactnative.PelmenexStepsActivity;
import com.telrevio.healthy.reactnative.PelmenexWaterActivity;
import com.telrevio.healthy.reactnative.food.PelmenexFoodActivity;
import com.telrevio.healthy.receiver.BluetoothCallbackReceiver;
import com.telrevio.healthy.s2wifi.S2WifiUtils;
import com.telrevio.healthy.s2wifi.datapage.WeightPageActivity;
import com.telrevio.healthy.util.BluetoothUtil;
import com.telrevio.healthy.util.JsonUtil;
import com.telrevio.healthy.util.LogUtil;
import com.telrevio.healthy.util.PrefUtil;
import com.telrevio.healthy.util.UnitUtil;
import com.telrevio.healthy.util.Util;
import com.telrevio.healthy.view.TextViewSizeUnit;
import com.telrevio.healthy.widgets.dialog.LoadingDialog;
import com.telrevio.healthy.widgets.textview.Flag;
import com.telrevio.healthy.widgets.textview.Marquee;
import com.telrevio.healthy.wxapi.WXEntryActivity;
import com.telrevio.healthy.zg.ZGBaseUtils;
import com.telrevio.healthy.zxing.BindDevice.BindDeviceManager;
import com.telrevio.healthy.zxing.activity.CaptureActivity;
import com.socks.library.KLog;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;
import com.melsavia.blemidautumn.bean.WristBand;
import com.melsavia.blemidautumn.bluetooth.SuperBleSDK;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.litepal.crud.DataSupport;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Acts as the View side of HomePageContract, and as the click listener for the scan icon and the
 * banner's close button.
 */
public class HomePageFragment1 extends DBaseFragment implements HomePageContract.View, View.OnClickListener {
    // the fragment initialization parameters, e.g. ARG_ITEM_NUMBER
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Secure-settings key whose value isEnabled splits on ':' into flattened notification listener
     * component names.
     */
    private static final String ENABLED_NOTIFICATION_LISTENERS = "enabled_notification_listeners";

    /**
     * Used both as the request code for GpsDetailActivity and as the result code it must return;
     * onActivityResult reacts only when both equal 33.
     */
    public static final int GPS_RESULT = 33;
    /**
     * Message codes 123 to 126 on mHandler are queued by onActivityResult from the scan's result
     * mode: 1 to bind a device, 2 to join a club, 3 to open a URL, 4 to link a related person.
     */
    private static final int Msg_QrCode_BindDevice = 123;
    private static final String TAG = HomePageFragment1.class.getName();
    private final int Msg_QrCode_ClubAddApplyForAdd = 124;
    private final int Msg_QrCode_URL = 125;
    private final int Msg_QrCode_RelationApply = 126;
    private Context mContext;

    private List<TabUsers> ll_users;//家庭成员

    private String mParam1;
    private String mParam2;

    private View contentView;

    private LinearLayout ll_scan;
    /**
     * Debounce flag for updateHome: it goes false once message 1 is queued and back to true when
     * message 1 runs, so a burst of calls yields one home refresh.
     */
    private boolean isUpdate = true;//首页 可以更新
    /**
     * True while a message 15 (bind badge redraw) is pending; the event handlers set it and
     * message 15 clears it, so at most one redraw is queued at a time.
     */
    private boolean ele_update_ing = false;
    /**
     * Last connection state seen by the BleConnectStatue handler; it decides whether a
     * disconnected event still needs a badge redraw.
     */
    private boolean ble_status = false;//上次的状态
    private boolean changeStepIng;//是否正在刷新步数中--这个只是用来做防止重复刷新步数的

    private LinearLayout main_iv_placeholder;
    private TextView tv_sync_status;
    private CollapsingToolbarLayout cctl_main;
    private DFlingRecyclerView rcv_types;
    private DCoordinatorLayout cdl_main;
    /**
     * Previous sync progress event, kept only to spot the start of a sync for the file log.
     */
    private SyncDataEvent mLastEvent;
    private boolean isRefresh;
    private ImageView iv_show_function;
    private RecyclerRefreshLayout srl_refresh;
    private HomePageContract.Presenter mPresenter;
    /**
     * Local broadcast receiver for Bluetooth callbacks, registered in initAction and unregistered
     * in onDestroyView.
     */
    private MyCallbackHandler myCallbackHandler;
    /**
     * Counts received pushes whose main type is 1.
     */
    private int index;
    private RelativeLayout ll_home_page_top;
    private View v_setting;

    private LinearLayout ll_types_main;

    private Toolbar main_tb_toolbar;
    private AppBarLayout main_abl_app_bar;
    /**
     * Mirrors the last value sent to presenter.setRecyclerViewFlingIntercept, so the presenter is
     * told only when the app bar switches between expanded and collapsed.
     */
    private boolean recyclerViewFlingIntercept;
    private ItemTouchHelper itemTouchHelper;
    /**
     * Backing list of the grid; it is never reassigned, only changed in place by clear, addAll,
     * set and swaps, each followed by an adapter notify so the grid matches it.
     */
    private List<HealthyShowData> list_healthy_datas = new ArrayList<>();


    private int data_use_count = 0;//数据使用次数
    private int check_user = 0;
    private HomeHealthyDataAdapter2 homeHealthyDataAdapter;

    private PopupWindow popupWindow;
    private Tencent mTencent;
    /**
     * Midnight of the day the view was created, taken from DateUtil.getZeroTime.
     */
    private float toDayZeroTime;
    private IWXAPI api;
    private RelativeLayout rl_error_layout_index;

    private ImageView btn_right;
    private TextView iv_bind_status;
    private Button btnErrorSetting;
    /**
     * Text of the last scan, stored by onActivityResult and read by mHandler when the queued QR
     * message runs.
     */
    private String qrCode;
    /**
     * Device info parsed from the stored JSON in onResume when a band is bound; setChoiceItem
     * reads its firmware version.
     */
    private FMdeviceInfo fMdeviceInfo;
    private ConstraintLayout cl_top;
    private TextViewSizeUnit tvus_step_value;
    private TextViewSizeUnit tvsu_distance;
    private TextViewSizeUnit tvsu_kcal;
    private TextView tv_home;
    private String home_tab_family;
    private HomeRefreshHeaderView homeRefreshHeaderView;
    private Marquee tvErrorMsg;
    MessageDialog mMessageDialog;
    /**
     * One listener shared by the QQ login call and Tencent.onActivityResultData, so the login
     * result reaches the same object that started it.
     */
    private BaseUiListener mBaseUiListener = new BaseUiListener();

    public HomePageFragment1() {
        // Required empty public constructor
    }

    /**
     * Puts both parameters into the argument bundle, which Android keeps across fragment
     * recreation; onCreate reads them back.
     */
    public static HomePageFragment1 newInstance(String param1, String param2) {
        HomePageFragment1 fragment = new HomePageFragment1();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment was built with the bare constructor instead of
        // newInstance.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        KLog.i("==onPause==");
        // Stops the banner animation while the screen is hidden; checkErrorMessage in onResume
        // starts it again.
        tvErrorMsg.stopAutoScroll();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clears the application's noRefreshDataOnStart flag; any exception from getInstance is
        // printed and ignored so resume goes on.
        try {
            MelsaviaApplication.getInstance().noRefreshDataOnStart = false;
        } catch (Exception e) {
            e.printStackTrace();
        }
        KLog.e("huidao  hsouye ");
        // Posts to this fragment's own EventBus handler (registered in onCreateView) so the
        // schedule and GPS cards refresh on every return, subject to that handler's relation-user
        // and today checks.
        EventBus.getDefault().post(new HomeMoveUpdateHealthyScore("Update_Notify_Clock"));
        EventBus.getDefault().post(new HomeMoveUpdateHealthyScore("Update_GPS"));
        // Device info is read only when a band is bound; a parse error is printed and fMdeviceInfo
        // keeps its old value.
        if (BluetoothUtil.isBand()) {
            try {
                setDeviceVersion();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Rebuilds the banner on each resume so permissions, Bluetooth or bindings changed in
        // other screens show up at once.
        checkErrorMessage();

    }


    private void setDeviceVersion() {
        // With no saved device info the parse is skipped and the previous fMdeviceInfo stays.
        if (!TextUtils.isEmpty(UserConfig.getInstance(mContext).getDevicesInfo())) {
            fMdeviceInfo = jsonToFMdeviceInfo(UserConfig.getInstance(mContext).getDevicesInfo());
        }
    }

    /**
     * Parses with a fresh Gson; malformed JSON throws, which reaches the try block in onResume.
     */
    private FMdeviceInfo jsonToFMdeviceInfo(String jsonString) {
        Gson gson = new Gson();
        return gson.fromJson(jsonString, FMdeviceInfo.class);
    }

    /**
     * Order matters: initView finds the views every later step uses, mContext must be set before
     * any helper reads it, and initAction ends with mPresenter.start, so the presenter must
     * already be set. The header is zeroed by initTopStepData and then overwritten by updateStep
     * with stored data.
     */
    @Nullable
    @Override

    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_home_page2, container, false);
        KLog.e(" onCreateView ");
        // Cached for all later methods; anything that reads mContext relies on onCreateView having
        // run first.
        mContext = getContext();
        initView(view);

        // Registers the onEventMainThread methods with EventBus; onDestroyView unregisters them.
        EventBus.getDefault().register(this);
        // Today's midnight according to DateUtil.
        toDayZeroTime = new DateUtil().getZeroTime();
        ll_users = new ArrayList<>();

        // Creates and registers the WeChat API handle that bindWechatSport sends its auth request
        // through.
        api = WXAPIFactory.createWXAPI(mContext, "WECHAT_APP_ID", false);
        api.registerApp("WECHAT_APP_ID");
        // QQ SDK instance used by bindQQSport, built with the application context rather than the
        // activity.
        mTencent = Tencent.createInstance("QQ_APP_ID", mContext.getApplicationContext());

        // Loads the bold condensed digit font for the step count; when loading fails the view
        // keeps its default typeface.
        Typeface ttf_rn = BaseUtils.getTTF(getContext(), "fonts/DINCondensed-Bold.ttf");
        if (ttf_rn != null) {
            tvus_step_value.setTypeface(ttf_rn);
        }

        initTopStepData();

        initAction();
        // Needs mPresenter, because updateStep ends by calling mPresenter.updateSport.
        updateStep();

        Log.e(TAG, "onCreateView over");

        return view;
    }

    /**
     * Finds the views, wires the click handlers, schedules the first badge redraw, sends the app
     * version report and schedules a second banner check ten seconds later.
     */
    private void initView(View view) {
        main_iv_placeholder = (LinearLayout) view.findViewById(R.id.main_iv_placeholder);
        tv_sync_status = (TextView) view.findViewById(R.id.tv_sync_status);
        tv_home = (TextView) view.findViewById(R.id.tv_home);

        tvus_step_value = (TextViewSizeUnit) view.findViewById(R.id.tvus_step_value);
        tvsu_distance = (TextViewSizeUnit) view.findViewById(R.id.tvsu_distance);
        tvsu_kcal = (TextViewSizeUnit) view.findViewById(R.id.tvsu_kcal);
        cl_top = (ConstraintLayout) view.findViewById(R.id.cl_top);


        iv_show_function = (ImageView) view.findViewById(R.id.iv_show_function);
        ll_home_page_top = (RelativeLayout) view.findViewById(R.id.ll_home_page_top);

        main_tb_toolbar = (Toolbar) view.findViewById(R.id.main_tb_toolbar);
        cctl_main = (CollapsingToolbarLayout) view.findViewById(R.id.cctl_main);
        main_abl_app_bar = (AppBarLayout) view.findViewById(R.id.main_abl_app_bar);
        rcv_types = (DFlingRecyclerView) view.findViewById(R.id.rcv_types);
        cdl_main = (DCoordinatorLayout) view.findViewById(R.id.cdl_main);
        iv_bind_status = (TextView) view.findViewById(R.id.iv_bind_status);
        srl_refresh = (RecyclerRefreshLayout) view.findViewById(R.id.srl_refresh);
        rl_error_layout_index = (RelativeLayout) view.findViewById(R.id.error_layout_index);
        tvErrorMsg = (Marquee) view.findViewById(R.id.error_message);
        rl_error_layout_index = (RelativeLayout) view.findViewById(R.id.error_layout_index);
        btn_right = (ImageView) view.findViewById(R.id.button_home_view_right);
        btn_right.setOnClickListener(this);
        initTextView();


        btnErrorSetting = (Button) view.findViewById(R.id.error_setting);


        iv_show_function.setOnClickListener(this);
        // Passes whatever presenter is set at this moment, which is why setPresenter has to come
        // before onCreateView.
        rcv_types.setPresenter(mPresenter);
        // Light grey divider drawn between grid cells.
        rcv_types.addItemDecoration(new DividerGridItemDecoration(Color.parseColor("#f4f4f4")));

        // Badge tap: an incomplete personal profile opens the profile screen first; otherwise a
        // bound band opens the device page and no band starts the device search.
        iv_bind_status.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!BaseUtils.personDataisOk()) {
                    Intent intent1 = new Intent(getContext(), HealthPeronerActivity.class);
                    getContext().startActivity(intent1);
                } else {
                    boolean band = BluetoothUtil.isBand();
                    if (band) {// 手环
                        Intent intent = new Intent(getContext(), DeviceActivity.class);
                        startActivity(intent);
                    } else {//没有手环--》搜索手环
                        UI.startSearchDevice(getActivity());
                    }
                }
            }
        });
        // mHandler is a field initializer, so it already exists here; message 15 draws the bind
        // badge one second after the view is built.
        if (mHandler != null) {
            KLog.e("send msg 15");
            mHandler.sendEmptyMessageDelayed(15, 1000);

        }


        // Reports app version and phone model to the server; the response may show an update
        // dialog.
        appVersionAndPhone();
        home_tab_family = getResources().getString(R.string.home_tab_family);

        // Reset because the view can be rebuilt after onDestroyView set it true; the delayed
        // banner check below is skipped if the view is torn down within those ten seconds.
        isDestory = false;
        rcv_types.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isDestory) {
                    KLog.e("--checkErrorMessage--");
                    checkErrorMessage();
                }

            }
        }, 10000);

    }

    /**
     * Rebuilds titleList as Flag(code, text) entries from current conditions, shows the banner
     * when there is at least one entry and it has been closed fewer than three times, and hands
     * the list to the marquee; each code maps to an action in the click listener set up in
     * initTextView.
     */
    private void checkErrorMessage() {
        titleList.clear();
        // Util.ensureCollectorRunning is called up to three times: a result of 4 adds flag 1, and
        // 1 or 3 add flag 2 only when isEnabled finds this app among the enabled notification
        // listeners.
        if (Util.ensureCollectorRunning() == 4) {
            titleList.add(new Flag(1, "没有消息通知权限"));
        } else if (Util.ensureCollectorRunning() == 1 || Util.ensureCollectorRunning() == 3) {
            if (isEnabled()) {
                titleList.add(new Flag(2, "通知获取服务异常,重启手机"));
            }
        }


        // Flag 3 when no WeChat open id is stored.
        if (TextUtils.isEmpty(V3_userConfig.getInstance().getWechatOpenId())) {
            titleList.add(new Flag(3, "微信运动未绑定"));
        }
        if (UserConfig.getInstance().getQqOpenId() == null) {
        }

        // Flag 5 when Bluetooth is off.
        if (!BluetoothUtil.isEnabledBluetooth(mContext)) {
            titleList.add(new Flag(5, "蓝牙未打开"));
        }
        //如果未绑定设备
        if (!BluetoothUtil.isBand() && !S2WifiUtils.s2WifiConfigMacIsOK(UserConfig.getInstance().getNewUID())) {
            // Flag 6 only when no band is bound and s2WifiConfigMacIsOK also rejects the current
            // user id.
            titleList.add(new Flag(6, "未绑定设备，点击绑定"));
        }


        //有错误信息
        if (titleList.size() > 0) {
            // The error index counts taps on the close button, which onClick stores. For example,
            // at 2 the banner shows; one more tap makes it 3, and from then on it stays hidden
            // even with errors.
            if (V3_userConfig.getInstance().getErrorIndex() >= 3) {
                rl_error_layout_index.setVisibility(View.GONE);
            } else {
                rl_error_layout_index.setVisibility(View.VISIBLE);
            }
        } else {
            rl_error_layout_index.setVisibility(View.GONE);
        }

        tvErrorMsg.setTextList(titleList);
        tvErrorMsg.startAutoScroll();
        KLog.i("titleList.size()" + titleList.size());
        // A single message is shown still instead of scrolling; with zero messages the banner is
        // already hidden.
        if (titleList.size() == 1) {
            tvErrorMsg.stopAutoScroll();
        }

    }

    /**
     * Shared by checkErrorMessage, which clears and refills it, and by the marquee click listener,
     * which looks up the tapped position in it.
     */
    private ArrayList<Flag> titleList = new ArrayList<>();

    /**
     * Sets up the marquee and maps each tapped message's flag to the screen that handles it.
     */
    private void initTextView() {
        tvErrorMsg.setText(14f, 5, 0xFF000000); //设置字体大小 恒定速度 字体默认颜色

        tvErrorMsg.setTextStillTime(5000);//设置停留时长间隔

        tvErrorMsg.setAnimTime(300);//设置进入和退出的时间间隔
        tvErrorMsg.setOnItemClickListener(new Marquee.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The tapped position is assumed to be inside titleList; an empty list is ignored.
                if (titleList.size() > 0) {

                    if (titleList.get(position).getFlag() == 1) {
                        startActivity(new Intent(mContext, MessagePushActivity.class));
                    } else if (titleList.get(position).getFlag() == 2) {
                    } else if (titleList.get(position).getFlag() == 3) {
                        bindWechatSport();
                    } else if (titleList.get(position).getFlag() == 4) {
                        bindQQSport();
                    } else if (titleList.get(position).getFlag() == 5) {
                        // Flag 5 opens the system Bluetooth settings so the user can turn it on.
                        Intent intent = new Intent(Settings.ACTION_BLUETOOTH_SETTINGS);
                        startActivity(intent);
                    } else if (titleList.get(position).getFlag() == 6) {
                        startActivity(new Intent(mContext, DeviceList2Activity.class));
                    }
                }
            }

            @Override
            public void onTextChange(int flag) {
                // The settings button is hidden while flag 2's message is shown and shown for
                // every other flag.
                if (flag == 2) {
                    btnErrorSetting.setVisibility(View.INVISIBLE);
                } else {
                    btnErrorSetting.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * QQ login with scope "all"; the result comes back through onActivityResult with request code
     * 11101 and is passed to Tencent.onActivityResultData with the same listener.
     */
    private void bindQQSport() {
        mTencent.login(HomePageFragment1.this, "all", mBaseUiListener);
    }

    /**
     * Sends a WeChat auth request for the user-info scope with a fixed state string, then stores
     * mode 2 in setWxLoingOrBind and saves it to persistent config.
     */
    private void bindWechatSport() {
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "com.telrevio.healthy.melsavia";
        api.sendReq(req);
        V3_userConfig.getInstance().setWxLoingOrBind(2);
        V3_userConfig.getInstance().save(mContext);
    }


    /**
     * 判断是否开启了消息服务
     */
    private boolean isEnabled() {
        // Reads the colon-separated list of enabled notification listeners and returns true as
        // soon as one entry belongs to this package. For example, an entry for another package
        // followed by one for ours splits into two names, and the second matches. An empty setting
        // gives false, and entries that cannot be parsed are skipped.
        String pkgName = mContext.getPackageName();
        final String flat = Settings.Secure.getString(mContext.getContentResolver(),
                ENABLED_NOTIFICATION_LISTENERS);
        if (!TextUtils.isEmpty(flat)) {
            final String[] names = flat.split(":");
            for (int i = 0; i < names.length; i++) {
                final ComponentName cn = ComponentName.unflattenFromString(names[i]);
                if (cn != null) {
                    if (TextUtils.equals(pkgName, cn.getPackageName())) {
                        return true;
                    }
                }
            }
        }
        return false;
    }


    /**
     * Wires the grid: adapter and two-column layout, drag reordering, taps routed by card type,
     * app bar state, pull-to-refresh and the Bluetooth receiver, then starts the presenter last so
     * data it pushes finds everything ready.
     */
    private void initAction() {
        homeHealthyDataAdapter = new HomeHealthyDataAdapter2(list_healthy_datas, getContext());
        rcv_types.setAdapter(homeHealthyDataAdapter);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        rcv_types.setLayoutManager(gridLayoutManager);


        itemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
            @Override
            public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                // Cards can be dragged in all four directions and not swiped; since long-press
                // drag is disabled, a drag starts only from startDrag in onItemLongClick.
                final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
                int swipeFlags = 0;
                return makeMovementFlags(dragFlags, swipeFlags);
            }

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                int fromPosition = viewHolder.getAdapterPosition();
                int toPosition = target.getAdapterPosition();
                // Nothing may be dropped onto the last card. Otherwise the item bubbles by
                // adjacent swaps: moving from 1 to 4 swaps (1,2), (2,3), (3,4), so the item lands
                // at 4 and items 2 to 4 shift up one, which matches notifyItemMoved.
                if (toPosition == list_healthy_datas.size() - 1) {//最后一位不动
                    return false;
                }
                if (fromPosition < toPosition) {
                    for (int i = fromPosition; i < toPosition; i++) {
                        Collections.swap(list_healthy_datas, i, i + 1);
                    }
                } else {
                    for (int i = fromPosition; i > toPosition; i--) {
                        Collections.swap(list_healthy_datas, i, i - 1);
                    }
                }
                homeHealthyDataAdapter.notifyItemMoved(fromPosition, toPosition);

                return true;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

            }

            @Override
            public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
                // Greys the lifted card; clearView restores a transparent background on drop.
                if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
                    viewHolder.itemView.setBackgroundColor(Color.LTGRAY);
                }
                super.onSelectedChanged(viewHolder, actionState);
            }

            @Override
            public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                // Runs when the drag ends: the reordered list goes to the presenter, and the
                // coordinator layout is told the drag is over so pull-down works again.
                super.clearView(recyclerView, viewHolder);
                viewHolder.itemView.setBackgroundColor(0);
                mPresenter.changeHealthyListOrder(list_healthy_datas);
                cdl_main.setISDownDrag(false);
            }

            @Override
            public boolean isLongPressDragEnabled() {
                return false;
            }
        });
        itemTouchHelper.attachToRecyclerView(rcv_types);

        // The adapter's own click listener handles only the water card; a position of -1 is
        // skipped and any lookup error is printed.
        homeHealthyDataAdapter.setOnClickItemListsner(new DBaseRecyclerViewAdapter.OnClickItemListsner() {
            @Override
            public void onClick(int poisiton) {
                try {
                    if (poisiton >= 0 && list_healthy_datas.get(poisiton).type == HealthyShowData.TYPE_HEALTHY_WATER) {
                        Intent intent = new Intent(getActivity(), PelmenexWaterActivity.class);
                        startActivity(intent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
        // Taps are resolved by layout position; a position outside the list throws, which is
        // caught so the tap is ignored, and otherwise the card's type picks the screen to open.
        rcv_types.addOnItemTouchListener(new OnRecyclerItemClickListener(rcv_types, new OnRecyclerItemClickListener.RecyclerItemCallBack() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
                KLog.e("addOnItemTouchListener " + vh.getLayoutPosition());
                int type;
                try {
                    type = list_healthy_datas.get(vh.getLayoutPosition()).type;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
                if (type == HealthyShowData.TYPE_HEALTHY_SPORT_2) {
                    startActivity(new Intent(getActivity(), PelmenexSportActivity.class));
                } else if (type == HealthyShowData.TYPE_HEALTHY_SLEEP_5) {
                    Intent intent = new Intent(getActivity(), PelmenexSleepActivity.class);
                    // getDataByType searches the list for the sleep card, and the sleep screen
                    // opens only when it finds one.
                    HealthyShowData dataByType = BaseUtils.getDataByType(list_healthy_datas, type);
                    if (dataByType != null) {
                        startActivity(intent);
                    }
                } else if (type == HealthyShowData.TYPE_HEALTHY_KLL_IN) {
                    startActivity(new Intent(getActivity(), PelmenexFoodActivity.class));
                } else if (type == HealthyShowData.TYPE_HEALTHY_WEIGHT_3) {
                    startActivity(new Intent(getActivity(), WeightPageActivity.class));//体重
                } else if (type == HealthyShowData.TYPE_HEALTHYL_HEART_6) {
                    startActivity(new Intent(getActivity(), PelmenexHeartrateActivity.class));
                } else if (type == HealthyShowData.TYPE_ADD) {
                    startActivity(new Intent(getActivity(), DataSelectActivity.class));
                } else if (type == HealthyShowData.TYPE_HEALTHY_Weather) {
                    startActivity(new Intent(getActivity(), WeatherListActivity.class));
                } else if (type == HealthyShowData.TYPE_HEALTHY_ELE) {
                    // Same routing as the bind badge: the profile screen when personal data is
                    // incomplete, else the device page or the device search.
                    if (!BaseUtils.personDataisOk()) {
                        Intent intent1 = new Intent(getContext(), HealthPeronerActivity.class);
                        getContext().startActivity(intent1);
                    } else {
                        boolean band = BluetoothUtil.isBand();
                        if (band) {// 手环
                            Intent intent = new Intent(getContext(), DeviceActivity.class);
                            startActivity(intent);
                        } else {//没有手环--》搜索手环
                            UI.startSearchDevice(getActivity());
                        }
                    }
                } else if (type == HealthyShowData.TYPE_HEALTHY_Messenger) {
                    startActivity(new Intent(getContext(), ScheduleActivity.class));
                } else if (type == HealthyShowData.TYPE_HEALTHY_FOOT) {
                    startActivity(new Intent(getContext(), PelmenexStepsActivity.class));
                } else if (type == HealthyShowData.TYPE_HEALTHY_GPS) {
                    // Started for a result so that onActivityResult sees GPS_RESULT when the GPS
                    // screen reports back.
                    startActivityForResult(new Intent(getContext(), GpsDetailActivity.class), GPS_RESULT);
                }
            }


            @Override
            public void onItemLongClick(RecyclerView.ViewHolder vh) {
                // Long press starts a drag for every card but the last, vibrates for 70 ms and
                // flags the coordinator so the drag is not read as a pull-down; clearView clears
                // the flag.
                if (vh.getLayoutPosition() != list_healthy_datas.size() - 1) {
                    itemTouchHelper.startDrag(vh);
                    VibratorUtil.Vibrate(getActivity(), 70);
                    cdl_main.setISDownDrag(true);
                }
            }
        }) {
        });

        // Expanded tells the presenter to intercept grid flings and collapsed tells it to stop;
        // other states change nothing, and the field check sends each change once.
        main_abl_app_bar.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                if (state == State.EXPANDED) {
                    //扩张 打开
                    if (mPresenter != null && !recyclerViewFlingIntercept) {
                        mPresenter.setRecyclerViewFlingIntercept(true);
                    }
                    recyclerViewFlingIntercept = true;
                } else if (state == State.COLLAPSED) {
                    //收起
                    if (mPresenter != null && recyclerViewFlingIntercept) {
                        mPresenter.setRecyclerViewFlingIntercept(false);
                    }
                    recyclerViewFlingIntercept = false;
                }
            }
        });


        homeRefreshHeaderView = new HomeRefreshHeaderView(getContext());

        // The coordinator gets both the refresh layout and the app bar so it can decide which one
        // receives a downward drag.
        cdl_main.setSwipeRefreshLayout(srl_refresh);
        cdl_main.setAppBarLayout(main_abl_app_bar);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        srl_refresh.setDragDistanceConverter(new DragDistanceConverterEg());
        srl_refresh.setRefreshView(homeRefreshHeaderView, layoutParams);
        srl_refresh.setOnRefreshListener(new RecyclerRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                KLog.e("onRefresh " + ZGBaseUtils.progress_date);
                // A pull while a ZG sync is already running, or while no band is connected, shows
                // a toast and resets the spinner. Otherwise further pulls are blocked, a band sync
                // starts, and every card is marked not refreshed and redrawn until SyncDataEvent
                // reports progress.
                if (ZGBaseUtils.isZG() && ZGBaseUtils.isSysnc()) {
                    ToastUtil.showToast("同步中....");
                    resetRefreshStatus();
                } else {
                    if (!BluetoothUtil.isConnected()) {
                        ToastUtil.showToast("请先连接设备");
                        resetRefreshStatus();
                    } else {
                        srl_refresh.setEnabled(false);
                        cdl_main.setRefreshing(true);
                        SyncData.getInstance().syncDataInfo();
                        for (HealthyShowData healthyShowData : list_healthy_datas) {
                            healthyShowData.refreshStatus = false;

                        }
                        homeHealthyDataAdapter.notifyDataSetChanged();
                    }

                }

            }
        });


        // Created once per built view; the registration below is undone in onDestroyView.
        myCallbackHandler = new MyCallbackHandler();

        //每次不能copy  不然会多生成一个观察者
        LocalBroadcastManager.getInstance(mContext).registerReceiver(myCallbackHandler, MelsaviaApplication.getIntentFilter());

        // Runs after the adapter and listeners exist, because the presenter may push data straight
        // into showHomeHealthyData.
        mPresenter.start();
    }

    @Override
    public void onClick(View v) {
        // The scan icon opens the capture screen with request code 100; onActivityResult
        // recognises its result by result code 100. The close button raises the stored close count
        // and hides the banner, which stays hidden after the third close.
        switch (v.getId()) {
            case R.id.iv_show_function: {
                Intent intent3 = new Intent(mContext, CaptureActivity.class);
                intent3.putExtra("qrcode", 1);
                startActivityForResult(intent3, 100);
                break;
            }
            case R.id.button_home_view_right:
                int index = V3_userConfig.getInstance().getErrorIndex();
                index++;
                V3_userConfig.getInstance().setErrorIndex(index);
                V3_userConfig.getInstance().save(mContext);
                rl_error_layout_index.setVisibility(View.GONE);
                break;
            default:
                break;
        }

    }

    public void onEventMainThread(PassthroughPojo events) {
        // Counts only pushes whose main type is 1.
        if (events.getCustom_content().getType().getMaintype() == 1) {
            index++;
        }
    }

    public void onEventMainThread(UnitEvent events) {

    }

    /**
     * 给所有人添加
     */
    private void go2AddUser() {
        Intent intent = new Intent(mContext, AddFamilyAccountActivity.class);
        startActivity(intent);
    }

    @Override
    public void showHomeHealthyData(List<HealthyShowData> list, int type) {
        if (type <= 0) {//全局 刷新数据
            list_healthy_datas.clear();
            list_healthy_datas.addAll(list);
            homeHealthyDataAdapter.notifyDataSetChanged();
            EventBus.getDefault().post(new HomeMoveUpdateHealthyScore("Update_GPS"));
        } else {//类型类型刷新
            int oldIndex = BaseUtils.getIndexByType(list_healthy_datas, type);
            if (oldIndex == -1) {
                return;
            }
            int newIndex = BaseUtils.getIndexByType(list, type);
            if (newIndex == -1) {
                return;
            }
            KLog.e(oldIndex + "  ->  " + newIndex + "   " + list_healthy_datas.get(oldIndex) + "  " + list.get(newIndex));
            list_healthy_datas.set(oldIndex, list.get(newIndex));
            homeHealthyDataAdapter.notifyItemChanged(oldIndex);
        }

    }

    private void initTopStepData() {
        // Zeroes the header and makes it open the steps screen; also used as the fallback when no
        // step record exists.
        tvus_step_value.setText("0");
        tvsu_distance.setText("0");
        tvsu_kcal.setText("0");
        cl_top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), PelmenexStepsActivity.class));
            }
        });
    }


    @Override
    public void showWeather(WaertherBean waertherBean) {
        // A null bean is ignored, and so is a list that has no weather card.
        if (waertherBean != null) {
            int index = BaseUtils.getIndexByType(list_healthy_datas, HealthyShowData.TYPE_HEALTHY_Weather);
            if (index != -1) {
                list_healthy_datas.get(index).waertherBean = waertherBean;
                homeHealthyDataAdapter.notifyItemChanged(index);
            }
        }

    }


    @Override
    public View getBaseView() {
        // Hands the app bar to the base fragment as this screen's base view.
        return main_abl_app_bar;
    }

    @Override
    public void setPresenter(@NonNull HomePageContract.Presenter presenter) {
        // Must run before onCreateView, since initView and initAction read mPresenter.
        this.mPresenter = presenter;
        Log.e(TAG, "setPresenter");

    }

    private void showOtherActionMenu(View myView) {
        // The popup is reused only while both the view and the window exist; a touch on its
        // content dismisses it and nulls popupWindow, so the next call inflates a new one. Height
        // is 48 dp per row times count plus 12 dp, converted to pixels: with count 1 that is 60
        // dp.
        if (contentView != null && popupWindow != null) {
            popupWindow.showAsDropDown(myView);
            return;
        }
        contentView = View.inflate(getContext(), R.layout.add_group_pop_window, null);
        ll_scan = (LinearLayout) contentView.findViewById(R.id.ll_scan);
        ll_scan.setOnClickListener(this);
        int count = 1;
        int height = DensityUtil.dip2px(getActivity(), 48) * count + DensityUtil.dip2px(getActivity(), 12);
        KLog.e(Util.dip2px(getContext(), height));
        popupWindow = new PopupWindow(contentView,
                Util.dip2px(getContext(), 130), height, true);
        popupWindow.setTouchable(true);
        contentView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (contentView != null && contentView.isShown()) {
                    popupWindow.dismiss();
                    popupWindow = null;
                }
                return false;
            }
        });
        // Gives the popup a fully transparent background drawable.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0X0000000));
        popupWindow.showAsDropDown(myView);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LocalBroadcastManager.getInstance(mContext).unregisterReceiver(myCallbackHandler);
        if (mBindDeviceManager != null) {
            LocalBroadcastManager.getInstance(mContext).unregisterReceiver(mBindDeviceManager.getSearchDeviceCallbackHandler());
            mBindDeviceManager = null;
        }
        EventBus.getDefault().unregister(this);
        mPresenter.onDestroyView();
        isDestory = true;
    }

    public void onEventMainThread(BleConnectStatue event) {
        // On connect, asks the band for its battery level if none is stored, then queues a home
        // refresh. A badge redraw two seconds later is queued when the band was or is connected,
        // so repeated disconnected events queue nothing: previous false and event false skips it.
        if (event.isStatue()) {
            if (UserConfig.getInstance(mContext).getPower() == null) {
                KLog.e("writePowerToDevice");
                SuperBleSDK.getSDKSendBluetoothCmdImpl(mContext).getBattery();
            }
            if (BluetoothUtil.isConnected()) {
                KLog.e("绑定后更新全局一次");
                updateHome();
            }
        }
        if (ble_status || event.isStatue()) {//原来开启和当前开启
            ble_status = event.isStatue();
            if (!ele_update_ing) {
                ele_update_ing = true;
                KLog.e("BleConnectStatue  更新电量");
                mHandler.sendEmptyMessageDelayed(15, 2 * 1000);//更新电量信息
            }
        }
    }


    /**
     * The band's count of today: the day's step record is recalculated from it (message 10), one
     * pending recalculation at a time.
     */
    public void onEventMainThread(CurrData_0x29 event) {
        if (!changeStepIng) {
            changeStepIng = true;
            mHandler.sendEmptyMessage(10);
        }
    }

    public void onEventMainThread(DeviceBindStatus event) {
        // A bind change queues a badge redraw after one second unless one is pending; unbinding
        // also stops any running sync spinner.
        KLog.e("DeviceBindStatus 绑定状态变化 " + event.isBind);
        if (!ele_update_ing) {
            ele_update_ing = true;
            KLog.e("DeviceBindStatus 绑定状态变化  更新电量");
            mHandler.sendEmptyMessageDelayed(15, 1 * 1000);//1秒后更新电量信息
        }
        if (!event.isBind) {
            resetRefreshStatus();
        }
    }


    /**
     * The first call queues message 1 after one second and closes the gate; later calls do nothing
     * until message 1 runs presenter.updateHomeDate and reopens it.
     */
    private void updateHome() {
        data_use_count = 0;
        KLog.e("updateHome " + isUpdate);
        if (isUpdate) {
            KLog.e("最后一条 更新 updatehome 2s 后");
            mHandler.sendEmptyMessageDelayed(1, 1 * 1000);

            isUpdate = false;
        }

    }

    public void onEventMainThread(HomeMoveUpdateHealthyScore event) {
        // Ignored for a related user and for events dated on a day other than today, compared by
        // midnight; the type string then picks the presenter update. All types match exactly,
        // except the weight one, which ignores case.
        if (!BaseUtils.isRelationUser(getActivity())) {
            KLog.e("首页更新 " + event.type);

            DateUtil today = new DateUtil();//event.dateUtil无时间 默认00:00:00
            //event.dateUtil 到零点时间
            if (today.getZeroTime() == event.dateUtil.getZeroTime()) {


                if ("updatrun".equals(event.type)) {

                    mPresenter.updateRun();
                } else if ("updatfui".equals(event.type)) {//此字段极硬件固件版本号

                } else if ("updatwater".equals(event.type)) {
                    mPresenter.updateWater();

                } else if ("updateat".equals(event.type)) {
                    mPresenter.updateEat();

                } else if ("updateweight".equals(event.type)) {
                    mPresenter.updateWeight();

                } else if ("updateall".equals(event.type)) {
                    // A full update resets the presenter's UI for the current user and then
                    // recomputes the step header.
                    mPresenter.reSetUserUI(UserConfig.getInstance(getContext()).getNewUID());
                    updateStep();


                } else if ("updateheart".equals(event.type)) {
                    mPresenter.updateHeart();

                } else if ("updatesleep".equals(event.type)) {
                    mPresenter.updateSleep();
                    mPresenter.uploadSleepQQ();

                } else if ("updatesport".equals(event.type)) {
                    mPresenter.updateSport();
                } else if ("updateplan_name".equals(event.type)) {
                    if (!TextUtils.isEmpty(event.value)) {//硬件设置的计划名称 暂不考虑


                    }

                } else if ("updatemove".equals(event.type)) {
                    if (!TextUtils.isEmpty(event.value)) {//硬件设置的 步数  暂不考虑--同步
                        mPresenter.updateSport();

                    }

                } else if ("UPDATEPLAN_TYPE_ORDER".equals(event.type)) {
                    //计划 类型数据变化
                    mPresenter.updateTypeShowHiden(list_healthy_datas);
                    homeHealthyDataAdapter.notifyDataSetChanged();
                    KLog.e("   首页 类型 显示 隐藏  size1 " + list_healthy_datas.size());
                } else if ("Home_Top_Plan".equals(event.type)) {
                    //首页顶部数据变化
                } else if ("updateStep".equals(event.type)) {
                    updateStep();
                } else if ("Update_Weather_city".equals(event.type)) {
                    //获取数据
                    mPresenter.getWeather(true);
                } else if ("Update_Notify_Clock".equals(event.type)) {
                    // Copies the nearest schedule reminder onto the schedule card.
                    int index = BaseUtils.getIndexByType(list_healthy_datas, HealthyShowData.TYPE_HEALTHY_Messenger);
                    if (index != -1) {
                        list_healthy_datas.get(index).recentNotification = ScheduleManager.getInstance().getRecentNotification();
                        homeHealthyDataAdapter.notifyItemChanged(index);
                    }
                } else if ("Update_GPS".equals(event.type)) {
                    int index = BaseUtils.getIndexByType(list_healthy_datas, HealthyShowData.TYPE_HEALTHY_GPS);
                    if (index != -1) {
                        // The GPS card shows the total distance from GpsUtil as text.
                        list_healthy_datas.get(index).value = "" + GpsUtil.getTotalDistance();
                        homeHealthyDataAdapter.notifyItemChanged(index);
                    }
                } else if ("Update_Home_Water".equals(event.type)) {
                    // Shows today's cup count on the water card; with no water record for today
                    // the card keeps its old value.
                    rn_drink_data rn_drink_data = TB_Home_Data_Utils.getCurrentWater(new DateUtil());
                    if (rn_drink_data != null) {
                        int index = BaseUtils.getIndexByType(list_healthy_datas, HealthyShowData.TYPE_HEALTHY_WATER);
                        if (index != -1) {
                            list_healthy_datas.get(index).value = "" + rn_drink_data.getCup_drink();
                            homeHealthyDataAdapter.notifyItemChanged(index);
                        }

                    }
                } else if("Update_Home_Weight".equalsIgnoreCase(event.type)) {
                    LogUtil.d_no("weight update");
                    int index = BaseUtils.getIndexByType(list_healthy_datas, HealthyShowData.TYPE_HEALTHY_WEIGHT_3);
                    if (index != -1) {
                        // The value changes only when a weight was recorded today, converted to
                        // the user's unit and formatted; the unit is updated either way.
                        TB_Weight lastWeight = WeightDataServer.getInstance().getTodayLastWeight(UserConfig.getInstance().getNewUID());
                        if (lastWeight != null) {
                            list_healthy_datas.get(index).value = getString(R.string.weight_num_format, UnitUtil.transformUnit(lastWeight.getWeight(), WeightUserConfig.getInstance().getUnitType()));
                        }
                        list_healthy_datas.get(index).valueUnit = WeightUserConfig.getInstance().getUnitType();

                        homeHealthyDataAdapter.notifyItemChanged(index);
                    }
                }
            }

        }

    }

    /**
     * 先算一遍手机数据
     */
    private void updateStep() {
        // Reads today's step record for the current user, shows steps, distance and calories, or
        // zeros when there is none; then asks the presenter to refresh the sport card and uploads
        // the steps to QQ and WeChat.
        StepBean taken = BaseUtils.getStepByDate_User(UserConfig.getInstance().getNewUID(), getContext(), new DateUtil());
        if (taken != null && taken.tb_step != null) {
            tvus_step_value.setText("" + taken.tb_step.getStep());
            tvsu_distance.setText(DoubleUtils.getDouble2(taken.tb_step.getDistance()));
            tvsu_kcal.setText(DoubleUtils.getDouble1(taken.tb_step.getCalorie()));
        } else {
            initTopStepData();
        }
        mPresenter.updateSport();

        //先传新数据上传给QQ
        OldVersionSleepDataQQUtils.uploadStepQQ(getActivity());

        //先传新数据上传给WECAHT
        WXEntryActivity.uploadStepsToService(getActivity());
    }

    /**
     * 同步进度
     */
    public void onEventMainThread(SyncDataEvent events) {
        // Progress is read from SyncData, not from the event. If the band is no longer connected,
        // the spinner is simply reset.
        KLog.e("onEventMainThread " + BluetoothUtil.isConnected());
        //同步数据的进度广播
        if (!BluetoothUtil.isConnected()) {
            //蓝牙未连接 直接停止同步
            resetRefreshStatus();

        } else {
            int progress = (int) SyncData.getInstance().getProgress();
            // Writes a file log only for the first event and when progress is 0 while the stop
            // flag differs from last time, which marks a sync starting.
            if (mLastEvent == null) {
                LogUtil.file("同步进度 : " + progress + "   isStop : " + events.isStop());
            } else if (progress == 0 && mLastEvent.isStop() != events.isStop()) {
                //开始同步
                LogUtil.file("同步进度 : " + progress + "   isStop : " + events.isStop());
            }
            mLastEvent = events;

            // ZG sync: a positive progress value is turned into a DateUtil and shown as the date
            // being synced; on stop, -1 counts as failure and anything else as success.
            if (ZGBaseUtils.isZG()) {
                srl_refresh.setEnabled(false);
                cdl_main.setRefreshing(true);
                if (tv_sync_status.getVisibility() == View.GONE) {
                    tv_sync_status.setVisibility(View.VISIBLE);
                }
                if (progress > 0) {
                    DateUtil dateUtil = new DateUtil(progress, true);
                    tv_sync_status.setText(getString(R.string.syncing_zg, dateUtil.getY_M_D()));
                }
                KLog.e("  " + progress);
                if (events.isStop()) {//刷新
                    if (progress == -1) {
                        syncSuccess(false);
                    } else {
                        syncSuccess(true);
                    }
                }
            } else {
                // Other devices: 0 shows the syncing label and other values show the percentage;
                // 100 without stop, or any stop event, counts as success.
                if (progress == 0) {
                    if (tv_sync_status.getVisibility() == View.GONE) {
                        tv_sync_status.setVisibility(View.VISIBLE);
                    }
                    tv_sync_status.setText(R.string.syncing);
                } else {
                    tv_sync_status.setText(getString(R.string.sync_progress, progress));
                }
                if (progress == 100 && !events.isStop()) {
                    syncSuccess(true);
                } else if (events.isStop()) {//这个在未连接蓝牙时 也会触发
                    syncSuccess(true);
                }
            }
        }
    }


    /**
     * 同步动画停止   场景：蓝牙未连接时  重置同步按钮
     */
    private void resetRefreshStatus() {
        // Acts only when the band is disconnected or the status label is showing. The message is
        // set at once from syncOk (so syncSuccess(false) shows the failure text), the spinner
        // stops now, and one second later the label hides and pulling is disabled.
        if (!BluetoothUtil.isConnected() || tv_sync_status.getVisibility() != View.GONE) {
            tv_sync_status.postDelayed(() -> {
                srl_refresh.setEnabled(false);
                cdl_main.setRefreshing(false);
                tv_sync_status.setVisibility(View.GONE);
            }, 1000);
            if (syncOk) {
                tv_sync_status.setText("同步完成");
            } else {
                tv_sync_status.setText("同步失败,重连手环试试");
            }
            changeRefreshIng("resetRefreshStatus");
        }
    }

    /**
     * 根据类型显示 对应的指引页面
     *
     * @param type
     */
    private void setChoiceItem(int type) {
        // Cases 7 and 8 offer a firmware upgrade when the stored device's software version is one
        // of the versions listed; without device info nothing is shown, and the positive button
        // opens the hardware update screen.
        switch (type) {
            case 7:
                if (fMdeviceInfo != null &&
                        (fMdeviceInfo.getSwversion().equalsIgnoreCase("1.0.2.14")
                                || fMdeviceInfo.getSwversion().equalsIgnoreCase("1.0.2.5"))) {
                    AlertDialog.Builder build = new AlertDialog.Builder(new ContextThemeWrapper(mContext, R.style.dialog));
                    build.setTitle("温馨提示").setMessage("新版本固件升级现已开放，升级后会有更好的使用体验，建议大家前往升级。\n由于手机蓝牙的差异，推荐使用苹果、小米和华为（非荣耀系列）手机对手环进行升级，稳定性更高。")
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    Intent intent = new Intent(mContext, NewHardwareUpdateActivity1.class);
                                    startActivity(intent);
                                }
                            }).setNegativeButton("取消", null);
                    AlertDialog dialog = build.create();
                    dialog.show();
                }
                break;
            case 8:
                if (fMdeviceInfo != null &&
                        (fMdeviceInfo.getSwversion().equalsIgnoreCase("2.0.2.14") ||
                        fMdeviceInfo.getSwversion().equalsIgnoreCase("1.1.2.5") ||
                        fMdeviceInfo.getSwversion().equalsIgnoreCase("1.2.2.14"))) {
                    AlertDialog.Builder build = new AlertDialog.Builder(new ContextThemeWrapper(mContext, R.style.dialog));
                    build.setTitle("温馨提示").setMessage("新版本固件升级现已开放，升级后会有更好的使用体验，建议大家前往升级。\n由于手机蓝牙的差异，推荐使用苹果、小米和华为（非荣耀系列）手机对手环进行升级，稳定性更高。")
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    Intent intent = new Intent(mContext, NewHardwareUpdateActivity1.class);
                                    startActivity(intent);
                                }
                            }).setNegativeButton("取消", null);
                    AlertDialog dialog = build.create();
                    dialog.show();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Hears the app's local Bluetooth broadcasts; a disconnect while attached to an activity
     * resets the sync spinner.
     */
    private class MyCallbackHandler extends BluetoothCallbackReceiver {

        @Override
        public void connectStatue(boolean isConnect) {
            super.connectStatue(isConnect);
            if (getActivity() != null) {
                if (isConnect) {

                    KLog.e("设备已连接 MyCallbackHandler");
                } else {//设备断开

                    resetRefreshStatus();


                }
            }

        }


    }

    // 与 mHandler 相同的消息处理，当前未被使用
    class MyHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                long endTime = System.currentTimeMillis();

                mPresenter.isOver(true);
                mPresenter.updateHomeDate();//页面更新
                KLog.e("更新 数据 updateHome()");

                isUpdate = true;
            } else if (msg.what == 3) {
            } else if (msg.what == Msg_QrCode_BindDevice) { // 绑定手环
                bindDevice(qrCode);
            } else if (msg.what == Msg_QrCode_ClubAddApplyForAdd) { // 健身房--扫码添加
                clubApplyForAdd(qrCode);
            } else if (msg.what == Msg_QrCode_RelationApply) {//关联人

            } else if (msg.what == Msg_QrCode_URL) { // 跳转网页
                urlConnect(qrCode);
            } else if (msg.what == 10) {
                BaseUtils.refreshStep(mContext);
                changeStepIng = false;
            } else if (msg.what == 15) {
                ele_update_ing = false;
                KLog.e("update  15");
                boolean band = BaseUtils.isBand(getContext());
                if (band) {
                    KLog.e("绑定");
                    iv_bind_status.setVisibility(View.VISIBLE);
                    if (BluetoothUtil.isConnected()) {
                        iv_bind_status.setText("设备已连接");
                        iv_bind_status.setBackgroundResource(R.drawable.home_top_status1);
                        iv_bind_status.setCompoundDrawablesWithIntrinsicBounds(R.drawable.home_connected, 0, 0, 0);
                    } else {
                        iv_bind_status.setText("设备未连接");
                        iv_bind_status.setBackgroundResource(R.drawable.home_top_status0);
                        iv_bind_status.setCompoundDrawablesWithIntrinsicBounds(R.drawable.home_not_connected, 0, 0, 0);
                    }
                } else {
                    iv_bind_status.setVisibility(View.INVISIBLE);
                }
            }
        }
    }


    /**
     * Stops the refresh layout's spinner; the reason is only logged.
     */
    private void changeRefreshIng(String why) {
        KLog.e("隐藏 " + why);
        srl_refresh.setRefreshing(false);
    }

    /**
     * 同步完成
     */
    private void syncSuccess(boolean isOk) {
        // Queues a home refresh and sets syncOk before resetRefreshStatus reads it for its
        // message, redraws the badge and sends the "upload_today_data" broadcast through the
        // context.
        KLog.e("同步完成 ");
        updateHome();
        syncOk = isOk;
        mHandler.sendEmptyMessage(15);
        getContext().sendBroadcast(new Intent("upload_today_data"));//上传当日数据
        isRefresh = false;
        resetRefreshStatus();
    }

    /**
     * Set true in onDestroyView and false in initView, so delayed work can tell whether the view
     * still exists.
     */
    private boolean isDestory = false;

    //关于扫码添加的方式-----------------------------------------------------------------------------------------start
    WeakHandler mHandler = new WeakHandler(new Handler.Callback() {
        // Runs queued work: 1 refreshes the home page and reopens the updateHome gate, 10
        // recalculates steps, 15 redraws the bind badge, and 123 to 126 act on the stored scan
        // text; it returns false every time.
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 1) {
                long endTime = System.currentTimeMillis();

                mPresenter.isOver(true);
                mPresenter.updateHomeDate();//页面更新
                KLog.e("更新 数据 updateHome()");

                isUpdate = true;


            } else if (msg.what == 3) {
            } else if (msg.what == Msg_QrCode_BindDevice) { // 绑定手环
                bindDevice(qrCode);
            } else if (msg.what == Msg_QrCode_ClubAddApplyForAdd) { // 健身房--扫码添加
                clubApplyForAdd(qrCode);
            } else if (msg.what == Msg_QrCode_RelationApply) {//关联人

            } else if (msg.what == Msg_QrCode_URL) { // 跳转网页
                urlConnect(qrCode);
            } else if (msg.what == 10) {
                // Clearing changeStepIng after the recalculation lets the next band count queue
                // another one.
                BaseUtils.refreshStep(mContext);
                changeStepIng = false;
            } else if (msg.what == 15) {
                // The flag is cleared first so a bind or connection event arriving later can queue
                // a fresh redraw; a bound band shows connected or not connected, and an unbound
                // one hides the badge.
                ele_update_ing = false;
                KLog.e("update  15");
                boolean band = BaseUtils.isBand(getContext());
                if (band) {
                    KLog.e("绑定");
                    iv_bind_status.setVisibility(View.VISIBLE);
                    if (BluetoothUtil.isConnected()) {
                        iv_bind_status.setText("设备已连接");
                        iv_bind_status.setBackgroundResource(R.drawable.home_top_status1);
                        iv_bind_status.setCompoundDrawablesWithIntrinsicBounds(R.drawable.home_connected, 0, 0, 0);
                    } else {
                        iv_bind_status.setText("设备未连接");
                        iv_bind_status.setBackgroundResource(R.drawable.home_top_status0);
                        iv_bind_status.setCompoundDrawablesWithIntrinsicBounds(R.drawable.home_not_connected, 0, 0, 0);
                    }
                } else {
                    iv_bind_status.setVisibility(View.INVISIBLE);
                }


            }

            return false;
        }
    });

    // 扫码返回信息处理
    @Override
    public void onActivityResult(int requestCode, int resultCode,
                                 Intent data) {
        // A scan is recognised by result code 100 whatever the request code; its "resultmode"
        // extra 1 to 4 picks the message to queue. Missing data or extras throw and are caught,
        // and an empty result only logs. Request 11101 goes to the QQ SDK, and a GPS result reads
        // the total distance.
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == 100) {
            try {
                qrCode = data.getExtras().getString("result");
                if (qrCode == null || TextUtils.isEmpty(qrCode)) {
                    LogUtil.d("QRCODE", "返回");
                } else {
                    int resultMode = data.getExtras().getInt("resultmode");//扫码添加还是扫描url地址
                    LogUtil.d("QRCODE", "result = " + qrCode + ", resultMode = " + resultMode);
                    if (resultMode == 1) { // 绑定设备
                        mHandler.sendEmptyMessage(Msg_QrCode_BindDevice);
                    } else if (resultMode == 2) { // 健身房--扫码添加
                        mHandler.sendEmptyMessage(Msg_QrCode_ClubAddApplyForAdd);
                    } else if (resultMode == 3) {
                        mHandler.sendEmptyMessage(Msg_QrCode_URL);
                    } else if (resultMode == 4) {//扫码关联人
                        mHandler.sendEmptyMessage(Msg_QrCode_RelationApply);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (requestCode == 11101) {
            Tencent.onActivityResultData(requestCode, resultCode, data, mBaseUiListener);
        } else if (requestCode == GPS_RESULT && resultCode == GPS_RESULT) {
            Log.d("testMain", "啦啦啦啦啦啦啦啦啦啦----->");
            double totalDistance = GpsUtil.getTotalDistance();


        }
    }

    /**
     * Ignores results once the fragment is detached; code 3 also clears the stored device name and
     * address before reporting failure.
     */
    private BindDeviceManager.BindDeviceResult mBindDeviceResult = new BindDeviceManager.BindDeviceResult() {
        @Override
        public void onResult(int resultCode, WristBand dev) {
//0-正在连接--设备名称  1-绑定动画停止 显示绑定成功---》连接设备（同步数据）  2-绑定失败  3-绑定超时
            if (getActivity() == null) {
                return;
            }
            switch (resultCode) {
                case 0:
                    if (dev != null) {
                        bindDlg.setMessage(getString(R.string.searching_devices_dialog_message, dev.getName()));
                    } else {
                        bindDlg.setMessage(getResources().getString(R.string.qrcode_binding));
                    }
                    break;
                case 1:
                    bindDlg.setMessage(getResources().getString(R.string.qrcode_bind_success));
                    bindDlg.dismiss();
                    BindDeviceManager.bindSuccess(mContext, getActivity());
                    break;
                case 2:
                    bindDlg.dismiss();
                    Toast.makeText(mContext, getResources().getString(R.string.qrcode_scane_faile), Toast.LENGTH_SHORT).show();
                    break;
                case 3:
                    UserConfig.getInstance(mContext).setDerviceName("");
                    UserConfig.getInstance(mContext).setDerviceAddress("");
                    UserConfig.getInstance(mContext).save(mContext);
                    bindDlg.dismiss();
                    Toast.makeText(mContext, getResources().getString(R.string.qrcode_bind_faile), Toast.LENGTH_SHORT).show();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Progress dialog created by bindDevice and dismissed by the bind result callback.
     */
    private LoadingDialog bindDlg;
    /**
     * Created on the first device scan and kept for later ones; onDestroyView unregisters its
     * receiver and nulls it.
     */
    private BindDeviceManager mBindDeviceManager;

    // 绑定设备
    private void bindDevice(String qrCode) {
        // The dialog stays open until the bind result callback dismisses it (codes 1 to 3).
        // As the device search screen does: one manager whose receiver hears the scan, reused for a later code.
        if (mBindDeviceManager == null) {
            mBindDeviceManager = new BindDeviceManager(mContext, qrCode, mBindDeviceResult);
            LocalBroadcastManager.getInstance(mContext).registerReceiver(mBindDeviceManager.getSearchDeviceCallbackHandler(), MelsaviaApplication.getIntentFilter());
        } else {
            mBindDeviceManager.startBindDevice(qrCode);
        }
        // A new dialog is shown for each scan, after the bind has been started.
        bindDlg = new LoadingDialog(mContext);
        bindDlg.show();
        bindDlg.setMessage(getResources().getString(R.string.qrcode_scaning));
    }

    // 健身房--扫码添加
    private void clubApplyForAdd(String qrCodeClubApplyforAdd) {
        // The club's nickname is sent as the apply reason. When the isClubMember preference is
        // missing (-1), the user's stored club rows are deleted first; then a user who already has
        // a club gets a toast, and anyone else sends a normal apply.
        ClubQrcode clubQrcode = JsonUtil.fromJson(qrCodeClubApplyforAdd, ClubQrcode.class);
        LogUtil.d(TAG, "qrCodeClubApplyforAdd = " + qrCodeClubApplyforAdd);
        final String reason = clubQrcode.getClub().getNickname();
        final long clubID = clubQrcode.getClub().getClubid();
        final long creatorID = UserConfig.getInstance().getNewUID();
        LogUtil.d(TAG, "clubID = " + clubID + "  creatorID = " + creatorID + "  reason = " + reason);
        long isClubMember = PrefUtil.getLong(getActivity(), "isClubMember", -1);
        if (isClubMember == -1) {
            DataSupport.deleteAll(TB_ClubMyList.class, "UID=?", UserConfig.getInstance().getNewUID() + "");;
        }
        if(ClubUtil.isHasMyClub()){
            Toast.makeText(getActivity(), R.string.club_msg_toast_has_add_club, Toast.LENGTH_SHORT).show();
        } else {
            sendClubApply(clubID, creatorID, reason, OkHttpPostApplyforAdd.type_apply);
        }
    }

    // 发送健身房申请
    private void sendClubApply(final long clubID, final long creatorID, final String reason, int type) {
        // Builds the club request for the given type and runs it; error 30007 offers a dialog that
        // resends with type_apply_new, and other failures show a toast.
        OkHttpPostApplyforAdd OkHttpPostAdd = new OkHttpPostApplyforAdd(clubID, creatorID, reason, new OkHttpPostApplyforAdd.ApplyforAddListner() {
            @Override
            public void onResponse() {
                Toast.makeText(getActivity(), R.string.club_msg_toast_add_send_success, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFailure(int errID) {
                if (errID == 30008) { // 已加入过该健身房
                    Toast.makeText(getActivity(), R.string.club_msg_toast_send_fail_add_exists, Toast.LENGTH_SHORT).show();
                } else if (errID == 30007) {  // 超出上线，重新申请加入
                    showMessageDialog(clubID, creatorID, reason);
                } else {
                    Toast.makeText(getActivity(), R.string.club_msg_toast_add_send_fail, Toast.LENGTH_SHORT).show();
                }
            }
        }, type);
        OkHttpPostAdd.run();
    }

    private void showMessageDialog(final long clubID, final long creatorID, final String reason) {
        // Its first button resends the same club, user and reason as a new apply; the second only
        // cancels.
        mMessageDialog = new MessageDialog(mContext);
        mMessageDialog.setTitle(getString(R.string.club));
        mMessageDialog.setMessage(getString(R.string.club_msg_toast_send_fail_add_new_apply));
        mMessageDialog.setButton1(getString(R.string.club_applyfor_add_send), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendClubApply(clubID, creatorID, reason, OkHttpPostApplyforAdd.type_apply_new);
            }
        });
        mMessageDialog.setButton2(getString(R.string.cancel));
        mMessageDialog.show();
    }

    private void urlConnect(String qrCodeURL) {
        // Shows the scanned URL and opens it with ACTION_VIEW only after confirmation; if no app
        // can open it, the error is printed.
        MessageDialog dlg = new MessageDialog(getActivity());
        dlg.setTitle(getActivity().getResources().getString(R.string.qrcode_dlg_url_title));
        dlg.setMessage(getActivity().getResources().getString(R.string.qrcode_dlg_url_msg, qrCodeURL));
        final String url = qrCodeURL;
        dlg.setButton1(getActivity().getResources().getString(R.string.club_common_confirm), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        dlg.setButton2(getActivity().getResources().getString(R.string.schedule_record_cancel));
        dlg.show();
    }
    //关于扫码添加的方式-----------------------------------------------------------------------------------------end

    private boolean syncOk = true;

    /**
     * Sends the user id, app code 1, version code, brand, model and SDK level under the "body"
     * key. If the response is non-null with retCode 0 and a non-zero status, it shows the server's
     * message with a button that opens the app store page; failures are only logged.
     */
    private void appVersionAndPhone() {
        HashMap<String, Object> requestParams = new HashMap<>();
        AppInfo request = new AppInfo();
        request.setUid(UserConfig.getInstance().getNewUID());
        request.setApp(1);
        request.setApp_version(Util.getClientVersionCode(mContext));
        request.setBrand(Util.getPhoneBrand());
        request.setModel(Util.getModel());
        request.setSdk_version(Util.getPhoneSdkVersion());
        requestParams.put("body", request);
        Call<AppResp> call = APIFactory.getInstance().appVersionAndPhone(requestParams);
        call.enqueue(new com.telrevio.healthy.network.apiServer.Callback<AppResp>() {
            @Override
            public void onResponse(Call<AppResp> call, Response<AppResp> data) {
                if (data == null)
                    return;
                AppResp resp = data.body();
                if (resp == null) {
                    return;
                } else if (resp.getRetCode() != 0) {
                    return;
                }
                if (resp.getStatus() != 0) {
                    String message = resp.getMsg();
                    AlertDialog.Builder build = new AlertDialog.Builder(new ContextThemeWrapper(mContext, R.style.dialog));
                    build.setTitle("APP版本更新提示").setMessage("" + message)
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    try {
                                        Uri uri_qq = Uri.parse("http://a.app.qq.com/o/simple.jsp?pkgname=com.telrevio.healthy");
                                        Intent intent_qq = new Intent(Intent.ACTION_VIEW, uri_qq);
                                        startActivity(intent_qq);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            })
                            .setNegativeButton("取消", null);
                    AlertDialog dialog = build.create();
                    dialog.show();
                }
            }

            @Override
            public void onFailure(Call<AppResp> call, Throwable t) {
                LogUtil.i("server error : " + t.toString());
            }
        });
    }


}
