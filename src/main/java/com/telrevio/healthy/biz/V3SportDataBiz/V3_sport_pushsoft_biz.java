/*
 * Checks and prunes records of forwarded app notifications in TB_PUSH_SOFT. queryMessagePush
 * decides whether a notification was already seen within the last hour by comparing an MD5 of its
 * text with the stored message. queryMessage finds a record by its exact text. deleteDatabyDate
 * keeps only the user's records from the given day onward in the given year and month.
 */
package com.telrevio.healthy.biz.V3SportDataBiz;

import android.os.SystemClock;
import android.text.TextUtils;

import com.telrevio.healthy.SQLiteTable.TB_PUSH_SOFT;
import com.telrevio.healthy.util.LogUtil;
import com.telrevio.healthy.util.Util;

import java.util.List;

import org.litepal.crud.DataSupport;

public class V3_sport_pushsoft_biz {
    public int queryMessagePush(long notificationId, String uid, String message, String packageName, long time) {
        int isExist = 0;
        try {


            String md5Message = Util.encodeByMD5(message);
            // 60*60*1000 = 3,600,000 ms, so only rows stamped within the past hour are considered.
            long one_hour_ago = System.currentTimeMillis() - (60 * 60 * 1000);

            List<TB_PUSH_SOFT> pushlist = DataSupport.where(" uid=? and packageName=? and notificationId=? and timeStamp>?", uid, packageName, "" + notificationId, "" + one_hour_ago).find(TB_PUSH_SOFT.class);
            if (pushlist.size() > 0) {
                // The last row returned is compared. A nonempty hash that differs from its message
                // gives 0 (new); an equal hash, or an empty one, gives 1 (seen).
                TB_PUSH_SOFT tb_push_soft = pushlist.get(pushlist.size() - 1);
                if (!TextUtils.isEmpty(md5Message) && !TextUtils.equals(tb_push_soft.getMessage(), md5Message)) {
                    isExist = 0;
                } else {
                    isExist = 1;
                }
            } else {
                isExist = 0;
            }
        } catch (Exception e) {
            // On failure the notification counts as not seen, and the error goes to the file log.
            isExist = 0;
            LogUtil.file("查询数据库失败 : " + e.toString());
        }
        return isExist;
    }

    /**
     * 按用户和消息内容查询推送记录
     *
     * @param uid      用户
     * @param tileText 消息内容
     * @return 第一条匹配的记录，没有则为 null
     */
    public TB_PUSH_SOFT queryMessage(String uid, String tileText) {
        try {
            List<TB_PUSH_SOFT> pushlist = DataSupport.where(" uid=? and message=? ", uid, tileText).find(TB_PUSH_SOFT.class);
            if (pushlist.size() > 0) {
                return pushlist.get(0);
            } else {
                return null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    // 删除记录
    public int deleteDatabyDate(String email, int year, int month, int day, int hour) {// 删除符合的记录
        int num = 0;
        try {
            // Deletes rows outside the given year or month, plus earlier days of that month. With
            // month 5 and day 10, month 4 rows and month 5 days 1 to 9 are deleted, while days 10
            // onward stay.
            num = DataSupport.deleteAll(TB_PUSH_SOFT.class, "UID=? AND (YEAR!=? OR MONTH!=? OR DAY< ?)", email, year + "", month + "", day + "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return num;
    }
}
