/*
 * Decides whether reminder-style messages apply. It checks the user's enabled alarm rows, the step
 * goal during the evening, the age of the latest weight record, and whether the last sleep total
 * or a week's sleep figure falls in set ranges. Each method stands alone and reads from LitePal,
 * the sport-data biz classes or UserConfig.
 */
package com.telrevio.healthy.biz.messagePushBiz;

import android.content.Context;

import com.telrevio.healthy.SQLiteTable.TB_Alarmstatue;
import com.telrevio.healthy.biz.V3SportDataBiz.V2_sleepData_biz;
import com.telrevio.healthy.biz.V3SportDataBiz.V3_weight_biz;
import com.telrevio.healthy.moldel.DateUtil;
import com.telrevio.healthy.moldel.UserConfig;

import java.util.Date;
import java.util.List;

import org.litepal.crud.DataSupport;

public class SoftwareMessageBiz {

    public int checkAlermRepeat(String uid ){
        int a=0;
        //0--没有闹钟，1--久坐提醒，2--其他提醒包括服药、睡觉
        List <TB_Alarmstatue> mylist  =DataSupport.where("UID=? AND openState=?",uid,"1").find(TB_Alarmstatue.class);
        // The first enabled alarm with Ac_Conf -125 or -4 decides the result and stops the loop;
        // rows with other values leave it at 0.
        for (int i = 0; i < mylist.size(); i++) {
            if(mylist.get(i).getAc_Conf() == -125){
                a= 1;
                break;
            }else  if(mylist.get(i).getAc_Conf()==-4){
                a=2;
                break;
            }
        }
        return a;
    }


    public int checkDailyTarget(int sportStep,int allTarget){
        int  j=0;
        DateUtil dateUtil=new DateUtil(new Date());
        int h= dateUtil.getHour();
        // Returns 1 only in hours 17 through 20 while steps are below target; for example, 18:30
        // with 6000 of 8000 steps gives 1, and 21:00 gives 0.
        if( (h>=17&&h<=20)&&sportStep<allTarget){
            j=1;
        }
        return j;
    }


    public boolean isUpdateWeightData( long uid){
        boolean isUpdate=false;
        V3_weight_biz v3_weight_biz=new V3_weight_biz();
        // The stored time_stamp is in milliseconds; the cutoff is 7*60*60*1000 ms = 7 hours ago.
        if(v3_weight_biz.queryTB_weight_dateMax(uid).getTime_stamp()<System.currentTimeMillis()-7*60*60*1000){
            isUpdate=true;
        }
        return isUpdate;

    }

    public boolean isSleepScore(Context mContext){
        boolean scoreFlag=false;
        int  TotalTime = (int) UserConfig.getInstance(mContext).getTotalSleepTime();//分钟

        // The accepted range is 120 minutes inclusive to 420 exclusive, so 120 gives true and
        // exactly 420 gives false.
        if(!(TotalTime<420&&TotalTime>=120)){
            scoreFlag =false;
        }else{
            scoreFlag =true;
        }
        return scoreFlag;
    }


    public boolean weekSleepScore(Context mContext ,String uid,String date_year,String date_month,String date_day){
           boolean flag=false;
        V2_sleepData_biz v2_sleepData_biz=new V2_sleepData_biz();
        // query_week_time runs twice with the same arguments; the result is true only when the
        // value lies strictly between 10 and 30, so 10 and 30 themselves give false.
        if(v2_sleepData_biz.query_week_time(uid,date_year,date_month,date_day)<30 && v2_sleepData_biz.query_week_time(uid,date_year,date_month,date_day)>10){
            flag=true;
        }else{
            flag=false;
        }
        return flag;

    }

}
