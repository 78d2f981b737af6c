/*
 * Composes a tweet: text from the input field, pictures kept both in pictures and as slots in the
 * grid, and an optional topic. The topic comes from the topic_item extra or from
 * TopicSelectActivity, pictures from ImagePickerActivity or a shared EXTRA_STREAM, and the chooser
 * results arrive through onActivityResult. send checks that there is text or a picture, fills a
 * Tweet with a local id and tid -1, posts it on the EventBus as ACTION_PUB_TWEET, hands it to
 * ServerTaskUtils.pubTweet and closes the screen.
 */
package net.bravevel.app.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.telrevio.healthy.R;
import com.telrevio.healthy.activity.common.BaseActivity;
import com.telrevio.healthy.common.MelsaviaApplication;
import com.telrevio.healthy.moldel.UserConfig;
import com.telrevio.healthy.view.SelectinfoView;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;

import net.bravevel.app.bean.Topic;
import net.bravevel.app.bean.TopicItem;
import net.bravevel.app.bean.Tweet;
import net.bravevel.app.service.ServerTaskUtils;
import net.bravevel.app.util.ImageDisplayUtil;
import net.bravevel.app.util.TweetEvent;
import net.bravevel.app.view.ClearImageView;

/**
 * Writes a new post (tweet): text and up to nine pictures; a club member's posts show in the club's news too
 * (the "share" extra, from the club page, says so). It goes to the topic handed in ("topic_item", the topic
 * pager's first topic) or chosen in TopicSelectActivity; pictures come from ImagePickerActivity. Also the target of the app's own share sheet (ShareUtils), with the shared picture.
 * Sending hands the tweet to the publishing service (ServerTaskUtils.pubTweet) and tells the lists
 * (TweetEvent ACTION_PUB_TWEET); the service reports ACTION_PUB_TWEET_SUCCESS with the server's id.
 */
public class TeamNewActiveActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Request code for TopicSelectActivity; picker results come back under ImagePickerActivity's
     * own request and result codes instead.
     */
    private static final int REQUEST_TOPIC = 3;
    private static final int MAX_PICTURES = 9;

    ImageButton mIbEmoji;
    ImageButton mIbPicture;
    TextView mTvClear;
    EditText mEtInput;
    SelectinfoView selectPublishSv;
    SelectinfoView selectTopicSv;
    TextView tagsTv;
    GridLayout glImg;

    /**
     * Addresses of the chosen pictures in the order added, file paths from the picker or a content
     * address from a share; the grid's slots follow the same order.
     */
    private final ArrayList<String> pictures = new ArrayList<>();
    private Topic mTopic;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_team_new_active);
        setTitleText(R.string.tweet_pub_title);
        setLeftBackTo();
        // The share extra picks only the label shown, club or everyone.
        selectPublishSv.setMessageText(getString(getIntent().getBooleanExtra("share", false)
                ? R.string.tweet_pub_to_club : R.string.tweet_pub_to_all));
        // A topic handed in is copied into a Topic so it shows as chosen and later fills the
        // tweet's category and topic.
        TopicItem item = getIntent().getParcelableExtra("topic_item");
        if (item != null) {
            Topic topic = new Topic();
            topic.setCategoryid(item.getCategoryid());
            topic.setTopicid(item.getTopicid());
            topic.setTopic_name(item.getTopic_name());
            setTopic(topic);
        }
        selectTopicSv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The current topic, null if none yet, is passed so the chooser can show it; the
                // chosen one comes back in the same DATA bundle under TOPIC.
                bundle.putParcelable(TopicSelectActivity.TOPIC, mTopic);
                startActivityForResult(new Intent(TeamNewActiveActivity.this, TopicSelectActivity.class)
                        .putExtra(TopicSelectActivity.DATA, bundle), REQUEST_TOPIC);
            }
        });
        // A picture shared to the app arrives as EXTRA_STREAM and becomes the first slot.
        Uri shared = getIntent().getParcelableExtra(Intent.EXTRA_STREAM);
        if (shared != null) {
            addPicture(shared.toString());
        }
        setRightText(getString(R.string.tweet_pub_send), new ActionOnclickListener() {
            @Override
            public void onclick() {
                send();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_emoji_keyboard:
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                break;
            case R.id.ib_picture:
                // With nine pictures the picker is not opened; otherwise it is told how many more
                // fit, e.g. 6 chosen leaves 3.
                if (pictures.size() >= MAX_PICTURES) {
                    Toast.makeText(this, getString(R.string.tweet_pub_pictures_max, MAX_PICTURES), Toast.LENGTH_SHORT).show();
                    break;
                }
                Intent pick = new Intent(this, ImagePickerActivity.class);
                pick.putExtra(ImagePickerActivity.KEY_MAX_SELECTED_NUMBER, MAX_PICTURES - pictures.size());
                startActivityForResult(pick, ImagePickerActivity.SELECTED_IMG_REQUEST_CODE);
                break;
            case R.id.tv_clear:
                mEtInput.setText("");
                break;
            case R.id.tags_tv:
                startActivity(new Intent(this, TweetTagActivity.class));
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == ImagePickerActivity.SELECTED_IMG_REQUEST_CODE && resultCode == ImagePickerActivity.SELECTED_IMG_CODE
                && data != null) {
            for (String path : data.getStringArrayListExtra(ImagePickerActivity.SELECTED_IMG_PATH_LIST)) {
                addPicture(path);
            }
        } else if (requestCode == REQUEST_TOPIC && resultCode == RESULT_OK && data != null) {
            // The topic changes only when the chooser returned one with RESULT_OK; cancelling
            // keeps the previous topic.
            Topic topic = data.getBundleExtra(TopicSelectActivity.DATA).getParcelable(TopicSelectActivity.TOPIC);
            if (topic != null) {
                setTopic(topic);
            }
        }
    }

    private void setTopic(Topic topic) {
        mTopic = topic;
        selectTopicSv.setMessageText(topic.getTopic_name());
    }

    /** A picture slot: a file shows by its path, a shared (content) picture as a bitmap; its clear button drops it. */
    private void addPicture(final String uri) {
        pictures.add(uri);
        ClearImageView image = new ClearImageView(this);
        // Each slot is a square a quarter of the screen width, e.g. 270 px on a screen 1080 px
        // wide.
        int size = getResources().getDisplayMetrics().widthPixels / 4;
        glImg.addView(image, new ViewGroup.LayoutParams(size, size));
        if (new File(uri).exists()) {
            image.setPic(uri);
        } else {
            try {
                InputStream in = getContentResolver().openInputStream(Uri.parse(uri));
                BitmapFactory.Options options = new BitmapFactory.Options();
                // inSampleSize 4 decodes a quarter of the width and height, a sixteenth of the
                // pixels, which is enough for a thumbnail.
                options.inSampleSize = 4;
                image.setImageBitmap(BitmapFactory.decodeStream(in, null, options));
                in.close();
            } catch (Exception e) {
                // If opening or reading the content throws, the address is handed to
                // ImageDisplayUtil to load into the slot's inner image instead.
                ImageDisplayUtil.showCenterCrop(this, (android.widget.ImageView) image.findViewById(R.id.iv_img), uri);
            }
        }
        image.setOnImgClickListener(new ClearImageView.OnImgClickListener() {
            @Override
            public void onImgClick(View v, int index, ClearImageView clearIv) {
                if (index == ClearImageView.INDEX_CLEAR) {
                    // remove(Object) drops the first equal address, so a picture added twice loses
                    // one copy per clear, matching the one slot removed.
                    pictures.remove(uri);
                    glImg.removeView(clearIv);
                }
            }
        });
    }

    private void send() {
        String text = mEtInput.getText().toString().trim();
        // The text is trimmed first, so whitespace alone with no pictures counts as empty.
        if (TextUtils.isEmpty(text) && pictures.isEmpty()) {
            Toast.makeText(this, R.string.tweet_pub_empty, Toast.LENGTH_SHORT).show();
            return;
        }
        Tweet tweet = new Tweet();
        // The millisecond clock serves as the local id that the lists match the published tweet
        // by; tid -1 marks it as not yet on the server.
        tweet.setId(System.currentTimeMillis());
        tweet.setTid(-1);
        tweet.setAuthorid(UserConfig.getInstance(this).getNewUID());
        tweet.setNickname(MelsaviaApplication.getInstance().getLoginUser().getName());
        tweet.setPortrait(UserConfig.getInstance(this).getPhotoURL());
        tweet.setBody(text);
        // A copy, so the tweet's list does not follow later changes to pictures.
        tweet.setImgList(new ArrayList<>(pictures));
        // With no topic chosen, category and topic stay 0.
        if (mTopic != null) {
            tweet.setCategory(mTopic.getCategoryid());
            tweet.setTopic(mTopic.getTopicid());
        }
        // pubDate is in seconds; the integer division drops the milliseconds.
        tweet.setPubDate(System.currentTimeMillis() / 1000);
        // ACTION_PUB_TWEET is posted before the tweet goes to the service;
        // ACTION_PUB_TWEET_SUCCESS later carries a parcelled copy with the same id and the
        // server's tid.
        EventBus.getDefault().post(new TweetEvent(TweetEvent.ACTION_PUB_TWEET, tweet));
        ServerTaskUtils.pubTweet(this, tweet);
        finish();
    }
}
