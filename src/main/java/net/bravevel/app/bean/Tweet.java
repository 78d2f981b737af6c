package net.bravevel.app.bean;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;
import android.widget.TextView;

import com.telrevio.healthy.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A community post ("tweet"): text, up to nine pictures, its author, likes and comments. The lists read it from
 * the server's "tweets" (DownLoadClubTweetJsonParse, TweetsFragment); a new one goes to the server through
 * ServerTaskUtils.pubTweet as a Parcelable. tid is the server's id; a local one not yet sent has a negative tid
 * and is matched back by id.
 */
public class Tweet implements Serializable, Parcelable {

    /** At most this many names before "and n more" when setLikeUsers limits them. */
    private static final int LIKE_USERS_SHOWN = 4;

    private long id;
    private long tid;
    private long authorid;
    private String nickname;
    private String portrait;
    private String body;
    private String imgBig;
    private ArrayList<String> imgList = new ArrayList<>();
    private long pubDate;
    private int commentCount;
    private int likeCount;
    private int isLike;
    private int category;
    private int topic;
    private List<User> likeUser = new ArrayList<>();

    public Tweet() {
    }

    protected Tweet(Parcel in) {
        id = in.readLong();
        tid = in.readLong();
        authorid = in.readLong();
        nickname = in.readString();
        portrait = in.readString();
        body = in.readString();
        imgBig = in.readString();
        imgList = in.createStringArrayList();
        pubDate = in.readLong();
        commentCount = in.readInt();
        likeCount = in.readInt();
        isLike = in.readInt();
        category = in.readInt();
        topic = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeLong(tid);
        dest.writeLong(authorid);
        dest.writeString(nickname);
        dest.writeString(portrait);
        dest.writeString(body);
        dest.writeString(imgBig);
        dest.writeStringList(imgList);
        dest.writeLong(pubDate);
        dest.writeInt(commentCount);
        dest.writeInt(likeCount);
        dest.writeInt(isLike);
        dest.writeInt(category);
        dest.writeInt(topic);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Tweet> CREATOR = new Creator<Tweet>() {
        @Override
        public Tweet createFromParcel(Parcel in) {
            return new Tweet(in);
        }

        @Override
        public Tweet[] newArray(int size) {
            return new Tweet[size];
        }
    };

    /**
     * Shows who liked this tweet in view: the names, the first LIKE_USERS_SHOWN of them when limit is set, and how
     * many more; hidden when nobody did.
     */
    public void setLikeUsers(Context context, TextView view, boolean limit) {
        if (likeUser == null || likeUser.isEmpty()) {
            view.setVisibility(View.GONE);
            return;
        }
        int shown = limit ? Math.min(LIKE_USERS_SHOWN, likeUser.size()) : likeUser.size();
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < shown; i++) {
            if (i > 0) {
                names.append(", ");
            }
            User user = likeUser.get(i);
            names.append(user == null || user.getName() == null ? "" : user.getName());
        }
        int more = Math.max(likeCount, likeUser.size()) - shown;
        view.setText(more > 0 ? context.getString(R.string.tweet_like_users_more, names, more)
                : context.getString(R.string.tweet_like_users, names));
        view.setVisibility(View.VISIBLE);
    }

    /** The local id of a tweet being sent (TeamNewActiveActivity), which the lists match the sent one by. */
    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getTid() {
        return tid;
    }

    public void setTid(long tid) {
        this.tid = tid;
    }

    public long getAuthorid() {
        return authorid;
    }

    public void setAuthorid(long authorid) {
        this.authorid = authorid;
    }

    /** The author's name, which the server sends as nickname. */
    public String getAuthor() {
        return nickname;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getPortrait() {
        return portrait;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getImgBig() {
        return imgBig;
    }

    public void setImgBig(String imgBig) {
        this.imgBig = imgBig;
    }

    public ArrayList<String> getImgList() {
        return imgList;
    }

    public void setImgList(ArrayList<String> imgList) {
        this.imgList = imgList;
    }

    /** Seconds since 1970. */
    public long getPubDate() {
        return pubDate;
    }

    public void setPubDate(long pubDate) {
        this.pubDate = pubDate;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    /** 1 when the logged-in user liked it. */
    public int getIsLike() {
        return isLike;
    }

    public void setIsLike(int isLike) {
        this.isLike = isLike;
    }

    public int getCategory() {
        return category;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public int getTopic() {
        return topic;
    }

    public void setTopic(int topic) {
        this.topic = topic;
    }

    public List<User> getLikeUser() {
        return likeUser;
    }

    @Override
    public String toString() {
        return "Tweet{tid=" + tid + ", authorid=" + authorid + ", body=" + body + ", likeCount=" + likeCount
                + ", isLike=" + isLike + ", commentCount=" + commentCount + "}";
    }
}
