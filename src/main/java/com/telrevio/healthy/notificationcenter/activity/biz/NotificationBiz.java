/*
 * Reads and deletes TB_Notification rows for a user id in the local LitePal database, through a
 * lazily created singleton.
 */
package com.telrevio.healthy.notificationcenter.activity.biz;

import com.telrevio.healthy.SQLiteTable.notification.TB_Notification;

import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.DataSupport;

public class NotificationBiz {
    private static NotificationBiz instance;

    private NotificationBiz() {
    }

    public static NotificationBiz getInstance() {
        if (instance == null) {
            instance = new NotificationBiz();
        }
        return instance;
    }

    public List<TB_Notification> getNotification(long uid) {
        List<TB_Notification> list = new ArrayList<>();
        try {
            // Any query exception is printed and the empty list created above is returned instead.
            list = DataSupport.where("uid=? ", String.valueOf(uid)).find(TB_Notification.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    public int deleteNotification(long uid,String content){
        // Returns the number of rows removed; only rows whose content string matches exactly are
        // deleted.
        return  DataSupport.deleteAll(TB_Notification.class,"uid =? and content =? ",""+uid,content);
    }

}
