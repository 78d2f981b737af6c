/*
 * Handles push events that arrive on the default EventBus. A bind event is sent to the server as a
 * channel registration. A passthrough message with main type 1 is stored as a local notification
 * row. The shared instance must first be registered with registerEvenBus so either
 * onEventMainThread handler runs, and unRegisterEventBus stops delivery.
 */
package com.telrevio.healthy.baiduPush.biz;

import android.content.Context;

import com.telrevio.healthy.SQLiteTable.notification.TB_Notification;
import com.telrevio.healthy.baiduPush.pojo.BaiduPushOnBindPojo;
import com.telrevio.healthy.baiduPush.pojo.PassthroughPojo;
import com.telrevio.healthy.gps_4.eventbus.HomeMoveUpdateHealthyScore;
import com.telrevio.healthy.moldel.DateUtil;
import com.telrevio.healthy.network.apiServer.APIFactory;
import com.telrevio.healthy.network.reqpojo.BaiduChannelId;
import com.telrevio.healthy.network.respPojo.pojo.relation.RelationListPojo;
import com.telrevio.healthy.network.respPojo.returnmessage.user.FamilyReturnMessage;
import com.telrevio.healthy.util.LogUtil;

import de.greenrobot.event.EventBus;

import java.util.Date;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BaiduPushBiz {

    private static BaiduPushBiz instance;

    private Context context;

    private BaiduPushBiz(Context context) {
        this.context = context;
    }

    private BaiduPushBiz() {

    }

    /**
     * Creates the shared instance on the first call with the no-argument constructor, so its
     * context field stays null.
     */
    public static BaiduPushBiz getInstance() {
        if (instance == null) {
            instance = new BaiduPushBiz();
        }
        return instance;
    }

    public void registerEvenBus() {
        // EventBus throws if this object is already registered, so catching here keeps a repeated
        // call from crashing.
        try {
            EventBus.getDefault().register(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void unRegisterEventBus() {
        EventBus.getDefault().unregister(this);
    }

    /**
     * Called on the main thread when a bind event is posted, and reports the event's uid and
     * channel id to the server.
     */
    public void onEventMainThread(BaiduPushOnBindPojo events) {
        HashMap<String, Object> requestParams = new HashMap<>();
        BaiduChannelId pararm = new BaiduChannelId();
        pararm.setUid(events.getUid());
        pararm.setChannel_id(events.getChannelId());
        pararm.setDevicetype(3);
        // The request object is sent under the "body" key of the parameter map that familyPost
        // takes.
        requestParams.put("body", pararm);

        Call<FamilyReturnMessage> call = APIFactory.getInstance().familyPost(
                "com.pelmenex.relation_channelId", requestParams);
        // The call is queued asynchronously, and both callbacks are empty, so a failed
        // registration is neither reported nor retried.
        call.enqueue(new Callback<FamilyReturnMessage>() {
            @Override
            public void onResponse(Call<FamilyReturnMessage> call, Response<FamilyReturnMessage> response) {


            }

            @Override
            public void onFailure(Call<FamilyReturnMessage> call, Throwable t) {
            }
        });

    }

    public void onEventMainThread(PassthroughPojo events) {
        LogUtil.i("========百度推送===========");
        // Only main type 1 is acted on, and every other main type is dropped without being stored.
        if (events.getCustom_content().getType().getMaintype() == 1) {

            RelationListPojo recordPojo = new RelationListPojo();
            recordPojo.setUid(events.getCustom_content().getUid());
            recordPojo.setRelative_uid(events.getCustom_content().getRelativeId());
            // The message subtype is stored as the relation record's status.
            recordPojo.setStatus(events.getCustom_content().getType().getSubtype());
            recordPojo.setTitle(events.getTitle());
            // The row holds the uid, the main type, the record as JSON and today's date formatted
            // by DateUtil.
            TB_Notification tb_notification = new TB_Notification(events.getCustom_content().getUid(), events.getCustom_content().getType().getMaintype(),
                    recordPojo.toJson(), new DateUtil(new Date()).getYyyyMMddDate());
            tb_notification.saveFast();
            // Subtype 2 also posts an "updaterelation" event so that subscribers can refresh.
            if (events.getCustom_content().getType().getSubtype() == 2) {

                EventBus.getDefault().post(new HomeMoveUpdateHealthyScore("updaterelation"));
            }
        }
    }


}
