/*
 * Holds paging values for fetching a club's tweets: a user, a nullable boxed company id, a page
 * size, and optionally a reference tweet and a direction. The fields are public and also reachable
 * through getters and setters.
 */
package com.telrevio.healthy.club.bean;

public class ClubTweetParams {
    public long uid;//uid 用户id
    public Integer companyid;

    /**
     * Sets only uid, companyid and count, so tweetid and direction stay at 0.
     */
    public ClubTweetParams(long uid, Integer companyid, int count) {
        this.uid = uid;
        this.companyid = companyid;
        this.count = count;
    }

    public int count;//每页返回数量

    /**
     * Takes companyid before uid, the reverse of the shorter constructor.
     */
    public ClubTweetParams(Integer companyid, long uid, int count, long tweetid, int direction) {
        this.companyid = companyid;
        this.uid = uid;
        this.count = count;
        this.tweetid = tweetid;
        this.direction = direction;
    }

    public Integer getCompanyid() {
        return companyid;
    }

    public void setCompanyid(Integer companyid) {
        this.companyid = companyid;
    }


    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public long tweetid;//动态ID

    public long getTweetid() {
        return tweetid;
    }

    public void setTweetid(long tweetid) {
        this.tweetid = tweetid;
    }

    public int direction;//方向

    public int getDirection() {
        return direction;
    }

    public void setDirection(int direction) {
        this.direction = direction;
    }
}
