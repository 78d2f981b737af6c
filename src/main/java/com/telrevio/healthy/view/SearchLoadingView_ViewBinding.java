/*
 * Binds SearchLoadingView's six @BindView fields. The constructor looks up each child by id in the
 * source view and checks its type, and unbind later clears them. unbind may run only once; a
 * second call throws IllegalStateException because the target has already been dropped.
 */
package com.telrevio.healthy.view;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrevio.healthy.R;

public class SearchLoadingView_ViewBinding implements Unbinder {
    private SearchLoadingView target;

    @UiThread
    public SearchLoadingView_ViewBinding(SearchLoadingView target) {
        // Uses the target itself as the view tree to search.
        this(target, target);
    }

    @UiThread
    public SearchLoadingView_ViewBinding(SearchLoadingView target, View source) {
        this.target = target;

        // A missing view, or one of the wrong class, fails here, and the quoted field name goes
        // into that error message.
        target.mTvSearchTip = Utils.findRequiredViewAsType(source, R.id.tv_search_tip, "field 'mTvSearchTip'", TextView.class);
        target.mIvLoading = Utils.findRequiredViewAsType(source, R.id.iv_loading, "field 'mIvLoading'", ImageView.class);
        target.mBtResearch = Utils.findRequiredViewAsType(source, R.id.bt_research, "field 'mBtResearch'", Button.class);
        target.mTvBottom = Utils.findRequiredViewAsType(source, R.id.tv_bottom, "field 'mTvBottom'", TextView.class);
        target.mTvBottomLink = Utils.findRequiredViewAsType(source, R.id.tv_bottom_link, "field 'mTvBottomLink'", TextView.class);
        target.mTvCenter = Utils.findRequiredViewAsType(source, R.id.tv_center, "field 'mTvCenter'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchLoadingView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target reference is cleared before its fields, so the null check above catches
        // repeat calls.
        this.target = null;

        target.mTvSearchTip = null;
        target.mIvLoading = null;
        target.mBtResearch = null;
        target.mTvBottom = null;
        target.mTvBottomLink = null;
        target.mTvCenter = null;
    }
}
