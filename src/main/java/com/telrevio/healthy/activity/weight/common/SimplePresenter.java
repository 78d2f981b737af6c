/*
 * A presenter that keeps the context and view it was made with and does nothing at any life-cycle
 * step; subclasses override only the steps they need.
 */
package com.telrevio.healthy.activity.weight.common;

import android.content.Context;
import android.content.Intent;

/**
 * A presenter with empty life-cycle steps, holding its context and view.
 */
public class SimplePresenter implements BasePresenter {
    protected final Context mContext;
    protected final BaseView mBaseView;

    public SimplePresenter(Context context, BaseView baseView) {
        mContext = context;
        mBaseView = baseView;
    }

    @Override
    public void onCreate() {
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
