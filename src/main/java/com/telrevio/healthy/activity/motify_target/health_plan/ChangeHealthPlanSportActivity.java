/*
 * Screen that lists sports with the minutes each needs to burn a calorie target, and saves the
 * tapped sport as the user's choice for one weekday. onCreate reads the target and weekday from
 * the intent, then initData fills the list from the built-in sport table and wires up the click
 * handler. A click writes the sport name and per-minute rate into that weekday's record, posts a
 * refresh event and closes the screen. getConsumeKcalTimeBySport runs the same minutes calculation
 * by sport name, without the screen.
 */
package com.telrevio.healthy.activity.motify_target.health_plan;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telrevio.healthy.R;
import com.telrevio.healthy.SQLiteTable.health.TB_Health_data_Record;
import com.telrevio.healthy.activity.motify_target.NewHealthDBUtils;
import com.telrevio.healthy.activity.motify_target.eventbus.HealthPlanFragmentRefresh;
import com.telrevio.healthy.homepage_4.ToastUtil;
import com.telrevio.healthy.homepage_4.adapter.MyBaseAdapter;
import com.telrevio.healthy.homepage_4.adapter.MyViewHolder;
import com.telrevio.healthy.homepage_4.base.DBaseActivity;
import com.telrevio.healthy.moldel.UserConfig;

import de.greenrobot.event.EventBus;

import java.util.Arrays;
import java.util.List;

public class ChangeHealthPlanSportActivity extends DBaseActivity {

    /**
     * Intent extra key for the int calorie target; a missing extra reads as 0.
     */
    public static final String KCAL = "kcal";
    // sport name : kcal burned per minute
    private static final String TYPES = "足球:8,篮球:6.5,羽毛球:5,乒乓球:4,保龄球:3.1,游泳:5.9,排球:3.1,网球:7.3,毽球:5,登山:7.8,跑步:8.3,骑自行车:7.5,平板撑:3.5,攀岩:10.9,滑冰:6.9,滑雪:6.9,健身操:4.7,广场舞:5,健身房:5.5,跳绳:11.9,瑜伽:2.3,高尔夫:4.5,冲浪:3.1,俯卧撑:3.5,仰卧起坐:3.5,引体向上:3.5,";
    @BindView(R.id.lv_datas)
    ListView lvDatas;
    @BindView(R.id.tv_need_sport)
    TextView tvNeedSport;
    /**
     * Format string filled with needKcal in initData.
     */
    private String health_need_sport_min;
    private int needKcal;
    /**
     * Intent extra key for the weekday, which is passed as a String and parsed in onCreate.
     */
    public static String Index = "index";
    private int index;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_health_plan_sport);
        ButterKnife.bind(this);
        setTitleText(getString(R.string.change_health_sport));
        setLeftBackTo();
        try {
            needKcal = getIntent().getIntExtra(KCAL, 0);
            // Negative targets are clamped to 0, so the minute column never shows negative times.
            if (needKcal<0){
                needKcal = 0;
            }
            // A missing or non-numeric index makes parseInt throw NumberFormatException, which
            // shows a toast and finishes; the return keeps initData from running without a valid
            // weekday.
            index = Integer.parseInt(getIntent().getStringExtra(Index));
        } catch (NumberFormatException e) {
            e.printStackTrace();
            ToastUtil.showToast("index or needKcal error");
            finish();
            return;
        }
        health_need_sport_min = getResources().getString(R.string.health_need_sport_min);
        initData();
    }

    private void initData() {
        tvNeedSport.setText(String.format(health_need_sport_min, needKcal));

        // The trailing comma in TYPES yields no empty last entry, because split drops trailing
        // empty strings, so every item is a name:rate pair.
        String[] split = TYPES.split(",");
        List<String> datas = Arrays.asList(split);
        SportAdapter sportAdapter = new SportAdapter(datas, this, R.layout.item_health_plan_sport);
        lvDatas.setAdapter(sportAdapter);
        // Loads the user's record for this weekday, or starts a new one with uid and weekday set,
        // so an existing record for the day is reused rather than duplicated.
        lvDatas.setOnItemClickListener((parent, view, position, id) -> {
            TB_Health_data_Record equalSport = NewHealthDBUtils.getEqualSport(UserConfig.getInstance().getNewUID(), index);
            if (equalSport==null){
                equalSport = new TB_Health_data_Record();
                equalSport.setUid(UserConfig.getInstance().getNewUID());
                equalSport.setDay_week(index);
            }
            String s = datas.get(position);
            String[] split1 = s.split(":");
            equalSport.setSport_name(split1[0]);
            // The rate is stored as its text, e.g. "8.3"; save() inserts a new record or updates
            // the loaded one.
            equalSport.setKcal_time(split1[1]);
            equalSport.save();
            // The event carries the weekday and TYPE_KCAL; the screen then closes.
            EventBus.getDefault().post(new HealthPlanFragmentRefresh(index,HealthPlanFragmentRefresh.TYPE_KCAL));
            finish();
        });
    }

    /**
     * 根据消耗热量 返回时间
     */
    public static int getConsumeKcalTimeBySport(String name ,int target_kcal){
        // Scans entries in order and uses the first whose text contains the name followed by a
        // colon; a name that matches nothing returns 0. Minutes are the target divided by the
        // rate, rounded: a rate of 8 and a target of 300 give round(37.5) = 38.
        String[] split = TYPES.split(",");
        List<String> datas = Arrays.asList(split);
        for (String data : datas) {
            if (data.contains(name+":")){
               String speed = data.split(":")[1];
                float v = Float.parseFloat(speed);
                return Math.round(target_kcal/v);
            }
        }
        return 0;
    }

    /**
     * Binds each name:rate entry to a row showing the name and the rounded minutes needed to reach
     * this screen's needKcal; an unparsable rate leaves the time at 0.
     */
    class SportAdapter extends MyBaseAdapter<String>{
        public SportAdapter(List<String> mDatas, Context mContext, int layoutId) {
            super(mDatas, mContext, layoutId);
        }
        @Override
        public void convert(MyViewHolder holder, String s) {
            String[] split = s.split(":");
            ((TextView)holder.getView(R.id.tv_name)).setText(split[0]);
            int needTime = 0;
            try {
                float kcal = Float.parseFloat(split[1]);
                // Same rounding as getConsumeKcalTimeBySport; a target of 0 gives 0 minutes for
                // every sport.
                needTime = Math.round(needKcal/kcal);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            ((TextView)holder.getView(R.id.tv_time)).setText(needTime+"分钟");
        }
    }
}
