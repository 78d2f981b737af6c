/*
 * Connects a NotificationView to a NotificationManager. loadNotification is forwarded to the
 * manager, and the manager's success and failure callbacks are passed unchanged to showData or
 * showMsg.
 */
package com.telrevio.healthy.notificationcenter.activity.presenter;

import com.telrevio.healthy.SQLiteTable.notification.TB_Notification;
import com.telrevio.healthy.notificationcenter.activity.contract.NotificationContract;
import com.telrevio.healthy.notificationcenter.activity.manager.NotificationManager;

import java.util.List;

public class NotificationPresenterImpl implements NotificationContract.NotificationPresenter,NotificationContract.Callback {
    public static final int MESSAGE = 1;
    public static final int COMMENT = 2;
    public static final int LIKE = 3;
    private NotificationContract.NotificationView view;
    /**
     * The manager is built with this presenter as its callback during field initialisation, before
     * the constructor body assigns view. Only type 1 makes the manager call back.
     */
    private NotificationManager manager = new NotificationManager(this);
    public NotificationPresenterImpl(NotificationContract.NotificationView view){
        this.view = view;
    }
    @Override
    public void loadNotification(int type) {
        manager.loadNotification(type);
    }
    @Override
    public void loadDataCallback(List<TB_Notification> list) {
        view.showData(list);
    }
    @Override
    public void loadDataCallbackFail(int errCode) {
        view.showMsg(errCode);
    }
}
