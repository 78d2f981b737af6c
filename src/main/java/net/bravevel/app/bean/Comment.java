/*
 * A serializable record of a user's comment with a getter and setter for each field. imgList
 * starts empty, so getImgList gives an empty list for a comment without pictures unless setImgList
 * is given null.
 */
package net.bravevel.app.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A comment the user wrote on a tweet (MyCommentFragment): its text and time, with the tweet's text and pictures.
 */
public class Comment implements Serializable {

    /**
     * Serializable matters here: CommentList pages are written to the list cache with
     * ObjectOutputStream, which needs every Comment in them to be serializable.
     */
    private long commentid;
    private long tid;
    private String content;
    private String tweetContent;
    private long pubDate;
    private ArrayList<String> imgList = new ArrayList<>();

    public long getCommentid() {
        return commentid;
    }

    public void setCommentid(long commentid) {
        this.commentid = commentid;
    }

    public long getTid() {
        return tid;
    }

    public void setTid(long tid) {
        this.tid = tid;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTweetContent() {
        return tweetContent;
    }

    public void setTweetContent(String tweetContent) {
        this.tweetContent = tweetContent;
    }

    public long getPubDate() {
        return pubDate;
    }

    public void setPubDate(long pubDate) {
        this.pubDate = pubDate;
    }

    public ArrayList<String> getImgList() {
        return imgList;
    }

    public void setImgList(ArrayList<String> imgList) {
        this.imgList = imgList;
    }
}
