/*
 * Event object carrying an action code together with either a tweet id or a Tweet, chosen by the
 * constructor used.
 */
package net.bravevel.app.util;

import net.bravevel.app.bean.Tweet;

public class TweetEvent {
    /**
     * 分享修改
     */
    public static final int ACTION_MODI_TWEET = 10;
    /**
     * 发布动弹
     */
    public static final int ACTION_PUB_TWEET = 11;
    /**
     * 动弹发布成功
     */
    public static final int ACTION_PUB_TWEET_SUCCESS = 12;


    /**
     * Defaults to ACTION_MODI_TWEET, which the Tweet-only constructor leaves in place.
     */
    private int action = ACTION_MODI_TWEET;
    private Tweet mTweet;
    /**
     * 修改指定id
     */
    private long tweetId;

    public int getAction() {
        return action;
    }

    /**
     * Leaves the Tweet null, while both Tweet constructors leave tweetId at 0.
     */
    public TweetEvent(int action, long tweetId) {
        this.action = action;
        this.tweetId = tweetId;
    }

    public TweetEvent(int action, Tweet tweet){
        this.action = action;
        this.mTweet = tweet;
    }

    public TweetEvent(Tweet tweet){
        this.mTweet = tweet;
    }

    public long getTweetId() {
        return tweetId;
    }

    public void setTweetId(long tweetId) {
        this.tweetId = tweetId;
    }

    public Tweet getTweet() {
        return mTweet;
    }

    @Override
    public String toString() {
        return "TweetEvent{" +
                "action=" + action +
                ", mTweet=" + mTweet +
                ", tweetId=" + tweetId +
                '}';
    }
}
