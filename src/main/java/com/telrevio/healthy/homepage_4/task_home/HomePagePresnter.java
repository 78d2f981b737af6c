/*
 * Runs the home screen of a health app: it builds the list of health cards, refreshes each card's
 * value in the background, and fetches the weather. The visible cards and their order come from
 * the TB_Home_Data_Select_Show table, and initHomeData keeps that table in step with the built-in
 * card set. Each update method runs on the shared executor, writes into the shared
 * homePageShowData list, then posts to weakHandler. Message what=1 redraws the list, with arg2
 * naming the changed card type. what=5 shows a WaertherBean carried in a Bundle, and what=10
 * broadcasts "upload_Data". start() schedules the weather after 300 ms, loads the base data, and
 * runs initAction on the executor, which does the daily resets, the SDK settings download, the
 * time receiver and the step target.
 */
package com.telrevio.healthy.homepage_4.task_home;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import android.text.TextUtils;

import com.amap.api.location.AMapLocation;
import com.telrevio.healthy.R;
import com.telrevio.healthy.SQLiteTable.home.TB_HomeWeatherCity;
import com.telrevio.healthy.SQLiteTable.home.TB_Home_Data_Select_Show;
import com.telrevio.healthy.SQLiteTable.home.TB_Plan_Target;
import com.telrevio.healthy.SQLiteTable.react_native_tb.Rn_sleep_data_initial;
import com.telrevio.healthy.SQLiteTable.react_native_tb.rn_Walking_data;
import com.telrevio.healthy.SQLiteTable.weight.TB_Weight;
import com.telrevio.healthy.club.utils.WeakHandler;
import com.telrevio.healthy.common.MelsaviaApplication;
import com.telrevio.healthy.gps_4.utils.DoubleUtils;
import com.telrevio.healthy.gps_4.utils.ExecutorUtils;
import com.telrevio.healthy.homepage_4.ToastUtil;
import com.telrevio.healthy.homepage_4.data.HomePageDataRepository;
import com.telrevio.healthy.homepage_4.data.HomePageDataSource;
import com.telrevio.healthy.homepage_4.dokhttp.DOkHttp;
import com.telrevio.healthy.homepage_4.dokhttp.params.DStringParams;
import com.telrevio.healthy.homepage_4.dokhttp.tools.DJsonUtils;
import com.telrevio.healthy.homepage_4.entity.HealthyShowData;
import com.telrevio.healthy.homepage_4.entity.HomePageShowData;
import com.telrevio.healthy.homepage_4.entity.TabUsers;
import com.telrevio.healthy.homepage_4.entity.WaertherBean;
import com.telrevio.healthy.homepage_4.task_healthy_data.sleep.OldVersionSleepDataQQUtils;
import com.telrevio.healthy.homepage_4.utils.BaseUtils;
import com.telrevio.healthy.homepage_4.utils.DNetDataUtils;
import com.telrevio.healthy.homepage_4.utils.DataCosumeUtils;
import com.telrevio.healthy.homepage_4.utils.DataTimeUtils;
import com.telrevio.healthy.homepage_4.utils.HomeBaseUtils;
import com.telrevio.healthy.homepage_4.utils.TB_Home_Data_Utils;
import com.telrevio.healthy.homepage_4.utils.TB_Sport_Utils;
import com.telrevio.healthy.homepage_4.video.downloader.BaseService;
import com.telrevio.healthy.manager.ScheduleManager;
import com.telrevio.healthy.moldel.DateUtil;
import com.telrevio.healthy.moldel.UserConfig;
import com.telrevio.healthy.push.PushUtils;
import com.telrevio.healthy.reactnative.DBDataUtils;
import com.telrevio.healthy.receiver.TimeReceiver;
import com.telrevio.healthy.util.Constants;
import com.telrevio.healthy.util.PrefUtil;
import com.telrevio.healthy.util.WriteDataUtils;
import com.socks.library.KLog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import okhttp3.Call;
import okhttp3.Request;

import org.json.JSONException;
import org.litepal.crud.DataSupport;

/**
 * Implements the contract's presenter. Worker threads and weakHandler share homePageShowData, so
 * each update task must find its card by type with getIndexByType rather than keep an index of its
 * own.
 */
public class HomePagePresnter implements HomePageContract.Presenter {
    public static final String List_HEALTHS = "list_healthys";
    private static final String TAG = HomePagePresnter.class.getSimpleName();
    private HomePageContract.View mView;
    private HomePageDataRepository mHomePageDataRepository;
    /**
     * Bundle key for the WaertherBean in what=5 messages. updateLocalWeather and
     * hanlderSendWeather write it, and the handler reads it back with getParcelable.
     */
    public static final String WEARTHER = "weather";
    /**
     * Starts as true. isInterceptFling() returns it, and only setRecyclerViewFlingIntercept
     * changes it.
     */
    private boolean isInterceptFling = true;
    /**
     * Created empty in the constructor. In the code shown, no method adds entries to it.
     */
    private List<TabUsers> list_tabuser;
    //数据模型
    HomePageShowData homePageShowData;
    //默认是自己
    private TabUsers currentTabUser;
    /**
     * A null value means no receiver is registered. startTimeReceiver and stopTimeReceiver both
     * test it, so there is at most one registration between their calls.
     */
    private TimeReceiver timeReceiver;
    private int refresh_list;
    /**
     * calendar and dateUtil are set together by initDate, so they both hold the moment of the last
     * constructor or reSetUserUI call.
     */
    private Calendar calendar;
    private DateUtil dateUtil;
    /**
     * Handles the three message codes used in this class. what=1 redraws the cards, what=5 shows a
     * weather bean, and what=10 sends the upload broadcast. Every code returns false, and any
     * message that arrives with no view is dropped.
     */
    WeakHandler weakHandler = new WeakHandler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (mView == null) {
                return false;
            }
            switch (msg.what) {
                case 1:
                    // arg2 is the card type that changed. sendEmptyMessage(1) and updateHomeDate
                    // leave it 0, which asks for a refresh with no single card named.
                    mView.showHomeHealthyData(homePageShowData.list_healthy_datas, msg.arg2);
                    break;
                case 5:
                    WaertherBean bean = msg.getData().getParcelable(WEARTHER);
                    if (bean != null) {
                        mView.showWeather(bean);
                    }
                    break;
                case 10:
                    // This broadcast fires once per initAction run, 10 seconds after initAction
                    // queues what=10. It carries the current user's uid under the "uid" extra.
                    Intent intent = new Intent("upload_Data");
                    long newUID = UserConfig.getInstance(mHomePageDataRepository.getContext()).getNewUID();
                    intent.putExtra("uid", newUID);
                    mHomePageDataRepository.getContext().sendBroadcast(intent);
                    break;
                default:
                    break;

            }
            return false;
        }
    });
    private List<Long> list_hasPlan = new ArrayList<>();
    /**
     * Gate for updateHomeDate. It is true while no getAllData load is in flight, and a call made
     * while it is false does nothing. initDate sets it back to true.
     */
    private boolean updateHomeOver = true;
    /**
     * Read once from resources in the constructor. No other method in this class reads it.
     */
    private final String home_tab_family;

    /**
     * The steps run in a fixed order. The dates are set, the view gets this presenter, a "我" tab
     * user is made for the current uid, and the default card list is built. Only then is what=1
     * queued, so the view first draws the card list before any stored values are loaded.
     */
    public HomePagePresnter(@NonNull HomePageContract.View mView, @NonNull HomePageDataRepository mHomePageDataRepository) {
        this.mView = mView;
        this.mHomePageDataRepository = mHomePageDataRepository;
        //初始化时间
        initDate();
        mView.setPresenter(this);
        //初始化list
        list_tabuser = new ArrayList<>();
        //初始化第一个user
        TabUsers tabUsers = new TabUsers(UserConfig.getInstance(mHomePageDataRepository.getContext()).getNewUID(), "我");
        //默认是自己
        this.currentTabUser = tabUsers;
        // homePageShowData must exist before any what=1 message is handled, because the handler
        // reads its list_healthy_datas directly.
        initHomeData(UserConfig.getInstance(mHomePageDataRepository.getContext()).getNewUID());
        //1.假加载初始化界面
        weakHandler.sendEmptyMessage(1);
        home_tab_family = mHomePageDataRepository.getContext().getResources().getString(R.string.home_tab_family);
        // tempUid_slef is set to the signed-in user's uid, while initHomeData sets tempUid. Both
        // hold the same uid at construction.
        MelsaviaApplication.getInstance().tempUid_slef = UserConfig.getInstance(mHomePageDataRepository.getContext()).getNewUID();
    }

    /**
     * Besides refreshing calendar and dateUtil, this forces updateHomeOver to true. reSetUserUI
     * relies on that, so its updateHomeDate call is not blocked by an earlier load that never
     * reported back.
     */
    private void initDate() {
        calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        dateUtil = new DateUtil();
        updateHomeOver = true;
    }

    //初始化首页
    public void initHomeData(long uid) {
        homePageShowData = new HomePageShowData();
        homePageShowData.list_healthy_datas = new ArrayList<>();
        List<HealthyShowData> temp_lists = getOriginTypeLists();
        StringBuilder name_dbs = new StringBuilder();
        List<TB_Home_Data_Select_Show> all = DataSupport.findAll(TB_Home_Data_Select_Show.class);
        for (TB_Home_Data_Select_Show data : all) {
            name_dbs.append(data.getName() + ",");
        }
        StringBuilder name_temps = new StringBuilder();
        for (HealthyShowData data : temp_lists) {
            name_temps.append(data.name + ",");
        }
        KLog.e("AAAAA " + name_dbs);
        KLog.e("AAAAA " + name_temps);
        KLog.e(TextUtils.equals(name_dbs, name_temps));
        // On a mismatch, each default takes the status of any stored row with the same type. Types
        // with no stored row keep the status the default was built with.
        if (!TextUtils.equals(name_dbs, name_temps)) {
            List<TB_Home_Data_Select_Show> tbHomeDataSelectShowList = DataSupport.findAll(TB_Home_Data_Select_Show.class);
            for (TB_Home_Data_Select_Show tb : tbHomeDataSelectShowList) {
                for (HealthyShowData healthyShowData : temp_lists) {
                    if (tb.getType() == healthyShowData.type) {
                        healthyShowData.status = tb.getStatus();
                    }
                }
            }
            // The table is wiped before it is rewritten, so it holds exactly one row per saved
            // default. The old orderId values are dropped, and the new ones follow the default
            // list order.
            DataSupport.deleteAll(TB_Home_Data_Select_Show.class);
            int index = 0;
            for (HealthyShowData data : temp_lists) {
                if (data.type > 0) {
                    TB_Home_Data_Select_Show tb_home_data_select_show = new TB_Home_Data_Select_Show();
                    tb_home_data_select_show.name = data.name;
                    tb_home_data_select_show.type = data.type;
                    tb_home_data_select_show.status = data.status;
                    // orderId counts only the rows actually saved, those with type > 0, so saved
                    // rows get 0, 1, 2 and so on with no gaps.
                    tb_home_data_select_show.orderId = index;
                    tb_home_data_select_show.save();
                    index++;
                }
            }
        }
        //按照数据库进行排序
        List<TB_Home_Data_Select_Show> datas = DataSupport.findAll(TB_Home_Data_Select_Show.class);
        // Sorted by the row class's own natural ordering. changeHealthyListOrder writes orderId,
        // and this read is the only place the rows' stored order shapes the displayed list.
        Collections.sort(datas);
        KLog.e(datas);
        for (TB_Home_Data_Select_Show data_select_show : datas) {
            for (HealthyShowData data : temp_lists) {
                // Only rows with status 1 produce a card. The break keeps it to one card per row,
                // even if two defaults shared a type.
                if (data.type == data_select_show.type && data_select_show.status == 1) {
                    //检查显示 隐藏的
                    homePageShowData.list_healthy_datas.add(data);
                    break;
                }
            }
        }
        // The TYPE_ADD card is appended after all the data cards. updateTypeShowHiden adds it
        // again in the same last position.
        HealthyShowData add = new HealthyShowData(HealthyShowData.TYPE_ADD, "0", "", "", false, 0);
        homePageShowData.list_healthy_datas.add(add);
        // updateEat and updateWeight read tempUid, so they follow the uid passed here rather than
        // currentTabUser.
        MelsaviaApplication.getInstance().tempUid = uid;
        homePageShowData.uid = uid;
    }

    /**
     * Builds new card objects on every call, which matters because initHomeData and
     * updateTypeShowHiden change the objects they get. It returns eight cards in a fixed order:
     * schedule, weather, weight, sleep, sport, heart, food intake and water. Each value starts as
     * "0", except the schedule card.
     */
    private List<HealthyShowData> getOriginTypeLists() {
        String hd_sleep = mHomePageDataRepository.getContext().getResources().getString(R.string.hd_sleep);
        String hd_sleep_unit = mHomePageDataRepository.getContext().getResources().getString(R.string.hd_sleep_unit);
        String hd_sport = mHomePageDataRepository.getContext().getResources().getString(R.string.hd_sport);
        String hd_sport_unit = mHomePageDataRepository.getContext().getResources().getString(R.string.hd_sport_unit);
        String hd_food = mHomePageDataRepository.getContext().getResources().getString(R.string.hd_food);
        String hd_food_unit = mHomePageDataRepository.getContext().getResources().getString(R.string.hd_food_unit);
        String hd_gps_unit = mHomePageDataRepository.getContext().getResources().getString(R.string.hd_gps_unit);
        String hd_weight = mHomePageDataRepository.getContext().getResources().getString(R.string.hd_weight);
        String hd_weight_unit = mHomePageDataRepository.getContext().getResources().getString(R.string.hd_weight_unit);
        String hd_water = mHomePageDataRepository.getContext().getResources().getString(R.string.hd_water);
        String hd_water_unit = mHomePageDataRepository.getContext().getResources().getString(R.string.hd_water_unit);
        String hd_heart = mHomePageDataRepository.getContext().getResources().getString(R.string.hd_heart);
        String hd_heart_unit = mHomePageDataRepository.getContext().getResources().getString(R.string.hd_heart_unit);
        String hd_foot_unit = mHomePageDataRepository.getContext().getResources().getString(R.string.hd_foot_unit);
        String hd_foot = mHomePageDataRepository.getContext().getResources().getString(R.string.hd_foot);
        String hd_ele = mHomePageDataRepository.getContext().getResources().getString(R.string.hd_ele);
        String hd_ele_unit = mHomePageDataRepository.getContext().getResources().getString(R.string.hd_ele_unit);
        String hd_schedule = mHomePageDataRepository.getContext().getResources().getString(R.string.hd_schedule);
        String hd_schedule_unit = mHomePageDataRepository.getContext().getResources().getString(R.string.hd_schedule_unit);
        int red_color = Color.parseColor("#66ed5d75");
        int green_color = Color.parseColor("#6647caa9");
        int blue_color = Color.parseColor("#66209af0");

        HealthyShowData sport = new HealthyShowData(HealthyShowData.TYPE_HEALTHY_SPORT_2, "0", hd_sport, hd_sport_unit, true, green_color);
        HealthyShowData kill_in = new HealthyShowData(HealthyShowData.TYPE_HEALTHY_KLL_IN, "0", hd_food, hd_food_unit, false, green_color);
        HealthyShowData water = new HealthyShowData(HealthyShowData.TYPE_HEALTHY_WATER, "0", hd_water, hd_water_unit, false, blue_color);
        HealthyShowData heart = new HealthyShowData(HealthyShowData.TYPE_HEALTHYL_HEART_6, "0", hd_heart, hd_heart_unit, true, red_color);
        HealthyShowData weight = new HealthyShowData(HealthyShowData.TYPE_HEALTHY_WEIGHT_3, "0", hd_weight, hd_weight_unit, true, blue_color);
        HealthyShowData sleep = new HealthyShowData(HealthyShowData.TYPE_HEALTHY_SLEEP_5, "0", hd_sleep, hd_sleep_unit, true, green_color);
        HealthyShowData messeager = new HealthyShowData(HealthyShowData.TYPE_HEALTHY_Messenger, "10点30分", hd_schedule, "", false, blue_color);
        HealthyShowData weather = new HealthyShowData(HealthyShowData.TYPE_HEALTHY_Weather, "0", "天气", "", true, green_color);
        HealthyShowData gps = new HealthyShowData(HealthyShowData.TYPE_HEALTHY_GPS, "0", "GPS", hd_gps_unit, true, green_color);
        // The schedule card takes the next notification from ScheduleManager at the moment the
        // list is built, so it is fixed until the list is rebuilt.
        messeager.recentNotification = ScheduleManager.getInstance().getRecentNotification();
        List<HealthyShowData> temp_lists = new ArrayList<>();
        temp_lists.add(messeager);
        temp_lists.add(weather);
        temp_lists.add(weight);
        temp_lists.add(sleep);
        temp_lists.add(sport);
        temp_lists.add(heart);
        temp_lists.add(kill_in);
        temp_lists.add(water);
        return temp_lists;
    }

    @Override
    public boolean isInterceptFling() {
        return isInterceptFling;
    }

    @Override
    public void getWeather(boolean isUpdate) {
        KLog.e("getWeather");
        String Net_Weather_City = PrefUtil.getString(mHomePageDataRepository.getContext(), "net_weather_city");
        String Net_Weather_City_Click = PrefUtil.getString(mHomePageDataRepository.getContext(), "net_weather_city_click");
        //只是修改城市   列表选择后的更新获取本地城市 逻辑
        if (isUpdate) {
            // When isUpdate is true, the location step is skipped entirely, and the city just
            // picked is shown from the database.
            loadBaseWeather(isUpdate, Net_Weather_City, null);
        } else {
            //开启了 定位服务
            HomeBaseUtils.getCurrentLocation(mHomePageDataRepository.getContext(), new HomeBaseUtils.MapCallBack() {
                @Override
                public void onResult(final AMapLocation aMapLocation) {
                    // A failed location goes to loadBaseWeather with null. That still shows saved
                    // weather, unless no city is stored at all, in which case loadGPSCityWeather
                    // shows the location failure toast.
                    if (aMapLocation == null) {
                        loadBaseWeather(isUpdate, Net_Weather_City, aMapLocation);
                    } else {
                        if (aMapLocation != null) {
                            String city = aMapLocation.getCity();
                            KLog.e("定位获取城市 " + city);
                            // Each time a location fix arrives, the located city is passed to
                            // PushUtils, before any weather decision is made.
                            PushUtils.handleSubscribeCityRelation(mHomePageDataRepository.getContext(), city);
                            // The weather path runs normally when no click city is stored, no city
                            // is stored, or the located city matches the stored one.
                            if (TextUtils.isEmpty(Net_Weather_City_Click) || TextUtils.isEmpty(Net_Weather_City) || TextUtils.equals(city, Net_Weather_City)) {
                                //直接走主线逻辑
                                loadBaseWeather(isUpdate, Net_Weather_City, aMapLocation);
                            } else {
                                //定位城市与当前城市不同   判断 点击的是不是 原先的天气
                                if (!TextUtils.equals(Net_Weather_City_Click, Net_Weather_City)) {
                                    //直接按定位城市更新天气
                                    loadGPSCityWeather(aMapLocation);
                                } else {
                                    //询问用户是否按定位城市更新天气
                                    try {
                                        // The dialog is built on the view's context. If building
                                        // or showing it throws, the error is printed and the
                                        // weather is left unchanged.
                                        AlertDialog alertDialog = new AlertDialog.Builder(mView.getBaseView().getContext(), R.style.MyAlertDialogStyle).setTitle("提示").setMessage("检测到您当前的位置是" + city + "，是否更新天气").setPositiveButton("更新", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                                loadGPSCityWeather(aMapLocation);
                                            }
                                        }).setNegativeButton("不更新", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                                PrefUtil.save(mHomePageDataRepository.getContext(), "net_weather_city_click", "");
                                                loadBaseWeather(isUpdate, Net_Weather_City, aMapLocation);
                                            }
                                        }).setCancelable(false).create();
                                        alertDialog.show();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        }
                    }
                }
            });
        }
    }

    @Override
    public void updateStep() {
        KLog.e("updateStep");
        ExecutorUtils.getExecutorService().execute(new Runnable() {
            @Override
            public void run() {
                DateUtil date = new DateUtil();
                rn_Walking_data tb_step = BaseUtils.getStepByDate_User(UserConfig.getInstance().getNewUID(), mHomePageDataRepository.getContext(), date).tb_step;
                int step = 0;
                if (tb_step != null) {
                    step = tb_step.getStep();
                }
                int indexByType = BaseUtils.getIndexByType(homePageShowData.list_healthy_datas, HealthyShowData.TYPE_HEALTHY_FOOT);
                // When the list has no foot card, getIndexByType gives -1, and nothing is stored
                // or posted.
                if (indexByType != -1) {
                    if (!homePageShowData.list_healthy_datas.get(indexByType).value.equals("" + step)) {
                        homePageShowData.list_healthy_datas.get(indexByType).refreshStatus = true;
                    }
                    homePageShowData.list_healthy_datas.get(indexByType).value = "" + step;
                    Message obtain = Message.obtain();
                    obtain.what = 1;
                    obtain.arg2 = HealthyShowData.TYPE_HEALTHY_FOOT;
                    weakHandler.sendMessage(obtain);
                }
            }
        });
    }

    /**
     * 加载本地数据天气
     *
     * @param isUpdate
     * @param Net_Weather_City
     * @param aMapLocation
     */
    private void loadBaseWeather(boolean isUpdate, String Net_Weather_City, AMapLocation aMapLocation) {
        // minutes counts the whole minutes since the last weather save. For example, 2,700,000
        // ms / 60 / 1000 = 45 minutes, which is past the limit and triggers a new fetch by city
        // code.
        int count = DataSupport.count(TB_HomeWeatherCity.class);
        // Chooses between three paths. With no saved cities at all and no update requested, it
        // uses the GPS city. With a saved row for the stored city, it either shows the local data
        // or fetches by city code. After a list pick, it shows the local data only.
        long lastUpdateTime = PrefUtil.getLong(mHomePageDataRepository.getContext(), "net_weather_update_time");
        int minutes = (int) ((System.currentTimeMillis() - lastUpdateTime) / 60 / 1000);
        KLog.e((System.currentTimeMillis() - lastUpdateTime) + " 定位 时间差 " + minutes);
        // count covers every TB_HomeWeatherCity row of any uid, so rows stored by another uid also
        // keep this branch from being taken.
        if (!isUpdate && count == 0) {
            //本地没有城市 获取当前定位 城市天气
            KLog.e("获取定位城市");
            loadGPSCityWeather(aMapLocation);
        } else if (!isUpdate) {
            KLog.e("主页进来的 开始逻辑处理");
            List<TB_HomeWeatherCity> tb_homeWeatherCities = DataSupport.where("uid=? and city=? ", "" + UserConfig.getInstance().getNewUID(), Net_Weather_City).find(TB_HomeWeatherCity.class);
            if (tb_homeWeatherCities.size() == 0) {
                KLog.e("本地数据库没有 重新获取定位的");
                loadGPSCityWeather(aMapLocation);
            } else {
                // The query has no ORDER BY, so "last" is simply the last row returned, which is
                // different from the id desc pick in updateLocalWeather.
                TB_HomeWeatherCity tb_homeWeatherCity = tb_homeWeatherCities.get(tb_homeWeatherCities.size() - 1);
                KLog.e("本地数据库找到 " + tb_homeWeatherCity.getCity());
                //当前本地有天气的城市
                if (minutes <= 30) {
                    //上次更新的时间 距离当前 30分钟内 使用本地天气数据
                    KLog.e(" 30 分钟内 获取本地天气 ");
                    updateLocalWeather(Net_Weather_City);
                } else {
                    //超过30分钟 按城市代码重新获取天气
                    BaseUtils.getLastWeatherByCode(mHomePageDataRepository.getContext(), tb_homeWeatherCity.getCity(), tb_homeWeatherCity.getAcode(), new HomeBaseUtils.WeahterCallBack() {
                        @Override
                        public void onResult(WaertherBean waertherBean) {
                            hanlderSendWeather(waertherBean);
                        }
                    });
                }
            }
        } else if (isUpdate) {
            KLog.e("列表选择后的更新获取本地城市");
            boolean exist = DataSupport.isExist(TB_HomeWeatherCity.class, "uid=? and city=? ", "" + UserConfig.getInstance().getNewUID(), Net_Weather_City);
            // When no row exists for the picked city, the situation is only logged, and the screen
            // keeps the weather it already shows.
            if (exist) {
                updateLocalWeather(Net_Weather_City);
            } else {
                KLog.e("不正常 本地竟然没有 " + Net_Weather_City + " 城市");
            }
        }
    }

    /**
     * Takes the newest row for the current uid and city, ordered by id descending. It shows that
     * row only if the row's update time falls on today. For example, a row saved yesterday at
     * 23:50 has a different zero time, so it is only logged and nothing is posted.
     */
    private void updateLocalWeather(String net_Weather_City) {
        List<TB_HomeWeatherCity> tb_homeWeatherCities = DataSupport.where("uid=? and city=? ", "" + UserConfig.getInstance().getNewUID(), net_Weather_City).order("id desc").find(TB_HomeWeatherCity.class);
        if (tb_homeWeatherCities.size() > 0) {
            KLog.e(tb_homeWeatherCities.get(0));
            DateUtil dateUtil = new DateUtil(new Date(tb_homeWeatherCities.get(0).getUpdateTime()));
            if (dateUtil.getZeroTime() != new DateUtil().getZeroTime()) {
                KLog.e("今天没有最新的数据 " + DataTimeUtils.getTime2(dateUtil.getZeroTime1()));
            } else {
                // WriteDataUtils.updateWeather runs before the what=5 message is posted, and it
                // runs only when the row is from today.
                WriteDataUtils.updateWeather();
                Message msg = Message.obtain();
                msg.what = 5;
                WaertherBean waertherBean = new WaertherBean();
                waertherBean.weather = tb_homeWeatherCities.get(0).getWeathermsg();
                waertherBean.temperature = tb_homeWeatherCities.get(0).getTemperature();
                waertherBean.cityName = tb_homeWeatherCities.get(0).getCity();
                waertherBean.pm2_5 = tb_homeWeatherCities.get(0).getPm25();
                KLog.e("waertherBean " + waertherBean);
                Bundle bundle = new Bundle();
                bundle.putParcelable(WEARTHER, waertherBean);
                msg.setData(bundle);
                weakHandler.sendMessage(msg);
            }
        }
    }

    /**
     * location 主动获取定位，直接刷新天气
     *
     * @param aMapLocation
     */
    private void loadGPSCityWeather(final AMapLocation aMapLocation) {
        // A null location shows a toast asking the user to pick a city, with no other fallback.
        // That leaves the current weather on screen.
        if (aMapLocation == null) {
            ToastUtil.showToast("定位失败,请手动选择城市");
        } else {
            KLog.e("载入GPS 定位 城市天气 ");
            // Latitude and longitude are turned into strings by concatenating them with "". The
            // located city name goes along with them, and the result is sent to
            // hanlderSendWeather.
            HomeBaseUtils.getWeather("" + aMapLocation.getLatitude(), "" + aMapLocation.getLongitude(), aMapLocation.getCity(), mHomePageDataRepository.getContext(), new HomeBaseUtils.WeahterCallBack() {
                @Override
                public void onResult(WaertherBean waertherBean) {
                    hanlderSendWeather(waertherBean);
                }
            });
        }
    }

    /**
     * On a null bean, this falls back to the stored city's local row, which updateLocalWeather
     * still shows only if the row is from today. With no stored city, it shows a toast. On success
     * it saves the prefs, posts what=5, stores the city row, and then calls updateWeather.
     */
    private void hanlderSendWeather(WaertherBean waertherBean) {
        if (waertherBean == null) {
            //没获取到数据的情况 取显示最近一次天气
            String Net_Weather_City = PrefUtil.getString(mHomePageDataRepository.getContext(), "net_weather_city");
            if (!TextUtils.isEmpty(Net_Weather_City)) {
                //取本地的保存的城市天气
                updateLocalWeather(Net_Weather_City);
            } else {
                ToastUtil.showToast("获取最近天气异常 试试手动输入");
            }
        } else {
            PrefUtil.save(mHomePageDataRepository.getContext(), "net_weather_city", waertherBean.cityName);
            // This save time is where loadBaseWeather measures its 30 minute window from. A fetch
            // by code or by GPS starts that window again.
            PrefUtil.save(mHomePageDataRepository.getContext(), "net_weather_update_time", System.currentTimeMillis());
            // The click city is set equal to the fetched city. Later, when the location differs
            // from this city, getWeather takes the dialog branch.
            PrefUtil.save(mHomePageDataRepository.getContext(), "net_weather_city_click", waertherBean.cityName);
            Message msg = Message.obtain();
            msg.what = 5;
            KLog.e("waertherBean " + waertherBean);
            Bundle bundle = new Bundle();
            bundle.putParcelable(WEARTHER, waertherBean);
            msg.setData(bundle);
            weakHandler.sendMessage(msg);
            //保存到数据库当前观察的城市
            TB_Home_Data_Utils.addWeatherCity(waertherBean);
            //发给手表
            WriteDataUtils.updateWeather();
        }
    }

    @Override
    public void updateRun() {
        ExecutorUtils.getExecutorService().execute(new Runnable() {
            @Override
            public void run() {
                int sportDataTargetDay = TB_Home_Data_Utils.getSportDataTargetDay(mHomePageDataRepository.getContext(), currentTabUser.uid, new DateUtil());
                int indexByType = BaseUtils.getIndexByType(homePageShowData.list_healthy_datas, HealthyShowData.TYPE_HEALTHY_SPORT_2);
                if (indexByType != -1) {
                    homePageShowData.list_healthy_datas.get(indexByType).value = "" + sportDataTargetDay;
                }
                weakHandler.sendEmptyMessage(1);
            }
        });
    }

    @Override
    public void updateEat() {
        KLog.e("updateEat");
        ExecutorUtils.getExecutorService().execute(new Runnable() {
            @Override
            public void run() {
                int eatDataTargetDay = DBDataUtils.getFoodKcalByDate(new DateUtil(), MelsaviaApplication.getInstance().tempUid);
                KLog.e("eatDataTargetDay " + eatDataTargetDay);
                int indexByType = BaseUtils.getIndexByType(homePageShowData.list_healthy_datas, HealthyShowData.TYPE_HEALTHY_KLL_IN);
                if (indexByType != -1) {
                    homePageShowData.list_healthy_datas.get(indexByType).value = "" + eatDataTargetDay;
                    Message obtain = Message.obtain();
                    obtain.what = 1;
                    obtain.arg2 = HealthyShowData.TYPE_HEALTHY_KLL_IN;
                    weakHandler.sendMessage(obtain);
                }
            }
        });
    }

    @Override
    public void updateHeart() {
        KLog.e("updateHeart");
        ExecutorUtils.getExecutorService().execute(new Runnable() {
            @Override
            public void run() {
                DateUtil date = new DateUtil();
                int heartRateIndex = BaseUtils.getHomeHeart(mHomePageDataRepository.getContext(), date);
                int indexByType = BaseUtils.getIndexByType(homePageShowData.list_healthy_datas, HealthyShowData.TYPE_HEALTHYL_HEART_6);
                if (indexByType != -1) {
                    if (!homePageShowData.list_healthy_datas.get(indexByType).value.equals("" + heartRateIndex)) {
                        homePageShowData.list_healthy_datas.get(indexByType).refreshStatus = true;
                    }
                    homePageShowData.list_healthy_datas.get(indexByType).value = "" + heartRateIndex;
                    Message obtain = Message.obtain();
                    obtain.what = 1;
                    obtain.arg2 = HealthyShowData.TYPE_HEALTHYL_HEART_6;
                    weakHandler.sendMessage(obtain);
                    weakHandler.sendEmptyMessage(1);
                }
            }
        });
    }

    @Override
    public void updateSport() {
        KLog.e("updateSport");
        ExecutorUtils.getExecutorService().execute(new Runnable() {
            @Override
            public void run() {
                DateUtil date = new DateUtil();
                int sportDataTargetDay = TB_Home_Data_Utils.getSportDataTargetDay(mHomePageDataRepository.getContext(), currentTabUser.uid, date);
                int indexByType = BaseUtils.getIndexByType(homePageShowData.list_healthy_datas, HealthyShowData.TYPE_HEALTHY_SPORT_2);
                if (indexByType != -1) {
                    if (!homePageShowData.list_healthy_datas.get(indexByType).value.equals("" + sportDataTargetDay)) {
                        homePageShowData.list_healthy_datas.get(indexByType).refreshStatus = true;
                    }
                    homePageShowData.list_healthy_datas.get(indexByType).value = "" + sportDataTargetDay;
                    Message obtain = Message.obtain();
                    obtain.what = 1;
                    obtain.arg2 = HealthyShowData.TYPE_HEALTHY_SPORT_2;
                    weakHandler.sendMessage(obtain);
                }
            }
        });
    }

    @Override
    public void uploadSleepQQ() {
        OldVersionSleepDataQQUtils.responseSleepTime(mHomePageDataRepository.getContext(), new DateUtil());
    }

    @Override
    public void startTimeReceiver() {
        if (timeReceiver == null) {
            KLog.e("startTimeReceiver");
            IntentFilter filter3 = new IntentFilter();
            filter3.addAction(Intent.ACTION_TIME_TICK);
            timeReceiver = new TimeReceiver();
            mHomePageDataRepository.getContext().registerReceiver(timeReceiver, filter3);
        }
    }

    @Override
    public void changeHealthyListOrder(List<HealthyShowData> list_healthy_datas) {
        //按新的顺序 更新数据库中显示项的order
        if (homePageShowData != null && homePageShowData.list_healthy_datas != null && list_healthy_datas != null) {
            List<TB_Home_Data_Select_Show> db_datas = DataSupport.where("status!=0").find(TB_Home_Data_Select_Show.class);
            int i = 0;
            for (HealthyShowData data : list_healthy_datas) {
                for (TB_Home_Data_Select_Show data_select_show : db_datas) {
                    if (data.type == data_select_show.type) {
                        data_select_show.orderId = i;
                        data_select_show.save();
                        break;
                    }
                }
                i++;
            }
            homePageShowData.list_healthy_datas.clear();
            homePageShowData.list_healthy_datas.addAll(list_healthy_datas);
        }
    }

    /**
     * 按数据库中的显示设置和顺序 重建首页列表
     *
     * @param list_healthy_datas
     */
    @Override
    public void updateTypeShowHiden(List<HealthyShowData> list_healthy_datas) {
        if (list_healthy_datas != null) {
            //From 本地数据库
            List<TB_Home_Data_Select_Show> datas = DataSupport.findAll(TB_Home_Data_Select_Show.class);
            Collections.sort(datas);
            //分割线
            HealthyShowData add = new HealthyShowData(HealthyShowData.TYPE_ADD, "0", "", "", false, 0);
            //对应的type数据 需要本地 查找历史数据
            List<HealthyShowData> temp_lists = getOriginTypeLists();
            List<HealthyShowData> temp_old = new ArrayList<>();
            // The old cards are copied before the clear, because clear() empties the same list the
            // loop reads from.
            temp_old.addAll(list_healthy_datas);
            //清空
            list_healthy_datas.clear();
            for (TB_Home_Data_Select_Show data_select_show : datas) {
                boolean oldHas = false;
                for (HealthyShowData data : temp_old) {
                    if (data.type == data_select_show.type && data_select_show.status == 1) {
                        list_healthy_datas.add(data);
                        oldHas = true;
                        break;
                    }
                }
                //原列表中没有的 需要加载本地数据库的最近数据
                if (!oldHas) {
                    for (HealthyShowData data : temp_lists) {
                        if (data.type == data_select_show.type && data_select_show.status == 1) {
                            BaseUtils.getRecentData(mHomePageDataRepository.getContext(), data);
                            list_healthy_datas.add(data);
                            break;
                        }
                    }
                }
            }
            // The new TYPE_ADD card is added at the end. The old one in temp_old is reused only if
            // some stored row has its type.
            list_healthy_datas.add(add);
            homePageShowData.list_healthy_datas.clear();
            homePageShowData.list_healthy_datas.addAll(list_healthy_datas);
        }
    }

    /**
     * Unregisters the receiver and clears the field, so a later startTimeReceiver call can
     * register again.
     */
    public void stopTimeReceiver() {
        if (timeReceiver != null) {
            KLog.e("stopTimeReceiver");
            mHomePageDataRepository.getContext().unregisterReceiver(timeReceiver);
            timeReceiver = null;
        }
    }

    @Override
    public void updateSleep() {
        KLog.e("updateSleep");
        ExecutorUtils.getExecutorService().execute(new Runnable() {
            @Override
            public void run() {
                DateUtil date = new DateUtil();
                int indexByType = BaseUtils.getIndexByType(homePageShowData.list_healthy_datas, HealthyShowData.TYPE_HEALTHY_SLEEP_5);
                if (indexByType != -1) {
                    int totalSleepTime = TB_Home_Data_Utils.getSleepTimeByDate(mHomePageDataRepository.getContext(), date);
                    if (!homePageShowData.list_healthy_datas.get(indexByType).value.equals("" + totalSleepTime)) {
                        homePageShowData.list_healthy_datas.get(indexByType).refreshStatus = true;
                    }
                    homePageShowData.list_healthy_datas.get(indexByType).value = "" + totalSleepTime;
                    Message obtain = Message.obtain();
                    obtain.what = 1;
                    obtain.arg2 = HealthyShowData.TYPE_HEALTHY_SLEEP_5;
                    weakHandler.sendMessage(obtain);
                }
            }
        });
    }

    @Override
    public void updateWater() {
        ExecutorUtils.getExecutorService().execute(new Runnable() {
            @Override
            public void run() {
                DateUtil dateUtil = new DateUtil();
                int waterDataTargetDay = TB_Home_Data_Utils.getWaterDataTargetDay(currentTabUser.uid, dateUtil.getYear(), dateUtil.getMonth(), dateUtil.getDay());
                int indexByType = BaseUtils.getIndexByType(homePageShowData.list_healthy_datas, HealthyShowData.TYPE_HEALTHY_WATER);
                if (indexByType != -1) {
                    homePageShowData.list_healthy_datas.get(indexByType).value = "" + waterDataTargetDay;
                    Message obtain = Message.obtain();
                    obtain.what = 1;
                    obtain.arg2 = HealthyShowData.TYPE_HEALTHY_WATER;
                    weakHandler.sendMessage(obtain);
                }
            }
        });
    }

    @Override
    public void isOver(boolean isOver) {
    }

    @Override
    public void updateWeight() {
        TB_Weight weightDataTargetDay = TB_Home_Data_Utils.getWeightDataTargetDay(MelsaviaApplication.getInstance().tempUid, new DateUtil());
        KLog.e("updateWeight " + weightDataTargetDay);
        if (weightDataTargetDay != null) {
            int indexByType = BaseUtils.getIndexByType(homePageShowData.list_healthy_datas, HealthyShowData.TYPE_HEALTHY_WEIGHT_3);
            if (indexByType != -1) {
                homePageShowData.list_healthy_datas.get(indexByType).value = DoubleUtils.getDouble1(weightDataTargetDay.getWeight());
                Message obtain = Message.obtain();
                obtain.what = 1;
                obtain.arg2 = HealthyShowData.TYPE_HEALTHY_WEIGHT_3;
                weakHandler.sendMessage(obtain);
            }
        }
    }

    @Override
    public void onDestroyView() {
        if (weakHandler != null) {
            // Passing null removes every pending message and callback. That includes the what=10
            // broadcast if it is still waiting. Executor tasks that finish later can still post
            // new messages.
            weakHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void reSetUserUI(long newUID) {
        UserConfig.getInstance().setDailyStep("0");
        UserConfig.getInstance().setDailycalory("0");
        initDate();
        updateHomeDate();
    }

    @Override
    public void setRecyclerViewFlingIntercept(boolean b) {
        if (isInterceptFling != b)
            isInterceptFling = b;
    }

    @Override
    public void updateHomeDate() {
        if (updateHomeOver) {
            ExecutorUtils.getExecutorService().execute(new Runnable() {
                @Override
                public void run() {
                    updateHomeOver = false;
                    mHomePageDataRepository.getAllData(homePageShowData, new HomePageDataSource.DataCallBack() {
                        @Override
                        public void onLoaded(HomePageShowData homePageShowData) {
                            updateHomeOver = true;
                            HomePagePresnter.this.homePageShowData = homePageShowData;
                            Message obtain = Message.obtain();
                            obtain.what = 1;
                            obtain.arg2 = 0;
                            weakHandler.sendMessage(obtain);
                        }

                        @Override
                        public void onDataNotAvailable(HomePageShowData homePageShowData) {
                            updateHomeOver = true;
                        }
                    });
                }
            });
        }
    }

    @Override
    public void loadBaseData(long uid) {
        KLog.e("loadBaseData " + uid);
        if (mView != null) {
            mHomePageDataRepository.loadingData(uid, homePageShowData, new HomePageDataSource.DataCallBack() {
                @Override
                public void onLoaded(HomePageShowData homePageShowData) {
                    HomePagePresnter.this.homePageShowData = homePageShowData;
                    updateHomeDate();
                }

                @Override
                public void onDataNotAvailable(HomePageShowData homePageShowData) {
                }
            });
        }
    }

    @Override
    public void start() {
        KLog.e("start");
        // If getBaseView or postDelayed throws, the exception is logged and no weather is loaded,
        // but loadBaseData and initAction still run.
        try {
            mView.getBaseView().postDelayed(new Runnable() {
                @Override
                public void run() {
                    getWeather(false);
                }
            }, 300);
        } catch (Exception e) {
            e.printStackTrace();
            KLog.e("我的天 " + e.getMessage());
        }
        loadBaseData(UserConfig.getInstance(mHomePageDataRepository.getContext()).getNewUID());

        ExecutorUtils.getExecutorService().execute(new Runnable() {
            @Override
            public void run() {
                initAction();
            }
        });
    }

    /**
     * Runs on the executor. When today's zero time differs from the stored
     * "app_download_target_time", it resets the day: Watch_OK is set to false, the new day is
     * saved, old GPS data is cleared using zeroTime multiplied by 1000, and the daily calorie and
     * step values are zeroed.
     */
    private void initAction() {
        DateUtil dateUtil = new DateUtil();
        long zeroTime = dateUtil.getZeroTime();
        long aLong = PrefUtil.getLong(mHomePageDataRepository.getContext(), "app_download_target_time");
        if (zeroTime != aLong) {
            //更改了日期
            PrefUtil.save(mHomePageDataRepository.getContext(), BaseUtils.Watch_OK, false);
            PrefUtil.save(mHomePageDataRepository.getContext(), "app_download_target_time", zeroTime);
            TB_Sport_Utils.clearOldGPS(UserConfig.getInstance(mHomePageDataRepository.getContext()).getNewUID(), zeroTime * 1000);
            UserConfig.getInstance().setDailycalory("0");
            UserConfig.getInstance().setDailyStep("0");
        }
        boolean isDownlaodSDK = false;
        final String app_sdk_json = PrefUtil.getString(mHomePageDataRepository.getContext(), "app_sdk_update_content");
        final String app_sdk_type_json = PrefUtil.getString(mHomePageDataRepository.getContext(), "app_sdk_update_types");
        long app_sdk_update = PrefUtil.getLong(mHomePageDataRepository.getContext(), "app_sdk_update");
        KLog.e(app_sdk_update + " ----------------- " + zeroTime);
        // The SDK settings are downloaded again when the last successful download was on a
        // different day, or when either cached JSON is empty. For example, a download earlier
        // today with an empty types string still triggers another download.
        if (app_sdk_update != zeroTime) {
            isDownlaodSDK = true;
        } else {
            if (TextUtils.isEmpty(app_sdk_type_json) || TextUtils.isEmpty(app_sdk_json)) {
                isDownlaodSDK = true;
            }
        }
        if (isDownlaodSDK) {
            DNetDataUtils.downloadSDKSetting(mHomePageDataRepository.getContext(), new DNetDataUtils.CallBack() {
                @Override
                public void onSuccess() {
                    // Only a successful download saves today's zero time, so after a failure the
                    // next initAction run tries again.
                    PrefUtil.save(mHomePageDataRepository.getContext(), "app_sdk_update", zeroTime);
                }

                @Override
                public void onFailure() {
                    KLog.e("onFailure");
                    // Checks the values captured before the download. If either was empty, both
                    // prefs are filled from the two bundled asset files. The local names inside
                    // this block hide the outer finals.
                    if (TextUtils.isEmpty(app_sdk_json) || TextUtils.isEmpty(app_sdk_type_json)) {
                        //下载失败且本地没有 使用assets中的默认配置
                        String app_sdk_type_json = DataCosumeUtils.getFromAssets(mHomePageDataRepository.getContext(), "modesdklist1default.txt");
                        String app_sdk_json = DataCosumeUtils.getFromAssets(mHomePageDataRepository.getContext(), "modesdklist2default.txt");
                        PrefUtil.save(mHomePageDataRepository.getContext(), "app_sdk_update_types", app_sdk_type_json);
                        PrefUtil.save(mHomePageDataRepository.getContext(), "app_sdk_update_content", app_sdk_json);
                    }
                }
            });
        }
        // Queues the delayed what=10 upload broadcast, 10 seconds from now. onDestroyView cancels
        // it if the view is destroyed within that time.
        weakHandler.sendEmptyMessageDelayed(10, 10000);
        KLog.e("initAction ");
        try {
            // Any exception from starting BaseService is printed, and the rest of initAction
            // continues.
            mHomePageDataRepository.getContext().startService(new Intent(mHomePageDataRepository.getContext().getApplicationContext(), BaseService.class));
        } catch (Exception e) {
            e.printStackTrace();
        }
        startTimeReceiver();
        // The "gps_status" pref is set back to false on every start.
        PrefUtil.save(mHomePageDataRepository.getContext(), "gps_status", false);
        getTargetStep();
        // Builds a window from 18:00 yesterday to 18:00 today. The query counts the current uid's
        // sleep records that start inside the window and end before its close. The result is only
        // written to the log.
        DateUtil today = new DateUtil();
        today.setHour(18);
        today.setMinute(0);
        today.setSecond(0);
        // The copy is taken from today's timestamp, so addDay(-1) moves yes to 18:00 yesterday and
        // leaves today unchanged.
        DateUtil yes = new DateUtil(today.getTimestamp(), false);
        yes.addDay(-1);
        List<Rn_sleep_data_initial> rn_sleep_data_initials = DataSupport.where(" uid = ? and  datetime(start_time) >= datetime(?) and datetime(end_time)< datetime(?) ", UserConfig.getInstance().getNewUID() + "", yes.getY_M_D_H_M_S() + "", today.getY_M_D_H_M_S() + "").find(Rn_sleep_data_initial.class);
        KLog.e(rn_sleep_data_initials.size() + "  " + DataTimeUtils.getTime(today.getZeroTime1()) + " 爆 炸 今天的睡眠 init 数据量 " + DOkHttp.getInstance().getGson().toJson(rn_sleep_data_initials));
    }

    /**
     * 本地没有计步目标时 从服务器获取并保存
     */
    private void getTargetStep() {
        KLog.e("getTargetStep");
        TB_Plan_Target planTarget = TB_Home_Data_Utils.getPlanTarget(UserConfig.getInstance().getNewUID());
        if (planTarget == null || planTarget.getStep_target() == 0) {
            Request request = new DStringParams().addKeyValue("uid", "" + UserConfig.getInstance().getNewUID()).setUrl(Constants.GET_TARGET_STEP).build();
            DOkHttp.getInstance().getData4ServerAsync(request, new DOkHttp.MyCallBack() {
                @Override
                public void onResponse(String json) {
                    if (DJsonUtils.getRetCode1(json)) {
                        try {
                            // The row is read again inside the callback, because one may have been
                            // created while the request was in flight. Re-reading avoids saving a
                            // second new row.
                            TB_Plan_Target planTarget = TB_Home_Data_Utils.getPlanTarget(UserConfig.getInstance().getNewUID());
                            int targetstep = DJsonUtils.getIntTag(json, "targetstep");
                            if (planTarget == null) {
                                planTarget = new TB_Plan_Target();
                            }
                            planTarget.setUid(UserConfig.getInstance().getNewUID());
                            planTarget.setStep_target(targetstep);
                            planTarget.save();
                            KLog.e("获取目标targetStep 成功");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(Call call, IOException e) {
                }
            });
        }
    }

}
