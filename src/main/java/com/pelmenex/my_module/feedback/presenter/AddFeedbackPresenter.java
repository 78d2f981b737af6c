package com.pelmenex.my_module.feedback.presenter;

import com.pelmenex.my_module.feedback.network.request.AddFeedbackQuestionSend;

/**
 * Holds the feedback question being written: its type and its picture.
 */
public class AddFeedbackPresenter {
    public AddFeedbackQuestionSend questionSend = new AddFeedbackQuestionSend();
    private String imgPath;

    /** The question type the user picked (one of the page's type buttons). */
    public void setTypeStr(String type) {
        questionSend.setIssueType(type);
    }

    /** The picked picture's local file. */
    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }
}
