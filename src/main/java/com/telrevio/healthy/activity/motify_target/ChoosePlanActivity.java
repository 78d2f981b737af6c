/*
 * Lets the user pick one of two health plans from two image buttons and sends them on to the next
 * screen. Both buttons first require complete personal data. Without it they open the personal
 * info screen with enterType 2 and leave this screen open. The lose-weight image hands off to
 * LoseWeightActivity and closes. The stay-healthy image sends a goal of type 1 to the server and
 * stores it locally when the server returns code 0. Only after both succeed does it open
 * MotifyTargetActivity and close.
 */
package com.telrevio.healthy.activity.motify_target;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telrevio.healthy.R;
import com.telrevio.healthy.activity.HealthPeronerActivity;
import com.telrevio.healthy.healthyscheme.HealthyDownUitl;
import com.telrevio.healthy.homepage_4.ToastUtil;
import com.telrevio.healthy.homepage_4.base.DBaseActivity;
import com.telrevio.healthy.homepage_4.data.HomePageDataSource;
import com.telrevio.healthy.homepage_4.task_healthy_data.plan.LoseWeightActivity;
import com.telrevio.healthy.homepage_4.utils.BaseUtils;
import com.telrevio.healthy.homepage_4.utils.DataCosumeUtils;
import com.telrevio.healthy.moldel.UserConfig;
import com.telrevio.healthy.network.respPojo.returnmessage.RetcodeMessage;
import com.telrevio.healthy.voice.moldel.HealthyTarget;

/**
 * Implements the click listener itself, so both images share one onClick that branches on the view
 * id.
 */
public class ChoosePlanActivity extends DBaseActivity implements View.OnClickListener{

    @BindView(R.id.iv_lose_weight)
    ImageView ivLoseWeight;
    @BindView(R.id.iv_stay_health)
    ImageView ivStayHealth;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_plan);
        // Must run after setContentView so the bound image fields exist before initData registers
        // listeners on them.
        ButterKnife.bind(this);
        setLeftBackTo();
        setTitleText("健康计划");
        initData();
    }

    private void initData() {

        ivLoseWeight.setOnClickListener(this);
        ivStayHealth.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        Intent intent = null;
        switch (v.getId()){
            case R.id.iv_lose_weight:
                //判断是否有身份信息 如果没有就打开 身份信息
                boolean b = BaseUtils.personDataisOk();
                // Returning without finish keeps this screen on the back stack, so the user comes
                // back here after filling in personal data.
                if(!b){
                    intent = new Intent(v.getContext(), HealthPeronerActivity.class);
                    intent.putExtra("enterType", 2);
                    startActivity(intent);
                    return;
                }
                // This path sends nothing to the server and finishes at once, unlike the
                // stay-healthy path below.
                intent = new Intent(v.getContext(), LoseWeightActivity.class);
                startActivity(intent);
                finish();
                break;
            case R.id.iv_stay_health:
                //判断是否有身份信息 如果没有就打开 身份信息
                b = BaseUtils.personDataisOk();
                if(!b){
                    intent = new Intent(v.getContext(), HealthPeronerActivity.class);
                    intent.putExtra("enterType", 2);
                    v.getContext().startActivity(intent);
                    return;
                }
                HealthyTarget mTarget = new HealthyTarget();
                mTarget.setUid(UserConfig.getInstance().getNewUID());
                // MotifyTargetActivity shows its first target label when the stored plan type is
                // 1.
                mTarget.setGoal_type(1);
                HealthyDownUitl.updateTarget(mTarget, new HomePageDataSource.DataCallBack1<RetcodeMessage>() {
                    @Override
                    public void onLoaded(RetcodeMessage retcodeMessage) {

                        // A non-zero return code shows a toast on this screen. Only code 0 stores
                        // the target locally and moves on.
                        if(retcodeMessage.getRetCode() !=0){
                            ToastUtil.showToast("目标选择异常");
                        }else{
                            //保存目标数据到本地
                            boolean b = DataCosumeUtils.calPlanTarget(mTarget, v.getContext());
                            // Navigation and finish happen only when both the server call and the
                            // local save succeed; either failure leaves the user here with a
                            // toast.
                            if (b) {
                                startActivity(new Intent(v.getContext(),MotifyTargetActivity.class));
                                finish();
                            } else {
                                ToastUtil.showToast("目标选择异常");
                            }
                        }
                    }

                    @Override
                    public void onDataNotAvailable(RetcodeMessage retcodeMessage) {
                        // A request with no usable response also leaves the screen open with the
                        // same toast.
                        ToastUtil.showToast("目标选择异常");
                    }
                });
                break;
        }

    }
}
