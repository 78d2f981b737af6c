/*
 * Connects or disconnects Google Fit on a page that reuses the Strava connection layout. onCreate
 * hides the Strava-only heading, adds two step rows and wires both buttons. Authorize stores
 * status 1 only when the Fitness permission check passes, and the other button stores 0. Every
 * path ends in refreshView, which rebuilds visibility from the stored status instead of from local
 * state.
 */
package com.pelmenex.my_module.googlefit;

import android.os.Bundle;
import android.view.View;

import com.google.android.gms.fitness.Fitness;
import com.pelmenex.data_link.data.GlobalDataUpdater;
import com.pelmenex.data_link.data.GlobalUserDataFetcher;
import com.pelmenex.lib_common.toast.CustomToast;
import com.pelmenex.my_module.R;
import com.pelmenex.my_module.common.BaseActivity;
import com.pelmenex.my_module.databinding.MyModuleActivitySportplatformConnectionBinding;
import com.pelmenex.my_module.strava.Link3AddLayout;

/**
 * Page for connecting Google Fit. A connect status of 1 (GlobalUserDataFetcher) shows it connected,
 * with the button to disconnect; Authorize connects once the Google account grants Fit access.
 */
public class GoogleFitConnectionActivity extends BaseActivity {

    private MyModuleActivitySportplatformConnectionBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = MyModuleActivitySportplatformConnectionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setLeftBackTo();
        setTitleText(R.string.my_module_google_fit);
        // This layout is shared with the Strava page; the heading only applies there.
        binding.stravaTitleMsg.setVisibility(View.GONE);
        // The step rows are added in order, so step 1 appears above step 2.
        binding.stravaAddMsgLayout.addView(new Link3AddLayout(this, R.string.my_module_google_fit_step1));
        binding.stravaAddMsgLayout.addView(new Link3AddLayout(this, R.string.my_module_google_fit_step2));
        binding.stravaAuthorize.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Fitness.hasPermissions(GoogleFitConnectionActivity.this)) {
                    // On a failed check the stored status is left as it was, and only the toast is
                    // shown.
                    GlobalDataUpdater.setGoogleFitConnectStatus(GoogleFitConnectionActivity.this, 1);
                } else {
                    CustomToast.makeText(GoogleFitConnectionActivity.this, getString(R.string.my_module_google_fit_failed), false);
                }
                // Called in both branches so the buttons always match the stored status.
                refreshView();
            }
        });
        binding.stravaUnauthorize.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Status 0 disconnects; the next refreshView then shows Authorize again.
                GlobalDataUpdater.setGoogleFitConnectStatus(GoogleFitConnectionActivity.this, 0);
                refreshView();
            }
        });
        // Shows the state that was stored before the page opened.
        refreshView();
    }

    private void refreshView() {
        // Only exactly 1 counts as connected; any other stored value shows the page as not
        // connected.
        boolean isOk = GlobalUserDataFetcher.getGoogleFitConnectStatus(this) == 1;
        binding.stravaAuthorize.setVisibility(isOk ? View.GONE : View.VISIBLE);
        binding.stravaUnauthorize.setVisibility(isOk ? View.VISIBLE : View.GONE);
        // The top area is shown only while connected and hidden otherwise.
        binding.topArea.setVisibility(isOk ? View.VISIBLE : View.GONE);
    }
}
