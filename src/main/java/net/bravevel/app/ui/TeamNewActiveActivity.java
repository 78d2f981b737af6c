package net.bravevel.app.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.telrevio.healthy.R;
import com.telrevio.healthy.activity.common.BaseActivity;
import com.telrevio.healthy.common.MelsaviaApplication;
import com.telrevio.healthy.moldel.UserConfig;
import com.telrevio.healthy.view.SelectinfoView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

import net.bravevel.app.bean.Tweet;
import net.bravevel.app.service.ServerTaskUtils;
import net.bravevel.app.util.ImageDisplayUtil;
import net.bravevel.app.util.TweetEvent;

/**
 * Writes a new post (tweet): text and up to nine pictures; a club member's posts show in the club's news too
 * (the "share" extra, from the club page, says so). Also the target of the app's own share sheet (ShareUtils), with the shared picture.
 * Sending hands the tweet to the publishing service (ServerTaskUtils.pubTweet) and tells the lists
 * (TweetEvent ACTION_PUB_TWEET); the service reports ACTION_PUB_TWEET_SUCCESS with the server's id.
 */
public class TeamNewActiveActivity extends BaseActivity implements View.OnClickListener {

    private static final int REQUEST_PICTURE = 1;
    private static final int MAX_PICTURES = 9;

    ImageButton mIbEmoji;
    ImageButton mIbPicture;
    TextView mTvClear;
    EditText mEtInput;
    SelectinfoView selectPublishSv;
    SelectinfoView selectTopicSv;
    TextView tagsTv;
    GridLayout glImg;

    private final ArrayList<String> pictures = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_team_new_active);
        setTitleText(R.string.tweet_pub_title);
        setLeftBackTo();
        selectPublishSv.setMessageText(getString(getIntent().getBooleanExtra("share", false)
                ? R.string.tweet_pub_to_club : R.string.tweet_pub_to_all));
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
                if (pictures.size() >= MAX_PICTURES) {
                    Toast.makeText(this, getString(R.string.tweet_pub_pictures_max, MAX_PICTURES), Toast.LENGTH_SHORT).show();
                    break;
                }
                Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
                pick.setType("image/*");
                startActivityForResult(pick, REQUEST_PICTURE);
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
        if (requestCode == REQUEST_PICTURE && resultCode == RESULT_OK && data != null && data.getData() != null) {
            addPicture(data.getData().toString());
        }
    }

    private void addPicture(String uri) {
        pictures.add(uri);
        ImageView image = new ImageView(this);
        int size = getResources().getDisplayMetrics().widthPixels / 4;
        glImg.addView(image, new ViewGroup.LayoutParams(size, size));
        ImageDisplayUtil.showCenterCrop(this, image, uri);
    }

    private void send() {
        String text = mEtInput.getText().toString().trim();
        if (TextUtils.isEmpty(text) && pictures.isEmpty()) {
            Toast.makeText(this, R.string.tweet_pub_empty, Toast.LENGTH_SHORT).show();
            return;
        }
        Tweet tweet = new Tweet();
        tweet.setId(System.currentTimeMillis());
        tweet.setTid(-1);
        tweet.setAuthorid(UserConfig.getInstance(this).getNewUID());
        tweet.setNickname(MelsaviaApplication.getInstance().getLoginUser().getName());
        tweet.setPortrait(UserConfig.getInstance(this).getPhotoURL());
        tweet.setBody(text);
        tweet.setImgList(new ArrayList<>(pictures));
        tweet.setPubDate(System.currentTimeMillis() / 1000);
        EventBus.getDefault().post(new TweetEvent(TweetEvent.ACTION_PUB_TWEET, tweet));
        ServerTaskUtils.pubTweet(this, tweet);
        finish();
    }
}
