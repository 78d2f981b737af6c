/*
 * Gathers current health figures for voice replies: steps and distance, sleep durations, latest
 * weight and BMI, heart rate, calories for today or yesterday, and battery text. Most methods
 * first call getCurrentDate, which refreshes today's and yesterday's dates, the hour and the UID.
 * They then pass a DateUtil for the chosen day to BaseUtils, Utils or TB_Home_Data_Utils, or query
 * LitePal directly. Apart from getBattery, results come back as raw values or arrays, not finished
 * sentences.
 */
package com.telrevio.healthy.voice;

import android.content.Context;

import com.telrevio.healthy.R;
import com.telrevio.healthy.SQLiteTable.TB_v3_sleep_data;
import com.telrevio.healthy.SQLiteTable.TB_weight_1;
import com.telrevio.healthy.SQLiteTable.react_native_tb.Rn_sport_data;
import com.telrevio.healthy.SQLiteTable.react_native_tb.rn_Walking_data;
import com.telrevio.healthy.homepage_4.utils.BaseUtils;
import com.telrevio.healthy.homepage_4.utils.TB_Home_Data_Utils;
import com.telrevio.healthy.homepage_4.utils.TB_v3_sleep_data_Utils;
import com.telrevio.healthy.moldel.DateUtil;
import com.telrevio.healthy.moldel.UserConfig;
import com.telrevio.healthy.util.LogUtil;
import com.telrevio.healthy.util.Utils;

import java.util.Calendar;
import java.util.List;
import java.util.Map;

import org.litepal.crud.DataSupport;

/**
 * Singleton with the same first Context as RiorPelmenexDataReply; dates and UID are refreshed per query.
 */
public class RiorPelmenexNewDataReply {
    private static RiorPelmenexNewDataReply reply = null;
    private Context mContext;
    private static String TAG = "RiorPelmenexNewDataReply";
    private int curYear, curMonth, curDay, curWeek,curHour;
    private int yesYear, yesMonth, yesDay;
    private long UID;

    /**
     * Only the first Context is kept; later arguments are ignored.
     */
    public static synchronized RiorPelmenexNewDataReply getInstance(Context context) {
        if (reply == null) {
            reply = new RiorPelmenexNewDataReply(context);
        }
        return reply;
    }

    private RiorPelmenexNewDataReply(Context context) {
        mContext = context;
        getCurrentDate();
        UID = UserConfig.getInstance(context).getNewUID();
    }

    // 获取日期变量
    private void getCurrentDate() {
        Calendar c = Calendar.getInstance();
        curYear = c.get(Calendar.YEAR);
        curMonth = c.get(Calendar.MONTH) + 1;
        curDay = c.get(Calendar.DATE);
        curHour = c.get(c.HOUR_OF_DAY);
        c.add(Calendar.DAY_OF_MONTH, -1);
        yesYear = c.get(Calendar.YEAR);
        yesMonth = c.get(Calendar.MONTH) + 1;
        yesDay = c.get(Calendar.DAY_OF_MONTH);
        DateUtil dateUtil = new DateUtil();
        curWeek = dateUtil.getWeekOfYear();
        // The UID is refreshed here too, so each method that calls getCurrentDate uses the current
        // user.
        UID = UserConfig.getInstance(mContext).getNewUID();
    }

    public String[] getTodayStepData(Context context){
        // Index 0 holds steps and index 2 distance as strings, both "0" when no record exists;
        // index 1 is never written and stays "1".
        String[] step={"0","1","0"};
        getCurrentDate();
        DateUtil dateUtil=new DateUtil(curYear,curMonth,curDay);
        rn_Walking_data tb_step=BaseUtils.getStepByDate_User(UID,context,dateUtil).tb_step;
        if(tb_step!=null){
            step[0]=tb_step.getStep()+"";
            step[2]=tb_step.getDistance()+"";
            LogUtil.d(TAG,"今天步数--" +" "+ tb_step.getStep()+"--"+ tb_step.getDistance());
        }
        return step;
    }
    public String[] getYestodayStepData(Context context){
        String[] step={"0","1","0"};
        getCurrentDate();
        // Yesterday's date comes from the rolled-back Calendar, so it crosses month and year ends
        // correctly.
        DateUtil dateUtil=new DateUtil(yesYear,yesMonth,yesDay);
        rn_Walking_data tb_step=BaseUtils.getStepByDate_User(UID,context,dateUtil).tb_step;
        if(tb_step!=null) {
            step[0]=tb_step.getStep()+"";
            step[2]=tb_step.getDistance()+"";
            LogUtil.d(TAG,"昨天步数--" +" "+ tb_step.getStep()+"--"+ tb_step.getDistance());
        }
        return step;
    }
    public int[] getSleepData(boolean yestoday){
        // The result order is total, deep, light; index 3 is never written and stays 1.
        int[] sleep={0,0,0,1};
        getCurrentDate();
        DateUtil dateUtil=yestoday?new DateUtil(yesYear,yesMonth,yesDay):new DateUtil(curYear,curMonth,curDay);
        List<TB_v3_sleep_data> sleep_datas=  Utils.getSleepList(mContext,dateUtil);
        Map<String,Object> data=TB_v3_sleep_data_Utils.getSleepDetial(sleep_datas);
        // Each value is unboxed from the map. A missing key gives a NullPointerException, and a
        // value that is not an Integer gives a ClassCastException.
        sleep[0]=(int)data.get("totalSleepTime");
        sleep[1]=(int)data.get("deepSleepTime");
        sleep[2]=(int)data.get("lightSleepTime");
        return sleep;
    }
    public float[] getWeightData(){
        float[] weight={0,0};
        getCurrentDate();
        // Rows are ordered by id descending, so the row with the highest id is taken as the latest
        // weight; with no rows both values stay 0.
        List<TB_weight_1> weightlist = DataSupport.where("uid =?", UID + "").order("id desc").find(TB_weight_1.class);
        if(weightlist.size()>0){
            TB_weight_1 tb_weight_1 = weightlist.get(0);
            weight[0]= tb_weight_1.getWeight();
            weight[1]= tb_weight_1.getBmi();
        }
        return weight;
    }
    public int getHeartData(Context context){
        // Uses a default DateUtil and does not call getCurrentDate first.
        DateUtil dateUtil=new DateUtil();
        int heart= BaseUtils.getHomeHeart(context,dateUtil);
        LogUtil.d(TAG,"心率--"+" "+heart);
        return heart;
    }
    public int getCalorieData(Context context){
        getCurrentDate();
        DateUtil dateUtil=new DateUtil();
        // Today's calorie total comes from getSportDataTargetDay with a default DateUtil.
        return TB_Home_Data_Utils.getSportDataTargetDay(context, UID, dateUtil);
    }
    public int getYsedayCalorieData(Context context){
        getCurrentDate();
        DateUtil dateUtil=new DateUtil(yesYear,yesMonth,yesDay);
        List<Rn_sport_data> sportlist=TB_Home_Data_Utils.getSportListTargetDay(context,UID,dateUtil);
        float sportcrocrile= BaseUtils.getCal(sportlist);
        // Math.round rounds half up to the nearest int: 152.5 becomes 153 and 152.4 becomes 152.
        return Math.round(sportcrocrile);
    }
    /**
     * 当前电量
     *
     * @return
     */
    public String getBattery() {
        String reply = "";
        // parseInt throws NumberFormatException if the stored power string is not numeric.
        String power = UserConfig.getInstance(mContext).getPower();
        // Same thresholds as RiorPelmenexDataReply: above 39 ends with "%", otherwise with the second
        // string.
        if (Integer.parseInt(power) > 39) {
            reply = mContext.getString(R.string.robot_voice_current_battery1)
                    + UserConfig.getInstance(mContext).getPower() + "%";
        } else {
            reply = mContext.getString(R.string.robot_voice_current_battery1)
                    + UserConfig.getInstance(mContext).getPower()
                    + mContext.getString(R.string.robot_voice_current_battery2);
        }
        return reply;
    }

}
