package net.bravevel.app.base;

import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;

import com.telrevio.healthy.R;
import com.telrevio.healthy.activity.common.StatusbarUtils;
import com.telrevio.healthy.activity.common.TitleBar;

/**
 * Base of the community screens that hold their own title bar (TopicActivity): the screen's layout
 * (getLayoutId), then init, initView and initData; the title bar's back goes through onBack.
 */
public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (!hasActionBar()) {
            supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        super.onCreate(savedInstanceState);
        if (getLayoutId() != 0) {
            setContentView(getLayoutId());
        }
        init(savedInstanceState);
        initView();
        initData();
    }

    protected int getLayoutId() {
        return 0;
    }

    protected boolean hasActionBar() {
        return true;
    }

    protected boolean hasBackButton() {
        return false;
    }

    protected int getActionBarTitle() {
        return R.string.app_name;
    }

    protected void init(Bundle savedInstanceState) {
        setActionBarTitle(getActionBarTitle());
    }

    public abstract void initView();

    public abstract void initData();

    public void setActionBarTitle(int resId) {
        if (hasActionBar() && getSupportActionBar() != null && resId != 0) {
            getSupportActionBar().setTitle(resId);
        }
    }

    /** The title bar's back button, when hasBackButton says there is one, calls onBack. */
    protected void setLeftBackTo(TitleBar titleBar) {
        if (!hasBackButton()) {
            return;
        }
        titleBar.setLeftText(R.string.base_title_back);
        titleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBack();
            }
        });
    }

    /** Keeps the title bar below the status bar that the screen draws under. */
    protected void initBaseView(TitleBar titleBar) {
        titleBar.setPadding(0, StatusbarUtils.getStatusBarHeight(), 0, 0);
    }

    protected void onBack() {
        finish();
    }
}
