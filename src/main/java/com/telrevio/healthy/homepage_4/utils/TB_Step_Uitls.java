/*
 * Finds the step records of the day before a given date using Calendar arithmetic and returns at
 * most one of them in a new list.
 */
package com.telrevio.healthy.homepage_4.utils;

import com.telrevio.healthy.SQLiteTable.home.TB_Step;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.litepal.crud.DataSupport;

public class TB_Step_Uitls {
    /**
     * 取前一天 (day - 1) 的第一条步数记录
     */
    public static List<TB_Step> getLast2(int year, int month, int day) {
        List<TB_Step> lists = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        // clear() removes the current time fields so that only the date set below counts.
        calendar.clear();
        // Calendar months are zero-based, so month - 1 is used here and + 1 in the query; adding
        // -1 day rolls across month and year ends, so day 1 of month 3 becomes the last day of
        // month 2.
        calendar.set(year, month - 1, day);
        calendar.add(Calendar.DAY_OF_MONTH, -1);
        // With no uid or source filter and no ordering, the record kept is whichever one the query
        // returns first.
        List<TB_Step> tb_steps1 = DataSupport.where("year =? and month =? and day=?", "" + calendar.get(Calendar.YEAR), "" + (calendar.get(Calendar.MONTH) + 1), "" + calendar.get(Calendar.DAY_OF_MONTH)).find(TB_Step.class);
        if (tb_steps1 != null && tb_steps1.size()>0) {
            lists.add(tb_steps1.get(0));
        }
        KLog.e("old lists "+lists);
        return lists;
    }
}
