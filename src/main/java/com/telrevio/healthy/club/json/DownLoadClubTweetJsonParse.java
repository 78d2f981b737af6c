/*
 * Turns a tweet-list reply into in-memory Tweet objects and writes nothing to storage. On retCode
 * 0 each element of the tweets array becomes one Tweet: its body is URL-decoded, its date is
 * passed through TimeUtil and divided by 1000, and up to nine image URLs are collected. Any other
 * retCode returns an empty list.
 */
package com.telrevio.healthy.club.json;

import android.text.TextUtils;

import com.telrevio.healthy.util.TimeUtil;

import java.util.ArrayList;
import java.util.List;

import net.bravevel.app.bean.Tweet;
import net.bravevel.app.util.URLUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DownLoadClubTweetJsonParse {

    /**
     * A missing retCode throws JSONException, and so does a missing tweets array when retCode is
     * 0. Fields missing inside a tweet become 0 or an empty string.
     */
    public List<Tweet> parse(String jsonString) throws JSONException {

        List<Tweet> resultData = new ArrayList<>();

        JSONObject dataJson = new JSONObject(jsonString);
        int errorid = dataJson.getInt("retCode");

        if (errorid == 0){
            JSONArray array = dataJson.getJSONArray("tweets");
            for (int i = 0; i < array.length(); i++) {
                JSONObject object = (JSONObject) array.get(i);
                Tweet data = new Tweet();
                data.setTid(object.optLong("tweetId"));
                data.setPortrait(object.optString("portrait_url"));
                data.setAuthorid(object.optLong("uid"));
                data.setBody(URLUtils.decode(object.optString("content")));
                data.setCommentCount(object.optInt("comment_count"));
                data.setCategory(object.optInt("category"));
                data.setTopic(object.optInt("topic"));
                String recordDate = object.optString("recordDate");
                // The date helper's result is divided by 1000 before it is stored as the publish
                // date, so 1500000000000 becomes 1500000000.
                data.setPubDate(TimeUtil.parseFormatedDateYMDHMS(recordDate)/1000);
                ArrayList<String> imgList = new ArrayList<>();
                // Keys run from image_url_1 to image_url_9 inclusive. Absent keys give an empty
                // string and are skipped, as is the literal text "null", so the list holds only
                // present URLs in key order.
                for(int index = 1;index <= 9;index++){
                    String imgStr = object.optString("image_url_"+index);
                    if (!TextUtils.isEmpty(imgStr) && !"null".equals(imgStr)){
                        imgList.add(imgStr);
                    }
                }
                data.setImgList(imgList);
                data.setNickname(object.optString("nickname"));
                data.setLikeCount(object.optInt("like_count"));
                // like becomes a 0/1 flag: 1 stays 1, and any other value becomes 0, including a
                // missing key read as 0.
                data.setIsLike(object.optInt("like") == 1?1:0);
                resultData.add(data);
            }
        }
        return resultData;
    }
}
