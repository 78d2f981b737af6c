/*
 * Fetches the guest relation list for the current user and turns each pending entry into a
 * TB_Notification for the contract callback. loadNotification only starts an asynchronous Retrofit
 * request. The result arrives later through onResponse or onFailure, and each of their branches
 * calls either loadDataCallback or loadDataCallbackFail.
 */
package com.telrevio.healthy.notificationcenter.activity.manager;

import com.telrevio.healthy.SQLiteTable.notification.TB_Notification;
import com.telrevio.healthy.moldel.DateUtil;
import com.telrevio.healthy.moldel.UserConfig;
import com.telrevio.healthy.network.apiServer.APIFactory;
import com.telrevio.healthy.network.respPojo.pojo.relation.RelationListPojo;
import com.telrevio.healthy.network.respPojo.returnmessage.relation.RelationListReturnMessage;
import com.telrevio.healthy.notificationcenter.activity.contract.NotificationContract;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NotificationManager {
    private NotificationContract.Callback callback;

    public NotificationManager(NotificationContract.Callback callback) {
        this.callback = callback;
    }

    /**
     * Result buffer shared by every response. It is cleared and refilled, and the same instance
     * goes to the callback, so a later response changes the list an earlier caller received.
     */
    List<TB_Notification> lists = new ArrayList<>();

    /**
     * Only type 1 sends a request; any other type returns without calling the callback.
     */
    public void loadNotification(int type) {
        switch (type) {
            case 1:
                Map<String, Object> map = new HashMap<>();
                map.put("path", "guest");
                map.put("uid", UserConfig.getInstance().getNewUID());
                Call<RelationListReturnMessage> call = APIFactory.getInstance().getGuestList(map);
                call.enqueue(new Callback<RelationListReturnMessage>() {
                    @Override
                    public void onResponse(Call<RelationListReturnMessage> call, Response<RelationListReturnMessage> response) {
                        // A missing response or body, an empty filtered result and a network
                        // failure all report the fixed code 90000. A non-zero retCode is passed
                        // through as the error code.
                        if (null == response || null == response.body()) {
                            callback.loadDataCallbackFail(90000);
                        } else if (response.body().getRetCode() == 0) {
                            RelationListReturnMessage msg = response.body();
                            List<RelationListPojo> list = msg.getRelatives();
                            lists.clear();
                            for (RelationListPojo pojo : list) {
                                TB_Notification notification = new TB_Notification(pojo.getUid(),1,pojo.toJson(),new DateUtil(new Date()).getYyyyMMddDate());
                                // Only relatives with status 1 are kept. Each one gets today's
                                // date from DateUtil and stores the whole pojo as JSON, so the
                                // adapter can parse it back.
                                if(pojo.getStatus()==1){
                                    lists.add(notification);
                                }
                            }
                            if (lists.size() > 0) {
                                callback.loadDataCallback(lists);
                            } else {
                                callback.loadDataCallbackFail(90000);
                            }
                        } else {
                            callback.loadDataCallbackFail(response.body().getRetCode());
                        }
                    }

                    @Override
                    public void onFailure(Call<RelationListReturnMessage> call, Throwable t) {
                        callback.loadDataCallbackFail(90000);
                    }
                });
                break;
            default:
                break;
        }
    }
}
