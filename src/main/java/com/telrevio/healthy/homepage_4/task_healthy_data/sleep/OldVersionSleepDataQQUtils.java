/*
 * Turns a list of per-segment sleep records into totals, a start and end minute of day, and a
 * timeline of deep, light and awake spans. It also reports a stored day's sleep summary and
 * today's step count to QQ's health endpoints. getSleepDetial only computes: it walks the list in
 * the order given and returns a map keyed by names such as totalSleepTime and sleepStatus. The two
 * upload methods read stored data on the caller's thread and build a form with the QQ token,
 * openid and metric fields. They then send it on the shared executor so the caller is not blocked.
 * uploadStepQQ keeps a preference entry between calls so that it does not resend an unchanged
 * count.
 */
package com.telrevio.healthy.homepage_4.task_healthy_data.sleep;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.telrevio.healthy.SQLiteTable.TB_v3_sleep_data;
import com.telrevio.healthy.SQLiteTable.react_native_tb.Rn_sleep_data_final;
import com.telrevio.healthy.SQLiteTable.react_native_tb.rn_Walking_data;
import com.telrevio.healthy.gps_4.utils.ExecutorUtils;
import com.telrevio.healthy.homepage_4.dokhttp.DOkHttp;
import com.telrevio.healthy.homepage_4.entity.SleepDataDetail;
import com.telrevio.healthy.homepage_4.entity.StepBean;
import com.telrevio.healthy.homepage_4.utils.BaseUtils;
import com.telrevio.healthy.homepage_4.utils.TB_Home_Data_Utils;
import com.telrevio.healthy.moldel.DateUtil;
import com.telrevio.healthy.moldel.SleepStatusFlag;
import com.telrevio.healthy.moldel.UserConfig;
import com.telrevio.healthy.network.Caller;
import com.telrevio.healthy.util.LogUtil;
import com.telrevio.healthy.util.PrefUtil;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OldVersionSleepDataQQUtils {
    /**
     * Preference key holding the step count last passed to the QQ step upload. Today's count is
     * compared against it to avoid resending.
     */
    private static String QQ_Step = "qq_step";


    /**
     * Results depend on the caller's ordering of the list. Type 3 counts as deep sleep (flag 1)
     * and type 4 as light sleep (flag 2). Type 2 records decide where sleep ends and set where the
     * awake gap before the following record begins. startMin and endMin are minutes of the day,
     * not timestamps.
     */
    public static Map<String, Object> getSleepDetial(List<TB_v3_sleep_data> sleepList) {
        ArrayList<SleepStatusFlag> sleepStatus = new ArrayList<>();
        Map<String, Object> map = new HashMap<>();
        int deepSleepTotal = 0, totalSleepTime = 0, lightSleepTotal = 0, noSleepTotal = 0, startMin = 0, startJudge = 0,
                endJudge = 0, endMin = 0, soberTime = 0;
        Boolean isStartTimeFound = false;
        // Starts at -2 so the awake check below, which fires at index endSize + 1, cannot match
        // any index until a type 2 record has been seen.
        int endSize = -2;
        for (int i = 0; i < sleepList.size(); i++) {
            int startTime = sleepList.get(i).getStart_time();
            int endTime = sleepList.get(i).getEnd_time();
            int sleepType = sleepList.get(i).getSleep_type();
            int activity = sleepList.get(i).getActivity();
            int year = sleepList.get(i).getYear();
            int month = sleepList.get(i).getMonth();
            int day = sleepList.get(i).getDay();
            /**获取浅睡深睡数据*/
            if (sleepType == 3) {
                //深睡
                sleepStatus.add(new SleepStatusFlag(activity, 1, startTime));
                deepSleepTotal += activity;
                totalSleepTime += activity;
            } else if (sleepType == 4) {
                //浅睡
                sleepStatus.add(new SleepStatusFlag(activity, 2, startTime));
                lightSleepTotal += activity;
                totalSleepTime += activity;
            }
            /**确定开始时间点*/
            if (i == 0) {
                startMin = startTime;
                // The (year*365 + month*31 + day)*1440 + minute value is only compared within this
                // method to order points in time and is never returned.
                startJudge = ((year * 365 + month * 31 + day) * 1440 + startTime);
            }
            /**确定结束时间点*/
            if (i == sleepList.size() - 1) {
                // Only the last record can push the end later here. Earlier records affect the end
                // only through the type 2 branch.
                if (endJudge < ((year * 365 + month * 31 + day) * 1440 + endTime)) {
                    endJudge = ((year * 365 + month * 31 + day) * 1440 + endTime);
                    endMin = endTime;
                }
            }
            /**确定开始时间点*/
            if (sleepType == 2) {
                // Only the first type 2 record may move the start, and only to a point later than
                // the first record's start.
                if (isStartTimeFound == false) {
                    if (startJudge < ((year * 365 + month * 31 + day) * 1440 + startTime)) {
                        startJudge = ((year * 365 + month * 31 + day) * 1440 + startTime);
                        startMin = startTime;
                    }
                    isStartTimeFound = true;
                }
                // An end minute not after the start minute means the segment crosses midnight, for
                // example start 1420 and end 30, so the end key uses the next day.
                if (startTime >= endTime) {
                    if (endJudge < ((year * 365 + month * 31 + day + 1) * 1440 + endTime)) {
                        endJudge = ((year * 365 + month * 31 + day + 1) * 1440 + endTime);
                        endMin = endTime;
                    }
                } else {
                    if (endJudge < ((year * 365 + month * 31 + day) * 1440 + endTime)) {
                        endJudge = ((year * 365 + month * 31 + day) * 1440 + endTime);
                        endMin = endTime;
                    }
                }
                endSize = i;
                soberTime = endTime;
            }

            // The record right after the latest type 2 record closes an awake span from soberTime
            // to its own start. If its start is earlier in the day, the span wraps past midnight:
            // soberTime 1430 and start 10 give 1440 + 10 - 1430 = 20 minutes.
            if ((i == (endSize + 1))) {
                if (startTime < soberTime) {
                    /**补完结束时间点清醒时间*/
                    sleepStatus.add(new SleepStatusFlag(1440 + startTime - soberTime, 0, soberTime));
                    noSleepTotal += (1440 + startTime - soberTime);
                } else {
                    /**补完结束时间点清醒时间*/
                    sleepStatus.add(new SleepStatusFlag(startTime - soberTime, 0, soberTime));
                    noSleepTotal += (startTime - soberTime);
                }
            }
        }
        map.put("totalSleepTime", totalSleepTime);
        map.put("deepSleepTime", deepSleepTotal);
        map.put("lightSleepTime", lightSleepTotal);
        map.put("noSleepTime", noSleepTotal);
        map.put("startMin", startMin);
        map.put("endMin", endMin);
        map.put("sleepStatus", sleepStatus);
        return map;
    }
    
    
    /**
     * 上传指定日期的睡眠数据给qq
     */
    public static void responseSleepTime(final Context context, DateUtil dateUtil) {
        // Nothing is sent when no stored summary exists for the date or its segment list is empty.
        final Rn_sleep_data_final sleepDataByDate = TB_Home_Data_Utils.getSleepDataByDate(context, dateUtil);
        if (sleepDataByDate != null) {
            String sleep_segment = sleepDataByDate.getSleep_segment();
            List<SleepDataDetail> lists = DOkHttp.getInstance().getGson().fromJson(sleep_segment,
                    new TypeToken<List<SleepDataDetail>>() {
                    }.getType());
            if (lists.size() == 0) {
                return;
            }

            // Both ends are parsed as yyyy-MM-dd HH:mm:ss and converted to epoch seconds, the same
            // unit the detail timestamps below use.
            final int start_time = (int) (DateUtil.String2Date("yyyy-MM-dd HH:mm:ss", sleepDataByDate.getStart_time()).getTime() / 1000);
            int end_time = (int) (DateUtil.String2Date("yyyy-MM-dd HH:mm:ss", sleepDataByDate.getEnd_time()).getTime() / 1000);
            // The total is deep plus light sleep only; awake time is reported separately.
            int total_time = sleepDataByDate.getDeep_sleep_time() + sleepDataByDate.getLight_sleep_time();
            int light_time = sleepDataByDate.getLight_sleep_time();
            int deep_sleep_time = sleepDataByDate.getDeep_sleep_time();
            int awake_time = sleepDataByDate.getWeak_sleep_time();
            StringBuilder sb = new StringBuilder();
            int n = 0;
            for (SleepDataDetail sleep : lists) {
                // st is treated as minutes after the sleep start: st 90 with start_time 1000000
                // gives 1000000 + 5400 = 1005400.
                int time = (sleep.st * 60 + start_time);
                // Stored type 3 stays 3, type 4 becomes 2, and every other type is reported as 1.
                int type = 1;
                if (sleep.type == 3) {
                    type = 3;
                } else if (sleep.type == 4) {
                    type = 2;
                }
                // The final pair gets no comma, so the detail string reads [t,type],[t,type] with
                // no trailing separator.
                if (n == lists.size() - 1) {
                    sb.append("[" + time + "," + type + "]");
                } else {
                    sb.append("[" + time + "," + type + "],");
                }
                n++;
            }
            KLog.e("今天上传睡眠 QQ start end total " + start_time + "  " + end_time + "  " + total_time + "  ");
            KLog.e("今天上传睡眠 QQ " + sb);

            final HashMap<String, Object> qqSleepMap = new HashMap<>();
            qqSleepMap.put("access_token", UserConfig.getInstance(context).getQqToken());
            qqSleepMap.put("oauth_consumer_key", "YOUR_QQ_APP_ID");
            qqSleepMap.put("openid", UserConfig.getInstance(context).getQqOpenId());
            qqSleepMap.put("pf", "qzone");
            qqSleepMap.put("start_time", start_time);
            qqSleepMap.put("end_time", end_time);
            qqSleepMap.put("total_time", total_time);
            qqSleepMap.put("deep_sleep", deep_sleep_time);
            qqSleepMap.put("light_sleep", light_time);
            qqSleepMap.put("awake_time", awake_time);
            qqSleepMap.put("detail", sb.toString());
            // The request runs on the shared executor. Failures are only printed and are not
            // retried.
            ExecutorUtils.getExecutorService().execute(new Runnable() {
                @Override
                public void run() {
                    String serverUrl = "https://openmobile.qq.com/v3/health/report_sleep";
                    try {
                        String responseText = Caller.sendGetRequestQQsleep(serverUrl, qqSleepMap, "utf-8");
                        KLog.e("APP", "QQsleep返回的信息" + "" + responseText);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

        }


    }
    /**
     * 上传步数给qq
     *
     */

    public static void uploadStepQQ(final Context context) {

        KLog.e("uploadStepQQ 1");

        // Uses today's record for the current user id. A null record ends the method without
        // sending anything.
        long current_uid = UserConfig.getInstance().getNewUID();
        StepBean maxStep = BaseUtils.getStepByDate_User(current_uid, context, new DateUtil());
        final rn_Walking_data tb_step = maxStep.tb_step;
        KLog.e("uploadStepQQ 2 " + tb_step);
        if (tb_step != null) {
            int lastQQStep = PrefUtil.getInt(context, QQ_Step);
            KLog.e("uploadStepQQ 3 " + tb_step + "  " + lastQQStep);
            // The upload is skipped when today's count equals the last saved count, so repeated
            // calls with no new steps send nothing.
            if (lastQQStep != tb_step.getStep()) {
                KLog.e("uploadStepQQ 4");
                 HashMap<String, Object> qqmap = new HashMap<>();
                qqmap.put("access_token", UserConfig.getInstance(context).getQqToken());
                qqmap.put("oauth_consumer_key", "YOUR_QQ_APP_ID");
                qqmap.put("openid", UserConfig.getInstance(context).getQqOpenId());
                qqmap.put("pf", "qzone");
                qqmap.put("time", System.currentTimeMillis() / 1000);
                qqmap.put("distance", tb_step.getDistance() * 1000);
                qqmap.put("steps", tb_step.getStep());
                qqmap.put("calories", tb_step.getCalorie());
                // Integer division happens first: 2500 steps give 2500 / 1000 = 2, then 2 * 60 =
                // 120, so any count under 1000 sends zero.
                qqmap.put("duration", tb_step.getStep() / 1000 * 60);
                LogUtil.i("APP", "" + UserConfig.getInstance(context).getDailydistance());
                // A final reference so the anonymous Runnable can capture the map.
                final HashMap<String, Object> finalQqmap = qqmap;
                ExecutorUtils.getExecutorService().execute(new Runnable() {
                    @Override
                    public void run() {
                        String serverUrl = "https://openmobile.qq.com/v3/health/report_steps";
                        try {
                          String responseText = Caller.doPost_KeyValue(serverUrl, finalQqmap);
                            KLog.e("APP", "QQ返回的信息" + "" + responseText);
                            // The count is saved only after the post returns without throwing.
                            // After a failed upload the old value remains, and the next call tries
                            // again.
                            PrefUtil.save(context, QQ_Step, tb_step.getStep());
                        } catch (Exception e) {
                            e.printStackTrace();
                            KLog.e("QQ步数异常原因 " + e.getMessage());
                        }
                    }
                });

            }

        }

    }


}
