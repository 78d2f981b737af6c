package net.bravevel.app.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * A page of tweets (TweetsFragment), as read from the server or the cache.
 */
public class TweetsList implements ListEntity<Tweet> {

    private List<Tweet> tweetslist = new ArrayList<>();

    public void setTweetslist(List<Tweet> tweetslist) {
        this.tweetslist = tweetslist;
    }

    @Override
    public List<Tweet> getList() {
        return tweetslist;
    }
}
