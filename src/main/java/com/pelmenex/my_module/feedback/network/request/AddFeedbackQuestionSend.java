/*
 * Holds one feedback question as the body posted to question/add. AddFeedbackPresenter fills in
 * the signed-in user's id, the text and the e-mail, and sets the picture address only after an
 * upload succeeds. Plain getters and setters, with no checks.
 */
package com.pelmenex.my_module.feedback.network.request;

/**
 * One new feedback question as it is posted: the user, its type, text, e-mail and picture address.
 */
public class AddFeedbackQuestionSend {
    private long uid;
    /**
     * Set from the type the user picked on the page, before sending.
     */
    private String issueType;
    private String content;
    private String email;
    /**
     * Stays null when no picture is attached; the presenter clears it on each send before any
     * upload.
     */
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
