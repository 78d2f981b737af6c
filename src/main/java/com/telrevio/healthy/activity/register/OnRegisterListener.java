/*
 * Receives a finished register request's return code and its task type.
 */
package com.telrevio.healthy.activity.register;

/**
 根据返回码处理事件
 */

public interface OnRegisterListener {
    void onTaskEnded(int retcode, int type);
}
