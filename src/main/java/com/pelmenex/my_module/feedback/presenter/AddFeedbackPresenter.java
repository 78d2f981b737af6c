// Stands in for the missing com.pelmenex.my_module.feedback.presenter.AddFeedbackPresenter, written from its caller
// AddFeedbackActivity: the question being written (its type and picture).
package com.pelmenex.my_module.feedback.presenter;

import com.pelmenex.my_module.feedback.network.request.AddFeedbackQuestionSend;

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
