// Stands in for the missing com.pelmenex.my_module.feedback.network.request.AddFeedbackQuestionSend, written from its
// callers (FeedbackNetServiceImpl.addFeedbackQuestion, AddFeedbackActivity through AddFeedbackPresenter): one new
// feedback question as it is posted.
package com.pelmenex.my_module.feedback.network.request;

public class AddFeedbackQuestionSend {
    private long uid;
    private String issueType;
    private String content;
    private String email;
    private String imgUrl;

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public String getIssueType() {
        return issueType;
    }

    public void setIssueType(String issueType) {
        this.issueType = issueType;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}
