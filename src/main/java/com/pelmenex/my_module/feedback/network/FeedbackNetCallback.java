package com.pelmenex.my_module.feedback.network;

/**
 * The answer of one feedback request: the data on success, else an error code.
 */
public abstract class FeedbackNetCallback<T> {

    public abstract void success(T data);

    /** code: the HTTP status, the server's retCode, -1 for a failed call, -2 for a missing log file. */
    public abstract void error(int code);
}
