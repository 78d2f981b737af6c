/*
 * Callback contract that reports the end of a task with one integer error code.
 */
package com.telrevio.healthy.task;

public interface OnTaskEndedListener {
    public abstract void onTaskEnded(int errorCode);
}
