/*
 * Shows the current user's health profile. It loads the personal record for the current user id
 * and fills the photo, name, birthday, sex, height, weight and several body measures into views
 * bound by initView, which must run before initData. The edit icon opens
 * HealthyDataMotifyActivity. When a TB_personal event is delivered on the main thread, the views
 * are refilled and updateHealthyPlan recomputes the stored plan target, then posts a home refresh
 * event. Zero or unparsable measures appear as the placeholder "- -".
 */
package com.telrevio.healthy.activity.health_data;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telrevio.healthy.R;
import com.telrevio.healthy.SQLiteTable.TB_personal;
import com.telrevio.healthy.SQLiteTable.home.TB_Plan_Target;
import com.telrevio.healthy.SQLiteTable.weight.TB_Weight;
import com.telrevio.healthy.gps_4.eventbus.HomeMoveUpdateHealthyScore;
import com.telrevio.healthy.gps_4.utils.DoubleUtils;
import com.telrevio.healthy.homepage_4.ToastUtil;
import com.telrevio.healthy.homepage_4.base.DBaseActivity;
import com.telrevio.healthy.homepage_4.utils.DataCosumeUtils;
import com.telrevio.healthy.homepage_4.utils.DataTimeUtils;
import com.telrevio.healthy.homepage_4.utils.TB_Home_Data_Utils;
import com.telrevio.healthy.moldel.DateUtil;
import com.telrevio.healthy.moldel.UserConfig;
import com.telrevio.healthy.view.RoundImageView;
import com.telrevio.healthy.voice.moldel.HealthyTarget;
import com.socks.library.KLog;

import de.greenrobot.event.EventBus;

import net.bravevel.app.util.ImageDisplayUtil;

public class HealthyDataActivity extends DBaseActivity {
    private RoundImageView person_photo;
    private RelativeLayout rl_top1;
    private TextView tv_birthday;
    private TextView tv_sex;
    private TextView tv_height;
    private TextView tv_weight;
    private RelativeLayout rl_top;
    private ImageView iv_left;
    private ImageView iv_right;
    private RelativeLayout rl_center;
    private ImageView iv_bmi;
    private TextView tv_bmi;
    private ImageView iv_yw;
    private TextView tv_yw;
    private ImageView iv_tw;
    private TextView tv_tw;
    private ImageView iv_ytb;
    private TextView tv_ytb;
    private ImageView iv_xl;
    private TextView tv_xl;
    private ImageView iv_xy;
    private TextView tv_xy;
    private ImageView iv_editor;
    private TextView tv_name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_healthy_data2);
        // initView has to come first, since initData writes into the views it looks up.
        initView();
        setLeftBackTo();
        setTitleText("健康档案");
        initData();

    }

    /**
     * With no stored record it shows a prompt and finishes the screen, so the else branch is the
     * only path that fills the views.
     */
    private void initData() {
        TB_personal tb_personal = TB_Home_Data_Utils.getPersonData(UserConfig.getInstance().getNewUID());
        if(tb_personal==null){
            ToastUtil.showToast("请先设置个人信息");
            HealthyDataActivity.this.finish();
        }else{
            try {
                // Keeps only year and month, so "1990-05-12" shows as "1990-05". A birthday with
                // no dash, or a null one, throws inside the try, and the view keeps its layout
                // text.
                String[] split = tb_personal.getBirthday().split("-");
                String birthday = split[0]+"-"+split[1];
                tv_birthday.setText("出生年月："+birthday);
            } catch (Exception e) {
                e.printStackTrace();
            }
            float weight = tb_personal.getWeight();
            // The day's weight record can replace the profile weight, but only when its timestamp
            // is later than the profile's weight time.
            TB_Weight weightDataTargetDay=TB_Home_Data_Utils.getWeightDataTargetDay(UserConfig.getInstance().getNewUID(),new DateUtil());
            KLog.e(weightDataTargetDay);
            if(weightDataTargetDay!=null){
                KLog.e(DataTimeUtils.getTime(weightDataTargetDay.getTimeStamp())+"  "+DataTimeUtils.getTime(tb_personal.getWeight_time()));
                // prefer today's weight record when it is newer than the profile weight
                if(weightDataTargetDay.getTimeStamp()>tb_personal.getWeight_time()){
                    weight= weightDataTargetDay.getWeight();
                }
            }
            tv_sex.setText("性别："+tb_personal.getGender());
            tv_height.setText("身高："+(tb_personal.getHeight())+"cm");
            // This may show the day's weight, while the BMI line below still reads the profile
            // weight.
            tv_weight.setText("体重："+weight+"公斤");
            ImageDisplayUtil.showCirCleView(this,person_photo, UserConfig.getInstance().getPhotoURL(), UserConfig.getInstance().getAvatarLastModifiTime());
            tv_name.setText(tb_personal.getNickname());
            // BMI is weight divided by height in metres squared. For 70 kg and 175 cm this is 70 /
            // 1.75² ≈ 22.86. dataShow then truncates the result to an integer, so it displays as
            // 22.
            tv_bmi.setText(getString(R.string.health_data_bmi,dataShow(DoubleUtils.getDouble1((float) (tb_personal.getWeight() / (Math.pow(tb_personal.getHeight() / 100.0F, (double) 2)))))));
            tv_yw.setText(getString(R.string.health_data_yw,dataShow(tb_personal.getWaist()+"")));
            tv_tw.setText(getString(R.string.health_data_tw,dataShow(tb_personal.getHipline()+"")));
            // The waist-hip ratio starts as the placeholder. It is replaced only when both strings
            // parse and the hip value is non-zero.
            tv_ytb.setText(getString(R.string.health_data_ytb,dataShow("0")));
            KLog.e(tb_personal.getHipline()+"  "+tb_personal.getWaist());
            try {
                float hipline=Float.parseFloat(tb_personal.getHipline());
                float waist=Float.parseFloat(tb_personal.getWaist());
                // A zero hip would give Infinity or NaN, so that case keeps the placeholder.
                if(hipline!=0){
                    // dataShowFloat is used here because dataShow would cut a ratio such as 80 /
                    // 100 = 0.8 down to 0, and 0 is shown as the placeholder.
                    tv_ytb.setText(getString(R.string.health_data_ytb,dataShowFloat(DoubleUtils.getDouble1(waist/hipline))));
                }
            } catch (Exception e) {
                e.printStackTrace();
                // A null or non-numeric waist or hip lands here and resets the ratio to the
                // placeholder.
                tv_ytb.setText(getString(R.string.health_data_ytb,dataShow("0")));
            }

            tv_xl.setText(getString(R.string.health_data_xl,dataShow(tb_personal.getHeart_rate()+"")));
            // This field is always the placeholder; no value is read for it.
            tv_xy.setText(getString(R.string.health_data_xy,"- -"));
        }
    }
    /**
     * Keeps the fractional part, so "0.8" gives "0.8". A value that parses to zero, such as "0.0",
     * gives the placeholder, and so does a value that does not parse, because the string stays
     * null.
     */
    private String dataShowFloat(String val){
        String sbmibmi=null;
        try {
            float bmibmi = Float.parseFloat(val);
            sbmibmi=bmibmi==0?"0":bmibmi+"";
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        if ("0".equals(sbmibmi)||TextUtils.isEmpty(sbmibmi)||"".equals(sbmibmi)){
            sbmibmi="- -";
        }
        return sbmibmi;
    }
    /**
     * Truncates toward zero, so "172.5" gives "172". Anything under 1, such as "0.6", becomes 0
     * and then the placeholder. A non-numeric string leaves the result null, which also ends as
     * the placeholder.
     */
    private String dataShow(String val){
        String sbmibmi=null;
        try {
            int bmibmi = (int) Float.parseFloat(val);
            sbmibmi=bmibmi+"";
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        if ("0".equals(sbmibmi)||TextUtils.isEmpty(sbmibmi)||"".equals(sbmibmi)){
            sbmibmi="- -";
        }
        return sbmibmi;
    }

    private void initView() {
        person_photo = (RoundImageView) findViewById(R.id.person_photo);
        rl_top1 = (RelativeLayout) findViewById(R.id.rl_top1);
        tv_birthday = (TextView) findViewById(R.id.tv_birthday);
        tv_sex = (TextView) findViewById(R.id.tv_sex);
        tv_height = (TextView) findViewById(R.id.tv_height);
        tv_weight = (TextView) findViewById(R.id.tv_weight);
        rl_top = (RelativeLayout) findViewById(R.id.rl_top);
        iv_left = (ImageView) findViewById(R.id.iv_left);
        iv_right = (ImageView) findViewById(R.id.iv_right);
        rl_center = (RelativeLayout) findViewById(R.id.rl_center);
        iv_bmi = (ImageView) findViewById(R.id.iv_bmi);
        tv_bmi = (TextView) findViewById(R.id.tv_bmi);
        iv_yw = (ImageView) findViewById(R.id.iv_yw);
        tv_yw = (TextView) findViewById(R.id.tv_yw);
        iv_tw = (ImageView) findViewById(R.id.iv_tw);
        tv_tw = (TextView) findViewById(R.id.tv_tw);
        iv_ytb = (ImageView) findViewById(R.id.iv_ytb);
        tv_ytb = (TextView) findViewById(R.id.tv_ytb);
        iv_xl = (ImageView) findViewById(R.id.iv_xl);
        tv_xl = (TextView) findViewById(R.id.tv_xl);
        iv_xy = (ImageView) findViewById(R.id.iv_xy);
        iv_editor = (ImageView) findViewById(R.id.iv_editor);
        tv_xy = (TextView) findViewById(R.id.tv_xy);
        tv_name = (TextView) findViewById(R.id.tv_name);
        // Opening the edit screen does not refresh this one by itself; the views are refilled only
        // through the TB_personal event handler.
        iv_editor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(HealthyDataActivity.this,HealthyDataMotifyActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * EventBus calls this by its method name for each posted TB_personal. It redraws the profile
     * first, then recalculates the plan from the updated data.
     */
    public void onEventMainThread(TB_personal event) {
        initData();
        updateHealthyPlan();
    }
    /**
     * If no plan target is stored for the user, nothing happens. Otherwise the stored type, speed
     * and target weight are copied into a HealthyTarget and passed to
     * DataCosumeUtils.calPlanTarget. On success it posts the "Home_Top_Plan" refresh event; on
     * failure it shows an error prompt.
     */
    public void updateHealthyPlan(){
        TB_Plan_Target planTarget = TB_Home_Data_Utils.getPlanTarget(UserConfig.getInstance().getNewUID());
        if (planTarget!=null){
            HealthyTarget mTarget=new HealthyTarget();
            mTarget.setUid(UserConfig.getInstance().getNewUID());
            mTarget.setGoal_type(planTarget.getType());
            mTarget.setLose_weight_speed(planTarget.getWeightSpeed());
            mTarget.setTarget_weight(planTarget.getTargetWeight());
            boolean calPlanTarget = DataCosumeUtils.calPlanTarget(mTarget, HealthyDataActivity.this);
            if (calPlanTarget){
                EventBus.getDefault().post(new HomeMoveUpdateHealthyScore("Home_Top_Plan"));
            }else {
                ToastUtil.showToast("方案更新失败");
            }
        }
    }
}
