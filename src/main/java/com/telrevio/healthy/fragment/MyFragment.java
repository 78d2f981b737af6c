/*
 * Builds the account page: a title bar, the user's nickname, ID and avatar, a short list of bound
 * devices, and entry rows that open other screens. onCreateView inflates the layout, registers
 * with EventBus, then runs initView (find views, set up the device list, start the forum-bind
 * check) and initDate (attach click handlers, fill the user info). The fragment and MyAdapter
 * share the same lists object, so viewInit rebuilds that list in place and then notifies the
 * adapter. Bluetooth, sync, profile and photo events arrive through the onEventMainThread methods
 * and refresh parts of the page until onDestroy unregisters the fragment.
 */
package com.telrevio.healthy.fragment;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.telrevio.healthy.R;
import com.telrevio.healthy.SQLiteTable.TB_AppStatistics;
import com.telrevio.healthy.SQLiteTable.TB_personal;
import com.telrevio.healthy.SQLiteTable.home.TB_Plan_Target;
import com.telrevio.healthy.activity.HealthPeronerActivity;
import com.telrevio.healthy.activity.PeronerCenter_activity;
import com.telrevio.healthy.activity.SettingActivity;
import com.telrevio.healthy.activity.UserProfileSetting;
import com.telrevio.healthy.activity.account_relating.family.RelationsActivity;
import com.telrevio.healthy.activity.common.TitleBar;
import com.telrevio.healthy.activity.device.DeviceActivity;
import com.telrevio.healthy.activity.family.MyFamilyActivity;
import com.telrevio.healthy.activity.health_data.HealthyDataActivity;
import com.telrevio.healthy.activity.motify_target.ChoosePlanActivity;
import com.telrevio.healthy.activity.motify_target.MotifyTargetActivity;
import com.telrevio.healthy.activity.my.BBSActivity;
import com.telrevio.healthy.activity.my.DeviceList2Activity;
import com.telrevio.healthy.activity.my.PelmenexShopActivity;
import com.telrevio.healthy.activity.my.bbs.BBSRegisterActivity;
import com.telrevio.healthy.activity.my.model.DeviceModel;
import com.telrevio.healthy.biz.editprofileBiz.EditProfileBiz;
import com.telrevio.healthy.biz.statisticsBiz.UserStatisticsBiz;
import com.telrevio.healthy.homepage_4.utils.BaseUtils;
import com.telrevio.healthy.homepage_4.utils.TB_Home_Data_Utils;
import com.telrevio.healthy.moldel.DateUtil;
import com.telrevio.healthy.moldel.SyncData;
import com.telrevio.healthy.moldel.UserConfig;
import com.telrevio.healthy.moldel.eventbus.BleConnectStatue;
import com.telrevio.healthy.moldel.eventbus.EventUserPhoto;
import com.telrevio.healthy.moldel.eventbus.EventWeightAndHeightAndAge;
import com.telrevio.healthy.moldel.eventbus.EventbusFinish;
import com.telrevio.healthy.moldel.eventbus.SyncDataEvent;
import com.telrevio.healthy.moldel.version_3.userconfig.V3_userConfig;
import com.telrevio.healthy.network.apiServer.APIFactory;
import com.telrevio.healthy.network.respPojo.pojo.bbs.BBSAccount;
import com.telrevio.healthy.network.respPojo.pojo.bbs.BBsResponse;
import com.telrevio.healthy.s2wifi.S2WifiUtils;
import com.telrevio.healthy.s2wifi.datapage.WifiScaleSettingActivity;
import com.telrevio.healthy.util.BluetoothUtil;
import com.telrevio.healthy.util.LogUtil;
import com.telrevio.healthy.util.Util;
import com.telrevio.healthy.util.Utils;
import com.telrevio.healthy.view.RoundImageView;
import com.telrevio.healthy.view.SelectImageInfoView;
import com.telrevio.healthy.widgets.dialog.CompilePhotoDialog;
import com.socks.library.KLog;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import net.bravevel.app.util.ComViewHolder;
import net.bravevel.app.util.CommonRecyAdapter;
import net.bravevel.app.util.ImageDisplayUtil;
import net.bravevel.app.view.RecycleViewDivider;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Besides the views, the fragment holds mContext from onCreate, which the handlers and the adapter
 * use for intents, toasts and image loading.
 */
public final class MyFragment extends Fragment {

    private View layout;

    private TextView nickName;
    private TextView userId;
    private TitleBar title_my;
    private RoundImageView personPhoto;

    private ImageButton myEnterImgbt;
    private CompilePhotoDialog photoDialog;
    private SelectImageInfoView selectinfoViewFound;
    private Context mContext;

    private RecyclerView listview;

    private SelectImageInfoView aboutMelsaviaView;
    private RelativeLayout add_family_view;

    private SelectImageInfoView motify_target, si_contact_us;
    private TextView copyId;
    private SelectImageInfoView siiv_family;
    private SelectImageInfoView to_bbs;
    private LinearLayout mAddDevice;
    private View mSivPelmenexShop;

    /**
     * The adapter holds this same list instance, so it must be changed in place and never
     * reassigned.
     */
    List<DeviceModel> lists = new ArrayList<>();
    MyAdapter myAdapter;
    private static final String TAG = "MyScreen";
    /**
     * Whole days since the epoch, from integer division by 86,400,000 ms; for example, 172,800,000
     * ms gives 2. It is set in onCreate and again whenever the fragment is shown.
     */
    private long mNowTime;
    /**
     * Sent to SettingActivity as the "num" extra.
     */
    int num;


    @SuppressLint("NewApi")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
        // Integer division drops the time within the current day.
        mNowTime=System.currentTimeMillis()/(1000 * 60 * 60 * 24 );

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        layout = inflater.inflate(R.layout.fragment_my, container, false);
        // Registered on the first view creation and unregistered only in onDestroy. The
        // onEventMainThread methods below are the subscribers.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Any exception during setup is only printed, so the layout is still returned and may be
        // only partly wired.
        try {
            initView();
            initDate();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return layout;
    }


    @SuppressLint("NewApi")
    private void initView() {
        nickName = (TextView) layout.findViewById(R.id.my_username);
        title_my = (TitleBar) layout.findViewById(R.id.title_my);
        title_my.setTitleColor(getResources().getColor(R.color.white));
        title_my.setTitle("我的");
        personPhoto = (RoundImageView) layout.findViewById(R.id.person_photo);
        myEnterImgbt = (ImageButton) layout.findViewById(R.id.my_enter);
        selectinfoViewFound = (SelectImageInfoView) layout.findViewById(R.id.found_view);
        siiv_family = (SelectImageInfoView) layout.findViewById(R.id.siiv_family);

        aboutMelsaviaView = (SelectImageInfoView) layout.findViewById(R.id.about_melsavia_view);
        motify_target = (SelectImageInfoView) layout.findViewById(R.id.motify_target);
        userId = (TextView) layout.findViewById(R.id.my_user_id);
        copyId = (TextView) layout.findViewById(R.id.my_user_id_copy);

        add_family_view = (RelativeLayout) layout.findViewById(R.id.to_add_family);

        listview = (RecyclerView) layout.findViewById(R.id.lv_device_lists);
        si_contact_us = (SelectImageInfoView) layout.findViewById(R.id.contact_us);
        to_bbs = (SelectImageInfoView) layout.findViewById(R.id.discuz_bbs_1);
        mSivPelmenexShop = layout.findViewById(R.id.siv_pelmenex_shop);
        mAddDevice = (LinearLayout) layout.findViewById(R.id.add_device_more);
        // This subclass swallows layout-time IndexOutOfBoundsException.
        LinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        listview.setLayoutManager(layoutManager);
        listview.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.HORIZONTAL, 1, getResources().getColor(R.color.device_bgk)));
        myAdapter = new MyAdapter(mContext, lists, R.layout.item_my_device_1);
        listview.setAdapter(myAdapter);
        // The type was chosen in viewInit: 1 is the band row and 3 is the scale row. For type 3
        // the Wi-Fi config is checked again at click time, so nothing opens if it has become
        // invalid since the list was built.
        myAdapter.setOnItemClickListener(new ComViewHolder.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                if (lists.get(position).getType() == 1) {
                    startActivity(new Intent(mContext, DeviceActivity.class));
                } else if (lists.get(position).getType() == 3) {
                    boolean s2WifiConfigMac = S2WifiUtils.s2WifiConfigMacIsOK(UserConfig.getInstance().getNewUID());
                    if (s2WifiConfigMac) {
                        startActivity(new Intent(mContext, WifiScaleSettingActivity.class));
                    }
                }
            }
        });
        initDiscuzBind();
        viewInit();

    }

    /**
     * Rebuilds the device rows from the current state: a band entry when BluetoothUtil.isBand() is
     * true, then a scale entry when the Wi-Fi config for the current UID passes the check. This
     * gives zero to two rows, and it is run again on every BleConnectStatue event.
     */
    private void viewInit() {
        lists.clear();
        if (BluetoothUtil.isBand()) {
            DeviceModel device = new DeviceModel();
            device.setDevice_name(Util.getShowName(UserConfig.getInstance().getDerviceName()));
            device.setDevice_address(UserConfig.getInstance().getDerviceAddress());
            device.setType(1);
            lists.add(device);
        } else {
            lists.clear();

        }
        boolean s2WifiConfigMac = S2WifiUtils.s2WifiConfigMacIsOK(UserConfig.getInstance().getNewUID());
        if (s2WifiConfigMac) {
            DeviceModel scale = new DeviceModel();
            scale.setDevice_name("体脂秤");
            scale.setType(3);
            lists.add(scale);
        }
        // The adapter is notified only after the shared list has been fully rebuilt, so it never
        // lays out a half-built list.
        myAdapter.notifyDataSetChanged();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // This callback runs only for show/hide transactions, not for lifecycle transitions, so
        // the day number is refreshed when the page becomes visible again.
        if (!hidden) {
            KLog.i(TAG,"==onHiddenChanged==");
            mNowTime = System.currentTimeMillis() / (1000 * 60 * 60 * 24);
        }
    }

    /**
     * Asks the server for the forum account of the current UID, unless the bind state is already
     * 1. The result is stored in V3_userConfig and saved, and the to_bbs click handler reads it
     * later.
     */
    private void initDiscuzBind() {
        KLog.e(" initDiscuzBind " + V3_userConfig.getInstance().getDiscuzBind());

        //uid绑定论坛
        if (V3_userConfig.getInstance().getDiscuzBind() != 1) {
            Call<BBsResponse> call = APIFactory.getInstance().getDiscuzBBS(UserConfig.getInstance().getNewUID());
            // enqueue makes the request asynchronous, so a tap on the forum row made before the
            // response arrives still sees the old bind state.
            call.enqueue(new Callback<BBsResponse>() {
                @Override
                public void onResponse(Call<BBsResponse> call, Response<BBsResponse> response) {
                    try {
                        if (response != null && response.body() != null) {
                            int retCode = response.body().getRetCode();
                            // On success the account is stored as JSON and the state becomes 1. A
                            // later tap on the forum row then opens BBSActivity, but only if that
                            // JSON is non-empty.
                            if (retCode == 0) {
                                BBSAccount bbsAccount = response.body().getData();
                                KLog.i("discuz" + new Gson().toJson(bbsAccount));
                                V3_userConfig.getInstance().setBbsAccount(new Gson().toJson(bbsAccount));
                                V3_userConfig.getInstance().setDiscuzBind(1);
                                V3_userConfig.getInstance().save(mContext);
                            } else if (retCode == 500014) { //未注册
                                // State 2 sends the next forum tap to the registration screen. Any
                                // other return code leaves the stored state unchanged.
                                V3_userConfig.getInstance().setDiscuzBind(2);
                                V3_userConfig.getInstance().save(mContext);
                            }
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<BBsResponse> call, Throwable t) {

                }
            });


        }
    }

    /**
     * Attaches every click and long-click handler, then does the first fill of the user info.
     * onStart repeats that fill later in the lifecycle.
     */
    private void initDate() {

        add_family_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, RelationsActivity.class);
                startActivity(intent);
            }
        });

        motify_target.setOnClickListener(new View.OnClickListener() {//修改目标
            @Override
            public void onClick(View v) {
                TB_Plan_Target planTarget = TB_Home_Data_Utils.getPlanTarget(UserConfig.getInstance().getNewUID());
                // A stored plan target whose type is non-zero opens the target editor. A missing
                // row or type 0 opens plan selection instead.
                if (planTarget != null && planTarget.getType() != 0) {//计划模式
                    startActivity(new Intent(getActivity(), MotifyTargetActivity.class));
                } else {
                    startActivity(new Intent(getContext(), ChoosePlanActivity.class));
                }
            }
        });
        si_contact_us.setOnClickListener(new View.OnClickListener() {//联系我们
            @Override
            public void onClick(View v) {

            }
        });
        // Long-pressing the ID text and long-pressing the copy label do the same thing: put the
        // current UID on the clipboard as plain text labelled "uid" and show a toast.
        userId.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) { //复制ID
                ClipboardManager cmb = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("uid", String.valueOf(UserConfig.getInstance().getNewUID()));
                cmb.setPrimaryClip(clip);
                Toast.makeText(mContext, getString(R.string.id_copy_yet), Toast.LENGTH_SHORT).show();
                // Returning false means the long click is not consumed.
                return false;
            }
        });
        copyId.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) { //复制ID
                ClipboardManager cmb = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("uid", String.valueOf(UserConfig.getInstance().getNewUID()));
                cmb.setPrimaryClip(clip);
                Toast.makeText(mContext, getString(R.string.id_copy_yet), Toast.LENGTH_SHORT).show();
                return false;
            }
        });
        aboutMelsaviaView.setOnClickListener(new View.OnClickListener() {//设置界面
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), SettingActivity.class);
                intent.putExtra("num", num);
                startActivity(intent);
            }
        });
        myEnterImgbt.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, PeronerCenter_activity.class);
                startActivity(intent);
            }
        });
        personPhoto.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, UserProfileSetting.class);
                startActivity(intent);

            }
        });
        siiv_family.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), MyFamilyActivity.class));
            }
        });
        selectinfoViewFound.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // If the personal data check fails, the user goes to the personal-info screen with
                // enterType 2 before health data can be shown.
                if (!BaseUtils.personDataisOk()) {
                    Intent intent1 = new Intent(getActivity(), HealthPeronerActivity.class);
                    intent1.putExtra("enterType", 2);
                    getActivity().startActivity(intent1);
                } else {
                    Intent intent = new Intent(mContext, HealthyDataActivity.class);
                    startActivity(intent);
                }
            }
        });

        to_bbs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                KLog.i("V3_userConfig.getInstance().getDiscuzBind()" + V3_userConfig.getInstance().getDiscuzBind());
                // Bind state 1 needs a stored account to open the forum. States 2 and 3 open
                // registration. Any other state, including 1 with an empty account, starts the
                // bind request again, so the user has to tap a second time after it finishes.
                if (V3_userConfig.getInstance().getDiscuzBind() == 1 && !TextUtils.isEmpty(V3_userConfig.getInstance().getBbsAccount())) {
                    Intent bbsIntent = new Intent(mContext, BBSActivity.class);
                    startActivity(bbsIntent);
                } else if (V3_userConfig.getInstance().getDiscuzBind() == 2 || V3_userConfig.getInstance().getDiscuzBind() == 3) {
                    Intent bbsRegisterIntent = new Intent(mContext, BBSRegisterActivity.class);
                    startActivity(bbsRegisterIntent);
                } else {
                    initDiscuzBind();
                }
            }
        });
        mSivPelmenexShop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Records one use of the entry with statistics type 6 before opening the shop
                // screen. The count comes from statisticsUseAppCount for this UID and type.
                TB_AppStatistics appStatistics = new TB_AppStatistics();
                appStatistics.setUid(UserConfig.getInstance().getNewUID());
                appStatistics.setCount(UserStatisticsBiz.getInstance().statisticsUseAppCount(UserConfig.getInstance().getNewUID(), 6));
                appStatistics.setTime(UserStatisticsBiz.getInstance().getTimeStamp());
                appStatistics.setRecordDate(UserStatisticsBiz.getInstance().getStrDate());
                appStatistics.setType(6);
                appStatistics.setUpload(0);
                appStatistics.setToDefault("upload");//定义默认的值
                // The where clause matches on uid, time and type, so a row with the same three
                // values is updated rather than a duplicate being added.
                appStatistics.saveOrUpdate("uid=? and time=? and type=?", String.valueOf(UserConfig.getInstance().getNewUID()), String.valueOf(UserStatisticsBiz.getInstance().getTimeStamp()), String.valueOf(6));
                startActivity(new Intent(mContext, PelmenexShopActivity.class));
            }
        });
        mAddDevice.setOnClickListener(new View.OnClickListener() {//添加手环
            @Override
            public void onClick(View view) {
                startActivity(new Intent(mContext, DeviceList2Activity.class));
            }
        });


        updataUserInformation();
    }

    /**
     * Sets the list height to a fixed 140 dp, converted to pixels; the number of children is not
     * consulted.
     */
    public void setListViewHeightBasedOnChildren(ListView listView) {
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = Utils.dip2px(mContext, 140);
        listView.setLayoutParams(params);
    }

    @Override
    public void onStart() {
        super.onStart();
        LogUtil.i("myfragmetn onstart");
        updataUserInformation();

    }


    /**
     * Reads the personal row for the current UID. If there is none, nothing on screen changes. An
     * empty nickname leaves the previous text in place. The avatar is loaded from the stored photo
     * URL together with its last-modified time.
     */
    private void updataUserInformation() {
        TB_personal info = EditProfileBiz.getInstance().queryPersonalByuid(UserConfig.getInstance().getNewUID());
        if (info != null) {
            if (info != null && !TextUtils.isEmpty(info.getNickname())) {
                nickName.setText(info.getNickname());
            }

            userId.setText(getString(R.string.my_user_id, String.valueOf(UserConfig.getInstance().getNewUID())));
            ImageDisplayUtil.showCirCleView(mContext, personPhoto, UserConfig.getInstance().getPhotoURL(), UserConfig.getInstance().getAvatarLastModifiTime());
        }
    }

    /**
     * Sent when weight, height or age change elsewhere, so the header is reloaded from the
     * database.
     */
    public void onEventMainThread(EventWeightAndHeightAndAge event) {
        LogUtil.i("收到EventWeightAndHeightAndAge");
        updataUserInformation();
    }

    public void onEventMainThread(EventbusFinish event) {
    }

    /**
     * Reloads only the avatar, from the URL and modified time held in UserConfig.
     */
    public void onEventMainThread(EventUserPhoto event) {
        ImageDisplayUtil.showCirCleView(mContext, personPhoto, UserConfig.getInstance().getPhotoURL(), UserConfig.getInstance().getAvatarLastModifiTime());
    }

    //BlueTooth Connect Statue /////////////////////////////////////////////////////////////////
    public void onEventMainThread(BleConnectStatue event) {
        viewInit();
    }

    //BlueTooth Sync Data Statue ///////////////////////////////////////////////////////////
    public void onEventMainThread(SyncDataEvent event) {
        if ((int) SyncData.getInstance().getProgress() == 100 || event.isStop()) {
            myAdapter.notifyDataSetChanged();
        }
    }

    /**
     * onPause and onResume pair page end and page start under TAG for the analytics SDK.
     */
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(TAG);
    }

    /**
     * EventBus is unregistered here rather than in onDestroyView, so the subscribers stay live
     * while the view is torn down and recreated.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    /**
     * This is a non-static inner class because the binding helpers call the fragment's getString.
     */
    class MyAdapter extends CommonRecyAdapter<DeviceModel> {
        private Context context;

        public MyAdapter(Context context, List<DeviceModel> dataList, int layoutId) {
            super(context, dataList, layoutId);
            this.context = context;
        }

        @Override
        public int getItemCount() {
            // Caps the visible rows at two; for example, 3 items give 2 and 1 gives 1. viewInit
            // adds at most two entries, so the cap matches it.
            return super.getItemCount() <= 2 ? super.getItemCount() : 2;
        }

        @Override
        protected ComViewHolder setComViewHolder(View v, int viewType) {
            return new ViewHolder(v);
        }

        @Override
        public void onBindItem(RecyclerView.ViewHolder holder, int position, DeviceModel item) {
            super.onBindItem(holder, position, item);
            // Holders are recycled between row types, so each case sets every field it shows. Case
            // 3 clears the battery and sync text and hides the sync label; case 1 makes the label
            // visible again.
            if (holder instanceof ViewHolder) {
                switch (item.getType()) {
                    case 1: {
                        ((ViewHolder) holder).deviceTypePhoto.setBackgroundResource(R.mipmap.small_band);
                        ((ViewHolder) holder).deviceType.setText(Util.getShowName(UserConfig.getInstance().getDerviceName()));
                        ((ViewHolder) holder).syncName.setVisibility(View.VISIBLE);
                        updateSyncDataTimeUI((ViewHolder) holder);
                        updatePower((ViewHolder) holder);
                    }
                    break;
                    case 2: {
                        ((ViewHolder) holder).deviceTypePhoto.setBackgroundResource(R.mipmap.small_watch);
                        ((ViewHolder) holder).deviceType.setText(Util.getShowName(UserConfig.getInstance().getDerviceName()));
                        updateSyncDataTimeUI((ViewHolder) holder);
                        updatePower((ViewHolder) holder);
                    }
                    break;
                    case 3: {
                        ((ViewHolder) holder).deviceTypePhoto.setBackgroundResource(R.mipmap.small_scale);
                        ((ViewHolder) holder).deviceType.setText(item.getDevice_name());
                        ((ViewHolder) holder).battery.setText("");
                        ((ViewHolder) holder).syncName.setText("");
                        ((ViewHolder) holder).syncName.setVisibility(View.GONE);
                    }
                    break;
                }
            }
        }

        /**
         * A last-sync time later than getZeroTime1() is formatted with getHHmmDate. Any other
         * non-zero time uses getMMdd_HHmmDate. Zero is treated as never synced and shows the
         * "none" string.
         */
        private void updateSyncDataTimeUI(ViewHolder holder) {
            long lastSyncDataTime = V3_userConfig.getInstance().getLastSyncDataTime();
            DateUtil dateUtil = new DateUtil();
            if (lastSyncDataTime > dateUtil.getZeroTime1()) {
                holder.syncName.setText(getString(R.string.wristband_sync_data_time, new DateUtil(lastSyncDataTime, false).getHHmmDate()));
            } else {
                if (lastSyncDataTime != 0) {
                    holder.syncName.setText(getString(R.string.wristband_sync_data_time, new DateUtil(lastSyncDataTime, false).getMMdd_HHmmDate()));
                } else {
                    holder.syncName.setText(getString(R.string.wristband_sync_data_none));
                }
            }
        }

        /**
         * An empty stored power shows the "none" string. Otherwise a connected band shows the
         * stored value (for example "85" fills the power format), and a disconnected one shows
         * "0".
         */
        private void updatePower(MyFragment.ViewHolder holder) {
            if (TextUtils.isEmpty(UserConfig.getInstance().getPower())) {
                holder.battery.setText(getString(R.string.wristband_power_none));
            } else {
                if (BluetoothUtil.isConnected()) {
                    holder.battery.setText(getString(R.string.wristband_power, UserConfig.getInstance().getPower()));
                } else {
                    holder.battery.setText(getString(R.string.wristband_power, "0"));
                }
            }
        }
    }

    /**
     * This is static so it holds no fragment reference. ButterKnife fills the four annotated
     * fields from the item view in the constructor.
     */
    static class ViewHolder extends ComViewHolder {

        @BindView(R.id.device_type_photo)
        ImageView deviceTypePhoto;
        @BindView(R.id.device_type)
        TextView deviceType;
        @BindView(R.id.battery)
        TextView battery;
        @BindView(R.id.sync_name)
        TextView syncName;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    /**
     * Wraps the normal linear layout so that an IndexOutOfBoundsException thrown during layout is
     * only logged. That layout pass then stops early instead of crashing the app.
     */
    public static class WrapContentLinearLayoutManager extends LinearLayoutManager {

        public WrapContentLinearLayoutManager(Context context) {
            super(context);
        }

        public WrapContentLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
            super(context, orientation, reverseLayout);
        }

        public WrapContentLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
            super(context, attrs, defStyleAttr, defStyleRes);
        }

        @Override
        public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
            try {
                super.onLayoutChildren(recycler, state);
            } catch (IndexOutOfBoundsException e) {
                KLog.e("probe", "meet a IOOBE in RecyclerView");
            }
        }
    }


}
