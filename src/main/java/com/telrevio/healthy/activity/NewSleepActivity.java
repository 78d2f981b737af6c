/*
 * Shows one night of sleep from band records: a stage bar, a clock-style arc, deep/light/awake
 * hours, a score and text verdicts, plus a free-text note and star rating kept for the current
 * day. onCreate measures the screen and calls initView, then initData, which walks the records
 * into totals and segments and draws them. initData ends by calling getSleepHistory, which copies
 * the last seven days of v3 records into the v2 table, queues an upload task and sends the night's
 * segments to the QQ sleep report on a worker thread. The note and rating are written to
 * UserConfig in onPause and read back by initData on the same day.
 */
package com.telrevio.healthy.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.FragmentActivity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.telrevio.healthy.R;
import com.telrevio.healthy.SQLiteTable.TB_v2_sleep_data;
import com.telrevio.healthy.SQLiteTable.TB_v3_sleep_data;
import com.telrevio.healthy.biz.V3SportDataBiz.V2_sleepData_biz;
import com.telrevio.healthy.moldel.DateUtil;
import com.telrevio.healthy.moldel.SleepStatusFlag;
import com.telrevio.healthy.moldel.UserConfig;
import com.telrevio.healthy.network.Caller;
import com.telrevio.healthy.task.v3_task.BackgroundThreadManager_upOrdown;
import com.telrevio.healthy.task.v3_task.UploadSleepDataTask;
import com.telrevio.healthy.util.LogUtil;
import com.telrevio.healthy.util.TimeUtil;
import com.telrevio.healthy.util.Util;
import com.telrevio.healthy.util.Utils;
import com.telrevio.healthy.view.RiseNumberTextView;
import com.telrevio.healthy.view.SleepBarView;
import com.telrevio.healthy.view.SleepCircleBar;
import com.lidroid.xutils.ViewUtils;
import com.nineoldandroids.animation.ObjectAnimator;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class NewSleepActivity extends FragmentActivity {
    private Context mContext;
    /**
     * Records returned by Utils.getSleepList for today, read in list order: the first record fixes
     * startMin and later records can move endMin.
     */
    private ArrayList<TB_v3_sleep_data> sleepList;
    /**
     * Ordered bar segments built in initData: flag 1 from type-3 records, flag 2 from type-4
     * records, flag 0 for the gap after a type-2 record. The bar view draws them and
     * getSleepHistory turns them into the report detail.
     */
    private ArrayList<SleepStatusFlag> sleepStatus = new ArrayList<>();
    private SleepBarView mSleepView;
    private int screenWidth;
    /**
     * Minute totals of the records' activity values, shown divided by 60 as hours. getSleepHistory
     * reuses deepSleepTotal and lightSleepTotal for each day it visits.
     */
    private int totalSleepTime = 0;
    private int deepSleepTotal = 0;
    private int lightSleepTotal = 0;
    private int noSleepTotal = 0;
    /**
     * Minute-of-day bounds of the night; getSleepHistory splits them as minute / 60 and minute %
     * 60.
     */
    private int startMin;
    private int endMin;
    private int startJudge = 0;
    /**
     * Largest date-and-minute key seen so far; endMin only moves when a record yields a larger
     * key.
     */
    private int endJudge = 0;
    private TextView deepSleepTime, lightSleepTime, noSleepTime, sleepScoreExplain, sleepComments;
    private V2_sleepData_biz v2_sleepData_biz;
    /**
     * Index of the latest type-2 record. -2 means i == endSize + 1 cannot match, since that would
     * need i to be -1, until a type-2 record appears.
     */
    private int endSize = -2;
    /**
     * End minute of the latest type-2 record, where the next awake gap begins.
     */
    private int soberTime = 0;
    /**
     * Pixel widths parallel to sleepStatus, so index i of both lists describes the same segment.
     */
    private ArrayList<Integer> barWidth = new ArrayList<>();
    private Boolean isStartTimeFound = false;
    private RatingBar sleepRb;
    private int PADDING;
    private Button button1, button2, button3, button4, button5;
    private EditText editText;
    /**
     * Mirrors the rating bar through its listener; onPause saves it when non-zero.
     */
    private float rating;
    private String sleepDate, sleepString;
    private RiseNumberTextView sleepScore;
    private SleepCircleBar sleepCircle;
    private int score;
    private Button sleepHistortBtn, titleBackBtn, sleepShareBtn;
    private LinearLayout sleepStateTable;
    /**
     * Expanded state of the stage table; each tap on sleepStateLl flips it.
     */
    private boolean isVisibleTable;
    private LinearLayout sleepInfluenceLl, sleepStateLl;
    private TextView sleepInfluenceTv;
    private boolean isVisibleText;
    private ImageView sleepInfluenceImg, sleepStateImg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewUtils.inject(this);
        setContentView(R.layout.new_sleep_activity);
        mContext = this;
        // 40 dp converted to pixels by Util.dip2px, taken off the screen width so the bar fits
        // inside the layout margins.
        PADDING = Util.dip2px(mContext, 40);
        // The layout resizes for the note field and the keyboard stays hidden until the user taps
        // it.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // For example, a 1080 px wide screen with PADDING of 120 px leaves 960 px, the width later
        // split among the bar segments.
        screenWidth = dm.widthPixels - PADDING;//获取屏幕分辨率宽度
        v2_sleepData_biz = new V2_sleepData_biz();
        // initView must run first, because initData attaches listeners to the buttons and writes
        // into the views that initView looks up.
        initView();
        initData();
    }


    /**
     * Restores today's note and rating, then folds the records into totals, segments and bounds.
     * It then drives the bar, circle, score and verdict texts, saves the totals and calls
     * getSleepHistory.
     */
    private void initData() {
        sleepDate = UserConfig.getInstance(mContext).getSleepDate();
        DateUtil newDate = new DateUtil();
        // The saved note and rating belong only to the day stamped in onPause, so they are
        // restored only when that stamp equals today's date.
        if (newDate.getYyyyMMddDate().equals(sleepDate)) {
            // Setting the text fires the TextWatcher added in initView, which refills sleepString
            // as well.
            if (UserConfig.getInstance(mContext).getSleepString() != null)
                editText.setText(UserConfig.getInstance(mContext).getSleepString());
            rating = UserConfig.getInstance(mContext).getRating();
            sleepRb.setRating(rating);
            LogUtil.i("sleepDate = " + sleepDate + "//sleepString = " + UserConfig.getInstance(mContext).getSleepString() + "//rating = " + rating);
        }
        button1.setOnClickListener(clickListener);
        button2.setOnClickListener(clickListener);
        button3.setOnClickListener(clickListener);
        button4.setOnClickListener(clickListener);
        button5.setOnClickListener(clickListener);
        sleepShareBtn.setOnClickListener(clickListener);


        sleepRb.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float newRating, boolean fromUser) {
                rating = newRating;
            }
        });
        DateUtil date = new DateUtil();
        sleepList = Utils.getSleepList(mContext, date);
        // With no records the labels read 0H, yet the code after this branch still runs with
        // startMin, endMin and every total at 0.
        if (sleepList.size() == 0) {
            deepSleepTime.setText(String.valueOf(0) + "H");
            lightSleepTime.setText(String.valueOf(0) + "H");
            noSleepTime.setText(String.valueOf(0) + "H");
        } else {
            sleepStatus.clear();
            for (int i = 0; i < sleepList.size(); i++) {
                LogUtil.i("newSleepList = " + sleepList.get(i).toString());
                int startTime = sleepList.get(i).getStart_time();
                int endTime = sleepList.get(i).getEnd_time();
                int sleepType = sleepList.get(i).getSleep_type();
                int activity = sleepList.get(i).getActivity();
                int year = sleepList.get(i).getYear();
                int month = sleepList.get(i).getMonth();
                int day = sleepList.get(i).getDay();


                // Type 3 adds a deep segment (flag 1) and type 4 a light one (flag 2). Both add
                // their activity to totalSleepTime, while other types add no segment of their own.
                if (sleepType == 3) {
                    sleepStatus.add(new SleepStatusFlag(activity, 1, startTime));

                    deepSleepTotal += activity;
                    totalSleepTime += activity;
                } else if (sleepType == 4) {
                    sleepStatus.add(new SleepStatusFlag(activity, 2, startTime));
                    lightSleepTotal += activity;
                    totalSleepTime += activity;
                }
                if (i == 0) {
                    startMin = startTime;
                    // The key grows with date and minute so records can be ordered across days;
                    // each unit of the date part is worth 1440 minutes.
                    startJudge = (year * 365 + month * 31 + day) * 1440 + startTime;
                }
                // The last record can set endMin from its own end time, but only if that beats
                // every key recorded so far.
                if (i == sleepList.size() - 1) {
                    if (endJudge < (year * 365 + month * 31 + day) * 1440 + endTime) {
                        endJudge = (year * 365 + month * 31 + day) * 1440 + endTime;
                        endMin = endTime;
                    }
                }
                // A type-2 record whose start is at or after its end crosses midnight, so its end
                // is keyed on the next day. For example, start 1380 and end 30 give day + 1, so it
                // outranks an end at 1400 on the same day.
                if (sleepType == 2) {
                    if (startTime >= endTime) {
                        if (endJudge < (year * 365 + month * 31 + day + 1) * 1440 + endTime) {
                            endJudge = (year * 365 + month * 31 + day + 1) * 1440 + endTime;
                            endMin = endTime;
                        }
                    } else {
                        if (endJudge < (year * 365 + month * 31 + day) * 1440 + endTime) {
                            endJudge = (year * 365 + month * 31 + day) * 1440 + endTime;
                            endMin = endTime;
                        }
                    }
                    // Remembered so that the next record (index endSize + 1) adds the awake gap
                    // that follows this one.
                    endSize = i;
                    soberTime = endTime;
                }
                //添加清醒时间
                if (i == endSize + 1) {
                    // The gap runs from soberTime to this record's start, wrapping past midnight.
                    // For example, soberTime 1430 and start 10 give 10 - 1430 + 1440 = 20 minutes,
                    // while soberTime 280 and start 300 give 20 directly.
                    if (startTime < soberTime) {
                        sleepStatus.add(new SleepStatusFlag(startTime - soberTime + 1440, 0, soberTime));
                        noSleepTotal += (startTime - soberTime + 1440);
                    } else {
                        sleepStatus.add(new SleepStatusFlag(startTime - soberTime, 0, soberTime));
                        noSleepTotal += (startTime - soberTime);
                    }
                }
            }
            LogUtil.i("///startMin =" + startMin + "endMin=" + endMin);
            LogUtil.i("totalSleepTime = " + totalSleepTime + "noSleepTotal = " + noSleepTotal);
            for (SleepStatusFlag sleep : sleepStatus) {
                // Each segment gets a share of screenWidth proportional to its minutes. For
                // example, 120 of 480 minutes on 960 px gives 240 px. Integer division truncates,
                // so the widths can add up to slightly less than screenWidth.
                barWidth.add(sleep.getTime() * screenWidth / (totalSleepTime + noSleepTotal));
                LogUtil.i("持续时间time = " + sleep.getTime());
                LogUtil.i("(sleep.getTime() * mSleepView.getWidth()) / ((totalSleepTime)) = " + (sleep.getTime() * screenWidth / (totalSleepTime + noSleepTotal)));
            }
            if (sleepStatus != null) {
                ArrayList<Integer> stepData = new ArrayList<>();
                ArrayList<String> nonbott = new ArrayList<>();
                // Only the first and last segments get a label (startMin and endMin as HH:mm); the
                // middle ones get a blank so the label list lines up with barWidth.
                for (int i = 0; i < sleepStatus.size(); i++) {
                    if (i == 0) {
                        nonbott.add(TimeUtil.getFormatedHM(startMin));
                    } else if (i == sleepStatus.size() - 1) {
                        nonbott.add(TimeUtil.getFormatedHM(endMin));
                    } else {
                        nonbott.add(" ");
                    }
                    // Both branches give height 20, so every bar is equally tall and getMaxValue
                    // returns 20 whenever there is a segment.
                    if (sleepStatus.get(i).isDeepFlag() == 1) {
                        stepData.add(20);
                    } else {
                        stepData.add(20);
                    }
                }
                mSleepView.setDataList(stepData, getMaxValue(stepData));
                LogUtil.i("getMaxValue(stepData) = " + getMaxValue(stepData));
                // Takes the labels, widths and segments together, so the three lists must keep the
                // same order and length.
                mSleepView.setButtonTextAndWidth(nonbott, barWidth, sleepStatus, startMin, endMin);
            }
            // Minutes shown as hours with two decimals; for example, 135 minutes shows 2.25H.
            deepSleepTime.setText(String.format("%.2fH", (float) deepSleepTotal / 60));
            lightSleepTime.setText(String.format("%.2fH", (float) lightSleepTotal / 60));
            noSleepTime.setText(String.format("%.2fH", (float) noSleepTotal / 60));
        }
        float sunstart, moonend;
        int duration;
        // When startMin > endMin the night crosses midnight. For example, start 1380 and end 420
        // give duration 420 - 1380 + 1440 = 480 and sunstart 1380 - 180 - 1440 = -240.
        if (startMin <= endMin) {
            duration = endMin - startMin;
            sunstart = startMin - 180;
        } else {
            duration = endMin - startMin + 1440;
            sunstart = startMin - 180 - 1440;
        }
        moonend = (endMin - 180);
        // Positions are minutes shifted back by 180 and divided by 720. In the example, moon start
        // is -240 / 720 ≈ -0.333 and the end is 240 / 720 ≈ 0.333.
        if (sunstart != 0) {
            sleepCircle.setMoonStart((sunstart / 720));
        } else {
            sleepCircle.setMoonStart(0.0);
        }
        LogUtil.i("sunstart = " + sunstart);
        LogUtil.i("moonStart = " + sunstart / 720);
        if (moonend != 0) {
            sleepCircle.setX(moonend / 720);
            LogUtil.i("yueliang = " + moonend);
            LogUtil.i("月亮 = " + (moonend / 720));
        } else {
            sleepCircle.setX(0);
        }

        // Half the duration in minutes, so 480 minutes of sleep gives 240.
        sleepCircle.setSweepAngle(duration / 2);
        // The circle receives endMin as its start time and startMin as its end time.
        sleepCircle.setStartTime(endMin);
        sleepCircle.setEndTime(startMin);
        sleepCircle.startCustomAnimation();
        // The animated number counts up to the score over 2000 ms; the same score is computed
        // again below to pick the verdict texts.
        sleepScore.withNumber(Utils.getSleepScore(totalSleepTime, deepSleepTotal));
        sleepScore.setDuration(2000);
        sleepScore.start();

        score = Utils.getSleepScore(totalSleepTime, deepSleepTotal);
        // Score bands: exactly 100, 85–99, 70–84; any other value, including anything under 70,
        // gets the weakest pair of texts.
        if (score == 100)
        {
            sleepInfluenceTv.setText(mContext.getResources().getString(R.string.sleep_very_good));
            sleepComments.setText(mContext.getResources().getString(R.string.sleep_score_100));
        }
        else if (score >= 85 && score <= 99)
        {
            sleepInfluenceTv.setText(mContext.getResources().getString(R.string.sleep_good));
            sleepComments.setText(mContext.getResources().getString(R.string.sleep_score_99));
        }
        else if (score < 85 && score >= 70)
        {
            sleepInfluenceTv.setText(mContext.getResources().getString(R.string.sleep_general));
            sleepComments.setText(mContext.getResources().getString(R.string.sleep_score_84));
        }
        else
        {
            sleepInfluenceTv.setText(mContext.getResources().getString(R.string.sleep_weak));
            sleepComments.setText(mContext.getResources().getString(R.string.sleep_score_69));
        }
        // Hour bands: 10 or more; above 8 and below 10; above 7 up to 8; above 5 up to 7; anything
        // else, 5 or less included. For example, 7.5 hours picks sleep_time_8.
        float totalSleep = (float) totalSleepTime / 60;
        if (totalSleep >= 10) {
            sleepScoreExplain.setText(mContext.getResources().getString(R.string.sleep_time_24, String.format("%.2f", totalSleep)));

        } else if (totalSleep > 8 && totalSleep < 10) {
            sleepScoreExplain.setText(mContext.getResources().getString(R.string.sleep_time_10, String.format("%.2f", totalSleep)));

        } else if (totalSleep > 7 && totalSleep <= 8) {
            sleepScoreExplain.setText(mContext.getResources().getString(R.string.sleep_time_8, String.format("%.2f", totalSleep)));

        } else if (totalSleep > 5 && totalSleep <= 7) {
            sleepScoreExplain.setText(mContext.getResources().getString(R.string.sleep_time_7, String.format("%.2f", totalSleep)));

        } else {
            sleepScoreExplain.setText(mContext.getResources().getString(R.string.sleep_time_5, String.format("%.2f", totalSleep)));

        }

        // Saved before getSleepHistory runs, because that method overwrites deepSleepTotal and
        // lightSleepTotal for each day it visits.
        UserConfig.getInstance(mContext).setDeepSleepTime(deepSleepTotal);
        UserConfig.getInstance(mContext).setTotalSleepTime(totalSleepTime);
        UserConfig.getInstance(mContext).save(mContext);

        getSleepHistory();
    }

    /**
     * For each of the last seven days it sums deep and light minutes from the v3 records and
     * updates or inserts that day's v2 row, then queues the upload task. It then builds the night
     * report from sleepStatus and the bounds and sends it through accessQQ.
     */
    private void getSleepHistory() {
        //从v3表把数据分别存到v2表中
        for (int k = 6; k >= 0; k--) {
            // k runs 6 down to 0, so the days visited run from six days ago to today. When the
            // loop ends, the deep and light fields hold today's sums, which the report below
            // reads.
            DateUtil date = new DateUtil(new Date());
            date.addDay(-k);
            ArrayList<TB_v3_sleep_data> list = Utils.getSleepList(mContext, date);
            if (list.size() != 0) {
                deepSleepTotal = 0;
                lightSleepTotal = 0;
                for (TB_v3_sleep_data entity : list) {
                    if (entity.getSleep_type() == 3) {
                        deepSleepTotal += entity.getActivity();
                    } else if (entity.getSleep_type() == 4) {
                        lightSleepTotal += entity.getActivity();
                    }
                }
            } else {
                deepSleepTotal = 0;
                lightSleepTotal = 0;
            }
            LogUtil.i("测试v3--->v2的数据" + deepSleepTotal + "==" + lightSleepTotal + "时间：" + date.getMMdd_HHmmDate() + "睡眠的总时间" +
                    v2_sleepData_biz.query_TotalSleep(UserConfig.getInstance(mContext).getUserName(), "" + date.getYear(), "" + date.getMonth(), "" + date.getDay()) + "数据存在否" + v2_sleepData_biz.query_CONVERTED(UserConfig.getInstance(mContext).getUserName(), "" + date.getYear(), "" + date.getMonth(), "" + date.getDay()));

            // Days missing either deep or light minutes leave the v2 table untouched.
            if (lightSleepTotal > 0 && deepSleepTotal > 0) {
                // An existing row flagged as converted is rewritten only when its stored total is
                // below the new deep + light sum, so a day's total is never lowered here.
                if (v2_sleepData_biz.query_CONVERTED(UserConfig.getInstance(mContext).getUserName(), "" + date.getYear(), "" + date.getMonth(), "" + date.getDay()) > 0 && v2_sleepData_biz.query_TotalSleep(UserConfig.getInstance(mContext).getUserName(), "" + date.getYear(), "" + date.getMonth(), "" + date.getDay()) < deepSleepTotal + lightSleepTotal) {

                    TB_v2_sleep_data entity = new TB_v2_sleep_data();
                    entity.setEmail(UserConfig.getInstance(mContext).getUserName());
                    entity.setYear(date.getYear());
                    entity.setMonth(date.getMonth());
                    entity.setDay(date.getDay());
                    // The field is marked via setToDefault alongside the explicit 0, so the
                    // rewritten row reads as not yet uploaded.
                    entity.setToDefault("_uploaded");
                    entity.set_uploaded(0);
                    entity.setDeepSleepTime(deepSleepTotal);
                    entity.setLightSleepTime(lightSleepTotal);
                    String date4 = date.getSyyyyMMddDate();
                    entity.setTime(date4 + "0000");
                    entity.setToDefault("_converted");
                    entity.set_converted(1);
                    v2_sleepData_biz.upSleepData(UserConfig.getInstance(mContext).getUserName(), entity, "" + entity.getYear(), "" + entity.getMonth(), "" + entity.getDay());
                    LogUtil.i("执行更新v2表的睡眠数据");
                } else {
                    // A new row is inserted only when none exists for that user and day, so days
                    // whose row is not converted, or whose total already matches, are left alone.
                    if (v2_sleepData_biz.query_exist(UserConfig.getInstance(mContext).getUserName(), "" + date.getYear(), "" + date.getMonth(), "" + date.getDay()) <= 0) {
                        TB_v2_sleep_data entity = new TB_v2_sleep_data();
                        entity.setEmail(UserConfig.getInstance(mContext).getUserName());
                        entity.setYear(date.getYear());
                        entity.setMonth(date.getMonth());
                        entity.setDay(date.getDay());
                        entity.set_uploaded(0);
                        entity.setToDefault("_uploaded");
                        entity.setDeepSleepTime(deepSleepTotal);
                        entity.setLightSleepTime(lightSleepTotal);
                        String date4 = date.getSyyyyMMddDate();
                        entity.setTime(date4 + "0000");
                        entity.setToDefault("_converted");
                        entity.set_converted(0);
                        entity.save();
                    }
                }
            }

        }
        //扔到任务里
        UploadSleepDataTask task = new UploadSleepDataTask(mContext);
        // Handed to the background manager, so the upload runs apart from this screen.
        BackgroundThreadManager_upOrdown.getInstance().addTask(task);


        /**
         * QQ同步睡眠数据
         */

        Calendar calendar = Calendar.getInstance();
        Calendar cal = Calendar.getInstance();
        DateUtil date = new DateUtil(new Date());
        // Start of the night as today at startMin; Calendar months count from 0, hence the -1 on
        // DateUtil's month.
        cal.set(date.getYear(), date.getMonth() - 1, date.getDay(), startMin / 60, startMin % 60);
        // A night that crosses midnight began the day before, so the start moves back one day.
        if (startMin > endMin) cal.add(Calendar.DAY_OF_MONTH, -1);
        long calstr = cal.getTimeInMillis();

        Calendar str = Calendar.getInstance();
        // Today's midnight; each segment's minute is added to it to get that segment's timestamp.
        str.set(date.getYear(), date.getMonth() - 1, date.getDay(), 0, 0);

        long sleepStr = str.getTimeInMillis();
        int value;

        HashMap<String, Object> qqSleepMap = new HashMap<>();
        StringBuilder sb = new StringBuilder();
        // Builds "[seconds,level]," per segment, with level 3 for deep, 2 for light and 1 for
        // awake. An empty sleepStatus leaves the detail as an empty string.
        for (int i = 0; i < sleepStatus.size(); i++) {
            SleepStatusFlag sleepflag = sleepStatus.get(i);
            if (sleepflag.isDeepFlag() == 1) {
                value = 3;
            } else if (sleepflag.isDeepFlag() == 2) {
                value = 2;
            } else {
                value = 1;
            }
            LogUtil.i("startsleep" + sleepflag.getStartTime() + "sleep" + sleepflag.getTime());
            // Segments that start on the evening side of a midnight crossing are placed on the
            // previous day. For example, with startMin 1380, a segment at 1400 becomes -40
            // minutes, 40 minutes before today's midnight.
            sb.append("[" + (sleepStr + (startMin > endMin && sleepflag.getStartTime() >= startMin ? sleepflag.getStartTime() - 1440 : sleepflag.getStartTime()) * 60 * 1000) / 1000 + "," + value + "],");

            if (i == sleepStatus.size() - 1) {
                // Drops the trailing comma after the last entry, so the detail ends with "]".
                sb.deleteCharAt(sb.length() - 1);
            }
        }
        // Account token and id come from UserConfig; the remaining keys and the figures below make
        // up the request parameters.
        qqSleepMap.put("access_token", UserConfig.getInstance(mContext).getQqToken());
        qqSleepMap.put("oauth_consumer_key", "YOUR_QQ_APP_ID");
        qqSleepMap.put("openid", UserConfig.getInstance(mContext).getQqOpenId());
        qqSleepMap.put("pf", "qzone");

        Calendar calend = Calendar.getInstance();
        // The end of the night is always placed on today at endMin, while the start can be a day
        // earlier.
        calend.set(date.getYear(), date.getMonth() - 1, date.getDay(), endMin / 60, endMin % 60);
        long endstr = calend.getTimeInMillis() / 1000;
        // Both bounds are sent in whole seconds, like the detail timestamps.
        long startstr = calstr / 1000;
        LogUtil.i("sb=" + sb.toString());
        LogUtil.i("startstr=" + startstr + "endstr=" + endstr);
        qqSleepMap.put("start_time", startstr);
        qqSleepMap.put("end_time", endstr);
        qqSleepMap.put("total_time", totalSleepTime);
        qqSleepMap.put("deep_sleep", deepSleepTotal);
        qqSleepMap.put("light_sleep", lightSleepTotal);
        qqSleepMap.put("awake_time", noSleepTotal);
        qqSleepMap.put("detail", sb.toString());
        accessQQ(qqSleepMap);
    }

    /**
     * Sends the report on a new thread so the network call stays off the main thread. The response
     * is only logged and any exception is printed, so a failed report has no effect on the screen.
     */
    private void accessQQ(final HashMap<String, Object> map) {
        new Thread() {
            @Override
            public void run() {
                super.run();
                String serverUrl = "https://openmobile.qq.com/v3/health/report_sleep";
                try {

                    String responseText = Caller.sendGetRequestQQsleep(serverUrl, map, "utf-8");
                    LogUtil.i("APP", "QQsleep返回的信息" + responseText);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }

    /**
     * Looks up the views and wires the toggles, navigation and note tracking; the preset buttons
     * are looked up here but get their listener in initData.
     */
    private void initView() {
        sleepRb = (RatingBar) findViewById(R.id.sleep_ratingbar);
        sleepScoreExplain = (TextView) findViewById(R.id.sleep_score_explain);
        sleepComments = (TextView) findViewById(R.id.sleep_comments);
        sleepScore = (RiseNumberTextView) findViewById(R.id.sleep_score);
        deepSleepTime = (TextView) findViewById(R.id.deep_sleep_time);
        lightSleepTime = (TextView) findViewById(R.id.light_sleep_time);
        noSleepTime = (TextView) findViewById(R.id.no_sleep_time);
        mSleepView = (SleepBarView) findViewById(R.id.sleep_bar_step);
        sleepHistortBtn = (Button) findViewById(R.id.sleep_button_right);
        titleBackBtn = (Button) findViewById(R.id.sleep_button_back);
        sleepStateTable = (LinearLayout) findViewById(R.id.sleep_state_table);
        sleepCircle = (SleepCircleBar) findViewById(R.id.sleep_circle);
        sleepInfluenceImg = (ImageView) findViewById(R.id.sleep_influence_img);
        sleepStateImg = (ImageView) findViewById(R.id.sleep_state_img);
        sleepStateLl = (LinearLayout) findViewById(R.id.sleep_state_ll);
        sleepStateLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap flips the table between gone and visible and turns the arrow between 0
                // and 90 degrees over 100 ms, so the arrow shows the state.
                if (isVisibleTable) {
                    isVisibleTable = false;
                    sleepStateTable.setVisibility(View.GONE);
                    ObjectAnimator.ofFloat(sleepStateImg, "rotation", 90, 0).setDuration(100).start();

                } else {
                    isVisibleTable = true;
                    sleepStateTable.setVisibility(View.VISIBLE);
                    ObjectAnimator.ofFloat(sleepStateImg, "rotation", 0, 90).setDuration(100).start();
                }


            }
        });
        sleepInfluenceTv = (TextView) findViewById(R.id.sleep_influence_tv);
        sleepInfluenceLl = (LinearLayout) findViewById(R.id.sleep_influence_ll);
        sleepInfluenceLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same toggle pattern for the verdict text and its arrow, tracked by
                // isVisibleText.
                if (isVisibleText) {
                    isVisibleText = false;
                    sleepInfluenceTv.setVisibility(View.GONE);
                    ObjectAnimator.ofFloat(sleepInfluenceImg, "rotation", 90, 0).setDuration(100).start();

                } else {
                    isVisibleText = true;
                    sleepInfluenceTv.setVisibility(View.VISIBLE);
                    ObjectAnimator.ofFloat(sleepInfluenceImg, "rotation", 0, 90).setDuration(100).start();
                }


            }
        });
        titleBackBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        sleepHistortBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the history screen on top of this one without closing it.
                Intent intent = new Intent(mContext, NewSleepHistoryActivity.class);
                startActivity(intent);
            }
        });
        button1 = (Button) findViewById(R.id.button1);
        button2 = (Button) findViewById(R.id.button2);
        button3 = (Button) findViewById(R.id.button3);
        button4 = (Button) findViewById(R.id.button4);
        button5 = (Button) findViewById(R.id.button5);
        sleepShareBtn = (Button) findViewById(R.id.sleep_button_middle);
        editText = (EditText) findViewById(R.id.write_et);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence text, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
                // Keeps sleepString in step with every edit, including text set by the preset
                // buttons or restored by initData; onPause saves this value.
                sleepString = editText.getText().toString();
            }

            @Override
            public void afterTextChanged(Editable editable) {


            }
        });
    }

    /**
     * Created when the activity is constructed, before onCreate, so it already exists when
     * initData attaches it.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.button1:
                    // Each preset button replaces the note with its own label text.
                    editText.setText(button1.getText().toString());
                    break;
                case R.id.button2:
                    editText.setText(button2.getText().toString());
                    break;
                case R.id.button3:
                    editText.setText(button3.getText().toString());
                    break;
                case R.id.button4:
                    editText.setText(button4.getText().toString());
                    break;
                case R.id.button5:
                    editText.setText(button5.getText().toString());
                    break;
                case R.id.sleep_button_middle:
                    // The share screen receives the night bounds in minutes, the score and both
                    // verdicts as shown on screen, and the note.
                    Intent intent = new Intent(mContext, ShareActivity.class);
                    intent.putExtra("start", startMin);
                    intent.putExtra("end", endMin);
                    intent.putExtra("score", sleepScore.getText().toString());
                    intent.putExtra("sleepComments", sleepComments.getText().toString());
                    intent.putExtra("sleepScoreExplain", sleepScoreExplain.getText().toString());
                    intent.putExtra("text", editText.getText().toString());
                    startActivity(intent);
                    break;

            }
            // Moves the cursor to the end of whatever text the note now holds.
            if (editText.getText().length() != 0)
                editText.setSelection(editText.getText().length());
        }
    };

    /**
     * Returns 0 for a null or empty list, otherwise the largest element, found in one pass.
     */
    public int getMaxValue(List<Integer> ls) {
        int max;
        int min;
        if (ls == null || ls.size() == 0) {
            return 0;
        }
        min = max = ls.get(0);
        for (int i = 0; i < ls.size(); i++) {
            if (min > ls.get(i)) {
                min = ls.get(i);
            }
            if (max < ls.get(i)) {
                max = ls.get(i);
            }
        }
        return max;
    }

    /**
     * Saves the note, today's date and the rating when the note has text or the rating is
     * non-zero, so initData can restore them later the same day.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (!TextUtils.isEmpty(editText.getText().toString()) || rating != 0) {
            UserConfig.getInstance(mContext).setSleepString(sleepString);
            DateUtil date = new DateUtil();
            // The stamp is always the current day, which is why initData compares it with today's
            // date.
            sleepDate = date.getYyyyMMddDate();
            UserConfig.getInstance(mContext).setSleepDate(sleepDate);
            UserConfig.getInstance(mContext).setRating(rating);
            UserConfig.getInstance(mContext).save(mContext);
            LogUtil.i("sleepDate = " + sleepDate + "//sleepString = " + sleepString + "//rating = " + rating);
        }
    }

    /**
     * Adds nothing beyond the superclass teardown.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
