/*
 * Shows the no-plan card with two choices that start a plan. Both buttons first require complete
 * personal data, and otherwise open the profile editor with enterType 2. The keep-healthy choice
 * sends a goal of type 1 to the server. On success it builds the plan locally, opens the plan
 * screen and notifies subscribers on EventBus. The lose-weight choice opens its own setup screen.
 * setData binds nothing, since the card shows no item data.
 */
package com.telrevio.healthy.homepage_4.adapter;

import android.content.Intent;
import androidx.annotation.LayoutRes;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lantano.DBaseRecyclerViewAdapter;
import com.lantano.DBaseRecyclerViewHolder;
import com.telrevio.healthy.R;
import com.telrevio.healthy.SQLiteTable.home.TB_Plan_Target;
import com.telrevio.healthy.activity.HealthPeronerActivity;
import com.telrevio.healthy.gps_4.eventbus.HomeMoveUpdateHealthyScore;
import com.telrevio.healthy.healthyscheme.HealthyDownUitl;
import com.telrevio.healthy.homepage_4.ToastUtil;
import com.telrevio.healthy.homepage_4.data.HomePageDataSource;
import com.telrevio.healthy.homepage_4.entity.HomePageDataTop1;
import com.telrevio.healthy.homepage_4.task_healthy_data.plan.LoseWeightActivity;
import com.telrevio.healthy.homepage_4.task_healthy_data.plan.MyPlanActivity42;
import com.telrevio.healthy.homepage_4.utils.BaseUtils;
import com.telrevio.healthy.homepage_4.utils.DataCosumeUtils;
import com.telrevio.healthy.homepage_4.utils.TB_Home_Data_Utils;
import com.telrevio.healthy.moldel.UserConfig;
import com.telrevio.healthy.network.respPojo.returnmessage.RetcodeMessage;
import com.telrevio.healthy.voice.moldel.HealthyTarget;

import de.greenrobot.event.EventBus;

class HomeTopPageViewHoler0 extends DBaseRecyclerViewHolder<HomePageDataTop1> {

    private TextView tv_hold_healthy;
    private TextView tv_reduce_weight;

    public HomeTopPageViewHoler0(View itemView, DBaseRecyclerViewAdapter<HomePageDataTop1> dBaseRecyclerViewAdapter) {
        super(itemView, dBaseRecyclerViewAdapter);
    }

    public HomeTopPageViewHoler0(ViewGroup parent, @LayoutRes int res, DBaseRecyclerViewAdapter<HomePageDataTop1> dBaseRecyclerViewAdapter) {
        super(parent, res, dBaseRecyclerViewAdapter);
        // Both buttons are registered on this holder, so their clicks arrive in onClick below.
        tv_hold_healthy = (TextView) $(R.id.tv_hold_healthy);
        tv_reduce_weight = (TextView) $(R.id.tv_reduce_weight);
        tv_hold_healthy.setOnClickListener(this);
        tv_reduce_weight.setOnClickListener(this);
    }

    @Override
    public void setData(HomePageDataTop1 data, int position2) {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_hold_healthy: {
                boolean isDataOk = BaseUtils.personDataisOk();
                // 判断用户数据是否完善 ，没有完善跳到编辑页面
                if (!isDataOk) {
                    Intent intent1 = new Intent(v.getContext(), HealthPeronerActivity.class);
                    // Both buttons pass enterType 2 to the profile editor. The break then ends the
                    // click without touching the plan.
                    intent1.putExtra("enterType", 2);
                    v.getContext().startActivity(intent1);
                    break;
                }

                // The goal is sent to the server first. Only a retCode of 0 leads to the local
                // plan calculation, and any other code in onLoaded shows a toast.
                final HealthyTarget mTarget = new HealthyTarget();
                // The goal carries only the user id and goal type 1; no other fields are set
                // before it is sent.
                mTarget.setUid(UserConfig.getInstance().getNewUID());
                mTarget.setGoal_type(1);
                HealthyDownUitl.updateTarget(mTarget, new HomePageDataSource.DataCallBack1<RetcodeMessage>() {
                    @Override
                    public void onLoaded(RetcodeMessage retcodeMessage) {
                        if (retcodeMessage.getRetCode() == 0) {
                            // calPlanTarget works on the same goal object. A false result shows
                            // the same toast as a server rejection, so the user sees no difference
                            // between the two.
                            boolean b = DataCosumeUtils.calPlanTarget(mTarget, v.getContext());
                            if (b) {
                                // The plan screen opens before the events are posted. Subscribers
                                // receive the "Home_Top_Plan" tag first, then the stored plan
                                // target row if one exists for this user.
                                v.getContext().startActivity(new Intent(v.getContext(), MyPlanActivity42.class));
                                EventBus.getDefault().post(new HomeMoveUpdateHealthyScore("Home_Top_Plan"));
                                TB_Plan_Target planTarget = TB_Home_Data_Utils.getPlanTarget(UserConfig.getInstance().getNewUID());
                                if (planTarget != null)
                                    EventBus.getDefault().post(planTarget);
                            } else
                                ToastUtil.showToast("目标选择异常");
                        } else
                            ToastUtil.showToast("目标选择异常");
                    }

                    @Override
                    public void onDataNotAvailable(RetcodeMessage retcodeMessage) {
                        // A failed request shows the same message as a rejected goal.
                        ToastUtil.showToast("目标选择异常");
                    }
                });
                break;
            }
            case R.id.tv_reduce_weight: {
                boolean isDataOk = BaseUtils.personDataisOk();
                // Same profile check as the keep-healthy button. After it, this button sends
                // nothing to the server and only opens the next screen.
                if (!isDataOk) {
                    Intent intent1 = new Intent(v.getContext(), HealthPeronerActivity.class);
                    intent1.putExtra("enterType", 2);
                    v.getContext().startActivity(intent1);
                    break;
                }

                Intent intent = new Intent(v.getContext(), LoseWeightActivity.class);
                v.getContext().startActivity(intent);
                break;
            }
            default:
                // Other clicks fall to the base holder.
                super.onClick(v);
                break;
        }
    }
}
