/*
 * Shows a meal plan for one day of the week, chosen by the index string in the Intent extra. It
 * first tries the plan stored for this user and index; if there is none, or it cannot be shown, it
 * asks the server for one. The request carries the plan target, the age, a key derived from the
 * current time and the app version, and the reply is shown and saved. showData parses the stored
 * JSON into four list rows: breakfast, lunch, dinner, and one row holding the three extra meals.
 */
package com.telrevio.healthy.activity.motify_target.health_plan;

import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telrevio.healthy.R;
import com.telrevio.healthy.SQLiteTable.health.TB_New_Eat_Suggest;
import com.telrevio.healthy.SQLiteTable.home.TB_Plan_Target;
import com.telrevio.healthy.activity.motify_target.NewHealthDBUtils;
import com.telrevio.healthy.homepage_4.ToastUtil;
import com.telrevio.healthy.homepage_4.base.DBaseActivity;
import com.telrevio.healthy.homepage_4.dokhttp.DOkHttp;
import com.telrevio.healthy.homepage_4.dokhttp.params.DStringParams;
import com.telrevio.healthy.homepage_4.utils.DataTimeUtils;
import com.telrevio.healthy.homepage_4.utils.TB_Home_Data_Utils;
import com.telrevio.healthy.moldel.DateUtil;
import com.telrevio.healthy.moldel.UserConfig;
import com.telrevio.healthy.util.Constants;
import com.telrevio.healthy.util.MD5Utils;
import com.telrevio.healthy.util.Util;
import com.socks.library.KLog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Call;
import okhttp3.Request;

public class SuggestEatPlanActivity extends DBaseActivity {

    @BindView(R.id.rcv_eats)
    RecyclerView rcvEats;
    private List<HealthEatData> datas;
    private Date dateByWeekMagin;
    private int index;
    /**
     * Intent extra key; HealthTabFragment uses it to pass its week offset string.
     */
    public static   String  Index   = "index";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_suggest_eat_plan);
        ButterKnife.bind(this);
        setTitleText(getString(R.string.suggest_eat_plan));
        setLeftBackTo();

        // A missing or non-numeric extra makes parseInt throw; the activity then finishes and
        // shows an error toast instead of loading any plan.
        try {
            String stringExtra = getIntent().getStringExtra(Index);
            index      =     Integer.parseInt(stringExtra);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            finish();
            ToastUtil.showToast("星期选择异常");
            return;
        }

        KLog.e("index " +index);
        iniData();
    }

    private void iniData() {
        dateByWeekMagin = DateUtil.getDateByWeekMagin(index);
        KLog.e(index     + " 当前日期 " + DataTimeUtils.getTime2(dateByWeekMagin.getTime()));

        // Cached plan for this user and week index. showData throws when its JSON does not parse
        // or its code is not 0, and the exception falls through to a fresh download.
        TB_New_Eat_Suggest todaySuggestEat = NewHealthDBUtils.getTodaySuggestEat(UserConfig.getInstance().getNewUID(),index);
        if (todaySuggestEat != null) {
            try {
                showData( todaySuggestEat);
                return;
            } catch (Exception e) {

            }
        }

        loadData();

    }

    private void loadData() {

        // The same time value is used to derive the key and is sent as the timestamp, so both must
        // come from this single reading.
        long time = System.currentTimeMillis();

        String clientVersionName = Util.getClientVersionName(SuggestEatPlanActivity.this);

        String appversion = "android_pelmenex" + clientVersionName;

        final String key = MD5Utils.getEatKey(time);
        // With no key or no version name, the request is dropped with only a log line and no
        // toast.
        if (TextUtils.isEmpty(key) || TextUtils.isEmpty(clientVersionName)) {
            KLog.e(key + "  > " + clientVersionName);
            return;
        }


        TB_Plan_Target planTarget = TB_Home_Data_Utils.getPlanTarget(UserConfig.getInstance().getNewUID());
        // A plan target with a zero daily consume or absorb value is refused before any request is
        // made.
        if (planTarget == null || planTarget.getDayConsume() == 0 || planTarget.getDayAbsorb() == 0) {
            ToastUtil.showToast("计划方案数据异常");
            return;
        }
        Request eat =
                new DStringParams().setUrl(Constants.GET_EAT_PLAN)
                        .addKeyValue("uid", "" + UserConfig.getInstance().getNewUID())
                        .addKeyValue("goal", "" + planTarget.getType())
                        //每日需要摄入热量
                        .addKeyValue("intakePerDay", "" + planTarget.getDayAbsorb())
                        .addKeyValue("age", "" + UserConfig.getInstance().getAge())
                        .addKeyValue("key", key)
                        .addKeyValue("timestamp", "" + time)
                        .addKeyValue("appversion", appversion)
                        .build();
        // The dialog shown here is dismissed in both the response and the failure callback.
        showDialog();
        DOkHttp.getInstance().getData4ServerAsync(eat, new DOkHttp.MyCallBack() {
            @Override
            public void onResponse(String json) {
                dismissDialog();
                DateUtil dateUtil = new DateUtil(dateByWeekMagin);

                try {
                    // The reply is checked before anything is stored, so a reply with a non-zero
                    // code or unparsable JSON is only reported and never saved.
                    final NewEatSuggest newEatSuggest = DOkHttp.getInstance().getGson().fromJson(json, NewEatSuggest.class);
                    if (newEatSuggest.getCode() != 0) {
                        ToastUtil.showToast("error " + newEatSuggest.getInfo());
                        return;
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.showToast("error " + e.getMessage());
                    return;
                }


                // An existing record for this user and index is reused, so only its JSON changes;
                // a new record gets uid, date and week index set only when none exists.
                TB_New_Eat_Suggest todaySuggestEat = NewHealthDBUtils.getTodaySuggestEat(UserConfig.getInstance().getNewUID(), index);

                if (todaySuggestEat == null) {
                    todaySuggestEat = new TB_New_Eat_Suggest();
                    todaySuggestEat.setUid(UserConfig.getInstance().getNewUID());
                    todaySuggestEat.setDate(dateUtil.getY_M_D());
                    todaySuggestEat.setWeek_index(index);

                }

                todaySuggestEat.setJson(json);
                try {
                    showData( todaySuggestEat);
                    // Saving comes after showData, so JSON that fails to display is not stored.
                    todaySuggestEat.save();
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.showToast("error " + e.getMessage());
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                dismissDialog();
                try {
                    ToastUtil.showToast( e.getMessage());
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
        });
    }

    /**
     * Builds the adapter data from the record's JSON and throws when the code is not 0, which lets
     * iniData fall back to loading. Rows are typed 1 to 3 for the main meals and 4 for the
     * combined extra meals.
     */
    private void showData( TB_New_Eat_Suggest todaySuggestEat) throws Exception{
        datas = new ArrayList<>();
        String json = todaySuggestEat.getJson();
        final NewEatSuggest newEatSuggest = DOkHttp.getInstance().getGson().fromJson(json, NewEatSuggest.class);
        if (newEatSuggest.getCode() != 0) {
            throw new RuntimeException("code is not 0");
        }
        datas.add(new HealthEatData(1, newEatSuggest.getData().getBreakfast()));
        datas.add(new HealthEatData(2, newEatSuggest.getData().getLunch()));
        datas.add(new HealthEatData(3, newEatSuggest.getData().getDinner()));

        // The morning, afternoon and snack extra meals are grouped into one list so they appear as
        // a single row.
        List<NewEatSuggest.DataBean.FootItemBean> lists = new ArrayList<>();
        lists.add(newEatSuggest.getData().getExtraMealAM());
        lists.add(newEatSuggest.getData().getExtraMealPM());
        lists.add(newEatSuggest.getData().getExtraMealSnacks());
        datas.add(new HealthEatData(4, lists));
        HealthEatAdapter healthEatAdapter = new HealthEatAdapter(R.layout.item_health_eat, datas);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rcvEats.setLayoutManager(linearLayoutManager);
        rcvEats.setAdapter(healthEatAdapter);
    }
}
