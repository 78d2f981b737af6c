package com.telrevio.healthy.homepage_4.base;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.telrevio.healthy.activity.common.BaseActivity;
import com.telrevio.healthy.activity.common.TitleBar;

import butterknife.ButterKnife;

/**
 * BaseActivity whose base views are bound by ButterKnife (DBaseActivity1_ViewBinding): the root
 * rl_main, the title bar and the content layout.
 */
public class DBaseActivity1 extends BaseActivity {
    LinearLayout contentLayout;
    TitleBar titleBar;
    RelativeLayout rl_main;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
