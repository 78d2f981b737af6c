package com.telrevio.healthy.activity.common;

import butterknife.ButterKnife;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.telrevio.healthy.R;
import com.telrevio.healthy.moldel.UserConfig;

/**
 * Base of the telrevio screens: the title bar (base_title_bar) above the screen's own layout
 * (placed in common_base_content_layout by setContentView), the back action, the loading dialog
 * and the user config.
 */
public class BaseActivity extends AppCompatActivity {
    protected TitleBar titleBar;
    protected LinearLayout contentLayout;
    private ProgressDialog loadDialog;

    /** A title-bar action. */
    public interface ActionOnclickListener {
        void onclick();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.activity_base);
        titleBar = (TitleBar) findViewById(R.id.base_title_bar);
        contentLayout = (LinearLayout) findViewById(R.id.common_base_content_layout);
    }

    @Override
    public void setContentView(int layoutResID) {
        contentLayout.removeAllViews();
        LayoutInflater.from(this).inflate(layoutResID, contentLayout, true);
        // The older screens' layouts bring their own title bar (button_back_menu): no second bar above it.
        titleBar.setVisibility(contentLayout.findViewById(R.id.button_back_menu) == null ? View.VISIBLE : View.GONE);
        // Binds the screen's @BindView fields and @OnClick methods (its _ViewBinding class).
        ButterKnife.bind(this);
    }

    @Override
    public void setContentView(View view) {
        contentLayout.removeAllViews();
        contentLayout.addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        ButterKnife.bind(this);
    }

    public TitleBar getTitleBar() {
        return titleBar;
    }

    /** The layout that holds the screen's own views. */
    public View getMainLayout() {
        return contentLayout;
    }

    /** The whole page, title bar included: its background shows behind the title bar and content. */
    public View getRootView() {
        return findViewById(R.id.rl_main);
    }

    protected UserConfig getUserConfig() {
        return UserConfig.getInstance(this);
    }

    public int getColorRes(int colorId) {
        return ContextCompat.getColor(this, colorId);
    }

    public void setTitleText(int resId) {
        titleBar.setTitle(resId);
    }

    public void setTitleText(String title) {
        titleBar.setTitle(title);
    }

    /** Shows the back button; it calls back(). */
    public void setLeftBackTo() {
        titleBar.setLeftText(R.string.base_title_back);
        titleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back();
            }
        });
    }

    /** false drops the back arrow and keeps the left text. */
    public void setNeedBack(boolean needBack) {
        if (!needBack) {
            titleBar.setLeftImageResource(0);
        }
    }

    /** The title bar's back: closes the screen. Screens override it to save or confirm first. */
    public void back() {
        finish();
    }

    public void setRightText(String text, ActionOnclickListener listener) {
        addTextAction(text, listener);
    }

    /**
     * The colour is one for a light bar (the schedule editor's green Save); on this green bar the
     * word keeps the bar's white, as the other actions do, or it could not be read.
     */
    public void setRightText(String text, int colorId, ActionOnclickListener listener) {
        addTextAction(text, listener);
    }

    private View addTextAction(String text, final ActionOnclickListener listener) {
        return titleBar.addAction(new TitleBar.TextAction(text) {
            @Override
            public void performAction(View view) {
                listener.onclick();
            }
        });
    }

    public void setRightImg(int drawableId, final ActionOnclickListener listener) {
        titleBar.addAction(new TitleBar.ImageAction(drawableId) {
            @Override
            public void performAction(View view) {
                listener.onclick();
            }
        });
    }

    public void removeAllActions() {
        titleBar.removeAllActions();
    }

    public void setTitleBarRightDrawable(int drawableId) {
        titleBar.setTitleRightDrawable(drawableId);
    }

    public void setTitleBarBackgroundColor(int colorId) {
        titleBar.setBackgroundColor(getColorRes(colorId));
    }

    public void setCenterLayoutClickListener(View.OnClickListener listener) {
        titleBar.setCenterClickListener(listener);
    }

    public void showLoadDialog(String message) {
        if (loadDialog == null) {
            loadDialog = new ProgressDialog(this);
            loadDialog.setCanceledOnTouchOutside(false);
        }
        loadDialog.setMessage(message);
        if (!isFinishing()) {
            loadDialog.show();
        }
    }

    public void hideLoadDialog() {
        if (loadDialog != null && loadDialog.isShowing()) {
            loadDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        hideLoadDialog();
        super.onDestroy();
    }
}
