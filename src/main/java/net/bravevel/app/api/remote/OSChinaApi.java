package net.bravevel.app.api.remote;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import android.content.Context;

import com.pelmenex.lib_common.utils.ServerSetting;
import com.telrevio.healthy.moldel.UserConfig;
import com.telrevio.healthy.util.Constants;

import net.bravevel.app.bean.TopicItem;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * 服务器接口: the multipart uploads and the tweet requests that are posted with android-async-http.
 */
public class OSChinaApi {

    private static final AsyncHttpClient client = new AsyncHttpClient();

    /** Uploads a 2A/2B band log file of the given type, with its day's time in seconds. */
    public static void pub2A2BLog(String url, String filePath, int type, long time, AsyncHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        try {
            params.put("file", new File(filePath));
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            handler.sendFailureMessage(0, null, null, e);
            return;
        }
        params.put("type", type);
        params.put("time", time);
        client.post(ServerSetting.url(url), params, handler);
    }

    /** Uploads a picture to the file service; the answer is {retCode, url} with the picture's address. */
    public static void pubTweetImg(String filePath, AsyncHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        try {
            params.put("file", new File(filePath));
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            handler.sendFailureMessage(0, null, null, e);
            return;
        }
        client.post(ServerSetting.url("https://files.example/fileservice/upload/file/notcover"), params, handler);
    }

    /** The logged-in user likes the tweet tid of authorid. */
    public static void pubLikeTweet(Context context, long tid, long authorid, AsyncHttpResponseHandler handler) {
        like(context, "social/tweet/like", tid, authorid, handler);
    }

    public static void pubUnLikeTweet(Context context, long tid, long authorid, AsyncHttpResponseHandler handler) {
        like(context, "social/tweet/unlike", tid, authorid, handler);
    }

    private static void like(Context context, String path, long tid, long authorid, AsyncHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.put("tweetId", tid);
        params.put("uid", UserConfig.getInstance(context).getNewUID());
        params.put("authorid", authorid);
        client.post(context, Constants.SOCIAL_URL + path, params, handler);
    }

    /** The most liked tweets, page by page (page from 1; tweetid: the last one shown, 0 for the first page). */
    public static void getHotList(long tweetid, int page, AsyncHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.put("uid", UserConfig.getInstance().getNewUID());
        params.put("tweetid", tweetid);
        params.put("page", page);
        client.get(Constants.SOCIAL_URL + "social/tweet/hot", params, handler);
    }

    /** The topics of one category (the same list as API.getTopicList). */
    public static void getTopicList(int categoryid, AsyncHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.put("categoryid", categoryid);
        client.get(Constants.COMMON_CLUB_URL + "social/tweet/topic", params, handler);
    }

    /** The newest tweets of a topic. */
    public static void getLastTweetList(TopicItem topic, AsyncHttpResponseHandler handler) {
        getTopicTweets("social/topic/tweet/latest", topic, 0, handler);
    }

    /** The tweets of a topic older than tweetid (0: the newest). */
    public static void getNewTweetList(TopicItem topic, long tweetid, AsyncHttpResponseHandler handler) {
        getTopicTweets("social/topic/tweet", topic, tweetid, handler);
    }

    private static void getTopicTweets(String path, TopicItem topic, long tweetid, AsyncHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.put("uid", UserConfig.getInstance().getNewUID());
        params.put("category", topic.getCategoryid());
        params.put("topic", topic.getTopicid());
        params.put("tweetid", tweetid);
        client.get(Constants.SOCIAL_URL + path, params, handler);
    }

    /** The user's own tweets: the newest, or those older than tweetid. */
    public static void getLastPubTweetList(long tweetid, AsyncHttpResponseHandler handler) {
        getMine("social/user/tweet/latest", "tweetid", tweetid, handler);
    }

    public static void getPubTweetList(long tweetid, AsyncHttpResponseHandler handler) {
        getMine("social/user/tweet", "tweetid", tweetid, handler);
    }

    /** The tweets the user likes: the newest, or those older than tweetid. */
    public static void getLastLikeTweetList(long tweetid, AsyncHttpResponseHandler handler) {
        getMine("social/user/like/latest", "tweetid", tweetid, handler);
    }

    public static void getLikeTweetList(long tweetid, AsyncHttpResponseHandler handler) {
        getMine("social/user/like", "tweetid", tweetid, handler);
    }

    /** The user's comments with the tweets they answer: the newest, or those older than commentid. */
    public static void getLastCommentTweetList(long commentid, AsyncHttpResponseHandler handler) {
        getMine("social/user/comment/latest", "commentid", commentid, handler);
    }

    public static void getCommentTweetList(long commentid, AsyncHttpResponseHandler handler) {
        getMine("social/user/comment", "commentid", commentid, handler);
    }

    private static void getMine(String path, String cursor, long id, AsyncHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.put("uid", UserConfig.getInstance().getNewUID());
        params.put(cursor, id);
        client.get(Constants.SOCIAL_URL + path, params, handler);
    }

    /** The user deletes a tweet of theirs. */
    public static void deleteTweet(Context context, long tid, AsyncHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.put("tweetId", tid);
        params.put("uid", UserConfig.getInstance(context).getNewUID());
        client.post(context, Constants.SOCIAL_URL + "social/tweet/delete", params, handler);
    }
}
