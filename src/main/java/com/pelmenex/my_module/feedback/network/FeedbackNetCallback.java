// Stands in for the missing com.pelmenex.my_module.feedback.network.FeedbackNetCallback, written from its callers
// (FeedbackNetServiceImpl, FbWebViewActivity, MainPersonalImpl): the answer of one feedback request.
package com.pelmenex.my_module.feedback.network;

public abstract class FeedbackNetCallback<T> {

    public abstract void success(T data);

    /** code: the HTTP status, the server's retCode, -1 for a failed call, -2 for a missing log file. */
    public abstract void error(int code);
}
