/*
 * Groups the view, presenter and callback interfaces that link the notification screen,
 * NotificationPresenterImpl and NotificationManager. errCode is either a server retCode or 90000.
 */
package com.telrevio.healthy.notificationcenter.activity.contract;

import com.telrevio.healthy.SQLiteTable.notification.TB_Notification;

import java.util.List;

public interface NotificationContract {
    interface NotificationView{
        void showData(List<TB_Notification> list);
        void showMsg(int errCode);
    }
    interface NotificationPresenter{
        void loadNotification(int type);
    }
    interface Callback{
        void loadDataCallback(List<TB_Notification> list);
        void loadDataCallbackFail(int errCode);
    }
}
