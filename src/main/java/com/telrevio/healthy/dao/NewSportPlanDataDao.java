/*
 * Reads and edits a user's sport plans, where each row carries a sport type, repeat settings and a
 * goal calorie figure in seven weekday columns from sun_goal_cal to sat_goal_cal. The daily views
 * pick one of those columns by a day index from 0 (Sunday) to 6 (Saturday), and a nonzero value
 * there means the sport is planned for that day. Other lookups sum a column named by the caller,
 * list a user's distinct sport types or fetch goal and repeat pairs. Delete and update find a plan
 * row by its goal_id, and read failures fall back to fixed defaults.
 */
package com.telrevio.healthy.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.telrevio.healthy.moldel.NewSportPlanDataEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewSportPlanDataDao extends BaseDAO<NewSportPlanDataEntity, Integer> {
    /**
     * Holds the handle last fetched with getDatabase; the methods that use it assign it first.
     */
    private SQLiteDatabase db;

    public NewSportPlanDataDao(SQLiteOpenHelper sqliteOpenHelper) {
        super(sqliteOpenHelper);
    }

    public int query_goal(String uid, int spotype, String date) {
        // 100000 is kept when no plan row matches and when the query fails.
        int index = 100000;
        Cursor c;
        try {
            db = getDatabase(false);
            // date is put into the SQL text as the summed expression rather than bound as an
            // argument, so it is read as a column name such as mon_goal_cal.
            String[] columns = {"SUM(" + date + ")"};
            String selection = " uid=? AND sport_type=?";
            String selectionargs[] = {uid, spotype + ""};
            // The selection already fixes one sport_type, so grouping leaves at most one row. With
            // no matching rows there is no group at all, moveToFirst fails and 100000 is returned
            // rather than 0.
            c = db.query(tableName, columns, selection, selectionargs,
                    "sport_type", null, null);
            if (c != null && c.moveToFirst()) {
                index = c.getInt(0);
            }
            c.close();
        } catch (Exception e) {
            e.printStackTrace();
            index = 100000;
        }
        return index;
    }


    /**
     * 查询指定运动的目标卡路里和对应的运动周期
     */
    public List<Map<String, Integer>> queryCalAndWeek(long uid, int sportType) {
        List<Map<String, Integer>> list = new ArrayList<Map<String, Integer>>();
        Cursor c;
        try {
            db = getDatabase(false);
            String[] columns = {"goal_calorie", "week_repeat", "sport_type"};
            String selection = " uid=? and sport_type=?";
            String selectionargs[] = {uid + "",
                    sportType + ""};
            c = db.query(tableName, columns, selection, selectionargs,
                    null, null, null);
            if (c != null) {
                // Each matching row becomes its own map with keys goal_cal and week, so two plans
                // for one sport give two maps. On failure, the maps read so far are returned.
                while (c.moveToNext()) {
                    Map<String, Integer> map = new HashMap<String, Integer>();
                    int goal_cal = c.getInt(c.getColumnIndex("goal_calorie"));
                    int weekRepeat = c.getInt(c.getColumnIndex("week_repeat"));
                    map.put("goal_cal", goal_cal);
                    map.put("week", weekRepeat);
                    list.add(map);
                }
            }
            c.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * @return 返回指定用户所有运动类型
     */
    public List<Integer> query_sport_types(String uid) {
        List<Integer> list = new ArrayList<Integer>();
        Cursor c;
        try {
            db = getDatabase(false);
            String[] columns = {"sport_type"};
            String selection = " uid=? ";
            String selectionargs[] = {uid};
            // Grouping by sport_type lists each type once: plans of types 1, 1 and 3 give [1, 3].
            c = db.query(tableName, columns, selection, selectionargs,
                    "sport_type", null, null);
            if (c != null) {
                while (c.moveToNext()) {
                    int sport_type = c.getInt(c.getColumnIndex("sport_type"));
                    list.add(sport_type);
                }
            }
            c.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return list;
    }

    /**
     * 根据Id删除运动
     */
    public int deleteDatabyId(long goalId) {
        // There is no try block, so database errors reach the caller. The result is the number of
        // rows removed, and a row matches on goal_id alone, whatever its uid.
        db = getDatabase(true);
        String whereClause = " goal_id=?";
        String whereArgs[] = {goalId + ""};
        return db.delete(tableName, whereClause, whereArgs);
    }


    /**
     * 根据目标Id更新目标信息
     */
    public void updateSportPlanData(String uid, NewSportPlanDataEntity entity, long goalId) {
        try {
            ContentValues values = new ContentValues();
            values.put("uid", entity.getUid());
            values.put("sport_type", entity.getSport_type());
            values.put("duration", entity.getDuration());
            values.put("count", entity.getCount());
            values.put("week_repeat", entity.getWeek_repeat());
            values.put("clock_time", entity.getClock_time());
            values.put("goal_calorie", entity.getGoal_calorie());
            values.put("sun_goal_cal", entity.getSun_goal_cal());
            values.put("mon_goal_cal", entity.getMon_goal_cal());
            values.put("tue_goal_cal", entity.getTue_goal_cal());
            values.put("wed_goal_cal", entity.getWed_goal_cal());
            values.put("thurs_goal_cal", entity.getThurs_goal_cal());
            values.put("fri_goal_cal", entity.getFri_goal_cal());
            values.put("sat_goal_cal", entity.getSat_goal_cal());
            values.put("goal_id", entity.getGoal_id());
            values.put("_uploaded", entity.get_uploaded());
            values.put("reserved", entity.getReserved());
            values.put("clock_switch", entity.getClock_switch());

            // The row is matched by the uid and goalId arguments, but uid and goal_id are also
            // written from the entity, so entity values that differ move the row to new keys.
            String whereClause = "uid = ? AND goal_id=? ";
            String whereArgs[] = {uid, goalId + ""};
            SQLiteDatabase database = getDatabase(true);
            database.update(tableName, values, whereClause, whereArgs);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * @return 查询计划内运动数
     */
    public int query_count(String uid, int currentDay) {
        int index = 0;
        Cursor c;
        try {

            // currentDay picks the column: 0 gives sun_goal_cal and 3 gives wed_goal_cal. A value
            // outside 0 to 6 throws inside the try, and the method returns 0.
            String repeat[] = new String[]{"sun_goal_cal",
                    "mon_goal_cal", "tue_goal_cal", "wed_goal_cal",
                    "thurs_goal_cal", "fri_goal_cal", "sat_goal_cal"};
            db = getDatabase(false);
            String selection = "select sport_type  from  v3_goal_sport_group where "
                    + repeat[currentDay]
                    + "!=0 and uid = ?";
            // The inner query yields a sport type once per plan row, the middle one makes the
            // types distinct and the outer one counts them, so two Monday plans of the same sport
            // count as 1.
            String sql = "select count(*) from (" + "SELECT distinct sport_type as st FROM (" + selection + "))";

            c = db.rawQuery(sql, new String[]{String.valueOf(uid)});
            if (c != null && c.moveToFirst()) {
                index = c.getInt(0);
            }
            c.close();
        } catch (Exception e) {
            e.printStackTrace();
            index = 0;
        }

        return index;
    }

    /**
     * @return 查询当天计划内运动
     */
    public List<Integer> query_sport_plan(String uid, int currentDay) {
        List<Integer> list = null;
        Cursor c;
        try {
            list = new ArrayList<Integer>();
            String repeat[] = new String[]{"sun_goal_cal",
                    "mon_goal_cal", "tue_goal_cal", "wed_goal_cal",
                    "thurs_goal_cal", "fri_goal_cal", "sat_goal_cal"};
            db = getDatabase(false);
            String selection = "select sport_type  from  v3_goal_sport_group where "
                    + repeat[currentDay]
                    + "!=0 and uid = ?";
            // This is the same distinct query that query_count counts, so for the same arguments
            // the list size equals that count.
            String sql = "Select distinct sport_type as st FROM (" + selection + ")";
            c = db.rawQuery(sql, new String[]{String.valueOf(uid)});
            // Every row is read, so the list holds each planned sport type once.
            if (c != null && c.moveToFirst()) {
                do {
                    int sportType = c.getInt(0);
                    list.add(sportType);
                } while (c.moveToNext());
            }

            c.close();
        } catch (Exception e) {
            e.printStackTrace();
            // Failure gives null, while a day with nothing planned gives an empty list.
            list = null;
        }
        return list;
    }

    /**
     * @return 返回指定用户计划总卡路里
     */
    public double query_totalCal(String day, String uid) {
        int index = 0;
        Cursor c;
        try {
            db = getDatabase(false);
            // day is put into the SQL text as the summed column, and the sum is read with getInt.
            // A sum of 12.7 therefore comes back as 12.0, and no matching rows give 0.
            String[] columns = {"SUM(" + day + ")"};
            String selection = " uid=? ";
            String selectionargs[] = {uid};
            c = db.query(tableName, columns, selection, selectionargs,
                    null, null, null);
            if (c != null && c.moveToFirst()) {
                index = c.getInt(0);
            }
            c.close();
        } catch (Exception e) {
            e.printStackTrace();
            index = 0;
        }
        return index;
    }
}
