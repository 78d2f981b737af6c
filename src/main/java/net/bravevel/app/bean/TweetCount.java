package net.bravevel.app.bean;

import com.telrevio.healthy.network.respPojo.returnmessage.RetCode;

/**
 * An answer of the API (network.apiServer.API getTweetCount): how many tweets a topic holds.
 */
public class TweetCount extends RetCode {

    private long count;

    public long getCount() {
        return count;
    }
}
