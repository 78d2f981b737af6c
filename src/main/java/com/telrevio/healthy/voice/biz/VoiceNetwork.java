/*
 * Wraps asynchronous Retrofit calls for the voice feature's stock, lottery, subscription and topic
 * endpoints, and reports outcomes to an optional onWorkEndListener through netWorkBack as a status
 * code plus a keyed HashMap. Each public method enqueues one call obtained from APIFactory and
 * returns at once, so the outcome arrives later in the callback. Topic calls also mirror server
 * state into LitePal tables: postTopicMessage upserts a TB_subscribe row once the server accepts a
 * change, and getYesTopic hands fetched data to saveTBsub, which rebuilds TB_voice_push rows and
 * upserts TB_subscribe. Some failures only show a toast and never reach the listener.
 */
package com.telrevio.healthy.voice.biz;

import android.content.ContentValues;
import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.telrevio.healthy.SQLiteTable.TB_subscribe;
import com.telrevio.healthy.SQLiteTable.TB_voice_push;
import com.telrevio.healthy.SQLiteTable.home.TB_HomeWeatherCity;
import com.telrevio.healthy.common.MelsaviaApplication;
import com.telrevio.healthy.homepage_4.ToastUtil;
import com.telrevio.healthy.homepage_4.utils.TB_Home_Data_Utils;
import com.telrevio.healthy.moldel.DateUtil;
import com.telrevio.healthy.network.apiServer.APIFactory;
import com.telrevio.healthy.network.respPojo.returnmessage.RetCode;
import com.telrevio.healthy.voice.moldel.LotteryRetCode;
import com.telrevio.healthy.voice.moldel.StockRetCode;
import com.telrevio.healthy.voice.moldel.SubscribeSend;
import com.telrevio.healthy.voice.moldel.TopicMessage;
import com.telrevio.healthy.voice.moldel.TopicRetCode;
import com.telrevio.healthy.voice.moldel.TopicRetData;
import com.telrevio.healthy.voice.moldel.TopicWeather;

import java.util.HashMap;
import java.util.List;

import org.litepal.crud.DataSupport;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VoiceNetwork {
    /**
     * Receives every result; when it is null, netWorkBack drops results without any other signal.
     */
    private onWorkEndListener workEndListener;
    private Context mContext;

    public VoiceNetwork() {

    }

    public VoiceNetwork(Context context) {
        mContext = context;
    }

    public VoiceNetwork(onWorkEndListener listener) {
        workEndListener = listener;
    }

    public VoiceNetwork(Context context, onWorkEndListener listener) {
        mContext = context;
        workEndListener = listener;
    }

    /**
     * Single exit for listener notifications. Status codes used in this class: 0 for success, -1
     * for a stock or lottery failure, -2 for a failed topic fetch, -3 for a failed topic post, or
     * the server's own retCode when a topic fetch is rejected.
     */
    private void netWorkBack(int back, HashMap<String, Object> map) {
        if (workEndListener != null) {
            workEndListener.onNetWorkEnd(back, map);
        }
    }


    /**
     * Fetches stock data. On success the map holds the body's data under "stock" and -1 under
     * "result". A transport failure, an empty body or a non-zero retCode all reach the listener as
     * -1 with a null map.
     */
    public void downloadStock() {
        final Call<StockRetCode> call = APIFactory.getInstance().getStockDatas();
        call.enqueue(new Callback<StockRetCode>() {
            @Override
            public void onResponse(Call<StockRetCode> call, Response<StockRetCode> response) {
                // A response without a parsed body, such as an HTTP error, is handled as a failure
                // so getRetCode is never called on null.
                if (response == null || response.body() == null) {
                    netWorkBack(-1, null);
                    return;
                }

                // Only retCode 0 counts as success; any other value becomes -1, so the server code
                // is not passed on.
                if (response.body().getRetCode() == 0) {
                    HashMap<String, Object> map = new HashMap<String, Object>();
                    map.put("stock", response.body().getData());
                    // The "result" value -1 differs from the 1 that getYesTopic sets, so a
                    // listener shared by both can tell the replies apart.
                    map.put("result", -1);
                    netWorkBack(0, map);
                } else {
                    netWorkBack(-1, null);
                }
            }

            @Override
            public void onFailure(Call<StockRetCode> call, Throwable t) {
                netWorkBack(-1, null);
            }
        });
    }


    /**
     * Same flow as downloadStock, with the data under "lottery" instead.
     */
    public void downloadLottery() {
        final Call<LotteryRetCode> call = APIFactory.getInstance().getLotteryData();
        call.enqueue(new Callback<LotteryRetCode>() {
            @Override
            public void onResponse(Call<LotteryRetCode> call, Response<LotteryRetCode> response) {
                if (response == null || response.body() == null) {
                    netWorkBack(-1, null);
                    return;
                }

                if (response.body().getRetCode() == 0) {
                    HashMap<String, Object> map = new HashMap<String, Object>();
                    map.put("lottery", response.body().getData());
                    map.put("result", -1);
                    netWorkBack(0, map);
                } else {
                    netWorkBack(-1, null);
                }
            }

            @Override
            public void onFailure(Call<LotteryRetCode> call, Throwable t) {
                netWorkBack(-1, null);
            }
        });
    }

    /**
     * Sends a subscription request. Only success reaches the listener, as code 0 with an empty
     * map; every failure is shown only as a toast, so a caller waiting on the listener hears
     * nothing in that case.
     */
    public void postSubscribe(SubscribeSend subscribe) {
        final Call<RetCode> call = APIFactory.getInstance().setSubscribe(subscribe);
        call.enqueue(new Callback<RetCode>() {
            @Override
            public void onResponse(Call<RetCode> call, Response<RetCode> response) {
                if (response == null || response.body() == null) {
                    // The toast suffix tells failures apart: -2 for a missing response, the HTTP
                    // status code for a missing body, the server retCode for a rejection, and -1
                    // for a transport failure.
                    if (response == null) {
                        ToastUtil.showToast("订阅失败-2");
                    } else
                        ToastUtil.showToast("订阅失败" + response.code());
                    return;
                }

                if (response.body().getRetCode() == 0) {
                    HashMap<String, Object> map = new HashMap<String, Object>();
                    netWorkBack(0, map);
                } else {
                    ToastUtil.showToast("订阅失败" + response.body().getRetCode());
                }
            }

            @Override
            public void onFailure(Call<RetCode> call, Throwable t) {
                ToastUtil.showToast("订阅失败-1");
            }
        });
    }


    /**
     * Posts a change to one topic subscription and, once the server accepts it, mirrors the change
     * into TB_subscribe. The callback flag decides whether the response path notifies the
     * listener, with 0 on success and -3 on failure.
     */
    public void postTopicMessage(final long uid, final int topic, final int subscribe, final String message, final boolean callback) {
        //天气相关主题时，消息内容是城市id
        String city_id = "";
        // Topics 101 and 108 need the stored weather city; without one the method toasts and
        // returns before any request is made, and the listener is not notified.
        if (topic == 108 | topic == 101) {
            TB_HomeWeatherCity tb_weatherCity = TB_Home_Data_Utils.getWeatherObject(MelsaviaApplication.getContext());
            if (tb_weatherCity == null) {
                ToastUtil.showToast("定位失败,请确保当前获取城市成功");
                return;
            }
            city_id = tb_weatherCity.getAcode();
        }
        // The payload sent depends on the topic, as built by getTopicMsg, while the raw message is
        // kept separately for the local row.
        String msg = getTopicMsg(topic, subscribe, message);
        DateUtil dateUtil = new DateUtil();
        String date = dateUtil.getSyyyyMMddDate();

        final TopicMessage topicMessage = new TopicMessage(topic, uid, msg, date);
        Call<RetCode> call = APIFactory.getInstance().setTopicMessage(topicMessage);
        // Copied into a final local so the anonymous callback can read it.
        final String finalCity_id = city_id;
        call.enqueue(new Callback<RetCode>() {
            @Override
            public void onResponse(Call<RetCode> call, Response<RetCode> response) {
                // A missing response or body is toasted the same way as in postSubscribe, and
                // reaches the listener as -3 only when callback is true.
                if (response == null || response.body() == null) {
                    if (response == null) {
                        ToastUtil.showToast("订阅失败-2");
                    } else
                        ToastUtil.showToast("订阅失败" + response.code());
                    if (callback) {
                        netWorkBack(-3, null);
                    }
                    return;
                }
                if (response.body().getRetCode() == 0) {
                    // Upsert keyed on uid and topic: insert a row when none exists, otherwise
                    // update every matching row.
                    if (DataSupport.where("uid=? and topic=?", String.valueOf(uid), String.valueOf(topic)).
                            find(TB_subscribe.class).size() <= 0) {
                        TB_subscribe tb_subscribe = new TB_subscribe();
                        tb_subscribe.setUid(uid);
                        tb_subscribe.setSubscribe(subscribe);
                        tb_subscribe.setTopic(topic);
                        // On insert, only topic 103 keeps the caller's message and weather topics
                        // keep the city id; other topics store no message.
                        if (topic == 103) {
                            tb_subscribe.setMessage(message);
                        }
                        if (topic == 108 | topic == 101) {
                            //天气时，消息内容是城市id
                            tb_subscribe.setMessage(finalCity_id);
                        }
                        tb_subscribe.save();
                    } else {
                        // On update, message is written only for 103, 101 and 108, so other topics
                        // keep their previous message.
                        ContentValues values = new ContentValues();
                        values.put("subscribe", subscribe);
                        if (topic == 103) {
                            values.put("message", message);
                        }
                        if (topic == 108 | topic == 101) {
                            //天气时，消息内容是城市id
                            values.put("message", finalCity_id);
                        }
                        DataSupport.updateAll(TB_subscribe.class, values, "uid=? and topic=?", String.valueOf(uid), String.valueOf(topic));
                    }
                    if (callback) {
                        HashMap<String, Object> map = new HashMap<String, Object>();
                        TopicRetData topicRetData = new TopicRetData();
                        // The reply carries a TopicRetData with topic set to -1 rather than data
                        // returned by the server.
                        topicRetData.setTopic(-1);
                        map.put("topic", topicRetData);
                        netWorkBack(0, map);
                    }

                } else {
                    ToastUtil.showToast("订阅失败" + response.body().getRetCode());
                    if (callback) {
                        netWorkBack(-3, null);
                    }
                }
            }

            @Override
            public void onFailure(Call<RetCode> call, Throwable t) {
                ToastUtil.showToast("订阅失败-1");
                // A transport failure reports -3 to the listener.
                netWorkBack(-3, null);
            }
        });
    }

    /**
     * Builds the message body for a topic. Weather topics 101 and 108 serialize a TopicWeather of
     * subscribe plus the city's acode, 103 serializes subscribe plus the caller's message, and 104
     * serializes subscribe with a fixed "08:00". Topics 102, 105 and 106 pass the message through
     * unchanged, and any other topic gives an empty string.
     */
    private String getTopicMsg(int topic, int subscribe, String message) {
        switch (topic) {
            case 101:
                // If no weather city is stored, getAcode is called on null and throws; the
                // exception is caught and an empty string is returned instead.
                try {
                    TB_HomeWeatherCity tb_weatherCity = TB_Home_Data_Utils.getWeatherObject(MelsaviaApplication.getContext());
                    TopicWeather weather = new TopicWeather(subscribe, tb_weatherCity.getAcode());
                    return new Gson().toJson(weather);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return "";
            case 102:
                return message;

            case 103:
                TopicWeather topicWeather = new TopicWeather(subscribe,
                        message);
                return new Gson().toJson(topicWeather);

            case 104:
                topicWeather = new TopicWeather(subscribe,
                        "08:00");
                return new Gson().toJson(topicWeather);
            case 105:
                return message;
            case 106:
                return message;
            case 108:

                try {
                    TB_HomeWeatherCity tb_weatherCity = TB_Home_Data_Utils.getWeatherObject(MelsaviaApplication.getContext());
                    TopicWeather weather = new TopicWeather(subscribe, tb_weatherCity.getAcode());
                    return new Gson().toJson(weather);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return "";
            default:
                return "";
        }
    }

    /**
     * Fetches the server's state for one uid and topic. On success it stores the data through
     * saveTBsub, then reports 0 with the data under "topic" and 1 under "result". A rejection
     * passes the server retCode to the listener, and a transport failure or empty body gives -2.
     */
    public void getYesTopic(final long uid, final int topic) {
        Call<TopicRetCode> call = APIFactory.getInstance().getTopicMessage(uid, topic);
        call.enqueue(new Callback<TopicRetCode>() {
            @Override
            public void onResponse(Call<TopicRetCode> call, Response<TopicRetCode> response) {
                if (response == null || response.body() == null) {
                    netWorkBack(-2, null);
                    return;
                }

                if (response.body().getRetCode() == 0) {

                    // Saving runs before the listener is called, so a listener that reads the
                    // tables already sees the new rows.
                    saveTBsub(response.body().getData());

                    HashMap<String, Object> map = new HashMap<String, Object>();
                    map.put("topic", response.body().getData());
                    map.put("result", 1);

                    netWorkBack(0, map);
                } else {
                    netWorkBack(response.body().getRetCode(), null);
                }
            }

            @Override
            public void onFailure(Call<TopicRetCode> call, Throwable t) {
                netWorkBack(-2, null);
            }
        });
    }

    private boolean isStarOpen(String detail) {

        boolean yes = false;
        List<Integer> ps = new Gson().fromJson(detail, new TypeToken<List<Integer>>() {
        }.getType());
        for (int i = 0; i < ps.size(); i++) {
            if (ps.get(i) == 1) {
                yes = true;
                break;
            }
        }


        return yes;

    }

    /**
     * Result callback; back is the status code, and map is null on most failure paths.
     */
    public interface onWorkEndListener {
        void onNetWorkEnd(int back, HashMap<String, Object> map);
    }

    /**
     * Replaces the local copy of one topic's server state. For topics 106, 102 and 105 it first
     * deletes the user's TB_voice_push rows of that type and then recreates them from the JSON
     * detail. Every topic then ends with an upsert of TB_subscribe, and a null topic does nothing.
     */
    private void saveTBsub(TopicRetData topic) {
        if (topic != null) {
            long uid = topic.getUid();
            int topicId = topic.getTopic();
            int sunb = topic.getSubscribe();
            String msg = topic.getDetail();

            if (topicId == 106) {
                DataSupport.deleteAll(TB_voice_push.class, "uid=? and type=?",
                        uid + "", topicId + "");
                // For topic 106 the detail is a JSON list of flags, and each 1 at index i becomes
                // a row with msg_num i+1. Example: "[0,1,1]" gives rows with msg_num "2" and "3".
                List<Integer> integers = new Gson().fromJson(topic.getDetail(), new
                        TypeToken<List<Integer>>() {
                        }.getType());

                // The null check covers a null detail, for which Gson returns null; in that case
                // no rows are left after the delete.
                for (int i = 0; integers != null && i < integers.size(); i++) {
                    // 开启提醒，添加到数据库
                    if (integers.get(i) == 1) {
                        TB_voice_push push = new TB_voice_push();
                        push.setUid(uid);
                        push.setType(topicId);
                        push.setAdd_(1);
                        push.setMsg_num(String.valueOf(i + 1));
                        push.save();
                    }
                }
            } else if (topicId == 102 || topicId == 105) {
                DataSupport.deleteAll(TB_voice_push.class, "uid=? and type=?",
                        uid + "", topicId + "");
                // For topics 102 and 105 the detail is a JSON list of strings, and each one is
                // stored as is in msg_num.
                List<String> mStr = new Gson().fromJson(topic.getDetail(), new
                        TypeToken<List<String>>() {
                        }.getType());

                for (int i = 0; mStr != null && i < mStr.size(); i++) {
                    TB_voice_push push = new TB_voice_push();
                    push.setUid(uid);
                    push.setType(topicId);
                    push.setAdd_(1);
                    push.setMsg_num(mStr.get(i));
                    push.save();
                }
            }
            // Same upsert rule as in postTopicMessage, but here the message is always the server
            // detail, with null replaced by an empty string.
            if (DataSupport.where("uid=? and topic=?", String.valueOf(uid), String.valueOf(topicId)).
                    find(TB_subscribe.class).size() <= 0) {
                TB_subscribe tb_subscribe = new TB_subscribe();
                tb_subscribe.setUid(uid);
                tb_subscribe.setTopic(topicId);
                tb_subscribe.setSubscribe(sunb);
                tb_subscribe.setMessage(topic.getDetail() != null ? topic.getDetail() : "");
                tb_subscribe.save();
            } else {
                ContentValues values = new ContentValues();
                values.put("subscribe", String.valueOf(sunb));
                values.put("message", msg != null ? msg : "");
                DataSupport.updateAll(TB_subscribe.class, values, "uid=? and topic=?",
                        String.valueOf(uid),
                        String.valueOf(topicId));
            }

        }
    }
}
