/*
 * Builds each page's frame in code before the subclass's content: a vertical LinearLayout holding
 * a 48 dp FrameLayout tool bar and a content FrameLayout that takes the rest of the height. The
 * setContentView overrides put the page's own layout into that content area, so subclasses must
 * call super.onCreate before setting content. All tool bar views except the title start hidden,
 * and the setters show them and wire their clicks.
 */
package com.pelmenex.lib_common.base;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;

import com.pelmenex.lib_common.R;
import com.pelmenex.lib_common.views.TitleBar;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

/**
 * Base of the v5 module pages: the page's content under a tool bar (back button, title, a right
 * text or icon), the status bar colour, and a scope that ends the page's Rx work when it closes.
 */
public class BaseActivity extends AppCompatActivity {
    /**
     * Bound to ON_DESTROY, so streams started in any callback run until the page is destroyed, not
     * until the matching end event.
     */
    protected final AndroidLifecycleScopeProvider scopeProvider = AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY);
    private LinearLayout root;
    protected FrameLayout toolBar;
    private TextView backView;
    private TextView titleView;
    private TextView rightTitleView;
    private TextView rightIconView;
    private FrameLayout content;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 48 dp in pixels for this screen: at density 3 it is 144, and the quarter used as side
        // padding is 36 px.
        int barHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, getResources().getDisplayMetrics());
        root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        toolBar = new FrameLayout(this);
        root.addView(toolBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, barHeight));
        backView = new TextView(this);
        backView.setCompoundDrawablesWithIntrinsicBounds(android.R.drawable.ic_menu_revert, 0, 0, 0);
        backView.setText(R.string.base_title_back);
        backView.setGravity(Gravity.CENTER_VERTICAL);
        backView.setPadding(barHeight / 4, 0, barHeight / 4, 0);
        // Hidden until setNeedBack or setLeftClick shows it; its default click finishes the page.
        backView.setVisibility(View.GONE);
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        toolBar.addView(backView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, barHeight, Gravity.START | Gravity.CENTER_VERTICAL));
        titleView = new TextView(this);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        toolBar.addView(titleView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        rightTitleView = new TextView(this);
        rightTitleView.setGravity(Gravity.CENTER);
        rightTitleView.setPadding(barHeight / 4, 0, barHeight / 4, 0);
        rightTitleView.setVisibility(View.GONE);
        toolBar.addView(rightTitleView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                barHeight, Gravity.END | Gravity.CENTER_VERTICAL));
        rightIconView = new TextView(this);
        rightIconView.setGravity(Gravity.CENTER);
        rightIconView.setMinWidth(barHeight);
        rightIconView.setPadding(barHeight / 4, 0, barHeight / 4, 0);
        rightIconView.setVisibility(View.GONE);
        toolBar.addView(rightIconView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, barHeight, Gravity.END | Gravity.CENTER_VERTICAL));
        content = new FrameLayout(this);
        // A height of 0 with weight 1 makes the content take all the height the tool bar leaves.
        root.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        // Calls the super method because this class's own setContentView would place root inside
        // content, which is a child of root.
        super.setContentView(root);
    }

    @Override
    public void setContentView(View view) {
        // Clears the content first, so a later call replaces the page's view instead of stacking
        // on it. content is null before onCreate, so this must run after super.onCreate.
        content.removeAllViews();
        content.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void setContentView(int layoutResID) {
        // Inflated with content as parent only for its layout params, then added by the method
        // above.
        setContentView(getLayoutInflater().inflate(layoutResID, content, false));
    }

    public void setToolBarTitle(String title) {
        titleView.setText(title);
    }

    public void setToolBarColor(int colorResId) {
        toolBar.setBackgroundColor(ContextCompat.getColor(this, colorResId));
    }

    public void setStatusColor(int colorResId) {
        getWindow().setStatusBarColor(ContextCompat.getColor(this, colorResId));
    }

    /** Shows the back button, which closes the page unless setLeftClick gives it another action. */
    public void setNeedBack(boolean need) {
        // Changes only visibility; the click action stays whatever was set last.
        backView.setVisibility(need ? View.VISIBLE : View.GONE);
    }

    public void setLeftClick(View.OnClickListener listener) {
        backView.setVisibility(View.VISIBLE);
        // Replaces the finish action, so the back button closes the page only if this listener
        // does.
        backView.setOnClickListener(listener);
    }

    /** Shows the right icon (setRightIcon) on the tool bar. */
    public void setNeedRightView(boolean need) {
        rightIconView.setVisibility(need ? View.VISIBLE : View.GONE);
    }

    /** The icon carries its word beside it, where there is one (TitleBar.actionWord). */
    public void setRightIcon(int resId) {
        // A word of 0 means the icon has none, and the text is cleared.
        int word = TitleBar.actionWord(this, resId);
        rightIconView.setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);
        rightIconView.setText(word == 0 ? null : getString(word));
        // Shows the icon itself, so setNeedRightView(false) is needed to hide it afterwards.
        rightIconView.setVisibility(View.VISIBLE);
    }

    public void setRightTitle(String title) {
        rightTitleView.setText(title);
        rightTitleView.setVisibility(View.VISIBLE);
    }

    /** The action of the right text or icon. */
    public void setRightClick(View.OnClickListener listener) {
        rightTitleView.setOnClickListener(listener);
        // The same listener goes to both right views, so whichever is shown runs it.
        rightIconView.setOnClickListener(listener);
    }
}
