package com.pelmenex.data_link.eventbus;

/**
 * The answer to a step or distance feedback, posted on the EventBus: its type (1 the step
 * feedback) and the server's return code (0 success).
 */
public class StepAndDisBackEvent {
    private final int type;
    private final int resultCode;

    public StepAndDisBackEvent(int type, int resultCode) {
        this.type = type;
        this.resultCode = resultCode;
    }

    public int getType() {
        return type;
    }

    public int getResultCode() {
        return resultCode;
    }
}
