package com.telrevio.healthy.s2wifi;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.pelmenex.sport_module.databinding.SportModuleActivityBindMacOkBinding;
import com.telrevio.healthy.R;
import com.telrevio.healthy.moldel.UserConfig;

/**
 * Shown once a Wi-Fi (S2) scale's QR code is bound to the user (BaseUtils.banS2MAc, or after the profile it
 * needed was filled in): the bound scale's id; "OK" closes it.
 */
public class BindMacOKActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SportModuleActivityBindMacOkBinding binding = SportModuleActivityBindMacOkBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.ivBindOk.setText(getString(R.string.s2_scale_bound,
                S2WifiUtils.wifiScaleMac(UserConfig.getInstance().getNewUID())));
        binding.bt2WifiSet.setVisibility(View.GONE);
        binding.btOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
