/*
 * Screen for setting a weight-loss goal, with one selector for target weight and one for monthly
 * loss speed. The target-weight range comes from the stored personal weight. Tapping OK packs both
 * values into a HealthyTarget with goal type 2 and sends it through HealthyDownUitl.updateTarget.
 * If the server returns code 0 and the local plan calculation succeeds, the home page is refreshed
 * by an event and the screen closes. In that case it also opens MotifyTargetActivity when the
 * source extra is 0.
 */
package com.telrevio.healthy.homepage_4.task_healthy_data.plan;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.telrevio.healthy.R;
import com.telrevio.healthy.SQLiteTable.TB_personal;
import com.telrevio.healthy.activity.motify_target.MotifyTargetActivity;
import com.telrevio.healthy.gps_4.eventbus.HomeMoveUpdateHealthyScore;
import com.telrevio.healthy.healthyscheme.HealthyDownUitl;
import com.telrevio.healthy.homepage_4.ToastUtil;
import com.telrevio.healthy.homepage_4.base.DBaseActivity;
import com.telrevio.healthy.homepage_4.data.HomePageDataSource;
import com.telrevio.healthy.homepage_4.utils.DataCosumeUtils;
import com.telrevio.healthy.homepage_4.utils.TB_Home_Data_Utils;
import com.telrevio.healthy.moldel.UserConfig;
import com.telrevio.healthy.network.respPojo.returnmessage.RetcodeMessage;
import com.telrevio.healthy.view.SelectorView;
import com.telrevio.healthy.voice.moldel.HealthyTarget;

import de.greenrobot.event.EventBus;

public class LoseWeightActivity extends DBaseActivity implements View.OnClickListener {

    private SelectorView sv_target_weight, sv_lose_weight_speed;
    private TextView tv_ok;
    public final  static  String Data ="data";
    /**
     * Intent extra key for the source. Its value is read into df, and a missing extra counts as 0.
     */
    public final  static  String DF ="fromSource";
    private int df;//来源
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLeftBackTo();
        setTitleText(R.string.home_plan_setting);
        setContentView(R.layout.activity_plan_setting);
        initView();
    }

    private void initView() {
        df = getIntent().getIntExtra(DF, 0);
        sv_target_weight = (SelectorView) findViewById(R.id.sv_target_weight);
        sv_lose_weight_speed = (SelectorView) findViewById(R.id.sv_lose_weight_speed);
        // Without a personal record there is no weight to build the range from, so the screen
        // closes, and the return stops setup.
        TB_personal personData = TB_Home_Data_Utils.getPersonData(UserConfig.getInstance().getNewUID());
        if (personData == null) {
            finish();
            return;
        }
        float weight = personData.getWeight();
        // The range is worked out as follows. Weight is capped at 100. Min is 30, unless the
        // weight is below 30, in which case min is weight minus 10, floored at 0. The starting
        // value is the midpoint of min and weight. Examples: 80 gives min 30 and start 55; 120 is
        // capped to 100, giving start 65; 25 gives min 15 and start 20; 8 gives min -2, raised to
        // 0, and start 4.
        if (weight > 100){
            weight = 100;
        }
        float min = 30;
        if (weight < min){//假如当前体重小于30公斤,最小值=当前体重数-10
            min = weight -10;
        }
        if (min<0){
            min=0;
        }
        float mid = (weight + min) / 2;
        sv_target_weight.initViewParam("目标体重\n(公斤)", mid, weight, min, 2, 1);
        sv_lose_weight_speed.initViewParam("减肥速度\n(公斤/月)", 1, 4, 1, 2, 2);
        tv_ok = (TextView) findViewById(R.id.tv_ok);
        tv_ok.setOnClickListener(this);
    }

    @Override
    public void onClick(final View view) {
        final HealthyTarget mTarget = new HealthyTarget();
        mTarget.setUid(UserConfig.getInstance().getNewUID());
        mTarget.setGoal_type(2);
        // Selector numbers are sent as strings built by concatenation with "".
        mTarget.setTarget_weight(sv_target_weight.getTextNum() + "");
        mTarget.setLose_weight_speed(sv_lose_weight_speed.getTextNum() + "");

        // The plan is recalculated locally only when the server returns code 0. Any other code, and
        // onDataNotAvailable, shows a toast.
        HealthyDownUitl.updateTarget(mTarget, new HomePageDataSource.DataCallBack1<RetcodeMessage>(){
            @Override
            public void onLoaded(RetcodeMessage retcodeMessage) {
                if (retcodeMessage.getRetCode()==0){
                    // A false result means the local plan could not be derived. It gets the same
                    // toast as a server error, and the screen stays open.
                    boolean b = DataCosumeUtils.calPlanTarget(mTarget, view.getContext());
                    if (b){
                        if (df == 0) {//键入方案页面
                            startActivity(new Intent(LoseWeightActivity.this, MotifyTargetActivity.class));
                        }
                        //刷新首页
                        EventBus.getDefault().post(new HomeMoveUpdateHealthyScore("Home_Top_Plan"));
                        // The screen closes only on full success, so after any failure the user
                        // can adjust the values and tap again.
                        finish();
                    }else {
                        ToastUtil.showToast("目标选择异常");
                    }
                }else {
                    ToastUtil.showToast("目标选择异常");
                }
            }

            @Override
            public void onDataNotAvailable(RetcodeMessage retcodeMessage) {
                ToastUtil.showToast("目标选择异常");
            }
        });
    }
}
