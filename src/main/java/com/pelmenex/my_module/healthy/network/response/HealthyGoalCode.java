package com.pelmenex.my_module.healthy.network.response;

import com.pelmenex.my_module.healthy.network.request.GoalSend;
import com.pelmenex.my_module.model.response.ReturnCode;

/** The healthy build's goals answer: data when retCode is 0. */
public class HealthyGoalCode extends ReturnCode {
    private GoalSend data;

    public GoalSend getData() {
        return data;
    }
}
