/*
 * Manages MiPush registration and topic subscriptions for the user whose id comes from UserConfig.
 * Local LitePal rows (TB_subscribe, TB_voice_push, TB_HomeWeatherCity) are turned into topic tag
 * strings through maps_type and maps_pushs. Each tag then goes to MiPushClient.subscribe through
 * subTopic. The clear-then-resubscribe paths run on the ExecutorUtils thread pool, while
 * handleSubscribe and handleSubscribeCityRelation query the database on the caller's thread. The
 * registration id and changed city topics are also reported to the server through DOkHttp and
 * VoiceNetwork.
 */
package com.telrevio.healthy.push;

import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import com.telrevio.healthy.SQLiteTable.TB_subscribe;
import com.telrevio.healthy.SQLiteTable.TB_voice_push;
import com.telrevio.healthy.SQLiteTable.home.TB_HomeWeatherCity;
import com.telrevio.healthy.gps_4.utils.ExecutorUtils;
import com.telrevio.healthy.homepage_4.dokhttp.DOkHttp;
import com.telrevio.healthy.homepage_4.dokhttp.params.DJsonParams;
import com.telrevio.healthy.moldel.UserConfig;
import com.telrevio.healthy.task.v3_task.BackgroundThreadManager_upOrdown;
import com.telrevio.healthy.util.Constants;
import com.telrevio.healthy.voice.DownloadPushTask;
import com.telrevio.healthy.voice.biz.VoiceNetwork;
import com.socks.library.KLog;
import com.xiaomi.channel.commonutils.logger.LoggerInterface;
import com.xiaomi.mipush.sdk.Logger;
import com.xiaomi.mipush.sdk.MiPushClient;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;

import org.litepal.crud.DataSupport;

public class PushUtils {


    /**
     * Clears every subscribed topic on a pool thread, then broadcasts the "Topic_Sub" action; both
     * run in one Runnable, so receivers of that action get it only after all unsubscribe calls
     * have been issued.
     */
    public static void handleClearAndSubcribe(final Context applicationContext) {
        ExecutorUtils.getExecutorService().execute(new Runnable() {
            @Override
            public void run() {
                clearAllTopic(applicationContext);
                applicationContext.sendBroadcast(new Intent("Topic_Sub"));
            }
        });
    }

    /**
     * Sends the MiPush registration id, device type 3 and the current uid as a JSON body to
     * Mi_Push_URL; success and failure are only logged, so a failed upload is not retried here.
     */
    public static void uploadMiPushData(String mRegId) {
        PushBean pushBean = new PushBean();
        pushBean.channel_id = mRegId;
        pushBean.device_type = 3;
        pushBean.uid = "" + UserConfig.getInstance().getNewUID();
        Request build = new DJsonParams(DOkHttp.getInstance().getGson().toJson(pushBean))
                .setUrl(Constants.Mi_Push_URL)
                .build();

        DOkHttp.getInstance().postData2Server(build, new DOkHttp.MyCallBack() {
            @Override
            public void onResponse(String json) {
                KLog.e("uploadMiPushData " + json);

            }

            @Override
            public void onFailure(Call call, IOException e) {
                KLog.e("  " + e.getMessage());

            }
        });
    }

    public static void initRegister(Context context) {
        // With a uid of 0 the method returns before registering, so neither push registration nor
        // the SDK logger is set up in that state.
        if (UserConfig.getInstance().getNewUID() == 0) {
            return;
        }
        MiPushClient.registerPush(context, "YOUR_MIPUSH_APP_ID", "YOUR_MIPUSH_APP_KEY");


        // Routes MiPush SDK log output to Logcat under the tag "XM"; any tag the SDK passes to
        // setTag is ignored.
        LoggerInterface newLogger = new LoggerInterface() {
            @Override
            public void setTag(String s) {

            }

            @Override
            public void log(String content, Throwable t) {
                Log.d("XM", content, t);

            }

            @Override
            public void log(String content) {
                Log.d("XM", content);

            }
        };
        Logger.setLogger(context, newLogger);


    }


    /**
     * Serialized by Gson into the upload body, so the field names are the JSON keys the server
     * receives.
     */
    static class PushBean {
        String uid;//用户的uid
        int device_type;//设备类型
        String channel_id;//设备唯一编码
    }


    /**
     * Queues a DownloadPushTask on the shared up/down background manager instead of running it on
     * the caller's thread.
     */
    public static void DownloadPushMsg() {
        DownloadPushTask downloadPushTask = new DownloadPushTask();
        BackgroundThreadManager_upOrdown.getInstance().addTask(downloadPushTask);
    }


    /**
     * For the topics 101 and 108, compares the stored subscription message with the acode of the
     * user's saved city. When they differ, it saves the new code, reports the topic to the server
     * and swaps the MiPush tag: weather_alarm_A is unsubscribed and weather_alarm_B subscribed.
     * Only the first matching city row and the first subscribed row per topic are used. An empty
     * city or no matching rows does nothing.
     */
    public static void handleSubscribeCityRelation(Context context, String city) {
        KLog.e("-------------------handleSubscribeCityRelation-----------------------");
        if (TextUtils.isEmpty(city)) {
            KLog.e("city is null");
            return;
        }
        List<TB_HomeWeatherCity> weatherCities = DataSupport.where("uid=? and city=? ",
                "" + UserConfig.getInstance().getNewUID(),
                "" + city).find(TB_HomeWeatherCity.class);
        if (weatherCities.size() > 0) {
            TB_HomeWeatherCity tb_homeWeatherCity = weatherCities.get(0);
            int[] topic_arr = new int[]{101, 108};

            for (int i = 0; i < topic_arr.length; i++) {

                List<TB_subscribe> subscribes = DataSupport.where("uid=? and subscribe=1 and topic=?",
                        "" + UserConfig.getInstance().getNewUID(),
                        "" + topic_arr[i]).find(TB_subscribe.class);
                if (subscribes.size() > 0) {
                    TB_subscribe tb_subscribe = subscribes.get(0);
                    KLog.e("城市id  " + tb_homeWeatherCity.getAcode() + "  " + tb_subscribe.getMessage());
                    if (!TextUtils.equals(tb_homeWeatherCity.getAcode(), tb_subscribe.getMessage())) {
                        //一致表示未更改过 ，不一致表示更改过
                        KLog.e("城市id 不一致 开始重新订阅");
                        // Both tags are built before the row is updated, because the old tag needs
                        // the previous message value.
                        String old_tag = maps_type.get(topic_arr[i]).name + "_" + tb_subscribe.getMessage();
                        String new_tag = maps_type.get(topic_arr[i]).name + "_" + tb_homeWeatherCity.getAcode();
                        tb_subscribe.setMessage(tb_homeWeatherCity.getAcode());
                        tb_subscribe.save();
                        //网络
                        handleHttpTopic(context.getApplicationContext(), topic_arr[i]);
                        //本地
                        MiPushClient.unsubscribe(context, old_tag, null);
                        subTopic(context, new_tag);
                    }
                }
            }
        }
    }

    /**
     * Reports the topic for the current uid through VoiceNetwork; the other arguments are the same
     * fixed values for every topic.
     */
    private static void handleHttpTopic(Context applicationContext, int topic) {
        VoiceNetwork voiceNetwork = new VoiceNetwork(applicationContext);
        voiceNetwork.postTopicMessage(UserConfig.getInstance().getNewUID(),
                topic,
                1,
                "",
                false);
    }

    /**
     * Resubscribes every topic the current user has marked subscribe=1, on the caller's thread. It
     * does not clear existing topics first, so handleSubscribeDelay pairs it with clearAllTopic.
     */
    public static void handleSubscribe(Context context) {
        KLog.e("handleSubscribe");
        List<TB_subscribe> subcribeList =
                DataSupport.where("uid=? and subscribe=1",
                        "" + UserConfig.getInstance().getNewUID())
                        .find(TB_subscribe.class);
        for (TB_subscribe subscribe : subcribeList) {
            subscribePushBean(context, subscribe);
        }
    }

    public static void handleSubscribeDelay(final Context context) {
        ExecutorUtils.getExecutorService().execute(new Runnable() {
            @Override
            public void run() {
                clearAllTopic(context);
                // Pauses this pool thread 7.5 seconds between clearing and resubscribing; any
                // exception from resubscribing is caught and printed, so it does not escape the
                // Runnable.
                SystemClock.sleep(7500);
                try {
                    handleSubscribe(context.getApplicationContext());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * Turns one subscription row into MiPush tags. When no TB_voice_push rows share its uid and
     * topic, the tag comes from maps_type. It is the bare name when the entry's msg or the row's
     * message is empty, otherwise name_message with colons removed: topic 103 with message "07:30"
     * gives hot_news_0730. When such rows exist, each row's msg_num is looked up in maps_pushs and
     * subscribed instead.
     */
    private static void subscribePushBean(Context context, TB_subscribe tb_subscribe) {
        List<TB_voice_push> voice_pushes =
                DataSupport.where("uid=? and type=?",
                        "" + tb_subscribe.getUid(),
                        "" + tb_subscribe.getTopic())
                        .find(TB_voice_push.class);
        if (voice_pushes.size() == 0) {
            KLog.e(tb_subscribe.getTopic() + " 无下一级");

            String name;
            String message_type;

            // For a topic missing from maps_type, get returns null and the field access throws, so
            // the row is skipped after logging.
            try {
                name = maps_type.get(tb_subscribe.getTopic()).name;
                message_type = maps_type.get(tb_subscribe.getTopic()).msg;
            } catch (Exception e) {
                KLog.e(tb_subscribe.getTopic() + " 无配置表");
                return;
            }
            if (TextUtils.isEmpty(message_type) || TextUtils.isEmpty(tb_subscribe.getMessage())) {
                subTopic(context, name);
            } else {
                String message_type_name2 = tb_subscribe.getMessage().replace(":", "");
                name = name + "_" + message_type_name2;
                subTopic(context, name);
            }
        } else {
            KLog.e(tb_subscribe.getTopic() + "  存在下一级");
            for (TB_voice_push tb_voice_push : voice_pushes) {
                subTopic(context, maps_pushs.get(tb_voice_push.getMsg_num()));
            }
        }
    }


    /**
     * Unsubscribes every topic the MiPush client reports for this app, one call per topic.
     */
    public static void clearAllTopic(Context context) {
        List<String> types = MiPushClient.getAllTopic(context);
        KLog.e("clearAllTopic " + types);
        for (String type :
                types) {
            MiPushClient.unsubscribe(context, type, null);
        }
    }


    /**
     * Clears the topics first, then unregisters push for this device.
     */
    public static void logout(Context context) {
        clearAllTopic(context);
        MiPushClient.unregisterPush(context);
    }

    /**
     * Same unsubscribe loop as clearAllTopic, without the log line.
     */
    public static void clearSubscribe(Context context) {
        List<String> all_topic = MiPushClient.getAllTopic(context);
        for (String topic_item : all_topic) {
            MiPushClient.unsubscribe(context, topic_item, null);
        }
    }

    /**
     * Null or empty names are skipped, so a msg_num with no maps_pushs entry subscribes nothing.
     */
    private static void subTopic(Context context, String name) {
        if (!TextUtils.isEmpty(name)) {
            KLog.e("subscribe " + name);
            MiPushClient.subscribe(context, name, null);
        }
    }


    /**
     * name is the tag prefix; a non-empty msg only signals that the row's stored message is
     * appended to it.
     */
    static class SubScribeBean {
        public String name, msg;

        public SubScribeBean(String s, String s1) {
            this.name = s;
            this.msg = s1;
        }
    }

    /**
     * Keyed by TB_subscribe topic number; subscribePushBean skips topics absent here.
     */
    public static Map<Integer, SubScribeBean> maps_type = new HashMap<Integer, SubScribeBean>() {
        {
            put(101, new SubScribeBean("weather_alarm", "892"));
            put(103, new SubScribeBean("hot_news", "08:00"));
            put(108, new SubScribeBean("cityid", "892"));
            put(104, new SubScribeBean("china_calendar", null));
            put(106, new SubScribeBean("xz", null));
            put(102, new SubScribeBean("cp", null));
        }
    };

    // raw map: keys are the String msg_num values
    public static Map<Integer, String> maps_pushs = new HashMap() {
        {
            // Values are the tag names subscribed for each msg_num. Keys 1 to 12 map to zodiac
            // names and ssq maps to ssq1; the rest map to themselves.
            put("1", "aries");//白羊
            put("2", "taurus");//金牛
            put("3", "gemini");//双子
            put("4", "cancer");//巨蟹
            put("5", "leo");//狮子
            put("6", "virgo");//处子
            put("7", "libra");//天秤
            put("8", "scorpio");//天蝎
            put("9", "sagittarius");//射手
            put("10", "capricornus");//摩羯
            put("11", "aquarius");//水瓶
            put("12", "pisces");//双鱼
            put("fc3d", "fc3d");
            put("qlc", "qlc");
            put("ssq", "ssq1");
            put("dlt", "dlt");
            put("pl3", "pl3");
            put("pl5", "pl5");
            put("qxc", "qxc");

        }
    };
}
