package com.pelmenex.sport_module.presenter;

import android.app.Activity;
import android.content.Context;

import com.pelmenex.data_link.base.RetCode;
import com.pelmenex.data_link.eventbus.StepAndDisBackEvent;
import com.pelmenex.data_link.user_pre.UserConfig;
import com.pelmenex.sport_module.R;
import com.pelmenex.sport_module.contract.StepFeedbackContract;
import com.pelmenex.sport_module.net.NetFactory;
import com.pelmenex.sport_module.net.callback.MyCallback;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The step feedback page's presenter: the picker's lists (where the band was worn, what the user
 * did), and the feedback sent to the sport service, whose answer goes out as a StepAndDisBackEvent
 * of type 1.
 */
public class StepFeedbackMPresenter {
    private final Context context;
    private final StepFeedbackContract.StepFeedbackView view;

    public StepFeedbackMPresenter(Context context, StepFeedbackContract.StepFeedbackView view) {
        this.context = context;
        this.view = view;
    }

    /** The band's count of today (the page's mStep) and the picker's two lists. */
    public void getFeedBackDialogData() {
        int step = ((Activity) context).getIntent().getIntExtra("mStep", 0);
        List<String> fromList = new ArrayList<>(Arrays.asList(context.getResources().getStringArray(R.array.step_feedback_from)));
        List<String> scenesList = new ArrayList<>(Arrays.asList(context.getResources().getStringArray(R.array.step_feedback_scenes)));
        view.initDialogDataBack(step, fromList, scenesList);
    }

    /**
     * The band's step sensitivity level (0 to 4). The band protocols of the app have no command
     * that reads or sets it, so the band counts at its middle level.
     */
    public int getDeviceStepLevel() {
        return 2;
    }

    /** Sends the band's count and the real one, with where the band was worn and what the user did. */
    public void uploadStepFeedback(int step, int handStep, String from, String scenes) {
        Map<String, Object> feedback = new HashMap<>();
        feedback.put("uid", UserConfig.getInstance().getNewUID());
        feedback.put("device", UserConfig.getInstance().getDev_model());
        feedback.put("step", step);
        feedback.put("handStep", handStep);
        feedback.put("from", from);
        feedback.put("scenes", scenes);
        feedback.put("level", getDeviceStepLevel());
        NetFactory.getInstance().getClient(new MyCallback<RetCode>() {
            @Override
            public void onSuccess(RetCode dto) {
                view.uploadStepFeedbackBack(dto.getRetCode());
                EventBus.getDefault().post(new StepAndDisBackEvent(1, dto.getRetCode()));
            }

            @Override
            public void onFail(Throwable e) {
                view.uploadStepFeedbackBack(-1);
                EventBus.getDefault().post(new StepAndDisBackEvent(1, -1));
            }
        }).sendStepFeedback(feedback);
    }
}
