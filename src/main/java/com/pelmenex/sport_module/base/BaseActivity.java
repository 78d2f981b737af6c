/*
 * Gives each sport data page a vertical layout built in code, with a title bar on top and a frame
 * below that holds the page's own view. Subclasses fill the frame with setContentLayout, which
 * works only after onCreate has created the frame.
 */
package com.pelmenex.sport_module.base;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.pelmenex.lib_common.views.TitleBar;

/**
 * Base of the sport module's data pages: the page's content under a title bar (back button,
 * title, action buttons).
 */
public class BaseActivity extends AppCompatActivity {
    protected Context mContext;
    private TitleBar titleBar;
    private FrameLayout content;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        titleBar = new TitleBar(this);
        root.addView(titleBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        content = new FrameLayout(this);
        // Height 0 with weight 1 lets the frame take all the height left under the title bar.
        root.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        // Calls the superclass directly, so a subclass override of setContentView does not replace
        // this root.
        super.setContentView(root);
    }

    /** Puts the page under the title bar; a title bar visibility other than 0 (View.VISIBLE) hides the bar. */
    public void setContentLayout(View view, int titleBarVisibility) {
        // Clearing first means a second call replaces the page instead of stacking views in the
        // frame.
        content.removeAllViews();
        content.addView(view);
        titleBar.setVisibility(titleBarVisibility);
    }

    public TitleBar getTitleBar() {
        return titleBar;
    }

    public void setTitleText(String title) {
        titleBar.setTitle(title);
    }

    public void setLeftBackTo() {
        titleBar.setLeftImageResource(android.R.drawable.ic_menu_revert);
        titleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes this activity when the back image is tapped.
                finish();
            }
        });
    }
}
