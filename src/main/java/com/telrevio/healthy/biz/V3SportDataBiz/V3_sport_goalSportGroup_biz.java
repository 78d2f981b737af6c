/*
 * Reads and edits sport goal plans in TB_v3_goal_sport_group. Each row holds a uid, goal_id,
 * sport_type, calorie goal and week_repeat, plus a calorie column for each weekday. Static helpers
 * sum goal columns per user or per sport type and list the sport types. Given a weekday position
 * from 0 to 6 (Sunday to Saturday), they also count or list the types with a nonzero goal that
 * day. Rows are removed by goal_id or uid, and updated by uid plus goal_id. The two delete helpers
 * and getGoalSportList let exceptions reach the caller; the rest log them and return a default.
 */
package com.telrevio.healthy.biz.V3SportDataBiz;

import android.database.Cursor;

import com.telrevio.healthy.SQLiteTable.TB_v3_goal_sport_group;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.litepal.crud.DataSupport;

public class V3_sport_goalSportGroup_biz {
    public static int query_goal(String uid, int sportType, String column) {
        // 100000 is the fallback goal when the sum is null or the query throws.
        int sum = 100000;
        try {
            sum = 100000;
            // With a single sport_type in the filter, the group by yields one group, so the result
            // is that type's total of column.
            Integer sums = DataSupport.where(" uid=? AND sport_type=? group by sport_type", uid, sportType + "").sum(TB_v3_goal_sport_group.class, column, int.class);

            sum = sums == null ? 100000 : sums;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return sum;
    }

    public static List<Map<String, Integer>> queryCalAndWeek(long uid, int type) {
        List<Map<String, Integer>> goalCalAndWeeks = new ArrayList<>();
        try {
            List<TB_v3_goal_sport_group> sportGroups = DataSupport.select("goal_calorie", "week_repeat", "sport_type").where(" uid=? and sport_type=?", uid + "", type + "").find(TB_v3_goal_sport_group.class);
            if (sportGroups.size() > 0) {

                for (int i = 0; i < sportGroups.size(); i++) {
                    Map<String, Integer> map = new HashMap<>();
                    TB_v3_goal_sport_group goalSportGroup = sportGroups.get(i);
                    // goal_calorie is cut to an int. Each row becomes a map with the keys goal_cal
                    // and week, and the list is empty when nothing matches or the query fails.
                    int goal_cal = (int) goalSportGroup.getGoal_calorie();
                    int week = goalSportGroup.getWeek_repeat();
                    map.put("goal_cal", goal_cal);
                    map.put("week", week);
                    goalCalAndWeeks.add(map);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }


        return goalCalAndWeeks;
    }

    public static List<Integer> query_sport_types(String uid) {
        List<Integer> integers = new ArrayList<>();
        try {
            // group by sport_type collapses repeats, so each type appears once in the result.
            List<TB_v3_goal_sport_group> sportGroups=DataSupport.select("sport_type").where(" uid=? group by sport_type ",uid).find(TB_v3_goal_sport_group.class);
            if (sportGroups.size()>0){
                for (int i=0;i<sportGroups.size();i++){
                    TB_v3_goal_sport_group sportgroup = sportGroups.get(i);
                    integers.add(sportgroup.getSport_type());
                }
            }
            
        } catch (Exception e) {
            e.printStackTrace();
        }
        return integers;
    }   
    
    // 删除
    public static int deleteDatabyId(long id) {// 删除符合的记录
        // Returns the number of deleted rows.
        return DataSupport.deleteAll(TB_v3_goal_sport_group.class, " goal_id=?", id + "");
    }
    
    // 删除所有数据
    public static int deleteAllByUid(long uid) {// 删除符合的记录
        return DataSupport.deleteAll(TB_v3_goal_sport_group.class, "uid = ?", uid + "");
    }   
    
    // 修改记步计划
    public static void updateSportPlanData(String uid, TB_v3_goal_sport_group obj, long goalID) {
        try {
            // Writes obj's values only onto the row that has both this uid and this goal_id.
            obj.updateAll("uid = ? AND goal_id=? ", uid, goalID + "");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 根据星期查询记步计划
    public static int query_count(String uid, int position) {
        int count = 0;
        try {
            // position indexes this array: 0 for sun_goal_cal up to 6 for sat_goal_cal, so
            // position 1 checks mon_goal_cal. Any other value throws, and the catch returns 0.
            String[] day = { "sun_goal_cal", "mon_goal_cal", "tue_goal_cal", "wed_goal_cal", "thurs_goal_cal",
                    "fri_goal_cal", "sat_goal_cal" };
            // The column name is concatenated into the SQL, so only these array entries can reach
            // it. The inner select filters on that day, distinct removes repeated types, and the
            // outer count gives how many remain.
            String mySql="select count(*) from (SELECT distinct sport_type as st FROM (select sport_type  from  tb_v3_goal_sport_group where "+day[position]+"!=0 and uid = ?))" ;
            Cursor c = DataSupport.findBySQL(mySql, uid);
            if (c != null && c.moveToFirst()) {
                count = c.getInt(0);
            }
            c.close();
        } catch (Exception e) {
            count = 0;
            e.printStackTrace();
        }

        return count;
    }

    // 根据星期查询记步计划
    public static List<Integer> query_sport_plan(String uid, int position) {
        List<Integer> list_result = null;
        try {
            int type = 0;
            list_result = new ArrayList<>();
            String[] day = { "sun_goal_cal", "mon_goal_cal", "tue_goal_cal", "wed_goal_cal", "thurs_goal_cal",
                    "fri_goal_cal", "sat_goal_cal" };
            String mySql = "Select distinct sport_type as st FROM (select sport_type from tb_v3_goal_sport_group where " + day[position] + "!=0 and uid = ?)";
            // On a fresh cursor, moveToNext moves to the first row, so no row is skipped.
            Cursor c = DataSupport.findBySQL(mySql, uid);
            // Every distinct type is added, one element per type. It is
            // null on failure, including an out-of-range position.
            while (c != null && c.moveToNext()) {
                type = c.getInt(0);
                list_result.add(type);
            }
            c.close();
        } catch (Exception e) {
            e.printStackTrace();
            list_result = null;
        }
        return list_result;
    }
    public static List<TB_v3_goal_sport_group> getGoalSportList(String uid){
        // All goal rows of the user, in whatever order the query returns them.
        return DataSupport.where("uid=?", uid).find(TB_v3_goal_sport_group.class);
    }
    public static double query_totalCal(String column, String uid) {
        double sum = 0;
        try {
            Integer sum1 = DataSupport.where(" uid=? ", uid).sum(TB_v3_goal_sport_group.class, column, int.class);
            // The int sum is widened to double; a null sum fails on unboxing, and the catch leaves
            // 0.
            sum = sum1.intValue();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sum;
    }
}
