/*
 * Sends a goal to the server and reads the saved goal back, each through an asynchronous Retrofit
 * call. After a successful save or read, the goal type and a second value are written to the local
 * target store through TargetFileBiz before the view is told. As a result, local data already
 * matches when the view reacts.
 */
package com.telrevio.healthy.voice.presenter;

import com.telrevio.healthy.biz.TargetDataBiz.TargetFileBiz;
import com.telrevio.healthy.network.apiServer.APIFactory;
import com.telrevio.healthy.network.respPojo.returnmessage.RetcodeMessage;
import com.telrevio.healthy.voice.contract.TargetContract;
import com.telrevio.healthy.voice.moldel.GetGoalTar;
import com.telrevio.healthy.voice.moldel.HealthyTarget;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 语音健康目标：读取和保存用户的健康目标（目标类型和二级选择），保存成功后同时写入本地目标表
 */
public class VoiceTargetPresenter implements TargetContract.TargetPresenter {

    private TargetContract.TargetView view;

    public VoiceTargetPresenter(TargetContract.TargetView view) {
        this.view = view;
    }

    /**
     * Only a saved goal reaches the view.
     */
    @Override
    public void updateTarget(final long uid, final int type, String suggest, String description, List<Integer> pos, String flag, final int week_Target) {
        HashMap<String, Object> requestParams = new HashMap<String, Object>();
        // The parameters map onto the body like this: suggest into lose_weight_speed, description
        // into target_weight, pos into muscle_part and flag into decorate_part.
        HealthyTarget target = new HealthyTarget();
        target.setUid(uid);
        target.setGoal_type(type);
        target.setLose_weight_speed(suggest);
        target.setTarget_weight(description);
        target.setMuscle_part(pos);
        target.setDecorate_part(flag);
        // The whole target object goes under the single key body.
        requestParams.put("body", target);
        Call<RetcodeMessage> call = APIFactory.getInstance().postTarget(requestParams);
        call.enqueue(new Callback<RetcodeMessage>() {
            @Override
            public void onResponse(Call<RetcodeMessage> call, Response<RetcodeMessage> response) {
                if (response != null && response.body() != null && response.body().getRetCode() == 0) {
                    // Stores week_Target, not the strings that were sent, as the local second
                    // value, with the same last argument 1 that getTarget uses.
                    TargetFileBiz.getInstance().updataTarget(uid, type, week_Target, 1);
                    view.updateOk();
                }
            }

            @Override
            public void onFailure(Call<RetcodeMessage> call, Throwable t) {
            }
        });
    }

    /**
     * The saved goal and its second choice (the speed of losing weight, the muscle part or the shaping part, 1 to
     * 4); no goal on the server gives 0 and 0.
     */
    @Override
    public void getTarget(final long uid) {
        HashMap<String, Object> requestParams = new HashMap<String, Object>();
        requestParams.put("uid", uid);
        Call<GetGoalTar> call = APIFactory.getInstance().getTarget(requestParams);
        call.enqueue(new Callback<GetGoalTar>() {
            @Override
            public void onResponse(Call<GetGoalTar> call, Response<GetGoalTar> response) {
                // Without a body the view is left untouched and nothing is written locally.
                if (response == null || response.body() == null) {
                    return;
                }
                HealthyTarget target = response.body().getData();
                if (response.body().getRetCode() != 0 || target == null) {
                    // Nothing is written locally in this case.
                    view.initFragment(0, 0);
                    return;
                }
                // Stays 0 when the relevant field is missing, empty or cannot be parsed.
                int where = 0;
                try {
                    // The goal type picks which field holds the second choice: 2 parses
                    // lose_weight_speed, 3 takes the first muscle part and 4 parses decorate_part,
                    // while any other type keeps 0. Example: type 2 with "3" gives 3, and type 4
                    // with "x" throws and falls back to 0.
                    if (target.getGoal_type() == 2 && target.getLose_weight_speed() != null) {
                        where = Integer.parseInt(target.getLose_weight_speed());
                    } else if (target.getGoal_type() == 3 && target.getMuscle_part() != null && target.getMuscle_part().size() > 0) {
                        where = target.getMuscle_part().get(0);
                    } else if (target.getGoal_type() == 4 && target.getDecorate_part() != null) {
                        where = Integer.parseInt(target.getDecorate_part());
                    }
                } catch (NumberFormatException e) {
                    where = 0;
                }
                // The local store is updated with the derived choice before the view hears of it.
                TargetFileBiz.getInstance().updataTarget(uid, target.getGoal_type(), where, 1);
                view.initFragment(target.getGoal_type(), where);
            }

            @Override
            public void onFailure(Call<GetGoalTar> call, Throwable t) {
            }
        });
    }
}
