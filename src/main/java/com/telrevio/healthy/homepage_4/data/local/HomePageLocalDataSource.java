/*
 * Local home page source, kept as one shared instance. getAllData reads today's sleep, food kcal,
 * sport, water, weight and heart values from local helpers. It writes each value into the list
 * item with the matching type code and then always reports onLoaded. loadingData only remembers
 * the object it receives and reports no data, which sends the repository on to the remote source.
 */
package com.telrevio.healthy.homepage_4.data.local;

import android.content.Context;

import com.telrevio.healthy.SQLiteTable.react_native_tb.rn_drink_data;
import com.telrevio.healthy.SQLiteTable.weight.TB_Weight;
import com.telrevio.healthy.common.MelsaviaApplication;
import com.telrevio.healthy.gps_4.utils.DoubleUtils;
import com.telrevio.healthy.homepage_4.data.HomePageDataSource;
import com.telrevio.healthy.homepage_4.entity.HomePageShowData;
import com.telrevio.healthy.homepage_4.utils.BaseUtils;
import com.telrevio.healthy.homepage_4.utils.TB_Home_Data_Utils;
import com.telrevio.healthy.moldel.DateUtil;
import com.telrevio.healthy.moldel.UserConfig;
import com.telrevio.healthy.reactnative.DBDataUtils;

import java.util.List;
import java.util.Map;

public class HomePageLocalDataSource implements HomePageDataSource {
    private Context mContext;
    private static HomePageLocalDataSource Instance;
    /**
     * Holds the object last passed to loadingData.
     */
    private HomePageShowData homePageShowData;

    @Override
    public void getAllData(HomePageShowData homePageShowData, DataCallBack dataCallBack) {
        if (homePageShowData == null) {
            homePageShowData = new HomePageShowData();
        }
        DateUtil dateUtil = new DateUtil();
        // The sleep time is computed once, stored into UserConfig as a side effect, and reused for
        // the sleep item further down.
        int time = TB_Home_Data_Utils.getSleepTimeByDate(mContext, dateUtil);
        UserConfig.getInstance(mContext).setTotalSleepTime(time);
        // Kcal and weight are looked up by the application's tempUid, while sport uses
        // homePageShowData.uid, so the two ids may differ.
        int kcalData = DBDataUtils.getFoodKcalByDate(dateUtil, MelsaviaApplication.getInstance().tempUid);
        int sportData = TB_Home_Data_Utils.getSportDataTargetDay(mContext, homePageShowData.uid, dateUtil);
        // The defaults "0" and "0.0" are shown when no water or weight row exists for the day.
        String cup_drink = "0";
        rn_drink_data mTBDrink = TB_Home_Data_Utils.getCurrentWater(new DateUtil());
        if (mTBDrink != null) {
            cup_drink = mTBDrink.getCup_drink() + "";
        }
        String weight = "0.0";
        TB_Weight mTBWeight = TB_Home_Data_Utils.getWeightDataTargetDay(MelsaviaApplication.getInstance().tempUid, new DateUtil());
        if (mTBWeight != null) {
            weight = DoubleUtils.getDouble1(mTBWeight.getWeight());
        }
        int hear = BaseUtils.getHomeHeart(mContext, dateUtil);
        // Item types: 100 kcal, 400 sport, 300 water, 600 heart rate, 500 weight, 700 sleep
        int kcalIndex = BaseUtils.getIndexByType(homePageShowData.list_healthy_datas,
                100);
        // getIndexByType returns -1 when the list has no item of that type, and that value is then
        // skipped. So the list decides which values appear: with only types 100 and 700 present,
        // just kcal and sleep are filled.
        if (kcalIndex != -1) {
            homePageShowData.list_healthy_datas.get(kcalIndex).value = kcalData + "";
        }

        int sportIndex = BaseUtils.getIndexByType(
                homePageShowData.list_healthy_datas, 400);
        if (sportIndex != -1) {
            homePageShowData.list_healthy_datas.get(sportIndex).value = sportData + "";
        }

        int waterIndex = BaseUtils.getIndexByType(
                homePageShowData.list_healthy_datas, 300);
        if (waterIndex != -1) {
            homePageShowData.list_healthy_datas.get(waterIndex).value = cup_drink;
        }

        int heartIndex = BaseUtils.getIndexByType(
                homePageShowData.list_healthy_datas, 600);
        if (heartIndex != -1) {
            homePageShowData.list_healthy_datas.get(heartIndex).value = hear + "";
        }

        int weightIndex = BaseUtils.getIndexByType(
                homePageShowData.list_healthy_datas, 500);
        if (weightIndex != -1) {
            homePageShowData.list_healthy_datas.get(weightIndex).value = weight;
        }

        int sleepIndex = BaseUtils.getIndexByType(
                homePageShowData.list_healthy_datas, 700);
        if (sleepIndex != -1) {
            homePageShowData.list_healthy_datas.get(sleepIndex).value = time + "";
        }


        // onLoaded is reached on every path, even when every value fell back to its default. This
        // method never calls onDataNotAvailable.
        dataCallBack.onLoaded(homePageShowData);
    }

    /**
     * The context is kept exactly as given. DataRepositoryHelper passes the application context,
     * which avoids holding an Activity.
     */
    private HomePageLocalDataSource(Context context) {
        this.mContext = context;
    }

    /**
     * Only the first caller's context is stored. Later contexts are ignored.
     */
    public static HomePageLocalDataSource getInstance(Context context) {
        if (Instance == null) {
            Instance = new HomePageLocalDataSource(context);
        }
        return Instance;
    }

    @Override
    public void loadingData(long newUID, HomePageShowData homePageShowData, DataCallBack dataCallBack) {
        this.homePageShowData = homePageShowData;
        // The object is returned untouched, so the caller's fallback receives the same instance to
        // fill.
        dataCallBack.onDataNotAvailable(homePageShowData);
    }

    @Override
    public Context getContext() {
        return mContext;
    }

    public interface WatchDataCallBack {
        void onLoad(List<Map<String, Object>> list_watch);
    }
}
