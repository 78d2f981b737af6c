/*
 * The page keeps its state only in view visibility: refreshView shows either the Authorize button
 * or topArea. The page starts unlinked each time it is created. A tap on Authorize passes
 * StravaUtil's login result straight to refreshView, with a toast when that result is false.
 */
package com.pelmenex.my_module.strava;

import android.os.Bundle;
import android.view.View;

import com.pelmenex.lib_common.toast.CustomToast;
import com.pelmenex.my_module.R;
import com.pelmenex.my_module.common.BaseActivity;
import com.pelmenex.my_module.databinding.MyModuleActivitySportplatformConnectionBinding;
import com.sweetzpot.stravazpot.StravaUtil;

/**
 * Page for linking the account with Strava: the steps, then Authorize signs in to Strava.
 */
public class StravaConnectActivity extends BaseActivity {

    private MyModuleActivitySportplatformConnectionBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = MyModuleActivitySportplatformConnectionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setLeftBackTo();
        setTitleText(R.string.my_module_strava);
        // The title message and the unauthorize button stay hidden on this page, because
        // refreshView never touches them.
        binding.stravaTitleMsg.setVisibility(View.GONE);
        binding.stravaUnauthorize.setVisibility(View.GONE);
        // The steps are added in order, so step 1 sits above step 2.
        binding.stravaAddMsgLayout.addView(new Link3AddLayout(this, R.string.my_module_strava_step1));
        binding.stravaAddMsgLayout.addView(new Link3AddLayout(this, R.string.my_module_strava_step2));
        binding.stravaAuthorize.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean linked = StravaUtil.getInstance().login(StravaConnectActivity.this);
                if (!linked) {
                    CustomToast.makeText(StravaConnectActivity.this, getString(R.string.my_module_strava_failed), false);
                }
                refreshView(linked);
            }
        });
        refreshView(false);
    }

    /**
     * isOk true hides Authorize and shows topArea, and false does the reverse, so exactly one of
     * the two is visible.
     */
    private void refreshView(boolean isOk) {
        binding.stravaAuthorize.setVisibility(isOk ? View.GONE : View.VISIBLE);
        binding.topArea.setVisibility(isOk ? View.VISIBLE : View.GONE);
    }
}
