/*
 * Throttles club network refreshes by keeping one last-fetch timestamp per feature name and
 * current user in TB_ClubHttpTime. Each feature has a save method to call after a fetch and a
 * check method that reports whether more than a day has passed. Both methods delegate to saveTime
 * and isNeepUpdate with the same name key. saveTime updates an existing row or inserts a new one,
 * and isNeepUpdate treats a missing row as due.
 */
package com.telrevio.healthy.club.utils;

import com.telrevio.healthy.SQLiteTable.club.TB_ClubHttpTime;
import com.telrevio.healthy.moldel.UserConfig;

import java.util.Calendar;
import java.util.List;

import org.litepal.crud.DataSupport;

/**
 * 网络拉取数据的时间定时判断更新
 */
public class HttpTimeUtil {

    /**
     * These keys are stored in serviceName. Renaming one leaves old rows unused and makes that
     * feature look never fetched, so it becomes due at once.
     */
    private static String ServiceName_ClubRanking ="ClubRanking";        //俱乐部排名 模块
    private static String ServiceName_DepartmentList ="DepartmentList";  // 部门列表
    private static String ServiceName_MyClub ="MyClub";  //我的俱乐部
    private static String ServiceName_ClubMemberList ="ClubMemberList";  //俱乐部成员


    /**
     * 24 × 60 × 60 × 1000 = 86,400,000 ms, the threshold used in isNeepUpdate.
     */
    private static long One_Day_Millis= 24 * 60 * 60 * 1000L;


    /**
     * 保存俱乐部排名 时间
     * @return
     */
    public static void saveLastTime_ClubRanking(){
        saveTime(ServiceName_ClubRanking);
    }


    /**
     * 判断是否需要 更新 俱乐部排名
     * @return
     */
    public static boolean isNeedUpdateData_ClubRanking(){
       return isNeepUpdate(ServiceName_ClubRanking);
    }


    /**
     * 保存俱乐部部门列表 更新的时间
     */
    public static void saveLastTime_ClubDepartment(){
        saveTime(ServiceName_DepartmentList);
    }

    /**
     * 判断是否需要 更新 俱乐部部门列表
     * @return
     */
    public static boolean isNeedUpdateData_ClubDepartment(){
        return isNeepUpdate(ServiceName_DepartmentList);
    }

    /**
     * 保存我的俱乐部 更新 时间
     * @return
     */
    public static void saveLastTime_MyClub(){
        saveTime(ServiceName_MyClub);
    }

    /**
     * 该模块是否需要更新
     * @return
     */
    public static boolean isNeedUpdateData_MyClub(){
        return isNeepUpdate(ServiceName_MyClub);
    }


    /**
     * 保存俱乐部成员 更新 时间
     * @return
     */
    public static void saveLastTime_ClubMemberList(){
        saveTime(ServiceName_ClubMemberList);
    }

    /**
     * 该模块是否需要更新
     * @return
     */
    public static boolean isNeedUpdateData_ClubMemberList(){
        return isNeepUpdate(ServiceName_ClubMemberList);
    }





    /**
     * 判断是否含有该 模块的 历史时间 记录
     * @return
     */
    private  static boolean isHasTB_ClubHttpTime(String UID,String serviceName){
        int count=DataSupport.where("UID=? AND serviceName=?",UID,serviceName).count(TB_ClubHttpTime.class);
        return count > 0 ? true :false;

    }

    /**
     * 保存当前时间
     */
    private  static void saveTime(String serviceName){
        long UID=UserConfig.getInstance().getNewUID();
        // Checks for an existing row first, so each save updates one timestamp row per user and
        // feature instead of inserting another.
        boolean isHasRecord= isHasTB_ClubHttpTime(String.valueOf(UID), serviceName);
        if(isHasRecord){
            TB_ClubHttpTime tb_clubHttpTime=new TB_ClubHttpTime();
            tb_clubHttpTime.setUID(UID);
            tb_clubHttpTime.setServiceName(serviceName);
            tb_clubHttpTime.setLastTime(Calendar.getInstance().getTimeInMillis());
            // Rewrites every matching row with the current time; the else branch inserts the first
            // row instead.
            tb_clubHttpTime.updateAll("UID=? AND serviceName=?","" +UID, serviceName);
        }else{
            TB_ClubHttpTime tb_clubHttpTime=new TB_ClubHttpTime();
            tb_clubHttpTime.setUID(UID);
            tb_clubHttpTime.setServiceName(serviceName);
            tb_clubHttpTime.setLastTime(Calendar.getInstance().getTimeInMillis());
            tb_clubHttpTime.save();
        }
    }




    /**
     * 判断是否需要更新
     */
    private static boolean isNeepUpdate(String serviceName){
        List<TB_ClubHttpTime>  listData=DataSupport.where("UID=? AND serviceName=?","" +UserConfig.getInstance().getNewUID(), serviceName).find(TB_ClubHttpTime.class);
        if(listData !=null && listData.size() >0){
            long lastTime=listData.get(0).getLastTime();//最近一次保存的时间
            // A stored time of 0 reports that no update is needed, unlike a missing row, which
            // reports one is due.
            if(lastTime ==0){
                return false;
            }
            long current=Calendar.getInstance().getTimeInMillis();
            // For example, a last time of 1,000,000 and a current time of 87,400,001 differ by
            // 86,400,001, which is over a day, so this returns true. A difference of exactly
            // 86,400,000 still returns false.
            if((current-lastTime) >One_Day_Millis ){
                return true;
            }else{
                return false;
            }
        }else{
            // No row means this feature was never saved for the current user, so a fetch is due.
            return true;
        }
    }


}
