package com.telrevio.healthy.activity.weight.common;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.telrevio.healthy.activity.common.BaseActivity;

import butterknife.ButterKnife;

/**
 * Base of the weight screens: the presenter comes from getPresenter(), then initView() (which sets
 * the layout; its @BindView fields are bound there) and initListener(); the presenter follows the
 * activity's life.
 */
public abstract class BaseMvpActivity extends BaseActivity implements BaseView {
    private BasePresenter mPresenter;

    @Nullable
    protected abstract BasePresenter getPresenter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter = getPresenter();
        initView();
        initListener();
        if (mPresenter != null) {
            mPresenter.onCreate();
        }
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        ButterKnife.bind(this);
    }

    /** Binds the screen's views again, for views added after setContentView. */
    protected void initBaseView() {
        ButterKnife.bind(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (mPresenter != null) {
            mPresenter.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onDestroy() {
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
        super.onDestroy();
    }
}
