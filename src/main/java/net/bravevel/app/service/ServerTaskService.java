/*
 * Publishes one tweet per intent in the background: it reads the parcelled Tweet from the
 * BUNDLE_PUB_TWEET_TASK extra, uploads each picture through upload to get an address, then posts
 * text, author, club, category, topic and picture addresses to the social server. Both requests go
 * through a synchronous client, so each handler has filled its one-element result array before the
 * code reads it. On a retCode of 0 the tweet gets the server's tweetId as tid and goes out on the
 * EventBus as ACTION_PUB_TWEET_SUCCESS; other outcomes end with a log line or nothing.
 */
package net.bravevel.app.service;

import android.app.IntentService;
import android.content.Intent;
import android.net.Uri;

import com.blankj.utilcode.util.CloseUtils;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.SyncHttpClient;
import com.loopj.android.http.TextHttpResponseHandler;
import com.telrevio.healthy.util.Constants;
import com.telrevio.healthy.util.LogUtil;
import com.telrevio.healthy.util.PrefUtil;

import cz.msebera.android.httpclient.Header;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import net.bravevel.app.bean.Tweet;
import net.bravevel.app.util.TweetEvent;
import net.bravevel.app.util.URLUtils;

import org.json.JSONObject;

/**
 * Publishes the tweets handed over by ServerTaskUtils.pubTweet ("net.bravevel.app.ACTION_PUB_TWEET"): uploads its
 * pictures, then posts the tweet with the user's club (if any), and reports the server's id as TweetEvent
 * ACTION_PUB_TWEET_SUCCESS.
 */
public class ServerTaskService extends IntentService {

    private static final String TAG = "ServerTaskService";
    private final SyncHttpClient client = new SyncHttpClient();

    public ServerTaskService() {
        super(TAG);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // IntentService runs this on its worker thread, one intent at a time, so the blocking
        // uploads and post here do not hold up the UI.
        Tweet tweet = intent == null ? null : (Tweet) intent.getParcelableExtra("BUNDLE_PUB_TWEET_TASK");
        if (tweet == null) {
            return;
        }
        RequestParams params = new RequestParams();
        params.put("uid", tweet.getAuthorid());
        // The club id stored under isClubMember, or -1 when none is stored.
        params.put("companyid", PrefUtil.getLong(this, "isClubMember", -1L));
        params.put("content", URLUtils.encode(tweet.getBody()));
        params.put("category", tweet.getCategory());
        params.put("topic", tweet.getTopic());
        // Pictures upload in order and are numbered from 1, so three pictures become image_url_1
        // to image_url_3. If any upload yields no address, the method returns and the tweet is
        // never posted or reported.
        for (int i = 0; i < tweet.getImgList().size(); i++) {
            String url = upload(tweet.getImgList().get(i));
            if (url == null) {
                return;
            }
            params.put("image_url_" + (i + 1), url);
        }
        final String[] answer = new String[1];
        client.post(Constants.SOCIAL_URL + "social/tweet/add", params, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                answer[0] = responseString;
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                LogUtil.d(TAG, "pub tweet failed: " + statusCode);
            }
        });
        try {
            // answer[0] is set only by onSuccess; a missing or unparsable body is caught and
            // logged, and a retCode other than 0 ends without any event.
            JSONObject json = new JSONObject(answer[0]);
            if (json.getInt("retCode") == 0) {
                tweet.setTid(json.getLong("tweetId"));
                EventBus.getDefault().post(new TweetEvent(TweetEvent.ACTION_PUB_TWEET_SUCCESS, tweet));
            }
        } catch (Exception e) {
            LogUtil.d(TAG, "pub tweet: " + e);
        }
    }

    /** Uploads one picture (a file's path, as the picker gives, or a content address) where OSChinaApi.pubTweetImg does; its address, or null. */
    private String upload(String picture) {
        final String[] url = new String[1];
        InputStream in = null;
        OutputStream out = null;
        try {
            // Every picture is copied to this one cache file, which opening the output stream
            // truncates, and posted from there; both streams are closed before the post so the
            // copy is complete.
            File file = new File(getCacheDir(), "tweet_upload");
            in = new File(picture).exists() ? new FileInputStream(picture) : getContentResolver().openInputStream(Uri.parse(picture));
            out = new FileOutputStream(file);
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            in.close();
            out.close();
            RequestParams params = new RequestParams();
            params.put("file", file);
            client.post(Constants.PICTURE_COMMON_URL + "upload/file/notcover", params, new TextHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, String responseString) {
                    try {
                        url[0] = new JSONObject(responseString).getString("url");
                    } catch (Exception e) {
                        LogUtil.d(TAG, "upload: " + e);
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    LogUtil.d(TAG, "upload failed: " + statusCode);
                }
            });
        } catch (IOException e) {
            LogUtil.d(TAG, "upload: " + e);
        } finally {
            CloseUtils.closeIOQuietly(in);
            CloseUtils.closeIOQuietly(out);
        }
        // Null when copying, the request or reading url from the answer failed.
        return url[0];
    }
}
