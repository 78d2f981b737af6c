package com.pelmenex.my_module.feedback.presenter;

import android.text.TextUtils;

import com.pelmenex.data_link.network.RetCode;
import com.pelmenex.data_link.user_pre.UserConfig;
import com.pelmenex.my_module.feedback.network.FeedbackNetCallback;
import com.pelmenex.my_module.feedback.network.FeedbackNetServiceImpl;
import com.pelmenex.my_module.feedback.network.request.AddFeedbackQuestionSend;

/**
 * Holds the feedback question being written (its type and its picture) and sends it to the feedback service.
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

    /** Sends the question, with the user's text and e-mail, as the signed-in user; a picked picture goes up first and the question carries its address. */
    public void sendQuestion(String content, String email, final FeedbackNetCallback<RetCode> callback) {
        questionSend.setUid(UserConfig.getInstance().getNewUID());
        questionSend.setContent(content);
        questionSend.setEmail(email);
        questionSend.setImgUrl(null);
        final FeedbackNetServiceImpl service = new FeedbackNetServiceImpl();
        service.initNetWork();
        if (TextUtils.isEmpty(imgPath)) {
            service.addFeedbackQuestion(questionSend, callback);
            return;
        }
        service.uploadImg(imgPath, new FeedbackNetCallback<String>() {
            @Override
            public void success(String url) {
                questionSend.setImgUrl(url);
                service.addFeedbackQuestion(questionSend, callback);
            }

            @Override
            public void error(int code) {
                callback.error(code);
            }
        });
    }
}
