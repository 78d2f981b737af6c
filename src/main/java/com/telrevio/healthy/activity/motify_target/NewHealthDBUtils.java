/*
 * Static lookups into the LitePal tables. Both methods filter by uid and a weekday column and pass
 * the values as strings: one returns the meal suggestion for a user and weekday, the other the
 * chosen sport record.
 */
package com.telrevio.healthy.activity.motify_target;

import com.telrevio.healthy.SQLiteTable.health.TB_Health_data_Record;
import com.telrevio.healthy.SQLiteTable.health.TB_New_Eat_Suggest;
import com.socks.library.KLog;

import org.litepal.crud.DataSupport;

public class NewHealthDBUtils {
    String[] weeks = new String[]{"日", "一", "二", "三", "四", "五", "六"};
    /**
     * If several rows match uid and week_index, the last one is returned.
     */
    public static TB_New_Eat_Suggest getTodaySuggestEat(long uid, int dayOfWeek) {
        KLog.e("dayOfWeek " + dayOfWeek);
        return DataSupport.where("uid=? and week_index=?", "" + uid, "" + dayOfWeek).findLast(TB_New_Eat_Suggest.class);
    }

    /**
     * Returns the first matching row or null; ChangeHealthPlanSportActivity creates a new record
     * when it gets null.
     */
    public static TB_Health_data_Record getEqualSport(long newUID, int day_week) {
       return DataSupport.where("uid=? and day_week=?",""+newUID,""+day_week).findFirst(TB_Health_data_Record.class);
    }
}
