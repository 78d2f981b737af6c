/*
 * Downloads push content for one user. It first requests ad messages, then waits ten seconds,
 * reads the user's subscribed topics from the LitePal tables, and requests each topic from the
 * Retrofit API factory. Topics 101, 103 and 104 use body-less endpoints. Other topics send a
 * PushSend holding the message numbers already stored in TB_voice_push for that topic. Each
 * callback saves messages that are unexpired and not yet stored into TB_subscribe_push and passes
 * them to VoiceUtil with a time three hours ahead. Ads are stored under topic -2 and announced
 * through EventBus. Every call is enqueued, so task() returns before any response arrives.
 */
package com.telrevio.healthy.task;

import android.util.Log;

import com.google.gson.Gson;
import com.telrevio.healthy.SQLiteTable.TB_subscribe;
import com.telrevio.healthy.SQLiteTable.TB_subscribe_push;
import com.telrevio.healthy.SQLiteTable.TB_voice_push;
import com.telrevio.healthy.SQLiteTable.home.TB_HomeWeatherCity;
import com.telrevio.healthy.moldel.version_3.VoicePush;
import com.telrevio.healthy.network.apiServer.APIFactory;
import com.telrevio.healthy.util.LogUtil;
import com.telrevio.healthy.voice.VoiceUtil;
import com.telrevio.healthy.voice.moldel.AdvertiseRetCode;
import com.telrevio.healthy.voice.moldel.PushMsg2Data;
import com.telrevio.healthy.voice.moldel.PushMsgData;
import com.telrevio.healthy.voice.moldel.PushSend;
import com.telrevio.healthy.voice.moldel.TopicMsgRetCode;

import de.greenrobot.event.EventBus;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.litepal.crud.DataSupport;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 每次执行下载一个主题的消息
 */
public class DownTopicTask implements ITask {
    /**
     * User id used as a string filter in every query and stamped on saved topic records.
     */
    private long uid;
    public DownTopicTask(long uid){
        this.uid=uid;
    }

    @Override
    public void task() {
        //下载广告推送消息
        downAdMsg();

       try {
           // Blocks the calling worker for 10 s between the ad request and the topic requests; an
           // InterruptedException falls into the catch below and skips all topics.
           Thread.sleep(10000);
           //查找数据表中的用户所订阅的的主题
           List<TB_subscribe> subscribes = DataSupport.where("uid=? and subscribe=?", uid+"", "1").find(TB_subscribe.class);

           if (subscribes.size()>0){
               for (int i = 0; i < subscribes.size(); i++) {
                   //下载推送消息
                   int topic = subscribes.get(i).getTopic();
                   // Topics 101, 103 and 104 go to newDownTopic; every other topic goes to
                   // newDownTopic2.
                   if (topic == 101 || topic == 103 || topic == 104){
                       newDownTopic(topic);
                   } else {
                       PushSend send = new PushSend();
                       // The msg_num of each stored voice push for this topic is passed along with
                       // the request; with none stored the list is empty rather than null.
                       List<TB_voice_push> pushes = DataSupport.where("uid=? and type=?", uid + "", topic + "").find(TB_voice_push.class);
                       List<String> data = new ArrayList<>();
                       for (TB_voice_push push : pushes){
                           data.add(push.getMsg_num());
                       }
                       send.setData(data);
                       newDownTopic2(topic, send);
                   }
               }
           }
        }catch (Exception e){
           e.printStackTrace();
       }
    }

    private void newDownTopic(final int topic) {
        Call<PushMsgData> call = null;
        if (topic == 101){//天气
            // Weather uses the city of the newest stored home-weather row, or the fixed default
            // city when none exists.
            TB_HomeWeatherCity tb_homeWeatherCity = DataSupport.findLast(TB_HomeWeatherCity.class);
            String city;
            if (tb_homeWeatherCity == null){
                city = "深圳";
            } else {
                city = tb_homeWeatherCity.getCity();
            }
            call = APIFactory.getInstance().getWeatherMsgData(city);
        } else if (topic == 103) {//热点
            call = APIFactory.getInstance().getNewsMsgData();
        } else {//黄历
            call = APIFactory.getInstance().getAlmanacMsgData();
        }

        LogUtil.write2SdNoDate("get meg: " + topic + "  ->", "push");
        // Asynchronous; onFailure is empty, so network errors drop the topic silently until the
        // next run.
        call.enqueue(new Callback<PushMsgData>() {
            @Override
            public void onResponse(Call<PushMsgData> call, Response<PushMsgData> response) {
                if (response == null || response.body() == null){
                    return;
                }
                // Only retCode 0 is processed; other codes are ignored without logging.
                if (response.body().getRetCode() == 0){
                    List<PushMsgData.PushBaseData> topicMsgs = response.body().getData();
                    try {
                        for (int i = 0; i < topicMsgs.size(); i++) {
                            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                            Date date = format.parse(topicMsgs.get(i).getExpireDate());
                            // Both sides are compared in whole seconds; the expiry string is
                            // parsed in the device's default time zone.
                            long myTime = System.currentTimeMillis() / 1000;
                            long times = date.getTime() / 1000;
                            boolean ok = false;

                            // Stored only if still in the future (times 1000 vs now 999 passes,
                            // equal fails) and no row for this uid already has the same text,
                            // whatever its topic.
                            if (times > myTime && DataSupport.where("uid=? and msg=?" , uid + "",topicMsgs.get(i).getContent()).find(TB_subscribe_push.class).size() <= 0){
                                TB_subscribe_push push = new TB_subscribe_push();
                                push.setUid(uid);
                                push.setTopic(topic);
                                push.setExpire_date(topicMsgs.get(i).getExpireDate());
                                push.setExpire_time(times);
                                push.setLook(0);
                                push.setMsg(topicMsgs.get(i).getContent());
                                // save_time is set here but not in newDownTopic2.
                                push.setSave_time(System.currentTimeMillis());
                                ok = push.save();
                                // The time passed is now plus 3 h, that is 1000*60*60*3 =
                                // 10,800,000 ms.
                                VoiceUtil.getInstance().pushDeviceMsg2(topicMsgs.get(i).getContent(), System.currentTimeMillis() + 1000 * 60 * 60 * 3);
                            }
                            // ok stays false when the item was skipped or save() failed.
                            LogUtil.write2SdNoDate("获取存入内容: " + ok + ": "+ topicMsgs.get(i).getContent(), "push");
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<PushMsgData> call, Throwable t) {

            }
        });
    }

    private void newDownTopic2(final int topic, final PushSend send) {
        Call<PushMsg2Data> call = null;
        // 105 and 102 have their own endpoints; any other topic that is not 101, 103 or 104 falls
        // through to the horoscope call.
        if (topic == 105){//股票
            call = APIFactory.getInstance().getStockMsgData(send);
        } else if (topic == 102) {//彩票
            call = APIFactory.getInstance().getLotteryMsgData(send);
        } else {//星座
            call = APIFactory.getInstance().getHoroscopeMsgData(send);
        }
        // The request body is logged as JSON before sending.
        LogUtil.write2SdNoDate("get meg: " + topic + "  ->" + new Gson().toJson(send), "push");
        call.enqueue(new Callback<PushMsg2Data>() {
            @Override
            public void onResponse(Call<PushMsg2Data> call, Response<PushMsg2Data> response) {
                if (response == null || response.body() == null){
                    return;
                }
                if (response.body().getRetCode() == 0){
                    List<PushMsg2Data.Base2Data> topicMsgs = response.body().getData();
                    try {
                        for (int i = 0; i < topicMsgs.size(); i++) {
                            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                            Date date = format.parse(topicMsgs.get(i).getExpireDate());
                            long myTime = System.currentTimeMillis() / 1000;
                            long times = date.getTime() / 1000;
                            boolean ok = false;

                            // Same rule as newDownTopic: future expiry and no stored row with this
                            // uid and text.
                            if (times > myTime && DataSupport.where("uid=? and msg=?" , uid + "",topicMsgs.get(i).getContent()).find(TB_subscribe_push.class).size() <= 0){
                                TB_subscribe_push push = new TB_subscribe_push();
                                push.setUid(uid);
                                push.setTopic(topic);
                                push.setExpire_date(topicMsgs.get(i).getExpireDate());
                                push.setExpire_time(times);
                                push.setLook(0);
                                push.setMsg(topicMsgs.get(i).getContent());
                                ok = push.save();
                                VoiceUtil.getInstance().pushDeviceMsg2(topicMsgs.get(i).getContent(), System.currentTimeMillis() + 1000 * 60 * 60 * 3);
                            }
                            LogUtil.write2SdNoDate("获取存入内容: " + ok + ": "+ topicMsgs.get(i).getContent(), "push");
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<PushMsg2Data> call, Throwable t) {

            }
        });
    }

    /**
     * Per-topic variant keyed by uid and topic. It skips duplicates with continue, also stores
     * msg_date, and logs a non-zero retCode.
     */
    private void downTopic(final int topic){
        Call<TopicMsgRetCode> call = APIFactory.getInstance().getTopicMsgData(uid, topic);
        call.enqueue(new Callback<TopicMsgRetCode>() {
            @Override
            public void onResponse(Call<TopicMsgRetCode> call, Response<TopicMsgRetCode> response) {
                if (response == null || response.body() == null){
                    return;
                }
                TopicMsgRetCode msgRetCode = response.body();
                if (msgRetCode.getRetCode() == 0){
                    List<TopicMsgRetCode.TopicMsg> topicMsgs = msgRetCode.getData();
                    try {

                        for (int i = 0; i < topicMsgs.size(); i++) {
                            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                            Date date = format.parse(topicMsgs.get(i).getExpireDate());
                            long myTime = System.currentTimeMillis() / 1000;
                            long times = date.getTime() / 1000;
                            if (times > myTime){
                                // A message already saved for this uid is skipped and the loop
                                // continues with the next item.
                                if (DataSupport.where("uid=? and msg=?" , uid + "",topicMsgs.get(i).getMsg()).find(TB_subscribe_push.class).size() > 0){
                                    continue;
                                }
                                TB_subscribe_push push = new TB_subscribe_push();
                                push.setUid(uid);
                                push.setTopic(topic);
                                push.setExpire_date(topicMsgs.get(i).getExpireDate());
                                push.setExpire_time(times);
                                push.setLook(0);
                                push.setMsg(topicMsgs.get(i).getMsg());
                                push.setMsg_date(topicMsgs.get(i).getMsgDate());
                                push.save();
                                VoiceUtil.getInstance().pushDeviceMsg2(topicMsgs.get(i).getMsg(), System.currentTimeMillis() + 1000 * 60 * 60 * 3);
                            }
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                } else {
                    Log.d("testpush", "resultCode: " + msgRetCode.getRetCode());
                }

            }

            @Override
            public void onFailure(Call<TopicMsgRetCode> call, Throwable t) {

            }
        });
    }

    /**
     * 下载广告工作集
     */
    private void downAdMsg() {
        // Ads are not tied to uid: records carry no uid, and duplicate checks ignore it.
        final Call<AdvertiseRetCode> callAd = APIFactory.getInstance().getVoiceAdMsg();
        callAd.enqueue(new Callback<AdvertiseRetCode>() {
            @Override
            public void onResponse(Call<AdvertiseRetCode> call, Response<AdvertiseRetCode> response) {
                if (response == null || response.body() == null){
                    return;
                }
                AdvertiseRetCode advertiseRetCode = response.body();
                if (advertiseRetCode.getRetCode() == 0){
                    List<AdvertiseRetCode.AdMessage> adMessages = advertiseRetCode.getData();
                    long myTime = System.currentTimeMillis() / 1000;
                    //删除已过期的记录
                    DataSupport.deleteAll(TB_subscribe_push.class, "topic=-2 and expire_time<?", myTime+"");

                    boolean isSend = false;

                    try {
                        // One formatter is shared across the loop because all items are parsed
                        // sequentially on the callback thread.
                        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        for (int i = 0; i < adMessages.size(); i++) {
                            //计算时间
                            String datew = adMessages.get(i).getExpire_date() + " 00:00:00";
                            // Duplicates are matched on expiry string plus text across all rows,
                            // before the date is parsed.
                            if (DataSupport.where("expire_date=? and msg=?" , datew,adMessages.get(i).getOriginal()).find(TB_subscribe_push.class).size() > 0){
                                continue;
                            }

                            Date date = format.parse(datew);
                            long times = date.getTime() / 1000;
                            //小于今天的直接跳过
                            if (times < myTime){
                                continue;
                            }

                            TB_subscribe_push push = new TB_subscribe_push();
                            push.setLook(0);
                            // Topic -2 marks ad records, which is what the purge above targets.
                            push.setTopic(-2);
                            push.setExpire_date(datew);
                            push.setExpire_time(times);
                            push.setMsg(adMessages.get(i).getOriginal());
                            push.setOriginalType(adMessages.get(i).getOriginalType());
                            push.setRedirectType(adMessages.get(i).getRedirectType());
                            // The redirect target is kept in the msg_date column.
                            push.setMsg_date(adMessages.get(i).getRedirect());
                            push.save();
                            isSend = true;
                        }
                        // The event fires only when at least one new ad was saved in this batch.
                        if (isSend){
                            EventBus.getDefault().post(new VoicePush(true, 1));
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<AdvertiseRetCode> call, Throwable t) {

            }
        });
    }
}
