/*
 * Hosts a TweetsFragment that shows tweets for a topic and hands the fragment's current topic item
 * back as the activity result. init builds the title bar and the fragment, passing on the launch
 * intent's topic_item and a catalog value. Both exit paths call setResult before leaving:
 * title-bar back goes through onBack and the system back key through onBackPressed. On destroy,
 * Glide's memory cache is cleared.
 */
package net.bravevel.app.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.FragmentTransaction;
import android.view.View;

import com.bumptech.glide.Glide;
import com.telrevio.healthy.R;
import com.telrevio.healthy.activity.common.StatusbarUtils;
import com.telrevio.healthy.activity.common.TitleBar;

import net.bravevel.app.base.BaseActivity;
import net.bravevel.app.bean.TopicItem;
import net.bravevel.app.fragment.TweetsFragment;

public class TopicActivity extends BaseActivity {

    public static final String BUNDLE_KEY_DISPLAY_TYPE = "BUNDLE_KEY_DISPLAY_TYPE";
    public static final int DISPLAY_NEWS = 0;// 显示新闻列表
    public static final int DISPLAY_TWEET = 4;// 显示动弹列表
    private TweetsFragment mFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_detail;
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    protected int getActionBarTitle() {
        return R.string.topic;
    }

    @Override
    protected boolean hasActionBar() {
        return false;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        StatusbarUtils.hideStatusBar(this);
        TitleBar titleBar = (TitleBar) findViewById(R.id.base_title_bar);
        setLeftBackTo(titleBar);
        initBaseView(titleBar);
        TopicItem topicItem = getIntent().getParcelableExtra("topic_item");
        // The catalog comes from the intent's flags, not an extra. For example, a caller that sets
        // flags to 4 gets DISPLAY_TWEET.
        int mCatalog = getIntent().getFlags();
        // Both branches pick R.string.topic, so the title is the same for any catalog.
        int actionBarTitle = (mCatalog == DISPLAY_TWEET ? R.string.topic : R.string.topic);
        titleBar.setTitle(actionBarTitle);
        mFragment = new TweetsFragment();
        Bundle bundle = new Bundle();
        // The topic item is put only when the intent carried one, while the catalog is always
        // passed.
        if (topicItem != null)
            bundle.putParcelable("topic_item", topicItem);
        bundle.putInt("BUNDLE_KEY_CATALOG", mCatalog);
        mFragment.setArguments(bundle);
        setActionBarTitle(actionBarTitle);
        FragmentTransaction trans = getSupportFragmentManager().beginTransaction();
        trans.replace(R.id.container, mFragment);
        // commitAllowingStateLoss lets the replace go ahead even after the activity's state has
        // been saved. The cost is that the transaction can be lost on restore.
        trans.commitAllowingStateLoss();
    }

    @Override
    protected void onBack() {
        setResult();
        super.onBack();
    }

    private void setResult() {
        Intent data = new Intent();
        // mFragment is created in init, so this needs init to have run. The returned item is
        // whatever the fragment holds at exit.
        data.putExtra("topic_item", mFragment.getTopicItem());
        setResult(Activity.RESULT_OK, data);
    }

    @Override
    public void onBackPressed() {
        setResult();
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Glide.get returns the app-wide instance, so this frees cached images for the whole app,
        // not just this screen.
        Glide.get(this).clearMemory();
    }
}
