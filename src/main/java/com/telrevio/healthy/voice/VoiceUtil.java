/*
 * Turns locally stored health records, alarm and schedule requests, food results and subscription
 * commands into JSON replies for voice features, and stores incoming push messages in LitePal
 * tables. Instance methods run on the lazily created singleton from getInstance and share its
 * Gson. The static helpers work only on the database, the Bluetooth state and the EventBus.
 * pushMessage takes raw push text and either saves it as a topic message and forwards it to the
 * Bluetooth device through NotificationBiz, or looks up a nickname over Retrofit and then stores a
 * family record through saveBaiduPush. getVoiceTopic reads and writes TB_voice_push rows per user
 * and topic, while isSubscribe consults TB_subscribe.
 */
package com.telrevio.healthy.voice;

import android.content.ContentValues;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.telrevio.healthy.R;
import com.telrevio.healthy.SQLiteTable.TB_family_push;
import com.telrevio.healthy.SQLiteTable.TB_subscribe;
import com.telrevio.healthy.SQLiteTable.TB_subscribe_push;
import com.telrevio.healthy.SQLiteTable.TB_voice_history;
import com.telrevio.healthy.SQLiteTable.TB_voice_push;
import com.telrevio.healthy.SQLiteTable.react_native_tb.Rn_sleep_data_final;
import com.telrevio.healthy.SQLiteTable.react_native_tb.Rn_sport_data;
import com.telrevio.healthy.SQLiteTable.react_native_tb.rn_Walking_data;
import com.telrevio.healthy.baiduPush.pojo.PassthroughPojo;
import com.telrevio.healthy.homepage_4.utils.BaseUtils;
import com.telrevio.healthy.manager.ScheduleManager;
import com.telrevio.healthy.moldel.BaiduPushData;
import com.telrevio.healthy.moldel.DateUtil;
import com.telrevio.healthy.moldel.UserConfig;
import com.telrevio.healthy.moldel.version_3.VoicePush;
import com.telrevio.healthy.network.apiServer.APIFactory;
import com.telrevio.healthy.network.respPojo.returnmessage.user.AccountProfileMessage;
import com.telrevio.healthy.receiver.NotificationBiz;
import com.telrevio.healthy.util.BluetoothUtil;
import com.telrevio.healthy.util.JsonUtil;
import com.telrevio.healthy.util.JsonUtils;
import com.telrevio.healthy.util.LogUtil;
import com.telrevio.healthy.voice.events.RiorEngineEvents;
import com.telrevio.healthy.voice.moldel.IflyReplyRemindEntity;
import com.telrevio.healthy.voice.moldel.LotterySend;
import com.telrevio.healthy.voice.moldel.MiPushMsg;
import com.telrevio.healthy.voice.moldel.RelationFamilies;
import com.telrevio.healthy.voice.moldel.StarSend;
import com.telrevio.healthy.voice.moldel.StockSend;
import com.telrevio.healthy.voice.moldel.VoiceCalorie;
import com.telrevio.healthy.voice.moldel.VoiceClock;
import com.telrevio.healthy.voice.moldel.VoiceFood;
import com.telrevio.healthy.voice.moldel.VoiceFoodInsertResponse;
import com.telrevio.healthy.voice.moldel.VoiceSleep;
import com.telrevio.healthy.voice.moldel.VoiceWalk;
import com.socks.library.KLog;

import de.greenrobot.event.EventBus;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.litepal.crud.DataSupport;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VoiceUtil {
    private static VoiceUtil voiceUtil = null;
    SimpleDateFormat sdf;
    /**
     * Shared Gson that the instance methods use to serialize replies; the static methods create
     * their own Gson instead.
     */
    private Gson gson;

    /**
     * Private, so instances come only from getInstance; sdf and gson are set up through
     * getCurrentDate before any method can run.
     */
    private VoiceUtil() {
        super();
        getCurrentDate();
    }

    /**
     * Synchronized so that concurrent first calls still create a single instance; later calls
     * return the same object.
     */
    public static synchronized VoiceUtil getInstance() {
        if (voiceUtil == null) {
            voiceUtil = new VoiceUtil();
        }
        return voiceUtil;
    }

    /**
     * Creates the shared sdf and gson; called once, from the constructor.
     */
    private void getCurrentDate() {
        sdf = new SimpleDateFormat("yyyyMMddhhmmss");
        gson = new Gson();
    }

    /**
     * Inserts a new row on every call; nothing checks for an existing entry with the same uid and
     * time.
     */
    public void savaVoiceHistory(long uid, String title, int type, long time, String msg) {
        TB_voice_history voice_history = new TB_voice_history();
        voice_history.setUid(uid);
        voice_history.setTitle(title);
        voice_history.setMessage(msg);
        voice_history.setType(type);
        voice_history.setTime(time);
        voice_history.save();
    }

    /**
     * Pages backwards through history: at most 8 rows of this user with time strictly below the
     * given value, newest first, so passing the oldest time of one page returns the next page.
     */
    public List<TB_voice_history> getVoiceHistory(long uid, String time) {
        return DataSupport.where("uid=? and time<?", uid + "", time).order("time desc").limit(8).find(TB_voice_history.class);
    }

    /**
     * Clears the history of every user, not just one uid.
     */
    public void deleteVoiceHistory() {
        DataSupport.deleteAll(TB_voice_history.class);
    }

    /**
     * Builds today's sleep reply from rows that match the user, the data source from UserConfig's
     * getDerviceTwo (an empty string when unset) and an end_time starting with the getYyyyMMddDate
     * text. The row with the most light sleep wins. Minutes split into hours and remainder, e.g.
     * deep 95 and light 130 give 1h35min, 2h10min and a total of 225 = 3h45min.
     */
    public String getSleepData(long uid) {
        DateUtil dateUtil = new DateUtil();
        List<Rn_sleep_data_final> list = null;
        String curYYMMDD = dateUtil.getYyyyMMddDate();
        String sleep_from = TextUtils.isEmpty(UserConfig.getInstance().getDerviceTwo()) ? "" : UserConfig.getInstance().getDerviceTwo();
        String dates = dateUtil.getMonth() + "月" + dateUtil.getDay() + "日";
        VoiceSleep voiceSleep = new VoiceSleep(dates);
        list = DataSupport.where("uid=? and data_from=? and end_time like ?", uid + "", sleep_from, curYYMMDD + "%").order("light_sleep_time desc").find(Rn_sleep_data_final.class);
        LogUtil.d("voiceUtil", list.size() + " " + curYYMMDD);
        if (list.size() > 0) {
            voiceSleep.setDeepTime(list.get(0).getDeep_sleep_time() / 60 + "h" + list.get(0).getDeep_sleep_time() % 60 + "min");
            voiceSleep.setLightTime(list.get(0).getLight_sleep_time() / 60 + "h" + list.get(0).getLight_sleep_time() % 60 + "min");
            int total = list.get(0).getDeep_sleep_time() + list.get(0).getLight_sleep_time();
            voiceSleep.setTotalTime(total / 60 + "h" + total % 60 + "min");
        } else {
            voiceSleep.setDeepTime("0h0min");
            voiceSleep.setLightTime("0h0min");
            voiceSleep.setTotalTime("0h0min");
        }
        return gson.toJson(voiceSleep);
    }

    /**
     * Returns step count and distance for one record date without filtering on data source; the
     * row with the most steps wins, and both entries stay "0" when none match. Distance keeps two
     * decimals, e.g. 3.456 becomes 3.46.
     */
    public String[] getWalkData(long uid, String date) {
        String[] walkStr = {"0", "0"};
        List<rn_Walking_data> list = null;
        list = DataSupport.where("uid=? and record_date=?", uid + "", date).order("step desc").find(rn_Walking_data.class);
        if (list.size() > 0) {
            walkStr[0] = list.get(0).getStep() + "";
            walkStr[1] = String.format("%.2f", list.get(0).getDistance());
        }
        return walkStr;
    }

    public String getWalkData(long uid, int type) {
        String s=TextUtils.isEmpty(UserConfig.getInstance().getDerviceTwo())?"":UserConfig.getInstance().getDerviceTwo();
        String[] walkStr = {"0", "0"};
        List<rn_Walking_data> list = null;
        DateUtil dateUtil = new DateUtil();
        // type 1 means today; any other value moves the DateUtil back one day, and that shifted
        // date is used both for the query and for the month/day label in the reply.
        if (type != 1) {
            dateUtil.addDay(-1);
        }
        String date =  dateUtil.getYyyyMMddDate();
        list = DataSupport.where("uid=? and data_from=? and record_date=?", uid + "", s, date).order("step desc").find(rn_Walking_data.class);
        if (list.size() > 0) {
            walkStr[0] = list.get(0).getStep() + "";
            // Pattern 0.00 always keeps two decimals, e.g. 2.5 becomes 2.50.
            DecimalFormat dFormat = new DecimalFormat("0.00");
            walkStr[1] = dFormat.format(list.get(0).getDistance());
        }
        String walkDate = dateUtil.getMonth() + "月" + dateUtil.getDay() + "日";
        VoiceWalk voiceWalk = new VoiceWalk(walkDate, walkStr[0], walkStr[1]);
        return gson.toJson(voiceWalk);
    }

    /**
     * Builds the calorie reply for today (type 1) or yesterday. Calories come from the walking row
     * with the most steps. Exercise time is the sum of end minus start over that day's sport rows,
     * and it is collected only when a walking row exists, so with no walking row the reply shows 0
     * calories and 0h0min.
     */
    public String getCalorie(long uid, int type) {
        DateUtil dateUtil = new DateUtil();
        List<rn_Walking_data> walkList;
        List<Rn_sport_data> list;
        String s=TextUtils.isEmpty(UserConfig.getInstance().getDerviceTwo())?"":UserConfig.getInstance().getDerviceTwo();
        if (type != 1) {
            dateUtil.addDay(-1);
        }
        String date = dateUtil.getYyyyMMddDate();
        // This local formatter shadows the field; sport start and end times must read yyyy-MM-dd
        // HH:mm to be counted.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        long millionSeconds = 0;
        float totalCalorie = 0f;
        walkList = DataSupport.where("uid=? and data_from=? and record_date=?", uid + "", s, date).order("step desc").find(rn_Walking_data.class);
        if (walkList.size() > 0) {
            totalCalorie = walkList.get(0).getCalorie();
            // end_time is matched by its prefix, so it has to begin with the same date text that
            // getYyyyMMddDate returns.
            list = DataSupport.where("uid=? and data_from=? and end_time like ?", uid + "", s, date + "%").find(Rn_sport_data.class);
            LogUtil.d("voiceUtil", list.size() + " " + date);
            if (list.size() > 0) {
                for (Rn_sport_data data : list) {
                    try {
                        long end = sdf.parse(data.getEnd_time()).getTime();
                        long start = sdf.parse(data.getStart_time()).getTime();
                        millionSeconds += end - start;
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        // Integer division drops the seconds, e.g. 5,430,000 ms gives 90 minutes, formatted as
        // 1h30min.
        millionSeconds = millionSeconds / 1000 / 60;//毫秒转分钟
        String times = (millionSeconds / 60) + "h" + (millionSeconds % 60) + "min";
        String calorieDate = dateUtil.getMonth() + "月" + dateUtil.getDay() + "日";
        // The calorie value is truncated, not rounded, e.g. 245.9 becomes 245.
        VoiceCalorie voiceCalorie = new VoiceCalorie(calorieDate, (int) totalCalorie + "", times);
        return gson.toJson(voiceCalorie);
    }

    /**
     * Sets a device alarm from text shaped EVERYDAY_HH:mm or yyyy-MM-dd_HH:mm. Returns "0" when
     * isAddAlarm reports -1, "1" when any step throws (missing part, bad number, wrong format),
     * and otherwise the alarm as VoiceClock JSON.
     */
    public String getClock(Context mContext, String clockText) {
        String msg;
        try {
            String newText = clockText.trim();
            String a[] = newText.split("_");
            String day;
            int week1;
            // EVERYDAY becomes week index -1, which alarmWeek turns into its default repeat value;
            // a date becomes its weekday index and name.
            if ("EVERYDAY".equals(a[0].trim())) {
                day = mContext.getString(R.string.voice_clock_everday);
                week1 = -1;
            } else {
                String[] wds = getWeekOfDate(a[0], mContext);
                day = wds[1];
                week1 = Integer.parseInt(wds[0]);
            }
            // Only hours and minutes are used, and any seconds after a second colon are ignored; a
            // missing minute part throws and yields "1".
            String[] b = a[1].split(":");
            String time = b[0] + ":" + b[1];
            int hours = Integer.parseInt(b[0]);
            int mins = Integer.parseInt(b[1]);
            ScheduleManager mScheduleManager;
            mScheduleManager = ScheduleManager.getInstance();
            // The stored device info is read before isAddAlarm is asked for an alarm id, and that
            // id is then passed to addAlarm.
            mScheduleManager.readDeviceInfoFromTB();
            int alarmID = mScheduleManager.isAddAlarm();
            if (alarmID == -1) {
                msg = "0";
            } else {
                byte alarmWeekRepeat = alarmWeek(week1);
                mScheduleManager.addAlarm(alarmID, alarmWeekRepeat, hours, mins, "", "");
                DateUtil dateUtil = new DateUtil();
                String date = dateUtil.getMonth() + "月" + dateUtil.getDay() + "日";
                VoiceClock voiceClock = new VoiceClock(date, "闹钟", time, "闹钟", day);
                msg = gson.toJson(voiceClock);
            }
        } catch (Exception e) {
            e.printStackTrace();
            msg = "1";
        }
        return msg;
    }

    /**
     * Returns {weekday index, weekday name} for a yyyy-MM-dd date. DAY_OF_WEEK runs from 1
     * (Sunday) to 7 (Saturday), so subtracting 1 gives 0 to 6, e.g. a Wednesday gives "3" and
     * weekDaysName[3]. R.array.voice_week therefore needs at least seven entries in that order.
     */
    public String[] getWeekOfDate(String pTime, Context mContext) {
        String[] weeks = new String[2];
        String[] weekDaysName = mContext.getResources().getStringArray(R.array.voice_week);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTime(format.parse(pTime));
        } catch (Exception e) {
        }
        int intWeek = calendar.get(Calendar.DAY_OF_WEEK) - 1;
        weeks[0] = String.valueOf(intWeek);
        weeks[1] = weekDaysName[intWeek];
        return weeks;
    }

    // Maps a weekday index (0 = Sunday) to the device's repeat bit; any other value repeats every day.
    private byte alarmWeek(int intWeek) {
        // Unmatched indices keep -1, which the byte cast turns into 0xFF with all bits set.
        int i = -1;
        switch (intWeek) {
            case 0:
                i = 0x01;
                break;
            case 1:
                i = 0x40;
                break;
            case 2:
                i = 0x20;
                break;
            case 3:
                i = 0x10;
                break;
            case 4:
                i = 0x08;
                break;
            case 5:
                i = 0x04;
                break;
            case 6:
                i = 0x02;
                break;
        }
        return (byte) i;
    }

    /**
     * Creates a reminder through IflyDataReply.setRemind from text shaped
     * yyyy-MM-dd_HH:mm_content. Returns {"0", reply text} when the result type is 14, otherwise
     * {"1", VoiceClock JSON}. On any exception both entries stay null. Content containing an
     * underscore keeps only the part before it, since only a[2] is read.
     */
    public String[] getSchedule(Context mContext, String clockText) {
        String[] msgs = new String[2];
        try {
            String newText = clockText.trim();
            String a[] = newText.split("_");
            String[] c = a[0].split("-");
            int years = Integer.parseInt(c[0]);
            int mons = Integer.parseInt(c[1]);
            int days = Integer.parseInt(c[2]);
            String[] b = a[1].split(":");
            String day = mons + "月" + days + "日";
            String time = b[0] + ":" + b[1];
            int hours = Integer.parseInt(b[0]);
            int mins = Integer.parseInt(b[1]);
            String content = a[2];
            IflyReplyRemindEntity result = IflyDataReply.getInstance(mContext).setRemind(content, years, mons, days, hours, mins);
            if (result.getType() == 14) {
                msgs[0] = "0";
                msgs[1] = result.getText();
            } else {
                DateUtil dateUtil = new DateUtil();
                String date = dateUtil.getMonth() + "月" + dateUtil.getDay() + "日";
                // The argument order differs from getClock: here the scheduled month/day comes
                // first and today's date last.
                VoiceClock voiceClock = new VoiceClock(day, "日程", time, content, date);
                msgs[0] = "1";
                msgs[1] = gson.toJson(voiceClock);
                Log.d("testMust", msgs[1]);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return msgs;
    }

    /**
     * Returns null when the insert response has a non-zero retCode. Otherwise it reports eaten and
     * remaining kcal for the response date, flagged isToday when year, month and day all equal
     * today's.
     */
    public String getFood(VoiceFoodInsertResponse foodVoice) {
        if (foodVoice.getRetCode() != 0) {
            return null;
        }
        DateUtil dateUtil = new DateUtil();
        boolean isToday = false;
        if (dateUtil.getMonth() == foodVoice.getDate().getMonth() && dateUtil.getDay() == foodVoice.getDate().getDay() && dateUtil.getYear() == foodVoice.getDate().getYear()) {
            isToday = true;
        }
        String foodDate = foodVoice.getDate().getMonth() + "月" + foodVoice.getDate().getDay() + "日";
        // A target of 0 falls back to 3000, and the remainder never drops below zero, e.g. target
        // 0 with 1200 eaten leaves 1800, and target 2000 with 2300 eaten leaves 0.
        int total = BaseUtils.getTargetKcalNumber();
        if (total == 0) {
            total = 3000;
        }
        int remainingKcal = total - foodVoice.getKcal();
        if (remainingKcal < 0) {
            remainingKcal = 0;
        }
        VoiceFood voiceFood = new VoiceFood(foodDate, String.valueOf(foodVoice.getKcal()), String.valueOf(remainingKcal), isToday);
        return gson.toJson(voiceFood);
    }

    /**
     * Removes only links with status 1 between the two users; rows with other statuses stay.
     */
    public void deleteFamily(long uid, long family_id) {
        DataSupport.deleteAll(TB_family_push.class, "uid=? and family_id=? and status=?", uid + "", family_id + "", "1");
    }

    /**
     * Returns the unread (is_look 0) family notifications whose family_id equals uid. It then
     * deletes this user's rows with times up to the last returned row's times, so each
     * notification is handed out once. The delete is not limited to is_look 0, and the query has
     * no ORDER BY, so the bound comes from whichever row was returned last.
     */
    public List<RelationFamilies> getFamily(long uid) {
        List<TB_family_push> family_push = DataSupport.where("family_id=? and is_look=?", uid + "", "0").find(TB_family_push.class);
        List<RelationFamilies> families = new ArrayList<>();
        if (family_push.size() > 0) {
            for (int i = 0; i < family_push.size(); i++) {
                RelationFamilies family = new RelationFamilies();
                family.setUid(family_push.get(i).getUid());
                family.setFamilyUid(family_push.get(i).getFamily_id());
                family.setStatus(family_push.get(i).getStatus());
                family.setRelation(family_push.get(i).getRelation());
                family.setSub_type(family_push.get(i).getSub_type());
                family.setFamilyRelation(family_push.get(i).getFamilyRelation());
                family.setUidUrl(family_push.get(i).getUid_url());
                families.add(family);
            }
            Class c = TB_family_push.class;
            long times = family_push.get(family_push.size() - 1).getTimes();
            DataSupport.deleteAll(c, "family_id=? and times<=?", uid + "", times + "");
        }
        return families;
    }

    /**
     * Returns every subscribe-push row of the user, read or not; the trailing space in the
     * condition does not change the query.
     */
    public List<TB_subscribe_push> getTopicMsg(long uid) {
        return DataSupport.where("uid=? ", uid + "").find(TB_subscribe_push.class);
    }

    /**
     * Selects topic -2 rows whose expire_time is still in the future. expire_time is held in
     * seconds, as saveTopic stores it, so the current time is divided by 1000 before comparing.
     */
    public List<TB_subscribe_push> getAdMsg() {
        long time = System.currentTimeMillis() / 1000;
        return DataSupport.where("topic=-2 and expire_time>?", time + "").find(TB_subscribe_push.class);
    }

    /**
     * Stores a push message as a topic -1 row unless the same user already has a row with the same
     * contentDetail; duplicates are only logged. allMsg must be JSON for MiPushMsg, and its
     * contentDetail, not msg, becomes the stored text.
     */
    public void saveTopic(String allMsg, String msg, boolean is2Send) {
        TB_subscribe_push push = new TB_subscribe_push();
        long uid = UserConfig.getInstance().getNewUID();
        MiPushMsg pushMsg = new Gson().fromJson(allMsg, MiPushMsg.class);
        if (DataSupport.where("uid=? and msg=?", uid + "", pushMsg.getContentDetail()).find(TB_subscribe_push.class).size() <= 0) {
            push.setUid(uid);
            push.setMsg(pushMsg.getContentDetail());
            push.setTopic(-1);
            push.setLook(0);
            // expireDate arrives in milliseconds and is stored in seconds, which matches the
            // comparison in getAdMsg.
            push.setExpire_time(pushMsg.getExpireDate() / 1000);
            push.setMsg_all(allMsg);
            push.setSave_time(System.currentTimeMillis());
            boolean ok = push.save();
            LogUtil.write2SdNoDate("收到推送 is " + ok + " : " + msg, "push");
            if (is2Send) {
                // The device message time is now plus 1080 * 10000 = 10,800,000 ms, i.e. three
                // hours later; nothing is sent for a duplicate.
                pushDeviceMsg(allMsg, msg, System.currentTimeMillis() + 1080 * 10000);
            }
        } else {
            LogUtil.write2SdNoDate("推送内容已存在，不写入： " + msg, "push");
            KLog.e("VoicePush", "推送内容已存在，不写入： " + msg);
        }
    }

    /**
     * Entry point for raw push JSON. Any type other than 100 goes to saveTopic. Type 100 carries a
     * content object that is parsed both as BaiduPushData and as PassthroughPojo, and the
     * PassthroughPojo is posted on the EventBus at once. Any exception during parsing is printed
     * and the message is dropped.
     */
    public void pushMessage(String msg, boolean send) {
        if (TextUtils.isEmpty(msg)) {
            KLog.e("pushMessageNoSend msg is null");
        } else {
            try {
                int type = JsonUtils.getInt(msg, "type");
                if (type != 100) {
                    String content = JsonUtils.getString(msg, "content");
                    KLog.e(content);
                    saveTopic(msg, content, send);
                } else {
                    String content = JsonUtils.getString(msg, "content");
                    final BaiduPushData pushData = gson.fromJson(content, BaiduPushData.class);
                    PassthroughPojo passthroughPojo = JsonUtil.fromJson(content, PassthroughPojo.class);
                    EventBus.getDefault().post(passthroughPojo);
                    Map<String, Object> map = new HashMap<>();
                    // The uid sent to getAccountNick follows the same subtype rules that
                    // saveBaiduPush uses for its uid field: the sender for 1, the relative for 2
                    // and 3, the other party for 4, and the sender otherwise.
                    int subtype = pushData.getCustom_content().getType().getSubtype();
                    if (subtype == 1) {
                        map.put("uid", pushData.getCustom_content().getUid());
                    } else if (subtype == 2 || subtype == 3) {
                        map.put("uid", pushData.getCustom_content().getRelativeId());
                    } else if (subtype == 4) {
                        if (UserConfig.getInstance().getNewUID() == pushData.getCustom_content().getUid()) {
                            map.put("uid", pushData.getCustom_content().getRelativeId());
                        } else {
                            map.put("uid", pushData.getCustom_content().getUid());
                        }
                    } else {
                        map.put("uid", pushData.getCustom_content().getUid());
                    }
                    Call<AccountProfileMessage> call = APIFactory.getInstance().getAccountNick(map);
                    // The record is saved asynchronously inside the callback. A failure, an empty
                    // body or a non-zero retCode still leads to saveBaiduPush, with nickname "xx"
                    // and no portrait, so every outcome of the lookup reaches the save step.
                    call.enqueue(new Callback<AccountProfileMessage>() {
                        @Override
                        public void onResponse(Call<AccountProfileMessage> call, Response<AccountProfileMessage> response) {
                            if (response == null || response.body() == null) {
                                saveBaiduPush("xx", null, pushData);
                                return;
                            }
                            AccountProfileMessage profiles = response.body();
                            if (profiles.getRetCode() == 0) {
                                saveBaiduPush(profiles.getData().getNickname(), profiles.getData().getPortrait_url(), pushData);
                            } else {
                                saveBaiduPush("xx", null, pushData);
                            }
                        }

                        @Override
                        public void onFailure(Call<AccountProfileMessage> call, Throwable throwable) {
                            saveBaiduPush("xx", null, pushData);
                        }
                    });
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Queues the message with NotificationBiz first, then starts a thread that waits 45 s. If
     * Bluetooth is not connected by then, the thread logs the failure and posts VoicePush(true,
     * 1). There is no retry, and each call starts its own thread.
     */
    private static void pushDeviceMsg(final String allMsg, final String msg, final long time) {
        NotificationBiz.addMsg(2, msg, time, false);
        KLog.e("VoicePush", "百度推送内容尝试写入： " + msg);
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(45000);
                    if (!BluetoothUtil.isConnected()) {
                        LogUtil.write2SdNoDate("百度推送写入失败: " + msg, "push");
                        KLog.e("VoicePush", "手环连接失败,百度推送写入失败： " + msg);
                        EventBus.getDefault().post(new VoicePush(true, 1));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * When connected, hands the message to NotificationBiz at once. Otherwise it posts
     * VoicePush(false, 1) immediately and starts a thread that checks once more after 30 s: if
     * connected, the message is queued; if still disconnected, VoicePush(true, 1) is posted.
     */
    public static void pushDeviceMsg2(final String msg, final long time) {
        if (BluetoothUtil.isConnected()) {
            KLog.e("VoicePush", "手环已连接-服务器获取内容-尝试写入: " + msg);
            NotificationBiz.addMsg(2, msg, time, false);
        } else {
            EventBus.getDefault().post(new VoicePush(false, 1));
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        Thread.sleep(30 * 1000);
                        if (BluetoothUtil.isConnected()) {
                            KLog.e("VoicePush", "30s手环已连接-服务器获取内容-尝试写入: " + msg);
                            NotificationBiz.addMsg(2, msg, time, false);
                        } else {
                            KLog.e("VoicePush", "30s手环未连接-服务器获取内容-: " + msg);
                            EventBus.getDefault().post(new VoicePush(true, 1));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }).start();
        }
    }

    /**
     * Stores only mainType 1; other types are dropped with no event. Subtype 1 is skipped when a
     * status 1 link already exists between the same uid and relativeId, so repeated requests don't
     * pile up. Subtypes 2 to 4 put a text containing the nickname into relation, and only subtype
     * 1 sets status, title, familyRelation and uid_url.
     */
    public void saveBaiduPush(String nick, String uidUrl, BaiduPushData pushData) {
        TB_family_push baidu = new TB_family_push();
        int mainType = pushData.getCustom_content().getType().getMaintype();
        int subtype = pushData.getCustom_content().getType().getSubtype();
        if (mainType == 1) {
            if (subtype == 1) {
                List<TB_family_push> family_pushes = DataSupport.where("uid=? and family_id=? and status=?", pushData.getCustom_content().getUid() + "", pushData.getCustom_content().getRelativeId() + "", "1").find(TB_family_push.class);
                if (family_pushes.size() > 0) {
                    return;
                }
                baidu.setTitle("");
                baidu.setStatus(1);
                baidu.setRelation(nick);
                baidu.setFamilyRelation(nick);
                baidu.setUid_url(uidUrl);
            } else if (subtype == 2) {
                baidu.setRelation(nick + " 已经同意了您的关联申请");
            } else if (subtype == 3) {
                baidu.setRelation(nick + " 已经拒绝了您的关联申请");
            } else if (subtype == 4) {
                baidu.setRelation(nick + " 已经取消了与您的家人关联");
            }
            // This uid is provisional: the branches below overwrite it, so they decide who is
            // stored as uid and who as family_id.
            baidu.setUid(pushData.getCustom_content().getUid());
            baidu.setIs_look(0);
            baidu.setMain_type(pushData.getCustom_content().getType().getMaintype());
            baidu.setSub_type(pushData.getCustom_content().getType().getSubtype());
            if (subtype == 1) {
                baidu.setUid(pushData.getCustom_content().getUid());
                baidu.setFamily_id(pushData.getCustom_content().getRelativeId());
            } else if (subtype == 2 || subtype == 3) {
                baidu.setUid(pushData.getCustom_content().getRelativeId());
                baidu.setFamily_id(pushData.getCustom_content().getUid());
            } else if (subtype == 4) {
                if (UserConfig.getInstance().getNewUID() == pushData.getCustom_content().getUid()) {
                    baidu.setUid(pushData.getCustom_content().getRelativeId());
                    baidu.setFamily_id(pushData.getCustom_content().getUid());
                } else {
                    baidu.setUid(pushData.getCustom_content().getUid());
                    baidu.setFamily_id(pushData.getCustom_content().getRelativeId());
                }
            } else {
                baidu.setUid(pushData.getCustom_content().getUid());
                baidu.setFamily_id(pushData.getCustom_content().getRelativeId());
            }
            baidu.setSava_type(1);
            // Holds milliseconds; getFamily uses this value as the bound when it deletes rows it
            // has handed out.
            baidu.setTimes(System.currentTimeMillis());
            baidu.save();
            // Posted after each mainType 1 record is written; the result of save() is not checked
            // first.
            EventBus.getDefault().post(new VoicePush(true, 0));
        }
    }

    private static RiorEngineEvents getSubscribeRe(String input, JSONObject jsb2) {
        ArrayList<String> resultText = new ArrayList<>();
        ArrayList<Integer> resultType = new ArrayList<>();
        int resultCode = jsb2.optInt("resultCode");
        switch (resultCode) {

        }
        return new RiorEngineEvents(input, resultText, resultType);
    }

    /**
     * Turns a voice subscription result code into a three-element reply: [0] a payload or prompt,
     * [1] a name or message, and [2] "1" when the topic is or stays subscribed, "0" otherwise. An
     * unknown code, or data that is not valid JSON, leaves [2] = "0" and the other entries null.
     * For subscribe and unsubscribe codes the database changes before the reply is built.
     */
    public static String[] getVoiceTopic(String data, int resultCode, long uid) {
        String msg[] = new String[3];
        msg[2] = "0";
        try {
            JSONObject jb = new JSONObject(data);
            switch (resultCode) {
                // These fixed-topic codes only report a time and a topic name; they touch no
                // table.
                case 301:
                    msg[0] = "08:00";
                    msg[1] = "新闻";
                    msg[2] = "1";
                    break;
                case 311:
                    msg[0] = "08:00";
                    msg[1] = "新闻";
                    msg[2] = "0";
                    break;
                case 401:
                    msg[0] = "08:00";
                    msg[1] = "老黄历";
                    msg[2] = "1";
                    break;
                case 411:
                    msg[0] = "08:00";
                    msg[1] = "老黄历";
                    msg[2] = "0";
                    break;
                case 500:
                    msg[0] = (jb.optString("desc")+"\n例如对我说：订阅白羊座");
                    msg[2] = "1";
                    break;
                case 501:
                    StarSend starSend = new StarSend();
                    // optInt yields 0 when horoscopeCode is missing. When topic 106 is not yet
                    // subscribed, saveTBPush first clears the user's earlier 106 rows, so the list
                    // starts fresh.
                    int code = jb.optInt("horoscopeCode");
                    saveTBPush(uid, 106, String.valueOf(code), !isSubscribe(uid, 106));
                    List<Integer> mInt = getTBStar(uid);
                    starSend.setSubscribe(1);
                    // The code is added only if the reread list lacks it, so the JSON always
                    // includes the new code with no duplicate.
                    if (!mInt.contains(code)) {
                        mInt.add(code);
                    }
                    starSend.setHoroscopelist(mInt);
                    msg[0] = new Gson().toJson(starSend);
                    msg[1] = jb.optString("horoscopeName");
                    msg[2] = "1";
                    break;
                case 510:
                    msg[0] =  (jb.optString("desc")+"\n例如对我说：取消订阅白羊座");
                    msg[2] = "0";
                    break;
                case 511:
                    StarSend starSend1 = new StarSend();
                    // Unsubscribing needs an active subscription. After the code is deleted, the
                    // remaining list sets the flag, e.g. removing the only stored horoscope gives
                    // subscribe 0 and [2] = "0".
                    if (isSubscribe(uid, 106)) {
                        deleteTBPush(uid, 106, jb.optInt("horoscopeCode") + "");
                        List<Integer> integers1 = getTBStar(uid);
                        if (integers1.size() <= 0) {
                            starSend1.setSubscribe(0);
                            msg[2] = "0";
                        } else {
                            starSend1.setSubscribe(1);
                            msg[2] = "1";
                        }
                        starSend1.setHoroscopelist(integers1);
                        msg[0] = new Gson().toJson(starSend1);
                        msg[1] = jb.optString("horoscopeName");
                    } else {
                        msg[0] = null;
                        msg[1] = "您尚未订阅星座";
                        msg[2] = "0";
                    }
                    break;
                case 600:
                    msg[0] = jb.optString("desc");
                    msg[2] = "1";
                    break;
                case 601:
                    // Follows the same flow as 501 for topic 105, keyed by the stockCode string;
                    // [1] joins code and name with a space.
                    saveTBPush(uid, 105, jb.optString("stockCode"), !isSubscribe(uid, 105));
                    StockSend stockSend = new StockSend();
                    List<String> mStr = getTBStock(uid, 105);
                    stockSend.setSubscribe(1);
                    if (!mStr.contains(jb.optString("stockCode"))) {
                        mStr.add(jb.optString("stockCode"));
                    }
                    stockSend.setStocklist(mStr);
                    msg[0] = new Gson().toJson(stockSend);
                    msg[1] = jb.optString("stockCode") + " " + jb.optString("stockName");
                    msg[2] = "1";
                    break;
                case 610:
                    msg[0] = jb.optString("desc");
                    msg[2] = "0";
                    break;
                case 611:
                    // Follows the same flow as 511 for topic 105; without an active subscription,
                    // [0] is null and [1] holds the refusal text.
                    if (isSubscribe(uid, 105)) {
                        deleteTBPush(uid, 105, jb.optString("stockCode"));
                        StockSend stockSend1 = new StockSend();
                        List<String> mStr1 = getTBStock(uid, 105);
                        if (mStr1.size() <= 0) {
                            stockSend1.setSubscribe(0);
                            msg[2] = "0";
                        } else {
                            stockSend1.setSubscribe(1);
                            msg[2] = "1";
                        }
                        stockSend1.setStocklist(mStr1);
                        msg[0] = new Gson().toJson(stockSend1);
                        msg[1] = jb.optString("stockCode") + " " + jb.optString("stockName");
                    } else {
                        msg[0] = null;
                        msg[1] = "您尚未订阅股票/指数";
                        msg[2] = "0";
                    }
                    break;
                case 700:
                    msg[0] = (jb.optString("desc")+"\n例如对我说：订阅七星彩");
                    msg[2] = "1";
                    break;
                case 701:
                    // Topic 102 stores lottery codes; getTBStock is reused because it only returns
                    // the msg_num strings of a topic.
                    saveTBPush(uid, 102, jb.optString("lotteryCode"), !isSubscribe(uid, 102));
                    List<String> loStr = getTBStock(uid, 102);
                    LotterySend lotterySend = new LotterySend();
                    lotterySend.setSubscribe(1);
                    if (!loStr.contains(jb.optString("lotteryCode"))) {
                        loStr.add(jb.optString("lotteryCode"));
                    }
                    lotterySend.setLotterylist(loStr);
                    msg[0] = new Gson().toJson(lotterySend);
                    msg[1] = jb.optString("lotteryName");
                    msg[2] = "1";
                    break;
                case 710:
                    msg[0] =(jb.optString("desc")+"\n例如对我说：取消订阅七星彩");
                    msg[2] = "0";
                    break;
                case 711:
                    // Follows the same unsubscribe flow for topic 102; the list is set before the
                    // flag, which does not change the JSON.
                    if (isSubscribe(uid, 102)) {
                        deleteTBPush(uid, 102, jb.optString("lotteryCode"));
                        LotterySend lotterySend1 = new LotterySend();
                        List<String> loIn1 = getTBStock(uid, 102);
                        lotterySend1.setLotterylist(loIn1);
                        if (loIn1.size() <= 0) {
                            lotterySend1.setSubscribe(0);
                            msg[2] = "0";
                        } else {
                            lotterySend1.setSubscribe(1);
                            msg[2] = "1";
                        }
                        msg[0] = new Gson().toJson(lotterySend1);
                        msg[1] = jb.optString("lotteryName");
                    } else {
                        msg[0] = null;
                        msg[1] = "您尚未订阅彩票";
                        msg[2] = "0";
                    }
                    break;
                // Like 301 and 311, these only report a fixed time and name, with [2] set to "1"
                // or "0".
                case 801:
                    msg[0] = "08:00";
                    msg[1] = "恶劣天气预警";
                    msg[2] = "1";
                    break;
                case 811:
                    msg[0] = "08:00";
                    msg[1] = "恶劣天气预警";
                    msg[2] = "0";
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return msg;
    }

    // Cuts the text so its estimated byte length (non-ASCII counted as 3) stays within 192.
    public static String checkDataLength(String msg) {
        // Example: 64 non-ASCII characters reach exactly 192 and stay whole, while a 65th brings
        // index to 195 and the text is cut to its first 64 characters. A char with code 0 also
        // counts as 3. The logged index is the count at the cut, or the full estimate when nothing
        // is cut.
        int index = 0;
        for (int j = 0; j < msg.length(); j++) {
            if (msg.charAt(j) >= 128 || msg.charAt(j) <= 0) {
                index += 3;
            } else {
                index++;
            }
            if (index > 192) {
                msg = msg.substring(0, j);
                break;
            }
        }
        LogUtil.d_no("index = " + index);
        return msg;
    }

    /**
     * Returns the user's lottery codes (topic 102) as stored strings, in query order; the list is
     * empty when none are stored.
     */
    public static List<String> getTBLottery(long uid) {
        List<TB_voice_push> push = DataSupport.where("uid=? and type=?", uid + "", "102").find(TB_voice_push.class);
        List<String> list = new ArrayList<>();
        for (int i = 0; i < push.size(); i++) {
            list.add(push.get(i).getMsg_num());
        }
        return list;
    }

    /**
     * Fixed to topic 105; returns the same codes as getTBStock(uid, 105).
     */
    public static List<String> getTBStock(long uid) {
        List<TB_voice_push> push;
        push = DataSupport.where("uid=? and type=?", uid + "", "105").find(TB_voice_push.class);
        List<String> list = new ArrayList<>();
        try {
            for (int i = 0; i < push.size(); i++) {
                list.add(push.get(i).getMsg_num());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Returns horoscope codes of topic 106 parsed as integers. A non-numeric msg_num ends the
     * loop, so only the codes before it are returned.
     */
    public static List<Integer> getTBStar(long uid) {
        List<TB_voice_push> push = DataSupport.where("uid=? and type=?", uid + "", "106").find(TB_voice_push.class);
        List<Integer> list = new ArrayList<>();
        Log.d("testasdad", "push.size: " + push.size());
        try {
            for (int i = 0; i < push.size(); i++) {
                list.add(Integer.parseInt(push.get(i).getMsg_num()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * True when TB_subscribe has at least one row with subscribe = 1 for this user and topic;
     * deleteSub sets that flag to 0 rather than deleting rows.
     */
    public static boolean isSubscribe(long uid, int topic) {
        List<TB_subscribe> subscribe = DataSupport.where("uid=? and topic=? and subscribe=1", uid + "", topic + "").find(TB_subscribe.class);
        if (subscribe.size() > 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Unlike getTBStar(uid), a non-numeric msg_num here throws NumberFormatException to the
     * caller.
     */
    public static List<Integer> getTBStar(long uid, int topic) {
        List<Integer> star = new ArrayList<>();
        List<TB_voice_push> push = DataSupport.where("uid=? and type=?", uid + "", topic + "").find(TB_voice_push.class);
        for (int i = 0; i < push.size(); i++) {
            star.add(Integer.parseInt(push.get(i).getMsg_num()));
        }
        return star;
    }

    /**
     * getVoiceTopic uses this for both stocks (105) and lotteries (102); codes come back exactly
     * as stored.
     */
    public static List<String> getTBStock(long uid, int topic) {
        List<String> stock = new ArrayList<>();
        List<TB_voice_push> push = DataSupport.where("uid=? and type=?", uid + "", topic + "").find(TB_voice_push.class);
        for (int i = 0; i < push.size(); i++) {
            stock.add(push.get(i).getMsg_num());
        }
        return stock;
    }

    /**
     * With isDelete true, every row of this user and topic is removed first, so the new code
     * becomes the only one. saveOrUpdate then updates a row matching uid, msg_num and type, or
     * inserts one, keeping one row per code.
     */
    public static void saveTBPush(long uid, int topic, String msg_type, boolean isDelete) {
        if (isDelete) {
            DataSupport.deleteAll(TB_voice_push.class, "uid=? and type=?", uid + "", topic + "");
        }
        TB_voice_push push = new TB_voice_push();
        push.setUid(uid);
        push.setMsg_num(msg_type);
        push.setAdd_(1);
        push.setType(topic);
        push.saveOrUpdate("uid=? and msg_num=? and type=?", uid + "", msg_type + "", topic + "");
    }

    /**
     * Removes one code of one topic. Other codes and the TB_subscribe flag stay, which is why
     * getVoiceTopic rereads the list to decide whether the user is still subscribed.
     */
    public static void deleteTBPush(long uid, int topic, String msg_type) {
        DataSupport.deleteAll(TB_voice_push.class, "uid=? and type=? and msg_num=?", uid + "", topic + "", msg_type + "");
    }

    /**
     * Marks every TB_subscribe row of this user and topic as unsubscribed but leaves the
     * TB_voice_push rows. isSubscribe then returns false, so the next subscribe in getVoiceTopic
     * clears those leftover rows.
     */
    public static void deleteSub(long uid, int topic) {
        ContentValues values = new ContentValues();
        values.put("subscribe", 0);
        DataSupport.updateAll(TB_subscribe.class, values, "uid=? and topic=?", uid + "", topic + "");
    }
}
